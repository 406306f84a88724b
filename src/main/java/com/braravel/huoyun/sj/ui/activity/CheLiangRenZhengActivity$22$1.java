package com.braravel.huoyun.sj.ui.activity;

import android.util.TypedValue;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.http.response.UrlTool;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.StringUtil;

    /**
     * Upload callback for trailer pages. It has the same early exits as the tractor callback. Its
     * preview is loaded from the server by file id and token rather than from the local file.
     */
    class CheLiangRenZhengActivity$22$1 extends HttpCallback<ResultClassBean> {

        final CheLiangRenZhengActivity$22 outer;

        CheLiangRenZhengActivity$22$1(CheLiangRenZhengActivity$22 o, OnHttpListener listener) {
            super(listener);
            this.outer = o;
        }
        @Override
        public void onSucceed(ResultClassBean result) {
            if (OnTokenInvalid.doIt(this.outer.activity, result)) {
                return;
            } else if (result.getCode() != 200) {
                if (result.getMessage() != null) {
                    this.outer.activity.toast(result.getMessage());
                }
                return;
            }
            // Same front/back consistency rule as the tractor pages, using gczyNumB, or gcfyNumA
            // when gczyNumB is empty.
            if (!"".equals(this.outer.activity.gczyNumB)) {
                if ("VEHICLE_FONT_PIC".equals(this.outer.activity.fileType)) {
                    this.outer.activity.gczyNumA = result.getResult().getVehicleNum();
                    if (!this.outer.activity.gczyNumA.equals(this.outer.activity.gczyNumB)) {
                        this.outer.activity.trailerLicenseBackPicFileID = 0L;//上传挂车行驶证正页时，车牌号不对应之前上传的副页，置空
                        this.outer.activity.clrz_gcfy_img.setImageResource(R.mipmap.rz_xsz_fy);
                    }
                }else if("VEHICLE_BACK_PIC".equals(this.outer.activity.fileType)){

                }
            }else {
                if ("VEHICLE_FONT_PIC".equals(this.outer.activity.fileType)) {
                    this.outer.activity.gczyNumA = result.getResult().getVehicleNum();
                    if (!this.outer.activity.gczyNumA.equals(this.outer.activity.gcfyNumA)&&!"".equals(this.outer.activity.gcfyNumA)) {//gcfyNumA留有证副页的车辆车牌
                        this.outer.activity.trailerLicenseBackPicFileID = 0L;//上传挂车行驶证正页时，车牌号不对应之前上传的副页，置空
                        this.outer.activity.clrz_gcfy_img.setImageResource(R.mipmap.rz_xsz_fy);
                    }
                }else if("VEHICLE_BACK_PIC".equals(this.outer.activity.fileType)){

                }
            }
            // The reset above runs before the "挂" check below. A front page without "挂" can
            // therefore clear the stored back page before it is rejected.
            if (this.outer.activity.fileType
                    .equals("VEHICLE_FONT_PIC")) {

                // A trailer front page must have "挂" in its plate. The recognised data is copied
                // into resultG and into the trailer form fields.
                if (result.getResult().getVehicleNum().contains("挂")) {
                    this.outer.activity.resultG.setVehicleLicenseFontPicFileID(result
                            .getResult().getFileId());
                    this.outer.activity.resultG.setVehicleNum(result.getResult()
                            .getVehicleNum());
                    this.outer.activity.resultG.setVehicleCodeType(result.getResult()
                            .getVehicleCodeType());
                    this.outer.activity.resultG.setVehicleOwner(result.getResult()
                            .getVehicleOwner());
                    this.outer.activity.resultG.setUseCharacter(result.getResult()
                            .getUseCharacter());
                    this.outer.activity.resultG.setAddress(result.getResult().getAddress());
                    this.outer.activity.resultG.setModel(result.getResult().getModel());
                    this.outer.activity.resultG.setEngineNum(result.getResult()
                            .getEngineNum());

                    this.outer.activity.resultG.setRegisterDate(result.getResult()
                            .getRegisterDate());
                    this.outer.activity.resultG.setIssueDate(result.getResult().getIssueDate());
                    this.outer.activity.resultG.setVin(result.getResult().getVin());
                    this.outer.activity.resultG.setVehicleType(result.getResult()
                            .getVehicleType());
                    this.outer.activity.tv_trailerInspectionRecord_gc.setText(result.getResult().getInspectionRecord());
                    this.outer.activity.trailerLicenseFontPicFileID = new Long(result
                            .getResult().getFileId());
                    this.outer.activity.cet_trailerNumG.setText(result.getResult().getVehicleNum());
                    this.outer.activity.cet_useCharacter_gc.setText(result.getResult()
                            .getUseCharacter());

                    this.outer.activity.cet_clsbdm_gc.setText(result.getResult()
                            .getVin());
                    // Dates are shown only when non-null and accepted by StringUtil.isDate.
                    // Otherwise the field keeps its previous text.
                    if (this.outer.activity.resultG.getRegisterDate() != null
                            && StringUtil.isDate(this.outer.activity.resultG.getRegisterDate()))
                        this.outer.activity.clrz_cet_zcrq_gc.setText(this.outer.activity.resultG
                                .getRegisterDate());
                    if (this.outer.activity.resultG.getIssueDate() != null
                            && StringUtil.isDate(this.outer.activity.resultG.getIssueDate()))
                        this.outer.activity.clrz_cet_fzrq_gc.setText(this.outer.activity.resultG
                                .getIssueDate());
                    this.outer.activity.clrz_cet_clsyr_gc.setText(this.outer.activity.resultG
                            .getVehicleOwner());
                    // Selects the first vehicle-type entry whose description exactly equals the
                    // recognised type. With no match, ddl_indexG1, trailerVehicleCodeType and the
                    // shown type keep their old values.
                    int size = this.outer.activity.ddlDataG1.size();
                    for (int i = 0; i < size; i++) {
                        if (this.outer.activity.ddlDataG1.get(i).getDescription()
                                .equals(this.outer.activity.resultG.getVehicleType())) {
                            this.outer.activity.ddl_indexG1 = i;
                            this.outer.activity.trailerVehicleCodeType = this.outer.activity.ddlDataG1
                                    .get(i).getValue();
                            this.outer.activity.clrz_cet_cllx_gc.setText(this.outer.activity.ddlDataG1
                                    .get(i).getDescription());
                            break;
                        }
                    }
                    this.outer.activity.cet_issuingAuthority_gc.setText(result.getResult().getIssuingAuthority());

                } else {
                    this.outer.activity.toast("请上传挂车行驶证照片");
                    return;
                }

            } else if (this.outer.activity.fileType
                    .equals("VEHICLE_BACK_PIC")) {
                if (result.getResult().getVehicleNum().contains("挂")) {
                    try {
                        // Strips "kg" and converts kilograms to tonnes, e.g. "40000kg" gives
                        // "40.0". Any parse failure, including a null field, stores "--".
                        this.outer.activity.trailerApprovedLoad = ""
                                + (new Double(result.getResult()
                                .getApprovedLoad().replaceAll("kg", "")) / 1000);
                    } catch (Exception e) {
                        this.outer.activity.trailerApprovedLoad = "--";
                    }
                    try {
                        this.outer.activity.grossMassG = ""
                                + (new Double(result.getResult().getGrossMass().replace("kg", "")) / 1000);
                    } catch (Exception e) {
                        this.outer.activity.grossMassG = "--";
                    }

                    // resultG takes the tonne strings, or "--", not the raw kilogram values.
                    this.outer.activity.resultG.setApprovedLoad(this.outer.activity.trailerApprovedLoad);
                    this.outer.activity.resultG.setGrossMass(this.outer.activity.grossMassG);
                    // gcfyNumA keeps the back page's plate, and later front-page uploads compare
                    // against it.
                    this.outer.activity.gcfyNumA = result.getResult().getVehicleNum();
                    this.outer.activity.trailerLicenseBackPicFileID = new Long(result
                            .getResult().getFileId());
                    this.outer.activity.resultG
                            .setTrailerLicenseBackPicFileID(this.outer.activity.trailerLicenseBackPicFileID
                                    + "");
                    this.outer.activity.resultG.setFileNo(result.getResult().getFileNo());
                    this.outer.activity.cet_trailerApprovedLoad_gc.setText(this.outer.activity.trailerApprovedLoad);
                    this.outer.activity.cet_trailerGrossMass_gc.setText(this.outer.activity.grossMassG);
                    this.outer.activity.resultG.setOverallDimension(result.getResult().getOverallDimension());
                    try {
                        // Keeps characters 6 to 12 of the inspection record and removes "年". A
                        // shorter or null record leaves the previous value in resultG.
                        this.outer.activity.resultG.setInspectionRecord(result.getResult().getInspectionRecord().substring(6, 13).replace("年", ""));
                    } catch (Exception e) {
                    }
                    this.outer.activity.cet_trailerFileNo_gc.setText(this.outer.activity.resultG.getFileNo());
                    this.outer.activity.clrz_overallDimension_gc.setText(this.outer.activity.resultG.getOverallDimension());
                    // oilTypeG starts as resultG's description and is replaced by the matching
                    // code from BaseData.clnylx_data. Every match overwrites it, so the last match
                    // wins. With no match, the description stays.
                    this.outer.activity.oilTypeG = this.outer.activity.resultG.getOilType();
                    for (ResultListBean.Result rl : BaseData.clnylx_data) {
                        if (rl.getDescription()
                                .equals(this.outer.activity.oilTypeG)) {
                            this.outer.activity.oilTypeG = rl.getValue();
                            this.outer.activity.clrz_cet_nylx_gc
                                    .setText(rl.getDescription());
                        }
                    }


                } else {
                    this.outer.activity.toast("请上传挂车行驶证照片");
                    return;
                }

            } else if (this.outer.activity.fileType.equals("XSZ_GC_FY_BM")) {
                this.outer.activity.xszGcFyBmPicFileID = new Long(result.getResult()
                        .getFileId());

            } else if (this.outer.activity.fileType.equals("TRAILER_WORK_PIC")) {
                this.outer.activity.trailerWorkLicenseFileID = new Long(result.getResult()
                        .getFileId());

            } else if (this.outer.activity.fileType.equals("SUPER_CARD")) {
                this.outer.activity.vehicleSuperCardFileID = new Long(result.getResult()
                        .getFileId());

            }

            /**
             * 展示图片
             */
            GlideApp.with(this.outer.activity.getActivity())
                    .load(UrlTool.getFileUrl(result.getResult().getFileId(), AppApplication.token))
                    .transform(new RoundedCorners((int) TypedValue.applyDimension
                            (TypedValue.COMPLEX_UNIT_DIP, 5,
                                    this.outer.activity.getResources().getDisplayMetrics())))
                    .into(this.outer.activity.currentImg);

        }

        @Override
        public void onFail(Exception e) {
            // A network failure shows a generic retry message and changes no state.
            this.outer.activity.toast("连接服务器失败，请稍后重试");
        }
    }
