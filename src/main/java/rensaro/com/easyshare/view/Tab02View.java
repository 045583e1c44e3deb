/*
 * Shows a grid of pending-review categories, each with an icon, a name and a badge count, loaded
 * from a system-settings query for the current user. The constructor measures the screen, binds
 * Tab02Adapter to beanList and sends the query with this view as listener. onRequestSucceed then
 * replaces beanList with the decoded "srdata" array. Tapping a cell opens Tab02DetailActivity for
 * result with REQUEST_CODE, and onActivityResult sends the same query again. The progress dialog
 * is dismissed on every response, whatever its action.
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
import com.jauker.widget.BadgeView;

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
 * 待审核页面
 */
public class Tab02View extends BaseMainView implements NetworkConnectListener {

    /**
     * Evaluates to 2001; passed to startActivityForResult when a cell is opened.
     */
    public static int REQUEST_CODE = 1000 * 2 + 1;

    private Context mContext;
    private Activity mActivity;
    private PullToRefreshGridView mPullRefreshGridView;
    private GridView mGridView;
    private Tab02Adapter mAdapter;
    private String HTTP_ACTION = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/";
    /**
     * Screen size in pixels, captured once at construction and used to size each grid cell.
     */
    private int mScreenHeight;
    private int mScreenWidth;
    private List<Tab02Bean> beanList = new ArrayList<>();



    public Tab02View(Context context, Activity activity) {
        super(context, activity);
        mContext = context;
        this.mActivity  = activity;
        setContentView(R.layout.view_tab02);
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        mScreenHeight = display.getHeight();
        mScreenWidth = display.getWidth();
        // initPage assigns mGridView, which setAdapter on the next lines dereferences.
        initPage();
        // The adapter is created and attached before the request is sent, so the response
        // callbacks find mAdapter set.
        mAdapter = new Tab02Adapter(mActivity);
        mGridView.setAdapter(mAdapter);
        mAdapter.setData(beanList);
        // The query arguments are the examine setting value and the logged-in user's uid as a
        // decimal string; showProgressDialog() shows the dialog, and its return value is passed to
        // the request.
        NetworkAPI.getNetworkAPI().srvsysset(HttpRequest.SRVSYSSET_QRYSYSSET_EXAMINE_VALUE, Integer.toString(AccountHelper.getUser().getUid()), showProgressDialog(), this);

    }



    private void initPage() {
        ((TextView)findViewById(R.id.tv_title_name)).setText("待审核");

        mPullRefreshGridView = findViewById(R.id.gv_tab02);
        // The adapter goes on the grid inside the pull-to-refresh container, not on the container
        // itself.
        mGridView = mPullRefreshGridView.getRefreshableView();
    }

    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        dismissProgressDialog();
        if ((HTTP_ACTION + HttpRequest.SRVSYSSET_QRYSYSSET_EXAMINE).equalsIgnoreCase(requestAction)){
            JSONObject jsonObject = new JSONObject(data.toString());
            JSONObject dataJson = jsonObject.optJSONObject("srdata");
            if (dataJson == null){
                JSONArray arrayJson = jsonObject.optJSONArray("srdata");
                if (arrayJson != null){
                    // Clearing first makes each successful load replace the list rather than
                    // append to it, and the adapter is notified of the emptied list before
                    // decoding starts.
                    beanList.clear();
                    mAdapter.notifyDataSetChanged();
                    for (int i = 0;i<arrayJson.length();i++){
                        Tab02Bean tab02Bean = (Tab02Bean)StringToObj.decode(arrayJson.getString(i),Tab02Bean.class);
                        beanList.add(tab02Bean);
                    }
                    // If the array was empty, the list stays cleared and only the earlier notify
                    // applies.
                    if(beanList!=null&&beanList.size()>0){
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
        if ((HTTP_ACTION + HttpRequest.SRVSYSSET_QRYSYSSET_EXAMINE).equalsIgnoreCase(requestAction)){
            showToast("获取数据失败，请检查网络连接");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity result, whatever its codes, reloads the data behind a fresh
        // progress dialog.
        NetworkAPI.getNetworkAPI().srvsysset(HttpRequest.SRVSYSSET_QRYSYSSET_EXAMINE_VALUE, Integer.toString(AccountHelper.getUser().getUid()), showProgressDialog(), this);
    }


    private class Tab02Adapter extends BaseListAdapter<Tab02Bean> {

        public Tab02Adapter(Context context) {
            super(context);
        }
        @Override
        public void handleItemClick(int position, View view) {

        }
        @Override
        public View getView(final int position, View convertView, final Tab02Bean item) {
            ViewHolder holder;
            if (convertView == null){
                convertView = mInflater.inflate(R.layout.item_tab02, null);
                holder = new ViewHolder();
                holder.mtitle = convertView.findViewById(R.id.item_tab02_title);
                holder.imgPice = convertView.findViewById(R.id.item_tab02_img);
                holder.badge = new BadgeView(convertView.getContext());
                holder.badge.setTargetView(holder.imgPice);
                // Cells take a sixth of the screen height and a third of the width less 55 px; on
                // a 1080x1920 screen that is 1920/6 = 320 high and (1080-55)/3 = 341 wide after
                // integer division.
                AbsListView.LayoutParams para = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
                para.height = mScreenHeight/6;
                para.width = (mScreenWidth-55)/3;
                convertView.setLayoutParams(para);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            String imgInt = item.getImageInt().toLowerCase();
            // The icon is looked up by name among drawables, so the bean's image name must match a
            // drawable resource name once lowercased.
            int ImgSource = Tab02View.this.getResources().getIdentifier(imgInt, "drawable", mContext.getPackageName());
            holder.imgPice.setImageResource(ImgSource);
            holder.mtitle.setText(item.getName());
            holder.badge.setBadgeCount(item.getExamineCount());
            // The listener is set again on every bind, so a recycled cell opens the item it
            // currently shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("item",item);
                    // The detail screen receives the item itself plus viewtype 2.
                    bundle.putInt("viewtype",2);
                    Intent intent = new Intent(mActivity,Tab02DetailActivity.class);
                    intent.putExtras(bundle);
                    mActivity.startActivityForResult(intent, REQUEST_CODE);
                }
            });
            return convertView;
        }

        private class ViewHolder{
            TextView mtitle;
            ImageView imgPice;
            BadgeView badge;
        }
    }
}
