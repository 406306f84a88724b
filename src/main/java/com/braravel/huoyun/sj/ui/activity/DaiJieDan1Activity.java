/*
 * Shows the details of one pending freight order passed in the "data" extra and lets the user
 * phone the parties to it, then accept or decline the order. initView binds every view and
 * registers clicks on the phone and action views. initData copies the order into the shared field
 * rr and fills the labels, mapping coded values to text through the BaseData lookup lists. onClick
 * reads rr to open a call dialog, or opens a confirm dialog that leads to doIt. doIt posts the new
 * order state and, on success, finishes with result code 6.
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
import com.hjq.http.request.PostRequest;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.other.StringUtil;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.ChangeDingDanZhuangTaiApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.http.response.ResultRecord;
import com.braravel.huoyun.sj.http.response.UrlTool;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

import java.math.BigDecimal;

/**
 * Screen for a single order, fed by a serialized ResultRecord.Result; the view fields below are
 * null until initView has run.
 */
public class DaiJieDan1Activity extends AppActivity {

    private AppCompatImageView sjcyr_call, jsy_call, ydxq_call;
    private CardView cv_djd_sjcry, djd_choosedriver, cv_djd_ysf;
    private AppCompatImageView ydxq_cyrtx_img;
    private AppCompatTextView tv_ydxq_cyrname, tv_ydxq_cyrcode;
    private TitleBar title;
    private AppCompatImageView ydxq_hztx_img, ydxq_sjtx_img;
    private AppCompatTextView ydxq_hzgsmc, ydxq_jysl_hpl, tv_ydxq_sjname, tv_ydxq_drivercode, tv_ydxq_invoicing;
    private AppCompatTextView ydxq_cfd_ssq, ydxq_cfd_xxdz, ydxq_mdd_ssq, ydxq_mdd_xxdz, ydxq_hybh;
    private AppCompatTextView ydxq_date, ydxq_hwmc, ydxq_pzds, ydxq_yfdjl, tv_ydxq_deiverlengthtype;
    private AppCompatTextView tv_ydxq_zyfw, tv_ydxq_qsfw, tv_ydxq_zysx, tv_ydxq_yssx, tv_ydxq_usevehicletype;
    private AppCompatTextView tv_ydxq_bagype, tv_ydxq_jsfs, tv_ydxq_pztj, tv_ydxq_pzjs, ydxq_hpdj, ydxq_yxhs, ydxq_bzxx;
    private AppCompatTextView tv_ydxq_thfxx_gsm, tv_ydxq_thfxx_phone, tv_ydxq_shfxx_gsm, tv_ydxq_shfxx_phone, caozuo1, caozuo2;
    private LinearLayout ll_djd_jd, ll_thfxx;
    private AppCompatTextView choose_driver;

    @Override
    protected int getLayoutId() {
        // Single layout shared by every view looked up in initView.
        return R.layout.daijiedan_activity;
    }

