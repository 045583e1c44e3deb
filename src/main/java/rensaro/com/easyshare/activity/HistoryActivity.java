/*
 * Shows the signed-in user's sign-in history as a pull-to-refresh list. init attaches
 * SignFormHistoryAdapter to the list, backed by beanlist. It then reads the user code from
 * AccountHelper and asks NetworkAPI for the records, with this activity as the listener.
 * onRequestSucceed decodes each entry of the srdata array into a SignBean, appends it to beanlist
 * and refreshes the adapter, while onRequestFailure shows a toast. Each row shows a record's
 * weekday, date, and sign-in and sign-out times and addresses, and tapping a row opens
 * HistoryDetailActivity with that record's ID.
 */
package rensaro.com.easyshare.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.base.BaseListAdapter;
import rensaro.com.easyshare.common.util.DateUtil;
import rensaro.com.easyshare.common.util.StringToObj;
import rensaro.com.easyshare.common.util.helper.AccountHelper;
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

public class HistoryActivity extends BaseActivity implements NetworkConnectListener {
    private PullToRefreshListView mpullToRefreshListView;
    private ListView mlistview;
    private SignFormHistoryAdapter adapter;
    private String uid;
    /**
     * Base URL prefix built from the ERP server and virtual directory. Both callbacks append an
     * action name to it and compare the result with requestAction to pick out the responses meant
     * for this screen.
     */
    private String HTTP_ACTION = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/";
    private List<SignBean> beanlist = new ArrayList<SignBean>();
    /**
     * Sent as strings with the query. This class never changes them, so every request carries "0"
     * for all three.
     */
    private String pagenum = "0";
    private String maxid = "0";
    private String minid = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        setLeftBack();
        init();
    }

    private void init() {
        setTitleDetail("签到历史");
        adapter = new SignFormHistoryAdapter(this);
        mpullToRefreshListView = findViewById(R.id.lv_history);
        mlistview = mpullToRefreshListView.getRefreshableView();
        mlistview.setAdapter(adapter);
        adapter.setData(beanlist);
        mlistview.setAdapter(adapter);

        // The progress dialog opened here is closed at the top of whichever callback answers,
        // success or failure.
        uid = AccountHelper.getUser().getUcode();
        //从服务器获取数据
        NetworkAPI.getNetworkAPI().srvsign(HttpRequest.SRVSIGN_QRYSIGNBYUID_VALUE, uid, pagenum, maxid, minid, showProgressDialog(), this);
    }

    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        dismissProgressDialog();
        // The comparison ignores case. A response for any other action is dropped apart from
        // closing the dialog.
        if ((HTTP_ACTION + HttpRequest.SRVSIGN_QRYSIGNBYUID).equalsIgnoreCase(requestAction)) {
            JSONObject jsonObject = new JSONObject(data.toString());
            // optJSONObject gives null when srdata is not an object, for example when it is an
            // array or missing. Only then is srdata read as an array, so an object-shaped srdata
            // adds no rows.
            JSONObject dataJson = jsonObject.optJSONObject("srdata");
            if (dataJson == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata");
                if (arrayJson != null && arrayJson.length() > 0) {
                    for (int i = 0; i < arrayJson.length(); i++) {
                        Object decoded = null;
                        if (i < arrayJson.length()) {
                            decoded = StringToObj.decode(arrayJson.getString(i), SignBean.class);
                        }
                        // Rows are appended and never cleared here, so a second successful
                        // response adds to the existing list. A record that fails to decode is
                        // left out, so no row holds a null item.
                        if (decoded != null) {
                            beanlist.add((SignBean) decoded);
                        }
                    }
                }
            }
            // The list is handed back and redrawn even when nothing was added, so an empty reply
            // still refreshes the screen.
            if (beanlist != null) {
                adapter.setData(beanlist);
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
        dismissProgressDialog();
        if ((HTTP_ACTION + HttpRequest.SRVSIGN_QRYSIGNBYUID).equalsIgnoreCase(requestAction)) {
            showToast("获取数据失败，请检查网络连接");
        }
    }

    /**
     * Binds one SignBean per row, receiving the row's item as a parameter and inflating the row
     * with mInflater from BaseListAdapter.
     */
    class SignFormHistoryAdapter extends BaseListAdapter<SignBean> {

        public SignFormHistoryAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, SignBean item) throws JSONException {

            // A new row is inflated and its six TextViews are looked up once and cached in the
            // view's tag. A recycled convertView reuses that holder instead of searching again.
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
            if (item != null) {
                String resultsigndate = "";
                // Keeps the first ten characters, the yyyy-MM-dd part. A null value, or one of ten
                // characters or fewer, leaves the date empty, and that also blanks the weekday
                // below.
                if (item.getSignDate() != null && (item.getSignDate().length() > 10))
                    resultsigndate = item.getSignDate().substring(0, 10);
                if (!"".equals(resultsigndate)) {
                    Calendar calendar = Calendar.getInstance();
                    Date date = DateUtil.strToDate(resultsigndate, "yyyy-MM-dd");
                    calendar.setTime(date);
                    // EEEE gives the full weekday name in the device locale. In Chinese that is a
                    // name such as 星期三, which the replace shortens to 周三.
                    String resultweek = DateFormat.format("EEEE", calendar.getTime()).toString();
                    holder.msignweek.setText(resultweek.replace("星期", "周"));
                } else {
                    holder.msignweek.setText("");
                }
                holder.msigndate.setText(resultsigndate);

                String resultstart = "";
                // Characters 11 to 15 are the HH:mm part of a yyyy-MM-dd HH:mm:ss value, so a
                // value ending in 08:30:00 shows 08:30.
                if (item.getUpDate1() != null && (item.getUpDate1().length() > 10))
                    resultstart = item.getUpDate1().substring(11, 16);
                holder.msignstarttime.setText(resultstart);

                holder.msignstartaddress.setText(item.getUpAddress());

                String resultend = "";
                if (item.getDownDate() != null && (item.getDownDate().length() > 10))
                    resultend = item.getDownDate().substring(11, 16);
                holder.msignendtime.setText(resultend);

                holder.msignendaddress.setText(item.getDownAddress());
            }
            // The listener is set on every bind because rows are recycled. Each listener captures
            // the item for the current position, so a reused view opens the right record. The ID
            // is sent as a String extra under "id", which HistoryDetailActivity reads with
            // getString.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), HistoryDetailActivity.class);
                    intent.putExtra("id", Integer.toString(item.getID()));
                    HistoryActivity.this.startActivity(intent);
                }
            });
            return convertView;
        }

        @Override
        public void handleItemClick(int position, View view) {

        }

        private class ViewHolder {
            TextView msignweek, msigndate, msignstarttime, msignendtime;
            TextView msignstartaddress, msignendaddress;
        }
    }
}
