/*
 * Draws a line chart of monthly amounts for one year, with that year's total shown above it. The
 * Tab03Bean passed as "item" supplies the title and the value, table, date and where fields sent
 * with every chart query. The year starts at the current calendar year. onCreate builds an empty
 * chart, and each reply clears the points, rebuilds them from srdata and redraws. The add and
 * delete buttons move the year by one and send the query again.
 */
package rensaro.com.easyshare.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.common.util.JsonObjToString;
import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.NetworkAPI;
import rensaro.com.easyshare.net.NetworkConnectListener;
import rensaro.com.easyshare.net.model.Tab03Bean;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LineChartActivity extends BaseActivity implements View.OnClickListener, NetworkConnectListener {

    private TextView mtxtyear, mtxtadd, mtxtdel;
    private TextView mtotalamount;
    private LineChart mChart;

    private XAxis xAxis;
    private LineDataSet dataSet;
    private LineData data;
    private Legend mLegend;

    private ArrayList<String> xVals;
    private ArrayList<Entry> yVals;
    private Tab03Bean tab03Bean;
    /**
     * Query parameters copied once from tab03Bean. Only p_Year changes afterwards, and it is kept
     * as a string holding an integer.
     */
    private String p_ValueFiledName, p_TableFiledName, p_DataFiledName, p_WhereStr, p_Year;
    /**
     * Reset to zero on each matching reply before summing, so it shows the total for the last year
     * loaded.
     */
    private float totalamount = 0f;
    private String HTTP_ACTION = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab03linechart);
        setLeftBack();
        initData();
    }

    private void initData() {
        // getSerializableExtra returns null when there is no "item" extra, and the next line
        // dereferences the result, so the caller has to supply it.
        tab03Bean = (Tab03Bean) getIntent().getSerializableExtra("item");
        this.setTitleDetail(tab03Bean.getTitle());

        p_ValueFiledName = tab03Bean.getValueFiledName();
        p_TableFiledName = tab03Bean.getTableFiledName();
        p_DataFiledName = tab03Bean.getDateFiledName();
        p_WhereStr = tab03Bean.getWhereStr();

        mtxtyear = findViewById(R.id.txt_year);
        mtotalamount = findViewById(R.id.txt_totalamount);
        mtxtadd = findViewById(R.id.btn_add);
        mtxtdel = findViewById(R.id.btn_del);
        mtxtadd.setOnClickListener(this);
        mtxtdel.setOnClickListener(this);

        Calendar c = Calendar.getInstance();
        p_Year = Integer.toString(c.get(Calendar.YEAR));
        mtxtyear.setText(p_Year);

        mChart = findViewById(R.id.linechart);
        xVals = new ArrayList<String>();
        yVals = new ArrayList<Entry>();
        // Called before any data arrives, so the chart already holds an empty data set. It is
        // built again after each reply.
        showChart();
        NetworkAPI.getNetworkAPI().srvchart(1, p_ValueFiledName, p_TableFiledName,
                p_DataFiledName, p_WhereStr, p_Year, showProgressDialog(), this);
    }

    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        dismissProgressDialog();
        // The comparison ignores case and uses the base URL followed by srvchart/QryChart_M.
        if ((HTTP_ACTION + "srvchart/QryChart_M").equalsIgnoreCase(requestAction)) {
            JSONObject jsonObject = new JSONObject(data.toString());
            JSONObject dataJson = jsonObject.optJSONObject("srdata");
            yVals.clear();
            xVals.clear();
            totalamount = 0f;
            if (dataJson == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata");
                if (arrayJson != null && arrayJson.length() > 0) {
                    for (int i = 0; i < arrayJson.length(); i++) {
                        // Each element gives one point: TAmount, parsed as a float, becomes the y
                        // value at x index i, and MonthInt becomes the label at that same index,
                        // so points and labels stay aligned. Two elements with TAmount 10 and 5
                        // give points (0,10) and (1,5) and a total of 15. A TAmount that is not
                        // numeric throws NumberFormatException.
                        float profix = Float.parseFloat(JsonObjToString.JsontoString(arrayJson.getJSONObject(i),
                                "TAmount", "s"));
                        totalamount += profix;
                        yVals.add(new Entry(profix, i));
                        xVals.add(JsonObjToString.JsontoString(arrayJson.getJSONObject(i), "MonthInt", "s"));
                    }
                }
            }
            mtotalamount.setText(Float.toString(totalamount));
            showChart();
        }
    }

    private void showChart() {
        xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X值显示在X轴下方
        // A new data set and a new LineData are built from the current lists each time, so the
        // chart shows whatever the last reply left in them.
        dataSet = new LineDataSet(yVals, tab03Bean.getTitle());
        dataSet.setColors(ColorTemplate.COLORFUL_COLORS);//设置折线图的颜色

        data = new LineData(xVals, dataSet);
        mChart.setDescription("");//隐藏Description
        mChart.setData(data);
        // The duration is in milliseconds, and the animation replays on every redraw, including
        // after each year change.
        mChart.animateY(3000);//设置图形有一个从下到上生长的过程。
        mChart.setDrawGridBackground(false);

        mChart.setGridBackgroundColor(0x70FFFFFF);//设置网格背景颜色

        mLegend = mChart.getLegend();//图例相关设置
        mLegend.setEnabled(false);//设置不显示图例

    }

    @Override
    public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
        dismissProgressDialog();
        if ((HTTP_ACTION + "srvchart/QryChart_M").equalsIgnoreCase(requestAction)) {
            showToast("数据加载失败");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // The year goes up by one and a new query is sent. Its reply replaces the chart
                // points and the total.
                p_Year = Integer.toString(Integer.parseInt(p_Year) + 1);
                mtxtyear.setText(p_Year);
                NetworkAPI.getNetworkAPI().srvchart(1, p_ValueFiledName, p_TableFiledName,
                        p_DataFiledName, p_WhereStr, p_Year, showProgressDialog(), this);
                break;
            case R.id.btn_del:
                p_Year = Integer.toString(Integer.parseInt(p_Year) - 1);
                mtxtyear.setText(p_Year);
                NetworkAPI.getNetworkAPI().srvchart(1, p_ValueFiledName, p_TableFiledName,
                        p_DataFiledName, p_WhereStr, p_Year, showProgressDialog(), this);
                break;
        }
    }
}
