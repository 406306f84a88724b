/*
 * Handles the server reply to an identity-card photo upload started by SiJiRenZheng1Activity$10.
 * After a 200 reply it shows the first picked image in the activity's currentImg. It then uses the
 * activity's fileType to copy recognized card fields into static fields of SiJiRenZheng1Activity
 * and into the form's text fields. The front side fills name, id number, sex, birth date, address,
 * nationality and a file id, and the back side fills the validity dates and a file id. Hand-held
 * and driver photos only record their file id.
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

class SiJiRenZheng1Activity$10$1 extends HttpCallback<ResultClassBean> {
   /**
    * The compression listener that started this request, giving access to the activity and to the
    * picked image list.
    */
   final SiJiRenZheng1Activity$10 compressListener;

   SiJiRenZheng1Activity$10$1(SiJiRenZheng1Activity$10 compressListener, OnHttpListener listener) {
      super(listener);
      this.compressListener = compressListener;
   }

   /**
    * Any transport failure shows a fixed connection-failure toast and leaves the form unchanged.
    */
   public void onFail(Exception e) {
      this.compressListener.activity.toast("连接服务器失败，请稍后重试");
   }

   public void onSucceed(ResultClassBean bean) {
      // When OnTokenInvalid.doIt returns true, nothing below runs.
      if(!OnTokenInvalid.doIt(this.compressListener.activity, bean)) {
         if(bean.getCode() == 200) {
            // The first list entry is loaded as a path string only after the server accepts the
            // upload. The corner radius is 5 dp converted to pixels (unit 1 is dip), so at a
            // display density of 3 it becomes 15 px.
            GlideApp.with(this.compressListener.activity.getActivity()).load((String)this.compressListener.data.get(0)).transform(new RoundedCorners((int)TypedValue.applyDimension(1, 5.0F, this.compressListener.activity.getResources().getDisplayMetrics()))).into(this.compressListener.activity.currentImg);
            if(this.compressListener.activity.fileType.equals("IDCARD_FONT_PIC")) {
               SiJiRenZheng1Activity.name = bean.getResult().getName();
               this.compressListener.activity.sjrz_cet_name.setText(SiJiRenZheng1Activity.name);
               SiJiRenZheng1Activity.num = bean.getResult().getNum();
               this.compressListener.activity.sjrz_cet_id.setText(SiJiRenZheng1Activity.num);
               SiJiRenZheng1Activity.sex = bean.getResult().getSex();
               this.compressListener.activity.sjrz_cet_sex.setText(SiJiRenZheng1Activity.sex);
               SiJiRenZheng1Activity.birth = bean.getResult().getBirth();
               // A birth date that fails DataUtils.isYyyyMMdd clears the field, while the static
               // birth value keeps the server's text.
               if(DataUtils.isYyyyMMdd(SiJiRenZheng1Activity.birth)) {
                  this.compressListener.activity.sjrz_cet_birthday.setText(SiJiRenZheng1Activity.birth);
               } else {
                  this.compressListener.activity.sjrz_cet_birthday.setText("");
               }

               SiJiRenZheng1Activity.address = bean.getResult().getAddress();
               SiJiRenZheng1Activity.idCardFontPicFileId = Long.valueOf(bean.getResult().getFileId());
               SiJiRenZheng1Activity.nationality = bean.getResult().getNationality();
            } else if(this.compressListener.activity.fileType.equals("IDCARD_BACK_PIC")) {
               SiJiRenZheng1Activity.startDate = bean.getResult().getStartDate();
               if(DataUtils.isYyyyMMdd(SiJiRenZheng1Activity.startDate)) {
                  this.compressListener.activity.sjrz_cet_id_start_date.setText(SiJiRenZheng1Activity.startDate);
               } else {
                  this.compressListener.activity.sjrz_cet_id_start_date.setText("");
               }

               SiJiRenZheng1Activity.endDate = bean.getResult().getEndDate();
               SiJiRenZheng1Activity.idCardBackPicFileId = Long.valueOf(bean.getResult().getFileId());
               // For this long-term validity literal, the field gets a computed end date instead
               // of the literal text.
               if("长期".equals(SiJiRenZheng1Activity.endDate)) {
                  // Long-term validity: show today's date plus 99 years
                  SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                  Calendar calendar = Calendar.getInstance();

                  try {
                     // Calendar months start at zero, hence the +1. Rebuilding today from year,
                     // month and day and parsing it drops the time of day.
                     Integer year = Integer.valueOf(calendar.get(1));
                     Integer month = Integer.valueOf(calendar.get(2) + 1);
                     Integer day = Integer.valueOf(calendar.get(5));
                     calendar.setTime(format.parse(year + "-" + month + "-" + day));
                     Date date = format.parse(year + "-" + month + "-" + day);
                     calendar = Calendar.getInstance();
                     calendar.setTime(date);
                     // Field 1 is YEAR, so this adds 99 years. With today as year Y, month 3, day
                     // 7, yyyy-MM-dd pads the parts, and removing the hyphens shows (Y+99)0307.
                     calendar.add(1, 99);
                     String formatted = format.format(calendar.getTime());
                     this.compressListener.activity.sjrz_cet_id_end_date.setText(formatted.replace("-", ""));
                  } catch (ParseException e) {
                     e.printStackTrace();
                  }
               } else if(DataUtils.isYyyyMMdd(SiJiRenZheng1Activity.endDate)) {
                  this.compressListener.activity.sjrz_cet_id_end_date.setText(SiJiRenZheng1Activity.endDate);
               } else {
                  this.compressListener.activity.sjrz_cet_id_end_date.setText("");
               }

               // Reads back what the field now shows, so endDate holds the computed or validated
               // yyyyMMdd text, or an empty string, rather than the server's raw value.
               SiJiRenZheng1Activity.endDate = this.compressListener.activity.sjrz_cet_id_end_date.getText().toString();
            } else if(this.compressListener.activity.fileType.equals("IDCARD_HOID_PIC")) {
               // Any fileType other than these four is ignored once the image is shown.
               this.compressListener.activity.holdIdCardFileId = Long.valueOf(bean.getResult().getFileId());
            } else if(this.compressListener.activity.fileType.equals("DRIVER_PIC")) {
               this.compressListener.activity.driverPhotosFileId = Long.valueOf(bean.getResult().getFileId());
            }
         } else if(bean.getMessage() != null) {
            this.compressListener.activity.toast(bean.getMessage());
         }
      }

   }
}
