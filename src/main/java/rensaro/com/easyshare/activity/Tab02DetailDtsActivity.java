/*
 * Shows one approval form record in three parts (a header, detail rows and a summary) and lets the
 * reviewer pass or refuse it. onCreate inflates the layout, and initData reads a Tab02Bean and a
 * view type from the intent extras, sets the title and hides sections with no field list. reload
 * then sends one query built from the bean's table and field names. onRequestSucceed splits the
 * reply into the header text views, the datalist shared with the inner adapter, and the summary
 * text views. The approve button opens a dialog whose pass or refuse update, on success, sets
 * RESULT_OK and calls reload again.
 */
package rensaro.com.easyshare.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.base.BaseListAdapter;
import rensaro.com.easyshare.common.util.JsonObjToString;
import rensaro.com.easyshare.common.util.helper.AccountHelper;
import rensaro.com.easyshare.dialog.CustomListDialog;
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

public class Tab02DetailDtsActivity extends BaseActivity implements View.OnClickListener,NetworkConnectListener,HttpRequest {
    private LinearLayout mllytab02detaildtshead,mllytab02detaildtsdetail,mllytab02detaildtssum;
    private TextView mtxtFile;
    private Tab02DetailDtsAdapter mAdapter;
    /**
     * Detail rows from the latest query. The adapter reads this list's size to place its corner
     * images, so it must stay the same list object that was handed to setData.
     */
    private List<JSONObject> datalist =  new ArrayList<JSONObject>();
    private ListView mList;
    /**
     * Form id taken from the "ID" extra; it is sent as a string with both the query and the two
     * updates.
     */
    private int formid;
    private  String headfiledname, headtablename,detailfilename,detailtablename,sumfildname,tablename;
    private  Tab02Bean tab02Bean;
    private TextView tab02detailheadsoid,tab02detailheadmakedate,tab02detailheadleft,tab02detailheadright,tab02detailsumleft,tab02detailsumright;
    private ScrollView sv;
    private Bundle args;
    /**
     * Longest caption:value text kept for one field. A 17005-character entry, for example, becomes
     * its first 17000 characters followed by "...".
     */
    private static final int MAX_LEGHT=17000;
    private String examineOP,examineDate;
    /**
     * Flag values sent with the updates. They match the status labels in onRequestSucceed, where 1
     * reads as passed and 3 as refused, so a reloaded header shows the new state.
     */
    private static final int SUBMITFLAG_PASS =1;
    private static final int SUBMITFLAG_REFUSE =3;
    /**
     * Prefix that each callback's requestAction is compared against. It is built from DataTransfer
     * when the activity object is constructed, so server settings changed later are not seen here.
     */
    private String HTTP_ACTION = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/";
    private CustomListDialog customListDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_tab02_detaildts);
        init();
        initData();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
    private void init(){
    }
    private void initData(){
        // The extras must carry a Tab02Bean under "item" and ints under "ID" and "viewtype". The
        // same bundle is reused later when opening the file list.
        args=getIntent().getExtras();
        tab02Bean= (Tab02Bean) args.getSerializable("item");
        setLeftBack();
        TextView mlefttextview = findViewById(R.id.title_btn_left_text);
        TextView mtextview=findViewById(R.id.title_btn_right_text);
        View v=findViewById(R.id.btn_right_button);
        int viewtype=args.getInt("viewtype");
        // View type 2 marks a record awaiting review: the title gets the pending suffix and the
        // approve button is made visible. View type 4 shows only the name. The click listener
        // below is attached in every case.
        if(viewtype==2){
            mlefttextview.setText(tab02Bean.getName() + "待审核");
            mtextview.setText("审批");
            v.setVisibility(View.VISIBLE);
        }else if(viewtype==4){
            mlefttextview.setText(tab02Bean.getName());
        }
        v.setOnClickListener(this);
        mList = findViewById(R.id.lv_tab02_detaildts);
        mAdapter=new Tab02DetailDtsAdapter(this);
        mAdapter.setData(datalist);
        mList.setAdapter(mAdapter);
        mtxtFile=findViewById(R.id.txt_file);
        mtxtFile.setOnClickListener(this);
        // The attachment link is offered only when the bean has a nonzero window list ID; that ID
        // is passed on in onClick.
        if(tab02Bean.getWinListID()!=0)
            mtxtFile.setVisibility(View.VISIBLE);
        else
            mtxtFile.setVisibility(View.GONE);

        tab02detailheadsoid=findViewById(R.id.text_tab02_head_soid);
        tab02detailheadmakedate=findViewById(R.id.text_tab02_head_makedate);
        tab02detailheadleft=findViewById(R.id.text_tab02_head_left);
        tab02detailheadright=findViewById(R.id.text_tab02_head_right);
        tab02detailsumleft=findViewById(R.id.text_tab02_detail_sum_left);
        tab02detailsumright=findViewById(R.id.text_tab02_detail_sum_right);
        sv=findViewById(R.id.sv_tab02_detaildts);
        mllytab02detaildtshead=findViewById(R.id.lly_tab02_detaildts_head);
        mllytab02detaildtsdetail=findViewById(R.id.lly_tab02_detaildts_detail);
        mllytab02detaildtssum=findViewById(R.id.lly_tab02_detaildts_sum);
        // A section is hidden when its field list is empty or is the literal text "null", which
        // covers a null value that arrived as a string.
        if("null".equals(tab02Bean.getHeadFiledName())||"".equals(tab02Bean.getHeadFiledName()))
            mllytab02detaildtshead.setVisibility(View.GONE);
        if("null".equals(tab02Bean.getDetailFiledName())||"".equals(tab02Bean.getDetailFiledName()))
            mllytab02detaildtsdetail.setVisibility(View.GONE);
        if("null".equals(tab02Bean.getSumFieldName())||"".equals(tab02Bean.getSumFieldName()))
            mllytab02detaildtssum.setVisibility(View.GONE);
        formid=args.getInt("ID");
        tablename=tab02Bean.getTableName();
        headfiledname= tab02Bean.getHeadFiledName();
        headtablename=tab02Bean.getHeadTableName();
        detailfilename=tab02Bean.getDetailFiledName();
        detailtablename=tab02Bean.getDetailTableName();
        sumfildname=tab02Bean.getSumFieldName();
        examineOP=tab02Bean.getExamineOP();
        examineDate=tab02Bean.getExamineDate();
        reload();
    }
    /**
     * Sends the single query for all three sections, passing the form id and the head, detail and
     * summary field and table names. The progress dialog it shows is dismissed in both callbacks.
     * The pass and refuse handlers call this again to refresh the record.
     */
    private void reload() {
        NetworkAPI.getNetworkAPI().srvcreateform(SRVCREATEFORM_QRYCREATEFORMDATA_VALUE, Integer.toString(formid),headfiledname, headtablename,detailfilename,detailtablename,sumfildname,showProgressDialog(), this);
    }
    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        dismissProgressDialog();
        // Only the query action is handled here; the pass and refuse updates report to their own
        // anonymous listeners.
        if ((HTTP_ACTION + SRVCREATEFORM_QRYCREATEFORMDATA).equalsIgnoreCase(requestAction)) {
            JSONObject jsonObject=null;
            JSONObject dataJson;
            JSONArray arrayJson;
            //解析Head数据
            String soid="",somakedate="",contextleft="",contextright="";
            jsonObject = new JSONObject(data.toString());
            // Each section key may hold an object or an array. Only the array form is parsed,
            // because optJSONObject returns null when the value is an array. Only the first header
            // row is read.
            dataJson = jsonObject.optJSONObject("srdata");
            if (dataJson == null) {
                arrayJson = jsonObject.optJSONArray("srdata");
                if (arrayJson != null && arrayJson.length() > 0) {
                    JSONObject jsonObject1 = arrayJson.getJSONObject(0);
                    if (jsonObject1 != null) {
                        String[] arrfildname = tab02Bean.getHeadFiledName().split(",");
                        String[] arrfildtype = tab02Bean.getHeadFiledType().split(",");
                        String[] arrcaption = tab02Bean.getHeadCaptionName().split(",");
                        String itemstr="";
                        // Names, types and captions come from parallel comma-separated lists. When
                        // their counts differ, no text is built and the header views are set to
                        // empty strings.
                        if (arrfildname != null && arrfildname.length == arrfildtype.length && arrfildname.length==arrcaption.length) {
                            for (int i = 0; i < arrfildname.length; i++) {
                                if("SubmitFlag".equals(arrfildname[i]))
                                {
                                    // The submit flag digit is swapped for a status label, for
                                    // example "1" becomes the passed label. Labels hold no digits,
                                    // so later replacements in the chain cannot alter an earlier
                                    // label.
                                    itemstr = arrcaption[i]+ ":" + JsonObjToString.JsontoString(jsonObject1, arrfildname[i], arrfildtype[i]).replace("3","审核拒绝").replace("2", "待审核").replace("1", "审核通过").replace("0","未提交").replace("null","");
                                }
                                else
                                {
                                    itemstr = arrcaption[i]+ ":" + JsonObjToString.JsontoString(jsonObject1, arrfildname[i], arrfildtype[i]).replace("null", "");
                                }
                                // For the "production" and "production2" ERP operators (compared
                                // in lower case), vendor name, vendor contact, amount and total
                                // amount fields show "***" in place of their value. The adapter
                                // and the summary apply the same rule.
                                if (("production".equals(AccountHelper.getUser().getErpopid().toLowerCase())||
                                        ("production2".equals(AccountHelper.getUser().getErpopid().toLowerCase())))&& ("vendorname".equals(arrfildname[i].toLowerCase()) || "vendorattn".equals(arrfildname[i].toLowerCase()) || "amount".equals(arrfildname[i].toLowerCase())|| "totalamount".equals(arrfildname[i].toLowerCase()))) {
                                    itemstr = arrcaption[i] + ":" + "***";
                                }
                                // The first field fills the id line and the second fills the
                                // make-date line.
                                if (i == 0) {
                                    if (itemstr.length() > MAX_LEGHT)
                                        soid = itemstr.substring(0, MAX_LEGHT) + "...";
                                    else
                                        soid = itemstr;
                                } else if (i == 1) {
                                    if (itemstr.length() > MAX_LEGHT)
                                        somakedate = itemstr.substring(0, MAX_LEGHT) + "...";
                                    else
                                        somakedate = itemstr;
                                } else if (i > 1) {
                                    // From the third field on, each caption:value entry is
                                    // appended to the left column followed by a newline.
                                    if (i % 1 == 0)
                                        contextleft += itemstr.length() > MAX_LEGHT ? itemstr.substring(0, MAX_LEGHT) + "...\n" : itemstr + "\n";
                                    else
                                        contextright += itemstr.length() > MAX_LEGHT ? itemstr.substring(0, MAX_LEGHT) + "...\n" : itemstr + "\n";
                                }
                            }
                        }

                        // These views are written even when no text was built, so a mismatched
                        // field list clears any earlier header text.
                        tab02detailheadsoid.setText(soid);
                        tab02detailheadmakedate.setText(somakedate);
                        tab02detailheadleft.setText(contextleft);
                        tab02detailheadright.setText(contextright);
                    }
                }
            }
            //解析Detail数据
            dataJson = jsonObject.optJSONObject("srd");
            // Detail rows replace datalist's contents in reply order. The adapter reads from this
            // same list.
            if (dataJson == null) {
                arrayJson = jsonObject.optJSONArray("srd");
                if (arrayJson != null) {
                    datalist.clear();
                    for (int i = 0; i < arrayJson.length(); i++) {
                        JSONObject jsonObject1 = arrayJson.getJSONObject(i);
                        datalist.add(jsonObject1);
                    }
                    if (datalist != null && datalist.size() > 0) {
                        mAdapter.setData(datalist);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

           //解析汇总数据
            dataJson = jsonObject.optJSONObject("srdata2");
            // The summary follows the header rules for splitting, masking and truncation, but
            // every field goes into the columns and there is no id or date line. The left and
            // right strings are reset first because the header parsing reused them.
            if (dataJson == null) {
                arrayJson = jsonObject.optJSONArray("srdata2");
                if (arrayJson != null && arrayJson.length()>0 ) {
                    JSONObject jsonObject1=arrayJson.getJSONObject(0);
                    if (jsonObject1 != null) {
                        String[] arrfildname = tab02Bean.getSumFieldName().split(",");
                        String[] arrfildtype = tab02Bean.getSumFieldType().split(",");
                        String[] arrcaption = tab02Bean.getSumCaptionName().split(",");
                        String itemstr2="";
                        contextleft="";
                        contextright="";
                        if (arrfildname != null && arrfildname.length == arrfildtype.length && arrfildname.length==arrcaption.length) {
                            for (int i = 0; i < arrfildname.length; i++) {

                                itemstr2 = arrcaption[i]+ ":" + JsonObjToString.JsontoString(jsonObject1, arrfildname[i], arrfildtype[i]).replace("null", "");

                                if (("production".equals(AccountHelper.getUser().getErpopid().toLowerCase())||
                                        ("production2".equals(AccountHelper.getUser().getErpopid().toLowerCase()))) && ("vendorname".equals(arrfildname[i].toLowerCase()) || "vendorattn".equals(arrfildname[i].toLowerCase()) || "amount".equals(arrfildname[i].toLowerCase())|| "totalamount".equals(arrfildname[i].toLowerCase()))) {
                                    itemstr2 = arrcaption[i] + ":" + "***";
                                }
                                if (i % 1 == 0)
                                    contextleft += itemstr2.length() > MAX_LEGHT ? itemstr2.substring(0, MAX_LEGHT) + "...\n" : itemstr2 + "\n";
                                else
                                    contextright += itemstr2.length() > MAX_LEGHT ? itemstr2.substring(0, MAX_LEGHT) + "...\n" : itemstr2 + "\n";
                            }
                        }
                        tab02detailsumleft.setText(contextleft);
                        tab02detailsumright.setText(contextright);
                    }
                }
            }
           // Each load returns the scroll view to the top so the header is seen first.
           sv.smoothScrollTo(0,0);
        }
    }
    @Override
    public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
        // The progress dialog is dismissed for any failed action, but the toast is shown only for
        // the query.
        dismissProgressDialog();
        if ((HTTP_ACTION + SRVCREATEFORM_QRYCREATEFORMDATA).equalsIgnoreCase(requestAction)) {
            showToast("获取数据失败，请检查网络连接");
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.txt_file:
                Intent intent = new Intent(this, FileListActivity.class);
                // The activity's own extras bundle is reused, so FileListActivity also receives
                // the bean and the view type. It gets the form id under "ID" and the window list
                // ID as a string under "winlistid".
                args.putInt("ID",formid);
                args.putString("winlistid",Integer.toString(tab02Bean.getWinListID()));
                intent.putExtras(args);
                startActivity(intent);
                break;
            case R.id.btn_right_button:
                // The dialog lists two options: index 0 passes the record and index 1 refuses it.
                // Each option dismisses the dialog before sending its update.
                customListDialog=new CustomListDialog(this).setData(new String[]{"审核通过", "审核拒绝"}).hideTitle().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    customListDialog.dismiss();
                    if(position==0){
                        // A pass sends the update-examine-info action with flag 1, the examiner
                        // and date read from the bean, the current user's ERP operator id, and the
                        // record's ID.
                        NetworkAPI.getNetworkAPI().srvcreateform(SRVCREATEFORM_UPDATEEXAMINEINFO_VALUE, Integer.toString(formid), tablename,Integer.toString(SUBMITFLAG_PASS),examineOP,examineDate, AccountHelper.getUser().getErpopid(),tab02Bean.getID()+"", showProgressDialog(), new NetworkConnectListener() {
                            @Override
                            public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
                                dismissProgressDialog();
                                if ((HTTP_ACTION + SRVCREATEFORM_UPDATEEXAMINEINFO).equalsIgnoreCase(requestAction)) {
                                    // The caller sees OK after a pass. The form is then
                                    // reloaded to show the new state.
                                    setResult(RESULT_OK, getIntent());
                                    reload();
                                    showToast("审核通过成功");
                                }
                            }
                            @Override
                            public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
                                dismissProgressDialog();
                                if ((HTTP_ACTION + SRVCREATEFORM_UPDATEEXAMINEINFO).equalsIgnoreCase(requestAction)) {
                                    showToast("审核通过失败,请重新操作");
                                }
                            }
                        });
                    }else if (position==1){
                        // A refusal sends the plain update-examine action with flag 3 and the
                        // record ID only; no examiner, date or operator values go with it.
                        NetworkAPI.getNetworkAPI().srvcreateform(SRVCREATEFORM_UPDATEEXAMINE_VALUE, Integer.toString(formid), tablename,Integer.toString(SUBMITFLAG_REFUSE),tab02Bean.getID()+"", showProgressDialog(), new NetworkConnectListener() {
                            @Override
                            public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
                                dismissProgressDialog();
                                if ((HTTP_ACTION + SRVCREATEFORM_UPDATEEXAMINE).equalsIgnoreCase(requestAction)) {
                                    // The caller drops the refused record as it does after a
                                    // pass.
                                    setResult(RESULT_OK, getIntent());
                                    reload();
                                    showToast("审核拒绝成功");
                                }
                            }
                            @Override
                            public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
                                dismissProgressDialog();
                                if ((HTTP_ACTION + SRVCREATEFORM_UPDATEEXAMINE).equalsIgnoreCase(requestAction)) {
                                    showToast("审核拒绝失败,请重新操作");
                                }
                            }
                        });
                    }
                }
            });
                customListDialog.show();
                break;
        }
    }
    /**
     * Builds one list row per JSONObject in datalist. It reads the outer activity's tab02Bean for
     * the detail field, type and caption lists, and reads datalist's size for the corner
     * decorations.
     */
    class Tab02DetailDtsAdapter extends BaseListAdapter<JSONObject> {

        public Tab02DetailDtsAdapter(Context context) {
            super(context);
        }
        /**
         * Holds a row's views so a recycled row is filled again without a fresh findViewById
         * lookup.
         */
        private class ViewHolder {
            TextView mtab02detaisoid;
            TextView mtab02detailmakedate;
            TextView mtab02detailcontextleft;
            TextView mtab02detailcontextright;
            ImageView mivtopleft, mivtopright,mivbottomleft,mivbottomright;
        }
        @Override
        public View getView(int position, View convertView, JSONObject item) throws JSONException {
            ViewHolder holder;
            String itemstr = "";
            // A row is inflated and its holder stored in the tag only when the list offers no
            // recycled view.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_tab02_detaildts, null);
                holder = new ViewHolder();
                holder.mtab02detaisoid = convertView.findViewById(R.id.text_tab02_detail_soid);
                holder.mtab02detailmakedate = convertView.findViewById(R.id.text_tab02_detail_makedate);
                holder.mtab02detailcontextleft = convertView.findViewById(R.id.text_tab02_detail_left);
                holder.mtab02detailcontextright = convertView.findViewById(R.id.text_tab02_detail_right);
                holder.mivtopleft = convertView.findViewById(R.id.iv_lefttop);
                holder.mivtopright = convertView.findViewById(R.id.iv_righttop);
                holder.mivbottomleft = convertView.findViewById(R.id.iv_leftbottom);
                holder.mivbottomright = convertView.findViewById(R.id.iv_rightbottom);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (item != null) {
                String[] arrfildname = tab02Bean.getDetailFiledName().split(",");
                String[] arrfildtype = tab02Bean.getDetailFiledType().split(",");
                String[] arrcaption = tab02Bean.getDetailCaptionName().split(",");
                String soid="",somakedate="",contextleft="",contextright="";
                if (arrfildname != null && arrfildname.length == arrfildtype.length && arrfildname.length==arrcaption.length) {
                    for (int i = 0; i < arrfildname.length; i++) {
                        // Unlike the header, "null" is not removed from each entry here. It is
                        // removed once from the assembled strings at the end, after masking and
                        // truncation.
                        itemstr = arrcaption[i]+ ":" + JsonObjToString.JsontoString(item, arrfildname[i], arrfildtype[i]);
                        if (("production".equals(AccountHelper.getUser().getErpopid().toLowerCase())||("production2".equals(AccountHelper.getUser().getErpopid().toLowerCase()))) && ("vendorname".equals(arrfildname[i].toLowerCase()) || "vendorattn".equals(arrfildname[i].toLowerCase()) || "amount".equals(arrfildname[i].toLowerCase())|| "totalamount".equals(arrfildname[i].toLowerCase()))) {
                            itemstr = arrcaption[i] + ":" + "***";
                        }
                        if (i ==0) {
                            if (itemstr.length() > MAX_LEGHT)
                                soid = itemstr.substring(0, MAX_LEGHT) + "...";
                            else
                                soid = itemstr;
                        } else if (i == 1) {
                            if (itemstr.length() > MAX_LEGHT)
                                somakedate = itemstr.substring(0, MAX_LEGHT) + "...";
                            else
                                somakedate = itemstr;
                        } else if (i > 1) {
                            if (i % 1 == 0)
                                contextleft += itemstr.length() > MAX_LEGHT ? itemstr.substring(0, MAX_LEGHT) + "...\n" : itemstr + "\n";
                            else
                                contextright += itemstr.length() > MAX_LEGHT ? itemstr.substring(0, MAX_LEGHT) + "...\n" : itemstr + "\n";
                        }
                    }
                }
                // With several rows, the first row hides its top corner images, the last row hides
                // its bottom ones, and middle rows show all four. With three rows, position 0
                // shows only its bottom pair, position 2 only its top pair, and position 1 all
                // four. A single row shows none.
                if (datalist.size() > 1) {
                    if (position == 0) {
                        holder.mivtopleft.setVisibility(View.GONE);
                        holder.mivtopright.setVisibility(View.GONE);
                        holder.mivbottomleft.setVisibility(View.VISIBLE);
                        holder.mivbottomright.setVisibility(View.VISIBLE);
                    } else if (position == datalist.size() - 1) {
                        holder.mivtopleft.setVisibility(View.VISIBLE);
                        holder.mivtopright.setVisibility(View.VISIBLE);
                        holder.mivbottomleft.setVisibility(View.GONE);
                        holder.mivbottomright.setVisibility(View.GONE);
                    } else {
                        holder.mivtopleft.setVisibility(View.VISIBLE);
                        holder.mivtopright.setVisibility(View.VISIBLE);
                        holder.mivbottomleft.setVisibility(View.VISIBLE);
                        holder.mivbottomright.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.mivtopleft.setVisibility(View.GONE);
                    holder.mivtopright.setVisibility(View.GONE);
                    holder.mivbottomleft.setVisibility(View.GONE);
                    holder.mivbottomright.setVisibility(View.GONE);
                }
                // Removes "null" text left by absent values; it also removes those letters
                // wherever they appear inside a real value.
                holder.mtab02detaisoid.setText(soid.replace("null",""));
                holder.mtab02detailmakedate.setText(somakedate.replace("null",""));
                holder.mtab02detailcontextleft.setText(contextleft.replace("null",""));
                holder.mtab02detailcontextright.setText(contextright.replace("null",""));
            }
            return convertView;
        }
        @Override
        public void handleItemClick(int position, View view) {
        }
    }
}
