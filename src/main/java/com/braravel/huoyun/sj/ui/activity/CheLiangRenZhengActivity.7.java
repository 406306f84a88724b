package com.braravel.huoyun.sj.ui.activity;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.CarDetailsApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.http.response.UrlTool;
import com.braravel.huoyun.sj.http.response.VehicleLicense;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.other.BaseData;

/**
 * Screen that loads one vehicle's certification data by ID, fills the form and keeps the values to
 * submit in result.
 */
public final class CheLiangRenZhengActivity extends AppActivity implements BaseAdapter.OnChildClickListener, BaseAdapter.OnItemClickListener {

    //保存车辆认证信息请求参数对象类
    private ResultClassBean.Result result = new ResultClassBean.Result();
    private int id;
    private ClearEditText clrz_cet_cphm;
    AppCompatTextView clrz_cet_cllx;
    private ClearEditText clrz_cet_clsyr;
    private ClearEditText clrz_cet_dlyszh;
    private LinearLayout ll_dlysz;
    private AppCompatTextView clrz_cet_zcrq;
    private AppCompatTextView clrz_cet_fzrq;
    private AppCompatTextView clrz_cet_xszyxq;
    private ClearEditText clrz_cet_hdzzl;
    private ClearEditText clrz_cet_zzl;
    private LinearLayout ll_gc;
    private ClearEditText clrz_overallDimension;
    private AppCompatTextView clrz_cet_yszyxq;
    private AppCompatTextView tv_width;
    private AppCompatTextView tv_height;
    private AppCompatTextView clrz_cet_cpys;
    private AppCompatTextView clrz_cet_nylx;
    AppCompatImageView clrz_img_xszfy;
    private AppCompatImageView clrz_img_xszfybm;
    private AppCompatImageView clrz_img_xszzy;
    private AppCompatImageView clrz_img_clyyz;
    private ClearEditText cet_useCharacter;
    public static String issuingAuthority;
    private ClearEditText cet_issuingAuthority;
    private ClearEditText cet_trailerFileNo;
    private ClearEditText cet_clsbdm;

    private ClearEditText cet_insuranceCompany;
    SubmitButton ok_commit;
    /**
     * File IDs are longs and are turned into strings by concatenation for both result and the file
     * URL.
     */
    public long vehicleLicenseFontPicFileID;
    public long vehicleLicenseBackPicFileID;
    public long xszFyBmPicFileID;
    public long vehicleWorkLicenseFileID;
    private Switch to;
    private ClearEditText cet_insuranceRemarks;
    private View vw_gc;
    /**
     * Starts empty, so neither dus check matches until it is set to "1", "2" or "4".
     */
    private String dus = "";

    //车牌号码
    String zczyNumB = "";

    //车辆信息
    public String colorType = "";
    public String oilType = "";
    public String vehicleNum = "";
    public String vehicleType = "";
    public String vehicleLength = "";
    public String vehicleCodeType = "";
    public String vin = "";
    public String registerDate = "";
    public String issueDate = "";
    public String inspectionRecord = "";
    public String fileNo = "";
    public String approvedLoad = "";
    public String grossMass = "";
    public String tractionMass = "";
    public String unladenMass = "";
    public String overallDimension = "";
    public String workFileNo = "";
    public String validityPeriodDate = "";
    public String vehicleOwner = "";
    public String roadPermitNo = "";
    public String roadPermitNoDate = "";
    public String useCharacter = "";
    public String insuranceRemarks = "";
    public String carWidth = "";
    public String carHeight = "";
    private BDTools bdtWidth;
    private BDTools bdtHeight;
    private LinearLayout ll_dlyszh;
    AppCompatTextView tv_roadPermitNoDate;


