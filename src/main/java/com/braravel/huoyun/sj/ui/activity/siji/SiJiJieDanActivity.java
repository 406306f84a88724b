/*
 * Shows the details of one freight order passed in under the "data" extra and lets the driver
 * reject or accept it. initView reads the order into rcbrr and binds the views; initData then
 * fills them from that order, from BaseData.jichu_data and from the BaseData lookup lists. The two
 * action buttons each open a confirmation dialog whose confirm calls doIt with a state code. doIt
 * posts the state change to the server and, on success, returns result code 6 to the caller and
 * closes the screen.
 */
package com.braravel.huoyun.sj.ui.activity.siji;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.ChangeDingDanZhuangTaiApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

public final class SiJiJieDanActivity extends AppActivity {
    /**
     * The order shown on this screen, set in initView from the "data" extra; initData, doIt and
     * onClick all read it without a null check, so the screen needs the extra to be present.
     */
    ResultClassBean.Result.Records rcbrr;
    private AppCompatTextView sjjdCfdSsq,sjjdCfdXxdz,sjjdMddSsq,sjjdMddXxdz,sjjd_cfd_ssq,sjjd_cfd_xxdz,sjjd_mdd_ssq,sjjd_mdd_xxdz
            ,sjjd_hwmc,sjjd_yfdj,sjjd_yxhs,sjjd_hwsl,sjjd_bzxx,sjjd_zcyq,sjjd_hybh,chengyun_gsmc,chengyun_name,chengyun_dianhua
            ,huoyuan_gsmc,huoyuan_thlxr,yunshu_name,yunshu_cph,yunshu_cccx,caozuo1,caozuo2;
    private AppCompatImageView huoyuan_photo,chengyun_photo,yunshu_photo;
    private AppCompatImageView huoyuan_call,chengyun_call;

    @Override
    protected int getLayoutId() {
        return R.layout.sijijiedan_activity;
    }

    @Override
    protected void initView() {
        // The cast needs the extra to hold a Records instance; any other serialized type would
        // throw here before any view is bound.
        rcbrr = (ResultClassBean.Result.Records) (getSerializable("data"));
        sjjdCfdSsq = findViewById(R.id.sjjd_cfd_ssq);
        sjjdCfdXxdz = findViewById(R.id.sjjd_cfd_xxdz);
        sjjdMddSsq = findViewById(R.id.sjjd_mdd_ssq);
        sjjdMddXxdz = findViewById(R.id.sjjd_mdd_xxdz);
        huoyuan_photo = findViewById(R.id.huoyuan_photo);
        huoyuan_thlxr = findViewById(R.id.huoyuan_thlxr);
        huoyuan_gsmc = findViewById(R.id.huoyuan_gsmc);
        huoyuan_call = findViewById(R.id.huoyuan_call);
        sjjd_cfd_ssq = findViewById(R.id.sjjd_cfd_ssq);
        sjjd_cfd_xxdz = findViewById(R.id.sjjd_cfd_xxdz);
        sjjd_mdd_ssq = findViewById(R.id.sjjd_mdd_ssq);
        sjjd_mdd_xxdz = findViewById(R.id.sjjd_mdd_xxdz);
        sjjd_hwmc = findViewById(R.id.sjjd_hwmc);
        sjjd_yfdj = findViewById(R.id.sjjd_yfdj);
        sjjd_yxhs = findViewById(R.id.sjjd_yxhs);
        sjjd_hwsl = findViewById(R.id.sjjd_hwsl);
        sjjd_bzxx = findViewById(R.id.sjjd_bzxx);
        sjjd_hybh = findViewById(R.id.sjjd_hybh);
        sjjd_zcyq = findViewById(R.id.sjjd_zcyq);
        chengyun_photo = findViewById(R.id.chengyun_photo);
        chengyun_gsmc = findViewById(R.id.chengyun_gsmc);
        chengyun_name = findViewById(R.id.chengyun_name);
        chengyun_dianhua = findViewById(R.id.chengyun_dianhua);
        chengyun_call = findViewById(R.id.chengyun_call);
        yunshu_photo = findViewById(R.id.yunshu_photo);
        yunshu_name = findViewById(R.id.yunshu_name);
        yunshu_cph = findViewById(R.id.yunshu_cph);
        yunshu_cccx = findViewById(R.id.yunshu_cccx);
        caozuo1 = findViewById(R.id.caozuo1);
        caozuo2 = findViewById(R.id.caozuo2);

        // Only the two call icons and the two action buttons get this activity as click listener;
        // onClick tells them apart by reference.
        setOnClickListener(huoyuan_call,chengyun_call,caozuo1, caozuo2);
    }

