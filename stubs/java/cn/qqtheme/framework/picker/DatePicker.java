/*
 * Stand-in for the AndroidPicker library's DatePicker, written for this project.
 * Shows the platform DatePickerDialog; its confirm button hands the picked date back as
 * year, month and day strings (month and day two digits, month 1-12), its cancel button
 * runs onCancel().
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    protected Activity activity;
    private DatePickerDialog dialog;
    private OnYearMonthDayPickListener onDatePickListener;
    private CharSequence cancelText = "取消";
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    public DatePicker(Activity activity) {
        this.activity = activity;
        Calendar today = Calendar.getInstance();
        selectedYear = today.get(Calendar.YEAR);
        selectedMonth = today.get(Calendar.MONTH) + 1;
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
    }

    /** Month is 1-12; values outside that range are held to it. */
    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = Math.max(1, Math.min(12, month));
        selectedDay = Math.max(1, day);
    }

    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    /**
     * Shows the platform DatePickerDialog here, unlike AndroidPicker, whose DatePicker draws its
     * own wheel views.
     */
    public void show() {
        dialog = new DatePickerDialog(activity, null, selectedYear, selectedMonth - 1, selectedDay);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                android.widget.DatePicker picker = dialog.getDatePicker();
                selectedYear = picker.getYear();
                selectedMonth = picker.getMonth() + 1;
                selectedDay = picker.getDayOfMonth();
                onSubmit();
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                onCancel();
            }
        });
        dialog.show();
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    protected void onSubmit() {
        dismiss();
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(String.valueOf(selectedYear),
                    String.format(Locale.US, "%02d", selectedMonth),
                    String.format(Locale.US, "%02d", selectedDay));
        }
    }

    protected void onCancel() {
        dismiss();
    }
}
