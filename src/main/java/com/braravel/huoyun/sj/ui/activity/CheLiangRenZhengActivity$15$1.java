/*
 * Handles the server reply to a vehicle-licence image upload and updates the owning activity's
 * state from it. Replies flagged by OnTokenInvalid, or with a code other than 200, end handling
 * early. For the two licence-page file types, a plate containing 挂 is refused. A new front-page
 * plate is stored in zczyNumA; if it differs from the plate recorded for the back page, the stored
 * back-page file id is cleared. Only after these checks is the local image shown and the reply
 * passed to the activity's handleResult.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.util.TypedValue;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;

    class CheLiangRenZhengActivity$15$1 extends HttpCallback<ResultClassBean> {
        final CheLiangRenZhengActivity$15 outer;
        CheLiangRenZhengActivity$15$1(CheLiangRenZhengActivity$15 o, OnHttpListener listener) {
            super(listener);
            this.outer = o;
        }
        @Override
        public void onSucceed(ResultClassBean result) {
            // When doIt returns true for this reply, nothing else runs: no toast, no field change,
            // no image load.
            if (OnTokenInvalid.doIt(this.outer.activity, result)) {
                return;
            } else if (result.getCode() != 200) {
                // A non-200 reply without a message returns silently, and the image view keeps its
                // previous picture.
                if (result.getMessage() != null) {
                    this.outer.activity.toast(result.getMessage());
                }
                return;
            }
            if ("VEHICLE_FONT_PIC".equals(this.outer.activity.fileType) || "VEHICLE_BACK_PIC".equals(this.outer.activity.fileType)) {
                // This check runs before any field is written, so a refused plate leaves zczyNumA
                // and the back-page id untouched.
                if (result.getResult().getVehicleNum().contains("挂")) {
                    this.outer.activity.toast("请上传主车行驶证照片");

                    return;
                }
            }
            // The front plate is checked against zczyNumB when that is non-empty, otherwise
            // against zcfyNumA. If both are empty, as before any back page is known, nothing is
            // reset.
            if (!"".equals(this.outer.activity.zczyNumB)) {
                if ("VEHICLE_FONT_PIC".equals(this.outer.activity.fileType)) {
                    this.outer.activity.zczyNumA = result.getResult().getVehicleNum();  //当前imge文件上传的
                    if (!this.outer.activity.zczyNumA.equals(this.outer.activity.zczyNumB)) {
                        // Setting the id to 0 and restoring the placeholder marks the back page as
                        // not uploaded, so it must be uploaded again to match the new front plate.
                        this.outer.activity.vehicleLicenseBackPicFileID = 0L;//上传主车正页时，车牌号不对应之前上传的副页，置空
                        this.outer.activity.clrz_img_xszfy.setImageResource(R.mipmap.rz_xsz_fy);
                    }
                }else if("VEHICLE_BACK_PIC".equals(this.outer.activity.fileType)){

                }
            }else {
                if ("VEHICLE_FONT_PIC".equals(this.outer.activity.fileType)) {
                    this.outer.activity.zczyNumA = result.getResult().getVehicleNum();  //当前imge文件上传的
                    // The empty-string check keeps a first front-page upload from clearing a back
                    // page when no back-page plate exists yet.
                    if (!this.outer.activity.zczyNumA.equals(this.outer.activity.zcfyNumA) && !"".equals(this.outer.activity.zcfyNumA)) {
                        this.outer.activity.vehicleLicenseBackPicFileID = 0L;
                        this.outer.activity.clrz_img_xszfy.setImageResource(R.mipmap.rz_xsz_fy);
                    }
                }else if("VEHICLE_BACK_PIC".equals(this.outer.activity.fileType)){

                }
            }

            // The first local path in data is shown, not a server URL. The 5 dp corner radius
            // becomes pixels through display density; at density 3.0 it gives 15 px.
            GlideApp.with(this.outer.activity.getActivity())

                    .load(this.outer.data.get(0))
                    .transform(new RoundedCorners((int) TypedValue.applyDimension
                            (TypedValue.COMPLEX_UNIT_DIP, 5,
                                    this.outer.activity.getResources().getDisplayMetrics())))
                    .into(this.outer.activity.currentImg);
            this.outer.activity.handleResult(result, this.outer.data, this.outer.activity.currentImg, this.outer.activity.fileType);


        }

        @Override
        public void onFail(Exception e) {
            // A failed request only shows a toast; activity fields and images stay as they were.
            this.outer.activity.toast("连接服务器失败，请稍后重试");
        }
    }
