/*
 * Builds the calendar screen under the plain Robolectric runner, without the server base class,
 * and checks that its CalendarView is shown and has built child views.
 */
package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertTrue;

import android.widget.CalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rensaro.com.easyshare.R;

@RunWith(RobolectricTestRunner.class)
public class CalendarViewActivityTest {

    @Test
    public void showsTheMonthCalendar() {
        CalendarViewActivity activity = Robolectric.buildActivity(CalendarViewActivity.class).setup().get();
        CalendarView view = (CalendarView) activity.findViewById(R.id.calendarView);
        assertTrue(view.isShown());
        // the month pages of the platform calendar
        assertTrue(view.getChildCount() > 0);
    }
}
