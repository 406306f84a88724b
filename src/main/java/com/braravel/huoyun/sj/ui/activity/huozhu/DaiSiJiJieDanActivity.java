/*
 * Shows one pending order to a driver so it can be accepted or rejected. The order record comes in
 * as the serializable extra "data". initView binds the views and stores the record, and initData
 * fills in the route, shipper, cargo, carrier and driver sections from it. onClick dials one of
 * three phone numbers, or opens a confirm dialog whose confirm button calls doIt with a new state.
 * doIt posts the state change and, on a 200 reply, ends the screen with result code 6.
 */
package com.braravel.huoyun.sj.ui.activity.huozhu;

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

public final class DaiSiJiJieDanActivity extends AppActivity {

    private AppCompatTextView sjjdCfdSsq;
    private AppCompatTextView sjjdCfdXxdz;
    private AppCompatTextView sjjdMddSsq;
    private AppCompatTextView sjjdMddXxdz;
    private AppCompatTextView sjjd_cfd_ssq;
    private AppCompatTextView sjjd_cfd_xxdz;
    private AppCompatTextView sjjd_mdd_ssq;
    private AppCompatTextView sjjd_mdd_xxdz;
    private AppCompatImageView huoyuan_photo;
    private AppCompatTextView huoyuan_thlxr;
    private AppCompatTextView huoyuan_gsmc;
    private AppCompatImageView huoyuan_call;


    private AppCompatTextView sjjd_hwmc;
    private AppCompatTextView sjjd_yfdj;
    private AppCompatTextView sjjd_yxhs;
    private AppCompatTextView sjjd_pzsl;
    private AppCompatTextView sjjd_bzxx;
    private AppCompatTextView sjjd_hybh;
    private AppCompatTextView sjjd_zcyq;

    private AppCompatImageView chengyun_photo;
    private AppCompatTextView chengyun_gsmc;
    private AppCompatTextView chengyun_name;
    private AppCompatTextView chengyun_dianhua;
    private AppCompatImageView chengyun_call;
    private AppCompatImageView yunshu_photo;
    private AppCompatTextView yunshu_name;
    private AppCompatTextView yunshu_cph;
    private AppCompatTextView yunshu_cccx;
    private AppCompatImageView yunshu_call;
    private AppCompatTextView caozuo1;
    private AppCompatTextView caozuo2;


    /**
     * Order record shared by initData, onClick and doIt. It is assigned only in initView, so
     * initData depends on initView having run first.
     */
    ResultClassBean.Result.Records rcbrr;

    @Override
    protected int getLayoutId() {
        return R.layout.daisijijiedan_activity;
    }
    @Override
    protected void initView() {

        // Every later method dereferences rcbrr with no null check, so the screen that starts this
        // one must put a Records object under the key "data".
        rcbrr = (ResultClassBean.Result.Records) getSerializable("data");

        sjjdCfdSsq =findViewById(R.id.sjjd_cfd_ssq);
        sjjdCfdXxdz =findViewById(R.id.sjjd_cfd_xxdz);
        sjjdMddSsq =findViewById(R.id.sjjd_mdd_ssq);
        sjjdMddXxdz =findViewById(R.id.sjjd_mdd_xxdz);
        huoyuan_photo =findViewById(R.id.huoyuan_photo);
        huoyuan_thlxr =findViewById(R.id.huoyuan_thlxr);
        huoyuan_gsmc =findViewById(R.id.huoyuan_gsmc);
        huoyuan_call =findViewById(R.id.huoyuan_call);
        sjjd_cfd_ssq =findViewById(R.id.sjjd_cfd_ssq);
        sjjd_cfd_xxdz =findViewById(R.id.sjjd_cfd_xxdz);
        sjjd_mdd_ssq =findViewById(R.id.sjjd_mdd_ssq);
        sjjd_mdd_xxdz =findViewById(R.id.sjjd_mdd_xxdz);
        sjjd_hwmc =findViewById(R.id.sjjd_hwmc);
        sjjd_yfdj =findViewById(R.id.sjjd_yfdj);
        sjjd_yxhs =findViewById(R.id.sjjd_yxhs);
        sjjd_pzsl =findViewById(R.id.sjjd_pzsl);
        sjjd_bzxx =findViewById(R.id.sjjd_bzxx);
        sjjd_hybh =findViewById(R.id.sjjd_hybh);
        sjjd_zcyq =findViewById(R.id.sjjd_zcyq);
        chengyun_photo =findViewById(R.id.chengyun_photo);
        chengyun_gsmc =findViewById(R.id.chengyun_gsmc);
        chengyun_name =findViewById(R.id.chengyun_name);
        chengyun_dianhua =findViewById(R.id.chengyun_dianhua);
        chengyun_call =findViewById(R.id.chengyun_call);
        yunshu_photo =findViewById(R.id.yunshu_photo);
        yunshu_name =findViewById(R.id.yunshu_name);
        yunshu_cph =findViewById(R.id.yunshu_cph);
        yunshu_cccx =findViewById(R.id.yunshu_cccx);
        yunshu_call =findViewById(R.id.yunshu_call);
        caozuo1 =findViewById(R.id.caozuo1);
        caozuo2 =findViewById(R.id.caozuo2);

        // One listener serves all five views, and onClick tells them apart by comparing the
        // clicked view's identity.
        setOnClickListener(huoyuan_call,chengyun_call,yunshu_call,caozuo1,caozuo2);
    }

