/*
 * Draws a fixed AChartEngine pie chart. initData builds a four-category series from constant
 * values and a renderer with one color per category, then adds the resulting GraphicalView to the
 * lly_linechart container. Nothing is loaded from the network, so the chart always shows the same
 * numbers.
 */
package rensaro.com.easyshare.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

public class PieChart2Activity extends BaseActivity {

    private GraphicalView graphicalView;
    private LinearLayout llylinechart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab03linechart);
        setLeftBack();
        initData();
    }

    private void initData() {

        // The four values map in order to the four category labels in buildCategoryDataset; for
        // example, the first value, 412, becomes the first slice.
        double[] data=new double[]{412,542,486,900.1d};


        CategorySeries dataset=buildCategoryDataset("测试饼图",data);
        // Colors are matched to slices by position, so four colors are needed for the four values.
        DefaultRenderer renderer=buildCategoryRenderer(new int[]{Color.BLUE,Color.GREEN,Color.MAGENTA,Color.RED});
        graphicalView= ChartFactory.getPieChartView(getBaseContext(),dataset,renderer);

        llylinechart = findViewById(R.id.lly_linechart);

        llylinechart.addView(graphicalView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


    }
    //设置数据
    protected CategorySeries buildCategoryDataset(String title, double[] values){
        // Reads exactly indices 0 to 3: an array with fewer than four values throws, and any extra
        // values are ignored.
        CategorySeries series=new CategorySeries(title);


        series.add("差",values[0]);
        series.add("不达标",values[1]);
        series.add("达标",values[2]);
        series.add("优秀",values[3]);
        return  series;
    }
    //设置渲染色
    protected DefaultRenderer buildCategoryRenderer(int[] colors){
        DefaultRenderer renderer=new DefaultRenderer();

        renderer.setLegendTextSize(20);
        renderer.setZoomEnabled(false);

        renderer.setChartTitleTextSize(30);
        renderer.setChartTitle("统计结果");
        renderer.setLabelsTextSize(20);
        renderer.setPanEnabled(false);
        renderer.setClickEnabled(true);
        // The margins follow AChartEngine's top, left, bottom, right order.
        renderer.setMargins(new int[]{20,30,15,0});
        // One SimpleSeriesRenderer is added per color, and the pie applies them in the same order
        // as the series entries.
        for(int color:colors){
            SimpleSeriesRenderer r=new SimpleSeriesRenderer();
            r.setColor(color);
            renderer.addSeriesRenderer(r);
        }
        return  renderer;
    }

}
