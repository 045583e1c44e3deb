/*
 * Edits one follow-up detail entry of a tracking form: it builds the screen from JSON passed in
 * the intent extras, lets the user pick a flow step and a split code, fill in that step's fields
 * and attach photos, then posts everything in a single request. initData parses the "srd" entry
 * whose ID matches the "pid" extra into split codes and the "srdata2" array into flow steps, and
 * binds them to two grid adapters. Tapping a flow chip sets proid and rebuilds the field rows in
 * mllygdflow; tapping a split-code chip sets spitcode. The save button reads these shared fields,
 * the field rows and the photo thumbnails. Photos and calendar picks come back through
 * onActivityResult; taking a photo requires a flow step to be chosen first.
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
import android.text.format.DateFormat;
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
import rensaro.com.easyshare.common.util.PullRefreshViewForScrollView;
import rensaro.com.easyshare.common.util.helper.AccountHelper;
import rensaro.com.easyshare.dialog.CustomListDialog;
import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.HttpRequest;
import rensaro.com.easyshare.net.NetworkAPI;
import rensaro.com.easyshare.net.NetworkConnectListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 流转单编辑
 */

public class Tab03DetailDtsFollowGD extends BaseActivity implements View.OnClickListener,NetworkConnectListener{
    /**
     * Prefix used to recognise responses: each callback compares requestAction, ignoring case,
     * with this prefix plus its own action name, so it reacts only to the request it started.
     */
    private String HTTP_ACTION = DataTransfer.getErpserver()+"/"+DataTransfer.getErpvirdir()+"/";
    /**
     * Camera and gallery request codes; they differ from the date and preview codes so
     * onActivityResult can tell which screen returned.
     */
    private static final int CAMERA_REQUEST_CODE = 90041;
    private static final int IMAGE_REQUEST_CODE = 90042;
    private static final int RESULT_REQUEST_CODE = 2;

    private static final String FILEDNAME_DATEOPNAME="";
    private static final String FILEDTYPE_DATEOPNAME="";

    private PullRefreshViewForScrollView mpullrefreshjarnum,mpullrefreshflow;
    private GridView mGridViewjarnum,mGridViewflow;
    /**
     * trackid comes from the "pid" extra, trackdtsid is reset to empty on every save, and
     * fieldName/fieldType keep the selected flow step's comma-separated lists exactly as received,
     * because they are sent to the server unsplit.
     */
    private String tracktypeid,trackdtsid,trackid,value,filepath,fieldName,fieldType;// 流转单id,明细id
    /**
     * Stays null until a flow chip is tapped; the camera button refuses to open while it is null.
     */
    private String proid;//流程id
    /**
     * One drawable is shared by the form date field and every date-type flow field, so its bounds
     * are set to 50x50 before each use.
     */
    private Drawable dataicon;
    private EditText mdate,mmakeopname; //日期,制单人

    /**
     * Split codes parsed from "srd", plus any codes the user adds successfully through the add
     * dialog.
     */
    private List<String> beanListjarnum= new ArrayList<String>();    // 缸号
    /**
     * Flow steps; FlowAdapter reads the keys Name, ID, FieldName, FieldType and CaptionName from
     * each one.
     */
    private List<JSONObject> beanListflow= new ArrayList<JSONObject>(); //流程

    private JarNumAdapter mAdapterjarnum;
    private FlowAdapter mAdapterflow;
    private ScrollView sv;
    private LinearLayout mllyjarnum,mllyimage,mllygdflow;
    private TextView maddjarnum,mcamera,mpreview;  // 添加缸号 ，照相，预览
    private Bundle args;
    private ImageView mimageview;
    private String flowid;

    private CustomListDialog customListDialog,deletedialog;
    /**
     * Rebuilt from the thumbnails currently shown each time the user saves.
     */
    List<String> imagelist=new ArrayList<String>();// 图片的设置

    /**
     * One request code serves both the form date and the flow date fields; onActivityResult tells
     * them apart by the "tag" extra, which only flow fields send.
     */
    private int REQUESTCODE_DATE=301;
    private static final int REQUESTCODE_QUERYDTS=3012;
    /**
     * Empty until a split-code chip is tapped; sent as-is with the save request.
     */
    private String spitcode="";// 分割代码

