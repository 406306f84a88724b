/*
 * Shows the details of one freight order waiting for a driver and lets the driver accept or reject
 * it. initView binds the views and click targets. initData fetches the order by the "id" intent
 * extra and, on a 200 response, stores it in rr and calls setData to fill the screen. rr is shared
 * state: the phone buttons, the accept and reject buttons and doIt all read it, and doIt returns
 * early while it is still null. Accepting first runs verify on the logged-in driver, then a
 * confirm dialog, then doIt posts the new state; a successful change ends with result code 6 and
 * finish.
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
import com.hjq.http.listener.HttpCallback;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.other.StringUtil;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.ChangeDingDanZhuangTaiApi;
import com.braravel.huoyun.sj.http.request.GetJSZXDDApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.http.response.ResultRecord;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

import java.math.BigDecimal;

public class DaiJieDan2Activity extends AppActivity {

    private TitleBar title;
    private LinearLayout  ll_djd_jd,ll_thfxx;
    private CardView cv_djd_ysf;

    private  AppCompatImageView ydxq_hztx_img,ydxq_call,ydxq_sjtx_img;

    private AppCompatTextView ydxq_hzgsmc, ydxq_jysl_hpl,   tv_ydxq_sjname,
            tv_ydxq_drivercode,caozuo1, caozuo2,   ydxq_cfd_ssq,
            ydxq_cfd_xxdz,ydxq_mdd_ssq, ydxq_mdd_xxdz,
            ydxq_hybh, ydxq_date,  ydxq_hwmc, ydxq_pzds,
            ydxq_yfdjl, tv_ydxq_zyfw, tv_ydxq_qsfw,
            tv_ydxq_zysx, tv_ydxq_yssx, tv_ydxq_invoicing,
            tv_ydxq_usevehicletype, tv_ydxq_bagype, tv_ydxq_jsfs,
            tv_ydxq_pztj, tv_ydxq_pzjs, ydxq_hpdj, ydxq_yxhs, ydxq_bzxx,
            tv_ydxq_thfxx_gsm, tv_ydxq_thfxx_phone, tv_ydxq_shfxx_gsm, tv_ydxq_shfxx_phone,tv_ydxq_deiverlengthtype;

     /**
      * Order returned by the detail request. It stays null until a 200 response arrives, so
      * handlers that read it either check for null or run inside a try.
      */
     ResultRecord.Result rr;
    @Override
    protected int getLayoutId() {
        return R.layout.daijiedan_activity;
    }

    @Override
    protected void initView() {
        title=findViewById(R.id.title);
        ydxq_hztx_img=findViewById(R.id.ydxq_hztx_img);
        ydxq_sjtx_img=findViewById(R.id.ydxq_sjtx_img);
        ydxq_call=findViewById(R.id.ydxq_call);
        ydxq_hzgsmc=findViewById(R.id.ydxq_hzgsmc);
        ydxq_jysl_hpl=findViewById(R.id.ydxq_jysl_hpl);
        tv_ydxq_sjname=findViewById(R.id.tv_ydxq_sjname);
        tv_ydxq_drivercode=findViewById(R.id.tv_ydxq_drivercode);
        ydxq_cfd_ssq=findViewById(R.id.ydxq_cfd_ssq);
        ydxq_cfd_xxdz=findViewById(R.id.ydxq_cfd_xxdz);
        ydxq_mdd_ssq=findViewById(R.id.ydxq_mdd_ssq);
        ydxq_mdd_xxdz=findViewById(R.id.ydxq_mdd_xxdz);
        ydxq_hybh=findViewById(R.id.ydxq_hybh);
        ydxq_date=findViewById(R.id.ydxq_date);
        ydxq_hwmc=findViewById(R.id.ydxq_hwmc);
        ydxq_pzds=findViewById(R.id.ydxq_pzds);
        ydxq_yfdjl=findViewById(R.id.ydxq_yfdjl);
        tv_ydxq_zyfw=findViewById(R.id.tv_ydxq_zyfw);
        tv_ydxq_qsfw=findViewById(R.id.tv_ydxq_qsfw);
        tv_ydxq_zysx=findViewById(R.id.tv_ydxq_zysx);
        tv_ydxq_yssx=findViewById(R.id.tv_ydxq_yssx);
        tv_ydxq_usevehicletype=findViewById(R.id.tv_ydxq_usevehicletype);
        tv_ydxq_bagype=findViewById(R.id.tv_ydxq_bagype);
        tv_ydxq_jsfs=findViewById(R.id.tv_ydxq_jsfs);
        tv_ydxq_invoicing=findViewById(R.id.tv_ydxq_invoicing);
        tv_ydxq_pztj=findViewById(R.id.tv_ydxq_pztj);
        tv_ydxq_pzjs=findViewById(R.id.tv_ydxq_pzjs);
        ydxq_hpdj=findViewById(R.id.ydxq_hpdj);
        ydxq_yxhs=findViewById(R.id.ydxq_yxhs);
        ydxq_bzxx=findViewById(R.id.ydxq_bzxx);
        tv_ydxq_thfxx_gsm=findViewById(R.id.tv_ydxq_thfxx_gsm);
        tv_ydxq_thfxx_phone=findViewById(R.id.tv_ydxq_thfxx_phone);
        tv_ydxq_shfxx_gsm=findViewById(R.id.tv_ydxq_shfxx_gsm);
        tv_ydxq_shfxx_phone=findViewById(R.id.tv_ydxq_shfxx_phone);
        caozuo1=findViewById(R.id.caozuo1);
        caozuo2=findViewById(R.id.caozuo2);
        ll_djd_jd=findViewById(R.id.ll_djd_jd);
        ll_thfxx=findViewById(R.id.ll_thfxx);
        cv_djd_ysf=findViewById(R.id.cv_djd_ysf);
        tv_ydxq_deiverlengthtype=findViewById(R.id.tv_ydxq_deiverlengthtype);
        // Routes taps on the two contact phones, the call icon and the two action buttons to
        // onClick; no other view gets click handling here.
        setOnClickListener(tv_ydxq_thfxx_phone, tv_ydxq_shfxx_phone,ydxq_call, caozuo1, caozuo2);

    }

    @Override
    protected void initData() {

        try {
            title.setTitle("运单详情");


            // The token falls back to the literal text "null" when it is unset or empty, and a
            // missing id extra sends order id 0.
            EasyHttp.get(this)
                    .api(new GetJSZXDDApi().setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null").setorderId(getIntent().getLongExtra("id", 0)))
                    .request(new HttpCallback<ResultRecord>(this) {
                        @Override
                        public void onSucceed(ResultRecord bean) {

                                // When OnTokenInvalid.doIt reports true the response is dropped; a
                                // non-200 code is also ignored without any message, so the screen
                                // stays unfilled.
                                if (OnTokenInvalid.doIt(DaiJieDan2Activity.this, bean)) return;
                                if (bean.getCode() == 200) {
                                    rr = bean.getResult();
                                // setData runs only after rr is assigned, since every field it
                                // fills reads from rr.
                                setData();

                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setData() {
        try {
            // The pickup contact section and the card hidden here stay hidden on this screen
            // whatever the order holds.
            ll_thfxx.setVisibility(View.GONE);
            cv_djd_ysf.setVisibility(View.GONE);
            // A null invoicing value throws here, and the catch skips everything else in this
            // first block while the second block below still runs. Code "1" shows invoiced, "2"
            // not invoiced, and anything else blanks the field.
            String huowu_type=rr.getInvoicing();
            if (huowu_type.equals("1")){
                tv_ydxq_invoicing.setText("开票");
            }else if (huowu_type.equals("2")){
                tv_ydxq_invoicing.setText("不开票");
            }else {
                tv_ydxq_invoicing.setText("");
            }
            String yclx=rr.getUseVehicleType();
            try {
                // If any of the five lookup lists is null, ToolUtils.jichushuju is asked to load
                // them. One second later the lists are checked again, and a toast reports failure
                // if any of them is empty.
                if (BaseData.yclx_data==null||BaseData.zxfs_data==null||BaseData.jsfs_data==null
                        ||BaseData.chechang_data==null||BaseData.chexing_data==null){
                    ToolUtils.jichushuju(this);
                }
                postDelayed(()-> {
                    if (BaseData.yclx_data.size() ==0||BaseData.zxfs_data.size() ==0||BaseData.jsfs_data.size() ==0||
                            BaseData.chechang_data.size() ==0 ||BaseData.chexing_data.size() ==0 ) {
                        toast("获取基础数据失败");
                    }
                }, 1000);}catch (Exception e){}
            // Each lookup scans the whole list with no break, so the last entry with a matching
            // value supplies the description. With no match the view keeps whatever text it had.
            for (ResultListBean.Result mm : BaseData.yclx_data) {
                if (mm.getValue().equals(yclx)) {
                    tv_ydxq_usevehicletype.setText(mm.getDescription());
                }
            }

            String zxfs=rr.getBagType();
            for (ResultListBean.Result mm : BaseData.zxfs_data) {
                if (mm.getValue().equals(zxfs)) {
                    tv_ydxq_bagype.setText(mm.getDescription());
                }
            }

            String jsfs=rr.getDriverPayType();
            for (ResultListBean.Result mm : BaseData.jsfs_data) {
                if (mm.getValue().equals(jsfs)) {
                    tv_ydxq_jsfs.setText(mm.getDescription());
                }
            }
            // Length and type start as raw codes and are replaced only when a matching description
            // is found. For example, with length code "5" mapped to description D and type code
            // "2" unmapped, the view shows "D/2".
            String vehicleLength=rr.getDriverInfoVo().getVehicleLength();
            for (ResultListBean.Result mm : BaseData.chechang_data) {
                if (mm.getValue().equals(vehicleLength)) {
                    vehicleLength=mm.getDescription();
                }
            }
            String vehicleType=rr.getDriverInfoVo().getVehicleType();
            for (ResultListBean.Result mm : BaseData.chexing_data) {
                if (mm.getValue().equals(vehicleType)) {
                    vehicleType=mm.getDescription();
                }
            }
            tv_ydxq_deiverlengthtype.setText(vehicleLength+"/"+vehicleType);
        } catch (Exception e) {

        }



        // Fills the remaining text fields and then the two avatars. Any exception stops the later
        // assignments in this block, including both image loads, which come last.
        try {
            tv_ydxq_sjname.setText(rr.getDriverInfoVo().getNickName());
            tv_ydxq_drivercode.setText(rr.getDriverInfoVo().getDriverCode());
            // City and area names are joined with no separator between them.
            ydxq_cfd_ssq.setText(rr.getBeginCityName()+rr.getBeginAreaName());
            ydxq_cfd_xxdz.setText(rr.getBeginAddress());
            ydxq_mdd_ssq.setText(rr.getEndCityName()+rr.getEndAreaName());
            ydxq_mdd_xxdz.setText(rr.getEndAddress());
            ydxq_hybh.setText(rr.getOrderNo());
            ydxq_date.setText(rr.getCreateTime());
            ydxq_hwmc.setText(rr.getGoodSubType());
            // String.valueOf, then BigDecimal, stripTrailingZeros and toPlainString. For example,
            // 12.50 becomes "12.5", 3.0 becomes "3", and 10.0 becomes "10" instead of "1E+1". Volume
            // and piece are checked first and shown as 0; a null or non-numeric enclosure shows as
            // " km".
            ydxq_pzds.setText(new BigDecimal(String.valueOf(rr.getGoodWeight())).stripTrailingZeros().toPlainString()+" ");
            // Unit price is shown in yuan per ton and formatted the same way as the weight.
            ydxq_hpdj.setText(new BigDecimal(String.valueOf(rr.getGoodsUnitPrice())).stripTrailingZeros().toPlainString()+" 元/吨");
            ydxq_yxhs.setText(""+new BigDecimal(String.valueOf(rr.getCargoDamage())).stripTrailingZeros().toPlainString());
            if (rr.getVolume()==null){
                tv_ydxq_pztj.setText("0 m³");
            }else {
                tv_ydxq_pztj.setText(new BigDecimal(String.valueOf(rr.getVolume())).stripTrailingZeros().toPlainString()+" m³");
            }
            if (rr.getPiece()==null){
                tv_ydxq_pzjs.setText("0 件");
            }else {
                tv_ydxq_pzjs.setText(new BigDecimal(String.valueOf(rr.getPiece())).stripTrailingZeros().toPlainString()+" 件");
            }
            // The two enclosure radii go through StringUtil.plainNumber rather than the BigDecimal
            // path used for the other numbers.
            tv_ydxq_zyfw.setText(StringUtil.plainNumber(rr.getPretendEnclosure())+" km");
            tv_ydxq_qsfw.setText(StringUtil.plainNumber(rr.getDischargeEnclosure())+" km");
            // Loading time and prescription are shown in hours. If either getter returns null,
            // String.valueOf yields "null", the BigDecimal constructor throws
            // NumberFormatException, and the catch skips every field after it and both avatars.
            tv_ydxq_zysx.setText(new BigDecimal(String.valueOf(rr.getLoadingTime())).stripTrailingZeros().toPlainString()+" 小时");
            tv_ydxq_yssx.setText(new BigDecimal(String.valueOf(rr.getPrescription())).stripTrailingZeros().toPlainString()+" 小时");
            ydxq_bzxx.setText(rr.getContent());
            tv_ydxq_thfxx_gsm.setText(rr.getExtracContacttName());
            tv_ydxq_thfxx_phone.setText(rr.getExtractPhone());
            tv_ydxq_shfxx_gsm.setText(rr.getTakeContactName());
            tv_ydxq_shfxx_phone.setText(rr.getTakePhone());

            String imgurl11;


            String imgurl1;
            // Business "1" takes the header name, contact line and avatar from the platform info.
            // Any other value uses the company info and shows its order count and its good rate as
            // a percentage. A null business throws and skips the rest of the block.
            if (rr.getBusiness().equals("1")){
                // Avatar URLs are built from the configured server host, the file view path, the
                // avatar id, the raw token and preview=true. The token is used as is here, without
                // the "null" fallback used for the requests.
                imgurl11 =  EasyConfig.getInstance().getServer().getHost()+"freight/file/view/"+ rr.getPlatformInfoVo().getAvatar()+ "?accessToken=" +  AppApplication.token + "&preview=true";
                ydxq_jysl_hpl.setText(rr.getPlatformInfoVo().getAbbreviation()+"  "+rr.getPlatformInfoVo().getCompanyPhone());
                ydxq_hzgsmc.setText(""+rr.getPlatformInfoVo().getCompanyName());
            }else {
                imgurl11 =  EasyConfig.getInstance().getServer().getHost()+"freight/file/view/"+ rr.getCompanyInfoVo().getAvatar()+ "?accessToken=" +  AppApplication.token + "&preview=true";
                ydxq_jysl_hpl.setText("交易"+rr.getCompanyInfoVo().getOrderNum()+"  好评率"+rr.getCompanyInfoVo().getGoodRate()+"%");
                ydxq_hzgsmc.setText(""+rr.getCompanyInfoVo().getCompanyName());
            }
            ydxq_yfdjl.setText(new BigDecimal(String.valueOf(rr.getDriverUnitPrice())).stripTrailingZeros().toPlainString()+" ");
            imgurl1 =  EasyConfig.getInstance().getServer().getHost()+"freight/file/view/"+ rr.getDriverInfoVo().getAvatar()+ "?accessToken=" +  AppApplication.token + "&preview=true";
            // Both avatars get a center crop and then a circle crop, and show the user icon while
            // loading and on failure.
            GlideApp.with(this).load(imgurl11)
                    .placeholder(R.mipmap.user).error(R.mipmap.user)
                    .transform(new MultiTransformation(new CenterCrop(), new CircleCrop())).into(ydxq_hztx_img);
            GlideApp.with(this).load(imgurl1)
                    .placeholder(R.mipmap.user).error(R.mipmap.user)
                    .transform(new MultiTransformation(new CenterCrop(), new CircleCrop())).into(ydxq_sjtx_img);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {

        // Each phone tap shows the number currently in the text view under the contact's name from
        // rr. It then returns, so no later branch runs.
        if (view == tv_ydxq_shfxx_phone) {
            if (rr == null) return;
            phone(rr.getTakeName(), tv_ydxq_shfxx_phone.getText().toString());
            return;
        }
        if (view == tv_ydxq_thfxx_phone) {
            if (rr == null) return;
            phone(rr.getExtractName(), tv_ydxq_thfxx_phone.getText().toString());
            return;
        }
        if (view == ydxq_call){
            try {
                // Uses the same platform-or-company split as setData: the platform branch dials
                // getCompanyPhone and the company branch dials getMobile. Any exception, such as
                // rr still being null, is swallowed.
                if (rr.getBusiness().equals("1")) {

                    phone(rr.getPlatformInfoVo().getCompanyName(), rr.getPlatformInfoVo().getCompanyPhone());
                }else {
                    phone(rr.getCompanyInfoVo().getCompanyName(), rr.getCompanyInfoVo().getMobile());

                }
            }catch (Exception e){}

            return;
        }
        // Reject asks for confirmation and then sends state -1; it does not go through verify.
        if (caozuo1 == view) {
            new MessageDialog.Builder(this)
                    .setTitle("确认拒绝")
                    .setMessage("请确认拒绝此资源的承运服务吗？")
                    .setConfirm("拒绝")
                    .setCancel("再看看")
                    .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                    .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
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

        if (caozuo2 == view) {
            // Accept needs verify to pass before its dialog appears; on confirm it sends state 1
            // with the success text as the result dialog's title.
            if (!verify())return;
            new MessageDialog.Builder(this)
                    .setTitle("确认接单")
                    .setMessage("请确认您的接单信息准确无误，接单后请在订单模块查看进展情况")
                    .setConfirm("接单")
                    .setCancel("再看看")
                    .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray))
                    .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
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

    /**
     * Checks the driver's own status first and then the vehicle status, returning true only when
     * neither matches a blocking value. A driver status with no branch, for example 1, falls
     * through to the vehicle checks, and a vehicle status with no branch passes. For example,
     * driver status 1 with vehicle status 3 shows the expired toast, opens
     * CheLiangRenZhengActivity and returns false.
     */
    private boolean verify() {

        if (AppApplication.info.getDriverInfoVo() == null) {
            toast("请先进行用户资料认证");
            return false;
        }
        int driverUserStatus = AppApplication.info.getDriverInfoVo().getDriverUserStatus();// 司机状态（0未认证 2待审核 3证件过期）

        // This value is read before the driver checks but is only consulted once the driver status
        // passes them.
        int registStatus = AppApplication.info.getDriverInfoVo().getRegistStatus();//车辆认证状态 0 未认证 2 待审核 3 证件过期 4车辆证件已注销

        if (driverUserStatus == 0) {
            toast("请先进行司机认证");
            startActivity(SiJiRenZheng1Activity.class);
            return false;
        } else if (driverUserStatus == 2) {
            toast("认证资料正在审核，请耐心等待");
            return false;
        }else if (driverUserStatus == 3){
            toast("您的司机认证已过期，请更新最新证件信息");
            startActivity(SiJiRenZheng1Activity.class);
            return false;
        }else {



            if (registStatus == 0) {//0 未认证
                toast("请先进行车辆认证");
                startActivity(CheLiangRenZhengActivity.class);
                return false;
            }else  if (registStatus == 2) {
                toast(" 认证资料正在审核，请耐心等待");
                return false;
            }else  if (registStatus == 3) {
                toast("您的车辆证件已过期，请更新最新证件信息");
                startActivity(CheLiangRenZhengActivity.class);
                return false;
            }else if (registStatus == 4) {
                toast("您的车辆证件已注销，请更新车辆信息");
                startActivity(CheLiangRenZhengActivity.class);
                return false;
            }
        }
        return true;
    }


    /**
     * Posts a state change for rr's order together with the logged-in user's id; state -1 is
     * rejection and 1 is acceptance. Both successful paths set result code 6 before finish so the
     * calling screen can react.
     */
    private void doIt(int state,String tip) {
        if (rr == null) return;

        HttpCallback<ResultClassBean> httpback = new HttpCallback<ResultClassBean>(this) {
            @Override
            public void onSucceed(ResultClassBean bean) {

                    if (OnTokenInvalid.doIt(DaiJieDan2Activity.this, bean)) return;
                    if (bean.getCode() == 200) {
                        // Rejection waits one second before showing the tip and closing.
                        if (state==-1){
                            postDelayed(()->{
                                toast(tip);
                                setResult(6);
                                finish();
                            },1000);
                        }else {
                            // Acceptance shows a non-cancelable dialog with no cancel text, so the
                            // screen closes only through its confirm button.
                            new MessageDialog.Builder(DaiJieDan2Activity.this)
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
                    }else {
                        // A failure shows the server message when there is one; otherwise the user
                        // sees nothing.
                        if (bean.getMessage()!=null){
                            toast(bean.getMessage());
                        }
                    }

            }
        };
        EasyHttp.post(this)
                .api(new ChangeDingDanZhuangTaiApi()
                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setuserId(AppApplication.info.getId())
                .setorderId(rr.getId()+"")
                        .setstate(state))
                .request(httpback);
    }


    /**
     * Here name is the dialog title and message is the number. Confirm passes message to
     * ToolUtils.callPhone, and cancel only dismisses.
     */
    private void phone(String name, String message) {
        // Any failure while building or showing the dialog is only logged.
        try {
            new MessageDialog.Builder(this).setTitle(name)
                    .setMessage(message)
                    .setConfirm("拨打")
                    .setCancel("取消")
                    .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.blue))
                    .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.blue))
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            ToolUtils.callPhone(message, DaiJieDan2Activity.this);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
