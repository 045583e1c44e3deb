/*
 * Lists attendance sign records for a single date or a single user, chosen by the "type" extra.
 * That extra decides both the query sent from init and how each row's header is filled. init reads
 * the extras and sends the matching srvsign request. onRequestSucceed decodes the srdata array
 * into beanlist and refreshes the adapter. Each row opens HistoryDetailActivity for its record ID.
 */
package rensaro.com.easyshare.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.base.BaseListAdapter;
import rensaro.com.easyshare.common.util.DateUtil;
import rensaro.com.easyshare.common.util.StringToObj;
import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.HttpRequest;
import rensaro.com.easyshare.net.NetworkAPI;
import rensaro.com.easyshare.net.NetworkConnectListener;
import rensaro.com.easyshare.net.model.SignBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 考勤详情
 */

public class DateDetailActivity extends BaseActivity implements  NetworkConnectListener, View.OnClickListener {

    private String HTTP_ACTION = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/";

    private PullToRefreshListView mpullToRefreshListView;
    private ListView mlistview;
    private DateDetailAdapter adapter;
    private List<SignBean> beanlist = new ArrayList<>();
    private ImageView mimageviewend;
    private ImageView mimageviewstart;

    /**
     * Paging arguments for srvsign, sent as "0" with the request made in init.
     */
    private String pagenum = "0";
    private String maxid = "0";
    private String minid = "0";
    /**
     * Holds either the date or the user ID, depending on type, and is sent as the query key.
     */
    private String date;
    /**
     * Read once in init and again by the adapter on every bind to pick the row layout.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        setLeftBack();
        init();
    }

    private void init() {
        mpullToRefreshListView = findViewById(R.id.lv_history);
        mlistview = mpullToRefreshListView.getRefreshableView();
        mlistview.setAdapter(adapter);
        adapter = new DateDetailAdapter(this);
        adapter.setData(beanlist);
        mlistview.setAdapter(adapter);

        // The starting intent must carry extras. type is expected to be "date" or "userid"; any
        // other value sends no request and leaves the list empty.
        type = getIntent().getExtras().getString("type");

        //按日期汇总
        if ("date".equals(type)) {
            date = getIntent().getExtras().getString("date");
            NetworkAPI.getNetworkAPI().srvsign(HttpRequest.SRVSIGN_QRYSIGNBYDATE_VALUE, date, pagenum, maxid, minid, showProgressDialog(), this);
        }

        //按照人员汇总
        if ("userid".equals(type)) {
            // In userid mode the user ID is stored in the date field and sent in its place.
            date = getIntent().getExtras().getString("userid");
            NetworkAPI.getNetworkAPI().srvsign(HttpRequest.SRVSIGN_QRYSIGNBYUSERID_VALUE, date, pagenum, maxid, minid, showProgressDialog(), this);
        }

    }

    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        dismissProgressDialog();
        // Both query actions share the same parsing, since they return SignBean records of the
        // same shape.
        if ((HTTP_ACTION + HttpRequest.SRVSIGN_QRYSIGNBYDATE).equalsIgnoreCase(requestAction) || (HTTP_ACTION + HttpRequest.SRVSIGN_QRYSIGNBYUSERID).equalsIgnoreCase(requestAction)) {
            JSONObject jsonObject = new JSONObject(data.toString());
            JSONObject dataJson = jsonObject.optJSONObject("srdata");
            if (dataJson == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata");
                if (arrayJson != null && arrayJson.length() > 0) {
                    // Records are appended to beanlist, not replacing it, and only an array-form
                    // srdata is read.
                    for (int i = 0; i < arrayJson.length(); i++) {
                        Object decoded = null;
                        if (i < arrayJson.length()) {
                            decoded = StringToObj.decode(arrayJson.getString(i), SignBean.class);
                        }
                        // A record that fails to decode is left out, so no row holds a null item.
                        if (decoded != null) {
                            beanlist.add((SignBean) decoded);
                        }
                    }
                }
            }

            if (beanlist != null) {
                adapter.setData(beanlist);
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
        dismissProgressDialog();
        // Either query failing shows the same network-error toast.
        if ((HTTP_ACTION + HttpRequest.SRVSIGN_QRYSIGNBYDATE).equalsIgnoreCase(requestAction) || (HTTP_ACTION + HttpRequest.SRVSIGN_QRYSIGNBYUSERID).equalsIgnoreCase(requestAction)) {
            showToast("获取数据失败，请检查网络连接");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Renders one SignBean per row, with a header that depends on type plus start and end times
     * and addresses.
     */
    class DateDetailAdapter extends BaseListAdapter<SignBean> {

