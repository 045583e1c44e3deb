/*
 * Home tab that lists the entries from the main-form query. initData sets the title, attaches
 * Tab01Adapter over datalist and sends the query, and pulling down, pulling up, or returning from
 * the order-tracking screen each send it again. A successful reply replaces datalist with a
 * Tab01Bean decoded from each element of "srdata". Rows cycle through four backgrounds and show a
 * 1-based number and their text. Tapping a row named 订单跟单 or 公告 opens the matching screen.
 */
package rensaro.com.easyshare.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import rensaro.com.easyshare.AppContext;
import rensaro.com.easyshare.R;
import rensaro.com.easyshare.activity.BoardActivity;
import rensaro.com.easyshare.activity.DocumentaryListActivity;
import rensaro.com.easyshare.base.BaseListAdapter;
import rensaro.com.easyshare.base.fragments.BaseFragment;
import rensaro.com.easyshare.common.util.StringToObj;
import rensaro.com.easyshare.common.util.StringUtils;
import rensaro.com.easyshare.common.util.helper.AccountHelper;
import rensaro.com.easyshare.net.HttpRequest;
import rensaro.com.easyshare.net.NetworkAPI;
import rensaro.com.easyshare.net.NetworkConnectListener;
import rensaro.com.easyshare.net.model.Tab01Bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 标签1
 */
public class Tab1Fragment extends BaseFragment implements NetworkConnectListener {
    /**
     * tv and mList are set by Tab1Fragment$$ViewBinder, so they must be bound before initData uses
     * them.
     */
    @Bind(R.id.tv_title_name)
    TextView tv;
    @Bind(R.id.lv_home)
    PullToRefreshListView mList;
    /**
     * Row backgrounds are picked from these four by position modulo 4.
     */
    private int[] res = new int[]{R.drawable.item_tab01_1, R.drawable.item_tab01_2, R.drawable.item_tab01_3, R.drawable.item_tab01_4};
    private List<Tab01Bean> datalist = new ArrayList<Tab01Bean>();
    /**
     * onActivityResult refreshes the list when it sees this request code, whatever the result code
     * is.
     */
    private static int REQUCODE_DOCUMENTARY = 11111;//订单跟单

    /**
     * Built from the logged-in user's server and virtual directory when the fragment is created,
     * so AccountHelper.getUser must already return a user. Callbacks compare requestAction against
     * this prefix.
     */
    private String HTTP_ACTION = AccountHelper.getUser().getErpserver() + "/" + AccountHelper.getUser().getErpvirdir() + "/";

    private Tab01Adapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.view_tab01;
    }

    @Override
    protected void initData() {
        super.initData();
        initPage();
        refresh();
        // OnRefreshListener2 has separate pull-down and pull-up callbacks. Here both reload the
        // whole list; nothing is paged.
        mList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }
        });
    }

    private void refresh() {
        // The query sends the user's uid as text, the vcode and the erpopid, and passes this
        // fragment as the listener.
        NetworkAPI.getNetworkAPI().srvmainform(HttpRequest.SRVMAINFORM_QRYFORM_VALUE, Integer.toString(AccountHelper.getUser().getUid()), AccountHelper.getUser().getVcode(),
                AccountHelper.getUser().getErpopid(), null, this);
    }

    private void initPage() {
        tv.setText("易享");
        mAdapter = new Tab01Adapter(mContext);
        mAdapter.setData(datalist);
        mList.setAdapter(mAdapter);
    }

    private void board() {
        Intent intent = new Intent(mContext, BoardActivity.class);
        startActivity(intent);
    }

    private void documentary() {
        Intent intent = new Intent(mContext, DocumentaryListActivity.class);
        // The order-tracking list is opened for a result, so its return triggers a refresh in
        // onActivityResult.
        intent.putExtra("updateflag", 1);//更新标识
        startActivityForResult(intent, REQUCODE_DOCUMENTARY);
    }

    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        // Runs before the action check, so the pull indicator stops whichever request replied.
        mList.onRefreshComplete();
        if ((HTTP_ACTION + HttpRequest.SRVMAINFORM_QRYFORM).equalsIgnoreCase(requestAction)) {
            dismissProgressDialog();
            // datalist is the same list the adapter holds, so clearing it here means each refresh
            // replaces the rows instead of appending to them; the adapter is told at once, so a
            // reply with no rows empties the list too.
            datalist.clear();
            mAdapter.notifyDataSetChanged();
            JSONObject jsonObject = new JSONObject(data.toString());

            JSONObject dataJson = jsonObject.optJSONObject("srdata");
            if (dataJson == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata");
                if (arrayJson != null) {
                    for (int i = 0; i < arrayJson.length(); i++) {

                        // Each array element is read as text and decoded into a Tab01Bean; a
                        // non-array "srdata" adds no rows.
                        Tab01Bean bean = (Tab01Bean) StringToObj.decode(arrayJson.getString(i), Tab01Bean.class);
                        datalist.add(bean);
                    }
                    // The parsed rows are handed to the adapter when there is at least one.
                    if (datalist != null && datalist.size() > 0) {
                        mAdapter.setData(datalist);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }

    @Override
    public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
        // Stops the pull indicator for any failure; the dialog and the toast are limited to this
        // query.
        mList.onRefreshComplete();
        if ((HTTP_ACTION + HttpRequest.SRVMAINFORM_QRYFORM).equalsIgnoreCase(requestAction)) {
            dismissProgressDialog();
            AppContext.showToast("获取数据失败，请检查网络连接");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also reloads when the order-tracking screen was cancelled, since resultCode is not
        // checked.
        if (REQUCODE_DOCUMENTARY == requestCode) refresh();
    }

    class Tab01Adapter extends BaseListAdapter<Tab01Bean> {
        public Tab01Adapter(Context context) {
            super(context);
        }

        @Override
        public void handleItemClick(int position, View view) {

        }

        @Override
        public View getView(int position, View convertView, final Tab01Bean item) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_tab01, null);
                holder = new ViewHolder();
                holder.mllybg = convertView.findViewById(R.id.lly_bg);
                holder.mtab01Sort = convertView.findViewById(R.id.item_tab01_sort);
                holder.mtab01Context = convertView.findViewById(R.id.item_tab01_context);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Example: position 5 gives 5 % 4 = 1, so the row uses the second background,
            // item_tab01_2.
            holder.mllybg.setBackgroundResource(res[position % res.length]);
            // Numbers are 1-based; position 0 is shown as "1".
            holder.mtab01Sort.setText(Integer.toString(position + 1));
            // Each underscore in the text becomes a line break, so "a_b" is shown on two lines.
            // getContext must not be null here.
            holder.mtab01Context.setText(item.getContext().replace("_", "\n"));

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Names are matched exactly; an empty name, or any name other than these two,
                    // makes the tap do nothing.
                    if (!StringUtils.isEmpty(item.getName())) {
                        if ("订单跟单".equals(item.getName())) {//订单跟单
                            documentary();
                        }
                        if ("公告".equals(item.getName())) {//公告
                            board();
                        }
                    }
                }
            });

            return convertView;
        }

        private class ViewHolder {
            LinearLayout mllybg;
            TextView mtab01Sort;
            TextView mtab01Context;
        }
    }
}
