/*
 * Shows the current user's Tab02Bean items in a pull-to-refresh grid and opens a detail screen
 * when a cell is tapped. initData sizes the cells from the screen width, hands beanList to a
 * private adapter and sends the first query. Each pull, in either direction, sends the same query
 * again. Replies arrive through onRequestSucceed or onRequestFailure, which act only when the
 * action string equals HTTP_ACTION plus the query action.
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
import rensaro.com.easyshare.activity.Tab02DetailActivity;
import rensaro.com.easyshare.base.BaseListAdapter;
import rensaro.com.easyshare.base.fragments.BaseFragment;
import rensaro.com.easyshare.common.util.StringToObj;
import rensaro.com.easyshare.common.util.helper.AccountHelper;
import rensaro.com.easyshare.net.HttpRequest;
import rensaro.com.easyshare.net.NetworkAPI;
import rensaro.com.easyshare.net.NetworkConnectListener;
import rensaro.com.easyshare.net.model.Tab02Bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tab4Fragment extends BaseFragment implements NetworkConnectListener {

    @Bind(R.id.gv_tab04)
    PullToRefreshGridView mPullRefreshGridView;
    private GridView mGridView;
    private Tab04Adapter mAdapter;
    /**
     * Built once when the fragment is created, so AccountHelper must already hold a user then;
     * joined with the query action, it forms the only requestAction these callbacks act on.
     */
    private String HTTP_ACTION = AccountHelper.getUser().getErpserver() + "/" + AccountHelper.getUser().getErpvirdir() + "/";
    @Bind(R.id.tv_title_name)
    TextView tv;
    private int mScreenHeight, mScreenWidth;
    private List<Tab02Bean> beanList;

    public Tab4Fragment() {
        beanList = new ArrayList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_tab04;
    }

    @Override
    protected void initData() {
        super.initData();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        mScreenHeight = display.getHeight();
        mScreenWidth = display.getWidth();
        // Must run before the adapter is attached, because it assigns mGridView from the
        // pull-to-refresh wrapper.
        initPage();
        mAdapter = new Tab04Adapter(mContext);
        mGridView.setAdapter(mAdapter);
        mAdapter.setData(beanList);
        refresh();
        mPullRefreshGridView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<GridView> refreshView) {
                        refresh();
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<GridView> refreshView) {
                        // Pulling up reloads the whole list, just like pulling down.
                        refresh();
                    }
                });
    }

    private void refresh() {
        // Asks for the query action with the current user's numeric id as a string; this fragment
        // is the listener that receives the reply.
        NetworkAPI.getNetworkAPI().srvsysset(
                HttpRequest.SRVSYSSET_QRYSYSSET_VALUE,
                Integer.toString(AccountHelper.getUser().getUid()),
                null,
                this);
    }

    private void initPage() {
        tv.setText("查询");
        mGridView = mPullRefreshGridView.getRefreshableView();
        mGridView.setHorizontalSpacing(0);
    }

    @Override
    public void onRequestSucceed(Object data, String requestAction,
                                 Integer requestMark) throws JSONException {
        // The dialog and the refresh indicator are stopped before the action check, so they end
        // for any reply, even one this fragment ignores.
        dismissProgressDialog();
        mPullRefreshGridView.onRefreshComplete();
        if ((HTTP_ACTION + HttpRequest.SRVSYSSET_QRYSYSSET).equalsIgnoreCase(requestAction)) {
            // Only an array under "srdata" fills the list. An object or a missing key leaves the
            // list cleared, and the adapter is told of the clearing at once.
            beanList.clear();
            mAdapter.notifyDataSetChanged();
            // data is parsed through its toString form; text that is not a JSON object throws
            // JSONException out of this method.
            JSONObject jsonObject = new JSONObject(data.toString());
            JSONObject dataJson = jsonObject.optJSONObject("srdata");
            Tab02Bean oBean;
            if (dataJson == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata");
                if (arrayJson != null) {
                    for (int i = 0; i < arrayJson.length(); i++) {
                        // Each array element is read as text (an object element becomes its JSON
                        // text) and decoded into a Tab02Bean, so an array of three objects yields
                        // three beans in the same order.
                        oBean = (Tab02Bean) StringToObj.decode(arrayJson.getString(i), Tab02Bean.class);
                        beanList.add(oBean);
                    }
                    // The decoded items are handed to the adapter when there is at least one.
                    if (beanList != null && beanList.size() > 0) {
                        mAdapter.setData(beanList);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onRequestFailure(int error, String errorMsg,
                                 String requestAction, Integer requestMark) {
        dismissProgressDialog();
        mPullRefreshGridView.onRefreshComplete();
        // Only failures of the query show a toast; for others the indicators are just stopped.
        if ((HTTP_ACTION + HttpRequest.SRVSYSSET_QRYSYSSET).equalsIgnoreCase(requestAction)) {
            AppContext.showToast("获取数据失败，请检查网络连接");
        }
    }

    private class Tab04Adapter extends BaseListAdapter<Tab02Bean> {
        public Tab04Adapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position,
                            View convertView, final Tab02Bean item) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_tab04, null);
                holder = new ViewHolder();
                holder.mtitle = convertView.findViewById(R.id.item_tab04_title);
                holder.imgPice = convertView.findViewById(R.id.item_tab04_img);
                // Cell size is set only when a view is first inflated, and recycled views keep it.
                // The height is 350 and the width is a third of (screen width minus 55) by integer
                // division, so a 1080-pixel screen gives (1080-55)/3 = 341.
                AbsListView.LayoutParams para = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
                para.height = 350;
                para.width = (mScreenWidth-55) / 3;
                convertView.setLayoutParams(para);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The drawable is looked up by getImageInt() in lower case, so "Star" looks up "star".
            // getIdentifier returns 0 when no such drawable exists, and a null name throws.
            holder.imgPice.setImageResource(getResources().getIdentifier(item.getImageInt().toLowerCase(), "drawable", mContext.getPackageName()));
            holder.mtitle.setText(item.getName());
            // The listener is replaced on every bind, so a recycled cell opens the item it now
            // shows and not the one it was inflated for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, Tab02DetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The detail screen gets viewtype 4 and the tapped item as a Serializable
                    // extra under "item".
                    bundle.putInt("viewtype", 4);
                    bundle.putSerializable("item", item);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            return convertView;
        }

        /**
         * Empty because taps are handled by the listener that getView sets on each cell.
         */
        @Override
        public void handleItemClick(int position, View view) {
        }

        private class ViewHolder {
            TextView mtitle;
            ImageView imgPice;
        }
    }

}