    @Override
    protected void initView() {
        // Only user types 1 and 3 change the two call icons; any other type keeps the visibility
        // the layout declares.
        int usertype = AppApplication.info.getUserType();
        sjcyr_call = findViewById(R.id.sjcyr_call);
        jsy_call = findViewById(R.id.jsy_call);

        // Type 1 sees the carrier call icon and type 3 sees the driver call icon, never both.
        if (usertype == 1) {
            jsy_call.setVisibility(View.GONE);
            sjcyr_call.setVisibility(View.VISIBLE);
        }

        if (usertype == 3) {
            jsy_call.setVisibility(View.VISIBLE);
            sjcyr_call.setVisibility(View.GONE);
        }

        cv_djd_sjcry = findViewById(R.id.cv_djd_sjcry);

        ydxq_cyrtx_img = findViewById(R.id.ydxq_cyrtx_img);
        tv_ydxq_cyrname = findViewById(R.id.tv_ydxq_cyrname);
        tv_ydxq_cyrcode = findViewById(R.id.tv_ydxq_cyrcode);
        title = findViewById(R.id.title);
        ydxq_hztx_img = findViewById(R.id.ydxq_hztx_img);
        ydxq_sjtx_img = findViewById(R.id.ydxq_sjtx_img);
        ydxq_call = findViewById(R.id.ydxq_call);
        ydxq_hzgsmc = findViewById(R.id.ydxq_hzgsmc);
        ydxq_jysl_hpl = findViewById(R.id.ydxq_jysl_hpl);
        tv_ydxq_sjname = findViewById(R.id.tv_ydxq_sjname);
        tv_ydxq_drivercode = findViewById(R.id.tv_ydxq_drivercode);
        ydxq_cfd_ssq = findViewById(R.id.ydxq_cfd_ssq);
        ydxq_cfd_xxdz = findViewById(R.id.ydxq_cfd_xxdz);
        ydxq_mdd_ssq = findViewById(R.id.ydxq_mdd_ssq);
        ydxq_mdd_xxdz = findViewById(R.id.ydxq_mdd_xxdz);
        ydxq_hybh = findViewById(R.id.ydxq_hybh);
        ydxq_date = findViewById(R.id.ydxq_date);
        ydxq_hwmc = findViewById(R.id.ydxq_hwmc);
        ydxq_pzds = findViewById(R.id.ydxq_pzds);
        ydxq_yfdjl = findViewById(R.id.ydxq_yfdjl);
        tv_ydxq_zyfw = findViewById(R.id.tv_ydxq_zyfw);
        tv_ydxq_qsfw = findViewById(R.id.tv_ydxq_qsfw);
        tv_ydxq_zysx = findViewById(R.id.tv_ydxq_zysx);
        tv_ydxq_yssx = findViewById(R.id.tv_ydxq_yssx);
        tv_ydxq_usevehicletype = findViewById(R.id.tv_ydxq_usevehicletype);
        tv_ydxq_bagype = findViewById(R.id.tv_ydxq_bagype);
        tv_ydxq_jsfs = findViewById(R.id.tv_ydxq_jsfs);
        tv_ydxq_invoicing = findViewById(R.id.tv_ydxq_invoicing);
        tv_ydxq_pztj = findViewById(R.id.tv_ydxq_pztj);
        tv_ydxq_pzjs = findViewById(R.id.tv_ydxq_pzjs);
        ydxq_hpdj = findViewById(R.id.ydxq_hpdj);
        ydxq_yxhs = findViewById(R.id.ydxq_yxhs);
        ydxq_bzxx = findViewById(R.id.ydxq_bzxx);
        tv_ydxq_thfxx_gsm = findViewById(R.id.tv_ydxq_thfxx_gsm);
        tv_ydxq_thfxx_phone = findViewById(R.id.tv_ydxq_thfxx_phone);
        tv_ydxq_shfxx_gsm = findViewById(R.id.tv_ydxq_shfxx_gsm);
        tv_ydxq_shfxx_phone = findViewById(R.id.tv_ydxq_shfxx_phone);

        caozuo1 = findViewById(R.id.caozuo1);
        caozuo2 = findViewById(R.id.caozuo2);
        ll_djd_jd = findViewById(R.id.ll_djd_jd);
        ll_thfxx = findViewById(R.id.ll_thfxx);

        cv_djd_ysf = findViewById(R.id.cv_djd_ysf);
        tv_ydxq_deiverlengthtype = findViewById(R.id.tv_ydxq_deiverlengthtype);

        choose_driver = findViewById(R.id.choose_driver);
        djd_choosedriver = findViewById(R.id.djd_choosedriver);

        // Only these seven views get click handling; every other bound view is display only.
        setOnClickListener(jsy_call, sjcyr_call, tv_ydxq_thfxx_phone, tv_ydxq_shfxx_phone, ydxq_call, caozuo1, caozuo2);
    }

    /**
     * Set once in initData and read by onClick and doIt; it stays null if the "data" extra is
     * missing, so any later dereference throws.
     */
    ResultRecord.Result rr;

