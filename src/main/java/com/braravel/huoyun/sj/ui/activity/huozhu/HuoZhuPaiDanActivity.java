/*
 * Shows a confirmation screen for dispatching a cargo order to a chosen driver, then submits the
 * dispatch. initView reads three serialized extras (the cargo record, the driver and the cargo
 * owner's company) and binds the views. initData fills four groups of views from those extras and
 * from BaseData.jichu_data, so it needs initView to have run first. A tap on the commit button
 * opens a confirm dialog. Confirming sends DoPaiDanApi, and the SubmitButton is then moved to its
 * success or error state by the request callbacks.
 */
package com.braravel.huoyun.sj.ui.activity.huozhu;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.DoPaiDanApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.StringUtil;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

public final class HuoZhuPaiDanActivity extends AppActivity {

    /**
     * The cargo record from extra "data". initData and doIt dereference it and the two fields
     * below with no null checks, so the caller must supply all three extras.
     */
    ResultClassBean.Result.Records rcbrr;
    ResultClassBean.Result.DriverVos rcbrd;
    ResultClassBean.Result.AppointCompanyInfoVo rcbra;

    private AppCompatImageView chengyun_call;
    private AppCompatTextView chengyun_dianhua;
    private AppCompatTextView chengyun_gsmc;
    private AppCompatTextView chengyun_name;
    private AppCompatImageView chengyun_photo;
    private AppCompatTextView huoyuan_cfd;
    private AppCompatTextView huoyuan_gsmc;
    private AppCompatTextView huoyuan_mdd;
    private AppCompatImageView huoyuan_photo;
    private AppCompatTextView hyxq_bzxx;
    private AppCompatTextView hyxq_hwmc;
    private AppCompatTextView hyxq_hwsl;
    private AppCompatTextView hyxq_hybh;
    private AppCompatTextView hyxq_yfdj;
    private AppCompatTextView hyxq_yxhs;
    private AppCompatTextView hyxq_zcyq;
    /**
     * Optional amount input. When it is empty, doIt sends the record's freight unit price instead.
     */
    private ClearEditText pd_xsyf;
    /**
     * Its visual state is driven from the dialog listener and the HTTP callbacks through
     * showSucceed, showError and reset.
     */
    SubmitButton btn_commit;
    private AppCompatTextView yunshu_cccx;
    private AppCompatTextView yunshu_cph;
    private AppCompatTextView yunshu_name;
    private AppCompatImageView yunshu_photo;

    @Override
    protected int getLayoutId() {
        return R.layout.huozhu_paidan_activity;
    }

    @Override
    protected void initView() {

        // Each cast assumes the caller put an instance of exactly this nested type under the key.
        rcbrr = (ResultClassBean.Result.Records) getSerializable("data");
        rcbrd = (ResultClassBean.Result.DriverVos) getSerializable("siji");
        rcbra = (ResultClassBean.Result.AppointCompanyInfoVo) getSerializable("huoyuan");

        huoyuan_photo = findViewById(R.id.huoyuan_photo);
        huoyuan_gsmc = findViewById(R.id.huoyuan_gsmc);
        huoyuan_cfd = findViewById(R.id.huoyuan_cfd);
        huoyuan_mdd = findViewById(R.id.huoyuan_mdd);

        hyxq_hwmc = findViewById(R.id.hyxq_hwmc);
        hyxq_yfdj = findViewById(R.id.hyxq_yfdj);
        hyxq_yxhs = findViewById(R.id.hyxq_yxhs);
        hyxq_hwsl = findViewById(R.id.hyxq_hwsl);
        hyxq_bzxx = findViewById(R.id.hyxq_bzxx);
        hyxq_hybh = findViewById(R.id.hyxq_hybh);
        hyxq_zcyq = findViewById(R.id.hyxq_zcyq);

        chengyun_photo = findViewById(R.id.chengyun_photo);
        chengyun_gsmc = findViewById(R.id.chengyun_gsmc);
        chengyun_name = findViewById(R.id.chengyun_name);
        chengyun_dianhua = findViewById(R.id.chengyun_dianhua);
        chengyun_call = findViewById(R.id.chengyun_call);

        yunshu_photo = findViewById(R.id.yunshu_photo);
        yunshu_name = findViewById(R.id.yunshu_name);
        yunshu_cph = findViewById(R.id.yunshu_cph);
        yunshu_cccx = findViewById(R.id.yunshu_cccx);

        pd_xsyf = findViewById(R.id.pd_xsyf);
        btn_commit = findViewById(R.id.btn_commit);

        // Both views share onClick, which tells them apart by reference comparison.
        setOnClickListener(chengyun_call, btn_commit);
    }

