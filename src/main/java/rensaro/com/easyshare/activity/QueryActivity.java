/*
 * Search screen that lists server records in one of two row layouts, chosen by the "viewtype"
 * extra: 2 and 4 use Tab02DetailAdapter, and 3 uses Tab03DetailAdapter. Typing in the box, pulling
 * the list, or confirming the "more query" popup each resets or advances the shared paging fields
 * and sends a request through NetworkAPI, with this activity as the listener. onRequestSucceed
 * parses the "srdata" array and replaces the list on page 0 or appends to it. It then records the
 * first and last row IDs in maxID and minID, which every later request sends back. Tapping a row
 * adds its ID to the incoming extras bundle, opens a detail activity and closes this screen.
 */
package rensaro.com.easyshare.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.base.BaseListAdapter;
import rensaro.com.easyshare.common.util.Common;
import rensaro.com.easyshare.common.util.JsonObjToString;
import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.HttpRequest;
import rensaro.com.easyshare.net.NetworkAPI;
import rensaro.com.easyshare.net.NetworkConnectListener;
import rensaro.com.easyshare.net.model.Tab02Bean;
import rensaro.com.easyshare.net.model.Tab03FlollowBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own text watcher, click listener and network callback, so all three paths read and
 * write the same paging and filter fields below.
 */
