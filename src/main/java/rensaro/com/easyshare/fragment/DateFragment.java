/*
 * Shows the list of sign dates returned by the sign-main query. onCreateView inflates the layout
 * once and calls initData, which attaches a DateAdapter over beanlist and sends
 * SRVSIGN_QRYSIGNMAIN_VALUE with a progress dialog and this fragment as listener. Each callback
 * dismisses the dialog and acts only when requestAction matches HTTP_ACTION plus the action name,
 * ignoring case. A success refills beanlist from the reply's "SignDate" values; a failure shows a
 * toast. Each row shows the weekday and the date, and a tap opens DateDetailActivity for that
 * date.
 */
package rensaro.com.easyshare.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.activity.DateDetailActivity;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.base.BaseListAdapter;
import rensaro.com.easyshare.common.util.DateUtil;
import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.HttpRequest;
import rensaro.com.easyshare.net.NetworkAPI;
import rensaro.com.easyshare.net.NetworkConnectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  排序-----日期
 */
public class DateFragment extends Fragment implements NetworkConnectListener, HttpRequest {
    //设置请求前缀
    private String HTTP_ACTION = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/";
    /**
     * Set from getActivity by a cast, so the host activity must be a BaseActivity or onCreateView
     * throws ClassCastException.
     */
    private BaseActivity mactivity;
    private PullToRefreshListView mpullToRefreshListView;
    private ListView mlistview;
    private View root;
    private DateAdapter adapter;
    /**
     * The adapter is given this same list; it holds each raw "SignDate" string, and the row code
     * trims it.
     */
    private List<String> beanlist = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mactivity = (BaseActivity) getActivity();
        // root is kept across onCreateView calls, so the layout is inflated only once, but
        // initData still runs each time and so builds a new adapter and sends a new request.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_signmaindate, null);
        }
        initData();
        return root;
    }

    private void initData() {
        adapter = new DateAdapter(mactivity);
        mpullToRefreshListView = root.findViewById(R.id.lv_signmaindate);
        //获取listview对象时，不能使用findviewById，使用getRefreshableView
        mlistview = mpullToRefreshListView.getRefreshableView();
        mlistview.setAdapter(adapter);
        adapter.setData(beanlist);
        mlistview.setAdapter(adapter);
        // The dialog is shown as the request starts; both callbacks dismiss it before they check
        // which action replied.
        NetworkAPI.getNetworkAPI().srvsign(SRVSIGN_QRYSIGNMAIN_VALUE, mactivity.showProgressDialog(), this);
    }

    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        mactivity.dismissProgressDialog();
        if ((HTTP_ACTION + SRVSIGN_QRYSIGNMAIN).equalsIgnoreCase(requestAction)) {
            JSONObject jsonObject = new JSONObject(data.toString());
            JSONObject dataJson = jsonObject.optJSONObject("srdata");
            // Dates are read only when "srdata" is an array. Each reply replaces beanlist, so an
            // object, a missing key or an empty array leaves it empty.
            beanlist.clear();
            // optJSONObject returns null both when "srdata" is an array and when it is missing, so
            // the array lookup below tells these cases apart.
            if (dataJson == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata");
                if (arrayJson != null && arrayJson.length() > 0) {
                    for (int i = 0; i < arrayJson.length(); i++) {
                        // getString throws JSONException when an element has no "SignDate". The
                        // exception leaves this method with the dates read so far already in
                        // beanlist, and the adapter is not notified.
                        beanlist.add(arrayJson.getJSONObject(i).getString("SignDate"));
                    }
                }
            }
            if (beanlist != null) {
                // The adapter is given the list again and redrawn, so the rows match the newly
                // filled list.
                adapter.setData(beanlist);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
        mactivity.dismissProgressDialog();
        if ((HTTP_ACTION + SRVSIGN_QRYSIGNMAIN).equalsIgnoreCase(requestAction)) {
            // The toast appears only for this query's failures; the dialog is dismissed for every
            // failure.
            mactivity.showToast("获取数据失败，请检查网络连接");
        }

    }

    /**
     * Turns each date string into a row that shows the weekday and the date and opens the detail
     * screen when tapped.
     */
    class DateAdapter extends BaseListAdapter<String> {
        public DateAdapter(Context context) {
            super(context);
        }

        /**
         * Left empty; taps are handled by the listener set on each row in getView.
         */
        @Override
        public void handleItemClick(int position, View view) {

        }
        @Override
        public View getView(int position, View convertView, String item) throws JSONException {
            final ViewHolder holder;
            // A new row finds its two TextViews once and stores them in a tag. A recycled row
            // takes them back from the tag instead of searching again.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_signmaindate, null);
                holder = new ViewHolder();
                holder.msignweek = convertView.findViewById(R.id.txt_itemdate_week);
                holder.msigndate = convertView.findViewById(R.id.txt_itemdate_date);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (item != null) {
                String s = "";
                // Keeps the first 10 characters, so a value shaped "yyyy-MM-dd HH:mm:ss" becomes
                // "yyyy-MM-dd". A shorter value leaves s empty, and that empty string is still
                // parsed on the next lines.
                if (item.length() >= 10) {
                    s = item.substring(0, 10);
                }
                Calendar calendar = Calendar.getInstance();
                Date date = DateUtil.strToDate(s, "yyyy-MM-dd");
                calendar.setTime(date);
                // "EEEE" gives the full weekday name in the device locale. In Chinese that name
                // starts with 星期, which the next line shortens to 周.
                String resultweek = DateFormat.format("EEEE", calendar.getTime()).toString();
                holder.msignweek.setText(resultweek.replace("星期","周"));
                holder.msigndate.setText(s);
                // The trimmed date is copied into a final local so the click listener can use it.
                // The listener is set again on every bind, so a recycled row opens its current
                // date.
                final String resultdate=s;
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // DateDetailActivity receives type "date" and the trimmed date string.
                        Intent intent = new Intent(mactivity, DateDetailActivity.class);
                        intent.putExtra("type", "date");
                        intent.putExtra("date", resultdate);
                        startActivity(intent);
                    }
                });
            }
            return convertView;
        }

        private class ViewHolder {
            TextView msignweek;
            TextView msigndate;
        }
    }
}
