/*
 * Shows a pull-to-refresh grid of items awaiting review, each cell an icon with a count badge and
 * a title. initData sets up the grid and Tab02Adapter over the shared beanList and sends the first
 * query. Pull gestures and the return from the detail screen resend the same query. NetworkAPI
 * answers through onRequestSucceed or onRequestFailure: a matching success refills beanList from
 * the reply's srdata array, and a matching failure shows a toast.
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
import com.jauker.widget.BadgeView;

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

public class Tab2Fragment extends BaseFragment implements NetworkConnectListener {

    /**
     * Passed to startActivityForResult on a cell tap. onActivityResult below reloads without
     * checking it, so any returning activity triggers a new query.
     */
    public static int REQUEST_CODE = 2001;

    /**
     * Prefix that, with a query's action name appended, is compared case-insensitively against
     * requestAction in both callbacks. It is read from the current user once, when the fragment
     * object is created, so getUser() must already return a user then.
     */
    private String HTTP_ACTION = AccountHelper.getUser().getErpserver() + "/" + AccountHelper.getUser().getErpvirdir() + "/";
    @Bind(R.id.tv_title_name)
    TextView tv;
    @Bind(R.id.gv_tab02)
    PullToRefreshGridView mPullRefreshGridView;

    private GridView mGridView;
    private Tab02Adapter mAdapter;

    private int mScreenWidth;
    private int mScreenHeight;

    private List<Tab02Bean> beanList = new ArrayList<Tab02Bean>();

    @Override
    protected int getLayoutId() {
        return R.layout.view_tab02;
    }

    @Override
    protected void initData() {
        super.initData();

        initPage();

        // Screen size in pixels, read before any cell exists, because getView sizes each new cell
        // from these two fields.
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        mScreenHeight = display.getHeight();
        mScreenWidth = display.getWidth();

        initPage();

        mAdapter = new Tab02Adapter(mContext);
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
        NetworkAPI.getNetworkAPI().srvsysset(HttpRequest.SRVSYSSET_QRYSYSSET_EXAMINE_VALUE, Integer.toString(AccountHelper.getUser().getUid()), null, this);
    }

    private void initPage() {
        tv.setText("待审核");
        mGridView = mPullRefreshGridView.getRefreshableView();
    }

    @Override
    public void onRequestSucceed(Object object, String requestAction, Integer requestMark) throws JSONException {
        // The dialog and the refresh indicator are ended for every reply before the action check,
        // so a reply to another action still stops the spinner.
        dismissProgressDialog();
        mPullRefreshGridView.onRefreshComplete();
        if ((HTTP_ACTION + HttpRequest.SRVSYSSET_QRYSYSSET_EXAMINE).equalsIgnoreCase(requestAction)) {
            // The list is emptied before parsing and the adapter told at once, so a reply with no
            // items empties the grid too. Decoded items are handed over when there is at least one.
            beanList.clear();
            mAdapter.notifyDataSetChanged();
            // srdata is first tried as an object, and it is read as an array only when it is not
            // one. A reply whose srdata is an object leaves the grid empty.
            JSONObject usr_jsonObject = new JSONObject(object.toString());
            JSONObject usr_dataObj = usr_jsonObject.optJSONObject("srdata");
            if (usr_dataObj == null) {
                // 是正确的
                JSONArray usr_jsonArray = usr_jsonObject.optJSONArray("srdata");
                if (usr_jsonArray != null) {
                    for (int i = 0; i < usr_jsonArray.length(); i++) {
                        // Each element is decoded from its string form into a Tab02Bean, and array
                        // order becomes grid order.
                        Tab02Bean tab02Bean = (Tab02Bean) StringToObj.decode(usr_jsonArray.getString(i), Tab02Bean.class);
                        beanList.add(tab02Bean);
                    }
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
        if ((HTTP_ACTION + HttpRequest.SRVSYSSET_QRYSYSSET_EXAMINE).equalsIgnoreCase(requestAction)) {
            AppContext.showToast("获取数据失败，请检查网络连接");
        }
    }


    /**
     * Tab02 适配器
     */
    private class Tab02Adapter extends BaseListAdapter<Tab02Bean> {


        public Tab02Adapter(Context context) {
            super(context);
        }

        @Override
        public void handleItemClick(int position, View view) {

        }

        @Override
        public View getView(int position, View convertView, final Tab02Bean item) {
            final ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_tab02, null);
                holder = new ViewHolder();
                holder.mtitle = convertView.findViewById(R.id.item_tab02_title);
                holder.imgPice = convertView.findViewById(R.id.item_tab02_img);
                // The badge is created once per inflated cell and attached to its icon; on reuse
                // only the count changes.
                holder.badge = new BadgeView(convertView.getContext());
                holder.badge.setTargetView(holder.imgPice);
                //设置convertView的高度
                AbsListView.LayoutParams para = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT);
                // A sixth of the screen height, and the width minus 55 pixels split in three. On a
                // 1080×1920 screen, integer division gives (1080-55)/3 = 341 wide and 1920/6 = 320
                // high.
                para.height = mScreenHeight / 6;
                para.width = (mScreenWidth - 55) / 3;
                convertView.setLayoutParams(para);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The icon is found by name: getImageInt() lowercased is looked up among the app
            // package's drawable resources.
            holder.imgPice.setImageResource(getResources().getIdentifier(item.getImageInt().toLowerCase(), "drawable", mContext.getPackageName()));
            holder.mtitle.setText(item.getName());
            holder.badge.setBadgeCount(item.getExamineCount());

            //设置监听
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("item", item);
                    bundle.putInt("viewtype", 2);
                    Intent intent = new Intent(mContext, Tab02DetailActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_CODE);
                }
            });
            return convertView;
        }

        private class ViewHolder {
            TextView mtitle;
            ImageView imgPice;
            BadgeView badge;
        }
    }

    /**
     * 从Tab02详细返回来,更新Tab02
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any return. Unlike refresh(), which passes null, it passes the dialog from
        // showProgressDialog(), which the callbacks dismiss.
        NetworkAPI.getNetworkAPI().srvsysset(HttpRequest.SRVSYSSET_QRYSYSSET_EXAMINE_VALUE, Integer.toString(AccountHelper.getUser().getUid()), showProgressDialog(), this);

    }

}
