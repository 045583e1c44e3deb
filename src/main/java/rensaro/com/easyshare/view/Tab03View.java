/*
 * Shows the application menu as a grid of icons fetched by a create-form query for the current
 * user; each tap opens the screen named by the item's identifier. The constructor measures the
 * screen, attaches Tab03Adapter to beanList and sends the query. onRequestSucceed decodes the
 * "srdata" array into Tab03Bean items and pads the list with null entries up to a multiple of
 * three. The adapter draws those nulls as blank cells that cannot be clicked. onActivityResult
 * only defers to the base class.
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
import rensaro.com.easyshare.activity.LineChartActivity;
import rensaro.com.easyshare.activity.NoActivity;
import rensaro.com.easyshare.activity.PieChartActivity;
import rensaro.com.easyshare.activity.SampleFormActivity;
import rensaro.com.easyshare.activity.SampleSearchActivity;
import rensaro.com.easyshare.activity.SignFormActivity;
import rensaro.com.easyshare.activity.SignMainActivity;
import rensaro.com.easyshare.activity.TrackMainActivity;
import rensaro.com.easyshare.activity.WebShowActivity;
import rensaro.com.easyshare.base.BaseListAdapter;
import rensaro.com.easyshare.base.BaseMainView;
import rensaro.com.easyshare.common.util.StringToObj;
import rensaro.com.easyshare.common.util.helper.AccountHelper;
import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.HttpRequest;
import rensaro.com.easyshare.net.NetworkAPI;
import rensaro.com.easyshare.net.NetworkConnectListener;
import rensaro.com.easyshare.net.model.Tab03Bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用页面（目录）
 */
public class Tab03View extends BaseMainView implements NetworkConnectListener {

    /**
     * Row length used to pad the list; a full final row gets no padding.
     */
    private static final int NUM_PER_ROW = 3;
    private PullToRefreshGridView mPullRefreshGridView;
    private GridView mGridView;
    private Context mContext;
    private Activity mActivity;
    /**
     * URL prefix that both callbacks combine with the endpoint name to recognise the create-form
     * response.
     */
    private String HTTP_ACTION = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/";
    private Tab03Adapter mAdapter;
    private int mScreenHeight;
    private int mScreenWidth;
    private List<Tab03Bean> beanList = new ArrayList<>();


    public Tab03View(Context context, Activity activity) {
        super(context, activity);
        mContext = context;
        this.mActivity  = activity;
        setContentView(R.layout.view_tab03);
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        mScreenHeight = display.getHeight();
        mScreenWidth = display.getWidth();
        // initPage assigns mGridView, which setAdapter below would otherwise dereference as null.
        initPage();
        mAdapter = new Tab03Adapter(mActivity);
        mGridView.setAdapter(mAdapter);
        mAdapter.setData(beanList);
        // Sent only after the adapter is attached, so the callbacks find mAdapter set; the uid is
        // passed as a decimal string.
        NetworkAPI.getNetworkAPI().srvcreateform(HttpRequest.SRVCREATEFORM_QRYCREATETABLE_VALUE, Integer.toString(AccountHelper.getUser().getUid()), showProgressDialog(), this);
    }


