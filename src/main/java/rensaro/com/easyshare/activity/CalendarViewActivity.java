/*
 * Shows the platform CalendarView in a bottom-pinned window 7/10 of the screen high. As soon as
 * the selected day changes, it returns that date with the vid and tag extras as an OK result and
 * closes.
 */
package rensaro.com.easyshare.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CalendarView;

import rensaro.com.easyshare.R;

/**
 * 日历
 *
 */
public class CalendarViewActivity extends Activity {
    private String tag;
    private int vid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendarview);
        Window mWindow = this.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        WindowManager windowManager = this.getWindowManager();
        Display display = windowManager.getDefaultDisplay(); // 为获取屏幕宽、高
        // vid defaults to 0 and tag to null when absent; both are sent back unchanged.
        vid = getIntent().getIntExtra("vid", 0);
        tag = getIntent().getStringExtra("tag");
        lp.width = display.getWidth();
        // Integer arithmetic: a 2000-pixel-high display gives a 1400-pixel window.
        lp.height = display.getHeight() * 7 / 10;
        this.getWindow().setAttributes(lp);
        CalendarView calendarView = (CalendarView) findViewById
                (R.id.calendarView);
        calendarView.setOnDateChangeListener(new CalendarView
                .OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(
                    CalendarView view, int year, int month,
                    int dayOfMonth) {
                // Fields are not zero-padded, so month index 0 and day 5 give "YYYY-1-5", unlike
                // the yyyy-MM-dd form of the other calendar screen.
                String date = year + "-" + (month + 1) /*因选择日期从0计数*/ + "-" + dayOfMonth;
                // Reuses the launching intent, so the caller's extras come back along with
                // makedate.
                Intent resultIntent = getIntent();
                Bundle bundle = new Bundle();
                bundle.putString("makedate", date);
                bundle.putInt("vid", vid);
                bundle.putString("tag", tag);
                resultIntent.putExtras(bundle);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });
    }
}
