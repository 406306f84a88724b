/*
 * Shows the details of one freight order and lets the driver call the shipper, reject the order or
 * accept it. initView binds the layout's views and registers three click targets. initData reads
 * the intent: the "type" extra picks the screen mode, and the serialized "data" extra becomes the
 * order held in rcbrr. It then fills each view, turning coded fields into descriptions through the
 * shared BaseData lookup lists and building avatar URLs from the server host and the app token.
 * onClick opens confirmation dialogs that read rcbrr. doIt posts the order's new state and, on
 * success, returns result code 6 and finishes.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.HttpCallback;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.ChangeDingDanZhuangTaiApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultClassBean2;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 待接单界面
 */
public class DaiJieDanJieSuanActivity extends AppActivity {
    /**
     * Its title text depends on the mode: "待结单" when the type extra is "djd", otherwise "运单详情".
     */
    private TitleBar title;
    private AppCompatImageView ydxq_hztx_img,ydxq_sjtx_img,ydxq_call;
    private AppCompatTextView ydxq_hzgsmc,ydxq_jysl_hpl,tv_ydxq_sjname,tv_ydxq_drivercode,
            ydxq_cfd_ssq,ydxq_cfd_xxdz,ydxq_mdd_ssq,ydxq_mdd_xxdz,ydxq_hybh,
            ydxq_date,ydxq_hwmc,
            ydxq_pzds,ydxq_yfdjl,
            tv_ydxq_zyfw,tv_ydxq_qsfw,tv_ydxq_zysx,tv_ydxq_yssx,
            tv_ydxq_usevehicletype,tv_ydxq_bagype,tv_ydxq_jsfs,tv_ydxq_invoicing,
            tv_ydxq_pztj,tv_ydxq_pzjs,ydxq_hpdj,ydxq_yxhs,ydxq_bzxx,
            tv_ydxq_thfxx_gsm,tv_ydxq_thfxx_phone,tv_ydxq_shfxx_gsm,tv_ydxq_shfxx_phone,tv_ydxq_deiverlengthtype;

    /**
     * caozuo1 opens the reject confirmation and caozuo2 opens the accept confirmation; both are
     * handled in onClick.
     */
    private AppCompatTextView caozuo1,caozuo2;

    /**
     * ll_djd_jd is hidden in the non-"djd" mode, and ll_thfxx is hidden in the "djd" mode, so the
     * two modes show different sections.
     */
    private LinearLayout ll_djd_jd,ll_thfxx;
    /**
     * Hidden only in the "djd" mode.
     */
    private CardView cv_djd_ysf;
    /**
     * The order shown on this screen, set in initData from the "data" extra. onClick and doIt read
     * its business type, contact details and id from it.
     */
    ResultClassBean2.Result rcbrr;

