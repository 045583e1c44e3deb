/*
 * Shows a paged list of records for one tracking type chosen on the previous screen. On create it
 * reads the "item" bean from the intent extras and asks the server for that type's query
 * definition (QRYTRACKTYPE). The success callback copies the definition into the field, table,
 * where, order and group strings held in fields, then sends the first list query
 * (QRYTRACKFORMSEARCH2). Pulls, search results and returns from the detail screen all resend that
 * list query with the stored strings, the current search condition, the page number and the ID
 * bounds of the loaded rows, so none of them can work before the type response has filled those
 * strings. The inner adapter renders each JSON row from the bean's field, type and caption lists
 * and opens a detail screen when a row is tapped.
 */
package rensaro.com.easyshare.activity;

import android.content.Context;
import android.content.Intent;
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
import rensaro.com.easyshare.common.util.StringToObj;
import rensaro.com.easyshare.common.util.StringUtils;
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

public class Tab03DetailActivity extends BaseActivity implements View.OnClickListener, NetworkConnectListener, HttpRequest {

    private Bundle args;

    /**
     * Cell text longer than this is cut to its first 15 characters plus "...", so a 20-character
     * "caption:value" string shows 15 characters and the ellipsis.
     */
    private static final int MAX_LEGHT = 15;
    /**
     * Request code for the detail screen; a RESULT_OK return from it resends the list query for
     * the current page.
     */
    private static final int REQUESTCODE_DTS = 301;
    /**
     * Request code for the search screen, whose result may carry a new search condition.
     */
    private static int REQUESTCDOE_QUERY = 202;


    /**
     * Rows as received from the list query. A page-0 response is placed in front of the existing
     * rows and later pages are appended, and on page 0 this field is replaced by a new list, which
     * is why the handler calls setData again before notifying.
     */
    private List<JSONObject> datalist = new ArrayList<JSONObject>();
    private Tab03DetailAdapter mAdapter;
    private PullToRefreshListView mList;

    private LinearLayout mllyquery;

    /**
     * Prefix joined with an action name and compared against requestAction, case-insensitively, to
     * tell which response arrived.
     */
    private String HTTP_ACTION = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/";
    /**
     * Zero-based page index, plus the IDs of the first (maxID) and last (minID) loaded rows; all
     * three go out with every list query.
     */
    private int pagenum = 0;
    private int maxID = 0;
    private int minID = 0;
    private int uid;
    private String erpOPID;
    private ImageView ivright;

