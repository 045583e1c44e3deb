/*
 * Shows the users returned by the same sign-main query that DateFragment sends. onCreateView
 * inflates once and calls initData, which attaches a PeopleAdapter over beanlist and sends
 * SRVSIGN_QRYSIGNMAIN_VALUE with a progress dialog. Each callback dismisses the dialog and acts
 * only for the matching action. A success fills beanlist from the reply's "srdata2" array, and a
 * failure shows a toast. Each row shows "uname", and a tap opens DateDetailActivity with that
 * row's "UserID".
 */
package rensaro.com.easyshare.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.HttpRequest;
import rensaro.com.easyshare.net.NetworkAPI;
import rensaro.com.easyshare.net.NetworkConnectListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到
 */
public class PeopleFragment extends Fragment implements NetworkConnectListener, HttpRequest {
    //设置请求前缀
    private String HTTP_ACTION = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/";
    /**
     * Cast from getActivity, so this fragment must be hosted by a BaseActivity.
     */
    private BaseActivity mactivity;
    private PullToRefreshListView mpullToRefreshListView;
    private ListView mlistview;
    private View root;
    private PeopleAdapter adapter;
    /**
     * Shared with the adapter. Each entry is the whole JSON object of one user, and fields are
     * read from it only when a row is drawn.
     */
    private List<JSONObject> beanlist = new ArrayList<JSONObject>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mactivity = (BaseActivity) getActivity();
        // The inflated root is reused, but each onCreateView still makes a new adapter and sends a
        // new request through initData.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_signmainpeople, null);
        }
        initData();
        return root;
    }

    private void initData() {
        adapter = new PeopleAdapter(mactivity);
        mpullToRefreshListView = root.findViewById(R.id.lv_signmainpeople);
        //获取listview对象时，不能使用findviewById，使用getRefreshableView
        mlistview = mpullToRefreshListView.getRefreshableView();
        mlistview.setAdapter(adapter);
        adapter.setData(beanlist);
        mlistview.setAdapter(adapter);
        // Sends the same action as DateFragment. The two screens differ only in the reply key each
        // one reads.
        NetworkAPI.getNetworkAPI().srvsign(SRVSIGN_QRYSIGNMAIN_VALUE, mactivity.showProgressDialog(), this);
    }

    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        mactivity.dismissProgressDialog();
        // Replies for other actions only close the dialog.
        if ((HTTP_ACTION + SRVSIGN_QRYSIGNMAIN).equalsIgnoreCase(requestAction)) {
            JSONObject jsonObject = new JSONObject(data.toString());
            JSONObject dataJson2 = jsonObject.optJSONObject("srdata2");
            // Users are read only when "srdata2" is an array. Each element is kept as a
            // JSONObject, and the adapter reads its "uname" and "UserID" keys. Each reply replaces
            // the list.
            beanlist.clear();
            // A null here means "srdata2" is an array or is missing; optJSONArray then returns
            // null for a missing key, and the list stays empty.
            if (dataJson2 == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata2");
                if (arrayJson != null && arrayJson.length() > 0) {
                    for (int i = 0; i < arrayJson.length(); i++) {
                        // getJSONObject throws JSONException if an element is not an object, which
                        // ends this method with the list partly filled.
                        beanlist.add(arrayJson.getJSONObject(i));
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
        mactivity.dismissProgressDialog();
        if ((HTTP_ACTION + SRVSIGN_QRYSIGNMAIN).equalsIgnoreCase(requestAction)) {
            mactivity.showToast("获取数据失败，请检查网络连接");
        }

    }

    /**
     * Draws one user per row and opens that user's sign details when the row is tapped.
     */
    class PeopleAdapter extends BaseListAdapter<JSONObject> {
        public PeopleAdapter(Context context) {
            super(context);
        }

        @Override
        public void handleItemClick(int position, View view) {

        }

        @Override
        public View getView(int position, View convertView, JSONObject item) throws JSONException {
            final ViewHolder holder;
            // Recycles rows through a ViewHolder stored as the view's tag, so findViewById runs
            // only for new rows.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_signmainpeople, null);
                holder = new ViewHolder();
                holder.msignname = convertView.findViewById(R.id.txt_itempeople_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (item != null) {
                // getString throws JSONException if "uname" is absent. The exception leaves
                // getView through its throws clause.
                holder.msignname.setText(item.getString("uname"));
            }
            // Read after the null check, so this line runs for every item. A missing "UserID"
            // throws JSONException here.
            final String userid=item.getString("UserID");
            // The listener is replaced on each bind, so a recycled row opens the user it shows
            // now.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mactivity, DateDetailActivity.class);
                    // DateDetailActivity receives type "userid" and the user id taken from the
                    // row's JSON.
                    intent.putExtra("type", "userid");
                    intent.putExtra("userid", userid);
                    startActivity(intent);
                }
            });
            return convertView;
        }

        private class ViewHolder {
            TextView msignname;
        }
    }
}