    @Override
    protected void initData() {
        // Joins province, city and area with slashes, for example "P/C/A". Java string
        // concatenation prints a null part as the text null.
        sjjdCfdSsq.setText(rcbrr.getBeginProvinceName()+"/"+rcbrr.getBeginCityName()+"/"+rcbrr.getBeginAreaName());
        sjjdCfdXxdz.setText(rcbrr.getBeginAddress());
        sjjdMddSsq.setText(rcbrr.getEndProvinceName()+"/"+rcbrr.getEndCityName()+"/"+rcbrr.getEndAreaName());
        sjjdMddXxdz.setText(rcbrr.getEndAddress());
        //货主信息
        if (rcbrr.getCompanyInfoVo()!=null){
            // The user icon shows while the avatar loads and also if it fails to load.
            GlideApp.with(getContext()).load(rcbrr.getCompanyInfoVo().getAvatar()).placeholder(R.mipmap.user).error(R.mipmap.user).into(huoyuan_photo);
            huoyuan_gsmc.setText(rcbrr.getCompanyInfoVo().getCompanyName());
        }
        huoyuan_thlxr.setText(rcbrr.getExtractName());
        //货物及运输需求
        sjjd_hwmc.setText(rcbrr.getGoodSubType());
        // The freight price is shown per ton, in the form "<price>元/吨".
        sjjd_yfdj.setText(rcbrr.getFreightUnitPrice()+"元/吨");
        // Combines the damage tonnage and the goods unit price into one line, for example "0.5吨 ·
        // 300元/吨".
        sjjd_yxhs.setText(rcbrr.getCargoDamage()+"吨 · "+rcbrr.getGoodsUnitPrice()+"元/吨");
        sjjd_pzsl.setText(rcbrr.getGoodWeight()+"吨");
        // Appending "" turns the value into a String for setText, so a null value is shown as the
        // text null.
        sjjd_bzxx.setText(rcbrr.getContent()+"");
        sjjd_hybh.setText(rcbrr.getGoodNo()+"");
        // Each code is looked up in its own BaseData table. Packing and payment are joined by "/",
        // then two spaces, then vehicle use, length and type joined by "/".
        String str =
                BDTools.getSelectString(BaseData.zxfs_data,rcbrr.getBagType())+"/"+
                        BDTools.getSelectString(BaseData.jsfs_data,rcbrr.getPayType())+"  "+
                        BDTools.getSelectString(BaseData.yclx_data,rcbrr.getUseVehicleType())+"/"+
                        BDTools.getSelectString(BaseData.chechang_data,rcbrr.getVehicleLength())+"/"+
                        BDTools.getSelectString(BaseData.chexing_data,rcbrr.getVehicleType());
        sjjd_zcyq.setText(str);
        //承运司机模块
        GlideApp.with(getContext()).load(R.mipmap.logo).placeholder(R.mipmap.logo).error(R.mipmap.logo).centerCrop().into(chengyun_photo);
        chengyun_gsmc.setText("示例承运商");
        chengyun_name.setText(BaseData.jichu_data.getNickName());
        chengyun_dianhua.setText(BaseData.jichu_data.getCustomer());
        // Unlike the company info, driver info is read with no null check, so the record must
        // carry a driver.
        GlideApp.with(getContext()).load(rcbrr.getDriverInfoVo().getAvatar()).placeholder(R.mipmap.user).error(R.mipmap.user).into(yunshu_photo);
        yunshu_name.setText(rcbrr.getDriverInfoVo().getNickName());
        yunshu_cph.setText(rcbrr.getDriverInfoVo().getDriverCode());
        // Shows the driver's vehicle length and type, each looked up in the same tables as the
        // order's vehicle needs.
        yunshu_cccx.setText(BDTools.getSelectString(BaseData.chechang_data,rcbrr.getDriverInfoVo().getVehicleLength())+"/"+
                BDTools.getSelectString(BaseData.chexing_data,rcbrr.getDriverInfoVo().getVehicleType()));
    }
    @SingleClick
    @Override
    public void onClick(View view) {
        // Each call branch returns after handling its view. The two dialog branches do not return,
        // but only one view can match anyway.
        if (huoyuan_call==view){
            if (rcbrr.getCompanyInfoVo()!=null)
                ToolUtils.callPhone(rcbrr.getCompanyInfoVo().getMobile(),this);
            return;
        }
        if (chengyun_call==view){
            // Dials the same customer number that initData shows in chengyun_dianhua.
            ToolUtils.callPhone(BaseData.jichu_data.getCustomer(),this);
            return;
        }
        if (yunshu_call==view){
            ToolUtils.callPhone(rcbrr.getDriverInfoVo().getMobile(),this);
            return;
        }
        // Reject button. The dialog's confirm button maps to the reject action.
        if (caozuo1==view){
            new MessageDialog.Builder(this)
                    // 标题可以不用填写
                    .setTitle("确认拒绝")
                    // 内容必须要填写
                    .setMessage("请确认拒绝此资源的承运服务吗？")
                    // 确定按钮文本
                    .setConfirm("拒绝")
                    .setCancel("再看看")
                    .setTextColor(R.id.tv_ui_cancel,getResources().getColor(R.color.gray))
                    .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.common_accent_color))
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // A state of -1 means reject. The tip is empty, so the toast shown
                            // later in doIt carries no text.
                            doIt(-1,"");
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
        }
        // Accept button. The order is changed only when the dialog is confirmed.
        if (caozuo2==view){

            new MessageDialog.Builder(this)
                    // 标题可以不用填写
                    .setTitle("确认接单")
                    // 内容必须要填写
                    .setMessage("请确认您的接单信息准确无误，接单后请在订单模块查看进展情况")
                    // 确定按钮文本
                    .setConfirm("接单")
                    .setCancel("再看看")
                    .setTextColor(R.id.tv_ui_cancel,getResources().getColor(R.color.gray))
                    .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.common_accent_color))
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // A state of 1 means accept. Its tip becomes the title of the success
                            // dialog in doIt.
                            doIt(1,"接单成功");
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
        }
    }

    /**
     * Posts the state change for this order. The state also decides how success is handled: -1
     * closes the screen after a delay, and any other value shows a dialog first. The tip parameter
     * is captured by the callback.
     */
    final  void doIt(int state, String tip){
        EasyHttp.post(this).api(new ChangeDingDanZhuangTaiApi()
                .setAccessToken(AppApplication.token==null||AppApplication.token.equals("")?"null":AppApplication.token)
                .setuserId(AppApplication.info.getId())
                .setorderId(rcbrr.getId()+"")
                .setstate(state)
        )
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean result) {
                        // When OnTokenInvalid.doIt reports that the reply was handled as a token
                        // problem, nothing else is done.
                        if (OnTokenInvalid.doIt(DaiSiJiJieDanActivity.this,result))return;
                        if (result.getCode()== 200){
                            // On a reject, it waits 1000 ms, then toasts the tip, sets result code
                            // 6 and closes. The caller can use code 6 to refresh its list.
                            if (state==-1){
                                postDelayed(() -> {
                                    toast(tip);
                                    setResult(6);
                                    finish();
                                }, 1000);
                            }else {
                                // On an accept, it shows a dialog with no cancel button that
                                // cannot be dismissed by tapping outside. The screen stays open
                                // until the driver confirms.
                                new MessageDialog.Builder(DaiSiJiJieDanActivity.this)
                                        // 标题可以不用填写
                                        .setTitle(tip)
                                        // 内容必须要填写
                                        .setMessage("请在规定时间内赶往装货地址装货哦！")
                                        // 确定按钮文本
                                        .setConfirm("确认")
                                        // 设置 null 表示不显示取消按钮
                                        .setCancel(null)
                                        .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.black))
                                        .setCancelable(false)
                                        .setListener(new MessageDialog.OnListener() {

                                            @Override
                                            public void onConfirm(BaseDialog dialog) {
                                                // Same result code as the reject path, so the caller
                                                // treats both outcomes the same way.
                                                setResult(6);
                                                finish();
                                            }

                                            @Override
                                            public void onCancel(BaseDialog dialog) {

                                            }
                                        })
                                        .show();
                            }
                        }else {
                            // For any code other than 200, the server message is toasted when
                            // present. Otherwise the failure passes silently and the screen stays
                            // open.
                            if (result.getMessage()!=null)
                                toast(result.getMessage());
                        }
                    }
                    @Override
                    public void onFail(Exception e) {
                        // The base callback handles the failure first. If the exception text
                        // contains "CancelException", a server-connection toast is shown as well.
                        super.onFail(e);
                        if (e.toString().contains("CancelException")){
                            toast("服务器连接异常");
                        }
                    }

                });
    }
}
