/*
 * Shows one tracked form: a header block filled from the first record of the server's "srdata"
 * array, and a list with one row per "srd" record. Each row shows its detail fields and a footer
 * line for each entry of its "processIDArr" value. On create it reads a serialized
 * Tab03FlollowBean and other extras from the launching intent, derives field lists and table names
 * from the bean, and sends one srvtrack query; onRequestSucceed parses the reply into the header
 * views and into the datalist that the inner adapter renders. Each row's two icons open follow-up
 * screens for a result, and a RESULT_OK return from either sends the same query again with the
 * stored parameters.
 */
package rensaro.com.easyshare.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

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

public class Tab03DetailDtsActivity extends BaseActivity implements
        View.OnClickListener, NetworkConnectListener, HttpRequest {

    // 审核通过 不通过  状态
    private static final int SUBMITFLAG_PASS = 1;
    private static final int SUBMITFLAG_REFUSE = 3;

    /**
     * Request codes for the two follow-up screens opened from a row; onActivityResult reloads only
     * when one of these comes back.
     */
    private static final int REQUESTCODE_GDDTS = 3011;
    private static final int REQUESTCODE_QUERYDTS = 3012;

    private TextView tab03detailheadsoid, tab03detailheadmakedate, tab03detailheadleft,
            tab03detailheadright;
    private ListView mList;
    private Tab03DetailDtsAdapter mAdapter;

    private TextView tab03detailsumleft, tab03detailsumright;
    private LinearLayout mllytab03detaildtshead, mllytab03detaildtsdetail,
            mllytab03detaildtssum;
    private ScrollView sv;
    private String tablename;
    private String headfiledname;
    private String headtablename;
    private String detailfilename;
    private String detailtablename;
    private String tracktypeid;
    private String trackfieldname;

    private int formid;
    /**
     * Built once when the field is initialized; reply callbacks compare this prefix plus the query
     * action name, ignoring case, against requestAction to tell which request answered.
     */
    private String HTTP_ACTION = DataTransfer.getErpserver() + "/"
            + DataTransfer.getErpvirdir() + "/";

    /**
     * The same list object is handed to the adapter in initData, so filling it in onRequestSucceed
     * and notifying the adapter is enough to redraw the rows.
     */
    private List<JSONObject> datalist = new ArrayList<JSONObject>();
    /**
     * Text colours for the footer markers, reused in a cycle by index: footer entry 5 gets
     * colors[5 % 4], the second colour.
     */
    private int[] colors = {Color.rgb(255, 102, 204), Color.rgb(204, 255, 153), Color.rgb(204, 153, 255), Color.rgb(255, 204, 153)};

    /**
     * Display strings longer than this many characters are cut to this length and get "..."
     * appended: a 20-character "caption:value" shows its first 17 characters plus "...".
     */
    private static final int MAX_LEGHT = 17;

    private Tab03FlollowBean tab03Bean;
    private Bundle args;
    /**
     * Both bundles come from the launching intent's extras. argsgd is passed to the
     * Tab03DetailDtsFollowGD screen and args to the Tab03DetailDtsQuery screen, and each also gets
     * the raw reply and the clicked row's ID before it is sent.
     */
    private Bundle argsgd;

    private int circlenum;// 流水号个数

    private CustomListDialog customListDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_tab03_detaildts);
        initData();
        init();
    }

    private void init() {

    }

    /**
     * Must run before any reply arrives: it wires the list to datalist and looks up every view
     * that onRequestSucceed writes to, then sends the query last.
     */
    private void initData() {

        setLeftBack();

        argsgd = this.getIntent().getExtras();
        args = this.getIntent().getExtras();

        // The bean under "item" supplies every field list, caption list, type list and table name
        // used below, so the intent must carry it.
        tab03Bean = (Tab03FlollowBean) args.getSerializable("item");
        setLeftBack();
        TextView mlefttextview = (TextView) this
                .findViewById(R.id.title_btn_left_text);
        TextView view = findViewById(R.id.title_btn_right_text);
        View v = this.findViewById(R.id.btn_right_button);
        int viewtype = args.getInt("viewtype");
        mlefttextview.setText(tab03Bean.getName());

        v.setOnClickListener(this);
        mList = this.findViewById(R.id.lv_tab03_detaildts);
        mAdapter = new Tab03DetailDtsAdapter(this);
        mAdapter.setData(datalist);
        mList.setAdapter(mAdapter);

        tab03detailheadsoid = findViewById(R.id.text_tab02_head_soid);
        tab03detailheadmakedate = findViewById(R.id.text_tab02_head_makedate);
        tab03detailheadleft = findViewById(R.id.text_tab02_head_left);
        tab03detailheadright = findViewById(R.id.text_tab02_head_right);
        sv = findViewById(R.id.sv_tab03_detaildts);

        mllytab03detaildtshead = findViewById(R.id.lly_tab02_detaildts_head);
        mllytab03detaildtsdetail = findViewById(R.id.lly_tab02_detaildts_detail);
        mllytab03detaildtssum = findViewById(R.id.lly_tab02_detaildts_sum);

        // The head and detail field-name strings may hold the literal text "null" as well as be
        // empty; either way that section of the layout is hidden.
        if ("null".equals(tab03Bean.getHeadFiledName())
                || "".equals(tab03Bean.getHeadFiledName())) {
            mllytab03detaildtshead.setVisibility(View.GONE);
        }

        if ("null".equals(tab03Bean.getDetailFiledName())
                || "".equals(tab03Bean.getDetailFiledName())) {
            mllytab03detaildtsdetail.setVisibility(View.GONE);
        }

        formid = args.getInt("ID");
        tablename = tab03Bean.getTableName();
        headfiledname = tab03Bean.getHeadFiledName();
        headtablename = tab03Bean.getHeadTableName();

        detailfilename = tab03Bean.getDetailFiledName();
        // When dts filtering is on, the dts key fields are added to the requested detail fields so
        // each returned row carries them for the match done in onRequestSucceed.
        if(tab03Bean.getDtsShowFlag() == 1 && tab03Bean.getDtsKey() != null && tab03Bean.getDtsKey().length()> 0){
            detailfilename = tab03Bean.getDetailFiledName()+","+tab03Bean.getDtsKey();
        }
        detailtablename = tab03Bean.getDetailTableName();
        tracktypeid = Integer.toString(tab03Bean.getID());
        trackfieldname = tab03Bean.getTrackFieldName();

        // The parameters passed here are kept in fields so onActivityResult can repeat exactly the
        // same query.
        NetworkAPI.getNetworkAPI().srvtrack(SRVTRACK_QRYTRACKFORMDATA_VALUE, Integer.toString(formid),
                headfiledname, headtablename, detailfilename, detailtablename,
                tracktypeid, trackfieldname, showProgressDialog(), this);
    }

    /**
     * Handles the form-data reply in two independent parts: "srdata" fills the header, and "srd"
     * fills the list. A reply lacking either key leaves that part unchanged.
     */
    @Override
    public void onRequestSucceed(Object data, String requestAction,
                                 Integer requestMark) throws JSONException {

        dismissProgressDialog();


        if ((HTTP_ACTION + SRVTRACK_QRYTRACKFORMDATA).equalsIgnoreCase(requestAction)) {
            JSONObject jsonObject = new JSONObject(data.toString());
            // The whole reply string is stored in both bundles under "detaildts", so each
            // follow-up screen receives the latest data when a row icon is tapped.
            argsgd.putString("detaildts", data.toString());
            args.putString("detaildts", data.toString());
            // The header is handled only when "srdata" is not a JSON object; optJSONArray then
            // yields the array, or null if the key is absent or holds another type.
            if (jsonObject.optJSONObject("srdata") == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata");
                if (arrayJson != null && arrayJson.length() > 0) {
                    JSONObject jsonObject1 = arrayJson.getJSONObject(0);
                    if (jsonObject1 != null) {
                        // Head field names, types and captions are parallel comma-separated lists.
                        // If their counts differ, the loop is skipped and every header text is set
                        // to empty.
                        String[] arrfildname = tab03Bean.getHeadFiledName().split(",");
                        String[] arrfildtype = tab03Bean.getHeadFiledType().split(",");
                        String[] arrcaption = tab03Bean.getHeadCaptionName().split(",");
                        String itemstr = "";
                        String soid = "";
                        String somakedate = "";
                        String contextleft = "";
                        String contextright = "";

                        if (arrfildname != null
                                && arrfildname.length == arrfildtype.length
                                && arrfildname.length == arrcaption.length) {
                            for (int i = 0; i < arrfildname.length; i++) {// 遍历显示字段并赋值
                                // For the SubmitFlag field, only the value has its digits
                                // replaced, from 3 down to 0, by status words: a value of "2"
                                // shows as "待审核". The replacement words contain no digits, so the
                                // later replacements leave them alone.
                                if ("SubmitFlag".equals(arrfildname[i])) {
                                    itemstr = arrcaption[i]
                                            + ":"
                                            + JsonObjToString.JsontoString(
                                            jsonObject1, arrfildname[i],
                                            arrfildtype[i]).replace("3", "审核拒绝")
                                            .replace("2", "待审核")
                                            .replace("1", "审核通过")
                                            .replace("0", "未提交");
                                } else {
                                    itemstr = arrcaption[i]
                                            + ":"
                                            + JsonObjToString.JsontoString(
                                            jsonObject1, arrfildname[i],
                                            arrfildtype[i]);
                                }

                                // The first field goes to the first header line and the second
                                // field to the date line. Each later field is appended as its own
                                // line of the left block.
                                if (i == 0) {
                                    soid = itemstr.length() > MAX_LEGHT ? itemstr
                                            .substring(0, MAX_LEGHT) + "..."
                                            : itemstr;
                                } else if (i == 1) {
                                    somakedate = itemstr.length() > MAX_LEGHT ? itemstr
                                            .substring(0, MAX_LEGHT) + "..."
                                            : itemstr;
                                } else if (i > 1) {

                                    // Any int modulo 1 is 0, so this branch is taken for every
                                    // field from the third onward.
                                    if (i % 1 == 0) {
                                        contextleft += (itemstr.length() > MAX_LEGHT ? itemstr
                                                .substring(0, MAX_LEGHT)
                                                + "...\n" : itemstr + "\n");
                                    } else {
                                        contextright += (itemstr.length() > MAX_LEGHT ? itemstr
                                                .substring(0, MAX_LEGHT)
                                                + "...\n" : itemstr + "\n");
                                    }
                                }
                            }
                        }
                        // Removes the text "null" wherever it appears in the built string, caption
                        // included, so missing values show as blank.
                        tab03detailheadsoid.setText(soid.replace("null", ""));
                        tab03detailheadmakedate.setText(somakedate.replace("null",
                                ""));
                        tab03detailheadleft.setText(contextleft.replace("null",
                                ""));
                        tab03detailheadright.setText(contextright.replace("null",
                                ""));
                    }
                }

            }

            // The same object-or-array test as for "srdata". An "srd" value that is absent or not
            // an array leaves the current rows in place.
            if (jsonObject.optJSONObject("srd") == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srd");
                if (arrayJson != null) {
                    // Clears the same list the adapter was given in initData, so a reload replaces
                    // the rows instead of appending to them; the adapter is told at once, so a
                    // reload with no matching rows empties the list too.
                    datalist.clear();
                    mAdapter.notifyDataSetChanged();

                    for (int i = 0; i < arrayJson.length(); i++) {
                        JSONObject jsonObject1 = arrayJson.getJSONObject(i);

                        // With dts filtering on, a key is built by appending each dts key field's
                        // string value followed by "@". For keys "A,B" with values x and y this
                        // gives "x@y@". Only rows whose key equals the intent's "dtskey" extra are
                        // kept.
                        if(tab03Bean.getDtsShowFlag() == 1 && tab03Bean.getDtsKey() != null && tab03Bean.getDtsKey().length()> 0){
                            String[] arrdtskey = tab03Bean.getDtsKey().split(",");
                            String dtskey = "";
                            for (int j = 0; j < arrdtskey.length; j++) {
                                 dtskey = dtskey + JsonObjToString.JsontoString(jsonObject1, arrdtskey[j], "s")+"@";
                            }
                            if(dtskey.equals(args.getString("dtskey"))){
                                datalist.add(jsonObject1);
                            }
                        }else{
                            datalist.add(jsonObject1);
                        }
                    }
                    // After a reply with no rows, or no matching rows, the list stays empty from
                    // the clear above and the scroll position is left alone.
                    if (datalist != null && datalist.size() > 0) {
                        mAdapter.setData(datalist);
                        mAdapter.notifyDataSetChanged();
                        // Scrolls the enclosing ScrollView back to the header after new rows are
                        // shown.
                        sv.smoothScrollTo(0, 0);
                    }

                }
            }
        }
    }



    /**
     * Only a failure of the form-data query shows a toast; the progress dialog is dismissed for
     * any failed request.
     */
    @Override
    public void onRequestFailure(int error, String errorMsg,
                                 String requestAction, Integer requestMark) {

        dismissProgressDialog();
        if ((HTTP_ACTION + SRVTRACK_QRYTRACKFORMDATA).equalsIgnoreCase(requestAction)) {
            showToast("获取数据失败，请检查网络连接");
        }

    }

    @Override
    public void onClick(View view) {


    }

    /**
     * A RESULT_OK return from either follow-up screen reloads the form with the stored parameters,
     * then returns RESULT_OK with this activity's own intent to whichever activity started it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUESTCODE_GDDTS || requestCode == REQUESTCODE_QUERYDTS) {
            if (resultCode == RESULT_OK) {
                NetworkAPI.getNetworkAPI().srvtrack(SRVTRACK_QRYTRACKFORMDATA_VALUE, Integer.toString(formid),
                        headfiledname, headtablename, detailfilename, detailtablename,
                        tracktypeid, trackfieldname, showProgressDialog(), this);
                this.setResult(RESULT_OK, this.getIntent());
            }
        }
    }


    /**
     * Renders one datalist record per row, together with a coloured footer that is rebuilt on
     * every call so a reused row never keeps another record's footer lines.
     */
    class Tab03DetailDtsAdapter extends BaseListAdapter<JSONObject> {

        public Tab03DetailDtsAdapter(Context context) {
            super(context);
        }

        /**
         * Throws JSONException if the record lacks "processIDArr" or "nowProcessName", because
         * getString is used for both.
         */
        @Override
        public View getView(final int position, View convertView,
                            final JSONObject item) throws JSONException {
            final ViewHolder holder;

            // A new row view is inflated once and its child views are cached in a ViewHolder via
            // setTag. A recycled view takes its holder back from the tag and only clears the
            // footer before rebuilding it below.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_tab03_detaildts,
                        null);
                holder = new ViewHolder();

                holder.mtab03detaisoid = (TextView) convertView
                        .findViewById(R.id.text_tab03_detail_soid);
                holder.mtab03detailcontextleft = (TextView) convertView
                        .findViewById(R.id.text_tab03_detail_left);
                holder.mtab03detailcontextright = (TextView) convertView
                        .findViewById(R.id.text_tab03_detail_right);
                holder.mtab03llyfoot = (LinearLayout) convertView
                        .findViewById(R.id.lv_tab03_detaildts_foot);
                holder.mtab03llyfoot.removeAllViews();
                holder.mtab03followgd = (ImageView) convertView
                        .findViewById(R.id.img_tab03detaildts_followgd);
                holder.mtab03followquery = (ImageView) convertView
                        .findViewById(R.id.img_tab03detaildts_followquery);

                // Footer entries are separated by "&", and only the part of each entry before its
                // first comma is shown. State names are separated by "$", which has to be escaped
                // because split takes a regular expression.
                String[] jarnum = item.getString("processIDArr").split("&");
                String[] nowProcessName = item.getString("nowProcessName").split(
                        "\\$");
                circlenum = args.getInt("circlenum");
                for (int i = 0; i < jarnum.length; i++) {
                    String[] jarnumstr = jarnum[i].split(",");
                    View view = mInflater.inflate(R.layout.item_tab03_detail_footnew, null);
                    TextView beforecolor = view.findViewById(R.id.txt_beforecolor);
                    TextView textfoot = view.findViewById(R.id.txt_tab03_detail_foot_item_text);
                    beforecolor.setTextColor(colors[i % colors.length]);
                    // The footer text is set only when the entry count and the state count match,
                    // so that nowProcessName[i] exists; otherwise the footer line keeps the
                    // layout's own text.
                    if (jarnumstr != null && jarnum.length == nowProcessName.length) {
                        textfoot.setText("缸号： " + jarnumstr[0] + " (状态：" + nowProcessName[i] + ")");
                    }
                    holder.mtab03llyfoot.addView(view);
                }
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                // Removing the footer views before adding new ones keeps a recycled row from
                // piling up footer lines from earlier records.
                holder.mtab03llyfoot.removeAllViews();
                String[] jarnum = item.getString("processIDArr").split("&");
                String[] nowProcessName = item.getString("nowProcessName").split(
                        "\\$");
                circlenum = args.getInt("circlenum");
                for (int i = 0; i < jarnum.length; i++) {
                    String[] jarnumstr = jarnum[i].split(",");
                    View view = mInflater.inflate(R.layout.item_tab03_detail_footnew, null);
                    TextView beforecolor = view.findViewById(R.id.txt_beforecolor);
                    TextView textfoot = view.findViewById(R.id.txt_tab03_detail_foot_item_text);
                    beforecolor.setTextColor(colors[i % colors.length]);
                    if (jarnumstr != null && jarnum.length == nowProcessName.length) {
                        textfoot.setText("缸号： " + jarnumstr[0] + " (状态：" + nowProcessName[i] + ")");
                    }
                    holder.mtab03llyfoot.addView(view);
                }
            }

            if (item != null) {
                String itemstr = "";
                String soid = "";
                String contextleft = "";
                String contextright = "";

                // Detail fields use the same parallel-list rule as the header. The first field
                // fills the top line and every later field is appended as a line of the left
                // block, with the same truncation and "null" removal.
                String[] arrfildname = tab03Bean.getDetailFiledName().split(",");
                String[] arrfildtype = tab03Bean.getDetailFiledType().split(
                        ",");
                String[] arrcaption = tab03Bean.getDetailCaptionName().split(
                        ",");
                if ((arrfildname != null)
                        && (arrfildname.length == arrfildtype.length)
                        && (arrfildname.length == arrcaption.length)) {
                    for (int i = 0; i < arrfildname.length; i++) {// 遍历显示字段并赋值

                        itemstr = arrcaption[i]
                                + ":"
                                + JsonObjToString.JsontoString(item,
                                arrfildname[i], arrfildtype[i]);
                        if (i == 0) {
                            soid = itemstr.length() > MAX_LEGHT ? itemstr
                                    .substring(0, MAX_LEGHT) + "..." : itemstr;
                        } else if (i > 0) {

                            if (i % 1 == 0) {
                                contextleft += (itemstr.length() > MAX_LEGHT ? itemstr
                                        .substring(0, MAX_LEGHT)
                                        + "...\n"
                                        : itemstr + "\n");

                            } else {
                                contextright += (itemstr.length() > MAX_LEGHT ? itemstr
                                        .substring(0, MAX_LEGHT)
                                        + "...\n"
                                        : itemstr + "\n");

                            }
                        }

                    }
                }

                holder.mtab03detaisoid.setText(soid.replace("null", ""));
                holder.mtab03detailcontextleft.setText(contextleft.replace(
                        "null", ""));
                holder.mtab03detailcontextright.setText(contextright.replace(
                        "null", ""));

                // Listeners are set again on every call so that a recycled row opens its current
                // record. The final item is captured, so the click reads the ID of the record
                // shown when the view was bound.
                holder.mtab03followgd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(v.getContext(), Tab03DetailDtsFollowGD.class);

                        // Writes into the shared argsgd bundle, so the last clicked row's pid and
                        // the tracktypeid stay in it until the next click overwrites them.
                        argsgd.putString("tracktypeid", tracktypeid);
                        try {
                            argsgd.putString("pid", item.getString("ID"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        intent.putExtras(argsgd);
                        startActivityForResult(intent, REQUESTCODE_GDDTS);
                    }
                });

                holder.mtab03followquery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(v.getContext(), Tab03DetailDtsQuery.class);
                        try {
                            // Writes the row's ID into the shared args bundle, which also holds
                            // the launching extras and the latest "detaildts" reply.
                            args.putString("pid", item.getString("ID"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        intent.putExtras(args);
                        startActivityForResult(intent, REQUESTCODE_QUERYDTS);
                    }
                });
            }

            return convertView;

        }

        @Override
        public void handleItemClick(int position, View view) {

        }

        private class ViewHolder {
            TextView mtab03detaisoid, mtab03detailcontextright,
                    mtab03detailcontextleft;
            ImageView mtab03followgd, mtab03followquery;
            LinearLayout mtab03llyfoot;

        }
    }
}
