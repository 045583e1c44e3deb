/*
 * Shows a paged, pull-to-refresh list of documentary records from the ERP server's srvdocumentary
 * service, filtered by criteria returned from a search screen. reload, pulldown and refresh send
 * the same query. They differ only in the page number and in whether a progress dialog is shown.
 * onRequestSucceed then replaces or extends the shared beanList depending on currpage, and
 * SampleAdapter renders it. Tapping a row opens the detail screen for that record's ID. Helpers
 * for editing progress and for uploading, viewing and deleting pictures send their own requests,
 * and each of those successes calls reload so the list shows the change.
 */
package rensaro.com.easyshare.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import rensaro.com.easyshare.net.model.DocumenTaryBean;
import rensaro.com.easyshare.net.model.DocumenTaryPicBean;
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
 * 跟单进度
 */

public class DataItemListActivity extends BaseActivity implements View.OnClickListener, NetworkConnectListener {
    /**
     * Prefix that each requestAction is compared against in the result callbacks. It is built
     * once, when the activity instance is created, from the ERP server and virtual directory.
     */
    private String HTTP_ACTION = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/";

    /**
     * Request codes for startActivityForResult. onActivityResult acts only on REQUESTCODE_SEARCH,
     * so a result coming back from the scan screen changes nothing here.
     */
    private static final int REQUESTCODE_SCANQRCODE = 1000;
    private static final int REQUESTCODE_SEARCH = 1001;

    private PullToRefreshListView mPullRefreshListView;
    private SampleAdapter mAdapter;

    /**
     * The one list the adapter shows. A page-1 response clears it and later pages append to it, so
     * it holds every page loaded since the last reset.
     */
    private List<DocumenTaryBean> beanList = new ArrayList<>();

    //实际查询参数
    private String itemcode = "";
    private String itemname = "";
    private String itemstd = "";
    private String itemmodel = "";
    private String goodscode = "";
    /**
     * formno through enddate are the filters passed to srvdocumentary. They start empty and are
     * overwritten from the search screen's result extras.
     */
    private String formno = "";
    private String vendroname = "";
    private String saleopname = "";
    private String shopvendorname = "";
    private String begindate = "";
    private String enddate = "";

