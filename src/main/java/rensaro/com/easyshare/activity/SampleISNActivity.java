/*
 * Shows a paged, pull-to-refresh list of supplier sample records, each with up to six pictures,
 * and lets the user view, replace or delete any picture. A QR scan or a search screen, both opened
 * for a result, sets the code and style-number filters. reload, pulldown and refresh all send the
 * same query with the current page and page size, and onRequestSucceed fills beanList, which
 * SampleAdapter draws. Tapping a picture slot opens a bottom dialog that uploads a chosen image as
 * Base64, deletes by picture ID, or hands the Base64 string to the gallery through the cache. A
 * successful upload or delete reloads from page one, and a failed or empty later page steps the
 * page counter back.
 */
package rensaro.com.easyshare.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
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
import rensaro.com.easyshare.dialog.CustomImageDialog;
import rensaro.com.easyshare.media.config.SelectOptions;
import rensaro.com.easyshare.media.image.ImageGalleryActivity;
import rensaro.com.easyshare.media.image.SelectImageActivity;
import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.HttpRequest;
import rensaro.com.easyshare.net.NetworkAPI;
import rensaro.com.easyshare.net.NetworkConnectListener;
import rensaro.com.easyshare.net.model.SampleISNBean;
import rensaro.com.easyshare.net.model.SamplePricePicBean;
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

/**
 * 样品房供应商样品图
 */

public class SampleISNActivity extends BaseActivity implements View.OnClickListener, NetworkConnectListener {
    /**
     * Request code for the QR scan screen; onActivityResult reads its "result" extra as the new
     * code filter.
     */
    private static final int REQUESTCODE_SCANQRCODE = 1000;
    /**
     * Request code for the search screen; onActivityResult reads both its "code" and "sstyleno"
     * extras.
     */
    private static final int REQUESTCODE_SEARCH = 1001;
    private PullToRefreshListView mPullRefreshListView;
    private SampleAdapter mAdapter;