    private void getCarData() {
        try {
            // A missing "id" extra gives 0, which is also sent as the vehicle ID and stored in
            // result as "0".
            id = getIntent().getIntExtra("id", 0);
            result.setId(id+"");

            // The request runs asynchronously, so everything below this call in getCarData runs
            // before onSucceed or onFail. The dus check at the end therefore runs once now and
            // again after the form is filled.
            EasyHttp.post(this)
                    .api(new CarDetailsApi()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setvehicleId(id)
                    )
                    .request(new HttpCallback<VehicleLicense>(this) {

                        @Override
                        public void onSucceed(VehicleLicense data) {
                            // The token-invalid check runs before the result code is read. When it
                            // returns true, nothing else is filled in.
                            if (OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, data)) {
                                return;
                            }
                            // Any code other than 200 shows the server message and leaves the form
                            // and result unchanged.
                            if (data.getCode() != 200) {
                                toast(data.getMessage());
                                return;
                            }

                            // Several steps set the button text, and the last one to run wins.
                            // This sets "提交" or "修改", a non-traction type overrides it with "提交",
                            // and vehiclestatus "2" or dus "1"/"2"/"4" override it with "返回".
                            if(data.getResult().getTrailerVehicle() != null){
                                ok_commit.setText("提交");
                            }else {
                                ok_commit.setText("修改");
                            }

                            // Each image sits in its own try, so a missing license object or a
                            // failed load skips only that picture. The file ID is stored in result
                            // before Glide runs, so it is kept even if the load fails.
                            try {
                                vehicleLicenseFontPicFileID = data.getResult().getVehicleLicense().getVehicleLicenseFontPicFileID();
                                result.setVehicleLicenseFontPicFileID(vehicleLicenseFontPicFileID +"");
                                // The 5dp corner radius is converted to pixels and truncated. For
                                // example, at density 2.75 it becomes 13.75, which is cast to 13
                                // px.
                                GlideApp.with(CheLiangRenZhengActivity.this)
                                        .load(UrlTool.getFileUrl(vehicleLicenseFontPicFileID + "", AppApplication.token))
                                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                                                getResources().getDisplayMetrics())))
                                        .into(clrz_img_xszzy);
                            } catch (Exception e) {

                            }


                            try {
                                vehicleLicenseBackPicFileID = data.getResult().getVehicleLicense().getVehicleLicenseBackPicFileID();
                                result.setVehicleLicenseBackPicFileID(vehicleLicenseBackPicFileID +"");
                                GlideApp.with(CheLiangRenZhengActivity.this)
                                        .load(UrlTool.getFileUrl(vehicleLicenseBackPicFileID + "",AppApplication.token))
                                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                                                getResources().getDisplayMetrics())))
                                        .into(clrz_img_xszfy);
                            } catch (Exception e) {

                            }


                            try {
                                xszFyBmPicFileID = data.getResult().getVehicleLicense().getXszFyBmPicFileID();
                                result.setXszFyBmPicFileID(xszFyBmPicFileID +"");
                                // Only this image has an error placeholder. The other three stay
                                // empty when their load fails.
                                GlideApp.with(CheLiangRenZhengActivity.this)
                                        .load(UrlTool.getFileUrl(xszFyBmPicFileID + "",AppApplication.token))
                                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                                                getResources().getDisplayMetrics())))
                                        .error(R.mipmap.danju)
                                        .into(clrz_img_xszfybm);
                            } catch (Exception e) {

                            }


                            try {
                                vehicleWorkLicenseFileID = data.getResult().getVehicleLicense().getVehicleWorkLicenseFileID();
                                result.setVehicleWorkLicenseFileID(vehicleWorkLicenseFileID +"");
                                GlideApp.with(CheLiangRenZhengActivity.this)
                                        .load(UrlTool.getFileUrl(vehicleWorkLicenseFileID + "",AppApplication.token))
                                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                                                getResources().getDisplayMetrics())))
                                        .into(clrz_img_clyyz);
                            } catch (Exception e) {

                            }


                            //车牌颜色
                            colorType = data.getResult().getVehicleLicense().getColorType();
                            // The code is matched against the lookup's value to show its
                            // description. There is no break, so on duplicate values the last
                            // match wins. With no match, the text view keeps whatever it showed
                            // before. colorType is dereferenced, so it must be non-null here.
                            for (ResultListBean.Result result22 : BaseData.cpys_data) {

                                if(colorType.equals(result22.getValue())){

                                    clrz_cet_cpys.setText(result22.getDescription());

                                    // Blue and green plates hide both road transport permit rows.
                                    // ll_dlysz stays INVISIBLE and still takes its space, while
                                    // ll_dlyszh is GONE and takes none. Any other matched color
                                    // shows both.
                                    if ("蓝色".equals(result22.getDescription()) || "绿色".equals(result22.getDescription())){
                                        ll_dlysz.setVisibility(View.INVISIBLE);
                                        ll_dlyszh.setVisibility(View.GONE);
                                    }else{
                                        ll_dlysz.setVisibility(View.VISIBLE);
                                        ll_dlyszh.setVisibility(View.VISIBLE);
                                    }

                                }
                            }

                            //能源类型
                            oilType = data.getResult().getVehicleLicense().getOilType();
                            for (ResultListBean.Result result21 : BaseData.clnylx_data) {

                                if(oilType.equals(result21.getValue())){

                                    clrz_cet_nylx.setText(result21.getDescription());
                                }
                            }

                            //车辆类型
                            vehicleCodeType = data.getResult().getVehicleLicense().getVehicleCodeType();
                            for (ResultListBean.Result result20 : BaseData.cllx_data) {

                                if(vehicleCodeType.equals(result20.getValue())){

                                    clrz_cet_cllx.setText(result20.getDescription());
                                    // "请选择" is the unselected placeholder text. A type whose
                                    // description contains "牵引" turns the trailer switch on, shows
                                    // the trailer section and hides vw_gc.
                                    if (!"请选择".equals(clrz_cet_cllx.getText().toString())){
                                        if (clrz_cet_cllx.getText().toString().contains("牵引")){
                                            to.setChecked(true);
                                            ll_gc.setVisibility(View.VISIBLE);
                                            vw_gc.setVisibility(View.GONE);
                                        }else {
                                            ok_commit.setText("提交");


                                        }
                                    }
                                }
                            }
                            //车辆类型
                            vehicleType = data.getResult().getVehicleLicense().getVehicleType();

                            //车辆长度
                            vehicleLength = data.getResult().getVehicleLicense().getVehicleLength();
                            for (ResultListBean.Result result19 : BaseData.chechang_data) {

                                if(vehicleLength.equals(result19.getValue())){
                                    result19.getDescription();
                                }
                            }
                            //车牌号码
                            vehicleNum = data.getResult().getVehicleLicense().getVehicleNum();
                            // Keeps the plate number as loaded, separate from whatever is later
                            // typed into clrz_cet_cphm.
                            zczyNumB = vehicleNum;
                            clrz_cet_cphm.setText(vehicleNum);
                            //车辆所有人
                            vehicleOwner = data.getResult().getVehicleLicense().getVehicleOwner();
                            clrz_cet_clsyr.setText(vehicleOwner);
                            //使用性质
                            useCharacter = data.getResult().getVehicleLicense().getUseCharacter();
                            // Use character is the only text field also copied into result here.
                            // The other text values stay in fields and views.
                            result.setUseCharacter(useCharacter);
                            cet_useCharacter.setText(useCharacter);
                            //车辆VIN号
                            vin = data.getResult().getVehicleLicense().getVin();
                            cet_clsbdm.setText(vin);
                            //发证机关
                            issuingAuthority = data.getResult().getVehicleLicense().getIssuingAuthority();
                            cet_issuingAuthority.setText(issuingAuthority);
                            //注册日期
                            registerDate = data.getResult().getVehicleLicense().getRegisterDate();
                            clrz_cet_zcrq.setText(registerDate);
                            //发证日期
                            issueDate = data.getResult().getVehicleLicense().getIssueDate();
                            clrz_cet_fzrq.setText(issueDate);
                            //行驶证有效期
                            inspectionRecord = data.getResult().getVehicleLicense().getInspectionRecord();
                            clrz_cet_xszyxq.setText(inspectionRecord);
                            //核定载重量
                            approvedLoad = data.getResult().getVehicleLicense().getApprovedLoad();
                            clrz_cet_hdzzl.setText(approvedLoad);
                            //总质量
                            grossMass = data.getResult().getVehicleLicense().getGrossMass();
                            clrz_cet_zzl.setText(grossMass);
                            //档案编号
                            fileNo = data.getResult().getVehicleLicense().getFileNo();
                            cet_trailerFileNo.setText(fileNo);

                            //外廓尺寸宽
                            carWidth = data.getResult().getVehicleLicense().getCarWide() == null ? "" : data.getResult().getVehicleLicense().getCarWide();
                            for (ResultListBean.Result result18 : bdtWidth.getDdlData()) {
                                if(carWidth.equals(result18.getValue())){
                                    tv_width.setText(result18.getDescription());
                                }
                            }
                            //外廓尺寸高
                            carHeight = data.getResult().getVehicleLicense().getCarHigh() != null ? data.getResult().getVehicleLicense().getCarHigh() : "";
                            for (ResultListBean.Result result18 : bdtHeight.getDdlData()) {
                                if(carHeight.equals(result18.getValue())){
                                    tv_height.setText(result18.getDescription());
                                }
                            }
                            //外廓尺寸
                            overallDimension = data.getResult().getVehicleLicense().getOverallDimension();
                            clrz_overallDimension.setText(overallDimension);

                            //道路运输证证号
                            workFileNo = data.getResult().getVehicleLicense().getWorkFileNo();
                            clrz_cet_dlyszh.setText(workFileNo);

                            //运输证有效期
                            validityPeriodDate = data.getResult().getVehicleLicense().getValidityPeriodDate();
                            clrz_cet_yszyxq.setText(validityPeriodDate);


                            //承运险保险公司
                            roadPermitNo = data.getResult().getVehicleLicense().getRoadPermitNo();
                            cet_insuranceCompany.setText(roadPermitNo);
                            //承运险保险到期日期
                            roadPermitNoDate = data.getResult().getVehicleLicense().getRoadPermitNoDate();
                            tv_roadPermitNoDate.setText(roadPermitNoDate);


                            //保险备注
                            insuranceRemarks = data.getResult().getVehicleLicense().getInsuranceRemarks();
                            cet_insuranceRemarks.setText(insuranceRemarks);


                            // These values are stored in fields only and are not shown in any
                            // view.
                            vehicleLength = data.getResult().getVehicleLicense().getVehicleLength();

                            tractionMass = data.getResult().getVehicleLicense().getTractionMass();

                            unladenMass = data.getResult().getVehicleLicense().getUnladenMass();

                            // getStringExtra may return null, and "2".equals handles that without
                            // throwing. For this status the trailer switch stops taking clicks.
                            if ("2".equals(getIntent().getStringExtra("vehiclestatus"))){
                                ok_commit.setText("返回");
                                //设置挂车为不可选上
                                to.setClickable(false);
                            }

                            // Runs after all fields are filled, so authentication() sees the
                            // loaded values. It repeats the call made right after the request was
                            // dispatched.
                            if(dus.equals("1") || dus.equals("2") || dus.equals("4")){
                                authentication();
                                ok_commit.setText("返回");
                            }
                        }

                        private void noClick(ClearEditText cet_useCharacter) {
                            cet_useCharacter.setFocusable(false);
                            cet_useCharacter.setEnabled(false);
                            cet_useCharacter.setTextColor(getResources().getColor(R.color.black80));
                        }

                        @Override
                        public void onFail(Exception e) {
                            // Network or parse failures show a toast and the error state. The form
                            // keeps its initial contents.
                            toast("信息获取失败，请检查网络连接！");
                            showError();

                        }
                    });

            if(dus.equals("1") || dus.equals("2") || dus.equals("4")){
                authentication();
                ok_commit.setText("返回");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
