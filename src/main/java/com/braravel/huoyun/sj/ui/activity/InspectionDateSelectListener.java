/*
 * Turns a day picked in the date dialog into an eight-digit yyyyMMdd string and shows it in the
 * activity's trailer inspection-record field. Cancelling leaves the field untouched.
 */
package com.braravel.huoyun.sj.ui.activity;

import com.hjq.base.BaseDialog;
import com.braravel.huoyun.sj.ui.dialog.DateDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 年检日期选择
 */
class InspectionDateSelectListener implements DateDialog.OnListener {
    private final CheLiangRenZheng1Activity activity;

    InspectionDateSelectListener(CheLiangRenZheng1Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onSelected(BaseDialog dialog, int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // The dialog gives a 1-based month while Calendar.MONTH counts from 0, so month 3 is
        // stored as 2 and formats back as "03".
        cal.set(Calendar.MONTH, month-1);
        cal.set(Calendar.DAY_OF_MONTH, day);

        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyyMMdd");

        String date= dateformat1.format(cal.getTime());

        activity.tv_trailerInspectionRecord_gc.setText(date);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
    }
}