    @Override
    protected void initData() {
        // Builds the origin region as province/city/area, for example "A", "B" and "C" give
        // "A/B/C".
        sjjdCfdSsq.setText(rcbrr.getBeginProvinceName()+"/"+rcbrr.getBeginCityName() + "/" + rcbrr.getBeginAreaName());
        sjjdCfdXxdz.setText(rcbrr.getBeginAddress());

        sjjdMddSsq.setText(rcbrr.getEndProvinceName()+"/"+rcbrr.getEndCityName() + "/" + rcbrr.getEndAreaName());
        sjjdMddXxdz.setText(rcbrr.getEndAddress());

        // The company avatar and name are set only when the order carries company info; otherwise
        // both views keep their layout defaults.
        if (rcbrr.getCompanyInfoVo() != null) {
            GlideApp.with(getContext())
                    .load(rcbrr.getCompanyInfoVo().getAvatar())
                    .placeholder(R.mipmap.user)
                    .error(R.mipmap.user)
                    .into(huoyuan_photo);
            huoyuan_gsmc.setText(rcbrr.getCompanyInfoVo().getCompanyName());
        }
        huoyuan_thlxr.setText(rcbrr.getExtractName());

        sjjd_hwmc.setText(rcbrr.getGoodSubType());
        // Numbers are joined into text by string concatenation, so a freight price of 120 shows as
        // "120元/吨".
        sjjd_yfdj.setText(rcbrr.getFreightUnitPrice()+"元/吨");
        sjjd_yxhs.setText(rcbrr.getCargoDamage()+"吨 · "+rcbrr.getGoodsUnitPrice() + "元/吨");
        // Combines three order values, for example a total weight of 30, a weight of 10 and a
        // relationship count of 2 give "30吨(10吨) · 已接2单".
        sjjd_hwsl.setText(rcbrr.getTotalGoodWeight()+"吨("+rcbrr.getGoodWeight()+"吨) · 已接"+rcbrr.getRelationship()+"单");
        // Concatenating with an empty string turns the value into text, so a null content shows as
        // the word null rather than failing.
        sjjd_bzxx.setText(rcbrr.getContent()+"");
        sjjd_hybh.setText(rcbrr.getGoodNo()+"");
        // Each code on the order is turned into display text by BDTools.getSelectString against
        // its matching BaseData list, and the results are joined with slashes and a double space.
        String zcyqStr=BDTools.getSelectString(BaseData.zxfs_data,rcbrr.getBagType())+"/"
                +BDTools.getSelectString(BaseData.jsfs_data,rcbrr.getPayType())+"  "
                +BDTools.getSelectString(BaseData.yclx_data,rcbrr.getUseVehicleType())+"/"
                +BDTools.getSelectString(BaseData.chechang_data,rcbrr.getVehicleLength())+"/"
                +BDTools.getSelectString(BaseData.chexing_data,rcbrr.getVehicleType());
        sjjd_zcyq.setText(zcyqStr);

        // This image is loaded from a bundled resource, so the placeholder and error images are
        // the same resource.
        GlideApp.with(getContext())
                .load(R.mipmap.logo)
                .placeholder(R.mipmap.logo)
                .error(R.mipmap.logo)
                .centerCrop()
                .into(chengyun_photo);
        chengyun_gsmc.setText("示例运输集团");
        // These two values come from the shared BaseData.jichu_data, not from the order, so they
        // are the same for every order shown.
        chengyun_name.setText(BaseData.jichu_data.getNickName());
        chengyun_dianhua.setText(BaseData.jichu_data.getCustomer());

        // Unlike the company block, the driver info is used without a null check.
        GlideApp.with(getContext())
                .load(rcbrr.getDriverInfoVo().getAvatar())
                .placeholder(R.mipmap.user)
                .error(R.mipmap.user)
                .into(yunshu_photo);
        yunshu_name.setText(rcbrr.getDriverInfoVo().getNickName());
        yunshu_cph.setText(rcbrr.getDriverInfoVo().getDriverCode());
        // Vehicle length and type codes from the driver info are mapped through the same lookup
        // lists used for the order's requirements above.
        String cccxStr= BDTools.getSelectString(BaseData.chechang_data,rcbrr.getDriverInfoVo().getVehicleLength())+"/"
                +BDTools.getSelectString(BaseData.chexing_data,rcbrr.getDriverInfoVo().getVehicleType());
        yunshu_cccx.setText(cccxStr);
    }
    /**
     * Sends state to the server for this order; onClick uses -1 for reject and 1 for accept, and
     * tip is the text shown once the change succeeds.
     */
    final void doIt(int state,final String tip){
        // A token that is null or empty is sent as the literal text "null", so the request always
        // carries a token parameter.
        EasyHttp.post(this)
                .api(new ChangeDingDanZhuangTaiApi()
                        .setAccessToken((AppApplication.token==null||AppApplication.token.equals(""))? "null":AppApplication.token)
                        .setuserId(AppApplication.info.getId())
                        .setorderId(rcbrr.getId()+"")
                        .setstate(state)
                ).request(new HttpCallback<ResultClassBean>(this) {
            @Override
            public void onSucceed(ResultClassBean resultBean) {
                // When OnTokenInvalid.doIt returns true the response is treated as fully handled
                // and nothing else runs.
                if (OnTokenInvalid.doIt(SiJiJieDanActivity.this, resultBean)){
                    return;
                }
                if (resultBean.getCode() == 200){
                    // For a rejection the screen waits 1000 ms, shows tip as a toast, then returns
                    // result code 6 and closes.
                    if (state==-1){
                        postDelayed(()->{
                            toast(tip);
                            setResult(6);
                            finish();
                        },1000);
                    }else{
                        // For any other state a dialog with only a confirm button is shown, and
                        // setCancelable(false) keeps it open until confirm returns result code 6
                        // and closes the screen.
                        new MessageDialog.Builder(SiJiJieDanActivity.this)
                                .setTitle(tip)
                                .setMessage("请在规定时间内赶往装货地址装货哦！")
                                .setConfirm("确认")
                                .setCancel(null)
                                .setCancelable(false)
                                .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.black))
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        setResult(6);
                                        finish();
                                    }
                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                    }
                                })
                                .show();
                    }
                } else {
                    // A non-200 code leaves the screen open and shows the server message when
                    // there is one.
                    if (resultBean.getMessage() != null) {
                        toast(resultBean.getMessage());
                    }
                }
            }
            @Override
            public void onFail(Exception e) {
                // The base handling runs first; the extra toast appears only when the exception
                // text names CancelException.
                super.onFail(e);
                if (e.toString().contains("CancelException")) {
                    toast("服务器连接异常");
                }
            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Calls the company mobile only when company info exists; otherwise the tap does nothing.
        if (huoyuan_call==v){
            if (rcbrr.getCompanyInfoVo() != null) {
                ToolUtils.callPhone(rcbrr.getCompanyInfoVo().getMobile(), this);
            }
        } else if (chengyun_call==v){
            // Dials the same BaseData.jichu_data value that initData shows in chengyun_dianhua.
            ToolUtils.callPhone(BaseData.jichu_data.getCustomer(), this);
        } else if (caozuo1==v){
            // Reject asks for confirmation first, and only the confirm button sends state -1.
            new MessageDialog.Builder(this)
                    .setTitle("确认拒绝")
                    .setMessage("请确认拒绝此资源的承运服务吗？")
                    .setConfirm("拒绝")
                    .setCancel("再看看")
                    .setTextColor(R.id.tv_ui_cancel,getResources().getColor(R.color.gray))
                    .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.common_accent_color))
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            doIt(-1,"");
                        }
                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .show();
        }
        // Checked with a separate if, but since v is a single view at most one branch of the whole
        // method runs.
        if (caozuo2==v){
            // Accept also asks for confirmation, and its confirm sends state 1 with the success
            // title used by doIt's dialog.
            new MessageDialog.Builder(this)
                    .setTitle("确认接单")
                    .setMessage("请确认您的接单信息准确无误，接单后请在订单模块查看进展情况")
                    .setConfirm("接单")
                    .setCancel("再看看")
                    .setTextColor(R.id.tv_ui_cancel,getResources().getColor(R.color.gray))
                    .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.common_accent_color))
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            doIt(1,"接单成功");
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .show();
        }
    }
}