    @Override
    protected void initData() {
        //货源信息
        {
            GlideApp.with(getContext()).
                    load(rcbra.getAvatar()).
                    placeholder(R.mipmap.user).
                    error(R.mipmap.user).
                    into(huoyuan_photo);

            huoyuan_gsmc.setText(rcbra.getCompanyName());
            huoyuan_cfd.setText(rcbrr.getBeginCityName());
            huoyuan_mdd.setText(rcbrr.getEndCityName());

            hyxq_hwmc.setText(rcbrr.getGoodSubType());
            // A unit price of 120 is displayed as "120元/吨".
            hyxq_yfdj.setText(rcbrr.getFreightUnitPrice() + "元/吨");
            hyxq_yxhs.setText((rcbrr.getCargoDamage() + "吨") + " · " + rcbrr.getGoodsUnitPrice() + "元/吨");
            // With a total weight of 30, a good weight of 10 and a relationship count of 2, this
            // shows "30吨(10吨) · 已接2单".
            hyxq_hwsl.setText(rcbrr.getTotalGoodWeight() + "吨(" + rcbrr.getGoodWeight() + "吨)" + " · " + "已接" + rcbrr.getRelationship() + "单");

            // Concatenating with "" makes a null content display as the text "null" instead of
            // throwing.
            hyxq_bzxx.setText("" + rcbrr.getContent());
            hyxq_hybh.setText("" + rcbrr.getGoodNo());
            // Each code is looked up in its own BaseData table. The result reads bag/pay, then two
            // spaces, then use type/length/vehicle type.
            String str =
                    BDTools.getSelectString(BaseData.zxfs_data, rcbrr.getBagType()) + "/" +
                            BDTools.getSelectString(BaseData.jsfs_data, rcbrr.getPayType()) + "  " +
                            BDTools.getSelectString(BaseData.yclx_data, rcbrr.getUseVehicleType()) + "/" +
                            BDTools.getSelectString(BaseData.chechang_data, rcbrr.getVehicleLength()) + "/" +
                            BDTools.getSelectString(BaseData.chexing_data, rcbrr.getVehicleType());
            hyxq_zcyq.setText(str);
        }

        //承运方信息
        {
            // The carrier block uses the bundled logo as image, placeholder and error image, and a
            // fixed company name; only the name and phone come from BaseData.jichu_data.
            GlideApp.with(getContext()).
                    load(R.mipmap.logo).
                    placeholder(R.mipmap.logo).
                    error(R.mipmap.logo).
                    centerCrop().
                    into(chengyun_photo);
            chengyun_gsmc.setText("示例货运集团");
            chengyun_name.setText(BaseData.jichu_data.getNickName());
            chengyun_dianhua.setText(BaseData.jichu_data.getCustomer());
        }

        //运输方信息
        {
            GlideApp.with(getContext()).
                    load(rcbrd.getAvatar()).
                    placeholder(R.mipmap.user).
                    error(R.mipmap.user).
                    into(yunshu_photo);
            yunshu_name.setText(rcbrd.getNickName());
            yunshu_cph.setText(rcbrd.getDriverCode());
            // Uses the same length and type tables as the cargo requirements, so the driver's
            // vehicle labels match the requirement labels.
            yunshu_cccx.setText(BDTools.getSelectString(BaseData.chechang_data, rcbrd.getVehicleLength()) + "/" + BDTools.getSelectString(BaseData.chexing_data, rcbrd.getVehicleType()));
        }

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == chengyun_call) {
            // Dials the same customer number that initData shows in chengyun_dianhua.
            ToolUtils.callPhone(BaseData.jichu_data.getCustomer(), this);
        } else if (v == btn_commit) {

            // With cancelable set to false, back presses and outside taps do not close the dialog,
            // so one of its two buttons decides whether the request is sent or the button is
            // reset.
            new MessageDialog.Builder(this).
                    setTitle("确认派单").
                    setMessage("请确认您的派单信息准确无误，派单后请在(订单模块)查看进展情况").
                    setConfirm("派单").
                    setCancel("再看看").
                    setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray)).
                    setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color)).
                    setCancelable(false).
                    setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            doIt();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            // Returns btn_commit to its idle state so the user can tap it again
                            // later.
                            btn_commit.reset();
                        }
                    }).show();
        }
    }

    /**
     * The logged-in user's id is sent as both userId and companyUserId. The amount is the typed
     * text or the unit price as a fallback.
     */
    final void doIt() {
        // A null or empty AppApplication.token is sent as the literal string "null", not as an
        // empty value.
        EasyHttp.post(this).
                api(new DoPaiDanApi().
                        setAccessToken((AppApplication.token == null || AppApplication.token.equals("")) ? ("null") : (AppApplication.token)).
                        setUserId(AppApplication.info.getId()).
                        setdriverUserId(rcbrd.getUserId()).
                        setcompanyUserId(AppApplication.info.getId()).
                        setgoodId(rcbrr.getGoodId()).
                        //判空

                                setorderAmt(StringUtil.checkEditTextNull(pd_xsyf) ? ("" + rcbrr.getFreightUnitPrice()) : (pd_xsyf.getText().toString())))
                .request(new HttpCallback<ResultClassBean>(this) {

                    @Override
                    public void onSucceed(ResultClassBean result) {

                        // When OnTokenInvalid.doIt returns true, it has handled the response and
                        // the callback stops here.
                        if (OnTokenInvalid.doIt(HuoZhuPaiDanActivity.this, result)) return;

                        // Only code 200 counts as success. Any other code shows the server
                        // message, if there is one, and then the error state.
                        if (result.getCode() == 200) {
                            btn_commit.showSucceed();
                            // The one-second delay lets the button's success state show before the
                            // toast, the result code 666 for the caller and finish.
                            postDelayed(() -> {
                                toast("派单成功！");
                                setResult(666);
                                finish();
                            }, 1000);
                        } else {

                            if (result.getMessage() != null)
                                toast(result.getMessage());

                            showError();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Keeps HttpCallback's default failure handling before switching the
                        // button to its error state.
                        super.onFail(e);
                        showError();
                    }
                });
    }

    /**
     * Shared by the non-200 path and network failure: the button shows its error state, then
     * resets after 1000 ms so the user can submit again.
     */
    private void showError() {
        btn_commit.showError();
        // 重置 SubmitButton
        postDelayed(() -> btn_commit.reset(), 1000);
    }
}