public class QueryActivity extends BaseActivity implements TextWatcher,OnClickListener, NetworkConnectListener {
	private PullToRefreshListView mList;
	private Tab02DetailAdapter mAdapter;
	private Tab03DetailAdapter mAdapter3;
	private EditText mtxtquery;
	private TextView mnotext,mbtnquery;
	private ImageView txtmorequery;
	private LinearLayout mllyquerybg,mllyqueryitem;
	/**
	 * Longest caption:value text shown in a cell; a 20-character string is cut to its first 15
	 * characters plus "...".
	 */
	private static final int MAX_LEGHT = 15;
	/**
	 * Prefix that, joined with a HttpRequest action constant, is compared with requestAction in
	 * both callbacks; it is built from DataTransfer when the activity object is created.
	 */
	private String HTTP_ACTION = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/";
	/**
	 * Rows currently displayed; page 0 replaces the reference with a new list, so the adapters
	 * must be handed it again through setData after each response.
	 */
	private List<JSONObject> datalist = new ArrayList<JSONObject>();
	private Bundle args;
	/**
	 * Number of "srdata2" entries, set when a Tab03 row view is first inflated and forwarded to
	 * the detail screen.
	 */
	private int circlenum;
	private JSONObject jsonsrdata2;
	private Tab02Bean tab02Bean;
	private Tab03FlollowBean tab03FlollowBean;
	private String querystr;
	/**
	 * Field list for viewtypes 2 and 4; viewtype 3 uses p_FiledName instead.
	 */
	private String p_FileName;
	private String p_TableName;
	private String search;
	private String p_WhereStr;
	/**
	 * Extra " AND field like '%text%'" clauses from the popup, appended to p_WhereStr; it starts
	 * empty so the concatenation adds nothing until the popup is used.
	 */
	private String querycontion = "";
	private String p_OrderStr;
	private String p_GroupStr;
	/**
	 * Page size sent as a string: 100 for typed and initial searches, 1000 after a popup query.
	 */
	private String countPerPage;
	private String tracktypeid;
	private String idname;
	private String p_FiledName;
	/**
	 * pagenum is the zero-based page index; maxID and minID hold the IDs of the first and last
	 * displayed rows and go back to the server on each request, reset to 0 on each new search.
	 */
	private int viewtype,pagenum=0,maxID=0,minID = 0;
	/**
	 * Comma-separated lists, defaulted to "" rather than null in initData so the popup can always
	 * split them.
	 */
	private String queryFieldName;
	private String queryCaptioinName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.activity_query);
		 // Only the "jsonsrdata2" parse in viewtype 3 throws JSONException here; if it does, the
		 // fields set after that parse stay unset.
		 try {
			initData();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * The Intent must carry extras. Viewtypes 2 and 4 need a Tab02Bean under "item"; viewtype 3
	 * needs a Tab03FlollowBean there plus a JSON string under "jsonsrdata2". Any other viewtype
	 * leaves both adapters unset.
	 */
	private void initData() throws JSONException {
		//下拉刷新控件
		mList = findViewById(R.id.lv_tab02_detailquery);
		// OnRefreshListener2 gives separate callbacks: pulling down reloads page 0, and pulling up
		// asks for the next page.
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
		//查询控件
		mtxtquery = findViewById(R.id.txt_query);
		mbtnquery = findViewById(R.id.btn_query);
		txtmorequery = findViewById(R.id.btn_morequery);
		mnotext = findViewById(R.id.txt_nolist);
		//添加查询监听
		mtxtquery.addTextChangedListener(this);
		//取消监听
		mbtnquery.setOnClickListener(this);
		txtmorequery.setOnClickListener(this);
		// Kept as a field because row clicks put "ID" into this same bundle and forward it to the
		// detail screen.
		args = this.getIntent().getExtras();
		mllyquerybg = findViewById(R.id.lly_querybg);
		viewtype = args.getInt("viewtype");
		if(viewtype==2||viewtype==4){
			tab02Bean = (Tab02Bean)args.getSerializable("item");
			mllyquerybg.setBackgroundResource(R.color.defalut_color_white);
			p_FileName = tab02Bean.getFiledName();
			p_TableName = tab02Bean.getTableName();
			p_WhereStr = tab02Bean.getQueryWhereContion();
			p_OrderStr = tab02Bean.getQueryOrderContion();
			p_GroupStr = tab02Bean.getQueryGroupContion();
			countPerPage = "100";
			queryFieldName = tab02Bean.getQueryFiledName()==null?"":tab02Bean.getQueryFiledName();
			queryCaptioinName = tab02Bean.getQueryCaptionName()==null?"":tab02Bean.getQueryCaptionName();
			mAdapter = new Tab02DetailAdapter(this);
			mAdapter.setData(datalist);
			mList.setAdapter(mAdapter);
		}else if(viewtype==3){
			mllyquerybg.setBackgroundResource(R.drawable.tab03_detail_bg);
			jsonsrdata2 = new JSONObject(args.getString("jsonsrdata2"));
			tab03FlollowBean = (Tab03FlollowBean)args.getSerializable("item");
			p_FiledName = tab03FlollowBean.getFiledName();
			p_TableName = tab03FlollowBean.getTableName();
			p_WhereStr = tab03FlollowBean.getQueryWhereContion();
			p_OrderStr = tab03FlollowBean.getQueryOrderContion();
			p_GroupStr = tab03FlollowBean.getQueryGroupContion();
			countPerPage = "100";
			// tracktypeid and idname are sent only by the srvtrack request of viewtype 3.
			tracktypeid = Integer.toString(tab03FlollowBean.getID());
			idname = tab03FlollowBean.getFStr2();
			queryFieldName = tab03FlollowBean.getQueryFiledName()==null?"":tab03FlollowBean.getQueryFiledName();
			queryCaptioinName = tab03FlollowBean.getQueryCaptionName()==null?"":tab03FlollowBean.getQueryCaptionName();
			mAdapter3 = new Tab03DetailAdapter(this);
			mAdapter3.setData(datalist);
			mList.setAdapter(mAdapter3);
		}
	}
	//下拉刷新
	private void onPullReFresh() {
		pagenum = 0;
		// Viewtype picks the endpoint: 2 the examine search, 4 the create-form search, and 3 the
		// track search with its extra tracktypeid and idname arguments.
		if(viewtype==2){
			NetworkAPI.getNetworkAPI().srvcreateform(HttpRequest.SRVCREATEFORM_QRYCREATEFORM_EXAMINESEARCH_VALUE,p_FileName,p_TableName,p_WhereStr + querycontion,p_OrderStr,p_GroupStr
					,Integer.toString(pagenum),Integer.toString(maxID),Integer.toString(minID),countPerPage,querystr, queryFieldName, null, this);
		}else if(viewtype==4){
			NetworkAPI.getNetworkAPI().srvcreateform(HttpRequest.SRVCREATEFORM_QRYCREATEFORMSEARCH_VALUE,p_FileName,p_TableName,p_WhereStr + querycontion,p_OrderStr,p_GroupStr
					,Integer.toString(pagenum),Integer.toString(maxID),Integer.toString(minID),countPerPage,querystr, queryFieldName, null, this);
		}else if(viewtype==3){
			NetworkAPI.getNetworkAPI().srvtrack(HttpRequest.SRVTRACK_QRYTRACKFORMSEARCH_VALUE,p_FiledName,p_TableName,p_WhereStr + querycontion,p_OrderStr,p_GroupStr
					,Integer.toString(pagenum),Integer.toString(maxID),Integer.toString(minID),countPerPage,tracktypeid,idname,querystr,queryFieldName,null,this);
		}
	}

	/**
	 * The page is raised before the request; if it fails, onRequestFailure lowers it again. For
	 * example, a failed load of page 2 leaves pagenum at 1, so the next pull asks for 2 again.
	 */
	private void onPullLoadMore() {
		pagenum ++;
		if(viewtype==2){
			NetworkAPI.getNetworkAPI().srvcreateform(HttpRequest.SRVCREATEFORM_QRYCREATEFORM_EXAMINESEARCH_VALUE,p_FileName,p_TableName,p_WhereStr + querycontion,p_OrderStr,p_GroupStr
					,Integer.toString(pagenum),Integer.toString(maxID),Integer.toString(minID),countPerPage,querystr, queryFieldName, null, this);
		}else if(viewtype==4){
			NetworkAPI.getNetworkAPI().srvcreateform(HttpRequest.SRVCREATEFORM_QRYCREATEFORMSEARCH_VALUE,p_FileName,p_TableName,p_WhereStr + querycontion,p_OrderStr,p_GroupStr
					,Integer.toString(pagenum),Integer.toString(maxID),Integer.toString(minID),countPerPage,querystr, queryFieldName, null, this);
		}else if(viewtype==3){
			NetworkAPI.getNetworkAPI().srvtrack(HttpRequest.SRVTRACK_QRYTRACKFORMSEARCH_VALUE,p_FiledName,p_TableName,p_WhereStr + querycontion,p_OrderStr,p_GroupStr
					,Integer.toString(pagenum),Integer.toString(maxID),Integer.toString(minID),countPerPage,tracktypeid,idname,querystr,queryFieldName,null,this);
		}
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	/**
	 * Runs on every edit: it reads the whole box, then restarts at page 0 with 100 rows per page.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		querystr = mtxtquery.getText().toString();
		maxID = 0;
		minID = 0;
		pagenum = 0;
		countPerPage = "100";
		// Any exception raised while sending the request is caught and discarded.
		try{
			// Empty text only shows the button and sends nothing, so the list keeps its last
			// results; non-empty text hides the button, drops the popup clause and sends the bare
			// p_WhereStr.
			if(TextUtils.isEmpty(querystr)){
				mbtnquery.setVisibility(View.VISIBLE);
			}else{
				mbtnquery.setVisibility(View.GONE);
				querycontion = "";
				if(viewtype==2){
					NetworkAPI.getNetworkAPI().srvcreateform(HttpRequest.SRVCREATEFORM_QRYCREATEFORM_EXAMINESEARCH_VALUE,p_FileName,p_TableName,p_WhereStr,p_OrderStr,p_GroupStr
							,Integer.toString(pagenum),Integer.toString(maxID),Integer.toString(minID),countPerPage,querystr, queryFieldName, null, this);
				}else if(viewtype==4){
					NetworkAPI.getNetworkAPI().srvcreateform(HttpRequest.SRVCREATEFORM_QRYCREATEFORMSEARCH_VALUE,p_FileName,p_TableName,p_WhereStr,p_OrderStr,p_GroupStr
							,Integer.toString(pagenum),Integer.toString(maxID),Integer.toString(minID),countPerPage,querystr, queryFieldName, null, this);
				}else if(viewtype==3){
					NetworkAPI.getNetworkAPI().srvtrack(HttpRequest.SRVTRACK_QRYTRACKFORMSEARCH_VALUE,p_FiledName,p_TableName,p_WhereStr,p_OrderStr,p_GroupStr
							,Integer.toString(pagenum),Integer.toString(maxID),Integer.toString(minID),countPerPage,tracktypeid,idname,querystr, queryFieldName, null,this);
				}
			}
		}catch(Exception e){
		}
	}
	@Override
	public void afterTextChanged(Editable s) {
	}
	/**
	 * btn_query closes the screen. btn_morequery opens a popup with one input row per caption; its
	 * confirm button turns the filled rows into a filter clause.
	 */
	@Override
	public void onClick(View v) {
		//取消功能
		if(v.getId()==R.id.btn_query)
			finish();
		//更多查询
		if(v.getId()==R.id.btn_morequery){
			// Passing true makes the popup focusable, so its text fields can take keyboard input.
			View contentView=LayoutInflater.from(QueryActivity.this).inflate(R.layout.pop_window, null);
			final PopupWindow popupWindow = new PopupWindow(contentView,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,true);
			mllyqueryitem = contentView.findViewById(R.id.lly_queryitem);
			// Rows are built only when both lists have the same count. For example, "Name,Phone"
			// with "NAME,TEL" gives two rows, while "Name" with "NAME,TEL" gives none.
			String [] arrcaption = queryCaptioinName.split(",");
			String [] arrfiledname = queryFieldName.split(",");
			if(arrcaption.length==arrfiledname.length){
				for(int i=0;i<arrcaption.length;i++){
					// Each row reuses the item_tab03detaildtsfollowgdflow layout, and only its
					// left label is set, to the caption.
					View tab03gdflow = LayoutInflater.from(QueryActivity.this).inflate(R.layout.item_tab03detaildtsfollowgdflow, null);
					TextView textview = tab03gdflow.findViewById(R.id.txt_detaildtsgdleft);
					textview.setText(arrcaption[i]);
					mllyqueryitem.addView(tab03gdflow);
				}
			}
			TextView button = contentView.findViewById(R.id.btn_morequerysure);
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
					// This local variable hides the field; it is built fresh on each confirm and
					// stored by query().
					String querycontion = "";
					for(int i=0;i<mllyqueryitem.getChildCount();i++){
						// Walks a fixed view path: row i, then its first LinearLayout child, then
						// that child's second child, cast to EditText. Row i lines up with
						// arrfiledname[i] because rows were added in caption order.
						EditText edittext = (EditText)((LinearLayout)((LinearLayout)mllyqueryitem.getChildAt(i)).getChildAt(0)).getChildAt(1);
						// Only filled rows add a clause; for example, field NAME with text O'Neil
						// yields " AND NAME like '%O''Neil%'".
						if(!TextUtils.isEmpty(edittext.getText().toString())){
							// 单引号转义，防止条件被截断
							querycontion = querycontion + " AND " + arrfiledname[i] + " like '%" + edittext.getText().toString().replace("'", "''") + "%'";
						}
					}
					// If every row is blank, the clause is empty and the query runs with the base
					// condition only.
					query(querycontion);
				}
			});
			TextView buttoncancel = contentView.findViewById(R.id.btn_morequerycancel);
			buttoncancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
				}
			});
			// Dismissing on an outside touch needs a background drawable to be set, hence the
			// empty BitmapDrawable.
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			// Shown anchored just below the tapped button.
			popupWindow.showAsDropDown(v);
		}
	}

	/**
	 * Stores the popup clause and clears the typed search term sent to the server, though the text
	 * box itself is not cleared. It then restarts paging from page 0.
	 */
	private void query(String querycontion) {
		this.querycontion = querycontion;
		querystr = "";
		pagenum = 0;
		maxID = 0;
		minID = 0;
		// A larger page, so a filtered result usually arrives in one response.
		countPerPage = "1000";
		if(viewtype==2){
			NetworkAPI.getNetworkAPI().srvcreateform(HttpRequest.SRVCREATEFORM_QRYCREATEFORM_EXAMINESEARCH_VALUE,p_FileName,p_TableName,p_WhereStr + querycontion,p_OrderStr,p_GroupStr
					,Integer.toString(pagenum),Integer.toString(maxID),Integer.toString(minID),countPerPage,querystr, queryFieldName, null, this);
		}else if(viewtype==4){
			NetworkAPI.getNetworkAPI().srvcreateform(HttpRequest.SRVCREATEFORM_QRYCREATEFORMSEARCH_VALUE,p_FileName,p_TableName,p_WhereStr + querycontion,p_OrderStr,p_GroupStr
					,Integer.toString(pagenum),Integer.toString(maxID),Integer.toString(minID),countPerPage,querystr, queryFieldName, null, this);
		}else if(viewtype==3){
			NetworkAPI.getNetworkAPI().srvtrack(HttpRequest.SRVTRACK_QRYTRACKFORMSEARCH_VALUE,p_FiledName,p_TableName,p_WhereStr + querycontion,p_OrderStr,p_GroupStr
					,Integer.toString(pagenum),Integer.toString(maxID),Integer.toString(minID),countPerPage,tracktypeid,idname,querystr, queryFieldName, null,this);
		}
	}

	/**
	 * The refresh animation is stopped first, whatever action answered; actions are then matched
	 * case-insensitively.
	 */
	@Override
	public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
		//结束刷新动画
		if(mList!=null)mList.onRefreshComplete();
		// Both create-form searches feed Tab02DetailAdapter through mAdapter.
		if((HTTP_ACTION+HttpRequest.SRVCREATEFORM_QRYCREATEFORM_EXAMINESEARCH).equalsIgnoreCase(requestAction)||
				(HTTP_ACTION+HttpRequest.SRVCREATEFORM_QRYCREATEFORMSEARCH).equalsIgnoreCase(requestAction)){
			JSONObject jsonObject = new JSONObject(data.toString());
			JSONObject dataJson = jsonObject.optJSONObject("srdata");
			// Handled only when "srdata" is not an object; if it is not an array either, the list
			// and paging fields are left unchanged.
			if (dataJson == null){
				JSONArray arrayJson = jsonObject.optJSONArray("srdata");
				List<JSONObject> datalisttemp = new ArrayList<JSONObject>();
				if (arrayJson != null){
					for(int i=0;i<arrayJson.length();i++){
						JSONObject jsonObject1 = arrayJson.getJSONObject(i);
						datalisttemp.add(jsonObject1);
					}
					// Page 0 swaps in the new list, and later pages append to the current one.
					if(pagenum==0){
						datalist = datalisttemp;
					}else{
						datalist.addAll(datalisttemp);
					}
					// The first row gives maxID and the last gives minID; rows with IDs 950 down
					// to 851 give maxID 950 and minID 851. A row without "ID" makes getInt throw
					// out of this method.
					if(datalist!=null&&datalist.size()>0){
						maxID = datalist.get(0).getInt("ID");
						minID = datalist.get(datalist.size()-1).getInt("ID");
					}
					// With no rows, the list is cleared, the adapter is refreshed, and the "no
					// list" text is registered as the empty view.
					if(datalist!=null&&datalist.size()>0){
						mAdapter.setData(datalist);
						mAdapter.notifyDataSetChanged();
					}else{
						datalist.clear();
						mAdapter.setData(datalist);
						mAdapter.notifyDataSetChanged();
						setListEmpty();
					}
				}
			}
		}
		// Same parsing for the track search, feeding Tab03DetailAdapter through mAdapter3.
		if((HTTP_ACTION+HttpRequest.SRVTRACK_QRYTRACKFORMSEARCH).equalsIgnoreCase(requestAction)){
			JSONObject jsonObject = new JSONObject(data.toString());
			JSONObject dataJson = jsonObject.optJSONObject("srdata");
			if (dataJson == null){
				JSONArray arrayJson = jsonObject.optJSONArray("srdata");
				List<JSONObject> datalisttemp = new ArrayList<JSONObject>();
				if (arrayJson != null){
					for(int i=0;i<arrayJson.length();i++){
						JSONObject jsonObject1 = arrayJson.getJSONObject(i);
						datalisttemp.add(jsonObject1);
					}
					if(pagenum==0){
						datalist = datalisttemp;
					}else{
						datalist.addAll(datalisttemp);
					}
					if(datalist!=null&&datalist.size()>0){
						maxID = datalist.get(0).getInt("ID");
						minID = datalist.get(datalist.size()-1).getInt("ID");
					}
					if(datalist!=null&&datalist.size()>0){
						mAdapter3.setData(datalist);
						mAdapter3.notifyDataSetChanged();
					}else{
						datalist.clear();
						mAdapter3.setData(datalist);
						mAdapter3.notifyDataSetChanged();
						setListEmpty();
					}
				}
			}
		}
	}
	/**
	 * Once mnotext is set as the empty view, the list shows it whenever the adapter has no rows.
	 */
	private void setListEmpty() {
		mList.setEmptyView(mnotext);
	}

	/**
	 * The refresh animation stops for any failure; only the three search actions also roll back
	 * the page and show a toast.
	 */
	@Override
	public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
		//结束刷新动画
		if(mList!=null)mList.onRefreshComplete();
		if((HTTP_ACTION+HttpRequest.SRVCREATEFORM_QRYCREATEFORM_EXAMINESEARCH).equalsIgnoreCase(requestAction)||
				(HTTP_ACTION+HttpRequest.SRVCREATEFORM_QRYCREATEFORMSEARCH).equalsIgnoreCase(requestAction)||
				(HTTP_ACTION+HttpRequest.SRVTRACK_QRYTRACKFORMSEARCH).equalsIgnoreCase(requestAction)){
			// A failed pull-up steps back, so the next pull-up asks for the same page again.
			if(pagenum>0){
				pagenum--;
			}
			showToast("查询数据失败，请检查网络连接");
		}
	}

	/**
	 * Shows each record as text cells built from tab02Bean's comma-separated field names, types
	 * and captions; ViewHolder caches the TextViews of a recycled row view.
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
				convertView = mInflater.inflate(R.layout.item_tab02_detail, null);
				holder = new ViewHolder();
				holder.mtab02detailSort = convertView.findViewById(R.id.item_tab02_detail_sort);
				holder.mtab02soid = convertView.findViewById(R.id.item_tab02_soid);
				holder.mtab02makedate = convertView.findViewById(R.id.item_tab02_makedate);
				holder.mtab02contextleft=convertView.findViewById(R.id.item_tab02_context_left);
				holder.mtab02contextright=convertView.findViewById(R.id.item_tab02_context_right);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (item != null) {
				// The three lists are split again for every row and must have equal counts;
				// otherwise every cell stays empty and only the row number is set.
				String [] arrfildname = tab02Bean.getFiledName().split(",");
				String [] arrfildtype = tab02Bean.getFiledType().split(",");
				String [] arrcaption = tab02Bean.getCaptionName().split(",");
				String soid = "",somakedate = "",contextleft="",contextright="";
				if(arrfildname!=null&&arrfildname.length==arrfildtype.length&&arrfildname.length==arrcaption.length){
					// Field index 0 is not shown, 1 fills soid and 2 fills makedate; from 3 on,
					// odd indices go to the left column and even ones to the right. With six
					// fields, 3 and 5 go left and 4 goes right.
					for(int i=0;i<arrfildname.length;i++){
						String itemstr = arrcaption[i] + ":" + JsonObjToString.JsontoString(item,arrfildname[i],arrfildtype[i]);
						if(i==1){
							if(itemstr.length()>MAX_LEGHT){
								soid = itemstr.substring(0,MAX_LEGHT) + "...";
							}else{
								soid = itemstr;
							}
						}else if(i==2){
							if(itemstr.length()>MAX_LEGHT){
								somakedate = itemstr.substring(0,MAX_LEGHT) + "...";
							}else{
								somakedate = itemstr;
							}
						}else if(i>2){
							if(i%2==1){
								contextleft = contextleft + (itemstr.length()>MAX_LEGHT?itemstr.substring(0,MAX_LEGHT) + "...\n":itemstr + "\n");
							}else{
								contextright = contextright + (itemstr.length()>MAX_LEGHT?itemstr.substring(0,MAX_LEGHT) + "...\n":itemstr + "\n");
							}
						}
					}
				}
				// Row numbers are 1-based. Every occurrence of "null" is removed from the cell
				// strings, including inside longer values.
				holder.mtab02detailSort.setText(Integer.toString(position+1));
				holder.mtab02soid.setText(soid.replace("null",""));
				holder.mtab02makedate.setText(somakedate.replace("null",""));
				holder.mtab02contextleft.setText(contextleft.replace("null",""));
				holder.mtab02contextright.setText(contextright.replace("null",""));
			}
			// The listener is set again on each bind so it holds this row's item; it writes "ID"
			// into the shared args, starts Tab02DetailDtsActivity and finishes this screen.
			convertView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(v.getContext(), Tab02DetailDtsActivity.class);
					try {
						args.putInt("ID",item.getInt("ID"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					intent.putExtras(args);
					startActivity(intent);
					finish();
				}
			});
			return convertView;
		}

		private class ViewHolder {
			TextView mtab02detailSort, mtab02soid, mtab02contextleft,mtab02contextright,mtab02makedate;
		}
	}
	/**
	 * Same text cells as Tab02DetailAdapter, taken from tab03FlollowBean, plus a footer with one
	 * labelled row of circles per process entry.
	 */
	class Tab03DetailAdapter extends BaseListAdapter<JSONObject> {

		public Tab03DetailAdapter(Context context) {
			super(context);
		}

		@Override
		public void handleItemClick(int position, View view) {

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
				holder.mtab03detailcontextleft = (TextView) convertView.findViewById (R.id.item_tab03_context_left);
				holder.mtab03detailcontextright = (TextView) convertView.findViewById (R.id.item_tab03_context_right);
				holder.mlly = (LinearLayout) convertView.findViewById (R.id.lv_tab03_detail_foot);
				// The footer container is emptied before rebuilding so rows are not added twice.
				holder.mlly.removeAllViews();
				// "processIDArr" holds "&"-separated entries such as "Review,1,3": the label comes
				// first, then the 1-based step numbers drawn in black. With four srdata2 entries,
				// circles 1 and 3 are black and 2 and 4 white.
				String [] jarnum = item.getString("processIDArr").split("&");
				JSONArray arrayJson = jsonsrdata2.optJSONArray("srdata2");
				// Stored on the activity, so the value passed to the detail screen is the last one
				// computed here.
				circlenum = arrayJson.length();
				for(int i=0;i<jarnum.length;i++){
					String [] jarnumstr = jarnum[i].split(",");
					View view = mInflater.inflate(R.layout.item_tab03_detail_foot,null);
					TextView textfoot = view.findViewById(R.id.txt_tab03_detail_foot_item_text);
					if(jarnumstr!=null){
						textfoot.setText(jarnumstr[0]);
						LinearLayout llyitem = view.findViewById(R.id.lly_tab03_detail_foot_img);
						for(int j=0;j<circlenum;j++){
							ImageView circle = new ImageView(view.getContext());
							// Each circle is 50 by 50 with a 10 left margin; the margin is set
							// after setLayoutParams on the same params object, so it still
							// applies.
							LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(50, 50);
							circle.setLayoutParams(params);
							params.leftMargin = 10;
							circle.setImageBitmap(Common.drawCirclePoint("#FFFFFF", 50));
							for(int k=1;k<jarnumstr.length;k++){
								if(jarnumstr[k].equals(Integer.toString(j+1)))
									circle.setImageBitmap(Common.drawCirclePoint("#000000", 50));
							}
							llyitem.addView(circle);
						}
					}
					holder.mlly.addView(view);
				}
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
				holder.mlly.removeAllViews();
				String [] jarnum = item.getString("processIDArr").split("&");
				for(int i=0;i<jarnum.length;i++){
					String [] jarnumstr = jarnum[i].split(",");
					View view = mInflater.inflate(R.layout.item_tab03_detail_foot,null);
					TextView textfoot = view.findViewById(R.id.txt_tab03_detail_foot_item_text);
					if(jarnumstr!=null){
						textfoot.setText(jarnumstr[0]);
						LinearLayout llyitem = view.findViewById(R.id.lly_tab03_detail_foot_img);
						JSONArray arrayJson = jsonsrdata2.optJSONArray("srdata2");
						for(int j=0;j<arrayJson.length();j++){
							ImageView circle = new ImageView(view.getContext());
							LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(50, 50);
							circle.setLayoutParams(params);
							params.leftMargin = 10;
							circle.setImageBitmap(Common.drawCirclePoint("#FFFFFF", 50));
							for(int k=1;k<jarnumstr.length;k++){
								if(jarnumstr[k].equals(Integer.toString(j+1)))
									circle.setImageBitmap(Common.drawCirclePoint("#000000", 50));
							}
							llyitem.addView(circle);
						}
					}
					holder.mlly.addView(view);
				}
			}
			// The index-to-cell mapping matches Tab02DetailAdapter; this adapter does not check
			// item for null first.
			String [] arrfildname = tab03FlollowBean.getFiledName().split(",");
			String [] arrfildtype = tab03FlollowBean.getFiledType().split(",");
			String [] arrcaption = tab03FlollowBean.getCaptionName().split(",");
			String soid = "",somakedate = "",contextleft="",contextright="";
			if(arrfildname!=null&&arrfildname.length==arrfildtype.length&&arrfildname.length==arrcaption.length){
				for(int i=0;i<arrfildname.length;i++){
					String itemstr = arrcaption[i] + ":" + JsonObjToString.JsontoString(item,arrfildname[i],arrfildtype[i]);
					if(i==1){
						if(itemstr.length()>MAX_LEGHT){
							soid = itemstr.substring(0,MAX_LEGHT) + "...";
						}else{
							soid = itemstr;
						}
					}else if(i==2){
						if(itemstr.length()>MAX_LEGHT){
							somakedate = itemstr.substring(0,MAX_LEGHT) + "...";
						}else{
							somakedate = itemstr;
						}
					}else if(i>2){
						if(i%2==1){
							contextleft = contextleft + (itemstr.length()>MAX_LEGHT?itemstr.substring(0,MAX_LEGHT) + "...\n":itemstr + "\n");
						}else{
							contextright = contextright + (itemstr.length()>MAX_LEGHT?itemstr.substring(0,MAX_LEGHT) + "...\n":itemstr + "\n");
						}
					}
				}
			}
			holder.mtab03detailsort.setText(Integer.toString(position + 1));
			holder.mtab03detailsoid.setText(soid.replace("null",""));
			holder.mtab03detailmakedate.setText(somakedate.replace("null",""));
			holder.mtab03detailcontextleft.setText(contextleft.replace("null",""));
			holder.mtab03detailcontextright.setText(contextright.replace("null",""));
			// Besides the row ID, the circle count is forwarded so the detail screen can draw the
			// same number of steps.
			convertView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(v.getContext(), Tab03DetailDtsActivity.class);
					try {
						args.putInt("ID",item.getInt("ID"));
						args.putInt("circlenum",circlenum);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					intent.putExtras(args);
					startActivity(intent);
					finish();
				}
			});
			return convertView;
		}

		/**
		 * mlly holds the footer rows, which are rebuilt on every bind.
		 */
		private class ViewHolder {
			TextView mtab03detailsort, mtab03detailsoid, mtab03detailcontextleft,mtab03detailcontextright,mtab03detailmakedate;
			LinearLayout mlly;;
		}
	}
}
