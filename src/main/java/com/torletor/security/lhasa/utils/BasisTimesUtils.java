/*
 * Date picker helper. showDatePickerDialog builds a DatePickerDialog and converts months between
 * the caller's 1-based form and the platform's 0-based form in both directions. It forwards set
 * and cancel to one listener, shows the dialog and returns it so the caller can hide the day
 * column.
 */
package com.torletor.security.lhasa.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;

public class BasisTimesUtils {

    /**
     * 日期选择框。月份传入与回传都从 1 开始；isCancelable 决定点对话框外或返回键能否取消。
     * 用 Holo 主题，得到年/月/日滚轮，setDayGone() 可隐藏"日"一列。
     */
    public static DatePickerDialogWrapper showDatePickerDialog(Context context, boolean isCancelable, String title,
                                                               int year, int month, int day,
                                                               final OnDatePickerListener onDatePickerListener) {
        DatePickerDialogWrapper dialog = new DatePickerDialogWrapper(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Adds back the 1 removed below: passing month 3 opens the dialog on index 2, and
                // confirming that reports 3 again.
                onDatePickerListener.onConfirm(year, month + 1, dayOfMonth);
            }
        }, year, month - 1, day);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Called only through the dialog's cancel path, not on dismissal after a date is
                // set.
                onDatePickerListener.onCancel();
            }
        });
        dialog.setCancelable(isCancelable);
        dialog.setTitle(title);
        dialog.show();
        return dialog;
    }

    public static class DatePickerDialogWrapper extends DatePickerDialog {

        DatePickerDialogWrapper(Context context, OnDateSetListener listener, int year, int month, int day) {
            super(context, android.R.style.Theme_Holo_Light_Dialog, listener, year, month, day);
        }

        /**
         * 隐藏"日"一列，只选年月
         */
        public void setDayGone() {
            // Looks the column up by the platform's internal id named day, resolved at run time.
            int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
            getDatePicker().findViewById(dayId).setVisibility(View.GONE);
        }
    }

    public interface OnDatePickerListener {
        void onConfirm(int year, int month, int day);

        void onCancel();
    }
}
