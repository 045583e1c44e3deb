/*
 * Lists notices fetched from the server page by page into a pull-to-refresh list, ten per page.
 * Opening the screen and pulling down both request page 1, while pulling up advances currpage and
 * requests the next page. Responses arrive in onRequestSucceed or onRequestFailure, which match
 * the request action against the full URL of the board query. A success replaces the list on page
 * 1 and appends to it on later pages; a failure steps the page back.
 */
package rensaro.com.easyshare.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import rensaro.com.easyshare.AppContext;
import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.base.BaseListAdapter;
import rensaro.com.easyshare.common.util.StringToObj;
import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.HttpRequest;
import rensaro.com.easyshare.net.NetworkAPI;
import rensaro.com.easyshare.net.NetworkConnectListener;
import rensaro.com.easyshare.net.model.BoardBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoardActivity extends BaseActivity implements NetworkConnectListener {
    /**
     * Built once when the activity is constructed, from the server and virtual directory
     * DataTransfer returns at that moment; server S and directory D give "S/D/". Responses are
     * matched against this prefix plus the query name.
     */
    private String HTTP_ACTION = DataTransfer.getErpserver()+"/"+DataTransfer.getErpvirdir()+"/";
    /**
     * The single list handed to the adapter, cleared and refilled in place.
     */
    private List<BoardBean> beanList=new ArrayList<BoardBean>();
    private SampleAdapter mAdapter;
    private PullToRefreshListView mPullRefreshListView;

    /**
     * A 1-based page index, sent as a string together with pagesize.
     */
    int currpage=1;
    int pagesize=10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documentary);
        setLeftBack();
        init();
        initPage();
        initData();
    }
    private void init(){
        setTitleDetail("公告");
    }
    private void initPage() {
        mPullRefreshListView = findViewById(R.id.gv_tab02);

        // The list shows this view with the no-data message whenever the adapter has no rows.
        View view = mInflater.inflate(R.layout.view_empty, null);
        TextView txtinfo = view.findViewById(R.id.txt_noinfo);
        txtinfo.setText(getString(R.string.data_nolist));
        mPullRefreshListView.setEmptyView(view);
        // OnRefreshListener2 tells the two gestures apart: pulling down reloads from the first
        // page, and pulling up loads more.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pulldown();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }
        });
    }
    private void initData() {
        mAdapter = new SampleAdapter(this);
        mPullRefreshListView.setAdapter(mAdapter);
        mAdapter.setData(beanList);
        // Only this first load shows a progress dialog; the gesture loads pass null and rely on
        // the list's own refresh indicator.
        reload();
    }
    private void reload() {
        currpage = 1;
        NetworkAPI.getNetworkAPI().srvdocumentary(HttpRequest.SRVDOCUMENTARY_QUERYBOARD_VALUE,"" + currpage, "" + pagesize, showProgressDialog(), this);
    }

    private void pulldown() {
        currpage = 1;
        NetworkAPI.getNetworkAPI().srvdocumentary(HttpRequest.SRVDOCUMENTARY_QUERYBOARD_VALUE, "" + currpage, "" + pagesize, null, this);
    }

    private void refresh() {
        // Incremented before the request, so the response handler already sees the page being
        // loaded; going from 1 to 2, a successful page-2 response appends rather than replaces.
        currpage++;
        NetworkAPI.getNetworkAPI().srvdocumentary(HttpRequest.SRVDOCUMENTARY_QUERYBOARD_VALUE,"" + currpage, "" + pagesize, null, this);
    }
    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        // Both indicators are cleared before the action check, so they stop for any response.
        dismissProgressDialog();
        mPullRefreshListView.onRefreshComplete();
        if ((HTTP_ACTION+HttpRequest.SRVDOCUMENTARY_QUERYBOARD).equalsIgnoreCase(requestAction)) {
            JSONObject jsonObject = new JSONObject(data.toString());
            // Only an array-valued or absent srdata changes the list. When srdata is an object,
            // the list keeps its current rows.
            JSONObject dataJson = jsonObject.optJSONObject("srdata");
            if (dataJson == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata");
                if(arrayJson!=null) {
                    // On page 1 the old rows are dropped first, so a reload replaces the list
                    // while later pages append to it.
                    if (currpage == 1)
                        beanList.clear();
                    BoardBean info;
                    for (int i = 0; i < arrayJson.length(); i++) {
                        // Each array element is read as a JSON string and decoded into a
                        // BoardBean.
                        info = (BoardBean) StringToObj.decode(arrayJson.getString(i),BoardBean.class);
                        beanList.add(info);
                    }
                    mAdapter.setData(beanList);
                    mAdapter.notifyDataSetChanged();
                }else {
                    // With no array on page 1, the list is emptied so the empty view appears; on a
                    // later page the existing rows stay.
                    if (currpage == 1)
                        beanList.clear();
                    mAdapter.setData(beanList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
        dismissProgressDialog();
        mPullRefreshListView.onRefreshComplete();
        // The toast and the page step-back apply only to the board query.
        if ((HTTP_ACTION + HttpRequest.SRVDOCUMENTARY_QUERYBOARD).equalsIgnoreCase(requestAction)) {
            // A failed pull-up steps back, so the next pull-up asks for the same page again.
            if (currpage > 1)
                currpage--;
            AppContext.showToast("查询失败，请重试");
        }
    }

    /**
     * Binds one notice per row. Item clicks are ignored.
     */
    class SampleAdapter extends BaseListAdapter<BoardBean> {
        public SampleAdapter(Context context) {
            super(context);
        }

        @Override
        public void handleItemClick(int position, View view) {

        }

        @Override
        public View getView(int position, View convertView, BoardBean item) throws JSONException {
            ViewHolder holder;
            // Inflates a row only when none is recycled, and caches its four text views in a
            // holder stored as the view tag, so scrolling avoids repeated lookups.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_board, null);
                holder = new ViewHolder();

                holder.mtitle = convertView.findViewById(R.id.txt_title);
                holder.mcontext = convertView.findViewById(R.id.txt_context);
                holder.msenddate = convertView.findViewById(R.id.txt_senddate);
                holder.mopname = convertView.findViewById(R.id.txt_opname);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.mtitle.setText("标题：" + item.getTitle());
            holder.mcontext.setText("内容：" + item.getContext());
            // Keeps the first ten characters of the send date, turning "yyyy-MM-dd hh:mm:ss" into
            // "yyyy-MM-dd". A value shorter than ten characters makes substring throw
            // StringIndexOutOfBoundsException.
            holder.msenddate.setText("发布日期："+item.getSendDate().substring(0,10));
            holder.mopname.setText("发布人："+item.getSendOP());

            return convertView;
        }

        private class ViewHolder {
            TextView mtitle;
            TextView mcontext;
            TextView msenddate;
            TextView mopname;
        }
    }
}
