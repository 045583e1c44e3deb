/*
 * Shows the tracking-process detail records for one process type and one master record, and lets
 * the user edit or delete each record. initData reads the type bean under "item" and the master id
 * under "pid" from the intent extras. It then sends the detail query with this activity as
 * listener, and onRequestSucceed fills datalist, which is the same list the adapter draws. Each
 * row's edit icon opens the edit screen, whose RESULT_OK makes onActivityResult clear the list and
 * query again. Each row's delete icon confirms, sends a delete request and removes the row once
 * the request succeeds. Both an edit and a delete set RESULT_OK on this screen, so its caller can
 * tell the data changed.
 */
package rensaro.com.easyshare.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.base.BaseListAdapter;
import rensaro.com.easyshare.common.util.JsonObjToString;
import rensaro.com.easyshare.dialog.CustomListDialog;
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
 * 描述:跟单流程查询
 */
public class Tab03DetailDtsQuery extends BaseActivity implements View.OnClickListener,NetworkConnectListener{



    /**
     * Passed to the adapter by reference, so additions from the query and removals after a delete
     * show up after notifyDataSetChanged without the list being copied.
     */
    private List<JSONObject> datalist = new ArrayList<JSONObject>();
    private Tab03DetailDtsQueryAdapter mAdapter;
    private PullToRefreshListView mList;
    private CustomListDialog customListDialog;
    private String pid; //跟单流程主表ID
    private String tracktypeid;  //跟单流程类型ID
    /**
     * Marks the edit-screen launch so onActivityResult reacts only to that screen's result.
     */
    private static final int REQUESTCODE_QUERYDTSEDIT = 3011;
    /**
     * Holds the incoming extras; the edit click writes three more keys into this same bundle and
     * forwards all of it, so "item" and "pid" reach the edit screen too.
     */
    private Bundle args;
    private Tab03FlollowBean tab03Bean;
    private int BG_NUMBER = 2;
    /**
     * Server prefix for request actions; each callback compares requestAction with this prefix
     * plus an action name, ignoring case, to tell which request finished.
     */
    private String HTTP_ACTION = DataTransfer.getErpserver()+ "/" + DataTransfer.getErpvirdir()+"/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab03detaildtsquery);
        initData();
    }



    /**
     * Wires the adapter to datalist before the query is sent, so the first results can be drawn.
     * The caller must supply extras holding a Tab03FlollowBean under "item" and a string under
     * "pid". If the extras are absent or the bean is missing, the lines below fail.
     */
    private void initData() {

        setLeftBack();

        setTitleDetail("跟单流程");
        mList = findViewById(R.id.lv_tab03_detaildtsquery);
        mAdapter = new Tab03DetailDtsQueryAdapter(this);

        mAdapter.setData(datalist);
        mList.setAdapter(mAdapter);

        args = this.getIntent().getExtras();

        tab03Bean = (Tab03FlollowBean) args.getSerializable("item");
        // The bean's integer ID becomes the type id string for requests; for example 5 becomes
        // "5".
        tracktypeid = Integer.toString(tab03Bean.getID());
        pid = args.getString("pid");


        // 14: 跟单流程明细查询
        NetworkAPI.getNetworkAPI().srvtrack(HttpRequest.SRVTRACK_QRYTRACKDTS_VALUE, tracktypeid, pid,this.showProgressDialog(),this);
    }

    @Override
    public void onClick(View v) {
    }

    class Tab03DetailDtsQueryAdapter extends BaseListAdapter<JSONObject> {

        public Tab03DetailDtsQueryAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(final int position, View convertView, final JSONObject item) throws JSONException {

            ViewHolder holder = null;

            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_tab03_detaildtsquery, null);

                holder = new ViewHolder();

                holder.mtab03detaildtsbg = convertView.findViewById(R.id.lly_tab03_detaildts_bg);
                holder.mtab03detaildtstxtsort = convertView.findViewById(R.id.txt_tab03_detaildts_sort);
                holder.mtab03detaildtstxtmain = convertView.findViewById(R.id.txt_tab03_detaildts_main);
                holder.mtab03detaildtsimgedit = convertView.findViewById(R.id.img_tab03detaildts_edit);
                holder.mtab03detaildtsimgdelete = convertView.findViewById(R.id.img_tab03detaildts_delete);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String txtmain  = "";
            txtmain += "缸号:" + item.getString("SpitCode") + "\n";
            txtmain =  txtmain +"流程:"+item.getString("Name")+"\n";

            // Only the first 10 characters are kept, so a value shaped "yyyy-MM-ddTHH:mm:ss" shows
            // as "yyyy-MM-dd". A value shorter than 10 characters shows an empty date.
            String dateSet = item.getString("FormDate");
            String datestr = "";
            if(dateSet.length()>=10){
                datestr = item.getString("FormDate").substring(0,10);
            }

            txtmain = txtmain +"日期:"+datestr+"\n";
            txtmain = txtmain +"记录人:"+item.getString("MakeOPName")+"\n";
            // Each of the three strings is a comma list naming the extra fields to show. For
            // example, FieldName "A,B", FieldType "x,y" and CaptionName "甲,乙" give the lines "甲:<A
            // value>" and "乙:<B value>".
            String[] arrfildname = item.getString("FieldName").split(",");
            String[] arrfildtype = item.getString("FieldType").split(",");
            String[] arrcaption= item.getString("CaptionName").split(",");

            String itemstr = "";


            //提取datalist 的item 遍历字段显示文本数据及清除null
            if(arrfildname!=null && arrfildname.length==arrfildtype.length && arrfildname.length==arrcaption.length){
                for(int i=0; i<arrfildname.length; i++) {
                    itemstr = arrcaption[i]+":"+JsonObjToString.JsontoString(item, arrfildname[i], arrfildtype[i]);
                    txtmain = txtmain+itemstr+"\n";
                }
            }

            // Removes the text "null" where it is a whole value, that is a JSON null.
            holder.mtab03detaildtstxtmain.setText(txtmain.replace(":null\n",":\n"));
            // Shows a 1-based row number, so position 0 shows "1".
            holder.mtab03detaildtstxtsort.setText(Integer.toString(position+1));
            //编辑明细
            holder.mtab03detaildtsimgedit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // If reading "ID" throws, the edit screen still opens, and the bundle keeps
                    // whatever values earlier clicks wrote.
                    Intent intent = new Intent(v.getContext(),Tab03DetailDtsFollowGDEdit.class);
                    try {
                        args.putString("trackdtsid",item.getString("ID"));
                        args.putString("tracktypeid",tracktypeid);
                        args.putString("trackid",pid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    intent.putExtras(args);
                    // The result comes back to onActivityResult with this request code.
                    startActivityForResult(intent,REQUESTCODE_QUERYDTSEDIT);

                }
            });
            //删除明细
            holder.mtab03detaildtsimgdelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(v.getContext())
                            .setTitle("系统提示")
                            .setMessage("请确认要删除该数据吗？")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {  //是的情况执行的
                                    // Stays null when the record has no "ID", and the delete
                                    // request is then sent with null.
                                    String trackdtsid = null;
                                    try {
                                        trackdtsid = item.getString("ID");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // 20: 删除跟单流程明细
                                    NetworkAPI.getNetworkAPI().srvtrack(HttpRequest.SRVTRACK_DELTRACKDTS_VALUE, trackdtsid,showProgressDialog(),new NetworkConnectListener() {
                                        @Override
                                        public void onRequestSucceed(Object dataJson, String requestAction, Integer requestMark) throws JSONException {
                                            //请求结束之后就取消等待框
                                            dismissProgressDialog();
                                            if ((HTTP_ACTION + HttpRequest.SRVTRACK_DELTRACKDTS).equalsIgnoreCase(requestAction)) {
                                                // Removes by the position captured when this row was
                                                // drawn, and the list is not queried again
                                                // afterwards.
                                                datalist.remove(position);
                                                mAdapter.setData(datalist);
                                                mAdapter.notifyDataSetChanged();
                                                // Returns the original intent as the result data, so
                                                // the caller gets back its own extras.
                                                Tab03DetailDtsQuery.this.setResult(RESULT_OK, Tab03DetailDtsQuery.this.getIntent());
                                                showToast("删除成功");
                                            }
                                        }

                                        @Override
                                        public void onRequestFailure(int errorCode, String requestParams, String requestAction, Integer requestMark) {
                                            dismissProgressDialog();
                                            if ((HTTP_ACTION + HttpRequest.SRVTRACK_DELTRACKDTS).equalsIgnoreCase(requestAction)) {
                                                showToast("删除数据失败");
                                            }
                                        }
                                    });

                                }
                            }).setNegativeButton("否", new DialogInterface.OnClickListener() {  //否的情况执行的这里
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
                }
            });

            return convertView;
        }

        /**
         * Left empty; rows react only through their edit and delete icons.
         */
        @Override
        public void handleItemClick(int position, View view) {

        }

        private class ViewHolder {
            LinearLayout mtab03detaildtsbg;
            TextView mtab03detaildtstxtsort;
            TextView mtab03detaildtstxtmain;
            ImageView mtab03detaildtsimgedit;
            ImageView mtab03detaildtsimgdelete;
        }


    }
    /**
     * Handles only the detail query. The "srd" value must be a JSON array; when it is an object or
     * missing, nothing is added. Rows are appended without clearing, so any reload has to empty
     * datalist first. An empty array leaves the adapter untouched.
     */
    @Override
    public void onRequestSucceed(Object dataJson, String requestAction, Integer requestMark) throws JSONException {

        //请求结束之后就取消等待框
        dismissProgressDialog();
        if ((HTTP_ACTION+HttpRequest.SRVTRACK_QRYTRACKDTS).equalsIgnoreCase(requestAction)) {
            JSONObject jsonDatas = new JSONObject(dataJson.toString());
            JSONObject jsData = jsonDatas.optJSONObject("srd");

            if (jsData == null) {
                JSONArray jsonArray = jsonDatas.optJSONArray("srd");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObj =  jsonArray.getJSONObject(i);
                        datalist.add(jsonObj);
                    }
                    if (datalist != null && datalist.size() > 0) {
                        mAdapter.setData(datalist);
                        mAdapter.notifyDataSetChanged();
                    }

                }
            }
        }
    }

    /**
     * Dismisses the dialog for any failed request, but shows the message only for the detail
     * query.
     */
    @Override
    public void onRequestFailure(int errorCode, String requestParams, String requestAction, Integer requestMark) {
        //请求结束之后就取消等待框
        dismissProgressDialog();
        if ((HTTP_ACTION+HttpRequest.SRVTRACK_QRYTRACKDTS).equalsIgnoreCase(requestAction)) {
            showToast("获取数据失败，请检查网络连接");
        }


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the edit screen's RESULT_OK on to this screen's caller and reloads the list.
        if(requestCode == REQUESTCODE_QUERYDTSEDIT && resultCode == RESULT_OK)
        {
            this.setResult(RESULT_OK, this.getIntent());
            // Cleared before querying again because onRequestSucceed appends. The notify empties
            // the visible list while the new data loads.
            datalist.clear();
            mAdapter.notifyDataSetChanged();
            NetworkAPI.getNetworkAPI().srvtrack(HttpRequest.SRVTRACK_QRYTRACKDTS_VALUE, tracktypeid, pid,this.showProgressDialog(),this);
        }
    }

}
