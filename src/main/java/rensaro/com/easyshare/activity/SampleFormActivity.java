/*
 * Shows a paged list of sample records fetched from a server, filtered by criteria that come back
 * from a QR-code scan screen or a search screen, and lets the user open a record's detail or its
 * pictures. Filter values come back through onActivityResult, which stores them in fields and
 * calls reload. Pull-down reloads page 1 and pull-up asks for the next page, all with those same
 * stored filters. Every server answer arrives in onRequestSucceed or onRequestFailure, which picks
 * the request by comparing requestAction with HTTP_ACTION plus an endpoint name. The shared state
 * is the filter fields, currpage and beanList, which the adapter displays; a successful upload or
 * delete reruns the current query from page 1.
 */
package rensaro.com.easyshare.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import rensaro.com.easyshare.AppContext;
import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.base.BaseListAdapter;
import rensaro.com.easyshare.cache.CacheManager;
import rensaro.com.easyshare.cache.CacheName;
import rensaro.com.easyshare.common.util.StringToObj;
import rensaro.com.easyshare.common.util.StringUtils;
import rensaro.com.easyshare.common.util.helper.AccountHelper;
import rensaro.com.easyshare.dialog.CustomImageDialog;
import rensaro.com.easyshare.media.config.SelectOptions;
import rensaro.com.easyshare.media.image.ImageGalleryActivity;
import rensaro.com.easyshare.media.image.SelectImageActivity;
import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.HttpRequest;
import rensaro.com.easyshare.net.NetworkAPI;
import rensaro.com.easyshare.net.NetworkConnectListener;
import rensaro.com.easyshare.net.model.SampleBean;
import rensaro.com.easyshare.utils.TDevice;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SampleFormActivity extends BaseActivity implements View.OnClickListener, NetworkConnectListener {
    /**
     * Request codes let onActivityResult tell whether a result came from the scan screen or the
     * search screen.
     */
    private static final int REQUESTCODE_SCANQRCODE = 1000;
    private static final int REQUESTCODE_SEARCH = 1001;

    private PullToRefreshListView mPullRefreshListView;
    private SampleAdapter mAdapter;
    /**
     * Responses are matched by comparing requestAction, ignoring case, with this prefix plus an
     * endpoint name; the prefix is built once, when the activity object is created.
     */
    private String HTTP_ACTION = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir()+"/";
    /**
     * The adapter is given this same list object; page 1 answers clear it and later pages append
     * to it.
     */
    private List<SampleBean> beanList = new ArrayList<>();

    //查询字段
    private String code = "";
    /**
     * The last filter values are kept here so pull-down, pull-up and the reload after an upload or
     * delete all repeat the same query; onCreate sends no list query, so the list stays empty
     * until a pull, scan or search.
     */
    private String sstyleno = "";
    private String sampletypeid = "";
    private String styleno = "";
    private String vendorname = "";
    private String smodel = "";
    private String vendorid = "";
    /**
     * currpage is 1-based and is sent as a string together with pagesize; after a reload and two
     * successful non-empty pull-ups it is 3, with up to 15 rows shown.
     */
    int currpage =1;
    int pagesize =5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init and initPage must run before initData, because initData sets the adapter on
        // mPullRefreshListView, which initPage looks up.
        setContentView(R.layout.activity_sampleform);
        setLeftBack();
        init();
        initPage();
        initData();
        loadlocaldata();
    }

    /**
     * For each of the three lookup caches that CacheManager reports as failed, fetch that lookup
     * from the server with no progress dialog; onRequestSucceed then saves the raw answer under
     * the same cache name, so later starts skip the request.
     */
    private void loadlocaldata() {
        if (CacheManager.isCacheDataFailure(this, CacheName.SAMPLE_SAMPLETYPEID.value())) {
            NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_QUERYSAMPLETYPE_VALUE, null, this);
        }
        if (CacheManager.isCacheDataFailure(this, CacheName.SAMPLE_VENDOR.value())) {
            NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEVENDOR_VALUE, null, this);
        }
        if (CacheManager.isCacheDataFailure(this, CacheName.SAMPLE_SMODEL.value())) {
            NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEMODEL_VALUE, null, this);
        }
    }

    /**
     * Both the scan icon and the right title button are routed to this activity's onClick.
     */
    private void init() {
        ImageView ivScan = findViewById(R.id.iv_scan);
        ivScan.setImageResource(R.mipmap.qrcode);
        ivScan.setOnClickListener(this);

        TextView titleRightText = findViewById(R.id.title_btn_right_text);
        View btnRight = findViewById(R.id.btn_right_button);
        titleRightText.setText("检索");

        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(this);
    }

    /**
     * Pull-down calls pulldown, which restarts at page 1; pull-up calls refresh, which asks for
     * the next page.
     */
    private void initPage() {
        mPullRefreshListView = findViewById(R.id.gv_tab02);
        View view = mInflater.inflate(R.layout.view_empty, null);
        TextView txtinfo = view.findViewById(R.id.txt_noinfo);
        txtinfo.setText(getString(R.string.sample_nolist));
        mPullRefreshListView.setEmptyView(view);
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
        // The adapter holds beanList itself, so later changes only need notifyDataSetChanged.
        mAdapter = new SampleAdapter(this);
        mPullRefreshListView.setAdapter(mAdapter);
        mAdapter.setData(beanList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_scan:
                scan();
                break;
            case R.id.btn_right_button:
                search();
                break;
            default:
                break;
        }
    }

    private void search() {
        Intent intent = new Intent(this,SearchSamepleActivity.class);
        startActivityForResult(intent,REQUESTCODE_SEARCH);
    }

    private void scan() {
        Intent intent = new Intent(this,ScanQRCodeActivity.class);
        startActivityForResult(intent,REQUESTCODE_SCANQRCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Any result other than RESULT_OK, such as a cancel, leaves the filters and the list
        // unchanged.
        if (RESULT_OK==resultCode) {
            if (REQUESTCODE_SCANQRCODE == requestCode) {
                // A scan filters by the scanned code alone, so every other filter field is cleared
                // before the reload.
                code = data.getStringExtra("result");
                sstyleno = "";
                sampletypeid = "";
                styleno = "";
                vendorname = "";
                smodel = "";
                vendorid = "";
                reload(code, sstyleno, sampletypeid, styleno, vendorname, smodel, vendorid);
            }

            if (REQUESTCODE_SEARCH == requestCode) {
                // The search screen returns every filter except vendorname, which keeps its
                // current value.
                code = data.getStringExtra("code");
                sstyleno = data.getStringExtra("sstyleno");
                sampletypeid = data.getStringExtra("sampletypeid");
                styleno = data.getStringExtra("styleno");
                smodel = data.getStringExtra("smodel");
                vendorid = data.getStringExtra("vendorid");
                reload(code, sstyleno, sampletypeid, styleno, vendorname, smodel, vendorid);
            }
        }
    }

    /**
     * The parameters shadow the fields of the same names, and callers pass those fields; the page
     * resets to 1, a progress dialog is shown, and null sampletypeid, smodel or vendorid are sent
     * as empty strings.
     */
    private void reload(String code, String sstyleno, String sampletypeid, String styleno, String vendorname, String smodel, String vendorid) {
        currpage =1;
        NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEPIC_VALUE,
                code,sstyleno,sampletypeid==null?"":sampletypeid,styleno,vendorname,smodel==null?"":smodel,vendorid==null?"":vendorid,currpage+"",pagesize+"",showProgressDialog(),this);
    }

    /**
     * Same query as reload but with no progress dialog, because the pull-to-refresh list shows its
     * own indicator.
     */
    private void pulldown() {
        currpage =1;
        NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEPIC_VALUE,
                code,sstyleno,sampletypeid==null?"":sampletypeid,styleno,vendorname,smodel==null?"":smodel,vendorid==null?"":vendorid,currpage+"",pagesize+"",null,this);
    }

    /**
     * The page number is raised before the request; onRequestSucceed on an empty page and
     * onRequestFailure lower it again.
     */
    private void refresh() {
        currpage++;
        NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEPIC_VALUE,
                code,sstyleno,sampletypeid==null?"":sampletypeid,styleno,vendorname,smodel==null?"":smodel,vendorid==null?"":vendorid,currpage+"",pagesize+"",null,this);
    }

    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        // The dialog and the refresh indicator are closed for every answer, including the
        // lookup-cache answers.
        dismissProgressDialog();
        mPullRefreshListView.onRefreshComplete();
        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEPIC).equalsIgnoreCase(requestAction)) {
            // When srdata is a JSON object rather than an array, neither the list nor currpage
            // changes.
            JSONObject jsonObject = new JSONObject(data.toString());
            JSONObject dataJson = jsonObject.optJSONObject("srdata");
            if (null ==dataJson) {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata");
                if (null !=arrayJson) {
                    // Example: on page 1 with 5 items the list is cleared and refilled with 5; on
                    // page 2 with 3 items those 3 are appended, giving 8.
                    if (currpage==1) {
                        beanList.clear();
                    }

                    for (int i=0; i<arrayJson.length(); i++) {
                        // Each array element is read as a string and decoded by StringToObj into a
                        // SampleBean.
                        SampleBean bean = (SampleBean) StringToObj.decode(arrayJson.getString(i), SampleBean.class);
                        beanList.add(bean);
                    }
                    // An empty later page steps back too, so the next pull-up asks for it again.
                    if (arrayJson.length() == 0 && currpage > 1) {
                        currpage--;
                    }
                    mAdapter.setData(beanList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // With no srdata array, page 1 clears the list so the empty view appears,
                    // while a later page leaves the shown rows as they are.
                    if (currpage==1) {
                        beanList.clear();
                    }
                    mAdapter.setData(beanList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

        // After an upload or delete succeeds, the current query runs again from page 1 so the rows
        // show the changed pictures.
        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_UPLOADSAMPLEPIC).equalsIgnoreCase(requestAction)) {
            successrefresh();
        }

        if ((HTTP_ACTION+HttpRequest.SRVSAMPLEPIC_DELETESAMPLEPIC).equalsIgnoreCase(requestAction)) {
            successrefresh();
        }

        if ((HTTP_ACTION+HttpRequest.SRVSAMPLEPIC_QUERYSAMPLETYPE).equalsIgnoreCase(requestAction)) {
            // Lookup answers are cached as the raw response text, under the same cache names that
            // loadlocaldata checks.
            CacheManager.saveObject(this, data.toString(), CacheName.SAMPLE_SAMPLETYPEID.value());
        }

        if ((HTTP_ACTION+HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEVENDOR).equalsIgnoreCase(requestAction)) {
            CacheManager.saveObject(this, data.toString(), CacheName.SAMPLE_VENDOR.value());
        }

        if ((HTTP_ACTION+HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEMODEL).equalsIgnoreCase(requestAction)) {
            CacheManager.saveObject(this, data.toString(), CacheName.SAMPLE_SMODEL.value());
        }
    }

    private void successrefresh() {
        reload(code, sstyleno, sampletypeid, styleno, vendorname, smodel, vendorid);
    }

    @Override
    public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
        dismissProgressDialog();
        mPullRefreshListView.onRefreshComplete();
        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEPIC).equalsIgnoreCase(requestAction)) {
            // A failed pull-up steps back, so the next pull-up asks for the same page again.
            if (currpage > 1) {
                currpage--;
            }
            // The list and the current page number are left as they were, apart from the step back
            // above.
            AppContext.showToast("查询失败，请重试");
        }
        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_UPLOADSAMPLEPIC).equalsIgnoreCase(requestAction)) {
            AppContext.showToast("图片上传失败，请重试");
        }
        if ((HTTP_ACTION+HttpRequest.SRVSAMPLEPIC_DELETESAMPLEPIC).equalsIgnoreCase(requestAction)) {
            AppContext.showToast("图片删除失败，请重试");
        }
    }

    /**
     * The record id goes as a string extra, and the search flag is set to false.
     */
    private void detail(int id) {
        Intent intent = new Intent(this,SampleFormDetailActivity.class);
        intent.putExtra("id",id+"");
        intent.putExtra("search",false);
        startActivity(intent);
    }

    /**
     * Builds a picture dialog for one sample and picture type: take-picture opens a picker for a
     * single image, with the camera allowed, and uploads it; the photo action deletes that
     * picture; zoom returns false and cancel returns true.
     */
    private void createdialog(final SampleBean sampleBean, final String pictypeid) {
        final int width =(int)(TDevice.getScreenWidth() * 0.8);
        // Example: for a screen width of 1080, width is 864 and height is 864 * 6 / 5 = 1036,
        // since integer division drops the fraction.
        final int height =(int)(TDevice.getScreenWidth() * 0.8) * 6 / 5;
        CustomImageDialog dlg=new CustomImageDialog(this, new CustomImageDialog.OnFinishListener() {
            @Override
            public boolean onTakePic(View v) {
                SelectImageActivity.show(v.getContext(), new SelectOptions.Builder()
                        .setSelectCount(1)
                        .setHasCam(true)
                        .setCallback(new SelectOptions.Callback() {
                            @Override
                            public void doSelected(String[] images) {
                                // The picker is limited to one image, so only the first path is
                                // used.
                                String path = images[0];
                                uploadsamplepic(sampleBean, pictypeid, path);
                            }
                        })
                        .build());
                return true;
            }

            @Override
            public boolean onPhoto(View v) {
                delete(sampleBean, pictypeid);
                return true;
            }

            @Override
            public boolean showZoomPic(View v) {
                return false;
            }

            @Override
            public boolean onCancel(View v) {
                return true;
            }
        });

        dlg.setSelfTitle("请选择照片");
        dialogsetting(dlg);
        dlg.show();
    }

    private void delete(SampleBean sampleBean, String pictypeid) {
        // The delete request sends the style number, the sample type id as a string and the
        // picture type id, showing a progress dialog.
        NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_DELETESAMPLEPIC_VALUE, sampleBean.getSStyleNo(), sampleBean.getSampleTypeID()+"", pictypeid, showProgressDialog(), this);
    }

    private void uploadsamplepic(SampleBean sampleBean, String pictypeid, String path) {
        // Reads the whole file into memory in 1024-byte chunks, Base64-encodes it, and sends it
        // with the current user's code.
        byte[] buffer = null;
        try {
            File file = new File(path);
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            buffer = bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // the file could not be read
        if (buffer == null) {
            AppContext.showToast("图片上传失败，请重试");
            return;
        }

        // Base64.DEFAULT inserts line breaks into the output, and those line breaks are sent as
        // part of the image string.
        String image = new String(Base64.encode(buffer, Base64.DEFAULT));
        NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_UPLOADSAMPLEPIC_VALUE, sampleBean.getSStyleNo(), sampleBean.getSampleTypeID()+"", pictypeid, image, AccountHelper.getUser().getUcode(), showProgressDialog(), this);
    }

    /**
     * Places the dialog at the bottom of the screen: y is set to the full display height, width
     * fills the screen and height wraps the content, with a slide animation style.
     */
    private void dialogsetting(Dialog dlg) {
        Window window =dlg.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = dm.heightPixels;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dlg.onWindowAttributesChanged(params);
    }

    /**
     * Each row shows the text fields of one sample and up to two pictures, which are carried as
     * Base64 strings inside the bean.
     */
    class SampleAdapter extends BaseListAdapter<SampleBean>{

        public SampleAdapter(Context context) {
            super(context);
        }

        @Override
        public void handleItemClick(int position, View view) {
        }

        @Override
        public View getView(final int position, View convertView, final SampleBean item)  throws JSONException {
            SampleAdapter.ViewHolder holder;
            // Rows are recycled: a new row inflates the layout and stores its views in a
            // ViewHolder tag, and a reused row reads them back.
            if (null ==convertView) {
                convertView = mInflater.inflate(R.layout.item_sample, null);
                holder = new SampleAdapter.ViewHolder();
                holder.mleft = convertView.findViewById(R.id.item_sample_left);
                holder.mright = convertView.findViewById(R.id.item_sample_right);
                holder.ivleft = convertView.findViewById(R.id.iv_sampleleft);
                holder.ivright = convertView.findViewById(R.id.iv_sampleright);
                holder.mtxtpic1 = convertView.findViewById(R.id.txt_pic1);
                holder.mtxtpic2 = convertView.findViewById(R.id.txt_pic2);
                convertView.setTag(holder);
            } else {
                holder = (SampleAdapter.ViewHolder) convertView.getTag();
            }

            // Each side's text is built by joining four formatted string resources, one per field.
            holder.mleft.setText(getString(R.string.sample_left_code, item.getCode())+getString(R.string.sample_left_styleno, item.getStyleNo())+getString(R.string.sample_left_smodel, item.getSModel())+getString(R.string.sample_left_salename, item.getSaleOPName()));
            holder.mright.setText(getString(R.string.sample_right_sstyleno, item.getSStyleNo())+getString(R.string.sample_right_smpletypename, item.getSampleTypeName())+getString(R.string.sample_right_vendorname, item.getVendorName())+getString(R.string.sample_right_factoryname, item.getFactoryName()));
            // An empty picture string decodes to an empty byte array; the placeholder is the
            // larger no-sample image when PictureID1 is set, and the small one when it is empty.
            byte[] image1 = Base64.decode(!StringUtils.isEmpty(item.getPicture1()) ? item.getPicture1() : "", Base64.DEFAULT);
            int defaultpic = R.drawable.sampleno;
            if (StringUtils.isEmpty(item.getPictureID1())) {
                defaultpic = R.drawable.samplenosmall;
            }
            Glide.with(mContext).load(image1).asBitmap().fitCenter().placeholder(defaultpic).into(holder.ivleft);
            // The picture label shows only when picture data is present.
            holder.mtxtpic1.setVisibility(!StringUtils.isEmpty(item.getPicture1()) ? View.VISIBLE : View.GONE);

            byte[] image2 = Base64.decode(!StringUtils.isEmpty(item.getPicture2()) ? item.getPicture2() : "", Base64.DEFAULT);
            int defaultpic2 = R.drawable.sampleno;
            if (StringUtils.isEmpty(item.getPictureID2())) {
                defaultpic2 = R.drawable.samplenosmall;
            }
            Glide.with(mContext).load(image2).asBitmap().fitCenter().placeholder(defaultpic2).into(holder.ivright);
            holder.mtxtpic2.setVisibility(!StringUtils.isEmpty(item.getPicture2()) ? View.VISIBLE : View.GONE);

            holder.ivleft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picture reaches the gallery through a cache entry, not an intent extra;
                    // deleting the entry when this row has no picture stops another row's cached
                    // picture from showing.
                    if (!StringUtils.isEmpty(item.getPicture1())) {
                        CacheManager.saveObject(mContext, item.getPicture1(), CacheName.SAMPLE_PICSTRING1.value());
                    } else {
                        CacheManager.deleteObject(mContext,CacheName.SAMPLE_PICSTRING1.value());
                    }
                    ImageGalleryActivity.show(mContext, CacheName.SAMPLE_PICSTRING1.value(), item.getPictureID1(), false);
                }
            });

            holder.ivright.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same as the left picture, but for the second picture's cache key and id.
                    if (!StringUtils.isEmpty(item.getPicture2())) {
                        CacheManager.saveObject(mContext, item.getPicture2(), CacheName.SAMPLE_PICSTRING2.value());
                    } else {
                        CacheManager.deleteObject(mContext,CacheName.SAMPLE_PICSTRING2.value());
                    }
                    ImageGalleryActivity.show(mContext, CacheName.SAMPLE_PICSTRING2.value(), item.getPictureID2(), false);
                }
            });

            // A tap anywhere else on the row opens the detail screen for that record's ID.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detail(item.getID());
                }
            });
            return convertView;
        }

        /**
         * Holds one row's views so getView does not repeat findViewById when a row is reused.
         */
        private class ViewHolder {
            TextView mleft;
            TextView mright;
            ImageView ivleft, ivright;
            TextView mtxtpic1, mtxtpic2;
        }
    }
}
