package com.braravel.huoyun.sj.ui.activity;
import android.util.TypedValue;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.ClearEditText;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.UploadCheLiangRenZhengApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.http.response.UrlTool;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Screen for trailer licence photos. Each photo is uploaded, the recognised fields are copied into
 * resultG and the form, and the returned file IDs are kept per photo type.
 */
public final class CheLiangRenZhengActivity extends AppActivity implements BaseAdapter.OnChildClickListener, BaseAdapter.OnItemClickListener {

    AppCompatTextView clrz_cet_fzrq_gc;//发证日期
    AppCompatTextView clrz_cet_zcrq_gc;//注册日期
    AppCompatTextView clrz_cet_nylx_gc;//能源类型
    AppCompatTextView clrz_cet_cllx_gc;//车类型
    ClearEditText clrz_cet_clsyr_gc;//车所有人

    ClearEditText cet_trailerNumG;//车牌号
    long xszGcFyBmPicFileID;//行驶证反面图片ID
    AppCompatTextView tv_trailerInspectionRecord_gc;//检验记录
    ClearEditText cet_clsbdm_gc;//车辆识别代码
    ClearEditText cet_useCharacter_gc;//使用性质
    ClearEditText clrz_overallDimension_gc;//外形尺寸
    ClearEditText cet_issuingAuthority_gc;//发证机关
    ClearEditText cet_trailerApprovedLoad_gc;//核定载质量
    ClearEditText cet_trailerGrossMass_gc;//总质量

    ClearEditText cet_trailerFileNo_gc;//档案号

    AppCompatImageView clrz_gcfy_img;//挂车反面
    long trailerLicenseFontPicFileID;//行驶证正面ID
    long trailerLicenseBackPicFileID;//行驶证反面ID
    long trailerWorkLicenseFileID;//营运证ID
    long vehicleSuperCardFileID;
    /**
     * The image view that receives the preview of the current upload.
     */
    AppCompatImageView currentImg;
    private ResultClassBean.Result result = new ResultClassBean.Result();
    private String filePath = "";
    /**
     * Selects the branch taken after upload: VEHICLE_FONT_PIC, VEHICLE_BACK_PIC, XSZ_GC_FY_BM,
     * TRAILER_WORK_PIC or SUPER_CARD.
     */
    String fileType;
    ResultClassBean.Result resultG = new ResultClassBean.Result();
    /**
     * Index into ddlDataG1 of the selected vehicle type.
     */
    int ddl_indexG1 = 0;
    List<ResultListBean.Result> ddlDataG1 = new ArrayList<>();
    String trailerVehicleCodeType = "";
    String trailerApprovedLoad = "";
    String grossMassG;
    String oilTypeG = "";

    /**
     * Plate read from the trailer front photo. It is compared with the back plate to detect
     * mismatched sides.
     */
    String gczyNumA = "";
    /**
     * Plate read from the trailer back photo. Empty until a back photo is accepted.
     */
    String gcfyNumA = "";

    /**
     * When not empty, this plate takes precedence over gcfyNumA in the front/back comparison.
     */
    String gczyNumB = "";