    private String p_FiledName;
    private String p_TableName;
    private String p_WhereStr;
    /**
     * Appended straight after p_WhereStr in every list query except the first, so a search
     * condition must be text that can follow the base where string.
     */
    private String querycontion = "";
    private String p_OrderStr;
    private String p_GroupStr;
    private String countPerPage;
    private String tracktypeid;
    private String idname;
    private String queryFieldName;
    private String GDFieldName;
    private Tab03FlollowBean tab03FlollowBean;
    private Tab03FlollowBean itemBean;
    /**
     * Whole type response, kept so the adapter can read the length of its "srdata2" array.
     */
    private JSONObject jsonsrdata2;
    /**
     * Length of "srdata2", recorded when a row view is inflated and passed to the detail screen on
     * a row tap.
     */
    private int circlenum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_tab03_detail);
        initData();
        init();
    }

    private void init() {

    }

    /**
     * Expects the launching intent to carry a serializable Tab03FlollowBean under "item"; its ID
     * selects the type definition to fetch and its name becomes the title.
     */
    private void initData() {
        uid = AccountHelper.getUser().getUid();
        erpOPID = AccountHelper.getUser().getErpopid();
        args = getIntent().getExtras();
        itemBean = (Tab03FlollowBean) args.getSerializable("item");
        ivright = findViewById(R.id.title_btn_right_img);
        ivright.setVisibility(View.VISIBLE);
        ivright.setImageResource(R.drawable.querynew);
        ivright.setOnClickListener(this);

        // The type request shows a progress dialog; its success handler fills the query strings
        // and starts loading the first page.
        NetworkAPI.getNetworkAPI().srvtrack(SRVTRACK_QRYTRACKTYPE_VALUE, Integer.toString(itemBean.getID()), "0", Integer.toString(uid), showProgressDialog(), Tab03DetailActivity.this);
        setLeftBack();
        setTitleDetail(itemBean.getName());


        mList = findViewById(R.id.lv_tab03_detail);

        // BOTH turns on pull-down (refresh) and pull-up (load more) together.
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
        mAdapter = new Tab03DetailAdapter(this);
        mAdapter.setData(datalist);
        mList.setAdapter(mAdapter);

    }

    /**
     * Resets only the page index; maxID and minID keep their values, so the server gets the
     * current bounds, and the handler puts the returned page-0 rows in front of the rows already
     * shown. No progress dialog is passed here.
     */
    private void onPullReFresh() {

        pagenum = 0;
        NetworkAPI.getNetworkAPI().srvtrack(SRVTRACK_QRYTRACKFORMSEARCH2_VALUE, p_FiledName, p_TableName, p_WhereStr + querycontion, p_OrderStr, p_GroupStr, Integer.toString(pagenum), Integer.toString(maxID), Integer
                .toString(minID), countPerPage, tracktypeid, idname, "", queryFieldName, GDFieldName, erpOPID, null
                , this);
    }

    /**
     * The page index is raised before the request is sent; onRequestFailure lowers it again if the
     * request fails.
     */
    private void onPullLoadMore() {

        pagenum++;
        NetworkAPI.getNetworkAPI().srvtrack(SRVTRACK_QRYTRACKFORMSEARCH2_VALUE, p_FiledName, p_TableName, p_WhereStr + querycontion, p_OrderStr, p_GroupStr, Integer
                .toString(pagenum), Integer.toString(maxID), Integer.toString(minID), countPerPage, tracktypeid, idname, "", queryFieldName, GDFieldName, erpOPID, null
                , this);
    }


    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        dismissProgressDialog();//数据提交到服务器成功时
        mList.onRefreshComplete();

        if ((HTTP_ACTION + SRVTRACK_QRYTRACKTYPE).equalsIgnoreCase(requestAction)) {
            JSONObject jsonObject = new JSONObject(data.toString());

            // Only the array form of "srdata" is handled; its first element is decoded as the type
            // definition.
            JSONObject dataJson = jsonObject.optJSONObject("srdata");
            jsonsrdata2 = jsonObject;
            if (dataJson == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata");
                if (arrayJson != null) {
                    tab03FlollowBean = (Tab03FlollowBean) StringToObj.decode(arrayJson.getString(0), Tab03FlollowBean.class);
                }
                if (tab03FlollowBean != null) {
                    p_FiledName = tab03FlollowBean.getFiledName();
                    // When the detail flag is 1 and DtsKey is non-empty, the key columns are added
                    // to the selected fields so that every row carries the values the row click
                    // later reads for "dtskey"; for example FiledName "ID,SOID" with DtsKey "CODE"
                    // selects "ID,SOID,CODE".
                    if (tab03FlollowBean.getDtsShowFlag() == 1 && tab03FlollowBean.getDtsKey() != null && tab03FlollowBean.getDtsKey().length() > 0) {
                        p_FiledName = tab03FlollowBean.getFiledName() + "," + tab03FlollowBean.getDtsKey();
                    }
                    p_TableName = tab03FlollowBean.getTableName();
                    p_WhereStr = tab03FlollowBean.getQueryWhereContion();
                    p_OrderStr = tab03FlollowBean.getQueryOrderContion();
                    p_GroupStr = tab03FlollowBean.getQueryGroupContion();
                    // Pulls ask for pages of 10 rows, while a search reload in onrelold asks for
                    // 100.
                    countPerPage = "10";
                    tracktypeid = Integer.toString(tab03FlollowBean.getID());
                    idname = tab03FlollowBean.getFStr2();
                    GDFieldName = tab03FlollowBean.getGDFieldName();
                    queryFieldName = tab03FlollowBean.getQueryFiledName();
                    // The first list query sends p_WhereStr without querycontion, together with
                    // the current page and bounds, which are all 0 unless a pull has already
                    // changed them.
                    NetworkAPI.getNetworkAPI().srvtrack(SRVTRACK_QRYTRACKFORMSEARCH2_VALUE, p_FiledName, p_TableName, p_WhereStr, p_OrderStr, p_GroupStr, Integer.toString(pagenum), Integer.toString(maxID), Integer
                            .toString(minID), countPerPage, tracktypeid, idname, "", queryFieldName, GDFieldName, erpOPID, null
                            , Tab03DetailActivity.this);
                }
            }

        }
        if ((HTTP_ACTION + SRVTRACK_QRYTRACKFORMSEARCH2).equalsIgnoreCase(requestAction)) {
            JSONObject jsonObject = new JSONObject(data.toString());
            JSONObject dataJson = jsonObject.optJSONObject("srdata");
            // Rows are handled only when "srdata" is an array.
            if (dataJson == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata");
                List<JSONObject> datalisttemp = new ArrayList<JSONObject>();
                if (arrayJson != null) {

                    for (int i = 0; i < arrayJson.length(); i++) {
                        JSONObject jsonObject1 = arrayJson.getJSONObject(i);
                        datalisttemp.add(jsonObject1);
                    }
                    // Page 0 goes in front: existing IDs [5,4] with a response of [7,6] give
                    // [7,6,5,4]; any other page is appended at the end.
                    if (pagenum == 0) {
                        datalisttemp.addAll(datalist);
                        datalist = datalisttemp;
                    } else {
                        datalist.addAll(datalisttemp);
                    }
                    // maxID is taken from the first row and minID from the last, so every row
                    // needs an integer "ID" or getInt throws out of the handler.
                    if (datalist != null && datalist.size() > 0) {
                        maxID = datalist.get(0).getInt("ID");
                        minID = datalist.get(datalist.size() - 1).getInt("ID");
                    }
                    if (datalist != null) {
                        mAdapter.setData(datalist);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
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
        dismissProgressDialog();//数据提交到服务器失败时
        mList.onRefreshComplete();
        if ((HTTP_ACTION + SRVTRACK_QRYTRACKTYPE).equalsIgnoreCase(requestAction)) {
            showToast("获取数据失败，请检查网络连接");
        }
        if ((HTTP_ACTION + SRVTRACK_QRYTRACKFORMSEARCH2).equalsIgnoreCase(requestAction)) {
            // A failed pull-up steps back, so the next pull-up asks for the same page again.
            if (pagenum > 0) {
                pagenum--;
            }
            showToast("获取数据失败，请检查网络连接");
        }
    }


    /**
     * Row renderer using the view-holder pattern: child views are looked up once when a row view
     * is inflated and taken from the tag when a view is recycled.
     */
    class Tab03DetailAdapter extends BaseListAdapter<JSONObject> {

        public Tab03DetailAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public View getView(int position, View convertView, final JSONObject item) throws JSONException {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_tab03_detail, null);
                holder = new ViewHolder();

                holder.mtab03detailsort = convertView.findViewById(R.id.item_tab03_detail_sort);
                holder.mtab03detailsoid = convertView.findViewById(R.id.item_tab03_soid);
                holder.mtab03detailmakedate = convertView.findViewById(R.id.item_tab03_makedate);
                holder.mtab03detailcontextleft = convertView.findViewById(R.id.item_tab03_context_left);
                holder.mtab03detailcontextright = convertView.findViewById(R.id.item_tab03_context_right);


                // The footer container is emptied on both paths, so a recycled view shows no
                // children left from its previous row.
                holder.mlly = convertView.findViewById(R.id.lv_tab03_detail_foot);
                holder.mlly.removeAllViews();
                holder.mtab03noreadinformation = convertView.findViewById(R.id.txt_noreadinformation);

                // Each row must have a "processIDArr" string, or getString throws; circlenum is
                // overwritten each time a new view is inflated, so it holds the value from the
                // most recent inflation.
                String[] jarnum = item.getString("processIDArr").split("&");
                JSONArray arrayJson = jsonsrdata2.optJSONArray("srdata2");
                circlenum = arrayJson.length();
                if (jarnum != null && jarnum.length > 0) {
                    for (int i = 0; i < jarnum.length; i++) {
                        String[] jarnum1 = jarnum[i].split(",");
                    }
                }


                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                holder.mlly.removeAllViews();
                String[] jarnum = item.getString("processIDArr").split("&");
                if (jarnum != null && jarnum.length > 0) {
                    for (int i = 0; i < jarnum.length; i++) {
                        String[] jarnum1 = jarnum[i].split(",");
                    }
                }
            }
            String itemstr = "";
            // Field names, types and captions are parallel comma lists, and rows are filled only
            // when all three have the same count. Index 0 is never displayed, index 1 fills the
            // order-number line, index 2 the date line, odd indices from 3 the left column and
            // even indices from 4 the right column; with six fields, indices 3 and 5 go left and
            // index 4 goes right.
            String[] arrfildname = itemBean.getFiledName().split(",");
            String[] arrfildtype = itemBean.getFiledType().split(",");
            String[] arrcaption = itemBean.getCaptionName().split(",");
            String soid = "";
            String somakedate = "";
            String contextleft = "";
            String contextright = "";
            if (arrfildname != null && arrfildname.length == arrfildtype.length && arrfildname.length == arrcaption.length) {
                for (int i = 0; i < arrfildname.length; i++) {
                    // Each cell reads "caption:value", with the value formatted by JsonObjToString
                    // according to that field's type code.
                    itemstr = arrcaption[i] + ":" + JsonObjToString.JsontoString(item, arrfildname[i], arrfildtype[i]);
                    if (i == 1) {
                        soid = itemstr.length() > MAX_LEGHT ? (itemstr.substring(0, MAX_LEGHT) + "...") : itemstr;
                    } else if (i == 2) {
                        somakedate = itemstr.length() > MAX_LEGHT ? (itemstr.substring(0, MAX_LEGHT) + "...") : itemstr;
                    } else if (i > 2) {
                        if (i % 2 == 1) {
                            // Column cells are joined with newlines, so every field takes its own
                            // line whether or not it was truncated.
                            contextleft = contextleft + (itemstr.length() > MAX_LEGHT ? (itemstr.substring(0, MAX_LEGHT) + "...\n") : (itemstr) + "\n");
                        } else {
                            contextright = contextright + (itemstr.length() > MAX_LEGHT ? (itemstr.substring(0, MAX_LEGHT) + "...\n") : (itemstr) + "\n");
                        }
                    }
                }
            }


            // The shown number is the 1-based list position, not a row value.
            holder.mtab03detailsort.setText(Integer.toString(position + 1));
            // Every occurrence of the literal text "null" is stripped from the shown strings.
            holder.mtab03detailsoid.setText(soid.replace("null", ""));
            holder.mtab03detailmakedate.setText(somakedate.replace("null", ""));
            holder.mtab03detailcontextleft.setText(contextleft.replace("null", ""));
            holder.mtab03detailcontextright.setText(contextright.replace("null", ""));
            // The unread count is the number of comma-separated pieces of processIDArr, so "3,7,9"
            // shows 3; an empty string falls through to the no-unread text.
            String[] jarnumnoread = item.getString("processIDArr").split(",");
            String s;
            if (!StringUtils.isEmpty(item.getString("processIDArr")) && jarnumnoread != null && jarnumnoread.length > 0) {
                s = getResources().getString(R.string.noreadinformation,
                        jarnumnoread.length);
            } else {
                s = getResources().getString(R.string.noreadinformationno);
            }
            holder.mtab03noreadinformation.setText(s);
            // A tap writes "ID", "circlenum" and, when the detail flag is set, "dtskey" into the
            // activity's shared args bundle, which still holds "item", then passes that bundle to
            // the detail screen. The dtskey is each key value followed by "@", so keys "A,B" with
            // values x and y give "x@y@".
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), Tab03DetailDtsActivity.class);
                    try {
                        args.putInt("ID", item.getInt("ID"));
                        args.putInt("circlenum",circlenum);
                        if (itemBean.getDtsShowFlag() == 1 && itemBean.getDtsKey() != null && itemBean.getDtsKey().length() > 0) {
                            String dtskey = "";
                            String[] arrdtskey = itemBean.getDtsKey().split(",");
                            for (int i = 0; i < arrdtskey.length; i++) {
                                dtskey = dtskey + JsonObjToString.JsontoString(item, arrdtskey[i], "s") + "@";
                            }
                            args.putString("dtskey", dtskey);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent.putExtras(args);
                    startActivityForResult(intent, REQUESTCODE_DTS);
                }
            });
            return convertView;
        }

        /**
         * Row taps are handled by the listener set in getView, so this stays empty.
         */
        @Override
        public void handleItemClick(int position, View v) {
        }

        private class ViewHolder {
            TextView mtab03detailsort;
            TextView mtab03detailsoid;
            TextView mtab03detailmakedate;
            TextView mtab03detailcontextleft;
            TextView mtab03detailcontextright;
            LinearLayout mlly;
            TextView mtab03noreadinformation;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.title_btn_right_img:
                Intent intent = new Intent(this, SearchActivity.class);
                args.putInt("viewtype", 3);
                intent.putExtras(args);
                startActivityForResult(intent, REQUESTCDOE_QUERY);
                break;


            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUESTCODE_DTS && resultCode == RESULT_OK) {


            NetworkAPI.getNetworkAPI().srvtrack(SRVTRACK_QRYTRACKFORMSEARCH2_VALUE, p_FiledName, p_TableName, p_WhereStr + querycontion, p_OrderStr, p_GroupStr, Integer.toString(pagenum), Integer.toString(maxID), Integer
                    .toString(minID), countPerPage, tracktypeid, idname, "", queryFieldName, GDFieldName, erpOPID, showProgressDialog()
                    , Tab03DetailActivity.this);

        }

        if (REQUESTCDOE_QUERY == requestCode && RESULT_OK == resultCode) {
            // The search screen has to return a "querycontion" extra; this local value shadows the
            // field until onrelold stores it.
            Bundle bundle = data.getExtras();

            String querycontion = bundle.getString("querycontion");
            Log.i("querycontion",bundle.getString("querycontion"));
            // An empty condition only shows a toast, so the previous condition stays in force for
            // later pulls.
            if (!StringUtils.isEmpty(querycontion)) {
                onrelold(querycontion);
            } else {
                showToast("加载完成");
            }

            // 检索数据
            // 传送条件到网络层
        }
    }

    /**
     * Stores the condition so later pulls keep it, clears the list, page and bounds, and requests
     * page 0 with zero bounds and 100 rows, so the search results replace the rows shown before.
     */
    private void onrelold(String querycontion) {
        this.querycontion = querycontion;
        datalist.clear();
        mAdapter.notifyDataSetChanged();
        pagenum = 0;
        maxID = 0;
        minID = 0;
        NetworkAPI.getNetworkAPI().srvtrack(SRVTRACK_QRYTRACKFORMSEARCH2_VALUE, p_FiledName, p_TableName, p_WhereStr + querycontion, p_OrderStr, p_GroupStr, Integer.toString(pagenum), Integer.toString(0), Integer
                .toString(0), "100", tracktypeid, idname, "", queryFieldName, GDFieldName, erpOPID,showProgressDialog()
                , Tab03DetailActivity.this);
    }
}
