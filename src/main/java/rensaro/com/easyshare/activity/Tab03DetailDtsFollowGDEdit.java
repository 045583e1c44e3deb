/*
 * Edits one tracking detail record and sends it back to the server. Spit codes and flows are first
 * read from the "detaildts" intent extra; then a track-type detail query fills the date, maker
 * name, photos and one field row per configured field, and may replace both lists. The two grid
 * adapters set spitcode and proid while rendering the items that match the loaded record, and
 * tapping a flow switches proid and rebuilds the field rows. The camera and gallery add thumbnails
 * to the photo strip. The save button joins every field with "$", encodes every photo as a string
 * and posts them with the chosen spit code and flow, so proid must be set before photos can be
 * added.
 */
package rensaro.com.easyshare.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.base.BaseListAdapter;
import rensaro.com.easyshare.common.util.DateUtil;
import rensaro.com.easyshare.common.util.ImageTool;
import rensaro.com.easyshare.common.util.JsonObjToString;
import rensaro.com.easyshare.common.util.PullRefreshViewForScrollView;
import rensaro.com.easyshare.common.util.helper.AccountHelper;
import rensaro.com.easyshare.dialog.CustomListDialog;
import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.HttpRequest;
import rensaro.com.easyshare.net.NetworkAPI;
import rensaro.com.easyshare.net.NetworkConnectListener;
import rensaro.com.easyshare.utils.UIHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the network listener for the detail query and the save request. The add-spit-code
 * request uses its own anonymous listener, so its result never reaches this class's callbacks.
 */