    /**
     * 压缩拍摄的挂车证件照片并上传，成功后回填表单
     */
    private void cameraPhotoGC() {
        try {
            // Compresses the photo at filePath into the app's private files directory before
            // upload. ignoreBy(100) leaves files under 100 KB uncompressed.
            Luban.with(this)
                    .load(filePath)
                    .ignoreBy(100)
                    .putGear(10)
                    .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // With no token the literal string "null" is sent as the access token.
                            String accessToken = "";
                            if (AppApplication.token != null && !AppApplication.token.equals("")) {
                                accessToken = AppApplication.token;
                            } else {
                                accessToken = "null";
                            }
                            EasyHttp.post(CheLiangRenZhengActivity.this)
                                    .api(new UploadCheLiangRenZhengApi().setFile(file).setAccessToken(accessToken).setUserId(AppApplication.info.getId()).setFileType(fileType))
                                    .request(new HttpCallback<ResultClassBean>(CheLiangRenZhengActivity.this) {
                                        @Override
                                        public void onSucceed(ResultClassBean bean) {
                                            // When OnTokenInvalid.doIt returns true, nothing
                                            // further is done with this response.
                                            if (OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, bean))
                                                return;
                                            if (bean.getCode() == 200) {

                                                if (!"".equals(gczyNumB)) {//如果B有数据

                                                    if ("VEHICLE_FONT_PIC".equals(fileType)) {

                                                        // gczyNumA is updated and compared before the 挂
                                                        // check below, so these resets also happen for a
                                                        // front photo that is then rejected.
                                                        gczyNumA = bean.getResult().getVehicleNum();

                                                        // When the front plate differs from plate B, the
                                                        // back file ID is cleared and the back slot shows
                                                        // its placeholder again, so a back photo of another
                                                        // trailer is never kept beside this front.
                                                        if (!gczyNumA.equals(gczyNumB)) {//A与B如果不一样，
                                                            trailerLicenseBackPicFileID = 0;
                                                            clrz_gcfy_img.setImageResource(R.mipmap.rz_xsz_fy);
                                                        }

                                                    } else if ("VEHICLE_BACK_PIC".equals(fileType)) {

                                                    }

                                                } else {

                                                    if ("VEHICLE_FONT_PIC".equals(fileType)) {

                                                        gczyNumA = bean.getResult().getVehicleNum();

                                                        if (!gczyNumA.equals(gcfyNumA)) {
                                                            // The back is reset only if a back photo has already
                                                            // been read; an empty gcfyNumA means no back yet, so
                                                            // there is nothing to compare.
                                                            if (!"".equals(gcfyNumA)) {
                                                                trailerLicenseBackPicFileID = 0;
                                                                clrz_gcfy_img.setImageResource(R.mipmap.rz_xsz_fy);
                                                            }
                                                        }

                                                    } else if ("VEHICLE_BACK_PIC".equals(fileType)) {

                                                    }

                                                }

                                                if (fileType.equals("VEHICLE_FONT_PIC")) {

                                                    // Only plates containing 挂 are accepted. Otherwise
                                                    // the user is told and nothing is stored, the form
                                                    // is not filled and no preview is loaded.
                                                    if (!bean.getResult().getVehicleNum().contains("挂")){
                                                        toast("请上传挂车行驶证照片");
                                                        return;
                                                    }

                                                    resultG.setVehicleLicenseFontPicFileID(bean.getResult().getFileId());
                                                    resultG.setVehicleNum(bean.getResult().getVehicleNum());
                                                    resultG.setVehicleCodeType(bean.getResult().getVehicleCodeType());
                                                    resultG.setVehicleOwner(bean.getResult().getVehicleOwner());
                                                    resultG.setUseCharacter(bean.getResult().getUseCharacter());
                                                    resultG.setAddress(bean.getResult().getAddress());
                                                    resultG.setModel(bean.getResult().getModel());
                                                    resultG.setEngineNum(bean.getResult().getEngineNum());
                                                    resultG.setRegisterDate(bean.getResult().getRegisterDate());
                                                    resultG.setIssueDate(bean.getResult().getIssueDate());
                                                    resultG.setVin(bean.getResult().getVin());
                                                    resultG.setVehicleType(bean.getResult().getVehicleType());

                                                    tv_trailerInspectionRecord_gc.setText(bean.getResult().getInspectionRecord());
                                                    trailerLicenseFontPicFileID = new Long(bean.getResult().getFileId());

                                                    cet_trailerNumG.setText(bean.getResult().getVehicleNum());
                                                    cet_useCharacter_gc.setText(bean.getResult().getUseCharacter());
                                                    cet_clsbdm_gc.setText(bean.getResult().getVin());

                                                    // A recognised date is shown only if
                                                    // StringUtil.isDate accepts it; otherwise the field
                                                    // keeps its current text.
                                                    if (resultG.getRegisterDate() != null && StringUtil.isDate(resultG.getRegisterDate())) {
                                                        clrz_cet_zcrq_gc.setText(resultG.getRegisterDate());
                                                    }
                                                    if (resultG.getIssueDate() != null && StringUtil.isDate(resultG.getIssueDate())) {
                                                        clrz_cet_fzrq_gc.setText(resultG.getIssueDate());
                                                    }

                                                    clrz_cet_clsyr_gc.setText(resultG.getVehicleOwner());
                                                    // Picks the vehicle type whose description equals
                                                    // the recognised type. The first match sets the
                                                    // index, code and label; with no match the previous
                                                    // selection stays.
                                                    for (int i = 0; i < ddlDataG1.size(); i++) {
                                                        if (ddlDataG1.get(i).getDescription().equals(resultG.getVehicleType())) {
                                                            ddl_indexG1 = i;
                                                            trailerVehicleCodeType = ddlDataG1.get(i).getValue();
                                                            clrz_cet_cllx_gc.setText(ddlDataG1.get(i).getDescription());
                                                            break;
                                                        }
                                                    }
                                                    cet_issuingAuthority_gc.setText(bean.getResult().getIssuingAuthority());



                                                }

                                                else if (fileType.equals("VEHICLE_BACK_PIC")) {

                                                    // Same rule for the back. A rejected back leaves
                                                    // gcfyNumA and the back file ID unchanged.
                                                    if (!bean.getResult().getVehicleNum().contains("挂")){
                                                        toast("请上传挂车行驶证照片");
                                                        return;
                                                    }

                                                    try {
                                                        // Strips "kg" and converts to tonnes, e.g. "15000kg"
                                                        // gives 15.0. If parsing fails the exception is
                                                        // ignored and the value from the previous upload, or
                                                        // the initial "", stays.
                                                        trailerApprovedLoad=""+new Double(bean.getResult().getApprovedLoad().replaceAll("kg", ""))/1000;
                                                    } catch (Exception e) {
                                                    }
                                                    try {
                                                        // Same conversion for total mass, e.g. "18000kg"
                                                        // gives 18.0. grossMassG starts as null, so a failed
                                                        // first parse leaves it null.
                                                        grossMassG=""+new Double(bean.getResult().getGrossMass().replace("kg", ""))/1000;
                                                    } catch (Exception e) {
                                                    }
                                                    resultG.setApprovedLoad(trailerApprovedLoad);
                                                    resultG.setGrossMass(grossMassG);

                                                    gcfyNumA = bean.getResult().getVehicleNum();

                                                    resultG.setVehicleNum(bean.getResult().getVehicleNum());

                                                    trailerLicenseBackPicFileID = new Long(bean.getResult().getFileId());
                                                    // resultG stores the back file ID as a string.
                                                    resultG.setTrailerLicenseBackPicFileID(trailerLicenseBackPicFileID + "");
                                                    resultG.setFileNo(bean.getResult().getFileNo());


                                                    cet_trailerApprovedLoad_gc.setText(trailerApprovedLoad);
                                                    cet_trailerGrossMass_gc.setText(grossMassG);

                                                    try {
                                                        resultG.setOverallDimension(bean.getResult().getOverallDimension());
                                                    } catch (Exception e) {
                                                    }

                                                    cet_trailerFileNo_gc.setText(resultG.getFileNo());
                                                    try {
                                                        clrz_overallDimension_gc.setText(resultG.getOverallDimension());
                                                    } catch (Exception e) {
                                                    }

                                                    // Maps the energy-type description to its code.
                                                    // There is no break, so if several entries share a
                                                    // description the last one wins. With no match
                                                    // oilTypeG keeps the raw description.
                                                    oilTypeG = resultG.getOilType();
                                                    for (ResultListBean.Result r : BaseData.clnylx_data) {
                                                        if (r.getDescription().equals(oilTypeG)) {
                                                            oilTypeG = r.getValue();
                                                            clrz_cet_nylx_gc.setText(r.getDescription());
                                                        }
                                                    }
                                                }

                                                else if (fileType.equals("XSZ_GC_FY_BM")) {

                                                    xszGcFyBmPicFileID = new Long(bean.getResult().getFileId());

                                                }



                                                else if (fileType.equals("TRAILER_WORK_PIC")) {

                                                    trailerWorkLicenseFileID = new Long(bean.getResult().getFileId());

                                                }

                                                else if (fileType.equals("SUPER_CARD")) {

                                                    vehicleSuperCardFileID = new Long(bean.getResult().getFileId());

                                                }


                                                // Runs for every accepted upload type and draws the
                                                // server copy into currentImg with 5dp corners, so
                                                // currentImg must still point at the slot that
                                                // started this upload.
                                                GlideApp
                                                        .with(getActivity())
                                                        .load(UrlTool.getFileUrl(bean.getResult().getFileId(), AppApplication.token))
                                                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                        .into(currentImg);

                                            } else {
                                                // Non-200 replies show the server message, or
                                                // nothing when it is null.
                                                if (bean.getMessage() != null) {
                                                    toast(bean.getMessage());
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFail(Exception e) {
                                            toast("连接服务器失败，请稍后重试");
                                        }
                                    });
                        }

                        // A compression error is ignored, so no upload happens and the user gets
                        // no message.
                        @Override
                        public void onError(Throwable e) {

                        }
                    }).launch();
        } catch (Exception e) {
        }

    }



}