    /**
     * Page number, starting at 1, sent as a string together with pagesize. reload and pulldown
     * reset it to 1 and refresh advances it. onRequestSucceed reads it to choose between replacing
     * and appending.
     */
    int currpage = 1;
    int pagesize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documentarylist);
        setLeftBack();
        // initPage must run before initData, because initData sets the adapter on the list view
        // that initPage looks up.
        init();
        initPage();
        initData();
    }

    private void init() {
        ImageView ivsacn = findViewById(R.id.iv_scan);
        ivsacn.setImageResource(R.mipmap.qrcode);
        // The scan button is hidden but still gets the click handler, so making it visible is
        // enough to reach scan().
        ivsacn.setVisibility(View.GONE);
        ivsacn.setOnClickListener(this);

        TextView mtextview =findViewById(R.id.title_btn_right_text);
        View v =findViewById(R.id.btn_right_button);
        mtextview.setText("检索");
        v.setVisibility(View.VISIBLE);
        v.setOnClickListener(this);
    }

    private void initPage() {
        mPullRefreshListView = findViewById(R.id.gv_tab02);

        // The empty view shows the data_nolist text whenever the adapter has no rows.
        View view = mInflater.inflate(R.layout.view_empty,null);
        TextView txtinfo = view.findViewById(R.id.txt_noinfo);
        txtinfo.setText(getString(R.string.data_nolist));
        mPullRefreshListView.setEmptyView(view);

        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling down reloads page 1 without a progress dialog, since the list shows its
                // own refresh indicator.
                pulldown();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling up requests the next page; the response appends to the rows already
                // shown.
                refresh();
            }

        });
    }

    private void initData() {
        mAdapter = new SampleAdapter(this);
        mPullRefreshListView.setAdapter(mAdapter);

        // The adapter is handed the still-empty beanList, so the empty view shows until the first
        // response arrives.
        mAdapter.setData(beanList);

        reload();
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
        Intent intent = new Intent(this, SearchDocumentaryActivity.class);
        startActivityForResult(intent, REQUESTCODE_SEARCH);
    }

    private void scan() {
        Intent intent = new Intent(this, ScanQRCodeActivity.class);
        startActivityForResult(intent, REQUESTCODE_SCANQRCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && REQUESTCODE_SEARCH == requestCode) {
            // The search result replaces the filters, then reload starts again from page 1 so old
            // pages are not mixed with new criteria.
            formno = data.getStringExtra("formno");
            vendroname = data.getStringExtra("vendroname");
            saleopname = data.getStringExtra("saleopname");
            itemmodel = data.getStringExtra("itemmodel");
            shopvendorname = data.getStringExtra("shopvendorname");
            begindate = data.getStringExtra("begindate");
            enddate = data.getStringExtra("enddate");
            reload();
        }
    }

    private void reload() {
        currpage = 1;
        // Argument order is: action value, seven filters, the user's ERP operator ID, page, page
        // size, then "0". Passing this as listener routes the reply to onRequestSucceed or
        // onRequestFailure.
        NetworkAPI.getNetworkAPI().srvdocumentary(HttpRequest.SRVDOCUMENTARY_QUERY_VALUE, formno, vendroname, saleopname, itemmodel, shopvendorname, begindate, enddate, AccountHelper.getUser().getErpopid(), "" + currpage, "" + pagesize, "0", showProgressDialog(), this);
    }

    private void pulldown() {
        currpage = 1;
        // Same query as reload, but with no progress dialog.
        NetworkAPI.getNetworkAPI().srvdocumentary(HttpRequest.SRVDOCUMENTARY_QUERY_VALUE, formno, vendroname, saleopname, itemmodel, shopvendorname, begindate, enddate, AccountHelper.getUser().getErpopid(), "" + currpage, "" + pagesize, "0", null, this);
    }

    private void refresh() {
        // The page is advanced before the request, so the response handler sees a page above 1 and
        // appends.
        currpage = currpage + 1;
        NetworkAPI.getNetworkAPI().srvdocumentary(HttpRequest.SRVDOCUMENTARY_QUERY_VALUE, formno, vendroname, saleopname, itemmodel, shopvendorname, begindate, enddate, AccountHelper.getUser().getErpopid(), "" + currpage, "" + pagesize, "0", null, this);
    }

    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        dismissProgressDialog();
        // The dialog and the pull indicator are stopped for every response, before the action is
        // identified, so neither stays visible after an unrelated reply.
        mPullRefreshListView.onRefreshComplete();
        // Replies are told apart by their full action URL, compared case-insensitively.
        if ((HTTP_ACTION + HttpRequest.SRVDOCUMENTARY_QUERY).equalsIgnoreCase(requestAction)) {
            JSONObject jsonObject = new JSONObject(data.toString());
            JSONObject dataJson = jsonObject.optJSONObject("srdata");
            // srdata may arrive as an object or as an array. Only the array form is read; when it
            // is an object, the list is left unchanged.
            if (dataJson == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata");

                if (arrayJson != null) {
                    // Example: the page-1 reply replaces the list with its 10 records, and the
                    // page-2 reply adds its 10 after them, giving 20 rows.
                    if (currpage == 1){
                        beanList.clear();
                    }

                    for (int i = 0; i < arrayJson.length(); i++) {
                        // Each array element is read as a string and decoded into a
                        // DocumenTaryBean by StringToObj.
                        DocumenTaryBean bean = (DocumenTaryBean) StringToObj.decode(arrayJson.getString(i), DocumenTaryBean.class);
                        beanList.add(bean);
                    }

                    mAdapter.setData(beanList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    //解析不到数据清空页面
                    if (currpage == 1){
                        beanList.clear();
                    }

                    // On a later page with no array, nothing is removed, so pulling up past the
                    // last page keeps the rows already shown.
                    mAdapter.setData(beanList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

        if ((HTTP_ACTION + HttpRequest.SRVDOCUMENTARY_UPLOAD).equalsIgnoreCase(requestAction)) {
            // Upload, picture delete and save all re-query from page 1 with a dialog, so the
            // edited record shows its new state.
            successrefresh();
        }
        if ((HTTP_ACTION + HttpRequest.SRVDOCUMENTARY_DELETEPIC).equalsIgnoreCase(requestAction)) {
            successrefresh();
        }
        if ((HTTP_ACTION + HttpRequest.SRVDOCUMENTARY_SAVE).equalsIgnoreCase(requestAction)){
            successrefresh();
        }
    }

    private void successrefresh() {
        reload();
    }

    @Override
    public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
        // Each failure stops both indicators and shows a toast specific to the action that failed.
        dismissProgressDialog();
        mPullRefreshListView.onRefreshComplete();

        if ((HTTP_ACTION + HttpRequest.SRVDOCUMENTARY_QUERY).equalsIgnoreCase(requestAction)) {
            AppContext.showToast("查询失败，请重试");
        }

        if ((HTTP_ACTION + HttpRequest.SRVDOCUMENTARY_UPLOAD).equalsIgnoreCase(requestAction)) {
            AppContext.showToast("图片上传失败，请重试");
        }

        if ((HTTP_ACTION + HttpRequest.SRVDOCUMENTARY_DELETEPIC).equalsIgnoreCase(requestAction)) {
            AppContext.showToast("图片删除失败，请重试");
        }

        if ((HTTP_ACTION + HttpRequest.SRVDOCUMENTARY_SAVE).equalsIgnoreCase(requestAction)){
            AppContext.showToast("跟单保存失败，请重试");
        }
    }

    /**
     * Builds each row from one text view, reusing recycled views through the ViewHolder kept in
     * the view's tag.
     */
    class SampleAdapter extends BaseListAdapter<DocumenTaryBean> {

        private class ViewHolder {
            TextView mleft;
            TextView mright;
        }

        public SampleAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, final DocumenTaryBean item) throws JSONException {
            ViewHolder holder = null;

            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_documentarylist, null);

                holder = new ViewHolder();
                holder.mleft = convertView.findViewById(R.id.item_left);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The row text joins two string resources. The first takes the form number, colour
            // name and the first ten characters of the order date; the second takes the vendor
            // name and total quantity. The "" + prefixes turn null numbers or names into the text
            // "null" instead of failing.
            holder.mleft.setText(getString(R.string.documentarylist_top,""+item.getFormNo(),""+item.getColorName(),item.getOrderDate().substring(0, 10)) + getString(R.string.documentarylist_vendor, item.getVendorName(), ""+item.getTotalQty()));
            // A new listener is set on every bind, so a recycled view opens the record it
            // currently shows, not the one it was first created for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detail(item);
                }
            });

            return convertView;
        }

        @Override
        public void handleItemClick(int position, View view) {

        }
    }

    /**
     * 明细
     *
     * @param item
     */
    private void detail(DocumenTaryBean item) {
        Intent intent = new Intent(this, DocumentaryActivity.class);
        // Only the record ID is passed, under the "id" extra; the detail screen loads everything
        // else itself.
        intent.putExtra("id",item.getID());
        startActivity(intent);
    }

    /**
     * 保存
     *
     * @param item
     */
    private void saveprogress(final DocumenTaryBean item) {
        // Opens an edit dialog prefilled with the record's three progress values. Save hands the
        // trimmed texts to save(); Cancel closes the dialog without a request.
        LinearLayout view =(LinearLayout) getLayoutInflater().inflate(R.layout.dialog_adddocumentary, null);
        final EditText metprogress1 = view.findViewById(R.id.txt_orderprogress);
        final EditText metprogress2 = view.findViewById(R.id.txt_saleprogress);
        final EditText metprogress3 = view.findViewById(R.id.txt_produceprogress);


        metprogress1.setText(item.getBusProgress());
        metprogress2.setText(item.getDucProgress1());
        metprogress3.setText(item.getDucProgress2());

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("跟单管理")
                .setView(view)
                .setPositiveButton("保存",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // Trimming turns an all-space entry into an empty string, which
                                // save() then treats as blank.
                                String mprogress1 = metprogress1.getText().toString().trim();
                                String mprogress2 = metprogress2.getText().toString().trim();
                                String mprogress3 = metprogress3.getText().toString().trim();
                                save(item,mprogress1,mprogress2,mprogress3);
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        }).create();
        dialog.show();
    }

    private void save(DocumenTaryBean item,String mprogress1,String mprogress2,String mprogress3){
        String op1="";
        String op2="";
        String op3="";
        // Each progress text is paired with an operator ID only when it has text. For example, a
        // filled first field with two blank ones gives op1 = the user's ERP operator ID, and op2
        // and op3 = "".
        if (StringUtils.isEmpty(mprogress1)){
            op1 ="";
        }else {
            op1 = AccountHelper.getUser().getErpopid();
        }
        if (StringUtils.isEmpty(mprogress2)){
            op2 ="";
        }else {
            op2 = AccountHelper.getUser().getErpopid();
        }
        if (StringUtils.isEmpty(mprogress3)){
            op3 ="";
        }else {
            op3 = AccountHelper.getUser().getErpopid();
        }

        // Sends the record ID with the three progress/operator pairs; a successful save calls
        // reload.
        NetworkAPI.getNetworkAPI().srvdocumentary(HttpRequest.SRVDOCUMENTARY_SAVE_VALUE,item.getID(),mprogress1,op1,mprogress2,op2,mprogress3,op3,0,showProgressDialog(),this);
    }

    private void createdialog(final DocumenTaryBean sampleBean, final String pictypeid){
        DocumenTaryPicBean samplePricePicBean;
        boolean findflag = false;
        samplePricePicBean = null;
        // Finds the first picture whose seq, turned into a string, equals pictypeid; for example,
        // pictypeid "2" matches seq 2. With no pictures, findflag stays false.
        if (sampleBean.getPic() != null && sampleBean.getPic().size() > 0) {
            for (int i = 0; i < sampleBean.getPic().size(); i++) {
                if (pictypeid.equals("" + sampleBean.getPic().get(i).getSeq())) {
                    findflag = true;
                    samplePricePicBean = sampleBean.getPic().get(i);
                    break;
                }
            }
        }else {
            findflag = false;
            samplePricePicBean =null;
        }

        int width = (int) (TDevice.getScreenWidth() * 0.8);
        int height = (int) (TDevice.getScreenWidth() * 0.8) * 6 / 5;
        // Final copies so the anonymous dialog listener can read the lookup result.
        final boolean finalFindflag = findflag;
        final DocumenTaryPicBean finalsamplePricePicBean = samplePricePicBean;
        CustomImageDialog dlg = new CustomImageDialog(DataItemListActivity.this, new CustomImageDialog.OnFinishListener() {

            @Override
            public boolean onTakePic(View view) {

                // Opens the picker for a single image, with the camera allowed, and uploads the
                // first chosen path under the same picture type.
                SelectImageActivity.show(view.getContext(), new SelectOptions.Builder().setSelectCount(1)
                        .setHasCam(true).setCallback(new SelectOptions.Callback() {
                            @Override
                            public void doSelected(String[] images) {
                                String path = images[0];
                                uploadsamplepic(sampleBean, pictypeid, path);
                            }
                        }).build());
                return true;
            }

            @Override
            public boolean onPhoto(View view) {
                // Deletes only when a matching picture with a non-empty ID was found; otherwise
                // shows the "no picture" toast.
                if (finalFindflag && finalsamplePricePicBean != null && !StringUtils.isEmpty(finalsamplePricePicBean.getID())) {
                    delete(finalsamplePricePicBean.getID()+"");
                } else {
                    showToast("暂无图片");
                }
                return true;
            }

            @Override
            public boolean showZoomPic(View view) {
                if (finalFindflag && finalsamplePricePicBean != null && !StringUtils.isEmpty(finalsamplePricePicBean.getSmallPic())) {
                    if (!StringUtils.isEmpty(finalsamplePricePicBean.getSmallPic())) {
                        // The small picture string is cached under DOCUMENTARY_PICSTRING plus
                        // pictypeid, and the gallery below is opened with that same key, so the
                        // two keys must stay identical.
                        CacheManager.saveObject(view.getContext(), finalsamplePricePicBean.getSmallPic(),CacheName.DOCUMENTARY_PICSTRING.value() + pictypeid);
                    } else {
                        CacheManager.deleteObject(view.getContext(), CacheName.SAMPLEISN_PICSTRING.value() + pictypeid);
                    }
                    ImageGalleryActivity.show(view.getContext(), CacheName.DOCUMENTARY_PICSTRING.value() + pictypeid, finalsamplePricePicBean.getID(), false);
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
        // The window layout is set before show() so the dialog opens already positioned and
        // animated.
        dialogsetting(dlg);
        dlg.show();
    }

    //删除样品图片
    private void delete(String id) {
        // Deletes the picture by its ID; a successful delete calls reload.
        NetworkAPI.getNetworkAPI().srvdocumentary(HttpRequest.SRVDOCUMENTARY_DELETEPIC_VALUE,id,showProgressDialog(),this);
    }

    //上传样品图片
    private void uploadsamplepic(DocumenTaryBean sampleBean, String pictypeid, String path) {
        // Reads the whole file into memory in 1024-byte chunks. buffer stays null if opening or
        // reading throws, which the check below turns into a toast.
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
        } catch (IOException e) {
            e.printStackTrace();
        }
        // the file could not be read
        if (buffer == null) {
            AppContext.showToast("图片上传失败，请重试");
            return;
        }
        // Base64.DEFAULT inserts line breaks into the encoded text, so the server receives
        // multi-line Base64.
        String image = new String(Base64.encode(buffer, Base64.DEFAULT));

        // Sends the record ID, the picture type and the encoded image; a successful upload calls
        // reload.
        NetworkAPI.getNetworkAPI().srvdocumentary(HttpRequest.SRVDOCUMENTARY_UPLOAD_VALUE,sampleBean.getID(),pictypeid,image,showProgressDialog(),this);
    }

    private void dialogsetting(Dialog dlg) {
        Window window = dlg.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        Resources resources = this.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Gives the dialog full width and content height, sets its y offset to the display height
        // in pixels, and uses the main_menu_animstyle animation.
        wl.x = 0;
        wl.y = dm.heightPixels;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dlg.onWindowAttributesChanged(wl);
    }

}
