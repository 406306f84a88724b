package com.braravel.huoyun.sj.ui.activity;

import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseAdapter;
import com.hjq.widget.view.BottomInDialog;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BaseData;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class CheLiangRenZhengActivity extends AppActivity implements BaseAdapter.OnChildClickListener,
        BaseAdapter.OnItemClickListener {

    public static String issuingAuthority;
    BottomInDialog md2;
    SubmitButton ok_commit;
    private TitleBar title;//标题栏
    private ClearEditText clrz_cet_cphm, clrz_cet_clsyr, clrz_cet_clsbdm,
            clrz_cet_zqyzl, clrz_cet_zbzl,
            clrz_cet_hdzzl, clrz_cet_zzl, clrz_cet_hdzrs, clrz_cet_wkcc,
            clrz_cet_fdjh,
            cet_trailerFileNo;
    AppCompatTextView clrz_cet_cllx;
    private AppCompatTextView clrz_cet_xszyxq, clrz_cet_nylx, clrz_cet_zcrq, clrz_cet_fzrq;
    private Switch to;
    private LinearLayout ll_gc;
    private LinearLayout ll_clrz_cet_hdzzl;
    private View vw_gc;

    private ClearEditText clrz_overallDimension, cet_useCharacter, cet_clsbdm, cet_issuingAuthority;
    public long vehicleLicenseFontPicFileID, vehicleLicenseBackPicFileID, xszFyBmPicFileID, vehicleWorkLicenseFileID;
    private int ddl_index1 = 0;
    List<ResultListBean.Result> ddlData1 = new ArrayList<>();
    private ResultClassBean.Result result = new ResultClassBean.Result();
    private String filePath = "", dus = "";
    String zcfyNumA = "";
    public String oilType = "", vehicleCodeType = "", approvedLoad = "", grossMass = "";
    public String tractionMass = "", unladenMass = "", useCharacter = "";

    /**
     * Stores the upload result for one image slot, chosen by type, then shows the picked image in
     * obj with rounded corners. Only VEHICLE_FONT_PIC and VEHICLE_BACK_PIC fill form fields. The
     * other known types only record a file id, and an unknown type records nothing but still loads
     * the image.
     */
    final void handleResult(ResultClassBean resultClassBean, List<String> stringExtra, AppCompatImageView obj, String type) {
        switch (type) {
            case "VEHICLE_FONT_PIC":
                //行驶证正面
                result.setVehicleLicenseFontPicFileID(resultClassBean.getResult().getFileId());
                result.setVehicleNum(resultClassBean.getResult().getVehicleNum());
                result.setVehicleCodeType(resultClassBean.getResult().getVehicleCodeType());
                result.setVehicleOwner(resultClassBean.getResult().getVehicleOwner());
                result.setUseCharacter(resultClassBean.getResult().getUseCharacter());
                result.setAddress(resultClassBean.getResult().getAddress());
                result.setModel(resultClassBean.getResult().getModel());
                result.setEngineNum(resultClassBean.getResult().getEngineNum());
                result.setRegisterDate(resultClassBean.getResult().getRegisterDate());
                result.setIssueDate(resultClassBean.getResult().getIssueDate());
                result.setVin(resultClassBean.getResult().getVin());
                result.setVehicleType(resultClassBean.getResult().getVehicleType());
                clrz_cet_xszyxq.setText(resultClassBean.getResult().getInspectionRecord());

                // A failure here is only logged, so any field after the failing call keeps its old
                // text.
                try {
                    cet_clsbdm.setText(resultClassBean.getResult().getVin());
                    cet_useCharacter.setText(resultClassBean.getResult().getUseCharacter());
                    useCharacter = resultClassBean.getResult().getUseCharacter();
                    clrz_cet_hdzrs.setText(resultClassBean.getResult().getApprovedCapacity());
                    // This local shadows the static issuingAuthority, so the static field is not
                    // updated here.
                    String issuingAuthority = resultClassBean.getResult().getIssuingAuthority();
                    result.setIssuingAuthority(issuingAuthority);
                    cet_issuingAuthority.setText(issuingAuthority);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                vehicleLicenseFontPicFileID = new Long(resultClassBean.getResult().getFileId());
                clrz_cet_cphm.setText(result.getVehicleNum());
                // Matches the licence's vehicle type text against the dictionary descriptions. The
                // first match sets ddl_index1 and the type code. With no match, both keep their
                // previous values.
                for (int i = 0; i < ddlData1.size(); i++) {
                    if (ddlData1.get(i).getDescription().equals(result.getVehicleType())) {
                        ddl_index1 = i;
                        clrz_cet_cllx.setText(ddlData1.get(i).getDescription());
                        vehicleCodeType = ddlData1.get(i).getValue();
                        break;
                    }
                }
                clrz_cet_clsyr.setText(result.getVehicleOwner());
                clrz_cet_fdjh.setText(result.getEngineNum());
                clrz_cet_zcrq.setText(result.getRegisterDate());
                clrz_cet_fzrq.setText(result.getIssueDate());
                clrz_cet_clsbdm.setText(result.getVin());

                // The label is set to the raw licence text whether or not a dictionary match was
                // found.
                clrz_cet_cllx.setText(result.getVehicleType());
                // A type containing 牵引 turns the trailer switch on and shows the trailer section.
                // If a switch listener is already attached, setChecked runs it.
                if (clrz_cet_cllx.getText().toString().contains("牵引")) {
                    to.setChecked(true);
                    ll_gc.setVisibility(View.VISIBLE);
                    vw_gc.setVisibility(View.GONE);
                    ll_clrz_cet_hdzzl.setVisibility(View.GONE);
                } else {
                    to.setChecked(false);
                    ll_gc.setVisibility(View.GONE);
                    vw_gc.setVisibility(View.VISIBLE);
                }

                break;
            case "XSZ_FY_BM":
                //行驶证副页背面
                result.setXszFyBmPicFileID(resultClassBean.getResult().getFileId());
                xszFyBmPicFileID = new Long(resultClassBean.getResult().getFileId());
                break;
            case "VEHICLE_WORK_PIC":
                //道路运输证
                result.setVehicleWorkLicenseFileID(resultClassBean.getResult().getFileId());
                vehicleWorkLicenseFileID = new Long(resultClassBean.getResult().getFileId());
                break;
            case "VEHICLE_BACK_PIC":
                //行驶证反页
                zcfyNumA = resultClassBean.getResult().getVehicleNum();
                result.setVehicleLicenseBackPicFileID(resultClassBean.getResult().getFileId());
                result.setApprovedLoad(resultClassBean.getResult().getApprovedLoad());
                result.setFileNo(resultClassBean.getResult().getFileNo());
                result.setGrossMass(resultClassBean.getResult().getGrossMass());
                result.setTractionMass(resultClassBean.getResult().getTractionMass());
                result.setUnladenMass(resultClassBean.getResult().getUnladenMass());
                result.setOverallDimension(resultClassBean.getResult().getOverallDimension());
                result.setOilType(resultClassBean.getResult().getOilType());
                clrz_overallDimension.setText(result.getOverallDimension());
                clrz_cet_hdzrs.setText(result.getApprovedCapacity());
                try {
                    // For example, "2500kg" becomes 2500 / 1000 = 2.5 and is shown as "2.5". A
                    // null or non-numeric value shows "--", and approvedLoad keeps its previous
                    // value.
                    approvedLoad = (new Double(result.getApprovedLoad().replace("kg", "")) / 1000) + "";
                    clrz_cet_hdzzl.setText(approvedLoad);
                } catch (Exception e) {
                    clrz_cet_hdzzl.setText("--");
                }

                cet_trailerFileNo.setText(resultClassBean.getResult().getFileNo());
                try {
                    grossMass = (new Double(result.getGrossMass().replace("kg", "")) / 1000) + "";
                    clrz_cet_zzl.setText(grossMass);
                } catch (Exception e) {
                    clrz_cet_zzl.setText("--");
                }

                try {
                    // Always three decimals. "18000kg" becomes "18.000" and "850kg" becomes
                    // "0.850".
                    DecimalFormat df = new DecimalFormat("#0.000");//格式化到小数点后三位。
                    String format = df.format((new Double(result.getTractionMass().replace("kg", ""))) / 1000);
                    tractionMass = format;
                    clrz_cet_zqyzl.setText(tractionMass);
                } catch (Exception e) {
                    clrz_cet_zqyzl.setText("--");
                }

                try {
                    DecimalFormat df = new DecimalFormat("#0.000");//格式化到小数点后三位。
                    String format = df.format((new Double(result.getUnladenMass().replace("kg", ""))) / 1000);
                    unladenMass = format;
                    clrz_cet_zbzl.setText(unladenMass);
                } catch (Exception e) {
                    clrz_cet_zbzl.setText("--");
                }


                clrz_cet_zqyzl.setText(result.getTractionMass());
                clrz_cet_wkcc.setText(result.getOverallDimension());
                vehicleLicenseBackPicFileID = new Long(resultClassBean.getResult().getFileId());
                oilType = result.getOilType();

                // No break here, so the last matching entry wins. oilType changes from a
                // description to its code value. With no match it stays as the raw description,
                // and the label is unchanged.
                for (ResultListBean.Result t : BaseData.clnylx_data) {
                    if (t.getDescription().equals(oilType)) {
                        oilType = t.getValue();
                        clrz_cet_nylx.setText(t.getDescription());
                    }
                }
                break;
            case "XSZ_GC_FY_BM":
                //挂车行驶证副页背面
                result.setXszGcFyBmPicFileID(resultClassBean.getResult().getFileId());
                break;
            case "TRAILER_FONT_PIC":
                //挂车行驶证正面
                result.setTrailerLicenseFontPicFileID(resultClassBean.getResult().getFileId());
                break;
            case "TRAILER_BACK_PIC":
                //挂车行驶证反页
                result.setTrailerLicenseBackPicFileID(resultClassBean.getResult().getFileId());
                break;
            case "TRAILER_WORK_PIC":
                //挂车道路运输证
                result.setTrailerWorkLicenseFileID(resultClassBean.getResult().getFileId());
                break;
            case "BUSINESS_LICENSE_OR_ID_CARD":
                //营业执照或身份证
                result.setBusLicenseOrCardPicFileID(resultClassBean.getResult().getFileId());
                break;
            case "ROAD_OPERATION_PERMIT":
                //道路运输经营许可证
                result.setRoadOperPermitPicFileID(resultClassBean.getResult().getFileId());
                break;
            default:
                break;

        }
        // With no picked paths the image comes from filePath. Otherwise only the first path is
        // used, and an empty list would throw. The 5 dp radius is turned into pixels, for example
        // 15 px at density 3.
        if (stringExtra == null) {
            GlideApp.with(getActivity()).load(filePath).transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))).into(obj);
        } else {
            GlideApp.with(getActivity()).load(stringExtra.get(0)).transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))).into(obj);
        }
    }

    @Override
    protected void initData() {
        // Any exception during setup is only logged, so later steps in this method are skipped.
        try {

            // Both dictionary loads run in either mode, before any edit-mode data is requested.
            getData();
            getDataGC();

            // The "update" extra switches to editing an existing vehicle. Any other value, or
            // none, means adding a new one.
            if ("update".equals(getIntent().getStringExtra("type"))) {
                title.setTitle("编辑车辆");
                ok_commit.setText("提交");
                getCarData();
                getCarDataGC();
                // In edit mode, turning the switch on makes the button read 返回 when dus is "1",
                // "2" or "4".
                to.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            ll_clrz_cet_hdzzl.setVisibility(View.GONE);
                            if (dus.equals("1") || dus.equals("2") || dus.equals("4")) {
                                ok_commit.setText("返回");
                            } else {
                                ok_commit.setText("提交");
                            }
                        } else {
                            if (!"请选择".equals(clrz_cet_cllx.getText().toString())) {
                                // A tractor type cannot drop its trailer. The switch is turned
                                // back on, which runs this listener again with isChecked true.
                                if (clrz_cet_cllx.getText().toString().contains("牵引")) {
                                    toast(clrz_cet_cllx.getText().toString() + " 挂车信息必填");
                                    ll_clrz_cet_hdzzl.setVisibility(View.GONE);
                                    to.setChecked(true);
                                    ll_gc.setVisibility(View.VISIBLE);
                                    vw_gc.setVisibility(View.GONE);
                                } else {
                                    ok_commit.setText("提交");
                                }
                            } else {
                                ok_commit.setText("提交");
                            }
                        }
                    }
                });
                // For status "1" or "2" the form only offers to go back. setClickable(false)
                // blocks taps only, so setChecked calls from code still fire the listener.
                if ("2".equals(getIntent().getStringExtra("vehiclestatus")) || "1".equals(getIntent().getStringExtra("vehiclestatus"))) {
                    ok_commit.setText("返回");
                    to.setClickable(false);
                }

            } else {
                // New-vehicle mode opens md2 right away.
                md2.show();
                // Checked before the listener is attached, so this first change runs no listener
                // code and the button text stays as set.
                to.setChecked(true);

                to.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            ok_commit.setText("提交");
                            ll_clrz_cet_hdzzl.setVisibility(View.GONE);
                        } else {
                            // 请选择 is the unselected label. Without a chosen type, turning the
                            // switch off is allowed.
                            if (!"请选择".equals(clrz_cet_cllx.getText().toString())) {
                                if (clrz_cet_cllx.getText().toString().contains("牵引")) {
                                    toast(clrz_cet_cllx.getText().toString() + " 挂车信息必填");
                                    ll_clrz_cet_hdzzl.setVisibility(View.GONE);
                                    to.setChecked(true);
                                    ll_gc.setVisibility(View.VISIBLE);
                                    vw_gc.setVisibility(View.GONE);
                                } else {
                                    ok_commit.setText("提交");
                                }
                            } else {
                                ok_commit.setText("提交");
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