    @Override
    protected int getLayoutId() {
        return R.layout.daijiedan_activity;
    }
    @Override
    protected void initView() {
        title = (TitleBar) findViewById(R.id.title);
        ydxq_hztx_img = (AppCompatImageView) findViewById(R.id.ydxq_hztx_img);
        ydxq_sjtx_img = (AppCompatImageView) findViewById(R.id.ydxq_sjtx_img);
        ydxq_call = (AppCompatImageView) findViewById(R.id.ydxq_call);

        ydxq_hzgsmc = (AppCompatTextView) findViewById(R.id.ydxq_hzgsmc);
        ydxq_jysl_hpl = (AppCompatTextView) findViewById(R.id.ydxq_jysl_hpl);
        tv_ydxq_sjname = (AppCompatTextView) findViewById(R.id.tv_ydxq_sjname);
        tv_ydxq_drivercode = (AppCompatTextView) findViewById(R.id.tv_ydxq_drivercode);

        ydxq_cfd_ssq = (AppCompatTextView) findViewById(R.id.ydxq_cfd_ssq);
        ydxq_cfd_xxdz = (AppCompatTextView) findViewById(R.id.ydxq_cfd_xxdz);
        ydxq_mdd_ssq = (AppCompatTextView) findViewById(R.id.ydxq_mdd_ssq);
        ydxq_mdd_xxdz = (AppCompatTextView) findViewById(R.id.ydxq_mdd_xxdz);
        ydxq_hybh = (AppCompatTextView) findViewById(R.id.ydxq_hybh);

        ydxq_date = (AppCompatTextView) findViewById(R.id.ydxq_date);
        ydxq_hwmc = (AppCompatTextView) findViewById(R.id.ydxq_hwmc);

        ydxq_pzds = (AppCompatTextView) findViewById(R.id.ydxq_pzds);
        ydxq_yfdjl = (AppCompatTextView) findViewById(R.id.ydxq_yfdjl);

        tv_ydxq_zyfw = (AppCompatTextView) findViewById(R.id.tv_ydxq_zyfw);
        tv_ydxq_qsfw = (AppCompatTextView) findViewById(R.id.tv_ydxq_qsfw);
        tv_ydxq_zysx = (AppCompatTextView) findViewById(R.id.tv_ydxq_zysx);
        tv_ydxq_yssx= (AppCompatTextView) findViewById(R.id.tv_ydxq_yssx);

        tv_ydxq_usevehicletype = (AppCompatTextView) findViewById(R.id.tv_ydxq_usevehicletype);
        tv_ydxq_bagype = (AppCompatTextView) findViewById(R.id.tv_ydxq_bagype);
        tv_ydxq_jsfs = (AppCompatTextView) findViewById(R.id.tv_ydxq_jsfs);
        tv_ydxq_invoicing = (AppCompatTextView) findViewById(R.id.tv_ydxq_invoicing);

        tv_ydxq_pztj = (AppCompatTextView) findViewById(R.id.tv_ydxq_pztj);
        tv_ydxq_pzjs= (AppCompatTextView) findViewById(R.id.tv_ydxq_pzjs);

        ydxq_hpdj= (AppCompatTextView) findViewById(R.id.ydxq_hpdj);
        ydxq_yxhs = (AppCompatTextView) findViewById(R.id.ydxq_yxhs);
        ydxq_bzxx= (AppCompatTextView) findViewById(R.id.ydxq_bzxx);

        tv_ydxq_thfxx_gsm = (AppCompatTextView) findViewById(R.id.tv_ydxq_thfxx_gsm);
        tv_ydxq_thfxx_phone  = (AppCompatTextView) findViewById(R.id.tv_ydxq_thfxx_phone);
        tv_ydxq_shfxx_gsm = (AppCompatTextView) findViewById(R.id.tv_ydxq_shfxx_gsm);
        tv_ydxq_shfxx_phone = (AppCompatTextView) findViewById(R.id.tv_ydxq_shfxx_phone);

        caozuo1 = (AppCompatTextView) findViewById(R.id.caozuo1);
        caozuo2 = (AppCompatTextView) findViewById(R.id.caozuo2);

        ll_djd_jd = (LinearLayout) findViewById(R.id.ll_djd_jd);
        ll_thfxx = (LinearLayout) findViewById(R.id.ll_thfxx);
        cv_djd_ysf = (CardView) findViewById(R.id.cv_djd_ysf);
        tv_ydxq_deiverlengthtype = (AppCompatTextView) findViewById(R.id.tv_ydxq_deiverlengthtype);

        // Only these three views get clicks; onClick tells them apart by reference.
        setOnClickListener(ydxq_call,caozuo1,caozuo2);
    }