public class Tab03DetailDtsFollowGDEdit extends BaseActivity
        implements View.OnClickListener, NetworkConnectListener {

    /**
     * Pull-refresh wrapper whose refreshable view is the spit-code grid; its first child's height
     * is resized when a code is added.
     */
    private PullRefreshViewForScrollView mpullrefreshjarnum;
    private GridView mGridViewjarnum;
    private PullRefreshViewForScrollView mpullrefreshflow;
    private GridView mGridViewflow;
    private TextView maddjarnum;
    private TextView mcamera;
    private TextView mpreview;
    private EditText mdate;
    private EditText mmakeopname;
    private LinearLayout mllyphoto;
    private ScrollView sv;
    private Drawable dataicon;

    /**
     * Holds one inflated row per configured field. The save step and the date result both locate a
     * row's EditText by its position inside this layout.
     */
    private LinearLayout mllygdflow;
    private String tracktypeid;
    private String trackdtsid;
    private String trackid;
    /**
     * Stays "" until JarNumAdapter renders the code equal to getspitcode; whatever it holds at
     * save time is sent as the spit code.
     */
    private String spitcode = "";
    /**
     * Null until a flow is matched or tapped; the camera button refuses to open while it is null,
     * and save sends it as the flow ID.
     */
    private String proid;
    private String value;
    private String filepath;
    /**
     * Comma-separated field names and types sent with a save, taken from the query response or
     * from the tapped flow, and kept in step with the rows in mllygdflow.
     */
    private String fieldName;
    private String fieldType;
    private static final int CAMERA_REQUEST_CODE = 90041;
    private static final int IMAGE_REQUEST_CODE = 90042;
    private static final int RESULT_REQUEST_CODE = 2;
    private static final String FILEDNAME_DATEOPNAME="";
    private static final String FILEDTYPE_DATEOPNAME="";
    /**
     * Directory under external storage where camera shots are written; easyshareTempFile holds the
     * current shot's name so the result handler can find the file.
     */
    private String easyshareTempDir = "/maiyatemp";
    private String easyshareTempFile = "";
    private CustomListDialog customListDialog;
    private CustomListDialog deletedialog;

    /**
     * Copied from the first "srd" row of the query response; getspitcode and getProcessID decide
     * which grid items render highlighted and so which spit code and flow are selected.
     */
    private String getfiledname;
    private String getfiledtype;
    private String getspitcode;
    private int getProcessID;
    private JSONObject getsrd;
    /**
     * Rebuilt from the photo strip on every save, so removed photos are not sent.
     */
    List<String> imagelist = new ArrayList<>();
    private FlowAdapter mAdapterflow;
    private JarNumAdapter mAdapterjarnum;
    /**
     * The same list objects are handed to the adapters via setData, so clearing or adding here and
     * then notifying refreshes the grids.
     */
    private List<String> beanListjarnum;
    private List<JSONObject> beanListflow;
    private static final int REQUESTCODE_QUERYDTS = 3012;
    private int REQUESTCODE_DATE = 301;
    private Bundle args;

    /**
     * Prefix that, joined with an action name, is compared case-insensitively with each callback's
     * requestAction to tell the query, save and add responses apart.
     */
    private String HTTP_ACTION = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab03detaildtsfollowgd);
        // The screen can be recreated while the camera is in front; the photo's file name is kept.
        if (savedInstanceState != null) easyshareTempFile = savedInstanceState.getString("easyshareTempFile", "");
        // The lists must exist before initData, which fills them from the intent and binds them to
        // the adapters.
        beanListjarnum = new ArrayList<>();
        beanListflow = new ArrayList<>();
        try {
            initData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("easyshareTempFile", easyshareTempFile);
    }

    /**
     * Requires the "detaildts", "trackid", "tracktypeid" and "trackdtsid" extras. It builds the
     * initial lists, binds the views, and then starts the detail query whose response completes
     * the form.
     */
    private void initData() throws JSONException {
        setLeftBack();
        setTitleDetail("跟单明细编辑");
        args = getIntent().getExtras();
        // A JSONException from malformed "detaildts" is thrown out of this method and caught in
        // onCreate, which leaves the rest of the screen unbound.
        JSONObject jsonObject = new JSONObject(args.getString("detaildts"));
        // optJSONObject returns null when "srd" is absent or is not an object; only then is it
        // read as an array of rows.
        if (jsonObject.optJSONObject("srd") == null) {
            JSONArray arrayJson = jsonObject.optJSONArray("srd");
            if (arrayJson != null) {
                for (int j = 0; j < arrayJson.length(); j++) {
                    // Only the row whose ID equals the tracked record's ID contributes spit codes.
                    if (args.getString("trackid").equals(arrayJson.getJSONObject(j).getString("ID"))) {
                        // Each "&" piece is one entry, and its first comma piece is the spit code.
                        // For example, "A,1&B,2" yields the codes A and B.
                        String[] flowidstr = arrayJson.getJSONObject(j).getString("processIDArr").split("&");
                        if (flowidstr != null) {
                            for (int i = 0; i < flowidstr.length; i++) {
                                String[] jarnumstr = flowidstr[i].split(",");
                                if (jarnumstr != null) {
                                    beanListjarnum.add(jarnumstr[0]);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each "srdata2" object is a flow item; FlowAdapter later reads its Name, ID, FieldName,
        // FieldType, CaptionName and TrackTypeID.
        if (jsonObject.optJSONObject("srdata2") == null) {
            JSONArray arrayJson = jsonObject.optJSONArray("srdata2");
            if (arrayJson != null) {
                for (int i = 0; i < arrayJson.length(); i++) {
                    beanListflow.add(arrayJson.getJSONObject(i));
                }
            }
        }
        maddjarnum = findViewById(R.id.txt_tab03_addjarnum);
        mcamera = findViewById(R.id.txt_tab03_camera);
        mpreview = findViewById(R.id.txt_tab03_preview);
        mpullrefreshjarnum = findViewById(R.id.gv_tab03detaildts_jarnum);
        // The adapters are set on the inner GridView, not on the pull-refresh wrapper.
        mGridViewjarnum = mpullrefreshjarnum.getRefreshableView();
        mpullrefreshflow = findViewById(R.id.gv_tab03detaildts_flow);
        mGridViewflow = mpullrefreshflow.getRefreshableView();
        mdate = findViewById(R.id.edit_date);
        dataicon = getResources().getDrawable(R.drawable.rili04);
        // TYPE_NULL keeps the keyboard away, so the date can only change through the calendar
        // opened by a tap.
        mdate.setInputType(InputType.TYPE_NULL);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set first;
        // the same drawable is reused for every date row.
        dataicon.setBounds(0, 0, 50, 50);
        mdate.setCompoundDrawables(null, null, dataicon, null);
        mllyphoto = findViewById(R.id.lly_tab03detaildts_edit_photo);
        mmakeopname = findViewById(R.id.edit_makeopname);
        mAdapterjarnum = new JarNumAdapter(this);
        mGridViewjarnum.setAdapter(mAdapterjarnum);
        mAdapterjarnum.setData(beanListjarnum);
        mAdapterflow = new FlowAdapter(this);
        mGridViewflow.setAdapter(mAdapterflow);
        mAdapterflow.setData(beanListflow);
        mllygdflow = findViewById(R.id.lly_tab03detaildtsgd_flow);
        sv = findViewById(R.id.sv_tab03detaildtsgd);
        TextView mtextview = findViewById(R.id.title_btn_right_text);
        mtextview.setText("保存");
        mtextview.setOnClickListener(this);
        maddjarnum.setOnClickListener(this);
        mcamera.setOnClickListener(this);
        mpreview.setOnClickListener(this);
        mdate.setOnClickListener(this);
        tracktypeid = args.getString("tracktypeid");
        trackdtsid = args.getString("trackdtsid");
        trackid = args.getString("trackid");
        // The response goes to onRequestSucceed, which fills the form and may replace the flow and
        // spit-code lists built above.
        NetworkAPI.getNetworkAPI().srvtrack(HttpRequest.SRVTRACK_QRYTRACKTYPE_DTS_VALUE, tracktypeid, trackid, trackdtsid, null, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_date:
                // No "vid" or "tag" extras are sent, so the result carries no tag and
                // onActivityResult writes the date into mdate.
                Intent intent = new Intent(this, CalendarActivity.class);
                startActivityForResult(intent, REQUESTCODE_DATE);
                break;
            case R.id.txt_tab03_addjarnum://新增缸号
                // Opens a top-aligned, full-width dialog for entering a new spit code, which is
                // sent to the server at once.
                final AlertDialog dialog = new AlertDialog.Builder(this).create();
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_addjarnum, null);
                Button btnaddjarnum = view.findViewById(R.id.addjarnum_save);
                final EditText editText = view.findViewById(R.id.addjarnum_spitcode);
                btnaddjarnum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NetworkAPI.getNetworkAPI().srvtrack(HttpRequest.SRVTRACK_ADDTRACKSPIT_VALUE, trackid, tracktypeid, editText.getText().toString(), showProgressDialog(), new NetworkConnectListener() {
                            @Override
                            public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
                                dismissProgressDialog();
                                // The anonymous listener checks the action as well, so only the
                                // add-spit-code response updates the list.
                                if ((HTTP_ACTION + HttpRequest.SRVTRACK_ADDTRACKSPIT).equalsIgnoreCase(requestAction)) {
                                    showToast("新增成功");
                                    dialog.dismiss();
                                    // The new code is appended locally instead of being
                                    // re-queried, and it is not highlighted unless it equals
                                    // getspitcode.
                                    beanListjarnum.add(editText.getText().toString());
                                    ViewGroup.LayoutParams params = mpullrefreshjarnum.getChildAt(0).getLayoutParams();
                                    mpullrefreshjarnum.getChildAt(0).setLayoutParams(params);
                                    // The grid height allows 100 pixels per row of three codes,
                                    // rounding up. For example, 7 codes give (7/3+1)*100 = 300 and
                                    // 6 codes give 200.
                                    if (beanListjarnum.size() % 3 > 0)
                                        params.height = (beanListjarnum.size() / 3 + 1) * 100;
                                    else
                                        params.height = beanListjarnum.size() / 3 * 100;
                                    mAdapterjarnum.setData(beanListjarnum);
                                    mAdapterjarnum.notifyDataSetChanged();
                                    // Marks the caller's result as changed even if the user then
                                    // leaves without saving.
                                    setResult(Activity.RESULT_OK, getIntent());
                                }
                            }

                            @Override
                            public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
                                dismissProgressDialog();
                                if ((HTTP_ACTION + HttpRequest.SRVTRACK_ADDTRACKSPIT).equalsIgnoreCase(requestAction)) {
                                    showToast(errorMsg);
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                });
                dialog.setView(view, 0, 0, 0, 0);
                dialog.show();
                // The dialog's window width is set to the display width after show, and its
                // gravity is set to the top.
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
                dialog.getWindow().setGravity(Gravity.TOP);
                dialog.getWindow().setAttributes(params);

                break;
            case R.id.txt_tab03_camera://拍照
                // Photos belong to a flow, so picking one is blocked until a flow is selected.
                if (proid == null) {
                    showToast("请先选择流程");
                    return;
                }
                customListDialog = new CustomListDialog(this)
                        .setData(new String[]{"拍照", "相册"})
                        .hideTitle()
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (position == 0) {
                                    if (Environment.getExternalStorageState().equals(
                                            Environment.MEDIA_MOUNTED)) {
                                        try {
                                            File dir = new File(Environment.getExternalStorageDirectory() + easyshareTempDir);
                                            if (!dir.exists()) {
                                                dir.mkdirs();
                                            }
                                            // The time-based name is kept in easyshareTempFile,
                                            // which is saved across recreation, so the result
                                            // handler opens the same file the camera wrote through
                                            // EXTRA_OUTPUT.
                                            easyshareTempFile = DateUtil.getSystemTime() + ".jpg";
                                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(dir, easyshareTempFile)));
                                            startActivityForResult(intent, CAMERA_REQUEST_CODE);
                                        } catch (ActivityNotFoundException ex) {
                                            showToast("没有找到储存目录");
                                        }
                                    } else {
                                        showToast("没有找到储存目录");
                                    }
                                } else if (position == 1) {
                                    // Picks from the media store; onActivityResult resolves the
                                    // returned URI to a file path.
                                    Intent intent = new Intent(Intent.ACTION_PICK,
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(intent, IMAGE_REQUEST_CODE);
                                }
                            }
                        });
                customListDialog.show();
                break;
            case R.id.txt_tab03_preview://明细
                Intent intentpre = new Intent(v.getContext(), Tab03DetailDtsQuery.class);
                // The query screen receives the same extras this screen was started with.
                intentpre.putExtras(args);
                startActivityForResult(intentpre, REQUESTCODE_QUERYDTS);
                break;
            case R.id.title_btn_right_text:
                // The value is built in a fixed order: date, maker name, then each field row in
                // layout order, each followed by "$". For example, D, M, x and y become
                // "D$M$x$y$", and the final "$" is cut before sending to give "D$M$x$y".
                value = mdate.getText().toString() + "$";//FormDate
                value = value + mmakeopname.getText().toString() + "$";//MakeOPName
                for (int i = 0; i < mllygdflow.getChildCount(); i++) {
                    // Each row's first child is a LinearLayout whose second child is the value
                    // EditText, matching the row layout inflated for each field.
                    LinearLayout linearLayout = (LinearLayout) mllygdflow.getChildAt(i);
                    LinearLayout linearLayoutchild = (LinearLayout) linearLayout.getChildAt(0);
                    EditText edittext = (EditText) linearLayoutchild.getChildAt(1);
                    value = value + edittext.getText().toString() + "$";
                }
                imagelist.clear();
                // Every photo-strip child is cast to ImageView holding a BitmapDrawable, and its
                // bitmap is encoded with ImageTool for upload.
                for (int i = 0; i < mllyphoto.getChildCount(); i++) {
                    ImageView imagechild = (ImageView) mllyphoto.getChildAt(i);
                    Bitmap bitmap = ((BitmapDrawable) imagechild.getDrawable()).getBitmap();
                    imagelist.add(ImageTool.bitmapToString(bitmap));
                }
                // Removes the backslash-backslash-"file" sequence from the user's local path, then
                // collapses double backslashes. For example, D:\\x\\file becomes D:\x.
                filepath = AccountHelper.getUser().getLocalPath().replace("\\\\file", "").replace("\\\\", "\\");
                // The zero-length array only tells toArray the element type; a new array of the
                // right size is returned.
                String[] images = new String[0];
                NetworkAPI.getNetworkAPI().srvtrack(HttpRequest.SRVTRACK_SETIMAGETRACKDTS_VALUE, //SetImageTrackDts
                        tracktypeid,//采集类型
                        trackdtsid,//采集子项类型ID
                        trackid,//采集子项类型记录ID
                        proid,//流程ID
                        spitcode,
                        value.substring(0, value.length() - 1),
                        //字段值，$分割
                        fieldName,
                        //字段名
                        fieldType,
                        //字段类型
                        filepath,
                        //路径
                        imagelist.toArray(images),
                        //新上传图片
                        showProgressDialog(), this);
                break;
        }
    }

    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        dismissProgressDialog();
        // After a save the screen stays open; setResult tells the caller that data changed.
        if ((HTTP_ACTION + HttpRequest.SRVTRACK_SETIMAGETRACKDTS).equalsIgnoreCase(requestAction)) {
            showToast("保存成功");
            setResult(Activity.RESULT_OK, getIntent());
        }
        // The detail query fills the form from "srd", replaces the flows from "srdata2" and
        // replaces the spit codes from "srdata3".
        if ((HTTP_ACTION + HttpRequest.SRVTRACK_QRYTRACKTYPE_DTS).equalsIgnoreCase(requestAction)) {
            String[] arrfildname = new String[0];
            String[] arrfildtype = new String[0];
            String[] arrcaption = new String[0];
            JSONObject jsonObject = new JSONObject(data.toString());
            if (jsonObject.optJSONObject("srd") == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srd");
                if (arrayJson != null) {
                    // Only the first row is used; an empty array makes getJSONObject throw a
                    // JSONException out of this callback before any view is filled.
                    JSONObject jsonObject1 = arrayJson.getJSONObject(0);
                    getsrd = jsonObject1;
                    // "m1" is a comma-separated list of image names on the server; an empty value
                    // adds no photos.
                    showImage(jsonObject1.getString("m1"));
                    String formdate;
                    // Keeps the first 10 characters of FormDate. A value shorter than 10 characters
                    // shows as empty.
                    if (jsonObject1.getString("FormDate").length() >= 10) {
                        formdate = jsonObject1.getString("FormDate").substring(0, 10);
                    } else {
                        formdate="";
                    }
                    mdate.setText(formdate);
                    mmakeopname.setText(jsonObject1.getString("MakeOPName"));
                    // These saved values let the adapters highlight the record's spit code and
                    // flow the next time they render.
                    getfiledname = jsonObject1.getString("FieldName");
                    getfiledtype = jsonObject1.getString("FieldType");
                    getspitcode = jsonObject1.getString("SpitCode");
                    getProcessID = jsonObject1.getInt("ProcessID");
                    // These arrays are kept final so the row loop can read stored values by field
                    // name and type.
                    final String[] arrgetfildname = getfiledname.split(",");
                    final String[] arrgetfildtype = getfiledtype.split(",");
                    try {
                        // fieldName and fieldType are set here so a save without tapping a flow
                        // sends the loaded field list.
                        fieldName = getfiledname;
                        fieldType = getfiledtype;
                        arrfildname = getfiledname.split(",");
                        arrfildtype = getfiledtype.split(",");
                        arrcaption = jsonObject1.getString("CaptionName").split(",");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Rows are built only when names, types and captions have the same count. For
                    // example, FieldName "a,b", FieldType "s,d" and CaptionName "A" give counts 2,
                    // 2 and 1, so no rows are added.
                    if (arrfildname != null && arrfildname.length == arrfildtype.length && arrfildname.length == arrcaption.length) {
                        for (int j = 0; j < arrfildname.length; j++) {
                            LayoutInflater mInflater = (LayoutInflater) mdate.getContext()
                                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View tab03gdflow;
                            tab03gdflow = mInflater.inflate(R.layout.item_tab03detaildtsfollowgdflow, null);
                            final TextView textview = tab03gdflow.findViewById(R.id.txt_detaildtsgdleft);
                            textview.setText(arrcaption[j]);
                            EditText edittext = tab03gdflow.findViewById(R.id.txt_detaildtsgdright);
                            // The row index as tag travels to the calendar and back, so
                            // onActivityResult can find the row to fill.
                            edittext.setTag(j);
                            if (arrfildname.length == arrgetfildtype.length) {
                                // JsonObjToString reads this field's stored value from the first
                                // "srd" row using its name and type.
                                String text = JsonObjToString.JsontoString(getsrd, arrgetfildname[j], arrgetfildtype[j]);
                                // JSON nulls arrive as the text "null", which is shown as empty.
                                edittext.setText("null".equals(text) ? "" : text);
                            }
                            // Fields of type "d" become tap-only date fields like mdate.
                            if ("d".equals(arrfildtype[j])) {
                                dataicon.setBounds(0, 0, 50, 50);
                                edittext.setCompoundDrawables(null, null, dataicon, null);
                                edittext.setInputType(InputType.TYPE_NULL);
                                edittext.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(v.getContext(), CalendarActivity.class);
                                        // onActivityResult expects "vid" and "tag" back in the
                                        // result extras to place the date in this row.
                                        intent.putExtra("vid", v.getId());
                                        intent.putExtra("tag", v.getTag().toString());
                                        startActivityForResult(intent, REQUESTCODE_DATE);
                                    }
                                });
                            }
                            mllygdflow.addView(tab03gdflow);
                        }
                    }
                }
            }
            // The flows from the intent are replaced by the response's flows. An empty array
            // clears the list without notifying the adapter.
            if (jsonObject.optJSONObject("srdata2") == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata2");
                if (arrayJson != null) {
                    beanListflow.clear();
                    for (int i = 0; i < arrayJson.length(); i++) {
                        JSONObject jsonObject1 = arrayJson.getJSONObject(i);
                        beanListflow.add(jsonObject1);
                    }
                    if (beanListflow != null && beanListflow.size() > 0) {
                        mAdapterflow.setData(beanListflow);
                        mAdapterflow.notifyDataSetChanged();
                    }
                    // Scrolls back to the top after the grids change.
                    sv.smoothScrollTo(0, 0);
                }
            }
            // Spit codes come from each row's "SpitCode" and replace the codes parsed from the
            // intent extras.
            if (jsonObject.optJSONObject("srdata3") == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata3");
                if (arrayJson != null) {
                    beanListjarnum.clear();
                    for (int i = 0; i < arrayJson.length(); i++) {
                        JSONObject jsonObject1 = arrayJson.getJSONObject(i);
                        beanListjarnum.add(jsonObject1.getString("SpitCode"));
                    }
                    if (beanListjarnum != null && beanListjarnum.size() > 0) {
                        mAdapterjarnum.setData(beanListjarnum);
                        mAdapterjarnum.notifyDataSetChanged();
                    }
                    sv.smoothScrollTo(0, 0);
                }
            }
        }
    }

    /**
     * Each comma-separated name in m1 becomes a 200x200 image view loaded from the ERP server's
     * image folder, with luanch_icon as the placeholder. Loaded photos are uploaded again with the
     * rest of the strip on save.
     */
    private void showImage(String m1) {
        if (m1 != null && !"".equals(m1)) {
            final String[] imagename = m1.split(",");
            for (int i = 0; i < imagename.length; i++) {
                String imagepath = AccountHelper.getUser().getErpserver() + "/htapperpwcf/Image/" + imagename[i];
                Log.i("imagepath", imagepath);
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(200, 200);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                UIHelper.displayImage(imageView, UIHelper.setHttpCheckUrl(imagepath), R.drawable.luanch_icon);
                layoutParams.setMargins(10, 0, 0, 0);
                mllyphoto.addView(imageView, layoutParams);
                // A long press offers a single delete item; deleting removes the view from the
                // strip, so the next save no longer uploads it.
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(final View v) {
                        deletedialog = new CustomListDialog(v.getContext())
                                .setData(new String[]{"删除"})
                                .hideTitle()
                                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        deletedialog.dismiss();
                                        mllyphoto.removeView(v);
                                    }
                                });
                        deletedialog.show();
                        return false;
                    }
                });
            }
        }
    }

    @Override
    public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
        dismissProgressDialog();
        // A failure of either request only shows the server's message; the form is left as it was.
        if ((HTTP_ACTION + HttpRequest.SRVTRACK_SETIMAGETRACKDTS).equalsIgnoreCase(requestAction)) {
            showToast(errorMsg);
        }
        if ((HTTP_ACTION + HttpRequest.SRVTRACK_QRYTRACKTYPE_DTS).equalsIgnoreCase(requestAction)) {
            showToast(errorMsg);
        }
    }

    /**
     * Renders spit codes as chips; it has no item click handling, so the chosen code comes only
     * from getspitcode.
     */
    private class JarNumAdapter extends BaseListAdapter<String> {
        public JarNumAdapter(Context context) {
            super(context);
        }

        @Override
        public void handleItemClick(int position, View view) {

        }

        @Override
        public View getView(int position, View convertView, final String item) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_tab03detaildtsfollowgd, null);
                holder = new ViewHolder();
                holder.mbtnitem = convertView.findViewById(R.id.btn_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // spitcode is assigned only here, while rendering, so a code that is never rendered is
            // never selected.
            if (item.equals(getspitcode)) {
                spitcode = item;
                convertView.setBackgroundResource(R.drawable.corners_bg_green);
            } else {
                convertView.setBackgroundResource(R.drawable.corners_bg_greenbxold);
            }
            holder.mbtnitem.setText(item);
            return convertView;
        }

        private class ViewHolder {
            TextView mbtnitem;
        }
    }

    /**
     * Renders flows as chips. A tap selects the flow and rebuilds the field rows from that flow's
     * own field definitions.
     */
    private class FlowAdapter extends BaseListAdapter<JSONObject> {

        public FlowAdapter(Context context) {
            super(context);
        }

        @Override
        public void handleItemClick(int position, View view) {

        }

        @Override
        public View getView(int position, View convertView, final JSONObject item) throws JSONException {
            final ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_tab03detaildtsfollowgd, null);
                holder = new ViewHolder();
                holder.mbtnitem = convertView.findViewById(R.id.btn_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // getString and getInt throw a JSONException when Name or ID is missing.
            holder.mbtnitem.setText(item.getString("Name"));
            holder.id = item.getInt("ID");
            // As with spit codes, rendering the item whose ID equals the loaded ProcessID sets
            // proid. The camera button stays blocked until this happens or the user taps a flow,
            // and a tapped flow becomes the one a later rendering keeps.
            if (holder.id == getProcessID) {
                proid = Integer.toString(holder.id);
                convertView.setBackgroundResource(R.drawable.corners_bg_green);
            } else {
                convertView.setBackgroundResource(R.drawable.corners_bg_greenbxold);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting getProcessID as well keeps the tapped flow highlighted and selected
                    // when the grid renders again.
                    proid = Integer.toString(holder.id);
                    getProcessID = holder.id;
                    // Resets every visible chip to the plain background, highlights the tapped
                    // one, and rebuilds the rows in mllygdflow.
                    for (int i = 0; i < mGridViewflow.getChildCount(); i++) {
                        View view = mGridViewflow.getChildAt(i);
                        view.setBackgroundResource(R.drawable.corners_bg_greenbxold);
                        mllygdflow.removeAllViews();
                        if (view == v) {
                            view.setBackgroundResource(R.drawable.corners_bg_green);
                        }
                        String[] arrfildname = new String[0];
                        String[] arrfildtype = new String[0];
                        String[] arrcaption = new String[0];
                        try {
                            // The tapped flow's field list and track type replace the loaded ones,
                            // so the next save posts its fields under that TrackTypeID.
                            fieldName = "";
                            fieldName += item.getString("FieldName");
                            fieldType = "";
                            fieldType += item.getString("FieldType");
                            tracktypeid = item.getString("TrackTypeID");
                            arrfildname = item.getString("FieldName").split(",");
                            arrfildtype = item.getString("FieldType").split(",");
                            arrcaption = item.getString("CaptionName").split(",");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Unlike the query response, no stored values are filled in here, so rows
                        // built for a tapped flow start empty.
                        if (arrfildname != null && arrfildname.length == arrfildtype.length && arrfildname.length == arrcaption.length) {
                            for (int j = 0; j < arrfildname.length; j++) {
                                View tab03gdflow;
                                tab03gdflow = mInflater.inflate(R.layout.item_tab03detaildtsfollowgdflow, null);
                                final TextView textview = tab03gdflow.findViewById(R.id.txt_detaildtsgdleft);
                                textview.setText(arrcaption[j]);
                                EditText edittext = tab03gdflow.findViewById(R.id.txt_detaildtsgdright);
                                edittext.setTag(j);
                                if ("d".equals(arrfildtype[j])) {
                                    dataicon.setBounds(0, 0, 50, 50);
                                    edittext.setCompoundDrawables(null, null, dataicon, null);
                                    edittext.setInputType(InputType.TYPE_NULL);
                                    edittext.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(v.getContext(), CalendarActivity.class);
                                            intent.putExtra("vid", v.getId());
                                            intent.putExtra("tag", v.getTag().toString());
                                            startActivityForResult(intent, REQUESTCODE_DATE);
                                        }
                                    });
                                }
                                mllygdflow.addView(tab03gdflow);
                            }
                        }
                    }
                }
            });
            return convertView;
        }

        private class ViewHolder {
            TextView mbtnitem;
            int id;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // customListDialog exists here because image requests are started only from its items,
        // unless this screen was recreated meanwhile.
        if (requestCode == IMAGE_REQUEST_CODE) {
            if (customListDialog != null) customListDialog.dismiss();
            if (resultCode == RESULT_OK) {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor c = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                if (c != null) {
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePathColumn[0]);
                    String picturePath = c.getString(columnIndex);
                    c.close();
                    // ImageTool makes a thumbnail from the file with the argument 25, and the
                    // thumbnail is what save later encodes.
                    Bitmap photo = ImageTool.createImageThumbnail(picturePath, 25);
                    ImageView imageView = new ImageView(this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(200, 200);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView.setImageBitmap(photo);
                    layoutParams.setMargins(10, 0, 0, 0);
                    mllyphoto.addView(imageView, layoutParams);
                    // Deleting this thumbnail drops it from the next save, because the save step
                    // reads the current children of the photo strip.
                    imageView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(final View v) {
                            deletedialog = new CustomListDialog(v.getContext())
                                    .setData(new String[]{"删除"})
                                    .hideTitle()
                                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            deletedialog.dismiss();
                                            mllyphoto.removeView(v);
                                        }
                                    });
                            deletedialog.show();
                            return false;
                        }
                    });
                }
            }
        }
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (customListDialog != null) customListDialog.dismiss();
            // Reads the file written by the camera, located by the temp directory and the name
            // saved when the capture started.
            if (resultCode == RESULT_OK) {
                String status = Environment.getExternalStorageState();
                if (status.equals(Environment.MEDIA_MOUNTED)) {
                    try {
                        File dir = new File(Environment.getExternalStorageDirectory() + easyshareTempDir);
                        File temFile = new File(dir, easyshareTempFile);
                        String picturePath = temFile.getAbsolutePath();
                        Bitmap photo = ImageTool.createImageThumbnail(picturePath, 25);
                        ImageView imageView = new ImageView(this);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(200, 200);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        imageView.setImageBitmap(photo);
                        layoutParams.setMargins(10, 0, 0, 0);
                        mllyphoto.addView(imageView, layoutParams);
                        imageView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(final View v) {
                                deletedialog = new CustomListDialog(v.getContext())
                                        .setData(new String[]{"删除"})
                                        .hideTitle()
                                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                deletedialog.dismiss();
                                                mllyphoto.removeView(v);
                                            }
                                        });
                                deletedialog.show();
                                return false;
                            }
                        });
                    } catch (ActivityNotFoundException ex) {
                        showToast("没有找到储存目录");
                    }
                } else {
                    showToast("没有储存卡");
                }
            }
        }
        // The calendar returns the date in "makedate" and echoes back "vid" and "tag" when the
        // request came from a field row.
        if (requestCode == REQUESTCODE_DATE && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String date = bundle.getString("makedate");
            int vid = bundle.getInt("vid");
            String tag = bundle.getString("tag");
            boolean findflag=false;
            // The tag is the row index. The child of the row's inner layout whose ID equals vid
            // receives the date. For example, tag "2" fills the value EditText of the third row.
            if(tag!=null && mllygdflow.getChildCount()>Integer.parseInt(tag)){
                LinearLayout linearlyout=(LinearLayout) mllygdflow.getChildAt(Integer.parseInt(tag));
                if(linearlyout.getChildCount()>0) {
                    LinearLayout linearlyoutchild = (LinearLayout) linearlyout.getChildAt(0);
                    for (int i = 0; i < linearlyoutchild.getChildCount(); i++) {
                        if (linearlyoutchild.getChildAt(i).getId() == vid) {
                            EditText editText = (EditText) linearlyoutchild.getChildAt(i);
                            editText.setText(date);
                            findflag = true;
                        }
                    }
                }
            }
            // With no tag, or an index beyond the current rows, the date goes to the top date
            // field.
            if(!findflag){
                mdate.setText(date);
            }
        }
    }
}