    private void initPage() {
        ((TextView)findViewById(R.id.tv_title_name)).setText("应用");
        mPullRefreshGridView = findViewById(R.id.gv_tab03);
        mGridView = mPullRefreshGridView.getRefreshableView();
        // Removes horizontal gaps between cells.
        mGridView.setHorizontalSpacing(0);
    }

    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        // The dialog closes on any response, even one for another action.
        dismissProgressDialog();
        if ((HTTP_ACTION + HttpRequest.SRVCREATEFORM_QRYCREATETABLE).equalsIgnoreCase(requestAction)){
            JSONObject jsonObject = new JSONObject(data.toString());
            JSONObject dataJson = jsonObject.optJSONObject("srdata");
            // Only an array-valued srdata fills the grid; an object or a missing key leaves
            // beanList as it was.
            if (dataJson == null){
                JSONArray arrayJson = jsonObject.optJSONArray("srdata");
                if (arrayJson != null){
                    int addnum = 0;//最后一行已有的项数，用于补齐一行3个的空位
                    // Worked cases: 7 items give 7 % 3 = 1, so the loop runs to 7 + 3 - 1 = 9 and
                    // adds two nulls; 6 items give addnum 3 and no padding; 0 items give no
                    // entries at all.
                    if(arrayJson.length()%NUM_PER_ROW>0){
                        addnum = arrayJson.length()%NUM_PER_ROW;
                    }else{
                        addnum = NUM_PER_ROW;
                    }
                    for (int i = 0;i<arrayJson.length()+NUM_PER_ROW-addnum;i++){
                        Tab03Bean tab03Bean = null;
                        // Indexes past the end of the array leave tab03Bean null, and these nulls
                        // are the padding cells.
                        if(i<arrayJson.length()){
                            tab03Bean = (Tab03Bean)StringToObj.decode(arrayJson.getString(i),Tab03Bean.class);
                        }
                        // Entries are appended, so anything already in beanList stays ahead of
                        // them.
                        beanList.add(tab03Bean);
                    }
                    // With an empty array nothing is added and the adapter is not touched.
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
        // Failures for this action also show a toast; failures for other actions only close the
        // dialog.
        if ((HTTP_ACTION + HttpRequest.SRVCREATEFORM_QRYCREATETABLE).equalsIgnoreCase(requestAction)){
            showToast("获取数据失败，请检查网络连接");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private class Tab03Adapter extends BaseListAdapter<Tab03Bean> {

        public Tab03Adapter(Context context) {
            super(context);
        }

        @Override
        public void handleItemClick(int position, View view) {

        }

        @Override
        public View getView(int position, View convertView, final Tab03Bean item) {
            ViewHolder holder;
            // A cell is inflated only when no recycled view is offered; later binds reuse the
            // holder stored in its tag.
            if (convertView == null){
                convertView = mInflater.inflate(R.layout.item_tab03, null);
                holder = new ViewHolder();
                holder.mtitle = convertView.findViewById(R.id.item_tab03_title);
                holder.imgPice = convertView.findViewById(R.id.item_tab03_img);

                AbsListView.LayoutParams para = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
                // Every cell is a fixed 350 px tall whatever the screen size, and its width is
                // left to the grid.
                para.height = 350;
                convertView.setLayoutParams(para);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            // Null padding cells get no image, title or click handler bound; a recycled view is
            // cleared.
            if(null!=item){
                // The drawable is looked up by the lowercased icon name, so the name sent by the
                // server must match a drawable resource name.
                String imgInt = item.getICon().toLowerCase();
                int ImgSource = Tab03View.this.getResources().getIdentifier(imgInt, "drawable", mContext.getPackageName());
                holder.imgPice.setImageResource(ImgSource);
                holder.mtitle.setText(item.getTitle());
                // The listener is bound again on each call, so a recycled cell never opens an item
                // it showed earlier.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Every target screen receives the tapped item under the key "item".
                        bundle.putSerializable("item",item);
                        Intent intent;
                        // Matching ignores case, so "PieChart" opens PieChartActivity; "document"
                        // and any unknown identifier both open NoActivity.
                        switch (item.getIdentifier().toLowerCase()){
                            case "document":
                                intent = new Intent(mActivity, NoActivity.class);
                                break;
                            case "piechart":
                                intent = new Intent(mActivity , PieChartActivity.class);
                                break;
                            case "linechart":
                                intent = new Intent(mActivity , LineChartActivity.class);
                                break;
                            case "signmain":
                                intent = new Intent(mActivity , SignMainActivity.class);
                                break;
                            case "signform":
                                intent = new Intent(mActivity , SignFormActivity.class);
                                break;
                            case "track_main":
                                intent = new Intent(mActivity , TrackMainActivity.class);
                                break;
                            case "sampleform":
                                intent = new Intent(mActivity , SampleFormActivity.class);
                                break;
                            case "samplesearch":
                                intent = new Intent(mActivity , SampleSearchActivity.class);
                                break;
                            case "webshow":
                                intent = new Intent(mActivity , WebShowActivity.class);
                                break;
                            default:
                                intent = new Intent(mActivity, NoActivity.class);
                                break;
                        }
                        intent.putExtras(bundle);
                        // Started without a request code, so no result comes back for this launch.
                        mActivity.startActivity(intent);
                    }
                });
            }else{
                holder.imgPice.setImageDrawable(null);
                holder.mtitle.setText("");
                convertView.setOnClickListener(null);
            }
            return convertView;
        }

        private class ViewHolder{
            TextView mtitle;
            ImageView imgPice;
        }
    }
}
