/*
 * Turns a date picked in a DateDialog into yyyyMMdd text, stores it as the static birth value and
 * shows it in the birthday field.
 */
package com.braravel.huoyun.sj.ui.activity;

import com.hjq.base.BaseDialog;
import com.braravel.huoyun.sj.ui.dialog.DateDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class SiJiRenZheng1Activity$4 implements DateDialog.OnListener {
   final SiJiRenZheng1Activity activity;

   SiJiRenZheng1Activity$4(SiJiRenZheng1Activity activity) {
      this.activity = activity;
   }

   public void onCancel(BaseDialog dialog) {
   }

   public void onSelected(BaseDialog dialog, int year, int month, int day) {
      Calendar calendar = Calendar.getInstance();
      calendar.set(1, year);
      // The dialog's month is one-based while Calendar's is zero-based, so picking month 3, day 7
      // of year Y formats as Y0307.
      calendar.set(2, month - 1);
      calendar.set(5, day);
      SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
      SiJiRenZheng1Activity.birth = format.format(calendar.getTime());
      this.activity.sjrz_cet_birthday.setText(SiJiRenZheng1Activity.birth);
   }
}