    @Override
    protected void initData() {
        try {
            // If the "type" extra is absent, getStringExtra returns null and equals throws. The
            // outer catch then logs the error, and none of the fields below are filled.
            if (getIntent().getStringExtra("type").equals("djd")) {
                title.setTitle("待结单");
                ll_thfxx.setVisibility(View.GONE);
                cv_djd_ysf.setVisibility(View.GONE);
            } else {
                title.setTitle("运单详情");
                ll_djd_jd.setVisibility(View.GONE);
            }

            rcbrr = (ResultClassBean2.Result) getSerializable("data");

            // Invoicing code "1" shows 开票 and "2" shows 不开票. Any other code clears the text.
            String invoicing = rcbrr.getInvoicing();
            if(invoicing.equals("1")){
                tv_ydxq_invoicing.setText("开票");
            }else if(invoicing.equals("2")){
                tv_ydxq_invoicing.setText("不开票");
            }else {
                tv_ydxq_invoicing.setText("");
            }

            try {
                // ToolUtils.jichushuju is called only when at least one of the five lookup lists
                // is null. One second later, a toast reports failure if any list is empty.
                // Exceptions thrown while scheduling that check are swallowed so the screen keeps
                // filling.
                if (BaseData.yclx_data == null || BaseData.zxfs_data == null || BaseData.jsfs_data == null || BaseData.chechang_data == null || BaseData.chexing_data == null)
                    ToolUtils.jichushuju(this);
                postDelayed(() -> {
                    if (BaseData.yclx_data.size() == 0
                            || BaseData.zxfs_data.size() == 0
                            || BaseData.jsfs_data.size() == 0
                            || BaseData.chechang_data.size() == 0
                            || BaseData.chexing_data.size() == 0)
                        toast("获取基础数据失败");
                }, 1000);
            } catch (Exception e) {
            }

            // These lookups run right away, not after the one-second check. Each loop scans the
            // whole list, so if two entries share a value, the last match's description is shown.
            String yclx_data = rcbrr.getUseVehicleType();
            for (ResultListBean.Result yclx : BaseData.yclx_data) {
                if (yclx.getValue().equals(yclx_data)) {
                    tv_ydxq_usevehicletype.setText(yclx.getDescription());
                }
            }

            String zxfs_data = rcbrr.getBagType();
            for (ResultListBean.Result zxfs : BaseData.zxfs_data) {
                if (zxfs.getValue().equals(zxfs_data)) {
                    tv_ydxq_bagype.setText(zxfs.getDescription());
                }
            }

            String jsfs_data = rcbrr.getDriverPayType();
            for (ResultListBean.Result jsfs : BaseData.jsfs_data) {
                if (jsfs.getValue().equals(jsfs_data)) {
                    tv_ydxq_jsfs.setText(jsfs.getDescription());
                }
            }

            // The code is replaced by its description only when an entry matches. Otherwise the
            // raw code stays; for example, an unmatched length "3" and type description "厢式" would
            // display "3/厢式".
            String cclx_data = rcbrr.getDriverInfoVo().getVehicleLength();
            for (ResultListBean.Result cclx : BaseData.chechang_data) {
                if (cclx.getValue().equals(cclx_data)) {
                    cclx_data = cclx.getDescription();
                }
            }

            String chexing = rcbrr.getDriverInfoVo().getVehicleType();
            for (ResultListBean.Result chexing_ : BaseData.chexing_data) {
                if (chexing_.getValue().equals(chexing)) {
                    chexing = chexing_.getDescription();
                }
            }
            // Shows vehicle length and vehicle type together as "length/type" in one field.
            tv_ydxq_deiverlengthtype.setText(cclx_data + "/" + chexing);


            tv_ydxq_sjname.setText(rcbrr.getDriverInfoVo().getNickName());
            tv_ydxq_drivercode.setText(rcbrr.getDriverInfoVo().getDriverCode());

            // The city and area names are joined with no separator between them.
            ydxq_cfd_ssq.setText(rcbrr.getBeginCityName()+rcbrr.getBeginAreaName());
            ydxq_cfd_xxdz.setText(rcbrr.getBeginAddress());
            ydxq_mdd_ssq.setText(rcbrr.getEndCityName()+rcbrr.getEndAreaName());
            ydxq_mdd_xxdz.setText(rcbrr.getEndAddress());
            ydxq_hybh.setText(rcbrr.getOrderNo());

            ydxq_date.setText(rcbrr.getCreateTime());
            ydxq_hwmc.setText(rcbrr.getGoodSubType());

            // stripTrailingZeros followed by toPlainString drops redundant zeros without switching
            // to exponent form. For example, 12.50 becomes "12.5", and 10.0 becomes "10" rather
            // than "1E+1". The same pattern is used for the volume, piece, price, range and time
            // fields below.
            ydxq_pzds.setText(""+(new BigDecimal(String.valueOf(rcbrr.getTransGoodWeight()))).stripTrailingZeros().toPlainString());
            tv_ydxq_pztj.setText((new BigDecimal(String.valueOf(rcbrr.getVolume()))).stripTrailingZeros().toPlainString()+" m³");
            tv_ydxq_pzjs.setText((new BigDecimal(String.valueOf(rcbrr.getPiece()))).stripTrailingZeros().toPlainString()+" 件");
            ydxq_hpdj.setText((new BigDecimal(String.valueOf(rcbrr.getGoodsUnitPrice()))).stripTrailingZeros().toPlainString()+" 元/吨");

            tv_ydxq_zyfw.setText((new BigDecimal(String.valueOf(rcbrr.getPretendEnclosure()))).stripTrailingZeros().toPlainString()+" km");
            tv_ydxq_qsfw.setText((new BigDecimal(String.valueOf(rcbrr.getDischargeEnclosure()))).stripTrailingZeros().toPlainString()+" km");
            tv_ydxq_zysx.setText((new BigDecimal(String.valueOf(rcbrr.getLoadingTime()))).stripTrailingZeros().toPlainString()+" 小时");
            tv_ydxq_yssx.setText((new BigDecimal(String.valueOf(rcbrr.getPrescription()))).stripTrailingZeros().toPlainString()+" 小时");

            // Always shows exactly two decimals; for example, 3 becomes "3.00".
            ydxq_yxhs.setText(""+new DecimalFormat("0.00").format(rcbrr.getCargoDamage()));
            ydxq_bzxx.setText(rcbrr.getContent());

            tv_ydxq_thfxx_gsm.setText(rcbrr.getExtractName());
            tv_ydxq_thfxx_phone.setText(rcbrr.getExtractPhone());
            tv_ydxq_shfxx_gsm.setText(rcbrr.getTakeName());
            tv_ydxq_shfxx_phone.setText(rcbrr.getTakePhone());

            // Business "1" takes the counterparty avatar from the platform info; any other value
            // uses the cargo owner info. The URL is host + "freight/file/view/" + avatar id, with
            // the access token and preview=true as query parameters.
            String hztx_path = null;
            if(rcbrr.getBusiness().equals("1")){
                hztx_path= EasyConfig.getInstance().getServer().getHost()+"freight/file/view/"+rcbrr.getPlatformInfoVo().getAvatar()+"?accessToken="+ AppApplication.token+"&preview=true";
            }else {
                hztx_path = EasyConfig.getInstance().getServer().getHost()+"freight/file/view/"+rcbrr.getCargoOwnerInfoVo().getAvatar()+"?accessToken="+ AppApplication.token+"&preview=true";
            }
            // Repeats the same business branch: platform orders show the abbreviation and company
            // phone, while cargo-owner orders show the trade count and good-rate percentage.
            if(rcbrr.getBusiness().equals("1")){
                ydxq_jysl_hpl.setText(rcbrr.getPlatformInfoVo().getAbbreviation()+"  "+rcbrr.getPlatformInfoVo().getCompanyPhone());
                ydxq_hzgsmc.setText(""+rcbrr.getPlatformInfoVo().getCompanyName());
            }else {
                ydxq_jysl_hpl.setText("交易"+rcbrr.getCargoOwnerInfoVo().getOrderNum()+"  好评率"+rcbrr.getCargoOwnerInfoVo().getGoodRate()+"%");
                ydxq_hzgsmc.setText(""+rcbrr.getCargoOwnerInfoVo().getCompanyName());
            }
            rcbrr.getPricingType();

            // The driver unit price is shown as it stands, without the BigDecimal trimming used
            // for the other numbers.
            ydxq_yfdjl.setText(""+rcbrr.getDriverUnitPrice());

            // Built the same way as the counterparty avatar URL, but from the driver's avatar id.
            String sjtx_path = EasyConfig.getInstance().getServer().getHost()+"freight/file/view/"+rcbrr.getDriverInfoVo().getAvatar()+"?accessToken="+ AppApplication.token+"&preview=true";
            // Uses the user icon both while loading and on error. CenterCrop runs before
            // CircleCrop, so the image fills a square before it is cut into a circle.
            GlideApp.with(this).load(hztx_path).placeholder(R.mipmap.user)
                    .error(R.mipmap.user)
                    .transform(new MultiTransformation(new CenterCrop(), new CircleCrop()))
                    .into(ydxq_hztx_img);
            GlideApp.with(this).load(sjtx_path).placeholder(R.mipmap.user)
                    .error(R.mipmap.user)
                    .transform(new MultiTransformation(new CenterCrop(), new CircleCrop()))
                    .into(ydxq_sjtx_img);
        }catch (Exception e){
            // Any failure above stops the rest of the filling at that point and is only logged.
            // Views not reached keep their layout defaults.
            EasyLog.print("asdf",e.toString());
        }
    }

