/*
 * Handles the reply to a work-license photo upload from SiJiRenZheng1Activity$16. After a 200
 * reply it records the returned file id for the front or back photo, chosen by the activity's
 * fileType, then shows the first picked image in currentImg.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.util.TypedValue;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;

class SiJiRenZheng1Activity$16$1 extends HttpCallback<ResultClassBean> {
   final SiJiRenZheng1Activity$16 compressListener;

   SiJiRenZheng1Activity$16$1(SiJiRenZheng1Activity$16 compressListener, OnHttpListener listener) {
      super(listener);
      this.compressListener = compressListener;
   }

   /**
    * Transport failures show only the connection toast.
    */
   public void onFail(Exception e) {
      this.compressListener.activity.toast("连接服务器失败，请稍后重试");
   }

   public void onSucceed(ResultClassBean bean) {
      // Stops here when OnTokenInvalid.doIt reports the reply as handled.
      if(!OnTokenInvalid.doIt(this.compressListener.activity, bean)) {
         if(bean.getCode() == 200) {
            if(this.compressListener.activity.fileType.equals("DRIVER_WORK_PIC")) {
               this.compressListener.activity.workLicensePicFileId = Long.valueOf(bean.getResult().getFileId());
            } else if(this.compressListener.activity.fileType.equals("DRIVER_WORKBACK_PIC")) {
               // This id later decides which submit path SiJiRenZheng1Activity$7 takes: zero leads
               // to submitInfo2.
               this.compressListener.activity.workBackLicensePicFileId = Long.valueOf(bean.getResult().getFileId());
            }

            GlideApp.with(this.compressListener.activity.getActivity()).load((String)this.compressListener.data.get(0)).transform(new RoundedCorners((int)TypedValue.applyDimension(1, 5.0F, this.compressListener.activity.getResources().getDisplayMetrics()))).into(this.compressListener.activity.currentImg);
         } else if(bean.getMessage() != null) {
            // Non-200 codes toast the server message when one is present.
            this.compressListener.activity.toast(bean.getMessage());
         }
      }

   }
}
