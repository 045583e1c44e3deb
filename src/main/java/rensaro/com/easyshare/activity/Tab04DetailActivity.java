/*
 * Shows a list of items awaiting review in a pull-to-refresh list whose pull gesture is turned
 * off. initData binds the adapter to datalist. When a SRVMAINFORM_QRYFORM response arrives,
 * onRequestSucceed decodes each element of the "srdata" array into a Tab01Bean and appends it.
 * Tapping any row opens Tab02DetailDtsActivity with no extras. Failures, clicks and activity
 * results are left unhandled.
 */
package rensaro.com.easyshare.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.base.BaseListAdapter;
import rensaro.com.easyshare.common.util.StringToObj;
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
 * Implementing HttpRequest makes its action constants, such as SRVMAINFORM_QRYFORM, usable here
 * without a prefix.
 */
public class Tab04DetailActivity extends BaseActivity implements View.OnClickListener,NetworkConnectListener,HttpRequest{

    /**
     * Prefix joined with an action name to match requestAction, ignoring case.
     */
    private String HTTP_ACTION = DataTransfer.getErpserver()+ "/" + DataTransfer.getErpvirdir()+"/";
    private PullToRefreshListView mList;
    private Tab01Adapter mAdapter;
    private List<Tab01Bean> datalist = new ArrayList<Tab01Bean>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_tab04_detail);
        initData();
        init();
    }

    private void init(){


    }
    private void initData(){
        setLeftBack();
        setTitleDetail("待审核明细");
        mList = findViewById(R.id.lv_tab04_detail);
        // DISABLED turns off both pull-to-refresh gestures, so the list behaves as a plain list.
        mList.setMode(PullToRefreshBase.Mode.DISABLED);
        mAdapter = new Tab01Adapter(this);
        mAdapter.setData(datalist);
        mList.setAdapter(mAdapter);

    }
    @Override
    public void onRequestSucceed(Object dataJson, String requestAction, Integer requestMark) throws JSONException {

        // Only the form-query action is handled; the "srdata" value must be a JSON array, and rows
        // are appended to what is already in datalist.
        if ((HTTP_ACTION+SRVMAINFORM_QRYFORM).equalsIgnoreCase(requestAction)) {
            JSONObject jsonDatas = new JSONObject(dataJson.toString());
            JSONObject jsData = jsonDatas.optJSONObject("srdata");
            if (jsData == null) {
                JSONArray jsonArray = jsonDatas.optJSONArray("srdata");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element is taken in its string form and decoded into a bean.
                        Tab01Bean bean = (Tab01Bean) StringToObj.decode(jsonArray.getString(i), Tab01Bean.class);
                        datalist.add(bean);
                    }
                    if (datalist != null&&datalist.size()>0) {
                        mAdapter.setData(datalist);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onRequestFailure(int errorCode, String requestParams, String requestAction, Integer requestMark) {

    }

    @Override
    public void onClick(View v) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


    }

    class Tab01Adapter extends BaseListAdapter<Tab01Bean> {

        public Tab01Adapter(Context context) {
            super(context);
        }

        /**
         * Inflates item_tab04_detail for new views only; the bean is not read, so rows show only
         * what the layout holds.
         */
        @Override
        public View getView(final int position, View convertView, final Tab01Bean item) {

            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_tab04_detail, null);
            }

            // A new listener is set on each call, so a recycled view always carries the current
            // one.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(),Tab02DetailDtsActivity.class);
                    Tab04DetailActivity.this.startActivity(intent);
                }
            });
            return convertView;
        }

        @Override
        public void handleItemClick(int position, View view) {

        }

        private class ViewHolder {
            LinearLayout mllybg;
            TextView mtab01Sort;
            TextView mtab01Context;
        }


    }
}
