/*
 * Handles the server reply to a driving-license photo upload from SiJiRenZheng1Activity$13. After
 * a 200 reply it shows the first picked image in currentImg. When fileType is DRIVER_FONT_PIC, it
 * writes the recognized license number, issue date, validity dates, vehicle class, issuing
 * organization and file id into static fields of SiJiRenZheng1Activity and the matching form
 * fields. Any other fileType is treated as the back side and records only its file id and archive
 * number.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.util.TypedValue;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.utils.DataUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class SiJiRenZheng1Activity$13$1 extends HttpCallback<ResultClassBean> {
   final SiJiRenZheng1Activity$13 compressListener;

   SiJiRenZheng1Activity$13$1(SiJiRenZheng1Activity$13 compressListener, OnHttpListener listener) {
      super(listener);
      this.compressListener = compressListener;
   }

   /**
    * Transport failures only show the connection-failure toast.
    */
   public void onFail(Exception e) {
      this.compressListener.activity.toast("连接服务器失败，请稍后重试");
   }

   public void onSucceed(ResultClassBean bean) {
      // A true result from OnTokenInvalid.doIt ends handling here.
      if(!OnTokenInvalid.doIt(this.compressListener.activity, bean)) {
         if(bean.getCode() == 200) {
            // The image appears only after the server accepts the upload, with a corner radius of
            // 5 dp in pixels.
            GlideApp.with(this.compressListener.activity.getActivity()).load((String)this.compressListener.data.get(0)).transform(new RoundedCorners((int)TypedValue.applyDimension(1, 5.0F, this.compressListener.activity.getResources().getDisplayMetrics()))).into(this.compressListener.activity.currentImg);
            if(this.compressListener.activity.fileType.equals("DRIVER_FONT_PIC")) {
               SiJiRenZheng1Activity.licenseNum = bean.getResult().getNum();
               this.compressListener.activity.sjrz_cet_jszh.setText(SiJiRenZheng1Activity.licenseNum);
               // The same license number fills both sjrz_cet_jszh and sjrz_cyzgz_id.
               this.compressListener.activity.sjrz_cyzgz_id.setText(SiJiRenZheng1Activity.licenseNum);
               SiJiRenZheng1Activity.issueDate = bean.getResult().getIssueDate();
               // The issue date is shown as received, without the yyyyMMdd check applied to the
               // validity dates.
               this.compressListener.activity.sjrz_cet_cclzrq.setText(SiJiRenZheng1Activity.issueDate);
               SiJiRenZheng1Activity.licenseStartDate = bean.getResult().getStartDate();
               if(DataUtils.isYyyyMMdd(SiJiRenZheng1Activity.licenseStartDate)) {
                  this.compressListener.activity.sjrz_cet_jsz_start_date.setText(SiJiRenZheng1Activity.licenseStartDate);
               } else {
                  this.compressListener.activity.sjrz_cet_jsz_start_date.setText("");
               }

               SiJiRenZheng1Activity.licenseEndDate = bean.getResult().getEndDate();
               // Long-term validity becomes a date 99 years ahead instead of the literal text.
               if("长期".equals(SiJiRenZheng1Activity.licenseEndDate)) {
                  // Long-term validity: show today's date plus 99 years
                  SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                  Calendar calendar = Calendar.getInstance();

                  try {
                     Integer year = Integer.valueOf(calendar.get(1));
                     Integer month = Integer.valueOf(calendar.get(2) + 1);
                     Integer day = Integer.valueOf(calendar.get(5));
                     // Rebuilding today from its parts and parsing it discards the time of day.
                     // Calendar months are zero-based, hence the +1.
                     calendar.setTime(format.parse(year + "-" + month + "-" + day));
                     Date date = format.parse(year + "-" + month + "-" + day);
                     calendar = Calendar.getInstance();
                     calendar.setTime(date);
                     calendar.add(1, 99);
                     String formatted = format.format(calendar.getTime());
                     // Formatting with hyphens and then stripping them yields eight digits, e.g.
                     // year Y, month 3, day 7 gives (Y+99)0307.
                     this.compressListener.activity.sjrz_cet_jsz_end_date.setText(formatted.replace("-", ""));
                  } catch (ParseException e) {
                     // On a parse failure the end-date field keeps its previous text.
                     e.printStackTrace();
                  }
               } else if(DataUtils.isYyyyMMdd(SiJiRenZheng1Activity.licenseEndDate)) {
                  this.compressListener.activity.sjrz_cet_jsz_end_date.setText(SiJiRenZheng1Activity.licenseEndDate);
               } else {
                  this.compressListener.activity.sjrz_cet_jsz_end_date.setText("");
               }

               SiJiRenZheng1Activity.driverType = bean.getResult().getDriverType();
               this.compressListener.activity.sjrz_cet_zjcx.setText(SiJiRenZheng1Activity.driverType);
               SiJiRenZheng1Activity.driverFontPicFileID = Long.valueOf(bean.getResult().getFileId());
               SiJiRenZheng1Activity.issuingOrganizations = bean.getResult().getIssuingOrganizations();
               this.compressListener.activity.cet_issuingOrganizations.setText(SiJiRenZheng1Activity.issuingOrganizations);
            } else {
               // Every fileType other than DRIVER_FONT_PIC lands here.
               SiJiRenZheng1Activity.driverBackPicFileID = Long.valueOf(bean.getResult().getFileId());
               SiJiRenZheng1Activity.archiveNo = bean.getResult().getArchiveNo();
            }
         } else if(bean.getMessage() != null) {
            // Non-200 codes toast the server message when one is present.
            this.compressListener.activity.toast(bean.getMessage());
         }
      }

   }
}
