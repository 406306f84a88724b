package com.braravel.huoyun.sj.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.widget.view.ClearEditText;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.StringUtil;
import com.braravel.huoyun.sj.ui.dialog.DateDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class CheLiangRenZhengActivity extends AppActivity implements BaseAdapter.OnChildClickListener, BaseAdapter.OnItemClickListener {

    private int ddl_index4 = 0;
    List<ResultListBean.Result> ddlData4 = new ArrayList<>();
    private ResultClassBean.Result result = new ResultClassBean.Result();


    private ClearEditText cet_trailerFileNo,cet_insuranceCompany,cet_insuranceRemarks,cet_issuingAuthority;

    private AppCompatCheckBox checkbox_chaopai;
    private BDTools bdtG, bdtGWidth, bdtGHeight;
    private String filePath = "";
    private String trailerNumG = "";
    private String trailerFileNo = "";
    private String trailerInspectionRecord = "";
    private String trailerWorkFileNo = "";
    private String trailercarLong = "";
    private String trailercarWide = "";
    private String trailercarHigh = "";
    private String trailerGrossMass = "";
    private String trailerUseCharacter = "";
    private String trailerOverallDimension = "";
    private String cpysG;
    ClearEditText cet_useCharacter_gc;
    ClearEditText cet_trailerGrossMass_gc;
    ClearEditText cet_trailerApprovedLoad_gc;
    private ClearEditText cet_trailerWorkFileNo_gc;
    ClearEditText cet_issuingAuthority_gc;
    AppCompatTextView clrz_cet_nylx_gc;
    private AppCompatTextView clrz_cet_cpys_gc;
    ClearEditText clrz_overallDimension_gc;
    AppCompatTextView tv_trailerInspectionRecord_gc;
    ClearEditText cet_trailerFileNo_gc;
    ClearEditText cet_trailerNumG;


    private ClearEditText clrz_cet_clsyr;
    private ClearEditText clrz_cet_syrzj;
    private ClearEditText clrz_cet_syrsjh;
    private ClearEditText clrz_cet_dlyszh;
    private ClearEditText clrz_cet_hdzzl;
    private ClearEditText clrz_cet_zzl;

    private ClearEditText clrz_overallDimension;

    private ClearEditText clrz_cet_fdjh;
    private ClearEditText clrz_cet_hdzrs;


    private AppCompatTextView clrz_cet_fzrq;
    private AppCompatTextView clrz_cet_xszyxq;
    private AppCompatTextView clrz_cet_yszyxq;
    private AppCompatTextView clrz_cet_zcrq;

    private ClearEditText clrz_cet_clsbdm;
    private ClearEditText clrz_cet_cphm;
    AppCompatTextView clrz_cet_cllx;
    private AppCompatTextView clrz_cet_nylx;
    private AppCompatTextView clrz_cet_cpys;

    private LinearLayout ll_dlysz,ll_dlyszh;
    public String colorType = "";
    public String cpys = "";
    public String nylx = "";
    public String oilType = "";
    public String vehicleNum = "";
    public String engineNum = "";
    public String vin = "";
    public String registerDate = "";
    public String issueDate = "";
    public String inspectionRecord = "";
    public String approvedCapacity = "";
    public String fileNo = "";
    public String approvedLoad = "";
    public String grossMass = "";
    public String overallDimension = "";
    public String relationType = "";
    public String workFileNo = "";
    public String validityPeriodDate = "";
    public String vehicleOwner = "";
    public String socialCreditOrCardNo = "";
    public String vehicleOwnerPhoneNo = "";
    public String roadPermitNo = "";
    public String insuranceRemarks = "";
    public static String issuingAuthority;

    long vehicleSuperCardFileID;
    public long vehicleLicenseFontPicFileID;//行驶证主页
    public long vehicleLicenseBackPicFileID;//行驶证副页
    public long vehicleWorkLicenseFileID;//道路运输证


    long trailerLicenseFontPicFileID;
    long trailerLicenseBackPicFileID;
    long trailerWorkLicenseFileID;
    String colorTypeG="";//挂车车牌颜色
    String oilTypeG="";//挂车能源类型
    String trailerApprovedLoad="";
    String trailerissuingAuthorityG="";



    /**
     * filePath is set before the camera starts so the photo is written to this file.
     */
    private void storeFileAndTakePhoto(File file) {
        this.filePath = file.getPath();
        cameraPhoto();
    }

    private void storeFileAndTakePhotoGC(File file) {
        this.filePath = file.getPath();
        cameraPhotoGC();
    }

    private void saveInfo() {
        nylx = clrz_cet_nylx.getText().toString();
        cpys = clrz_cet_cpys.getText().toString();

        // There is no break, so the last entry whose description matches wins. If nothing matches,
        // colorType keeps its earlier value.
        for (ResultListBean.Result cpysB : BaseData.cpys_data) {
            if (cpys.equals(cpysB.getDescription())) {
                colorType = cpysB.getValue();
            }
        }


        for (ResultListBean.Result nylxB : BaseData.clnylx_data) {
            if (nylx.equals(nylxB.getDescription())) {
                oilType = nylxB.getValue();
            }
        }

        vehicleNum = null == clrz_cet_cphm.getText().toString() ? "" : clrz_cet_cphm.getText().toString();
        vin = clrz_cet_clsbdm.getText().toString();
        // When a field is null, the value from result is kept instead of the screen text.
        engineNum = clrz_cet_fdjh == null ? result.getEngineNum() : clrz_cet_fdjh.getText().toString();
        registerDate = null == clrz_cet_zcrq.getText().toString() ? result.getRegisterDate() : clrz_cet_zcrq.getText().toString();
        issueDate = clrz_cet_fzrq == null ? result.getIssueDate() : clrz_cet_fzrq.getText().toString();
        inspectionRecord = clrz_cet_xszyxq.getText().toString();
        approvedCapacity = clrz_cet_hdzrs == null ? result.getApprovedCapacity() : clrz_cet_hdzrs.getText().toString();
        fileNo = cet_trailerFileNo == null ? result.getFileNo() : cet_trailerFileNo.getText().toString();//档案编号
        approvedLoad = clrz_cet_hdzzl.getText().toString();
        grossMass = clrz_cet_zzl.getText().toString();
        overallDimension = clrz_overallDimension.getText().toString();
        // ddlData4 must hold an entry at ddl_index4. An empty list throws
        // IndexOutOfBoundsException here.
        relationType = "" + ddlData4.get(ddl_index4).getDictId();
        workFileNo = clrz_cet_dlyszh.getText().toString();
        validityPeriodDate = clrz_cet_yszyxq.getText().toString();
        vehicleOwner = clrz_cet_clsyr.getText().toString();
        socialCreditOrCardNo = clrz_cet_syrzj.getText().toString();
        vehicleOwnerPhoneNo = clrz_cet_syrsjh.getText().toString();
        roadPermitNo = cet_insuranceCompany.getText().toString();
        insuranceRemarks = cet_insuranceRemarks.getText().toString();
        // issuingAuthority is static, so the last value saved is shared by every instance of this
        // activity.
        issuingAuthority=cet_issuingAuthority.getText().toString();

    }


    /**
     * 设置日期弹框
     */
    private void setRiQi(int year, int month, String title, AppCompatTextView tv) {
        DateDialog.Builder builder = new DateDialog.Builder(this, year, month);
        builder.setTitle(title)
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setDate(tv.getText().toString())
                .setListener(new DateDialog.OnListener() {

                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        final Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        // DateDialog reports a 1-based month, but Calendar.MONTH is 0-based. Month
                        // 3 becomes index 2, which prints as "03" in yyyyMMdd. The day is set last
                        // so it is applied within that month.
                        calendar.set(Calendar.MONTH, month - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        // The text is always eight digits with no separators, in the default
                        // locale and time zone. The same text is passed back to setDate when the
                        // dialog is reopened.
                        String data = new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
                        tv.setText(data);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }


    /**
     * This checks the motor vehicle form in order and stops at the first failure. It also writes
     * to the form: empty weight fields are replaced by "--" before returning true.
     */
    private boolean canCommit() {

        if (vehicleLicenseFontPicFileID == 0) {
            toast("请上传行驶证主页");
            showError();
            return false;
        }
        if (vehicleLicenseBackPicFileID == 0) {
            toast("请上传行驶证副页");
            showError();
            return false;
        }
        // The road transport photo is required only while its upload row is shown. The same rule
        // applies to the permit number below.
        if (vehicleWorkLicenseFileID == 0 && ll_dlysz.getVisibility()==View.VISIBLE) {
            toast("请上传道路运输证");
            showError();
            return false;
        }


        if (StringUtil.checkEditTextNull(clrz_cet_cphm)) {
            toast("请输入车牌号码");
            showError();
            return false;
        }
        if (clrz_cet_cllx.getText().toString().equals("")) {
            toast("请选择车辆类型");
            showError();
            return false;
        }
        if (clrz_cet_cpys.getText().toString().equals("")) {
            toast("请选择车牌颜色");
            showError();
            return false;
        }

        if (StringUtil.checkEditTextNull(clrz_cet_dlyszh) && ll_dlyszh.getVisibility()==View.VISIBLE) {
            toast("请输入道路运输证号");
            showError();
            return false;
        }
        // An empty energy type clears oilType, so a value from an earlier selection is not kept.
        if (clrz_cet_nylx.getText().toString().equals("")) {
            oilType="";
        }

        // A placeholder "--" is sent instead of an empty load. saveInfo later reads this text.
        if (StringUtil.checkEditTextNull(clrz_cet_hdzzl)) {
            clrz_cet_hdzzl.setText("--");
        }
        if (StringUtil.checkEditTextNull(clrz_cet_zzl)) {
            clrz_cet_zzl.setText("--");
        }

        return true;
    }
    /**
     * This validates the trailer form and, once it passes, copies the trailer fields into their
     * string fields. It returns false at the first failed check, after a toast and showError.
     */
    private boolean canCommitGC() {

        // With the over-plate box checked, only the plate photo and the plate number are needed.
        // All trailer licence checks are skipped.
        if (checkbox_chaopai.isChecked()){
            if (vehicleSuperCardFileID == 0) {
                toast("请上传车牌号照片(超牌)");
                showError();
                return false;
            }

            // The plate number is stored into trailerNumG by the same expression that tests it.
            if ((trailerNumG=cet_trailerNumG.getText().toString()).equals("")) {
                toast("请输入挂车车牌号");
                showError();
                return false;
            }
        }else{
            if (trailerLicenseFontPicFileID == 0) {
                toast("请上传挂车行驶证主页");
                showError();
                return false;
            }
            if (trailerLicenseBackPicFileID == 0) {
                toast("请上传挂车行驶证副页");
                showError();
                return false;
            }

            if ((trailerNumG=cet_trailerNumG.getText().toString()).equals("")) {
                toast("请输入挂车车牌号");
                showError();
                return false;
            }


            if (trailerWorkLicenseFileID == 0) {
                toast("请上传挂车运输证");
                showError();
                return false;
            }

            // The trailer plate must contain 挂. Otherwise it is rejected with a request for the
            // trailer licence photo.
            if(!trailerNumG.contains("挂")){
                toast("请上传挂车行驶证照片");
                showError();
                return false;
            }


            if ((trailerWorkFileNo=cet_trailerWorkFileNo_gc.getText().toString()).equals("")) {
                toast("请输入挂车运输证号");
                showError();
                return false;
            }
        }

        trailerFileNo=cet_trailerFileNo_gc.getText().toString();
        trailerInspectionRecord=tv_trailerInspectionRecord_gc.getText().toString();

        cpysG = clrz_cet_cpys_gc.getText().toString();
        for (ResultListBean.Result cpysB : BaseData.cpys_data) {
            if (cpysG.equals(cpysB.getDescription())) {
                colorTypeG = cpysB.getValue();
            }
        }
        // oilTypeG first holds the shown text and is replaced by the code value only when a
        // description matches. So unmatched text is submitted as it stands, unlike colorTypeG,
        // which keeps its earlier value.
        oilTypeG = clrz_cet_nylx_gc.getText().toString();
        for (ResultListBean.Result nylxB : BaseData.clnylx_data) {
            if (nylxB.getDescription().equals(clrz_cet_nylx_gc.getText().toString())) {
                oilTypeG = nylxB.getValue();
            }
        }

        trailerissuingAuthorityG=cet_issuingAuthority_gc.getText().toString();

        trailercarLong = bdtG.getSelectValue().getValue();
        trailercarWide = bdtGWidth.getSelectValue().getValue();
        trailercarHigh = bdtGHeight.getSelectValue().getValue();

        trailerApprovedLoad=cet_trailerApprovedLoad_gc.getText().toString();

        trailerGrossMass=cet_trailerGrossMass_gc.getText().toString();
        // An empty trailer gross mass is submitted as "--", the same as the vehicle weight fields.
        if (trailerGrossMass.equals("")) {
            trailerGrossMass = "--";
        }

        trailerUseCharacter=cet_useCharacter_gc.getText().toString();
        trailerOverallDimension=clrz_overallDimension_gc.getText().toString();
        return true;
    }

}
