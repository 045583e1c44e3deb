/*
 * Shows a paged list of form records fetched from the ERP server for the Tab02Bean passed in the
 * intent extras, as either a pending-review list (viewtype 2) or an all-content list (viewtype 4).
 * Pulling down resets pagenum to 0 and pulling up increments it, and every request also sends the
 * current maxID and minID with the bean's where, order and group strings. onRequestSucceed puts
 * page-0 rows before the existing rows and appends later pages, then recomputes maxID and minID.
 * The title-bar button opens SearchActivity, whose returned condition starts a new filtered query.
 * Tapping a row opens Tab02DetailDtsActivity, and on RESULT_OK every row with that row's ID is
 * removed.
 */
package rensaro.com.easyshare.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.base.BaseListAdapter;
import rensaro.com.easyshare.common.util.JsonObjToString;
import rensaro.com.easyshare.common.util.StringUtils;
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

public class Tab02DetailActivity extends BaseActivity implements View.OnClickListener, NetworkConnectListener, HttpRequest {

    /**
     * Caps each shown "caption:value" string; a 20-character string is cut to its first 15
     * characters and gets "..." appended.
     */
    private static final int MAX_LEGHT = 15;
    private PullToRefreshListView mList;
    private Tab02DetailAdapter mAdapter;
    /**
     * Row last tapped, set by the row click listener and read in onActivityResult to drop the
     * matching rows.
     */
    private JSONObject removeitem;
    /**
     * Request codes that let onActivityResult tell the detail screen's result from the search
     * screen's.
     */
    private static int REQUESTCDOE_DTS = 201; //跳转详情
    private static int REQUESTCDOE_QUERY = 202; //跳转查询
    private ImageView ivright;
    private Tab02Bean tab02Bean;
    private Bundle args;
    private int viewtype;
    private LinearLayout mllyquery;
    private String p_FileName;
    private String p_TableName;
    private String p_WhereStr;
    private String p_OrderStr;
    private String p_GroupStr;
    private String countPerPage;
    /**
     * Built once when the activity is created; the response callbacks compare requestAction
     * against this prefix plus an action name, ignoring case.
     */
    private String HTTP_ACTION = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/";
    /**
     * The adapter is given this reference via setData, but onRequestSucceed replaces it on page 0,
     * so setData is called again after each load.
     */
    private List<JSONObject> datalist = new ArrayList<>();
    private int pagenum = 0;
    /**
     * maxID and minID come from the ID of the first and last rows after each successful load and
     * are sent with every later pull request.
     */
    private int maxID = 0; //记录最大的ID
    private int minID = 0; //记录最小的ID
    /**
     * Row marker colors picked by position % 4, so the colors repeat every four rows.
     */
    private int[] colors = new int[]{
            Color.rgb(255, 102, 204),
            Color.rgb(204, 255, 153),
            Color.rgb(204, 153, 255),
            Color.rgb(255, 204, 153),
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_tab02_detail);
        // initData must run first because it reads the extras and sets up mList, the adapter and
        // the query fields; init does nothing.
        initData();
        init();
    }

    private void init() {

    }

    private void initData() {
        // Expects non-null extras holding a Serializable Tab02Bean under "item" and an int
        // "viewtype"; this same Bundle is later forwarded to SearchActivity and the detail screen.
        args = getIntent().getExtras();
        tab02Bean = (Tab02Bean) args.getSerializable("item");

        setLeftBack();
        viewtype = args.getInt("viewtype");
        mList = findViewById(R.id.lv_tab02_detail);
        // BOTH enables pull-down and pull-up, routed to onPullReFresh and onPullLoadMore.
        mList.setMode(PullToRefreshBase.Mode.BOTH);
        mList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onPullReFresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onPullLoadMore();
            }
        });

        ivright = findViewById(R.id.title_btn_right_img);
        ivright.setVisibility(View.VISIBLE);
        ivright.setImageResource(R.drawable.querynew);
        ivright.setOnClickListener(this);

        mAdapter = new Tab02DetailAdapter(this);
        mAdapter.setData(datalist);
        mList.setAdapter(mAdapter);

        // Query parameters are copied once from the bean and reused by every request.
        p_FileName = tab02Bean.getFiledName();
        p_TableName = tab02Bean.getTableName();
        p_WhereStr = tab02Bean.getQueryWhereContion();
        p_OrderStr = tab02Bean.getQueryOrderContion();
        p_GroupStr = tab02Bean.getQueryGroupContion();
        countPerPage = tab02Bean.getCountPerPage();

        // Any viewtype other than 2 or 4 sets no title and sends no request, so the list stays
        // empty.
        if (viewtype == 2) { //待审核
            setTitleDetail(tab02Bean.getName() + "待审核");
            // The first load passes showProgressDialog(), which both callbacks dismiss; the pull
            // requests pass null in that position.
            NetworkAPI.getNetworkAPI().srvcreateform(SRVCREATEFORM_QRYCREATEFORM_EXAMINE_VALUE, p_FileName, p_TableName,
                    p_WhereStr, p_OrderStr, p_GroupStr, Integer.toString(pagenum), Integer.toString(maxID), Integer.toString(minID),
                    countPerPage, tab02Bean.getID() + "", showProgressDialog(), this);
        } else if (viewtype == 4) { //所有内容
            setTitleDetail(tab02Bean.getName());
            NetworkAPI.getNetworkAPI().srvcreateform(SRVCREATEFORM_QRYCREATEFORM_VALUE, p_FileName, p_TableName,
                    p_WhereStr, p_OrderStr, p_GroupStr, Integer.toString(pagenum), Integer.toString(maxID), Integer.toString(minID),
                    countPerPage, tab02Bean.getID() + "", showProgressDialog(), this);
        }
    }

    /**
     * 下拉刷新
     */
    private void onPullReFresh(){
        // Page 0 tells onRequestSucceed to put the returned rows before the existing ones; maxID
        // and minID keep their current values.
        pagenum=0;
        if (viewtype == 2) { //待审核
            NetworkAPI.getNetworkAPI().srvcreateform(SRVCREATEFORM_QRYCREATEFORM_EXAMINE_VALUE, p_FileName, p_TableName,
                    p_WhereStr, p_OrderStr, p_GroupStr, Integer.toString(pagenum), Integer.toString(maxID), Integer.toString(minID),
                    countPerPage, tab02Bean.getID() + "", null, this);
        } else if (viewtype == 4) { //所有内容
            NetworkAPI.getNetworkAPI().srvcreateform(SRVCREATEFORM_QRYCREATEFORM_VALUE, p_FileName, p_TableName,
                    p_WhereStr, p_OrderStr, p_GroupStr, Integer.toString(pagenum), Integer.toString(maxID), Integer.toString(minID),
                    countPerPage, tab02Bean.getID() + "", null, this);
        }
    }

    /**
     * 上拉加载更多
     */
    private void onPullLoadMore(){
        // Incremented before the request, so the page sent is one past the previous one.
        pagenum++;
        if (viewtype == 2) { //待审核
            NetworkAPI.getNetworkAPI().srvcreateform(SRVCREATEFORM_QRYCREATEFORM_EXAMINE_VALUE, p_FileName, p_TableName,
                    p_WhereStr, p_OrderStr, p_GroupStr, Integer.toString(pagenum), Integer.toString(maxID), Integer.toString(minID),
                    countPerPage, tab02Bean.getID() + "", null, this);
        } else if (viewtype == 4) { //所有内容
            NetworkAPI.getNetworkAPI().srvcreateform(SRVCREATEFORM_QRYCREATEFORM_VALUE, p_FileName, p_TableName,
                    p_WhereStr, p_OrderStr, p_GroupStr, Integer.toString(pagenum), Integer.toString(maxID), Integer.toString(minID),
                    countPerPage, tab02Bean.getID() + "", null, this);
        }
    }

    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        dismissProgressDialog();
        // Only the two list actions are handled; for any other action only the dialog is
        // dismissed.
        if ((HTTP_ACTION + SRVCREATEFORM_QRYCREATEFORM_EXAMINE).equalsIgnoreCase(requestAction)
                || (HTTP_ACTION + SRVCREATEFORM_QRYCREATEFORM).equalsIgnoreCase(requestAction)) {
            // Ends the pull indicator whatever the response holds.
            mList.onRefreshComplete();
            JSONObject jsonObject = new JSONObject(data.toString());
            JSONObject dataJson = jsonObject.optJSONObject("srdata");
            // "srdata" is used only when it is an array; when it is an object nothing else
            // happens.
            if (dataJson == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata");
                List<JSONObject> datalisttemp = new ArrayList<>();
                JSONObject jsonObject1;
                if(arrayJson != null){
                    for (int i = 0; i < arrayJson.length(); i++) {
                        jsonObject1 = arrayJson.getJSONObject(i);
                        datalisttemp.add(jsonObject1);
                    }

                    // Example: existing rows with IDs [5,4,3] and page 0 returning [7,6] give
                    // [7,6,5,4,3]; a later page returning [2,1] is added after them.
                    if(pagenum == 0){
                        datalisttemp.addAll(datalist);
                        datalist = datalisttemp;
                    }else {
                        datalist.addAll(datalisttemp);
                    }

                    // With [7,6,5,4,3,2,1], maxID becomes 7 and minID 1; a row without "ID" makes
                    // getInt throw, and the exception leaves this method.
                    if (datalist != null&&datalist.size()>0) {
                        maxID = datalist.get(0).getInt("ID");//记录最大的ID
                        minID = datalist.get(datalist.size()-1).getInt("ID");//记录最小的ID
                    }

                    if (datalist != null) {
                        // setData is needed again because the page-0 branch replaced datalist with
                        // a new list.
                        mAdapter.setData(datalist);
                        mAdapter.notifyDataSetChanged();
                    }
                }else {
                    // When "srdata" is missing or not an array, the current list is just redrawn.
                    if (datalist != null) {
                        mAdapter.setData(datalist);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
        dismissProgressDialog();
        if ((HTTP_ACTION + SRVCREATEFORM_QRYCREATEFORM_EXAMINE).equalsIgnoreCase(requestAction)
                || (HTTP_ACTION + SRVCREATEFORM_QRYCREATEFORM).equalsIgnoreCase(requestAction)) {
            mList.onRefreshComplete();
            // The toast shows only for the list actions; the dialog is dismissed for every
            // failure.
            showToast("刷新数据失败，请检查网络连接");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_btn_right_img:
                // Forwards every original extra to SearchActivity, whose result is read from the
                // "querycontion" extra.
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtras(args);
                startActivityForResult(intent, REQUESTCDOE_QUERY);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Detail screen returned RESULT_OK: every row whose ID matches the tapped row's is
        // removed, and RESULT_OK is passed on to this activity's caller.
        if (REQUESTCDOE_DTS == requestCode && RESULT_OK == resultCode) {
            if (removeitem != null) {
                // Walks backwards so that removing index i does not shift the rows still to be
                // checked.
                for (int i = datalist.size() - 1; i > -1; i--) {
                    try {
                        // IDs are compared as strings read with type "i"; a row that throws
                        // JSONException is logged and kept.
                        if (JsonObjToString.JsontoString(removeitem, "ID", "i").equals(JsonObjToString.JsontoString(datalist.get(i), "ID", "i"))) {
                            datalist.remove(i);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            mAdapter.setData(datalist);
            mAdapter.notifyDataSetChanged();
            setResult(RESULT_OK, getIntent());
        }
        if (REQUESTCDOE_QUERY == requestCode && RESULT_OK == resultCode) {
            // On RESULT_OK the returned intent must carry extras, since getExtras and getString
            // are used without null checks.
            Bundle bundle = data.getExtras();
            String querycontion = bundle.getString("querycontion");
            Log.i("querycontion", bundle.getString("querycontion"));
            // A non-empty condition starts a new query; an empty one only shows a toast and keeps
            // the current list.
            if (!StringUtils.isEmpty(querycontion)) {
                onrelold(querycontion);
            } else {
                showToast("加载完成");
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clears the list and paging, then fetches page 0 with the condition appended directly after
     * p_WhereStr, ID bounds "0" and page size "100" in place of countPerPage. p_WhereStr itself is
     * unchanged, so later pull requests send the where string without the condition.
     */
    private void onrelold(String querycontion) {
        datalist.clear();
        pagenum = 0;
        maxID = 0; //记录最大的ID
        minID = 0; //记录最小的ID
        if (viewtype == 2) { //待审核
            NetworkAPI.getNetworkAPI().srvcreateform(SRVCREATEFORM_QRYCREATEFORM_EXAMINE_VALUE, p_FileName, p_TableName,
                    p_WhereStr + querycontion, p_OrderStr, p_GroupStr,
                    Integer.toString(pagenum), Integer.toString(0), Integer.toString(0), "100", showProgressDialog(), this);
        } else if (viewtype == 4) { //所有内容
            NetworkAPI.getNetworkAPI().srvcreateform(SRVCREATEFORM_QRYCREATEFORM_VALUE, p_FileName, p_TableName,
                    p_WhereStr + querycontion, p_OrderStr, p_GroupStr,
                    Integer.toString(pagenum), Integer.toString(0), Integer.toString(0), "100", showProgressDialog(), this);
        }
    }

    /**
     * Builds each row from the bean's comma-separated field name, type and caption lists, and
     * makes each row open the detail screen.
     */
    class Tab02DetailAdapter extends BaseListAdapter<JSONObject> {

        public Tab02DetailAdapter(Context context) {
            super(context);
        }

        @Override
        public void handleItemClick(int position, View view) {

        }

        @Override
        public View getView(int position, View convertView, final JSONObject item) throws JSONException {
            ViewHolder holder;
            if (convertView == null) {
                // A new row view is inflated only when none is recycled; its looked-up views are
                // kept in a ViewHolder stored as the tag.
                convertView = mInflater.inflate(R.layout.item_tab02_detail, null);
                holder = new ViewHolder();
                holder.mtab02detailSort = convertView.findViewById(R.id.item_tab02_detail_sort);
                holder.mtab02soid = convertView.findViewById(R.id.item_tab02_soid);
                holder.mtab02makedate = convertView.findViewById(R.id.item_tab02_makedate);
                holder.mtab02contextleft = convertView.findViewById(R.id.item_tab02_context_left);
                holder.mtab02contextright = convertView.findViewById(R.id.item_tab02_context_right);
                holder.mtabcolor = convertView.findViewById(R.id.item_color);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (item != null) {
                // The three lists come from the bean on every bind; when their lengths differ, all
                // four text views are cleared but the number and color are still set.
                String[] arrfildname = tab02Bean.getFiledName().split(",");
                String[] arrfildtype = tab02Bean.getFiledType().split(",");
                String[] arrcaption = tab02Bean.getCaptionName().split(",");
                String soid = "";
                String somakedate = "";
                String contextleft = "";
                String contextright = "";

                if (arrfildname != null && arrfildname.length == arrfildtype.length && arrfildname.length == arrcaption.length) {
                    for (int i = 0; i < arrfildname.length; i++) {
                        String itemstr = arrcaption[i] + ":" + JsonObjToString.JsontoString(item, arrfildname[i], arrfildtype[i]);
                        // For ERP operator ids "production" or "production2" (any case), values of
                        // the vendorname, vendorattn, amount and totalamount fields are shown as
                        // "***".
                        if (("production".equals(AccountHelper.getUser().getErpopid().toLowerCase())
                                || "production2".equals(AccountHelper.getUser().getErpopid().toLowerCase()))
                                && ("vendorname".equals(arrfildname[i].toLowerCase())
                                || "vendorattn".equals(arrfildname[i].toLowerCase())
                                || "amount".equals(arrfildname[i].toLowerCase())
                                || "totalamount".equals(arrfildname[i].toLowerCase()))) {
                            itemstr = arrcaption[i] + ":***";
                        }
                        // Field 0 is never shown, field 1 fills the soid view and field 2 the date
                        // view. From field 3 on, odd indices go to the left column and even ones
                        // to the right, one per line; with six fields, 3 and 5 go left and 4 goes
                        // right.
                        if (i == 1) {
                            if(itemstr.length()>MAX_LEGHT){
                                soid = itemstr.substring(0, MAX_LEGHT)+"...";
                            }else {
                                soid = itemstr;
                            }
                        } else if (i == 2) {
                            if(itemstr.length()>MAX_LEGHT){
                                somakedate = itemstr.substring(0, MAX_LEGHT)+"...";
                            }else {
                                somakedate = itemstr;
                            }
                        } else if (i > 2) {
                            if (i % 2 == 1) {
                                contextleft += itemstr.length() > MAX_LEGHT ? itemstr.substring(0, MAX_LEGHT)+"...\n" : itemstr + "\n";
                            } else {
                                contextright += itemstr.length() > MAX_LEGHT ? itemstr.substring(0, MAX_LEGHT)+"...\n" : itemstr + "\n";
                            }
                        }

                    }
                }

                // Row numbers are 1-based, so position 0 shows "1".
                holder.mtab02detailSort.setText(Integer.toString(position + 1));
                // replace removes every "null" substring, so "No:null" shows as "No:".
                holder.mtab02soid.setText(soid.replace("null", ""));
                holder.mtab02makedate.setText(somakedate.replace("null", ""));
                holder.mtab02contextleft.setText(contextleft.replace("null", ""));
                holder.mtab02contextright.setText(contextright.replace("null", ""));
                holder.mtabcolor.setBackgroundColor(colors[position % 4]);
            }

            // Set on each bind so the listener holds the current item; it stores the row ID into
            // the shared args under "ID", so that ID also goes to SearchActivity later. If getInt
            // fails, the detail screen still opens with whatever "ID" args already had.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeitem = item;
                    Intent intent = new Intent(v.getContext(), Tab02DetailDtsActivity.class);
                    try {
                        args.putInt("ID", item.getInt("ID"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent.putExtras(args);
                    startActivityForResult(intent, REQUESTCDOE_DTS);
                }
            });

            return convertView;
        }

        /**
         * Caches the six views found once per inflated row so later binds skip findViewById.
         */
        private class ViewHolder {
            TextView mtab02detailSort;
            TextView mtab02soid;
            TextView mtab02makedate;
            TextView mtab02contextleft;
            TextView mtab02contextright;
            TextView mtabcolor;
        }
    }
}