    @Override
    protected void initData() {
        // Outer guard: an exception escaping the inner blocks stops filling the rest of the screen
        // and leaves those views with their layout text.
        try {
            title.setTitle("货物详情");
            // The layout section ll_djd_jd is always hidden on this screen.
            ll_djd_jd.setVisibility(View.GONE);
            // Casts whatever was stored under "data"; a missing extra gives null here, and the
            // first dereference below jumps to a catch.
            rr = (ResultRecord.Result) getSerializable("data");

            // User type 4 sees the assigned driver's name and code as fixed, non-clickable text;
            // every other type has the whole choose-driver card hidden.
            if (AppApplication.info.getUserType() == 4) {
                choose_driver.setClickable(false);
                try {
                    // Guarded alone, so an order without driver info only leaves this label unset
                    // and the rest still fills.
                    choose_driver.setText(rr.getDriverInfoVo().getNickName() + " " + rr.getDriverInfoVo().getDriverCode());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                djd_choosedriver.setVisibility(View.GONE);
            }
            try {
                // Invoicing code "1" and "2" map to fixed text and any other value blanks the
                // label; a null code throws and is swallowed, leaving the layout text.
                String invoicing = rr.getInvoicing();
                if (invoicing.equals("1")) {
                    tv_ydxq_invoicing.setText("开票");
                } else if (invoicing.equals("2")) {
                    tv_ydxq_invoicing.setText("不开票");
                } else {
                    tv_ydxq_invoicing.setText("");
                }
            } catch (Exception e) {
            }
            try {
                // Only warns with a toast when any of the five lookup lists is empty; filling
                // continues, and each lookup below then finds no match.
                if (BaseData.yclx_data.size() == 0 || BaseData.zxfs_data.size() == 0 || BaseData.jsfs_data.size() == 0 || BaseData.chechang_data.size() == 0 || BaseData.chexing_data.size() == 0) {
                    toast("基础数据获取失败");
                }

            } catch (Exception e) {
            }
            try {
                String useVehicleType = rr.getUseVehicleType();
                // The loop does not break, so if several entries share the code the last one's
                // description wins; with no match the label keeps its layout text.
                for (ResultListBean.Result result : BaseData.yclx_data) {
                    if (result.getValue().equals(useVehicleType)) {
                        tv_ydxq_usevehicletype.setText(result.getDescription());
                    }
                }
            } catch (Exception e) {
            }
            try {
                String bagType = rr.getBagType();
                for (ResultListBean.Result result : BaseData.zxfs_data) {
                    if (result.getValue().equals(bagType)) {
                        tv_ydxq_bagype.setText(result.getDescription());
                    }
                }
            } catch (Exception e) {
            }
            try {
                String driverPayType = rr.getDriverPayType();
                for (ResultListBean.Result result : BaseData.jsfs_data) {
                    if (result.getValue().equals(driverPayType)) {
                        tv_ydxq_jsfs.setText(result.getDescription());
                    }
                }
            } catch (Exception e) {
            }
            try {
                // This try covers everything down to the driver-call check, so a null driver info
                // or any other failure inside skips all remaining fields at once.
                String vehicleLength = rr.getDriverInfoVo().getVehicleLength();//车长
                // The raw code is kept when no entry matches, so the label can show the unmapped
                // length and type codes joined by "/".
                for (ResultListBean.Result result : BaseData.chechang_data) {
                    if (result.getValue().equals(vehicleLength)) {
                        vehicleLength = result.getDescription();
                    }
                }
                String vehicleType = rr.getDriverInfoVo().getVehicleType();//车型
                for (ResultListBean.Result result : BaseData.chexing_data) {
                    if (result.getValue().equals(vehicleType)) {
                        vehicleType = result.getDescription();
                    }
                }
                tv_ydxq_deiverlengthtype.setText(vehicleLength + "/" + vehicleType);//车长/车型
                tv_ydxq_sjname.setText(rr.getDriverInfoVo().getNickName());
                tv_ydxq_drivercode.setText(rr.getDriverInfoVo().getDriverCode());
                ydxq_cfd_ssq.setText(rr.getBeginProvinceName() + rr.getBeginCityName() + rr.getBeginAreaName());
                ydxq_cfd_xxdz.setText(rr.getBeginAddress());
                ydxq_mdd_ssq.setText(rr.getEndProvinceName() + rr.getEndCityName() + rr.getEndAreaName());
                ydxq_mdd_xxdz.setText(rr.getEndAddress());
                ydxq_hybh.setText(rr.getOrderNo());
                ydxq_date.setText(rr.getCreateTime());
                ydxq_hwmc.setText(rr.getGoodSubType());//货物小类
                // String.valueOf then stripTrailingZeros().toPlainString() trims the number for
                // display, e.g. 12.50 shows "12.5" and 100.0 shows "100" rather than "1E+2". A
                // null or non-numeric value shows as empty text.
                ydxq_pzds.setText(StringUtil.plainNumber(rr.getGoodWeight()) + " ");
                ydxq_hpdj.setText(StringUtil.plainNumber(rr.getGoodsUnitPrice()) + " 元/吨");
                ydxq_yxhs.setText("" + StringUtil.plainNumber(rr.getCargoDamage()));

                // A null volume shows "0 m³"; otherwise the value is trimmed through BigDecimal,
                // e.g. 2.50 gives "2.5 m³". A non-numeric value throws here and skips the rest of
                // the block.
                if (rr.getVolume() == null) {
                    tv_ydxq_pztj.setText("0 m³");
                } else {
                    tv_ydxq_pztj.setText(new BigDecimal(String.valueOf(rr.getVolume())).stripTrailingZeros().toPlainString() + " m³");
                    // Any value equal to zero is rewritten to "0 m³", whatever text the BigDecimal
                    // path produced for it.
                    double v = new Double(rr.getVolume()).doubleValue();
                    if (v == 0) {
                        tv_ydxq_pztj.setText("0 m³");
                    }
                }
                // Same rules as the volume: null or zero shows "0 件", and 3.0 shows "3 件".
                if (rr.getPiece() == null) {
                    tv_ydxq_pzjs.setText("0 件");
                } else {
                    tv_ydxq_pzjs.setText(new BigDecimal(String.valueOf(rr.getPiece())).stripTrailingZeros().toPlainString() + " 件");
                    double v = new Double(rr.getPiece()).doubleValue();
                    if (v == 0) {
                        tv_ydxq_pzjs.setText("0 件");
                    }
                }

                tv_ydxq_zyfw.setText(StringUtil.plainNumber(rr.getPretendEnclosure()) + " km");
                tv_ydxq_qsfw.setText(StringUtil.plainNumber(rr.getDischargeEnclosure()) + " km");
                tv_ydxq_zysx.setText(StringUtil.plainNumber(rr.getLoadingTime()) + " 小时");
                tv_ydxq_yssx.setText(StringUtil.plainNumber(rr.getPrescription()) + " 小时");
                ydxq_bzxx.setText(rr.getContent());
                tv_ydxq_thfxx_gsm.setText(rr.getExtractName());
                tv_ydxq_thfxx_phone.setText(rr.getExtractPhone());
                tv_ydxq_shfxx_gsm.setText(rr.getTakeName());
                tv_ydxq_shfxx_phone.setText(rr.getTakePhone());
                // Set in exactly one of the two branches below, then loaded as the shipper avatar.
                String hztx;

                // Business "1" takes the avatar, headline and company name from the platform info;
                // any other value takes them from the cargo owner, e.g. order count 12 and good
                // rate 98 give "交易12  好评率98%". A null business throws and skips the rest.
                if (rr.getBusiness().equals("1")) {//有平台
                    // The avatar URL is the server host plus "freight/file/view/", the avatar id,
                    // the current token and preview=true.
                    hztx = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + rr.getPlatformInfoVo().getAvatar() + "?accessToken=" + AppApplication.token + "&preview=true";
                    ydxq_jysl_hpl.setText(rr.getPlatformInfoVo().getAbbreviation() + "  " + rr.getPlatformInfoVo().getCompanyPhone());
                    ydxq_hzgsmc.setText("" + rr.getPlatformInfoVo().getCompanyName());
                } else {//没平台
                    hztx = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + rr.getCargoOwnerInfoVo().getAvatar() + "?accessToken=" + AppApplication.token + "&preview=true";
                    ydxq_jysl_hpl.setText("交易" + rr.getCargoOwnerInfoVo().getOrderNum() + "  好评率" + rr.getCargoOwnerInfoVo().getGoodRate() + "%");
                    ydxq_hzgsmc.setText("" + rr.getCargoOwnerInfoVo().getCompanyName());
                }


                ydxq_yfdjl.setText(StringUtil.plainNumber(rr.getDriverUnitPrice()) + " ");//应付单价

                // Orders in state -1 hide the ll_thfxx section.
                if (rr.getOrderState() == -1) {
                    ll_thfxx.setVisibility(View.GONE);
                }

                // Built the same way as the shipper avatar URL, but from the driver info's avatar
                // id.
                String sjtx = EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + rr.getDriverInfoVo().getAvatar() + "?accessToken=" + AppApplication.token + "&preview=true";
                // CenterCrop runs before CircleCrop, so the image is squared before it is cut to a
                // circle; the user mipmap stands in while loading and on failure.
                GlideApp.with(this).load(hztx).placeholder(R.mipmap.user).error(R.mipmap.user).transform(new MultiTransformation(new CenterCrop(), new CircleCrop())).into(ydxq_hztx_img);
                GlideApp.with(this).load(sjtx).placeholder(R.mipmap.user).error(R.mipmap.user).transform(new MultiTransformation(new CenterCrop(), new CircleCrop())).into(ydxq_sjtx_img);
                // Guarded separately, so a failure on the carrier card does not skip the
                // driver-call check that follows.
                try {
                    // Individual user info takes priority; the owner user is used only when it is
                    // absent, the same order the carrier call button follows.
                    if (rr.getIndividualUserVo() != null) {
                        tv_ydxq_cyrname.setText(rr.getIndividualUserVo().getName());
                        tv_ydxq_cyrcode.setText(rr.getIndividualUserVo().getIndividualName());
                        // Unlike the two avatars above, no placeholder is set, only the error
                        // image.
                        GlideApp.with(this).load(UrlTool.getFileUrl(rr.getIndividualUserVo().getAvatar(), AppApplication.token)).error(R.mipmap.user).transform(new MultiTransformation(new CenterCrop(), new CircleCrop())).into(ydxq_cyrtx_img);
                    } else {
                        tv_ydxq_cyrname.setText(rr.getOwnerUserVo().getName());
                        // Nested so a failure here only leaves the code label unset, and the owner
                        // avatar still loads.
                        try {
                            tv_ydxq_cyrcode.setText(rr.getOwnerUserVo().getAffiliatedCompanyName());
                        } catch (Exception e) {
                        }
                        GlideApp.with(this).load(UrlTool.getFileUrl(rr.getOwnerUserVo().getAvatar(), AppApplication.token)).error(R.mipmap.user).transform(new MultiTransformation(new CenterCrop(), new CircleCrop())).into(ydxq_cyrtx_img);
                    }
                } catch (Exception e) {
                }

                // A type-3 user whose id equals the order's driver user id loses the driver call
                // button, since that driver is the user.
                if (AppApplication.info.getUserType() == 3 && rr.getDriverInfoVo().getUserId() == AppApplication.info.getId()) {
                    jsy_call.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Each contact branch returns once it has handled its view; the two action branches come
        // last and need no return.
        if (v == sjcyr_call) {
            try {
                // Chooses the contact with the same individual-first priority initData used for
                // the carrier card.
                if (rr.getIndividualUserVo() != null) {
                    phone(rr.getIndividualUserVo().getName(), rr.getIndividualUserVo().getContactPhone());
                } else {
                    phone(rr.getOwnerUserVo().getName(), rr.getOwnerUserVo().getContactPhone());
                }
            } catch (Exception e) {
            }
            return;
        }
        if (v == jsy_call) {
            try {
                phone(rr.getDriverInfoVo().getNickName(), rr.getDriverInfoVo().getMobile());
            } catch (Exception e) {
            }
            return;
        }
        if (v == tv_ydxq_shfxx_phone) {
            // Dials the number shown on the label, which initData copied from the order's take
            // phone.
            phone(rr.getTakeName(), tv_ydxq_shfxx_phone.getText().toString());
            return;
        }

        if (v == tv_ydxq_thfxx_phone) {
            // Same approach as the take phone: the number comes from the label text set in
            // initData.
            phone(rr.getExtractName(), tv_ydxq_thfxx_phone.getText().toString());
            return;
        }
        if (v == ydxq_call) {
            try {
                // Same business switch as initData: the platform's company phone when "1",
                // otherwise the cargo owner's mobile.
                if (rr.getBusiness().equals("1")) {//有平台
                    phone(rr.getPlatformInfoVo().getCompanyName(), rr.getPlatformInfoVo().getCompanyPhone());
                } else {
                    phone(rr.getCargoOwnerInfoVo().getCompanyName(), rr.getCargoOwnerInfoVo().getMobile());
                }
            } catch (Exception e) {
            }
            return;
        }
        // Declining needs no certification check; confirming sends state -1 with an empty tip.
        if (caozuo1 == v) {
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
                            doIt(-1, "");
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
        }
        if (caozuo2 == v) {
            // Accepting is blocked until verify passes, and verify has already shown the reason,
            // so nothing more is done here.
            if (!verify()) return;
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
                            // State 1 is the accept request, and its tip becomes the title of the
                            // success dialog in doIt.
                            doIt(1, "接单成功");
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
        }
    }

    /**
     * Checks the driver status before the vehicle status, so only the first failing check is
     * reported. Driver status 0, 2 or 3 blocks, and vehicle status 0, 2, 3 or 4 blocks; any other
     * value passes, e.g. driver 1 with vehicle 2 shows the review toast and returns false.
     */
    private boolean verify() {//检查认证状态
        // A user with no driver info cannot accept, and no certification screen is opened for this
        // case.
        if (AppApplication.info.getDriverInfoVo() == null) {
            toast("请先进行用户资料认证");
            return false;
        }
        int driverStatus = AppApplication.info.getDriverInfoVo().getDriverUserStatus();//司机
        int vehicleStatus = AppApplication.info.getDriverInfoVo().getRegistStatus();//车辆
        // Codes 0 and 3 also open SiJiRenZheng1Activity, while code 2 only shows a toast.
        if (driverStatus == 0) {
            toast("请先进行司机认证");
            startActivity(SiJiRenZheng1Activity.class);
            return false;
        }
        if (driverStatus == 2) {
            toast("认证资料正在审核，请耐心等待");
            return false;
        }
        if (driverStatus == 3) {
            toast("您的司机认证已过期，请更新最新证件信息");
            startActivity(SiJiRenZheng1Activity.class);
            return false;
        }

        // Vehicle codes 0, 3 and 4 open CheLiangRenZhengActivity, while code 2 only shows a toast.
        if (vehicleStatus == 0) {
            toast("请先进行车辆认证");
            startActivity(CheLiangRenZhengActivity.class);
            return false;
        }
        if (vehicleStatus == 2) {
            toast(" 认证资料正在审核，请耐心等待");
            return false;
        }
        if (vehicleStatus == 3) {
            toast("您的车辆证件已过期，请更新最新证件信息");
            startActivity(CheLiangRenZhengActivity.class);
            return false;
        }
        if (vehicleStatus == 4) {
            toast("您的车辆证件已注销，请更新车辆信息");
            startActivity(CheLiangRenZhengActivity.class);
            return false;
        }
        return true;
    }

    /**
     * Posts the order id from rr with the requested state; state -1 declines and 1 accepts. The
     * tip is shown only after success.
     */
    private void doIt(int state, String tip) {
        // A null or empty token is sent as the literal text "null"; the order id is turned into a
        // string by concatenation.
        EasyHttp.post(this).api(new ChangeDingDanZhuangTaiApi()
                .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                .setuserId(AppApplication.info.getId())
                .setorderId(rr.getId() + "")
                .setstate(state)
        ).request(new HttpCallback<ResultClassBean>(this) {
            @Override
            public void onSucceed(ResultClassBean result) {
                // When the token handler returns true, the callback stops and neither success nor
                // error handling runs.
                if (OnTokenInvalid.doIt(DaiJieDan1Activity.this, result)) return;
                // Only code 200 counts as success; both success paths set result code 6 before
                // finishing.
                if (result.getCode() == 200) {
                    // A decline waits 1000 ms, then toasts the tip and finishes without a dialog.
                    if (state == -1) {
                        postDelayed(() -> {
                            toast(tip);
                            setResult(6);
                            finish();
                        }, 1000);
                    } else {
                        // An accept shows a dialog that cannot be cancelled, and the screen
                        // finishes only when its confirm is pressed.
                        new MessageDialog.Builder(DaiJieDan1Activity.this)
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
                    // A failure without a message gives no feedback at all.
                    if (result.getMessage() != null) {
                        toast(result.getMessage());
                    }
                }
            }
        });
    }


    /**
     * Shows the name and number in a dialog and dials only on confirm; any exception while
     * building the dialog is swallowed, so nothing appears.
     */
    private void phone(String name, String phone) {
        try {
            new MessageDialog.Builder(this)
                    .setTitle(name)
                    .setMessage(phone)
                    .setConfirm("拨打")
                    .setCancel("取消")
                    .setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.blue))
                    .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.blue))
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // Passes the same number shown in the dialog message to
                            // ToolUtils.callPhone, with this activity as context.
                            ToolUtils.callPhone(phone, DaiJieDan1Activity.this);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            // The cancel path closes the dialog itself.
                            dialog.dismiss();
                        }
                    })
                    .show();
        } catch (Exception e) {
        }
    }

}
