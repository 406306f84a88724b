package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.UploadCheLiangRenZhengApi2;
import com.braravel.huoyun.sj.http.request.UploadCheLiangRenZhengApiSiJi2;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.adapter.CXCCListAdapter;
import com.braravel.huoyun.sj.ui.adapter.DialogDanLieClassAdapter;
import java.util.ArrayList;
import java.util.List;

public final class CheLiangRenZhengActivity extends AppActivity
        implements BaseAdapter.OnItemClickListener, BaseAdapter.OnChildClickListener {

    private AppCompatImageView clrz_img_xszzy;            //行驶证正页
    AppCompatImageView clrz_img_xszfy;            //行驶证副页
    private AppCompatImageView clrz_img_xszfybm;      //行驶证副页背面
    private AppCompatImageView clrz_img_clyyz;            //车辆营运证
    private ClearEditText clrz_cet_clsyr;         //车辆所有人
    private AppCompatTextView clrz_cet_cpys;         //车牌颜色
    AppCompatTextView clrz_cet_cllx;         //车辆类型
    private AppCompatTextView clrz_cet_zcrq;         //注册日期
    private ClearEditText clrz_cet_hdzzl;         //核定载质量
    private ClearEditText clrz_cet_zzl;           //总质量
    private ClearEditText clrz_cet_cphm;          //车牌号码
    private ClearEditText cet_useCharacter;       //使用性质
    private ClearEditText cet_clsbdm;             //车辆识别代码
    private ClearEditText cet_trailerFileNo;      //档案编号
    private ClearEditText cet_insuranceCompany;   //承保公司
    AppCompatTextView tv_roadPermitNoDate;
    private ClearEditText cet_issuingAuthority;   //发证机关
    private AppCompatTextView clrz_cet_fzrq;         //发证日期
    private AppCompatTextView clrz_cet_xszyxq;       //行驶证有效期
    private AppCompatTextView clrz_cet_yszyxq;       //运输证有效期
    private AppCompatImageView clrz_gczy_img;          //挂车正页
    AppCompatImageView clrz_gcfy_img;          //挂车副页
    private AppCompatImageView clrz_gcfybm_img;        //挂车副页背面
    private AppCompatImageView clrz_gcchao_img;        //挂车超牌照

    ClearEditText cet_trailerNumG;             //挂车牌号
    private AppCompatTextView clrz_cet_cpys_gc;          //挂车牌照颜色
    AppCompatTextView clrz_cet_cllx_gc;          //挂车车辆类型
    ClearEditText clrz_cet_clsyr_gc;           //挂车所有人
    ClearEditText cet_useCharacter_gc;         //挂车使用性质
    ClearEditText cet_clsbdm_gc;               //挂车车辆识别代码
    ClearEditText cet_issuingAuthority_gc;     //挂车发证机关
    AppCompatTextView clrz_cet_zcrq_gc;          //挂车注册日期
    AppCompatTextView clrz_cet_fzrq_gc;          //挂车发证日期
    AppCompatTextView tv_trailerInspectionRecord_gc;  //挂车检验记录
    AppCompatTextView clrz_cet_nylx_gc;                //挂车能源类型
    ClearEditText cet_trailerApprovedLoad_gc;  //挂车核定载质量
    ClearEditText cet_trailerGrossMass_gc;     //挂车总质量
    ClearEditText cet_trailerFileNo_gc;        //挂车档案编号
    private AppCompatTextView tv_trailerValidityPeriodDate_gc; //挂车证书有效期
    SubmitButton ok_commit;
    private ClearEditText cet_trailerWorkFileNo_gc;   //挂车工作证档案编号
    private AppCompatImageView clrz_gcysz_img;            //挂车运输证
    private AppCompatTextView clrz_cet_nylx;              //能源类型
    private AppCompatTextView clrz_cet_cxcc;              //车型尺寸
    private ClearEditText clrz_overallDimension;   //外廓尺寸
    ClearEditText clrz_overallDimension_gc;       //挂车外廓尺寸
    private ClearEditText clrz_cet_dlyszh;        //道路运输证号
    private ClearEditText cet_insuranceRemarks;   //保险备注
    /**
     * The adapters are filled by getData from the lists below; each adapter gets its own list.
     */
    private DialogDanLieClassAdapter ddlAdapter1;        //车辆类型
    private DialogDanLieClassAdapter ddlAdapter2;        //车牌颜色
    private DialogDanLieClassAdapter ddlAdapter3;        //能源类型

    private DialogDanLieClassAdapter ddlAdapter4;        //自有 / 外协

    CXCCListAdapter cxAdapter;                    //车型
    CXCCListAdapter ccAdapter;                    //车长

    private AppCompatTextView tv_width;
    private AppCompatTextView tv_length;
    private AppCompatTextView tv_height;
    private AppCompatTextView tv_width_gc;
    private AppCompatTextView tv_length_gc;
    private AppCompatTextView tv_height_gc;
    private AppCompatButton sub_zc_xszzy;         //行驶证正页添加
    private AppCompatButton sub_zc_xszfy;         //行驶证副页添加
    private AppCompatButton sub_zc_xsznsy;        //行驶证年审页添加
    private AppCompatButton sub_zc_xszysz;        //行驶证运输证页添加
    private AppCompatButton sub_gc_xszfy;         //挂车行驶证副页添加
    private AppCompatButton sub_gc_xszzy;         //挂车行驶证正页添加
    private AppCompatButton sub_gc_chao;          //挂车超牌照添加
    private AppCompatButton sub_gc_xszysz;        //挂车行驶证运输证页
    private AppCompatButton sub_gc_xsznsy;        //挂车行驶证年审页

    private AppCompatCheckBox checkbox_chaopai;   //挂车超牌照

    List<ResultListBean.Result> dataCheXing = new ArrayList<>();
    List<ResultListBean.Result> dataCheChang = new ArrayList<>();
    List<ResultListBean.Result> ddlData1 = new ArrayList<>();
    List<ResultListBean.Result> ddlData2 = new ArrayList<>();
    List<ResultListBean.Result> ddlData3 = new ArrayList<>();
    List<ResultListBean.Result> ddlData4 = new ArrayList<>();
    /**
     * Holds the record being shown. Its id decides between create and edit in submitInfo, and its
     * picture file ids and some text values go into the request as they are.
     */
    private ResultClassBean.Result result = new ResultClassBean.Result();
    /**
     * These fields start as empty strings, so a value never set is sent as "" rather than null.
     */
    public String colorType = "";
    public String oilType = "";
    public String vehicleNum = "";
    public String vehicleType = "";
    public String vehicleLength = "";
    public String vehicleCodeType = "";
    public String engineNum = "";
    public String vin = "";
    public String registerDate = "";
    public String issueDate = "";
    public String inspectionRecord = "";
    public String approvedCapacity = "";
    public String fileNo = "";
    public String approvedLoad = "";
    public String grossMass = "";
    public String tractionMass = "";
    public String unladenMass = "";
    public String overallDimension = "";
    public String relationType = "";
    public String workFileNo = "";
    public String roadPermitNoDate = "";

    /**
     * Puts the whole form into read-only mode. It hides every add button for both the main vehicle
     * and the trailer, makes images, pickers and the over-plate checkbox unclickable, and locks
     * every text field through noClick.
     */
    private void authentication() {
        //正车
        sub_zc_xszzy.setVisibility(View.GONE);
        sub_zc_xszfy.setVisibility(View.GONE);
        sub_zc_xsznsy.setVisibility(View.GONE);
        sub_zc_xszysz.setVisibility(View.GONE);
        //挂车
        sub_gc_xszzy.setVisibility(View.GONE);
        sub_gc_xszfy.setVisibility(View.GONE);
        sub_gc_xsznsy.setVisibility(View.GONE);
        sub_gc_xszysz.setVisibility(View.GONE);
        sub_gc_chao.setVisibility(View.GONE);
        //----------------------------------------------------
        checkbox_chaopai.setClickable(false);
        clrz_img_xszzy.setClickable(false);
        clrz_img_xszfy.setClickable(false);
        clrz_img_xszfybm.setClickable(false);
        clrz_img_clyyz.setClickable(false);

        noClick(clrz_cet_cphm);     //车牌号码
        clrz_cet_cpys.setClickable(false);      //车牌颜色
        clrz_cet_cllx.setClickable(false);      //车辆类型

        noClick(clrz_cet_clsyr);    //车辆所有人
        noClick(cet_useCharacter);  //使用性质
        noClick(cet_clsbdm);        //车辆识别代码
        noClick(cet_issuingAuthority);      //发证机关

        clrz_cet_zcrq.setClickable(false);  //注册日期
        clrz_cet_fzrq.setClickable(false);  //发证日期
        clrz_cet_xszyxq.setClickable(false);    //行驶证有效期
        clrz_cet_nylx.setClickable(false);      //能源类型

        noClick(clrz_cet_hdzzl);    //核定质量
        noClick(clrz_cet_zzl);     //总质量
        noClick(cet_trailerFileNo);   //档案编号
        tv_length.setClickable(false);  //车辆外廓尺寸 长
        tv_width.setClickable(false);   //车辆外廓尺寸 width
        tv_height.setClickable(false);  //车辆外廓尺寸 height
        noClick(clrz_overallDimension);    //整车尺寸
        clrz_cet_cxcc.setClickable(false);      //车辆尺寸(车型尺寸)
        noClick(clrz_cet_dlyszh);   //道路运输证号
        clrz_cet_yszyxq.setClickable(false);    //运输证有效期
        noClick(cet_insuranceCompany); //承保公司
        tv_roadPermitNoDate.setClickable(false);
        noClick(cet_insuranceRemarks);    //保险备注
        //----------------------------------------------------
        clrz_gcchao_img.setClickable(false);
        clrz_gczy_img.setClickable(false);
        clrz_gcfy_img.setClickable(false);
        clrz_gcfybm_img.setClickable(false);
        clrz_gcysz_img.setClickable(false);

        noClick(cet_trailerNumG);                 //挂车牌号
        clrz_cet_cpys_gc.setClickable(false);     //挂车牌照颜色
        clrz_cet_cllx_gc.setClickable(false);     //挂车车辆类型
        noClick(clrz_cet_clsyr_gc);               //挂车所有人
        noClick(cet_useCharacter_gc);             //挂车使用性质
        noClick(cet_clsbdm_gc);                   //挂车车辆识别代码
        noClick(cet_issuingAuthority_gc);         //挂车发证机关
        clrz_cet_zcrq_gc.setClickable(false);     //挂车注册日期
        clrz_cet_fzrq_gc.setClickable(false);     //挂车发证日期
        tv_trailerInspectionRecord_gc.setClickable(false);//挂车检验记录
        clrz_cet_nylx_gc.setClickable(false);     //挂车能源类型
        noClick(cet_trailerApprovedLoad_gc);      //挂车核定载质量
        noClick(cet_trailerGrossMass_gc);         //挂车总质量
        noClick(cet_trailerFileNo_gc);            //挂车档案编号
        tv_length_gc.setClickable(false);         //挂车长
        tv_width_gc.setClickable(false);          //挂车宽
        tv_height_gc.setClickable(false);          //挂车高
        noClick(clrz_overallDimension_gc);        //挂车外廓尺寸
        noClick(cet_trailerWorkFileNo_gc);        //挂车工作证档案编号
        tv_trailerValidityPeriodDate_gc.setClickable(false); //挂车证书有效期
    }

    /**
     * Clearing focus and disabling are both needed: a field that is only non-focusable can still
     * take some touches, and one that is only disabled can still hold focus. The text color is set
     * again so values stay readable instead of showing the dimmed disabled color.
     */
    private void noClick(ClearEditText cet) {
        cet.setFocusable(false);
        cet.setEnabled(false);
        cet.setTextColor(getResources().getColor(R.color.black80));
    }

    public void setColorText(AppCompatTextView tv, int color) {
        // Only the first character is recolored, so the text must hold at least one character; on
        // empty text the span range 0..1 is out of bounds.
        SpannableString ss = new SpannableString(tv.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        ss.setSpan(colorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ss);
    }

    private void getData() {
        if (BaseData.chexing_data == null || BaseData.chechang_data == null || BaseData.cpys_data == null || BaseData.clnylx_data == null) {
            //再次请求基础数据
            ToolUtils.jichushuju(CheLiangRenZhengActivity.this);
        }
        // This check reads cllx_data's size, while the null check above does not include
        // cllx_data.
        if (BaseData.chexing_data.size() == 0 || BaseData.chechang_data.size() == 0 || BaseData.cllx_data.size() == 0 || BaseData.cpys_data.size() == 0 || BaseData.clnylx_data.size() == 0) {
            //再次请求基础数据
            ToolUtils.jichushuju(CheLiangRenZhengActivity.this);
        }
        // 车型
        dataCheXing.addAll(BaseData.chexing_data);
        cxAdapter.setData(dataCheXing);

        // 车长
        dataCheChang.addAll(BaseData.chechang_data);
        ccAdapter.setData(dataCheChang);

        // 车辆类型
        ddlData1.addAll(BaseData.cllx_data);
        ddlAdapter1.setData(ddlData1);

        // 车牌颜色
        ddlData2.addAll(BaseData.cpys_data);
        ddlAdapter2.setData(ddlData2);

        // 能源类型
        ddlData3.addAll(BaseData.clnylx_data);
        ddlAdapter3.setData(ddlData3);

        // 自有 / 外协
        ResultListBean.Result result1 = new ResultListBean.Result();
        result1.setDescription("自有");
        result1.setDictId(1);
        ResultListBean.Result result2 = new ResultListBean.Result();
        result2.setDescription("外协");
        result2.setDictId(2);
        ddlData4.add(result1);
        ddlData4.add(result2);
        ddlAdapter4.setData(ddlData4);
    }

    /**
     * The button shows its error state for 1000 ms and then goes back to normal so the user can
     * submit again.
     */
    private void showError() {
        ok_commit.showError();
        postDelayed(() -> {
            ok_commit.reset();
        }, 1000);
    }

    //提交数据
    final void submitInfo() {
        try {
            //新增
            if (result.getId() == null) {
                //判断 roadPermitNoDate 是否为空
                if (roadPermitNoDate != null && !"".equals(roadPermitNoDate)) {
                    //新增:roadPermitNoDate 不为空
                    iRoadPermitNoDate();
                } else {
                    //新增:roadPermitNoDate 为空
                    iRoadPermitNoDateNull();
                }
            } else {
                //编辑
                if (roadPermitNoDate != null && !"".equals(roadPermitNoDate)) {
                    //编辑:roadPermitNoDate 不为空
                    eRoadPermitNoDate();
                } else {
                    //编辑:roadPermitNoDate 为空
                    eRoadPermitNoDateNull();
                }
            }
        } catch (Exception e) {
            // Anything thrown while building or sending the request lands here and puts the button
            // into its error state, so a failed submit does not leave it spinning.
            e.printStackTrace();
            showError();
        }
    }

    //新增:roadPermitNoDate 不为空
    private void iRoadPermitNoDate() {
        IRequestApi njson1;
        // User type 1 goes to UploadCheLiangRenZhengApiSiJi2; every other type goes to
        // UploadCheLiangRenZhengApi2. Both chains set the same fields, so a field added or removed
        // in one must be changed in the other.
        if (AppApplication.info.getUserType() == 1) {
            njson1 = new UploadCheLiangRenZhengApiSiJi2()
                    .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                    .setUserId(AppApplication.info.getId())
                    .setvehicleNum(vehicleNum)
                    .setvehicleType(vehicleType)
                    .setvehicleLength(vehicleLength)
                    .setvehicleCodeType(vehicleCodeType)
                    .setcolorType(colorType)
                    .setoilType(oilType)
                    .setvin(vin)
                    .setengineNum(engineNum)
                    .setregisterDate(registerDate)
                    .setissueDate(issueDate)
                    .setinspectionRecord(inspectionRecord)
                    .setapprovedCapacity(approvedCapacity)
                    .setfileNo(fileNo)
                    .setapprovedLoad(approvedLoad)
                    .setgrossMass(grossMass)
                    .settractionMass(tractionMass)
                    .setunladenMass(unladenMass)
                    .setoverallDimension(overallDimension)
                    .setrelationType(relationType)
                    .setworkFileNo(workFileNo)
                    .setvalidityPeriodDate(validityPeriodDate)
                    .setvehicleOwner(vehicleOwner)
                    .setsocialCreditOrCardNo(socialCreditOrCardNo)
                    .setvehicleOwnerPhoneNo(vehicleOwnerPhoneNo)
                    .setroadPermitNo(roadPermitNo)
                    .setroadPermitNoDate(roadPermitNoDate)
                    .setcarWide(carWidth)
                    .setcarHigh(carHeight)
                    .setuseCharacter(result.getUseCharacter())
                    .setaddress(result.getAddress())
                    .setmodel(result.getModel())
                    .setvehicleLicenseFontPicFileID(result.getVehicleLicenseFontPicFileID())
                    .setvehicleLicenseBackPicFileID(result.getVehicleLicenseBackPicFileID())
                    .setxszFyBmPicFileID(result.getXszFyBmPicFileID())
                    .setvehicleWorkLicenseFileID(result.getVehicleWorkLicenseFileID())
                    .setbusLicenseOrCardPicFileID(result.getBusLicenseOrCardPicFileID())
                    .setroadOperPermitPicFileID(result.getRoadOperPermitPicFileID())
                    .setissuingAuthority(issuingAuthority)
                    .setinsuranceRemarks(insuranceRemarks);
        } else {
            njson1 = new UploadCheLiangRenZhengApi2()
                    .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                    .setUserId(AppApplication.info.getId())
                    .setvehicleNum(vehicleNum)
                    .setvehicleType(vehicleType)
                    .setvehicleLength(vehicleLength)
                    .setvehicleCodeType(vehicleCodeType)
                    .setcolorType(colorType)
                    .setoilType(oilType)
                    .setvin(vin)
                    .setengineNum(engineNum)
                    .setregisterDate(registerDate)
                    .setissueDate(issueDate)
                    .setinspectionRecord(inspectionRecord)
                    .setapprovedCapacity(approvedCapacity)
                    .setfileNo(fileNo)
                    .setapprovedLoad(approvedLoad)
                    .setgrossMass(grossMass)
                    .settractionMass(tractionMass)
                    .setunladenMass(unladenMass)
                    .setoverallDimension(overallDimension)
                    .setrelationType(relationType)
                    .setworkFileNo(workFileNo)
                    .setvalidityPeriodDate(validityPeriodDate)
                    .setvehicleOwner(vehicleOwner)
                    .setsocialCreditOrCardNo(socialCreditOrCardNo)
                    .setvehicleOwnerPhoneNo(vehicleOwnerPhoneNo)
                    .setroadPermitNo(roadPermitNo)
                    .setroadPermitNoDate(roadPermitNoDate)
                    .setcarWide(carWidth)
                    .setcarHigh(carHeight)
                    .setuseCharacter(result.getUseCharacter())
                    .setaddress(result.getAddress())
                    .setmodel(result.getModel())
                    .setvehicleLicenseFontPicFileID(result.getVehicleLicenseFontPicFileID())
                    .setvehicleLicenseBackPicFileID(result.getVehicleLicenseBackPicFileID())
                    .setxszFyBmPicFileID(result.getXszFyBmPicFileID())
                    .setvehicleWorkLicenseFileID(result.getVehicleWorkLicenseFileID())
                    .setbusLicenseOrCardPicFileID(result.getBusLicenseOrCardPicFileID())
                    .setroadOperPermitPicFileID(result.getRoadOperPermitPicFileID())
                    .setissuingAuthority(issuingAuthority)
                    .setinsuranceRemarks(insuranceRemarks);
        }
        EasyHttp.post(CheLiangRenZhengActivity.this).api(njson1).request(new HttpCallback<ResultClassBean>(CheLiangRenZhengActivity.this) {
            @Override
            public void onSucceed(ResultClassBean bean) {
                // When this returns true the response has been handled there, and nothing below
                // runs.
                if (OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, bean)) return;
                // Only code 200 counts as success; any other code shows the server message, or a
                // generic text when there is none, and resets the button.
                if (bean.getCode() == 200) {
                    toast("提交成功");
                    ok_commit.showSucceed();
                    // The 1000 ms wait lets the button show its success state before the next
                    // screen opens.
                    postDelayed(() -> {
                        Intent intent = new Intent(CheLiangRenZhengActivity.this, CommonTiJiaoHouActivity.class);
                        CheLiangRenZhengActivity.this.startActivityForResult(intent, (resultCode1, resultData1) -> {
                            // Only result code 666 from the follow-up screen is passed back up and
                            // closes this one. Any other code leaves the user on this form.
                            if (resultCode1 == 666) {
                                setResult(666);
                                finish();
                            }
                        });
                    }, 1000);
                } else {
                    if (bean.getMessage() != null) {
                        toast(bean.getMessage());
                    } else {
                        toast("其他问题");
                    }
                    showError();
                }
            }

            @Override
            public void onFail(Exception e) {
                toast("信息保存失败，请重新操作！");
                showError();
            }
        });
    }

    /**
     * This field is static, so it is shared by every instance of this screen and keeps its value
     * after the screen closes. A new screen sees whatever the last one left here.
     */
    public static String issuingAuthority;

}