    @Override
    public void onClick(View view) {
        // For platform orders (business "1"), the dialog shows the company phone. Otherwise it
        // shows the cargo owner's mobile. Any exception here is swallowed and no dialog appears.
        if(view==ydxq_call){
            try {
                String mobile = "";
                String company = "";
                if(rcbrr.getBusiness().equals("1")){
                    company=rcbrr.getPlatformInfoVo().getCompanyName();
                    mobile=rcbrr.getPlatformInfoVo().getCompanyPhone();
                }else {
                    company = rcbrr.getCargoOwnerInfoVo().getCompanyName();
                    mobile=rcbrr.getCargoOwnerInfoVo().getMobile();
                }
                // mobile is reassigned above, so it cannot be captured by the anonymous listener;
                // this single-assignment copy can be.
                String finalMobile = mobile;
                new MessageDialog.Builder(this)
                        // 标题可以不用填写
                        .setTitle(company)
                        // 内容必须要填写
                        .setMessage(mobile)
                        // 确定按钮文本
                        .setConfirm("拨打")
                        // 设置 null 表示不显示取消按钮
                        .setCancel("取消")
                        .setTextColor(R.id.tv_ui_cancel,getResources().getColor(R.color.blue))
                        .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.blue))

                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // 拨打电话

                                ToolUtils.callPhone(finalMobile,DaiJieDanJieSuanActivity.this);

                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                // Cancel dismisses the dialog explicitly here, while the other
                                // dialogs leave onCancel empty.
                                dialog.dismiss();
                            }
                        })
                        .show();
            }catch (Exception e){

            }
        }else if (caozuo1==view){
            // Confirming sends state -1; "再看看" does nothing more than close the dialog.
            new MessageDialog.Builder(this)
                    // 标题可以不用填写
                    .setTitle("确认拒绝")
                    // 内容必须要填写
                    .setMessage("请确认拒绝此资源的承运服务吗？")
                    // 确定按钮文本
                    .setConfirm("拒绝")
                    // 设置 null 表示不显示取消按钮
                    .setCancel("再看看")
                    .setTextColor(R.id.tv_ui_cancel,getResources().getColor(R.color.gray))
                    .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.common_accent_color))

                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {

                            // The tip is empty, so after a successful reject, doIt's delayed toast
                            // shows empty text.
                            doIt(-1, "");

                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
        }
        // This is a separate if rather than an else-if. A view can only match one of the fields,
        // so at most one branch runs.
        if (caozuo2==view){
            new MessageDialog.Builder(this)
                    // 标题可以不用填写
                    .setTitle("确认接单")
                    // 内容必须要填写
                    .setMessage("请确认您的接单信息准确无误，接单后请在订单模块查看进展情况")
                    // 确定按钮文本
                    .setConfirm("接单")
                    // 设置 null 表示不显示取消按钮
                    .setCancel("再看看")
                    .setTextColor(R.id.tv_ui_cancel,getResources().getColor(R.color.gray))
                    .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.common_accent_color))

                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {

                            // State 1 means accept. The tip "接单成功" becomes the title of the
                            // success dialog.
                            doIt(1,"接单成功");
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .show();
        }
    }


    //state -1 拒绝
    //state 1接单

    private void doIt(int state,String tip){
        // Sends the state change with the token, or the literal string "null" when the token is
        // null or empty. It also sends the user id, the order id turned into a string, and the
        // state. Exceptions while building the request are swallowed and the screen stays open.
        try {
            EasyHttp.post(this)
                    .api(new ChangeDingDanZhuangTaiApi()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setuserId(AppApplication.info.getId()).setorderId(""+rcbrr.getId())
                            .setstate(state)
                    )
                    .request(new HttpCallback<ResultClassBean>(this) {
                        // Runs when the HTTP call completes. The outcome is decided from the code
                        // in the response body.
                        @Override
                        public void onSucceed(ResultClassBean data) {
                            // 判断 Token 是否失效了
                            if (OnTokenInvalid.doIt(DaiJieDanJieSuanActivity.this, data)) {
                                // An expired token is handled by OnTokenInvalid, and nothing else
                                // in this callback runs.
                                return;
                            }
                            // Only code 200 counts as success. Any other code falls through to the
                            // message toast.
                            if (data.getCode()==200) {
                                // After a reject, the screen waits one second, then shows the tip,
                                // sets result code 6 and closes.
                                if(state==-1){
                                    postDelayed(()->{
                                        toast(tip);
                                        setResult(6);
                                        finish();
                                    },1000);// 延时1s执行
                                }else {
                                    // After an accept, the dialog has no cancel button and cannot
                                    // be cancelled, so only its confirm button can set result 6
                                    // and close the screen.
                                    new MessageDialog.Builder(DaiJieDanJieSuanActivity.this)
                                            .setTitle(tip)
                                            .setMessage("请在规定时间内赶往装货地址装货哦！")
                                            .setConfirm("确认")
                                            .setCancel(null)
                                            .setCancelable(false)
                                            .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.black))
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
                                // On failure, the server's message is shown only when it is not
                                // null; the screen stays open so the driver can try again.
                                if (data.getMessage() != null)
                                    toast(data.getMessage());
                            }
                        }
                    });
        }catch (Exception e){

        }
    }

}