    private String easyshareTempDir = "/easysharetemp";
    /**
     * Name of the file the camera writes into easyshareTempDir; it is kept in the saved instance
     * state so the camera result can still find the file if this screen is recreated while the
     * camera is open.
     */
    private String easyshareTempFile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab03detaildtsfollowgd);
        // 拍照时本页可能被重建,照片文件名从保存的状态取回
        if (savedInstanceState != null) easyshareTempFile = savedInstanceState.getString("easyshareTempFile", "");

        // A JSON error is only logged, which can leave the screen partly built.
        try {
            initData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads back.
        outState.putString("easyshareTempFile", easyshareTempFile);
    }

    /**
     * Requires the extras "tracktypeid", "detaildts" (a JSON string) and "pid". The data is parsed
     * before the views are looked up, and the adapters are bound at the end.
     */
    private void initData() throws JSONException {
        setLeftBack();
        setTitleDetail("跟单明细编辑");

        args =this.getIntent().getExtras();
        tracktypeid=args.getString("tracktypeid");
        JSONObject jsonObject=new JSONObject(args.getString("detaildts"));

        // 缸号
        JSONObject dataJson2 = jsonObject.optJSONObject("srd");
        // "srd" is read only when it is an array; if it is a single object, no split codes are
        // loaded.
        if (dataJson2 == null) {
            JSONArray arrayJson = jsonObject.optJSONArray("srd");
            if (arrayJson != null) {
                for (int j=0;j<arrayJson.length();j++)
                {   // 根据流转单id 遍历流转单
                    // processIDArr holds entries joined by "&", and the part of each entry before
                    // the first "," is the split code. Example: "A1,x&B2,y" gives A1 and B2, and
                    // an entry starting with "," is skipped because its first part is empty.
                    String[] flowidstr=arrayJson.getJSONObject(j).getString("processIDArr").split("&");

                    // trackid is assigned only when "srd" is an array with at least one entry;
                    // otherwise it stays null and is sent that way later.
                    trackid=args.getString("pid");
                    // 如果一样,则赋值
                    if(flowidstr!=null&&trackid.equals(arrayJson.getJSONObject(j).getString("ID"))){
                        for (int i=0;i<flowidstr.length;i++) {
                            // 按照"," 拆消息
                            String[] jarnumstr = flowidstr[i].split(",");
                            if(jarnumstr!=null&&!"".equals(jarnumstr[0])){
                                beanListjarnum.add(jarnumstr[0]);
                            }
                        }
                    }
                }
            }
        }

        // 流程
        JSONObject dataJson3 = jsonObject.optJSONObject("srdata2");
        // As with "srd", flow steps are loaded only when "srdata2" is an array.
        if (dataJson3 == null) {
            JSONArray arrayJson = jsonObject.optJSONArray("srdata2");
            if (arrayJson != null) {
                for (int i=0;i<arrayJson.length();i++) {
                    beanListflow.add(arrayJson.getJSONObject(i));
                }
            }
        }

        // 缸号
        mllyjarnum=findViewById(R.id.lly_jarnum);
        maddjarnum=findViewById(R.id.txt_tab03_addjarnum);
        mcamera=findViewById(R.id.txt_tab03_camera);
        mpreview = findViewById(R.id.txt_tab03_preview);
        mpullrefreshjarnum=findViewById(R.id.gv_tab03detaildts_jarnum);
        mGridViewjarnum=mpullrefreshjarnum.getRefreshableView();

        // 流程
        mpullrefreshflow=findViewById(R.id.gv_tab03detaildts_flow);
        mGridViewflow=mpullrefreshflow.getRefreshableView();

        mdate=findViewById(R.id.edit_date);
        dataicon=getResources().getDrawable(R.drawable.rili04);
        // TYPE_NULL keeps the soft keyboard from opening, so the date can only be changed through
        // the calendar screen.
        mdate.setInputType(InputType.TYPE_NULL);
        // setCompoundDrawables draws a drawable at its own bounds, so the bounds must be set first
        // or the icon would not show at a usable size.
        dataicon.setBounds(0,0,50,50);
        mdate.setCompoundDrawables(null,null,dataicon,null);
        mmakeopname=findViewById(R.id.edit_makeopname);

        // 缸号
        mAdapterjarnum=new JarNumAdapter(this);
        mGridViewjarnum.setAdapter(mAdapterjarnum);
        mAdapterjarnum.setData(beanListjarnum);

        // The form date defaults to today in yyyy-MM-dd format, and the maker defaults to the
        // logged-in user's name.
        String startstr=DateFormat.format("yyyy-MM-dd", Calendar.getInstance().getTime()).toString();
        mdate.setText(startstr);
        mmakeopname.setText(AccountHelper.getUser().getUname());

        mllyimage=findViewById(R.id.lly_tab03detaildts_edit_photo);
         // 流程切换
        mAdapterflow=new FlowAdapter(this);
        mGridViewflow.setAdapter(mAdapterflow);
        mAdapterflow.setData(beanListflow);
        mllygdflow=findViewById(R.id.lly_tab03detaildtsgd_flow);
        sv=findViewById(R.id.sv_tab03detaildtsgd);
        sv.smoothScrollTo(0,0);

        // The title bar's right-hand text acts as the save button.
        final TextView mtextview = findViewById(R.id.title_btn_right_text);
        mtextview.setText("保存");
        mtextview.setOnClickListener(this);
        maddjarnum.setOnClickListener(this);
        mcamera.setOnClickListener(this);
        mpreview.setOnClickListener(this);
        mdate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.edit_date:
                // This launch sends no "tag" extra, so the returned date always goes to the form
                // date field.
                Intent intent=new Intent(this,CalendarActivity.class);
                startActivityForResult(intent,REQUESTCODE_DATE);
                break;

            case R.id.title_btn_right_text:
                //制单日期+制单人+流程单(流程名称)
                trackdtsid="";
                value=mdate.getText().toString()+"$";
                value=value+mmakeopname.getText().toString()+"$";
                // 流转单 流程id,内容
                for(int i=0;i<mllygdflow.getChildCount();i++){
                    // Each row's first child must be a LinearLayout whose second child is the
                    // EditText; the casts depend on the row layout that FlowAdapter inflates.
                    LinearLayout linearLayout = (LinearLayout) mllygdflow.getChildAt(i);
                    LinearLayout linearLayoutchild = (LinearLayout) linearLayout.getChildAt(0);
                    EditText edittext = (EditText)linearLayoutchild.getChildAt(1);  //edittext 位置为1
                    value=value+edittext.getText().toString() + "$";
                }

                imagelist.clear();
                for (int i=0;i<mllyimage.getChildCount();i++)
                {
                    ImageView imagechild = (ImageView)mllyimage.getChildAt(i);
                    // The cast works because every thumbnail is added with setImageBitmap in
                    // onActivityResult.
                    Bitmap bitmap = ((BitmapDrawable)imagechild.getDrawable()).getBitmap();
                    imagelist.add(ImageTool.bitmapToString(bitmap));
                }

                // Removes each occurrence of two backslashes followed by "file", then collapses
                // each pair of backslashes into one.
                filepath= AccountHelper.getUser().getLocalPath().replace("\\\\file","").replace("\\\\","\\");
                Log.i("filepath",filepath);

                // Passing an empty array to toArray makes it return a new String[] sized to the
                // list.
                String[] images={};
                // value always ends with "$", so dropping its last character removes only that
                // trailing separator.
                NetworkAPI.getNetworkAPI().srvtrack(HttpRequest.SRVTRACK_SETIMAGETRACKDTS_VALUE,tracktypeid,trackdtsid,trackid,proid,spitcode,value.substring(0,value.length()-1),fieldName,fieldType
                        ,filepath,imagelist.toArray(images),showProgressDialog(),
                        this);
                break;
            case R.id.txt_tab03_addjarnum:
                // Dialog for adding a split code. The server is asked first, and only on success
                // is the code added to the local grid.
                final AlertDialog dialog=new AlertDialog.Builder(this).create();
                LayoutInflater inflater = LayoutInflater.from(this);
                final View view = inflater.inflate(R.layout.dialog_addjarnum,null);
                Button btnaddjarnum=view.findViewById(R.id.addjarnum_save);
                final EditText editText=view.findViewById(R.id.addjarnum_spitcode);

                btnaddjarnum.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // This request uses its own listener, so the activity-level callbacks do
                        // not handle its response.
                        NetworkAPI.getNetworkAPI().srvtrack(HttpRequest.SRVTRACK_ADDTRACKSPIT_VALUE,trackid,tracktypeid,editText.getText().toString()
                        ,showProgressDialog(),new NetworkConnectListener() {
                            @Override
                            public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
                                dismissProgressDialog();
                                if ((HTTP_ACTION + HttpRequest.SRVTRACK_ADDTRACKSPIT).equalsIgnoreCase(requestAction)) {
                                    showToast("新增成功");
                                    dialog.dismiss();

                                    beanListjarnum.add(editText.getText().toString());
                                    // The grid height is set to 100 pixels per row of three codes,
                                    // rounding up. Example: 4 codes need 2 rows, so 200; 6 codes
                                    // also give 200.
                                    ViewGroup.LayoutParams params = mpullrefreshjarnum.getChildAt(0).getLayoutParams();
                                    mpullrefreshjarnum.getChildAt(0).setLayoutParams(params);
                                    if(beanListjarnum.size()%3>0){
                                        params.height=(beanListjarnum.size()/3+1)*100;
                                    }else{
                                        params.height=beanListjarnum.size()/3*100;
                                    }
                                    mAdapterjarnum.setData(beanListjarnum);
                                    mAdapterjarnum.notifyDataSetChanged();

                                    // Marks the result OK so the calling screen knows the data
                                    // changed.
                                    Tab03DetailDtsFollowGD.this.setResult(RESULT_OK,Tab03DetailDtsFollowGD.this.getIntent());
                                }
                            }
                            @Override
                            public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
                                dismissProgressDialog();
                                if((HTTP_ACTION+HttpRequest.SRVTRACK_ADDTRACKSPIT).equalsIgnoreCase(requestAction)){
                                    showToast(errorMsg);
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                });
                dialog.setView(view,0,0,0,0);
                dialog.show();
                // After the dialog is shown, its window is widened to the display width and pinned
                // to the top of the screen.
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.width=getWindow().getWindowManager().getDefaultDisplay().getWidth();
                dialog.getWindow().setGravity(Gravity.TOP);
                dialog.getWindow().setAttributes(params);
                break;

            case R.id.txt_tab03_camera:
                // A photo is tied to a flow step, so one must be selected first.
                if(proid==null){
                    showToast("请先选择流程");
                }else{
                    customListDialog=new CustomListDialog(this).setData(new String[]{"拍照","相册"}).hideTitle().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if(position==0){
                                //判断是否挂载了SD卡
                                String storageState = Environment.getExternalStorageState();
                                if(storageState.equals(Environment.MEDIA_MOUNTED)){
                                    try {
                                        // Creates the temp directory under external storage if it
                                        // does not exist yet.
                                        File file = new File(Environment.getExternalStorageDirectory() + easyshareTempDir);
                                        if (!file.exists()) {
                                            file.mkdirs();
                                        }
                                        //用于保存调用相机拍照后所生成的文件
                                        easyshareTempFile = DateUtil.getSystemTime()+".jpg";
                                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);    //跳转到 ACTION_IMAGE_CAPTURE
                                        // EXTRA_OUTPUT makes the camera write the full image to
                                        // this file, so the camera result reads the file instead
                                        // of the returned intent.
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(file,easyshareTempFile)));
                                        startActivityForResult(intent, CAMERA_REQUEST_CODE);
                                    }
                                    catch (ActivityNotFoundException e) {
                                        showToast("没有找到储存目录");
                                    }
                                }else{
                                    showToast("没有找到储存目录");
                                }
                            }else if(position==1){
                                // Lets the user pick an existing image from the shared MediaStore
                                // images collection.
                                Intent intent = new Intent(Intent.ACTION_PICK,
                                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(intent, IMAGE_REQUEST_CODE);
                            }
                        }
                    });
                    customListDialog.show();
                }
            break;
            case R.id.txt_tab03_preview:// 流转单明细
                // Opens the detail query screen with the same extras this screen received.
                Intent intentpre=new Intent(v.getContext(),Tab03DetailDtsQuery.class);
                intentpre.putExtras(args);
                startActivityForResult(intentpre,REQUESTCODE_QUERYDTS);
                break;
        }
    }

    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        dismissProgressDialog();
        if ((HTTP_ACTION + HttpRequest.SRVTRACK_SETIMAGETRACKDTS).equalsIgnoreCase(requestAction)){
            showToast("保存成功");
            Tab03DetailDtsFollowGD.this.setResult(RESULT_OK,Tab03DetailDtsFollowGD.this.getIntent());
        }
    }
    @Override
    public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
        dismissProgressDialog();
        if((HTTP_ACTION+HttpRequest.SRVTRACK_SETIMAGETRACKDTS).equalsIgnoreCase(requestAction)){
            showToast("存储失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both image paths end the same way: a 200x200 thumbnail is appended to mllyimage, and
        // long-pressing it offers to delete it.
        if (requestCode == IMAGE_REQUEST_CODE) {
            // customListDialog is set before any image or camera request is started; it is null
            // only when this screen was recreated meanwhile.
            if (customListDialog != null) customListDialog.dismiss();
            if (resultCode == Activity.RESULT_OK) {

                // The picked item's MediaStore DATA column gives its file path; if the query
                // returns no cursor, nothing is added.
                Uri selectedImage = data.getData();
                String[] filePathColumn = { MediaStore.Images.Media.DATA };

                Cursor c = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                if(c!=null){
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePathColumn[0]);
                    String picturePath = c.getString(columnIndex);
                    c.close();


                    // 原图大,压缩成缩略
                    Bitmap photo = ImageTool.createImageThumbnail(picturePath, 25);

                    ImageView imageView = new ImageView(this);

                    // Thumbnails are 200x200 pixels with a 10-pixel left margin, laid out in a
                    // row.
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(200, 200);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView.setImageBitmap(photo);
                    param.setMargins(10, 0, 0, 0);
                    mllyimage.addView(imageView,param);
                    // Deleting removes the view from mllyimage, and since save reads mllyimage's
                    // children, the photo is no longer sent.
                    imageView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(final View v) {
                            deletedialog=new CustomListDialog(v.getContext()).setData(new String[]{"删除"}).hideTitle().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    deletedialog.dismiss();
                                    mllyimage.removeView(v);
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
            if (resultCode == Activity.RESULT_OK) {
                String status = Environment.getExternalStorageState();
                if (status.equals(Environment.MEDIA_MOUNTED))    //判断是否存在sd卡
                {
                    try {
                        //用于保存调用相机拍照后所生成的文件
                        File dir = new File(Environment.getExternalStorageDirectory() + easyshareTempDir);
                        // The path is rebuilt from the temp directory and the saved file name,
                        // which is why that name survives recreation.
                        String picturePath = new File(dir,easyshareTempFile).getAbsolutePath();
                        //原图大,压缩成缩略
                        Bitmap photo = ImageTool.createImageThumbnail(picturePath, 25);
                        ImageView imageView = new ImageView(this);
                        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(200, 200);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        imageView.setImageBitmap(photo);
                        param.setMargins(10, 0, 0, 0);
                        mllyimage.addView(imageView,param);
                        imageView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(final View v) {
                                deletedialog=new CustomListDialog(v.getContext()).setData(new String[]{"删除"}).hideTitle().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        deletedialog.dismiss();
                                        mllyimage.removeView(v);
                                    }
                                });
                                deletedialog.show();
                                return false;
                            }
                        });
                    }
                    catch (ActivityNotFoundException e) {
                        showToast("没有找到储存目录");
                    }
                }
                else {
                    showToast("没有储存卡");
                }
            }
        }

        // The calendar returns "makedate", "vid" and "tag". tag is the row index set in
        // FlowAdapter, and vid is the id of the field that was tapped.
        if(requestCode==REQUESTCODE_DATE&&resultCode==RESULT_OK){
            Bundle bundle = data.getExtras();
            String date=bundle.getString("makedate");
            final int vid=bundle.getInt("vid");
            String tag=bundle.getString("tag");

            boolean findflag=false;
            // The row at index tag is searched for the child whose id equals vid. If tag is
            // missing, out of range or unmatched, the date goes to the form date field.
            if(tag!=null&&mllygdflow.getChildCount()> Integer.parseInt(tag)){
                LinearLayout linearlyout = (LinearLayout)mllygdflow.getChildAt(Integer.parseInt(tag));
                if(linearlyout.getChildCount()>0){
                    LinearLayout linearlyoutchild = (LinearLayout) linearlyout.getChildAt(0);
                    for(int i=0;i<linearlyoutchild.getChildCount();i++){
                        if(linearlyoutchild.getChildAt(i).getId()==vid){
                            EditText editText=(EditText)linearlyoutchild.getChildAt(i);
                            editText.setText(date);
                            findflag=true;
                        }
                    }
                }
            }
            if(!findflag){// 未找到流程中的日期框时,设为制单日期
                mdate.setText(date);
            }
        }
    }

    /**
     * Shows one chip per flow step. Tapping a chip selects that step and rebuilds its input rows
     * in mllygdflow.
     */
    private class FlowAdapter extends BaseListAdapter<JSONObject>{
        public FlowAdapter(Context context) {
            super(context);
        }

        private class ViewHolder{
            TextView mbtnitem;
            int id;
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
            // name
            holder.mbtnitem.setText(item.getString("Name"));
            // The step ID is kept in the holder so the click listener can read it as proid.
            holder.id=item.getInt("ID");
            convertView.setBackgroundResource(R.drawable.corners_bg_greenbxold);

            // 点击监听,关键
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    proid=Integer.toString(holder.id);
                    // 重置背景
                    for(int i=0;i<mGridViewflow.getChildCount();i++){
                        View view=mGridViewflow.getChildAt(i);
                        view.setBackgroundResource(R.drawable.corners_bg_greenbxold);

                        //删除gdflow ,重新添加
                        mllygdflow.removeAllViews();

                        if(view==v){
                            view.setBackgroundResource(R.drawable.corners_bg_green);
                        }
                        String[] arrfildname=new String[]{};
                        String[] arrfildtype=new String[]{};
                        String[] arrcaption=new String[]{};
                        try {
                            // Kept whole for the save request; the split arrays below are used
                            // only to build the rows.
                            fieldName ="" +item.getString("FieldName");
                            fieldType ="" +item.getString("FieldType");

                            arrfildname=item.getString("FieldName").split(",");
                            arrfildtype=item.getString("FieldType").split(",");
                            arrcaption=item.getString("CaptionName").split(",");


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Rows are built only when the three lists have equal length; otherwise
                        // the panel stays empty. Example: names "a,b", types "s,d" and captions
                        // "X,Y" give two rows, the second a date field.
                        if(arrfildname!=null&&arrfildname.length==arrfildtype.length&&arrfildname.length==arrcaption.length){
                            for(int j=0;j<arrfildname.length;j++){
                                View tab03gdflow=mInflater.inflate(R.layout.item_tab03detaildtsfollowgdflow,null);
                                TextView textview=tab03gdflow.findViewById(R.id.txt_detaildtsgdleft);
                                textview.setText(arrcaption[j]);
                                EditText edittext=tab03gdflow.findViewById(R.id.txt_detaildtsgdright);
                                // The row index; every row's field shares the same view id, so
                                // this tag is what lets a returned date find the right row.
                                edittext.setTag(j);  // 设置tag 作为唯一标识符
                                // Type "d" marks a date field: the keyboard is disabled, the
                                // calendar icon is shown and tapping opens the calendar.
                                if("d".equals(arrfildtype[j])){
                                    dataicon.setBounds(0,0,50,50);
                                    edittext.setCompoundDrawables(null,null,dataicon,null) ;
                                    edittext.setInputType(InputType.TYPE_NULL);
                                    edittext.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent=new Intent(v.getContext(),CalendarActivity.class);
                                            // 设置vid,根据vid 获取值
                                            intent.putExtra("vid",v.getId());
                                            intent.putExtra("tag",v.getTag().toString()); // 唯一标识符
                                            startActivityForResult(intent,REQUESTCODE_DATE);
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
        @Override
        public void handleItemClick(int position, View view) {
        }
    }

    /**
     * Shows one chip per split code. Tapping a chip highlights it and makes its code the one sent
     * with the save request.
     */
    private class JarNumAdapter extends BaseListAdapter<String>{
        public JarNumAdapter(Context context) {
            super(context);
        }
        private class ViewHolder {
            TextView mbtnitem;
        }
        @Override
        public View getView(int position, View convertView,final String item) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_tab03detaildtsfollowgd, null);
                holder = new ViewHolder();
                holder.mbtnitem = convertView.findViewById(R.id.btn_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            convertView.setBackgroundResource(R.drawable.corners_bg_greenbxold);
            holder.mbtnitem.setText(item);
            //点击监听
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for(int i=0;i<mGridViewjarnum.getChildCount();i++){
                        View view=mGridViewjarnum.getChildAt(i);
                        view.setBackgroundResource(R.drawable.corners_bg_greenbxold);
                        // Only the tapped chip matches, so spitcode takes that chip's code and
                        // every other chip keeps the plain background.
                        if(view==v){
                            view.setBackgroundResource(R.drawable.corners_bg_green);
                            //点击时,分割代码
                            spitcode=item;
                        }
                    }
                }
            });
            return convertView;
        }
        @Override
        public void handleItemClick(int position, View view) {
        }
    }
}
