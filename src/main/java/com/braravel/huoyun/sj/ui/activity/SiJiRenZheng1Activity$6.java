/*
 * Shows a date picked in a DateDialog as yyyyMMdd text in the identity-card end-date field,
 * leaving the static endDate untouched; cancel does nothing.
 */
package com.braravel.huoyun.sj.ui.activity;

import com.hjq.base.BaseDialog;
import com.braravel.huoyun.sj.ui.dialog.DateDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class SiJiRenZheng1Activity$6 implements DateDialog.OnListener {
   final SiJiRenZheng1Activity activity;

   SiJiRenZheng1Activity$6(SiJiRenZheng1Activity activity) {
      this.activity = activity;
   }

   public void onCancel(BaseDialog dialog) {
   }

   public void onSelected(BaseDialog dialog, int year, int month, int day) {
      Calendar calendar = Calendar.getInstance();
      calendar.set(1, year);
      calendar.set(2, month - 1);
      calendar.set(5, day);
      // Only year, month and day are set, so the current time of day stays, but the pattern omits
      // it.
      SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
      String date = format.format(calendar.getTime());
      this.activity.sjrz_cet_id_end_date.setText(date);
   }
}