    /**
     * ACTION
     */
    private String HTTP_ACTION =  DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/";
    /**
     * The one row list the adapter shows. A page-1 result clears and refills it, and each later
     * page is appended to it.
     */
    private List<SampleISNBean> beanList = new ArrayList<SampleISNBean>();
    /**
     * Current code filter, kept so pulldown, refresh and successrefresh repeat the last search. It
     * is empty until a scan or search returns.
     */
    private String code = "";
    /**
     * Current style-number filter. A scan clears it, so only the scanned code narrows the query.
     */
    private String sstyleno = "";
    /**
     * One-based page counter sent with each query. With pagesize 5, page 3 asks for rows 11 to 15.
     */
    int currpage = 1;
    int pagesize = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sampleform);
        setLeftBack();
        // init and initPage must run before initData, because initData sets the adapter on the
        // list view that initPage looks up.
        init();
        initPage();
        initData();
    }

    /**
     * Requests each lookup list (sample types, vendors and models) only when its cache entry has
     * expired. The requests are independent of each other.
     */
    private void loadlocaldata() {
        if (CacheManager
                .isCacheDataFailure(this, CacheName.SAMPLE_SAMPLETYPEID.value())) {
            NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_QUERYSAMPLETYPE_VALUE, null, this);
        }
        if (CacheManager
                .isCacheDataFailure(this, CacheName.SAMPLE_VENDOR.value())) {
            NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEVENDOR_VALUE, null, this);
        }
        if (CacheManager
                .isCacheDataFailure(this, CacheName.SAMPLE_SMODEL.value())) {
            NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEMODEL_VALUE, null, this);
        }
    }


    private void init() {
        // The scan icon and the right title button both route to onClick, which tells them apart
        // by view ID.
        ImageView ivsacn = findViewById(R.id.iv_scan);
        ivsacn.setImageResource(R.mipmap.qrcode);
        ivsacn.setOnClickListener(this);
        TextView mtextview = findViewById(R.id.title_btn_right_text);
        View v = findViewById(R.id.btn_right_button);

        mtextview.setText("检索");
        v.setVisibility(View.VISIBLE);
        v.setOnClickListener(this);
    }

    private void initPage() {
        mPullRefreshListView = findViewById(R.id.gv_tab02);

        View view = mInflater.inflate(R.layout.view_empty, null);
        TextView txtinfo = view.findViewById(R.id.txt_noinfo);
        txtinfo.setText(getString(R.string.sampleisn_nolist));
        // The empty view is shown in place of the list whenever the adapter has no rows.
        mPullRefreshListView.setEmptyView(view);

        // The two-way listener gives pull-down and pull-up separate actions: pull-down restarts at
        // page 1, and pull-up fetches the next page.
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
        // The adapter gets the same beanList object that onRequestSucceed later changes, and each
        // change is followed by notifyDataSetChanged.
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
        Intent intent = new Intent(this, SearchSamepleISNActivity.class);
        // The search screen's result comes back to onActivityResult under REQUESTCODE_SEARCH.
        startActivityForResult(intent, REQUESTCODE_SEARCH);
    }

    private void scan() {
        Intent intent = new Intent(this, ScanQRCodeActivity.class);
        startActivityForResult(intent, REQUESTCODE_SCANQRCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results change the filters. A cancelled scan or search leaves code, sstyleno and
        // the list as they were.
        if (Activity.RESULT_OK == resultCode) {
            if (REQUESTCODE_SCANQRCODE == requestCode) {
                // A scan gives only a code, so sstyleno is reset to keep a style number from an
                // earlier search out of the new query.
                code = data.getStringExtra("result");
                sstyleno = "";
                reload(code, sstyleno);
            }
            if (REQUESTCODE_SEARCH == requestCode) {
                code = data.getStringExtra("code");
                sstyleno = data.getStringExtra("sstyleno");
                reload(code, sstyleno);
            }
        }
    }

    private void reload(String code, String sstyleno) {
        // A new search always starts at page 1 and shows a blocking progress dialog until the
        // response arrives.
        currpage = 1;
        //调用网络查询
        NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEISN_VALUE, code, sstyleno, "" + currpage, "" + pagesize, showProgressDialog(), this);
    }

    private void pulldown() {
        //下拉刷新
        currpage = 1;
        // This is the same query as reload, but it passes null instead of a progress dialog.
        NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEISN_VALUE, code, sstyleno, "" + currpage, "" + pagesize, null, this);
    }

    private void refresh() {
        //上拉刷新(加载分页)
        currpage++;
        NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEISN_VALUE, code, sstyleno, "" + currpage, "" + pagesize, null, this);
    }

    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        // Both indicators are cleared for every response, because a query, an upload or a delete
        // may have started one of them.
        dismissProgressDialog();
        mPullRefreshListView.onRefreshComplete();

        // Responses are matched by their full action URL: the server prefix in HTTP_ACTION plus
        // the action name, compared without regard to case.
        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEISN).equalsIgnoreCase(requestAction)) {
            JSONObject jsonObject = new JSONObject(data.toString());
            // The srdata key is tested as an object first. If it is an object, the list is left
            // unchanged, and only an array or a missing value goes on.
            JSONObject dataJson = jsonObject.optJSONObject("srdata");
            if (dataJson == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata");
                if (arrayJson != null) {
                    // Page 1 replaces the list and later pages add to it. For example, 5 rows on
                    // page 1 and 3 on page 2 give 8 rows.
                    if (currpage == 1) {
                        beanList.clear();
                    }
                    for (int i = 0; i < arrayJson.length(); i++) {
                        // Each array element is read as a string and turned into a SampleISNBean
                        // by StringToObj.
                        SampleISNBean bean = (SampleISNBean) StringToObj.decode(arrayJson.getString(i), SampleISNBean.class);
                        beanList.add(bean);
                    }
                    // An empty later page steps back too, so the next pull-up asks for it again.
                    if (arrayJson.length() == 0 && currpage > 1) {
                        currpage--;
                    }
                    mAdapter.setData(beanList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // With no srdata array, a page-1 response empties the list, while a later page
                    // keeps the rows already loaded.
                    if (currpage == 1) {
                        beanList.clear();
                    }
                    mAdapter.setData(beanList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

        // After an upload succeeds the list is reloaded from page 1, so rows from later pages drop
        // out until the user pulls up again.
        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_UPLOADSAMPLEISN).equalsIgnoreCase(requestAction)) {
            successrefresh();
        }

        // A successful delete also reloads from page 1 with the current filters.
        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_DELETESAMPLEISN).equalsIgnoreCase(requestAction)) {
            successrefresh();
        }
    }

    private void successrefresh() {
        reload(code, sstyleno);
    }

    @Override
    public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
        // The same cleanup as in onRequestSucceed, so neither the progress dialog nor the pull
        // indicator stays on after a failure.
        dismissProgressDialog();
        mPullRefreshListView.onRefreshComplete();

        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEISN).equalsIgnoreCase(requestAction)) {
            // A failed pull-up steps back, so the next pull-up asks for the same page again.
            if (currpage > 1) {
                currpage--;
            }
            AppContext.showToast("查询失败，请重试");
        }

        // A failed upload or delete leaves the list and page counter unchanged and only shows a
        // toast.
        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_UPLOADSAMPLEISN).equalsIgnoreCase(requestAction)) {
            AppContext.showToast("图片上传失败，请重试");
        }

        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_DELETESAMPLEISN).equalsIgnoreCase(requestAction)) {
            AppContext.showToast("图片删除失败，请重试");
        }
    }

    class SampleAdapter extends BaseListAdapter<SampleISNBean> {

        public SampleAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, final SampleISNBean item) throws JSONException {
            // The row's views are looked up once and stored in a ViewHolder in the view's tag.
            // Recycled rows read them back from there.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_sampleisn, null);
                holder = new ViewHolder();
                holder.mleft = convertView.findViewById(R.id.item_sample_left);
                holder.mright = convertView.findViewById(R.id.item_sample_right);
                holder.ivisn1 = convertView.findViewById(R.id.iv_sampleisn1);
                holder.ivisn2 = convertView.findViewById(R.id.iv_sampleisn2);
                holder.ivisn3 = convertView.findViewById(R.id.iv_sampleisn3);
                holder.ivisn4 = convertView.findViewById(R.id.iv_sampleisn4);
                holder.ivisn5 = convertView.findViewById(R.id.iv_sampleisn5);
                holder.ivisn6 = convertView.findViewById(R.id.iv_sampleisn6);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Each label joins two formatted string resources: form number with sample type on the
            // left, and style number with vendor contact on the right.
            holder.mleft.setText(getString(R.string.sampleisn_left_formno, item.getFormNo()) + getString(R.string.sampleisn_left_xingzhi, item.getSampleType()));
            holder.mright.setText(getString(R.string.sampleisn_right_sstyleno, item.getSStyleNo()) + getString(R.string.sampleisn_right_vendor, item.getVendorAttn()));

            // All six slots are reset to the placeholder first, because a recycled row would
            // otherwise keep the pictures of the record it showed before.
            int defaultpic = R.drawable.sampleno;
            holder.ivisn1.setImageResource(defaultpic);
            holder.ivisn2.setImageResource(defaultpic);
            holder.ivisn3.setImageResource(defaultpic);
            holder.ivisn4.setImageResource(defaultpic);
            holder.ivisn5.setImageResource(defaultpic);
            holder.ivisn6.setImageResource(defaultpic);

            // Each picture goes to the slot that matches its type ID, 101 to 106 in order. Other
            // IDs are skipped, and a later picture with the same ID replaces the earlier load for
            // that slot.
            if (item.getPic() != null && item.getPic().size() > 0) {
                for (int i = 0; i < item.getPic().size(); i++) {
                    boolean hasPicture = !StringUtils.isEmpty(item.getPic().get(i).getNewPicture());
                    // The picture is kept as a Base64 string in the bean and decoded to bytes so
                    // Glide can load it directly.
                    final byte[] imageBytes = Base64.decode(hasPicture ? item.getPic().get(i).getNewPicture() : "", Base64.DEFAULT);

                    switch (item.getPic().get(i).getPictureTypeID()) {
                        case 101: {
                            Glide.with(mContext).load(imageBytes).asBitmap()
                                    .fitCenter()
                                    .placeholder(defaultpic).into(holder.ivisn1);
                            break;
                        }
                        case 102: {
                            Glide.with(mContext).load(imageBytes).asBitmap()
                                    .fitCenter()
                                    .placeholder(defaultpic).into(holder.ivisn2);
                            break;
                        }
                        case 103: {
                            Glide.with(mContext).load(imageBytes).asBitmap()
                                    .fitCenter()
                                    .placeholder(defaultpic).into(holder.ivisn3);
                            break;
                        }
                        case 104: {
                            Glide.with(mContext).load(imageBytes).asBitmap()
                                    .fitCenter()
                                    .placeholder(defaultpic).into(holder.ivisn4);
                            break;
                        }
                        case 105: {
                            Glide.with(mContext).load(imageBytes).asBitmap()
                                    .fitCenter()
                                    .placeholder(defaultpic).into(holder.ivisn5);
                            break;
                        }
                        case 106: {
                            Glide.with(mContext).load(imageBytes).asBitmap()
                                    .fitCenter()
                                    .placeholder(defaultpic).into(holder.ivisn6);
                            break;
                        }
                    }
                }
            }

            // Click listeners are set again on every bind, because a recycled row now stands for a
            // different item. Each one passes its slot's type ID as a string.
            holder.ivisn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createdialog(item, "101");
                }
            });
            holder.ivisn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createdialog(item, "102");
                }
            });
            holder.ivisn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createdialog(item, "103");
                }
            });
            holder.ivisn4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createdialog(item, "104");
                }
            });
            holder.ivisn5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createdialog(item, "105");
                }
            });
            holder.ivisn6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createdialog(item, "106");
                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            return convertView;
        }

        @Override
        public void handleItemClick(int position, View view) {

        }

        /**
         * Holds the six picture slots and two labels of one row, so getView doesn't need
         * findViewById on every bind.
         */
        private class ViewHolder {
            ImageView ivisn1;
            ImageView ivisn2;
            ImageView ivisn3;
            ImageView ivisn4;
            ImageView ivisn5;
            ImageView ivisn6;
            TextView mleft;
            TextView mright;
        }
    }

    /**
     * Looks for the first picture of the record whose type ID matches the tapped slot. The
     * dialog's delete and zoom actions work only on that picture.
     */
    private void createdialog(final SampleISNBean sampleBean,final String pictypeid) {
        boolean findflag = false;
        SamplePricePicBean samplePricePicBean = null;
        if (sampleBean.getPic() == null) {
            //未获取图片
        } else if (sampleBean.getPic().size() <= 0) {
            //空list
        } else {
            for (int i = 0; i < sampleBean.getPic().size(); i++) {
                // The numeric type ID is turned into a string so it can be compared with the
                // slot's string ID.
                if (pictypeid.equals("" + sampleBean.getPic().get(i).getPictureTypeID())) {
                    //存在图片
                    findflag = true;
                    samplePricePicBean = sampleBean.getPic().get(i);
                    break;
                } else {
                    //不存在图片
                }
            }
        }

        // Eighty percent of the screen width, with height at six fifths of that. A 1080 px wide
        // screen gives 864 by 1036.
        int dialogWidth = (int) (TDevice.getScreenWidth() * 0.8);
        int dialogHeight = dialogWidth * 6 / 5;
        // Final copies are needed because the anonymous dialog listener captures these values.
        final boolean finalFindflag = findflag;
        final SamplePricePicBean finalsamplePricePicBean = samplePricePicBean;
        CustomImageDialog dlg = new CustomImageDialog(this, new CustomImageDialog.OnFinishListener() {
            // Opens the image picker, limited to one image and with a camera option. The chosen
            // file path is uploaded for this record and slot.
            @Override
            public boolean onTakePic(View view) {
                //选择照片
                SelectImageActivity.show(view.getContext(),
                        new SelectOptions.Builder()
                                .setSelectCount(1)//设置只能选择1张图片
                                .setHasCam(true)//有相机的入口
                                .setCallback(new SelectOptions.Callback() {
                                    //设置图片选择后的回调
                                    @Override
                                    public void doSelected(String[] images) {
                                        // Only one image can be selected, so only the first path
                                        // is used.
                                        String path = images[0];
                                        uploadsamplepic(sampleBean,pictypeid, path);
                                    }
                                })
                                .build());
                return true;
            }

            // A delete request is sent only when the slot has a picture with a non-empty ID.
            // Otherwise the user just gets a toast.
            @Override
            public boolean onPhoto(View view) {
                //删除照片
                if (finalFindflag && finalsamplePricePicBean != null) {
                    if (StringUtils.isEmpty(finalsamplePricePicBean.getID())) {
                        showToast("暂无图片");
                    } else {
                        delete(""+finalsamplePricePicBean.getID());
                    }
                } else {
                    showToast("暂无图片");
                }
                return true;
            }

            // The Base64 string is too large to send directly, so it is saved in the cache under a
            // key made of a prefix and the type ID. The gallery is then opened with that key.
            @Override
            public boolean showZoomPic(View view) {
                //点击放大
                if (finalFindflag && finalsamplePricePicBean != null) {
                    if (StringUtils.isEmpty(finalsamplePricePicBean.getNewPicture())) {
                        showToast("暂无图片");
                    } else {
                        if (!StringUtils.isEmpty(finalsamplePricePicBean.getNewPicture())) {
                            CacheManager.saveObject(view.getContext(),finalsamplePricePicBean.getNewPicture(),CacheName.SAMPLEISN_PICSTRING.value()+pictypeid);
                        } else {
                            CacheManager.deleteObject(view.getContext(),CacheName.SAMPLEISN_PICSTRING.value()+pictypeid);
                        }
                        ImageGalleryActivity.show(view.getContext(), CacheName.SAMPLEISN_PICSTRING.value()+pictypeid
                                ,finalsamplePricePicBean.getID(),false);
                    }
                } else {
                    showToast("暂无图片");
                }

                return true;
            }

            @Override
            public boolean onCancel(View view) {
                return true;
            }
        });
        dlg.setSelfTitle("请选择操作");
        dlg.setShowZoom("放大");
        // Position, width and animation are set before show so the dialog opens already at the
        // bottom.
        dialogsetting(dlg);
        dlg.show();
    }

    /**
     * The server response is handled in onRequestSucceed or onRequestFailure, where a successful
     * delete reloads the list.
     */
    private void delete(String id) {
        //删除图片
        NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_DELETESAMPLEISN_VALUE, id, showProgressDialog(), this);
    }

    /**
     * Reads the whole chosen file into memory, encodes it as Base64 and sends it with the record's
     * form number, style number and slot type ID.
     */
    private void uploadsamplepic(SampleISNBean sampleBean, String pictypeid, String path) {
        //上传图片
        byte[] buffer = null;
        try {
            File file = new File(path);
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The file is copied in 1024-byte chunks until read returns -1 at end of file.
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            // The buffer is set only after the whole file has been read. Any exception leaves it
            // null, which the check below turns into a failure toast.
            buffer = bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // the file could not be read
        if (buffer == null) {
            AppContext.showToast("图片上传失败，请重试");
            return;
        }
        // Android's Base64.DEFAULT flag adds line breaks to the encoded text.
        String image = new String(Base64.encode(buffer, Base64.DEFAULT));
        NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_UPLOADSAMPLEISN_VALUE, sampleBean.getFormNo(), sampleBean.getSStyleNo(), pictypeid, image, showProgressDialog(), this);
    }

    private void dialogsetting(Dialog dlg) {
        // Sets a window animation and pins the dialog to the bottom of the screen at full width.
        Window window = dlg.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        //获得窗口属性
        WindowManager.LayoutParams wl = window.getAttributes();
        //设置窗口显示到屏幕底部
        wl.x = 0;
        // Setting y to the screen height pushes the window as far down as it can go.
        wl.y = dm.heightPixels;
        //设置窗口宽度为充满全屏，高度为包裹内容
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置生效
        dlg.onWindowAttributesChanged(wl);
    }
}
