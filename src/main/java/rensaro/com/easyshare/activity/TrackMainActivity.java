/*
 * Entry screen of the tracking module, showing the process types as a grid of image tiles.
 * onCreate reads the current user's uid and calls initData. initData binds the adapter to beanList
 * and sends the type query, passing the uid and this activity as listener. onRequestSucceed
 * decodes the "srdata" array into Tab03FlollowBean objects, and the adapter draws one tile per
 * bean. Tapping a tile opens Tab03DetailActivity with that bean.
 */
package rensaro.com.easyshare.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.base.BaseListAdapter;
import rensaro.com.easyshare.common.util.StringToObj;
import rensaro.com.easyshare.common.util.helper.AccountHelper;
import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.HttpRequest;
import rensaro.com.easyshare.net.NetworkAPI;
import rensaro.com.easyshare.net.NetworkConnectListener;
import rensaro.com.easyshare.net.model.Tab03FlollowBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:跟单模块
 */
public class TrackMainActivity extends BaseActivity implements NetworkConnectListener{

    private PullToRefreshGridView mPullRefreshGridView;
    private GridView mGridView;
    private Tab02Adapter mAdapter;
    private int uid;
    private List<Tab03FlollowBean> beanList = new ArrayList<Tab03FlollowBean>();
    /**
     * Tile images are taken from this array in turn by grid position.
     */
    private int[] imgurl = {R.drawable.tab03gd01,R.drawable.tab03gd02};
    private String HTTP_ACTION = DataTransfer.getErpserver()+ "/" + DataTransfer.getErpvirdir()+"/";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_tab02);
        // Read once at creation, so the query uses the user signed in at that moment.
        uid = AccountHelper.getUser().getUid();
        initData();
    }

    private void initData() {
        setLeftBack();
        setTitleDetail("跟单");

        mPullRefreshGridView  = findViewById(R.id.gv_tab02);

        mGridView = mPullRefreshGridView.getRefreshableView();
        mAdapter = new Tab02Adapter(this);
        mGridView.setAdapter(mAdapter);
        mAdapter.setData(beanList);

        // 1: 跟单流程类型查询
        NetworkAPI.getNetworkAPI().srvtrack(HttpRequest.SRVTRACK_QRYTRACKTYPE_VALUE,"","0",Integer.toString(uid),showProgressDialog(),this);
    }

    @Override
    public void onRequestSucceed(Object dataJson, String requestAction, Integer requestMark) throws JSONException {

        //请求结束之后就取消等待框
        dismissProgressDialog();
        // Only the type query is handled. A "srdata" value that is an object or missing adds
        // nothing, and each array element's string is decoded into a bean appended to beanList.
        if ((HTTP_ACTION+HttpRequest.SRVTRACK_QRYTRACKTYPE).equalsIgnoreCase(requestAction)) {
            JSONObject jsonDatas = new JSONObject(dataJson.toString());
            JSONObject jsData = jsonDatas.optJSONObject("srdata");
            if (jsData == null) {
                JSONArray jsonArray = jsonDatas.optJSONArray("srdata");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Tab03FlollowBean bean = (Tab03FlollowBean) StringToObj.decode(jsonArray.getString(i), Tab03FlollowBean.class);
                        beanList.add(bean);
                    }
                    if (beanList != null&&beanList.size()>0) {
                        mAdapter.setData(beanList);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onRequestFailure(int error, String requestParams, String requestAction, Integer requestMark) {

        //请求结束之后就取消等待框
        this.dismissProgressDialog();
        // The dialog is dismissed for any failure, but the network message appears only for the
        // type query.
        if ((HTTP_ACTION+HttpRequest.SRVTRACK_QRYTRACKTYPE).equalsIgnoreCase(requestAction)) {
            this.showToast("获取数据失败，请检查网络连接");
        }

    }

    /**
     * 适配器
     */
    private class Tab02Adapter extends BaseListAdapter<Tab03FlollowBean> {
        public Tab02Adapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, final Tab03FlollowBean item) {

            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_tab02, null);
                holder = new ViewHolder();
                holder.mtitle = convertView.findViewById(R.id.item_tab02_title);
                holder.imgPice = convertView.findViewById(R.id.item_tab02_img);
                // FILL_PARENT fills the grid column's width, and the height is then fixed at 350
                // pixels. This is set only when inflating, so recycled tiles keep it.
                AbsListView.LayoutParams para = new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT);
                para.height = 350;
                convertView.setLayoutParams(para);

                convertView.setTag(holder);

            } else {

                holder = (ViewHolder) convertView.getTag();
            }

            // Uses position modulo 2, so positions 0, 1 and 2 show tab03gd01, tab03gd02 and
            // tab03gd01.
            holder.imgPice.setImageResource(imgurl[position%imgurl.length]);
            holder.mtitle.setText(item.getName());

            // The bean captured for this call is sent under "item", so a recycled tile opens its
            // current bean.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The bean travels as a Serializable extra under "item", the key
                    // Tab03DetailActivity reads.
                    bundle.putSerializable("item",item);
                    Intent intent = new Intent(v.getContext(),Tab03DetailActivity.class);
                    intent.putExtras(bundle);
                    TrackMainActivity.this.startActivity(intent);
                }
            });


            return convertView;
        }

        /**
         * Left empty; tile taps are handled by each view's own listener.
         */
        @Override
        public void handleItemClick(int position, View view) {

        }

        private class ViewHolder {

            ImageView imgPice;
            TextView mtitle;
        }

    }



}
