/*
 * Lists the files attached to one record. onCreate reads the "ID" and "winlistid" extras and sends
 * a single srvcreateform file query. The array in the response is appended to datalist and shown
 * by FileListAdapter, one row per file name. Pull-to-refresh is disabled, so the list loads once
 * for each start of the activity, and tapping a row opens TestActivity without passing the file.
 */
package rensaro.com.easyshare.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.base.BaseListAdapter;
import rensaro.com.easyshare.common.util.JsonObjToString;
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
 * Implements HttpRequest so that its action constants can be used here without qualification.
 */
public class FileListActivity extends BaseActivity implements NetworkConnectListener, HttpRequest {

    private String HTTP_ACTION = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/";
    private FileListAdapter mAdapter;
    private PullToRefreshListView mList;
    private List<JSONObject> datalist=new ArrayList<>();
    private int id=0;
    private String winlistid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_tab04_detail);
        // initData runs before the request is sent, so the adapter already exists when the
        // response arrives.
        initData();
        init();
        // The launching Intent must carry extras; "ID" defaults to 0 when that key is absent.
        id = getIntent().getExtras().getInt("ID");
        winlistid=getIntent().getExtras().getString("winlistid");
        Log.i("winlistid", Integer.toString(id));
        Log.i("winlistid",winlistid);
        // Passes null where the list activities pass a progress dialog, so this load shows no
        // dialog.
        NetworkAPI.getNetworkAPI().srvcreateform(SRVCREATEFORM_QRYFILE_VALUE,winlistid,Integer.toString(id),null,this);
    }
    private void init() {
    }
    private void initData() {
        setLeftBack();
        setTitleDetail("文件列表");
        mList = findViewById(R.id.lv_tab04_detail);
        mList.setMode(PullToRefreshBase.Mode.DISABLED);
        mAdapter = new FileListAdapter(this);
        mAdapter.setData(datalist);
        mList.setAdapter(mAdapter);
    }
    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        if ((HTTP_ACTION + SRVCREATEFORM_QRYFILE).equalsIgnoreCase(requestAction)) {
            JSONObject jsonObject = new JSONObject(data.toString());
            JSONObject dataJson = jsonObject.optJSONObject("srdata");
            if (dataJson == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata");
                if (arrayJson != null) {
                    for (int i = 0; i < arrayJson.length(); i++) {
                        JSONObject file = arrayJson.getJSONObject(i);
                        datalist.add(file);
                    }
                    // The adapter is refreshed only when at least one file row exists; otherwise
                    // the empty list stays as it is.
                    if (datalist!=null && datalist.size()>0){
                        mAdapter.setData(datalist);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
    @Override
    public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
        if ((HTTP_ACTION + SRVCREATEFORM_QRYFILE).equalsIgnoreCase(requestAction)) {
            showToast("获取失败，请检查网络连接");
        }
    }
    class FileListAdapter extends BaseListAdapter<JSONObject>{
        public FileListAdapter(Context context) {
            super(context);
        }
        @Override
        public View getView(int position, View convertView, final JSONObject item) throws JSONException {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_filelist, null);
                holder.mfilenaem = convertView.findViewById(R.id.txt_filename);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The row text is the item's "FileName" field, read through
            // JsonObjToString.JsontoString with the "s" argument.
            holder.mfilenaem.setText(JsonObjToString.JsontoString(item,"FileName","s"));
            convertView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(),TestActivity.class);
                    startActivity(intent);
                }
            });
            return convertView;
        }

        @Override
        public void handleItemClick(int position, View view) {

        }
        private class ViewHolder {
            TextView mfilenaem;
        }
    }

    /**
     * Overridden with an empty body, so results returned to this activity are ignored and super is
     * not called.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
