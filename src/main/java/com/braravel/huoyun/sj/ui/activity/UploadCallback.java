/*
 * Handles the server reply to a license image upload and moves the OCR fields into the activity's
 * trailer form. After the token check and a 200 code, it branches on the activity's fileType. The
 * front page fills resultG, its file id and the visible fields. The back page converts weights and
 * fills file number, dimension, inspection and oil type. The 副页备注 and road transport permit
 * uploads keep only their file id. Every 200 reply then shows the uploaded image in currentImg,
 * and other codes toast the server message.
 */
package com.braravel.huoyun.sj.ui.activity;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.http.response.UrlTool;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.StringUtil;

/**
 * 上传回调
 */
class UploadCallback extends HttpCallback<ResultClassBean> {
    /**
     * Gives access to the activity whose form fields and upload state this callback fills in.
     */
    private final UploadCompressListener uploadCompressListener;

    UploadCallback(UploadCompressListener uploadCompressListener, OnHttpListener listener) {
        super(listener);
        this.uploadCompressListener=uploadCompressListener;

    }

    @Override
    public void onSucceed(ResultClassBean result) {
        if (OnTokenInvalid.doIt(uploadCompressListener.activity, result)) return;
        if (result.getCode() == 200) {
            // fileType is read from the activity when the reply arrives, not when the upload
            // started, so changing it before the reply lands routes the result into another
            // branch.
            if (uploadCompressListener.activity.fileType.equals("VEHICLE_FONT_PIC_GC")) {//行驶证正面ocr识别

                    // Every OCR field from the front page is copied into resultG first, so the
                    // later form text and the vehicle-type lookup read from that record.
                    uploadCompressListener.activity.resultG.setVehicleLicenseFontPicFileID(result.getResult().getFileId());
                    uploadCompressListener.activity.resultG.setVehicleNum(result.getResult().getVehicleNum());
                    uploadCompressListener.activity.resultG.setVehicleCodeType(result.getResult().getVehicleCodeType());
                    uploadCompressListener.activity.resultG.setVehicleOwner(result.getResult().getVehicleOwner());
                    uploadCompressListener.activity.resultG.setUseCharacter(result.getResult().getUseCharacter());
                    uploadCompressListener.activity.resultG.setAddress(result.getResult().getAddress());
                    uploadCompressListener.activity.resultG.setModel(result.getResult().getModel());
                    uploadCompressListener.activity.resultG.setEngineNum(result.getResult().getEngineNum());
                    uploadCompressListener.activity.resultG.setRegisterDate(result.getResult().getRegisterDate());
                    uploadCompressListener.activity.resultG.setIssueDate(result.getResult().getIssueDate());
                    uploadCompressListener.activity.resultG.setVin(result.getResult().getVin());
                    uploadCompressListener.activity.resultG.setVehicleType(result.getResult().getVehicleType());
                    uploadCompressListener.activity.trailerLicenseFontPicFileID =
                            new Long(result.getResult().getFileId());
                    uploadCompressListener.activity.cet_trailerNumG.setText(result.getResult().getVehicleNum());
                    uploadCompressListener.activity.cet_useCharacter_gc.setText(result.getResult().getUseCharacter());
                    uploadCompressListener.activity.cet_clsbdm_gc.setText(result.getResult().getVin());
                    // Dates are shown only when present and accepted by StringUtil.isDate;
                    // otherwise the field keeps whatever text it had.
                    if (uploadCompressListener.activity.resultG.getRegisterDate() != null
                            && StringUtil.isDate(uploadCompressListener.activity.resultG.getRegisterDate()))
                        uploadCompressListener.activity.clrz_cet_zcrq_gc.setText(uploadCompressListener.activity.resultG.getRegisterDate());

                    if (uploadCompressListener.activity.resultG.getIssueDate() != null
                            && StringUtil.isDate(uploadCompressListener.activity.resultG.getIssueDate()))
                        uploadCompressListener.activity.clrz_cet_fzrq_gc.setText(uploadCompressListener.activity.resultG.getIssueDate());

                    uploadCompressListener.activity.clrz_cet_clsyr_gc.setText(uploadCompressListener.activity.resultG.getVehicleOwner());
                    // Finds the first entry of ddlDataG1 whose description equals the recognised
                    // vehicle type and records its index and value, so the dropdown selection and
                    // trailerVehicleCodeType agree. With no match, all three stay as before.
                    for (int i = 0; i < uploadCompressListener.activity.ddlDataG1.size(); i++) {
                        ResultListBean.Result result1 = uploadCompressListener.activity.ddlDataG1.get(i);
                        if (result1.getDescription().equals(uploadCompressListener.activity.resultG.getVehicleType())) {
                            uploadCompressListener.activity.ddl_indexG1 = i;
                            uploadCompressListener.activity.trailerVehicleCodeType = result1.getValue();
                            uploadCompressListener.activity.clrz_cet_cllx_gc.setText(result1.getDescription());
                            break;
                        }
                    }
                    uploadCompressListener.activity.cet_issuingAuthority_gc.setText(result.getResult().getIssuingAuthority());


            } else if (uploadCompressListener.activity.fileType.equals("VEHICLE_BACK_PIC_GC")) {//行驶证副页ocr识别

                try {
                    // Strips every "kg" and converts to tonnes: for example, "1500kg" becomes
                    // 1500.0 / 1000.0 = 1.5 and is stored as "1.5".
                    uploadCompressListener.activity.trailerApprovedLoad =
                            (new Double(result.getResult().getApprovedLoad().replaceAll("kg", ""))) / (1000.0d) +
                                    "";
                } catch (Exception e) {
                    // A null or unparsable load lands here and shows "--" instead.
                    uploadCompressListener.activity.trailerApprovedLoad = "--";
                }
                try {
                    // Same kg-to-tonne conversion and "--" fallback, applied to gross mass.
                    uploadCompressListener.activity.grossMassG =
                            (new Double(result.getResult().getGrossMass().replace("kg", ""))) / (1000.0d) + "";
                } catch (Exception e) {
                    uploadCompressListener.activity.grossMassG = "--";
                }

                // The converted strings, including "--", are written back to resultG so the record
                // matches what the form shows.
                uploadCompressListener.activity.resultG.setApprovedLoad(uploadCompressListener.activity.trailerApprovedLoad);
                uploadCompressListener.activity.resultG.setGrossMass(uploadCompressListener.activity.grossMassG);

                uploadCompressListener.activity.trailerLicenseBackPicFileID =
                        new Long(result.getResult().getFileId());
                // The back-page id is kept both as a Long on the activity and as its decimal
                // string in resultG.
                uploadCompressListener.activity.resultG.setTrailerLicenseBackPicFileID(uploadCompressListener.activity.trailerLicenseBackPicFileID + "");

                uploadCompressListener.activity.resultG.setFileNo(result.getResult().getFileNo());
                uploadCompressListener.activity.cet_trailerApprovedLoad_gc.setText(uploadCompressListener.activity.trailerApprovedLoad);
                uploadCompressListener.activity.cet_trailerGrossMass_gc.setText(uploadCompressListener.activity.grossMassG);
                uploadCompressListener.activity.resultG.setOverallDimension(result.getResult().getOverallDimension());
                try {
                    // Keeps characters 6 through 12 of the inspection record with every 年 removed.
                    // A null or shorter record throws, is caught, and leaves the inspection record
                    // in resultG unchanged.
                    uploadCompressListener.activity.resultG.setInspectionRecord(result.getResult().getInspectionRecord().substring(6, 13).replace("年", ""));
                } catch (Exception e) {

                }

                uploadCompressListener.activity.cet_trailerFileNo_gc.setText(uploadCompressListener.activity.resultG.getFileNo());
                uploadCompressListener.activity.clrz_overallDimension_gc.setText(uploadCompressListener.activity.resultG.getOverallDimension());

                // The oil type comes from resultG, not from this reply. The loop replaces a
                // description found in BaseData.clnylx_data with its value and shows that
                // description; with no match, oilTypeG keeps the text as read.
                uploadCompressListener.activity.oilTypeG = uploadCompressListener.activity.resultG.getOilType();
                for (ResultListBean.Result result1 : BaseData.clnylx_data) {
                    if (result1.getDescription().equals(uploadCompressListener.activity.oilTypeG)) {
                        uploadCompressListener.activity.oilTypeG = result1.getValue();
                        uploadCompressListener.activity.clrz_cet_nylx_gc.setText(result1.getDescription());
                    }
                }

            } else if (uploadCompressListener.activity.fileType.equals("XSZ_GC_FY_BM_GC")) {//副页备注
                // For the 副页备注 and road transport permit uploads, only the file id is kept and no
                // OCR fields are read.
                uploadCompressListener.activity.xszGcFyBmPicFileID = new Long(result.getResult().getFileId());


            } else if (uploadCompressListener.activity.fileType.equals("TRAILER_WORK_PIC_GC")) {//挂车道路运输证
                uploadCompressListener.activity.trailerWorkLicenseFileID =
                        new Long(result.getResult().getFileId());
            }


            // Runs for any fileType once the code is 200, loading the uploaded file back from the
            // server by its id and the current token into currentImg.
            GlideApp.with(uploadCompressListener.activity.getActivity())
                    .load(UrlTool.getFileUrl(result.getResult().getFileId(), AppApplication.token))
                    .into(uploadCompressListener.activity.currentImg);
    } else {
        // Non-200 replies change no form state; a message is toasted only when the server supplied
        // one.
        if (result.getMessage() != null)
            uploadCompressListener.activity.toast(result.getMessage());
    }


}

    @Override
    public void onFail(Exception e) {
        // Network failures toast a fixed message and leave all fields unchanged.
        uploadCompressListener.activity.toast("连接服务器失败，请稍后重试");
    }
    }
