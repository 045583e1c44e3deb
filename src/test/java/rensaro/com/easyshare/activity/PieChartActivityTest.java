/*
 * Tests the vendor share pie chart against the test server. The first test sums each vendor's
 * orders for the year shown on the start date button, orders the vendors largest first, and
 * compares each slice with that vendor's percentage of the total. It then moves the start date
 * into next month, where there are no orders, and expects no slices. The second test swaps the
 * QryPieChart route for a reply that carries one object instead of a list and expects one slice.
 * pick drives CalendarActivity through its views and delivers its result back to the pie screen.
 */
package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import easyshare.server.Reply;
import rensaro.com.easyshare.R;
import rensaro.com.easyshare.ServerTest;
import rensaro.com.easyshare.calendar.CalendarView;

public class PieChartActivityTest extends ServerTest {

    @Test
    public void holdsEachVendorsShareOfThePickedRangeAndNoneForARangeWithoutSales() throws Exception {
        login("HT", "001", "1");
        PieChartActivity pie = start(PieChartActivity.class,
                LineChartActivityTest.gridIntent(server, PieChartActivity.class, "piechart"));
        final PieChart view = (PieChart) pie.findViewById(R.id.piechart);
        // The first pie arrives asynchronously, and the start date button is read only after it
        // does.
        waitUntil(() -> view.getData() != null);

        // from January 1 to the 2nd of next month: this year's orders, the largest vendor first
        Calendar next = Calendar.getInstance();
        // Only the year and month of next are used, because in the yyyy-MM-02 and yyyy-MM-01
        // patterns the day digits are literal text.
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        // The year comes from the screen's start date text, so the expected sums follow the
        // screen's range and not the device clock.
        String year = text(pie, R.id.btn_startdate).substring(0, 4);
        final Map<String, BigDecimal> sums = new HashMap<String, BigDecimal>();
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> row : server.db().query("SELECT VendorName, Amount FROM SalesOrder"
                + " WHERE YEAR(OrderDate)=?", Integer.parseInt(year))) {
            // merge puts a vendor's first amount as its sum and adds later amounts to it.
            sums.merge((String) row.get("VendorName"), (BigDecimal) row.get("Amount"), BigDecimal::add);
            total = total.add((BigDecimal) row.get("Amount"));
        }
        List<String> largestFirst = new ArrayList<String>(sums.keySet());
        // The comparator compares y to x, which sorts the vendors by descending sum.
        largestFirst.sort((x, y) -> sums.get(y).compareTo(sums.get(x)));
        // Day 2 of next month becomes the end of the range, which covers the year's orders from
        // January 1.
        pick(pie, view, R.id.btn_enddate, 2);
        assertEquals(new SimpleDateFormat("yyyy-MM-02").format(next.getTime()), text(pie, R.id.btn_enddate));
        PieData data = view.getData();
        assertEquals(largestFirst, data.getXVals());
        for (int i = 0; i < largestFirst.size(); i++) {
            // A share is its sum times 100 divided by the total, rounded half up to two places: 1
            // out of 3 gives 33.33. A year with no orders would make the total zero and the divide
            // would throw.
            BigDecimal share = sums.get(largestFirst.get(i)).multiply(new BigDecimal(100))
                    .divide(total, 2, RoundingMode.HALF_UP);
            assertEquals(share.floatValue(), data.getDataSet().getYVals().get(i).getVal(), 0.001f);
        }

        // from the 1st to the 2nd of next month: no sales yet
        pick(pie, view, R.id.btn_startdate, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-01").format(next.getTime()), text(pie, R.id.btn_startdate));
        // With the range inside next month no orders match, and the pie keeps a data set with no
        // entries.
        assertEquals(0, view.getData().getDataSet().getEntryCount());
    }

    @Test
    public void oneRecordSentAsAnObjectIsOneSlice() throws Exception {
        login("HT", "001", "1");
        // The route replaces the server's handler for this request, and the reply's row is built
        // from the request.
        server.route("srvchart/QryPieChart", req -> {
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            // The row's key is the field name the request sends in p_KeyFiledName, so the screen
            // finds the vendor label under the key it asked for.
            row.put(req.s("p_KeyFiledName"), "华美制衣");
            row.put("per", 100);
            // srdataObject sends the row as a single object, which the screen must still show as
            // one slice at 100 percent.
            return Reply.ok().srdataObject(row);
        });
        PieChartActivity pie = start(PieChartActivity.class,
                LineChartActivityTest.gridIntent(server, PieChartActivity.class, "piechart"));
        final PieChart view = (PieChart) pie.findViewById(R.id.piechart);
        waitUntil(() -> view.getData() != null);
        assertEquals(1, view.getData().getXVals().size());
        assertEquals("华美制衣", view.getData().getXVals().get(0));
        assertEquals(100f, view.getData().getDataSet().getYVals().get(0).getVal(), 0f);
    }

    /** Picks a day of next month in CalendarActivity and waits for the new pie. */
    private void pick(PieChartActivity pie, final PieChart view, int button, int day) throws Exception {
        // The old data is kept so that the wait at the end can detect its replacement by identity.
        final PieData before = view.getData();
        pie.findViewById(button).performClick();
        // The button starts CalendarActivity, and the request intent is needed later to deliver
        // the result.
        Intent request = shadowOf(pie).getNextStartedActivity();
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, request).setup().get();
        CalendarView month = (CalendarView) calendar.findViewById(R.id.calendar);
        ((ViewGroup) month.getChildAt(0)).getChildAt(2).performClick();
        // The second child of the calendar view holds the day cells. The first cell tagged with a
        // Calendar for the wanted day of month is clicked, and cells without such a tag are
        // skipped.
        ViewGroup days = (ViewGroup) month.getChildAt(1);
        for (int i = 0; i < days.getChildCount(); i++) {
            Object tag = days.getChildAt(i).getTag();
            if (tag instanceof Calendar && ((Calendar) tag).get(Calendar.DAY_OF_MONTH) == day) {
                days.getChildAt(i).performClick();
                break;
            }
        }
        // Choosing a day must finish the calendar.
        assertTrue(calendar.isFinishing());
        // Robolectric does not pass results between activities built on their own, so the
        // calendar's result code and intent are handed to the pie screen directly.
        shadowOf(pie).receiveResult(request, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        // The pie screen queries again after the new date, and the helper returns only after the
        // new data is in.
        waitUntil(() -> view.getData() != before);
    }
}
