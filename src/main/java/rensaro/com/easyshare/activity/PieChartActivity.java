/*
 * Shows an MPAndroidChart pie chart for a query described by the Tab03Bean passed in the intent.
 * initData copies the bean's field, table and filter names, sets a date range from the first day
 * of the current year to today, styles the empty chart and requests data. Each reply rebuilds the
 * labels, values and colors and redraws the chart. Picking a new start or end date through
 * CalendarActivity updates the range and sends the same request again.
 */
package rensaro.com.easyshare.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.common.util.JsonObjToString;
import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.NetworkAPI;
import rensaro.com.easyshare.net.NetworkConnectListener;
import rensaro.com.easyshare.net.model.Tab03Bean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 饼图
 */
public class PieChartActivity extends BaseActivity implements NetworkConnectListener,View.OnClickListener{
    private Tab03Bean tab03Bean;
    private PieChart mChart;
    private TextView mstartdate;
    private TextView menddate;

    /**
     * Built once, when the activity object is created, from the server and directory DataTransfer
     * holds at that moment. Replies are matched against this prefix plus srvchart/QryPieChart,
     * ignoring case.
     */
    private String HTTP_ACTION = DataTransfer.getErpserver()+"/"+DataTransfer.getErpvirdir()+"/";

    private String p_KeyFiledName;
    private String p_KeyFiledName2;
    private String p_ValueFiledName;
    private String p_KeyTableName;
    private String p_TableFiledName;
    private String p_DataFiledName;
    private String p_WhereStr;
    private String p_TopCount;
    private String orderDateS;
    private String orderDateE;
    /**
     * These request codes tell onActivityResult which date button opened CalendarActivity.
     */
    private int REQUESTCODE_STARTDATE = 301;
    private int REQUESTCODE_ENDDATE = 302;
    private PieData mPieData;
    /**
     * These three lists are rebuilt for each reply; label i in xValues, entry i in yValues and
     * color i together make slice i.
     */
    ArrayList<String>  xValues = new ArrayList<String>();
    ArrayList<Entry> yValues = new ArrayList<Entry>();
    ArrayList<Integer> colors = new ArrayList<Integer>();
    Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab03chart);
        setLeftBack();
        initData();
    }

    private void initData() {
        mstartdate= findViewById(R.id.btn_startdate);
        menddate= findViewById(R.id.btn_enddate);

        Calendar date = Calendar.getInstance();
        // The start date is the first day of the current year, in yyyy-MM-dd form to match the end
        // date.
        String startstr= date.get(Calendar.YEAR)+"-01-01";
        mstartdate.setText(startstr);
        mstartdate.setOnClickListener(this);

        String endstr= DateFormat.format("yyyy-MM-dd", Calendar.getInstance().getTime()).toString();
        menddate.setText(endstr);
        menddate.setOnClickListener(this);

        // The intent must carry a Tab03Bean under item; without it the getters below throw and the
        // screen does not open.
        tab03Bean = (Tab03Bean) getIntent().getSerializableExtra("item");
         //获取传递过来的值
        p_KeyFiledName=tab03Bean.getKeyFiledName();
        p_KeyFiledName2=tab03Bean.getKeyFiledName2();
        p_ValueFiledName=tab03Bean.getValueFiledName();
        p_KeyTableName=tab03Bean.getKeyTableName();
        p_TableFiledName=tab03Bean.getTableFiledName();
        p_DataFiledName=tab03Bean.getDateFiledName();
        p_WhereStr=tab03Bean.getWhereStr();
        // The top count is sent as text; for example, 10 becomes "10".
        p_TopCount=Integer.toString(tab03Bean.getTopCount());
        orderDateS=startstr;
        orderDateE=endstr;

        mChart = findViewById(R.id.piechart);

        setTitleDetail(tab03Bean.getTitle());
        // Called before any data arrives, so the chart is styled while mPieData is still null; the
        // reply calls it again with real data.
        showChart();
        //访问网络
        NetworkAPI.getNetworkAPI().srvchart(2,p_KeyFiledName, p_KeyFiledName2, p_ValueFiledName,p_KeyTableName,p_TableFiledName,
                p_DataFiledName, p_WhereStr, p_TopCount,orderDateS, orderDateE, showProgressDialog(), this);
    }



    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        // The dialog is closed for every reply, but only the pie query action is parsed.
        dismissProgressDialog();
        if ((HTTP_ACTION+"srvchart/QryPieChart").equalsIgnoreCase(requestAction)) {
            JSONObject jsonObject = new JSONObject(data.toString());
            //因为只有一条记录，所以是json对象
            JSONObject dataJson = jsonObject.optJSONObject("srdata");
            // Clearing first keeps slices from an earlier date range out of the new chart.
            yValues.clear();
            xValues.clear();
            colors.clear();
                //当有多调数据的时候返回的是数组；只有一条记录时，把那个对象当作一条的数组
             JSONArray arrayJson = dataJson == null ? jsonObject.optJSONArray("srdata") : new JSONArray().put(dataJson);
                    // srdata comes back as one object for a single row and as an array otherwise;
                    // the line above wraps a lone object in a one-element array so both cases
                    // share this loop. A missing or empty array leaves all three lists empty.
                    if (arrayJson != null && arrayJson.length() > 0) {
                        for (int i = 0; i < arrayJson.length(); i++) {
                            xValues.add(JsonObjToString.JsontoString(arrayJson.getJSONObject(i),p_KeyFiledName,"s"));
                            // Each slice value is the row's per field parsed as a float, with x
                            // index i tying it to label i; for example, three rows give entries at
                            // 0, 1 and 2. A non-numeric per throws NumberFormatException and stops
                            // the update.
                            yValues.add(new Entry(Float.parseFloat(JsonObjToString.JsontoString(arrayJson.getJSONObject(i),"per","s")),i));
                            // Colors are picked at random for each slice, so the same data gets
                            // new colors on every reload.
                            int r = random.nextInt(256);
                            int g = random.nextInt(256);
                            int b = random.nextInt(256);
                            colors.add(Color.rgb(r, g, b));
                        }
                    }


            // The bean's title is also used as the data set label.
            PieDataSet pieDataSet = new PieDataSet(yValues, tab03Bean.getTitle());
            pieDataSet.setSliceSpace(1);// 设置个饼状图之间的距离
            pieDataSet.setColors(colors);
            pieDataSet.setSelectionShift(5f);
            // 在pieDataSet 中设置的颜色的个数，最后会displays在legend中显示的个数
            mPieData= new PieData(xValues, pieDataSet);
            // Calling showChart after mPieData is replaced applies the new data and plays the
            // animation again.
            showChart();


        }
    }



    /**
     * Applies the same style on every call and then sets whatever mPieData holds. The hole takes
     * 40 percent of the radius and the translucent ring 50, leaving a ring band of 10 percent
     * around the hole, and values are shown as they are rather than as percentages.
     */
    private void showChart() {
        mChart.setHoleColorTransparent(true);
        // 半透明圈
        mChart.setHoleRadius(40f);
        //设置描述
        mChart.setDescription("");
        mChart.setTransparentCircleRadius(50f);
        mChart.setDrawCenterText(true);
        mChart.setDrawHoleEnabled(true);
        // 设置初始旋转角度
        mChart.setRotationAngle(90f);
        // 可以手动旋转
        mChart.setRotationEnabled(true);
        // 不显示成百分比
        mChart.setUsePercentValues(false);
        mChart.setData(mPieData);
        Legend mLegend =mChart.getLegend();
        mLegend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
        mLegend.setXEntrySpace(1f);
        mLegend.setYEntrySpace(1f);
        // Both axes animate over 1000 ms.
        mChart.animateXY(1000, 1000);  //设置动画

    }

    @Override
    public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
        dismissProgressDialog();
        // The failure toast appears only for the pie query; for other actions the dialog simply
        // closes.
        if ((HTTP_ACTION+"srvchart/QryPieChart").equalsIgnoreCase(requestAction)) {
            showToast("数据加载失败");
        }
    }

    @Override
    public void onClick(View v) {
        // One intent serves both buttons; only the request code differs, so onActivityResult can
        // tell which date came back.
        Intent intent = new Intent(this, CalendarActivity.class);
        switch (v.getId()){
            case R.id.btn_startdate:
                startActivityForResult(intent,REQUESTCODE_STARTDATE);
                break;
            case R.id.btn_enddate:
                startActivityForResult(intent,REQUESTCODE_ENDDATE);
                break;
        }
    }

    /**
     * 日期选择控件返回日期
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the date and the chart unchanged. On OK, the makedate extra
        // replaces the start date and the query is sent again with the current end date; start and
        // end are not compared.
        if (requestCode == REQUESTCODE_STARTDATE ){
            if (resultCode == RESULT_OK){
                Bundle bundle = data.getExtras();
                String date = bundle.getString("makedate");
                orderDateS=date;
                mstartdate.setText(date);
                //访问网络
                NetworkAPI.getNetworkAPI().srvchart(2,p_KeyFiledName, p_KeyFiledName2, p_ValueFiledName,p_KeyTableName,p_TableFiledName,
                        p_DataFiledName, p_WhereStr, p_TopCount,orderDateS, orderDateE, showProgressDialog(), this);

            }

        }
        // Works like the start date branch, but updates the end of the range.
        if (requestCode == REQUESTCODE_ENDDATE ){
            if (resultCode == RESULT_OK){
                Bundle bundle = data.getExtras();
                String date = bundle.getString("makedate");
                orderDateE=date;
                menddate.setText(date);
                //访问网络
                NetworkAPI.getNetworkAPI().srvchart(2,p_KeyFiledName, p_KeyFiledName2, p_ValueFiledName,p_KeyTableName,p_TableFiledName,
                        p_DataFiledName, p_WhereStr, p_TopCount,orderDateS, orderDateE, showProgressDialog(), this);
            }

        }

    }
}
