/*
 * Shows a launcher as a pull-to-refresh grid of icon-and-title cells. initData sets up the grid
 * and Tab03Adapter over the shared beanList, sends the first query and makes both pull directions
 * resend it. onRequestSucceed decodes the reply's srdata array into beanList and pads it with
 * nulls to a whole number of three-cell rows; onRequestFailure shows a toast for this query.
 * Tapping a non-empty cell maps the item's identifier to an activity and starts it with the item
 * in its extras.
 */
package rensaro.com.easyshare.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import rensaro.com.easyshare.AppContext;
import rensaro.com.easyshare.R;
import rensaro.com.easyshare.activity.DataItemListActivity;
import rensaro.com.easyshare.activity.DocumentaryListActivity;
import rensaro.com.easyshare.activity.LineChartActivity;
import rensaro.com.easyshare.activity.NoActivity;
import rensaro.com.easyshare.activity.PieChartActivity;
import rensaro.com.easyshare.activity.SampleFormActivity;
import rensaro.com.easyshare.activity.SampleISNActivity;
import rensaro.com.easyshare.activity.SamplePicActivity;
import rensaro.com.easyshare.activity.SampleSearchActivity;
import rensaro.com.easyshare.activity.SignFormActivity;
import rensaro.com.easyshare.activity.SignMainActivity;
import rensaro.com.easyshare.activity.TrackMainActivity;
import rensaro.com.easyshare.activity.WebShowActivity;
import rensaro.com.easyshare.base.BaseListAdapter;
import rensaro.com.easyshare.base.fragments.BaseFragment;
import rensaro.com.easyshare.common.util.StringToObj;
import rensaro.com.easyshare.common.util.helper.AccountHelper;
import rensaro.com.easyshare.net.HttpRequest;
import rensaro.com.easyshare.net.NetworkAPI;
import rensaro.com.easyshare.net.NetworkConnectListener;
import rensaro.com.easyshare.net.model.Tab03Bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tab3Fragment extends BaseFragment implements NetworkConnectListener {

    /**
     * Row width used only to work out how many null cells pad the last row; this code does not
     * apply it to the GridView.
     */
    private static final int NUM_PER_ROW = 3;

    /**
     * Prefix that, with a query's action name appended, is compared case-insensitively against
     * requestAction in both callbacks. It is read from the current user once, when the fragment
     * object is created, so getUser() must already return a user then.
     */
    private String HTTP_ACTION = AccountHelper.getUser().getErpserver() + "/" + AccountHelper.getUser().getErpvirdir() + "/";
    @Bind(R.id.tv_title_name)
    TextView tv;
    @Bind(R.id.gv_tab03)
    PullToRefreshGridView mPullRefreshGridView;

    private GridView mGridView;
    private Tab03Adapter mAdapter;

    private int mScreenWidth;
    private int mScreenHeight;

    /**
     * Held by the adapter after setData and rebuilt in place by each successful reply; after
     * padding it can hold null entries.
     */
    private List<Tab03Bean> beanList = new ArrayList<Tab03Bean>(); //原始数据

    @Override
    protected int getLayoutId() {
        return R.layout.view_tab03;
    }

    @Override
    protected void initData() {
        super.initData();

        Display display = getActivity().getWindowManager().getDefaultDisplay();

        mScreenHeight = display.getHeight();
        mScreenWidth = display.getWidth();

        // Must run before the adapter is set, since it assigns mGridView from the pull-to-refresh
        // wrapper.
        initPage();

        mAdapter = new Tab03Adapter(mContext);
        mGridView.setAdapter(mAdapter);

        mAdapter.setData(beanList);

        refresh();

        // Both pull directions run the same full reload; pulling up refetches the whole list
        // rather than appending to it.
        mPullRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                refresh();
            }
        });

    }

    private void refresh() {
        // Sends the form query for the logged-in user's id, with no progress dialog. The reply
        // arrives through the callbacks below.
        NetworkAPI.getNetworkAPI().srvcreateform(HttpRequest.SRVCREATEFORM_QRYCREATETABLE_VALUE, Integer.toString(AccountHelper.getUser().getUid()), null, this);
    }

    private void initPage() {
        tv.setText("应用");
        mGridView = mPullRefreshGridView.getRefreshableView();
        mGridView.setHorizontalSpacing(0);
    }

    @Override
    public void onRequestSucceed(Object object, String requestAction, Integer requestMark) throws JSONException {
        dismissProgressDialog();
        // The dialog and the refresh indicator are ended for every reply before the action check,
        // so a reply to another action still stops the spinner.
        mPullRefreshGridView.onRefreshComplete();
        if ((HTTP_ACTION + HttpRequest.SRVCREATEFORM_QRYCREATETABLE).equalsIgnoreCase(requestAction)) {
            // Cleared before parsing, and the adapter told at once, also when srdata is not an array.
            beanList.clear();
            mAdapter.notifyDataSetChanged();
            JSONObject usr_jsonObject = new JSONObject(object.toString());
            // srdata is first tried as an object, and it is read as an array only when it is not
            // one. A reply whose srdata is an object leaves the grid empty.
            JSONObject usr_dataObj = usr_jsonObject.optJSONObject("srdata");
            if (usr_dataObj == null) {
                // 是正确的
                JSONArray usr_jsonArray = usr_jsonObject.optJSONArray("srdata");
                if (usr_jsonArray != null) {
                    // 用空项补齐最后一行
                    int addnum = 0;
                    if ((usr_jsonArray.length() % NUM_PER_ROW > 0)) {
                        addnum = usr_jsonArray.length() % NUM_PER_ROW;
                    } else {
                        addnum = NUM_PER_ROW;
                    }

                    for (int i = 0; i < usr_jsonArray.length() + NUM_PER_ROW - addnum; i++) {
                        Tab03Bean tab03Bean = null;
                        if(i<usr_jsonArray.length()) {
                            // Only indices inside the array are decoded; the rest stay null as
                            // padding.
                            tab03Bean = (Tab03Bean) StringToObj.decode(usr_jsonArray.getString(i), Tab03Bean.class);
                        }
                        // Padding nulls and null decode results are added too and become empty
                        // cells.
                        beanList.add(tab03Bean);
                    }
                    // Skipped for an empty array, but the earlier clear and notify have already
                    // emptied the grid.
                    if (beanList != null && beanList.size() > 0) {
                        mAdapter.setData(beanList);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
        dismissProgressDialog();
        mPullRefreshGridView.onRefreshComplete();
        if ((HTTP_ACTION + HttpRequest.SRVCREATEFORM_QRYCREATETABLE).equalsIgnoreCase(requestAction)) {
            AppContext.showToast("获取数据失败，请检查网络连接");
        }
    }

    /**
     * Tab03 适配器
     */
    private class Tab03Adapter extends BaseListAdapter<Tab03Bean> {


        public Tab03Adapter(Context context) {
            super(context);
        }

        @Override
        public void handleItemClick(int position, View view) {

        }

        @Override
        public View getView(int position, View convertView, final Tab03Bean item) {
            final ViewHolder holder;
            // A cell is inflated only when no recycled view is offered; otherwise its ViewHolder
            // comes back from the tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_tab03, null);
                holder = new ViewHolder();
                holder.mtitle = convertView.findViewById(R.id.item_tab03_title);
                holder.imgPice = convertView.findViewById(R.id.item_tab03_img);
                //设置convertView的高度
                AbsListView.LayoutParams para = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT);
                // Every cell is 350 pixels high whatever the screen size; the width stays
                // FILL_PARENT.
                para.height = 350;
                convertView.setLayoutParams(para);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Null padding cells get no image, title or click listener; a recycled view is cleared.
            if (item != null) {
                // The icon is found by name: getICon() lowercased is looked up among the app
                // package's drawable resources.
                holder.imgPice.setImageResource(getResources().getIdentifier(item.getICon().toLowerCase(), "drawable", mContext.getPackageName()));
                holder.mtitle.setText(item.getTitle());

                //设置监听
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("item", item);
                        Intent intent;
                        // The identifier is lowercased before matching, so its case in the reply
                        // does not matter. "document" and any unmatched identifier both open
                        // NoActivity.
                        switch (item.getIdentifier().toLowerCase()) {
                            case "signmain":
                                intent = new Intent(mContext, SignMainActivity.class);
                                break;
                            case "sampleform":
                                intent = new Intent(mContext, SampleFormActivity.class);
                                break;
                            case "samplesearch":
                                intent = new Intent(mContext, SampleSearchActivity.class);
                                break;
                            case "samplepic":
                                intent = new Intent(mContext, SamplePicActivity.class);
                                break;
                            case "signform":
                                intent = new Intent(mContext, SignFormActivity.class);
                                break;
                            case "track_main":
                                intent = new Intent(mContext, TrackMainActivity.class);
                                break;
                            case "document":
                                intent = new Intent(mContext, NoActivity.class);
                                break;
                            case "webshow":
                                intent = new Intent(mContext, WebShowActivity.class);
                                break;
                            case "linechart":
                                intent = new Intent(mContext, LineChartActivity.class);
                                break;
                            case "piechart":
                                intent = new Intent(mContext, PieChartActivity.class);
                                break;
                            case "scanpic":
                                intent = new Intent(mContext, SampleISNActivity.class);
                                break;
                            case "documentary":
                                intent = new Intent(mContext, DocumentaryListActivity.class);
                                break;
                            case "dataitem":
                                intent = new Intent(mContext, DataItemListActivity.class);
                                break;
                            default:
                                intent = new Intent(mContext, NoActivity.class);
                        }
                        // The item travels in the extras under "item". The screen is started
                        // without a request code, so no result comes back to this fragment.
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            } else {
                holder.imgPice.setImageDrawable(null);
                holder.mtitle.setText("");
                convertView.setOnClickListener(null);
            }
            return convertView;
        }

        private class ViewHolder {
            TextView mtitle;
            ImageView imgPice;
        }
    }
}
