/*
 * Writes the date picked in a DateDialog into tv_roadPermitNoDate as eight digits in yyyyMMdd
 * form.
 */
package com.braravel.huoyun.sj.ui.activity;

import com.hjq.base.BaseDialog;
import com.braravel.huoyun.sj.ui.dialog.DateDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

    class CheLiangRenZhengActivity$5 implements DateDialog.OnListener {
        final CheLiangRenZhengActivity activity;

        CheLiangRenZhengActivity$5(CheLiangRenZhengActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSelected(BaseDialog dialog, int year, int month, int day) {
            // The calendar starts from the current moment; only year, month and day are replaced,
            // and the format ignores the time of day.
            Calendar canlendar = Calendar.getInstance();
            canlendar.set(Calendar.YEAR, year);
            // Calendar.MONTH counts from zero, so a dialog month of 3 with day 9 is stored as 2
            // and formats to a string ending in 0309.
            canlendar.set(Calendar.MONTH, month - 1);
            canlendar.set(Calendar.DATE, day);
            SimpleDateFormat frmat = new SimpleDateFormat("yyyyMMdd");
            String date = frmat.format(canlendar.getTime());
            this.activity.tv_roadPermitNoDate.setText(date);
        }

        /**
         * Cancelling leaves the text view unchanged.
         */
        @Override
        public void onCancel(BaseDialog dialog) {
        }
    }
