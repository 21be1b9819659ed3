/*
 * Differs from the library mainly in wrapping the platform date widget in an AlertDialog.
 * setUseWeight and setResetWhileWheel ignore their arguments. YEAR_MONTH mode hides the day
 * spinner only when the platform layout has an android id named day.
 */
package cn.qqtheme.framework.picker;

/*
 * Stand-in for AndroidPicker's DatePicker: an AlertDialog holding the framework's
 * android.widget.DatePicker in spinner mode (year-month-day, or year-month with YEAR_MONTH).
 * Turning a spinner reports to the OnWheelListener; "确定" reports the picked date as zero-padded
 * strings ("2026", "05", "07") to the OnDatePickListener; "取消" just closes.
 */

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {

    private static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;

    private final Activity activity;
    private final int mode;
    private final android.widget.DatePicker datePicker;
    private AlertDialog dialog;
    private CharSequence title;
    private boolean canceledOnTouchOutside = true;
    private OnDatePickListener onDatePickListener;
    private OnWheelListener onWheelListener;
    private int lastYear;
    private int lastMonth;
    private int lastDay;

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    public DatePicker(Activity activity) {
        this(activity, YEAR_MONTH_DAY);
    }

    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
        // Holo 主题下框架的 DatePicker 是滚轮（spinner）模式
        datePicker = new android.widget.DatePicker(
                new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog));
        datePicker.setCalendarViewShown(false);
        datePicker.setSpinnersShown(true);
        Calendar today = Calendar.getInstance();
        datePicker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
                new android.widget.DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(android.widget.DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        onWheeled(year, monthOfYear + 1, dayOfMonth);
                    }
                });
        remember();
        if (mode == YEAR_MONTH) {
            int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
            View daySpinner = dayId == 0 ? null : datePicker.findViewById(dayId);
            if (daySpinner != null) {
                daySpinner.setVisibility(View.GONE);
            }
        }
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    // 框架的滚轮自己分配宽度，这里不需要再设权重
    public void setUseWeight(boolean useWeight) {
    }

    public void setTopPadding(int topPadding) {
        datePicker.setPadding(datePicker.getPaddingLeft(), topPadding,
                datePicker.getPaddingRight(), datePicker.getPaddingBottom());
    }

    public void setRangeStart(int year, int month, int day) {
        datePicker.setMinDate(millis(year, month, day));
        remember();
    }

    public void setRangeEnd(int year, int month, int day) {
        datePicker.setMaxDate(millis(year, month, day));
        remember();
    }

    public void setRange(int startYear, int endYear) {
        datePicker.setMinDate(millis(startYear, 1, 1));
        datePicker.setMaxDate(millis(endYear, 12, 31));
        remember();
    }

    public void setSelectedItem(int year, int month, int day) {
        datePicker.updateDate(year, month - 1, day);
        remember();
    }

    public void setSelectedItem(int year, int month) {
        datePicker.updateDate(year, month - 1, 1);
        remember();
    }

    // 滚动一项时框架不会重置其它项，所以 false 的效果本来就有
    public void setResetWhileWheel(boolean resetWhileWheel) {
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    public void setTitleText(CharSequence text) {
        title = text;
        if (dialog != null) {
            dialog.setTitle(text);
        }
    }

    public String getSelectedYear() {
        return String.valueOf(datePicker.getYear());
    }

    public String getSelectedMonth() {
        return pad(datePicker.getMonth() + 1);
    }

    public String getSelectedDay() {
        return pad(datePicker.getDayOfMonth());
    }

    public void show() {
        if (dialog == null) {
            if (title == null) {
                // 标题栏要在创建时就有内容，之后 setTitleText 才能更新它
                title = mode == YEAR_MONTH ? "选择月份" : "选择日期";
            }
            dialog = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setView(datePicker)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            // 让正在输入的数字先生效
                            datePicker.clearFocus();
                            picked();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create();
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
        dialog.show();
    }

    private void picked() {
        if (onDatePickListener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(
                    getSelectedYear(), getSelectedMonth(), getSelectedDay());
        } else if (onDatePickListener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) onDatePickListener).onDatePicked(
                    getSelectedYear(), getSelectedMonth());
        }
    }

    // 只通知变了的那一项（跨月时日期可能一起变）
    private void onWheeled(int year, int month, int day) {
        boolean yearChanged = year != lastYear;
        boolean monthChanged = month != lastMonth;
        boolean dayChanged = day != lastDay;
        lastYear = year;
        lastMonth = month;
        lastDay = day;
        if (onWheelListener == null) {
            return;
        }
        if (yearChanged) {
            int minYear = yearOf(datePicker.getMinDate());
            onWheelListener.onYearWheeled(year - minYear, String.valueOf(year));
        }
        if (monthChanged) {
            onWheelListener.onMonthWheeled(month - 1, pad(month));
        }
        if (dayChanged && mode != YEAR_MONTH) {
            onWheelListener.onDayWheeled(day - 1, pad(day));
        }
    }

    private void remember() {
        lastYear = datePicker.getYear();
        lastMonth = datePicker.getMonth() + 1;
        lastDay = datePicker.getDayOfMonth();
    }

    private static long millis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    private static int yearOf(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR);
    }

    private static String pad(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
