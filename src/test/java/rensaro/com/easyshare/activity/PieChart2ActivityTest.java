/*
 * Checks that PieChart2Activity draws a fixed achartengine pie without any server, reading the
 * chart's series and renderer to pin four categories, one label, one value and the title.
 */
package rensaro.com.easyshare.activity;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rensaro.com.easyshare.R;

@RunWith(RobolectricTestRunner.class)
public class PieChart2ActivityTest {

    @Test
    public void showsTheFixedPie() {
        PieChart2Activity activity = Robolectric.buildActivity(PieChart2Activity.class).setup().get();
        LinearLayout box = (LinearLayout) activity.findViewById(R.id.lly_linechart);
        // The pie is taken as the last child of lly_linechart, so the cast fails if another view
        // comes after it.
        GraphicalView pie = (GraphicalView) box.getChildAt(box.getChildCount() - 1);
        CategorySeries series = pie.getSeries();
        assertEquals(4, series.getItemCount());
        assertEquals("差", series.getCategory(0));
        assertEquals(900.1d, series.getValue(3), 0d);
        assertEquals("统计结果", pie.getRenderer().getChartTitle());
    }
}