        private class ViewHolder {
            TextView msignweek;
            TextView msigndate;
            TextView msignstarttime;
            TextView msignstartaddress;
            TextView msignendtime;
            TextView msignendaddress;
        }

        public DateDetailAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, final SignBean item) throws JSONException {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_history, null);
                holder = new ViewHolder();
                holder.msignweek = convertView.findViewById(R.id.txt_itemdate_week);
                holder.msigndate = convertView.findViewById(R.id.txt_itemdate_date);
                holder.msignstarttime = convertView.findViewById(R.id.txt_signstarttime);
                holder.msignstartaddress = convertView.findViewById(R.id.txt_signstartaddress);
                holder.msignendtime = convertView.findViewById(R.id.txt_signendtime);
                holder.msignendaddress = convertView.findViewById(R.id.txt_signendaddress);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if(item != null){
                if ("userid".equals(type)) {
                    String resultsigndate ;
                    // In userid mode, the first ten characters of the sign date are parsed as
                    // yyyy-MM-dd and formatted as the full weekday name. Replacing 星期 with 周
                    // shortens, for example, 星期一 to 周一.
                    if(item.getSignDate() != null && item.getSignDate().length() > 10) {
                        resultsigndate = item.getSignDate().substring(0, 10);
                    }else{
                        resultsigndate ="";
                    }
                    if (!"".equals(resultsigndate)){
                        Calendar calendar = Calendar.getInstance();
                        Date date = DateUtil.strToDate(resultsigndate, "yyyy-MM-dd");
                        calendar.setTime(date);
                        String resultweek = DateFormat.format("EEEE", calendar.getTime()).toString();
                        holder.msignweek.setText(resultweek.replace("星期","周"));
                    } else {
                        holder.msignweek.setText("");
                    }
                    holder.msigndate.setText(resultsigndate);
                }

                // In date mode every row shares the same date, so the weekday slot shows the
                // user's name and the date slot is cleared.
                if ("date".equals(type)) {
                    holder.msignweek.setText(item.getUserName());
                    holder.msigndate.setText("");
                }

                String resultstart ;
                // For a value shaped like yyyy-MM-dd HH:mm:ss, characters 11 to 16 give HH:mm, the
                // time of day.
                if(item.getUpDate1() != null && item.getUpDate1().length() > 10) {
                    resultstart = item.getUpDate1().substring(11, 16);
                }else{
                    resultstart ="";
                }
                holder.msignstarttime.setText(resultstart);
                holder.msignstartaddress.setText(item.getUpAddress());
                String resultend ;
                if(item.getDownDate() != null && item.getDownDate().length() > 10) {
                   resultend = item.getDownDate().substring(11, 16);
                }else {
                    resultend ="";
                }
                holder.msignendtime.setText(resultend);
                holder.msignendaddress.setText(item.getDownAddress());
            }

            // A new listener on each bind makes a recycled view open the record it now shows; the
            // ID is passed as a string.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), HistoryDetailActivity.class);
                    intent.putExtra("id",Integer.toString(item.getID()));
                    startActivity(intent);
                }
            });
            return convertView;
        }

        @Override
        public void handleItemClick(int position, View view) {

        }
    }

}
