/*
 * Collects query criteria in a window docked bottom right that takes seven tenths of the screen
 * width and the full height, and returns them as one condition string. The item passed in the
 * extras is chosen by viewtype and supplies comma-separated field names, captions and an optional
 * date field. reset builds one text row per caption and fills the date range, and query walks
 * those rows in the same order to build the condition. The result is sent back in the extra
 * querycontion with RESULT_OK, and the window then closes.
 */
package rensaro.com.easyshare.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.calendar.CustomDatePicker;
import rensaro.com.easyshare.common.util.DateUtil;
import rensaro.com.easyshare.common.util.StringUtils;
import rensaro.com.easyshare.net.model.Tab02Bean;
import rensaro.com.easyshare.net.model.Tab03FlollowBean;

import java.util.Calendar;
import java.util.Date;

/**
 * 查询条件窗口 设置大小
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private TextView mtvreset;
    private TextView mtvquery;

    private Bundle args;
    private int viewtype;

    private Tab02Bean tab02Bean;
    private Tab03FlollowBean tab03FlollowBean;

    private String queryFieldName; // 字段
    private String queryCaptioinName; // 字段名称
    private String queryByDate; // 日期查询字段及名称

    private TextView querydate;
    private TextView begindate;
    private TextView enddate;
    /**
     * Column used for the date range, taken from the first part of queryByDate.
     */
    private String datafiledname;

    /**
     * Field names in the same order as the rows added by reset; query uses a row's index to find
     * its field.
     */
    private String[] arrfiledname;

    private LinearLayout llycontent;

    private LinearLayout llyquerydate;

    /**
     * Request codes matched in onActivityResult to receive a date in the extra makedate.
     */
    private int REQUESTCODE_STARTDATE = 301;
    private int REQUESTCODE_ENDDATE = 302;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // 获取Window对象
        Window mWindow = getWindow();
        // 设置Dialog的Gravity
        mWindow.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        // Get the current Window attributes.
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // get information about the display's size and density
        WindowManager wm = getWindowManager();
        // Width is 7/10 of the screen width in pixels, e.g. 1080 becomes 756 through integer math,
        // and height is the full screen height; the attributes are then written back to the
        // window.
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int densityDpi = dm.densityDpi;

        // 宽度占屏幕7/10
        lp.width = dm.widthPixels * 7 / 10;
        // 设置高度为手机高度
        lp.height = dm.heightPixels;
        // Set the new Window attributes
        getWindow().setAttributes(lp);

        // initData looks up the views and calls reset, so it must run before initEvents sets
        // listeners on those views.
        init();
        initData();
        initEvents();
    }

    private void initEvents() {
        mtvreset.setOnClickListener(this);
        mtvquery.setOnClickListener(this);

        begindate.setOnClickListener(this);
        enddate.setOnClickListener(this);
    }

    private void init() {

    }

    private void initData() {
        args = this.getIntent().getExtras();
        // viewtype 2 and 4 carry a Tab02Bean and viewtype 3 a Tab03FlollowBean; null getters
        // become empty strings, so the splits in reset always have text to split.
        viewtype = args.getInt("viewtype");
        mtvreset = findViewById(R.id.btn_reset);
        mtvquery = findViewById(R.id.btn_query);
        llycontent = findViewById(R.id.llysearch);
        llyquerydate = findViewById(R.id.llysearchdate);

        querydate = findViewById(R.id.txt_detaildtsgdleftdate);
        begindate = findViewById(R.id.txt_begindate);
        enddate = findViewById(R.id.txt_enddate);

        if (viewtype == 2 || viewtype == 4) {
            tab02Bean = (Tab02Bean) args.getSerializable("item");
            queryFieldName = tab02Bean.getQueryFiledName() == null ? "" : tab02Bean.getQueryFiledName();
            queryCaptioinName = tab02Bean.getQueryCaptionName() == null ? "" : tab02Bean.getQueryCaptionName();
            queryByDate = tab02Bean.getQueryByDate() == null ? "" : tab02Bean.getQueryByDate();
        } else if (viewtype == 3) {
            tab03FlollowBean = (Tab03FlollowBean) args.getSerializable("item");
            queryFieldName = tab03FlollowBean.getQueryFiledName() == null ? "" : tab03FlollowBean.getQueryFiledName();
            queryCaptioinName = tab03FlollowBean.getQueryCaptionName() == null ? "" : tab03FlollowBean.getQueryCaptionName();
            queryByDate = tab03FlollowBean.getQueryByDate() == null ? "" : tab03FlollowBean.getQueryByDate();
        }
        // Builds the first set of rows and the default date range.
        reset();
    }

    @Override
    public void onClick(View v) {
        // Each picker opens on today's date; Calendar.MONTH counts from 0, hence the +1 passed to
        // the picker.
        Calendar selectdate = Calendar.getInstance();
        selectdate.setTimeInMillis(new Date().getTime());

        switch (v.getId()) {
            case R.id.txt_begindate:
                CustomDatePicker picker = new CustomDatePicker(this);
                picker.setSelectedItem(selectdate.get(Calendar.YEAR), selectdate.get(Calendar.MONTH) + 1, selectdate.get(Calendar.DAY_OF_MONTH));
                // The cancel button is relabelled to clear, and its listener empties the field,
                // which makes query skip that bound.
                picker.setCancelText("清空");
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Stored as year, month and day joined by dashes; query appends a time of
                        // day to this text.
                        begindate.setText(year + "-" + month + "-" + day);
                    }
                });
                picker.setEmptystr("");
                picker.setOnCancleListener(new CustomDatePicker.OnCancleListener() {
                    @Override
                    public void onCancle(String emptystr) {
                        begindate.setText("");
                    }
                });
                picker.show();
                break;
            case R.id.txt_enddate:
                CustomDatePicker pickerend = new CustomDatePicker(this);
                pickerend.setCancelText("清空");
                pickerend.setSelectedItem(selectdate.get(Calendar.YEAR), selectdate.get(Calendar.MONTH) + 1, selectdate.get(Calendar.DAY_OF_MONTH));
                pickerend.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        enddate.setText(year + "-" + month + "-" + day);
                    }
                });
                pickerend.setEmptystr("");
                pickerend.setOnCancleListener(new CustomDatePicker.OnCancleListener() {
                    @Override
                    public void onCancle(String emptystr) {
                        enddate.setText("");
                    }
                });
                pickerend.show();
                break;
            case R.id.btn_reset: // 重置
                reset();
                break;
            case R.id.btn_query: // 查询
                query();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A date can also arrive as an activity result carrying makedate.
        if (requestCode == REQUESTCODE_STARTDATE && resultCode == RESULT_OK) {
            String date = data.getExtras().getString("makedate");
            begindate.setText(date);
        }

        if (requestCode == REQUESTCODE_ENDDATE && resultCode == RESULT_OK) {
            String date = data.getExtras().getString("makedate");
            enddate.setText(date);
        }
    }

    // 查询
    private void query() {
        String querycontion = "";

        // Row i holds a LinearLayout whose second child is the EditText, and its text becomes a
        // like clause on arrfiledname[i]; e.g. typing ab in the row for field F adds AND F like
        // '%ab%'.
        for (int i = 0; i < llycontent.getChildCount(); i++) {
            EditText edittext = (EditText) ((LinearLayout) (((LinearLayout) (llycontent.getChildAt(i))).getChildAt(0))).getChildAt(1);
            if (!TextUtils.isEmpty(edittext.getText().toString())) {
                // 单引号转义，避免拼接的条件被篡改
                querycontion = querycontion + " AND " + arrfiledname[i] + " like '%" + edittext.getText().toString().replace("'", "''") + "%'";
            }
        }

        // The date bounds cover whole days: the begin date gets 00:00:00 and the end date
        // 23:59:59, both compared on datafiledname.
        if (!StringUtils.isEmpty(begindate.getText().toString())) {
            querycontion = querycontion + " AND " + datafiledname + " >= '" + begindate.getText().toString() + " 00:00:00'";
        }

        if (!StringUtils.isEmpty(enddate.getText().toString())) {
            querycontion = querycontion + " AND " + datafiledname + " <= '" + enddate.getText().toString() + " 23:59:59'";
        }
        // Every clause begins with AND, and an empty string is returned when nothing was filled
        // in; the launching intent is reused as the result.
        Intent resultIntent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putString("querycontion", querycontion);
        resultIntent.putExtras(bundle);
        this.setResult(RESULT_OK, resultIntent);
        this.finish();
    }

    // 重置
    private void reset() {
        // Removes every row, including any typed text, before rebuilding the rows.
        llycontent.removeAllViews();

        // 动态设置控件的显示名称
        String[] arrcaption = queryCaptioinName.split(",");
        arrfiledname = queryFieldName.split(",");
        // Rows are built only when captions and field names have the same count; e.g. captions A,B
        // with fields X,Y give two rows, while a mismatch leaves the form without rows.
        if (arrcaption.length == arrfiledname.length) {
            for (int i = 0; i < arrcaption.length; i++) {
                View tab03gdflow = LayoutInflater.from(this).inflate(
                        R.layout.item_tab03detaildtsfollowgdflow, null);
                TextView textview = tab03gdflow.findViewById(R.id.txt_detaildtsgdleft);
                textview.setText(arrcaption[i]);
                llycontent.addView(tab03gdflow);
            }
        }

        // is byDate
        if (!StringUtils.isEmpty(queryByDate)) {
            String[] arrquerycaption = queryByDate.split(",");
            // queryByDate is expected as field,label; e.g. F,Date shows the label Date and uses F
            // as datafiledname, while a non-empty value with one part or more than two parts shows
            // a toast and closes the window.
            if (arrquerycaption == null || arrquerycaption.length == 0 || arrquerycaption.length == 2) {
                if (arrquerycaption.length == 2) {
                    llyquerydate.setVisibility(View.VISIBLE);
                    querydate.setText(arrquerycaption[1]);
                    datafiledname = arrquerycaption[0];

                    Calendar selectdate = Calendar.getInstance();
                    selectdate.setTimeInMillis(new Date().getTime());
                    // The default range runs from one month before today up to today.
                    selectdate.add(Calendar.MONTH, -1);
                    String startstr = DateFormat.format("yyyy-MM-dd", selectdate.getTime()).toString();
                    begindate.setText(startstr);
                    enddate.setText(DateUtil.curDateStr());
                }
            } else {
                showToast("配置出错");
                llyquerydate.setVisibility(View.GONE);
                this.finish();
            }
        } else {
            llyquerydate.setVisibility(View.GONE);
        }
    }
}
