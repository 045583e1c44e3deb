/*
 * Builds a query tab that shows a pull-to-refresh grid of items fetched from the server. The
 * constructor inflates the layout, reads the screen size, binds a Tab04Adapter to the shared
 * beanList and immediately sends one srvsysset request with a progress dialog. onRequestSucceed
 * parses the "srdata" JSON array into Tab02Bean objects, appends them to beanList and refreshes
 * the adapter. onRequestFailure shows a toast. Tapping a cell opens Tab02DetailActivity with view
 * type 4 and the tapped bean.
 */
package rensaro.com.easyshare.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.activity.Tab02DetailActivity;
import rensaro.com.easyshare.base.BaseListAdapter;
import rensaro.com.easyshare.base.BaseMainView;
import rensaro.com.easyshare.common.util.StringToObj;
import rensaro.com.easyshare.common.util.helper.AccountHelper;
import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.HttpRequest;
import rensaro.com.easyshare.net.NetworkAPI;
import rensaro.com.easyshare.net.NetworkConnectListener;
import rensaro.com.easyshare.net.model.Tab02Bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package: rensaro.com.easyshare.view
 */
public class Tab04View extends BaseMainView implements NetworkConnectListener {

    private Context mContext;
    private Activity mActivity;
    private GridView mGridView;
    private PullToRefreshGridView mPullRefreshGridView;
    private Tab04Adapter mAdapter;
    /**
     * Screen size in pixels, captured once in the constructor; only the width is used, to size
     * each grid cell.
     */
    private int mScreenHeight;
    private int mScreenWidth;
    /**
     * Built when the object is created, before the constructor body runs. Both response callbacks
     * prepend it to the query action name and compare the result with the incoming request action,
     * ignoring case.
     */
    private String HTTP_ACTION = DataTransfer.getErpserver()+"/"+DataTransfer.getErpvirdir()+"/";
    /**
     * Backing list shared with the adapter. Responses only append to it and never clear it, so a
     * second successful response would add its rows after the existing ones.
     */
    private List<Tab02Bean> beanList = new ArrayList<>();
    public Tab04View(Context context, Activity activity) {
        super(context, activity);
        this.mContext = context;
        this.mActivity = activity;
        setContentView(R.layout.view_tab04);

        //获取屏幕高和宽
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        mScreenHeight = display.getHeight();
        mScreenWidth = display.getWidth();

        // Must run before the adapter is attached, because it assigns mGridView.
        initPage();
        mAdapter = new Tab04Adapter(mActivity);
        mGridView.setAdapter(mAdapter);
        mAdapter.setData(beanList);
        // Sent after the adapter is attached, so the response can fill a grid that already exists.
        // The user id comes from AccountHelper.getUser(), which must already hold a logged-in
        // user. The dialog returned by showProgressDialog() is closed in both callbacks.
        NetworkAPI.getNetworkAPI().srvsysset(HttpRequest.SRVSYSSET_QRYSYSSET_VALUE, Integer.toString(AccountHelper.getUser().getUid()),showProgressDialog(),this);
    }

    private void initPage(){
        ((TextView) findViewById(R.id.tv_title_name)).setText("查询");
        mPullRefreshGridView = findViewById(R.id.gv_tab04);
        // The pull-to-refresh widget wraps a plain GridView; the adapter and spacing go on that
        // inner view.
        mGridView = mPullRefreshGridView.getRefreshableView();
        mGridView.setHorizontalSpacing(0);
    }

    /**
     * Binds Tab02Bean items to grid cells that show an image and a title.
     */
    private class Tab04Adapter extends BaseListAdapter<Tab02Bean> {
        public Tab04Adapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, final Tab02Bean item) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_tab04, null);
                holder = new ViewHolder();
                holder.mtitle = convertView.findViewById(R.id.item_tab04_title);
                holder.imgPice = convertView.findViewById(R.id.item_tab04_img);
                AbsListView.LayoutParams para = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
                para.height = 350;
                // Three columns share the width minus a 55-pixel margin, using integer division;
                // for example, a 1080-pixel screen gives (1080 - 55) / 3 = 341 pixels per cell.
                para.width =(mScreenWidth - 55) / 3;
                convertView.setLayoutParams(para);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The bean's image name is lowercased and looked up as a drawable in the app package,
            // since Android resource names are lowercase.
            holder.imgPice.setImageResource(Tab04View.this.getResources().getIdentifier(item.getImageInt().toLowerCase(), "drawable", mContext.getPackageName()));
            holder.mtitle.setText(item.getName());

            // The listener is set again on every bind so that a recycled cell opens the item it
            // shows now and not the one it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(Tab04View.this.mActivity, Tab02DetailActivity.class);
                    Bundle bundle= new Bundle();
                    // Tells the detail screen that it was opened from this tab (type 4). The bean
                    // is passed as a Serializable.
                    bundle.putInt("viewtype",4);
                    bundle.putSerializable("item", item);

                    intent.putExtras(bundle);
                    Tab04View.this.mActivity.startActivity(intent);
                }
            });
            return convertView;
        }

        @Override
        public void handleItemClick(int position, View view) {

        }

        private class ViewHolder {
            ImageView imgPice;
            TextView mtitle;
        }
    }

    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        dismissProgressDialog();
         // Only the query-settings action is handled; any other request action reaching this
         // listener is ignored.
         if((HTTP_ACTION+HttpRequest.SRVSYSSET_QRYSYSSET).equalsIgnoreCase(requestAction)){
            JSONObject datajson = new JSONObject(data.toString());
            JSONObject srdatajson = datajson.optJSONObject("srdata") ;
            // "srdata" is handled only when it is a JSON array. If it is an object or missing,
            // nothing changes and the grid stays as it was.
            if(srdatajson == null){
                JSONArray srdatajarray = datajson.optJSONArray("srdata") ;
                if(srdatajarray != null){
                    for(int i=0; i<srdatajarray.length(); i++) {
                        // Each array element is read as a string and decoded into a bean by
                        // StringToObj.decode.
                        Tab02Bean tab04Bean = (Tab02Bean) StringToObj.decode(srdatajarray.getString(i), Tab02Bean.class);
                        beanList.add(tab04Bean);
                    }

                    // Skips the refresh when nothing has been collected, for example when the
                    // array is empty.
                    if (beanList!= null && beanList.size() > 0) {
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
        if((HTTP_ACTION+HttpRequest.SRVSYSSET_QRYSYSSET).equalsIgnoreCase(requestAction)){
            showToast("获取数据失败，请检查网络连接");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
