/*
 * Checks that the line chart screen plots the current year's sales month by month and shows the
 * year's total, then that stepping to the next year, which has no orders, leaves no points and a
 * zero total. The expected figures are summed in the test from the SalesOrder rows of the test
 * server's database, not taken from the screen. gridIntent builds the launch intent from the
 * AppGrid row of an identifier, and the pie chart tests reuse it.
 */
package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

import easyshare.server.ErpServer;
import rensaro.com.easyshare.R;
import rensaro.com.easyshare.ServerTest;
import rensaro.com.easyshare.common.util.StringToObj;
import rensaro.com.easyshare.net.model.Tab03Bean;

public class LineChartActivityTest extends ServerTest {

    /** The app grid's entry for the identifier, decoded from its settings row as the grid does. */
    static Intent gridIntent(ErpServer server, Class<?> cls, String identifier) {
        // Only the first matching row is used, and the call fails at get(0) if no AppGrid row has
        // the identifier.
        Map<String, Object> row = server.db().query("SELECT * FROM AppGrid WHERE Identifier=?", identifier).get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // Round-tripping the row through Gson JSON lets StringToObj.decode build the Tab03Bean
        // that the screen receives as its item extra.
        intent.putExtra("item", (Tab03Bean) StringToObj.decode(new Gson().toJson(row), Tab03Bean.class));
        return intent;
    }

    @Test
    public void showsTheMonthlySumsOfTheYearAndNoPointsAndNoTotalForAYearWithoutSales() throws Exception {
        login("HT", "001", "1");
        final LineChartActivity chart = start(LineChartActivity.class,
                gridIntent(server, LineChartActivity.class, "linechart"));
        final LineChart view = (LineChart) chart.findViewById(R.id.linechart);
        // The chart fills in after the server replies, so assertions wait until the data set has
        // entries.
        waitUntil(() -> view.getData().getDataSet().getEntryCount() > 0);

        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(String.valueOf(year), text(chart, R.id.txt_year));
        BigDecimal[] months = new BigDecimal[12];
        BigDecimal total = BigDecimal.ZERO;
        Arrays.fill(months, BigDecimal.ZERO);
        for (Map<String, Object> row : server.db().query("SELECT OrderDate, Amount FROM SalesOrder")) {
            String date = (String) row.get("OrderDate");
            // OrderDate is read as yyyy-MM-dd text: the first four characters give the year and
            // characters 5 to 7 the month, so month 03 adds to index 2.
            if (Integer.parseInt(date.substring(0, 4)) == year) {
                int m = Integer.parseInt(date.substring(5, 7)) - 1;
                months[m] = months[m].add((BigDecimal) row.get("Amount"));
                total = total.add((BigDecimal) row.get("Amount"));
            }
        }
        LineData data = view.getData();
        // All twelve months are plotted, including months with no orders, which stay at zero.
        assertEquals(12, data.getDataSet().getEntryCount());
        for (int i = 0; i < 12; i++) {
            // Each entry's label is its month number as text, "1" to "12", and its x index is the
            // zero-based month.
            assertEquals(String.valueOf(i + 1), data.getXVals().get(i));
            assertEquals(i, data.getDataSet().getYVals().get(i).getXIndex());
            assertEquals(months[i].floatValue(), data.getDataSet().getYVals().get(i).getVal(), 0.001f);
        }
        // The total is parsed back from the label text, so it is compared with a tolerance of
        // 0.01.
        assertEquals(total.floatValue(), Float.parseFloat(text(chart, R.id.txt_totalamount)), 0.01f);

        chart.findViewById(R.id.btn_add).performClick();
        assertEquals(String.valueOf(year + 1), text(chart, R.id.txt_year));
        // Identity comparison waits for a new LineData object, since the old one still holds this
        // year's points.
        waitUntil(() -> view.getData() != data);
        assertEquals(0, view.getData().getDataSet().getEntryCount());
        assertEquals(0f, Float.parseFloat(text(chart, R.id.txt_totalamount)), 0f);
    }
}
