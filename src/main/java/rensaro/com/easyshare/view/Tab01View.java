/*
 * Shows a list, with pulling disabled, whose rows are decoded from the "srdata" array of a
 * main-form query response. The constructor inflates the layout, and initPage binds Tab01Adapter
 * to datalist. When a response whose action matches the query URL arrives, onRequestSucceed
 * decodes each array element into a Tab01Bean, appends it to datalist and refreshes the adapter.
 * Failures for the same action dismiss the progress dialog and show a toast. Both callbacks ignore
 * responses for any other action.
 */
package rensaro.com.easyshare.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseListAdapter;
import rensaro.com.easyshare.base.BaseMainView;
import rensaro.com.easyshare.common.util.StringToObj;
import rensaro.com.easyshare.dialog.RequestProgressDialog;
import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.HttpRequest;
import rensaro.com.easyshare.net.NetworkConnectListener;
import rensaro.com.easyshare.net.model.Tab01Bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 易享页面
 */
public class Tab01View extends BaseMainView implements NetworkConnectListener {

    private List<Tab01Bean> datalist = new ArrayList<>();
    private Context mContext;
    private Activity mActivity;
    private RequestProgressDialog dialog;
    private PullToRefreshListView mList;
    private Tab01Adapter mAdapter;
    private TextView mtextTitle;
    /**
     * Prefix for request actions, fixed from DataTransfer's server and virtual directory when the
     * view is built; the callbacks compare it plus the endpoint name against requestAction.
     */
    private String HTTP_ACTION = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/";
    /**图标数组**/
    private int [] res = new int []{
            R.drawable.item_tab01_1,
            R.drawable.item_tab01_2,
            R.drawable.item_tab01_3,
            R.drawable.item_tab01_4};

    public Tab01View(Context context, Activity activity) {
        super(context, activity);
        mContext = context;
        setContentView(R.layout.view_tab01);
        this.mActivity  = activity;
        // initPage must run after setContentView because it looks up views in the inflated layout.
        initPage();
    }

    private void initPage() {
        ((TextView)findViewById(R.id.tv_title_name)).setText("易享");
        dialog = new RequestProgressDialog(mActivity);
        mList = findViewById(R.id.lv_home);
        mList.setMode(PullToRefreshBase.Mode.DISABLED);//设置上下滑动模式
        mAdapter = new Tab01Adapter(mActivity);
        mAdapter.setData(datalist);
        mList.setAdapter(mAdapter);
    }

    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        // The match is case-insensitive on the full URL; responses for other actions fall through
        // untouched, and the progress dialog is left open for them.
        if ((HTTP_ACTION + HttpRequest.SRVMAINFORM_QRYFORM).equalsIgnoreCase(requestAction)){
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(data.toString());
            // srdata may be an object or an array; only the array form fills the list, while an
            // object or a missing key leaves datalist unchanged.
            JSONObject dataJson = jsonObject.optJSONObject("srdata");
            if (dataJson == null){
                JSONArray arrayJson = jsonObject.optJSONArray("srdata");
                if (arrayJson != null){
                    for (int i = 0;i<arrayJson.length();i++){
                        // Each element is read back as a JSON string and handed to StringToObj to
                        // map onto Tab01Bean; new beans are appended after whatever datalist
                        // already holds.
                        Tab01Bean tab01Bean = (Tab01Bean)StringToObj.decode(arrayJson.getString(i),Tab01Bean.class);
                        datalist.add(tab01Bean);
                    }
                    // An empty array leaves the adapter untouched.
                    if(datalist!=null&&datalist.size()>0){
                        mAdapter.setData(datalist);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
        if ((HTTP_ACTION + HttpRequest.SRVMAINFORM_QRYFORM).equalsIgnoreCase(requestAction)){
            dismissProgressDialog();
            showToast("获取数据失败，请检查网络连接");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**Tab01Adapter适配器**/
    class Tab01Adapter extends BaseListAdapter<Tab01Bean> {

        public Tab01Adapter(Context context) {
            super(context);
        }

        @Override
        public void handleItemClick(int position, View view) {

        }

        @Override
        public View getView(int position, View convertView, Tab01Bean item) {
            ViewHolder holder;
            if (convertView == null){
                convertView = mInflater.inflate(R.layout.item_tab01,null);
                holder = new ViewHolder();
                holder.mllybg =  convertView.findViewById(R.id.lly_bg);
                holder.mtab01Sort = convertView.findViewById(R.id.item_tab01_sort);
                holder.mtab01Context = convertView.findViewById(R.id.item_tab01_context);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            // Backgrounds cycle through the four drawables: position 5 uses res[5 % 4] = res[1].
            holder.mllybg.setBackgroundResource(res[position % (res.length)]);
            // Rows show a 1-based index, so position 0 displays "1".
            holder.mtab01Sort.setText(Integer.toString(position+1));
            // Underscores in the text become line breaks, so "a_b" shows as two lines.
            holder.mtab01Context.setText(item.getContext().replace("_", "\n"));
            return convertView;
        }

        private class ViewHolder{
            LinearLayout mllybg;
            TextView mtab01Sort;
            TextView mtab01Context;
        }
    }

}
