/*
 * Shows one sign-in record in detail. Header views hold the sign-in and sign-out times and
 * addresses, the title holds the record's date, and a list below holds further report entries.
 * init reads the "id" string extra sent by the history list and requests that record through
 * NetworkAPI, with this activity as the listener. onRequestSucceed fills the list from the srdata2
 * array, keeping raw JSONObjects rather than beans. It fills the header from the first srdata
 * element, decoded as a SignBean.
 */
package rensaro.com.easyshare.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.base.BaseListAdapter;
import rensaro.com.easyshare.common.util.StringToObj;
import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.HttpRequest;
import rensaro.com.easyshare.net.NetworkAPI;
import rensaro.com.easyshare.net.NetworkConnectListener;
import rensaro.com.easyshare.net.model.SignBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryDetailActivity extends BaseActivity implements NetworkConnectListener, View.OnClickListener {
    private PullToRefreshListView mpullToRefreshListView;
    private ListView mlistview;
    private SignFormAdapter adapter;
    private ImageView mimageviewstart, mimageviewend;
    private TextView mhistorystarttime, mhistoryendtime;
    private TextView mhistorystartaddress, mhistoryendaddress;
    private String id;

    /**
     * Base URL prefix. The action name is appended to it and compared with requestAction to
     * recognise replies to this screen's query.
     */
    private String HTTP_ACTION = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/";
    /**
     * Holds the srdata2 entries as plain JSONObjects, and the adapter reads each field from them
     * by key.
     */
    private List<JSONObject> beanlist = new ArrayList<JSONObject>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historydetail);
        setLeftBack();
        init();
    }

    private void init() {
        mpullToRefreshListView = findViewById(R.id.lv_historydetail);
        mlistview = mpullToRefreshListView.getRefreshableView();
        mlistview.setAdapter(adapter);
        adapter = new SignFormAdapter(this);
        adapter.setData(beanlist);
        mlistview.setAdapter(adapter);

        mimageviewstart = findViewById(R.id.img_startlocal);
        mimageviewstart.setOnClickListener(this);
        mimageviewend = findViewById(R.id.img_endlocal);
        mimageviewend.setOnClickListener(this);

        mhistorystarttime = findViewById(R.id.txt_historystarttime);
        mhistorystartaddress = findViewById(R.id.txt_historystartaddress);
        mhistoryendtime = findViewById(R.id.txt_historyendtime);
        mhistoryendaddress = findViewById(R.id.txt_historyendaddress);

        // The screen needs the "id" String extra, because getExtras() is null when no extras were
        // sent. HistoryActivity puts the record ID there as a String.
        id = this.getIntent().getExtras().getString("id");

        NetworkAPI.getNetworkAPI().srvsign(HttpRequest.SRVSIGN_QRYSIGNBYID_VALUE, id, showProgressDialog(), this);
    }

    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        dismissProgressDialog();
        // The match ignores case. Other actions only close the dialog.
        if ((HTTP_ACTION + HttpRequest.SRVSIGN_QRYSIGNBYID).equalsIgnoreCase(requestAction)) {
            JSONObject jsonObject = new JSONObject(data.toString());
            JSONObject dataJson2 = jsonObject.optJSONObject("srdata2");
            // The list is cleared before parsing, so each successful reply replaces the list
            // instead of adding to it.
            beanlist.clear();
            if (dataJson2 == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata2");
                if (arrayJson != null && arrayJson.length() > 0) {
                    // setData and notifyDataSetChanged run once per element, so an array of n
                    // entries refreshes the adapter n times. When srdata2 is empty or not an
                    // array, the list is cleared but not redrawn here.
                    for (int i = 0; i < arrayJson.length(); i++) {
                        beanlist.add(arrayJson.getJSONObject(i));
                        if (beanlist != null) {
                            adapter.setData(beanlist);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            JSONObject dataJson = jsonObject.optJSONObject("srdata");
            if (dataJson == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata");
                if (arrayJson != null && arrayJson.length() > 0) {
                    // Only the first srdata element is used: it is read as a string and decoded
                    // into a SignBean.
                    SignBean signBean = (SignBean) StringToObj.decode(arrayJson.getString(0), SignBean.class);
                    String resultsign = "";
                    if (signBean.getSignDate() != null && (signBean.getSignDate().length() > 10))
                        resultsign = signBean.getSignDate().substring(0, 10);
                    // The title becomes the yyyy-MM-dd part of SignDate. It is empty when SignDate
                    // is null or ten characters or fewer.
                    setTitleDetail(resultsign);

                    String resultstart = "";
                    if (signBean.getUpDate1() != null && (signBean.getUpDate1().length() > 10))
                        resultstart = signBean.getUpDate1().substring(11, 16);
                    mhistorystarttime.setText(resultstart);

                    mhistorystartaddress.setText(signBean.getUpAddress());


                    String resultend = "";
                    if (signBean.getDownDate() != null && (signBean.getDownDate().length() > 10))
                        resultend = signBean.getDownDate().substring(11, 16);
                    mhistoryendtime.setText(resultend);

                    mhistoryendaddress.setText(signBean.getDownAddress());
                }
            }
        }
    }

    @Override
    public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
        dismissProgressDialog();
        if ((HTTP_ACTION + HttpRequest.SRVSIGN_QRYSIGNBYID).equalsIgnoreCase(requestAction)) {
            showToast("获取数据失败，请检查网络连接");
        }
    }

    /**
     * Binds one JSONObject per row, showing the HH:mm of ReportDate together with that entry's
     * Remark and Address.
     */
    class SignFormAdapter extends BaseListAdapter<JSONObject> {

        public SignFormAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, JSONObject item) throws JSONException {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_historydetail, null);
                holder = new ViewHolder();

                holder.msigndate = convertView.findViewById(R.id.tv_itemsigndate);
                // The remark and address views reuse the header's id names but are looked up
                // inside the row layout, so they refer to the row's own views.
                holder.msignremark = convertView.findViewById(R.id.txt_historystarttime);
                holder.msignaddress = convertView.findViewById(R.id.txt_historystartaddress);
                holder.mimageview = convertView.findViewById(R.id.img_itemlocal);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (item != null) {
                String resultdate = "";
                // getString throws JSONException when ReportDate is missing. That exception
                // escapes getView, which declares it.
                if (item.getString("ReportDate").length() > 10)
                    resultdate = item.getString("ReportDate").substring(11, 16);
                holder.msigndate.setText(resultdate);
                holder.msignremark.setText(item.getString("Remark"));
                holder.msignaddress.setText(item.getString("Address"));
            }
            holder.mimageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            return convertView;
        }

        @Override
        public void handleItemClick(int position, View view) {

        }

        private class ViewHolder {
            TextView msigndate;
            TextView msignremark;
            TextView msignaddress;
            ImageView mimageview;
        }
    }

    @Override
    public void onClick(View view) {
        // Both location images registered in init land here. No id has a case, so every click
        // falls to default and returns.
        switch (view.getId()) {
            default:
                return;
        }
    }
}
