/*
 * Draws a month calendar in code. A header row holds previous and next arrows with a title between
 * them, above a seven-column grid of weekday labels and day cells. The month field always points
 * at day 1 of the shown month. Paging moves it and rebuilds the grid, and each day cell carries
 * its own Calendar so clicks can report the date. markDatesOfMonth colours cells in place, so a
 * rebuild from paging removes earlier marks.
 */
package rensaro.com.easyshare.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 月历：上一月/下一月翻页，点选某天回调该日期，可标记日期
 */
public class CalendarView extends LinearLayout {

    private final Calendar month = Calendar.getInstance();
    private final TextView title;
    private final GridLayout days;
    private OnDateSelectedListener onDateSelectedListener;
    private OnMonthChangedListener onMonthChangedListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Anchoring to day 1 keeps DAY_OF_WEEK correct for the leading blanks. It also stops month
        // arithmetic from clamping, for example the 31st plus one month.
        month.set(Calendar.DAY_OF_MONTH, 1);
        LinearLayout header = new LinearLayout(context);
        TextView pre = cell("<");
        title = cell("");
        TextView next = cell(">");
        header.addView(pre, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Weights 1:5:1 give the title five sevenths of the header width.
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header);
        days = new GridLayout(context);
        days.setColumnCount(7);
        addView(days);
        pre.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                month.add(Calendar.MONTH, -1);
                showMonth();
                // The listener receives the first day of the newly shown month.
                if (onMonthChangedListener != null) onMonthChangedListener.onChangedToPreMonth(month.getTime());
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                month.add(Calendar.MONTH, 1);
                showMonth();
                if (onMonthChangedListener != null) onMonthChangedListener.onChangedToNextMonth(month.getTime());
            }
        });
        showMonth();
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.DKGRAY);
        tv.setPadding(0, 16, 0, 16);
        return tv;
    }

    private void showMonth() {
        // The year-month title uses the device's default locale and time zone.
        title.setText(new SimpleDateFormat("yyyy年MM月").format(month.getTime()));
        days.removeAllViews();
        for (String w : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            days.addView(cell(w), dayParams());
        }
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, matching the Sunday-first header. A month
        // starting on Wednesday (4) gets three blank cells.
        for (int i = 1; i < month.get(Calendar.DAY_OF_WEEK); i++) {
            days.addView(cell(""), dayParams());
        }
        for (int d = 1; d <= month.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            // Each cell gets its own clone, so the click handler and markDatesOfMonth see that
            // cell's date and not the shared month field.
            final Calendar day = (Calendar) month.clone();
            day.set(Calendar.DAY_OF_MONTH, d);
            TextView tv = cell(String.valueOf(d));
            tv.setTag(day);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDateSelectedListener != null) onDateSelectedListener.onDateSelected(day.getTime());
                }
            });
            days.addView(tv, dayParams());
        }
    }

    /**
     * Each cell is given zero width and column weight 1, so the seven columns split the row
     * equally.
     */
    private GridLayout.LayoutParams dayParams() {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        return params;
    }

    /**
     * 标记某月中的日期：selected为选中色，otherFlag为另一种标记色
     */
    public void markDatesOfMonth(int year, int monthOfYear, boolean selected, boolean otherFlag, List<Calendar> dates) {
        // Does nothing unless year and monthOfYear match the shown month. monthOfYear uses
        // Calendar's zero-based months, where January is 0.
        if (month.get(Calendar.YEAR) != year || month.get(Calendar.MONTH) != monthOfYear) return;
        for (Calendar date : dates) {
            for (int i = 0; i < days.getChildCount(); i++) {
                Object tag = days.getChildAt(i).getTag();
                // Cells are matched only by day of month. Header and blank cells have no tag and
                // are skipped.
                if (tag instanceof Calendar && ((Calendar) tag).get(Calendar.DAY_OF_MONTH) == date.get(Calendar.DAY_OF_MONTH)) {
                    // selected takes precedence over otherFlag. When neither is set, the
                    // background is cleared.
                    days.getChildAt(i).setBackgroundColor(selected ? Color.rgb(144, 202, 249) : otherFlag ? Color.rgb(255, 224, 178) : Color.TRANSPARENT);
                }
            }
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        this.onMonthChangedListener = listener;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    public interface OnMonthChangedListener {
        void onChangedToPreMonth(Date dateOfMonth);

        void onChangedToNextMonth(Date dateOfMonth);
    }
}
