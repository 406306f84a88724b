/*
 * Picks a year, month and day with three NumberPickers placed inside the shared title-and-buttons
 * dialog. The year range comes from the constructor, months run 1 to 12, and the day range is
 * recomputed from the chosen year and month. The date starts as today and can be preset from a
 * yyyyMMdd string. Confirm reports the three picker values and cancel reports a cancel.
 */
package com.braravel.huoyun.sj.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.braravel.huoyun.sj.R;
import com.hjq.base.BaseDialog;

import java.util.Calendar;

/**
 * 日期选择对话框（月份从 1 开始）
 */
public final class DateDialog {

    public static final class Builder extends UIDialog.Builder<Builder> {

        private OnListener mListener;
        private final NumberPicker mYearView;
        private final NumberPicker mMonthView;
        private final NumberPicker mDayView;

        public Builder(Context context, int startYear, int endYear) {
            super(context);
            setCustomView(R.layout.date_dialog);
            mYearView = findViewById(R.id.np_date_year);
            mMonthView = findViewById(R.id.np_date_month);
            mDayView = findViewById(R.id.np_date_day);

            mYearView.setMinValue(startYear);
            // If endYear is below startYear the maximum is raised to startYear, so the range is a
            // single year instead of an invalid one.
            mYearView.setMaxValue(Math.max(startYear, endYear));
            mMonthView.setMinValue(1);
            mMonthView.setMaxValue(12);
            mDayView.setMinValue(1);
            // Only year and month changes trigger this, because the length of the month depends on
            // them alone.
            NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> updateDays();
            mYearView.setOnValueChangedListener(listener);
            mMonthView.setOnValueChangedListener(listener);

            // 默认今天
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH counts from 0, so 1 is added to match the pickers' 1-based months.
            setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        }

        /**
         * 设置默认日期，格式为 yyyyMMdd（分隔符会被忽略），不合格式的文本不做处理
         */
        public Builder setDate(String date) {
            // Every non-digit is removed first, so "2024-02-29" becomes "20240229" and splits into
            // 2024, 2 and 29. Any other digit count, including null input, leaves the current date
            // as it is.
            String digits = date == null ? "" : date.replaceAll("\\D", "");
            if (digits.length() == 8) {
                setDate(Integer.parseInt(digits.substring(0, 4)), Integer.parseInt(digits.substring(4, 6)),
                        Integer.parseInt(digits.substring(6, 8)));
            }
            return this;
        }

        /**
         * Year and month are set before the day, and the day range is updated in between, so the
         * day is set against the correct length of that month. Calling setValue from code does not
         * fire the change listener, which is why updateDays is called here directly.
         */
        private void setDate(int year, int month, int day) {
            // NumberPicker 会把超出范围的值限制在范围内
            mYearView.setValue(year);
            mMonthView.setValue(month);
            updateDays();
            mDayView.setValue(day);
        }

        /**
         * 按所选年月更新当月天数
         */
        private void updateDays() {
            Calendar calendar = Calendar.getInstance();
            // Clearing removes the current time fields, so only the year, month and day set next
            // count.
            calendar.clear();
            // Example: year 2024 and picker month 2 set the calendar to 1 February 2024 (month
            // index 1), whose actual maximum is 29.
            calendar.set(mYearView.getValue(), mMonthView.getValue() - 1, 1);
            mDayView.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_ui_confirm) {
                // The dialog closes only if auto-dismiss is left on, and the listener runs either
                // way.
                autoDismiss();
                if (mListener != null) {
                    mListener.onSelected(getDialog(), mYearView.getValue(), mMonthView.getValue(), mDayView.getValue());
                }
            } else if (id == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    public interface OnListener {

        /**
         * 选择完日期后回调，month 从 1 开始
         */
        void onSelected(BaseDialog dialog, int year, int month, int day);

        /**
         * 点击取消时回调
         */
        void onCancel(BaseDialog dialog);
    }
}
