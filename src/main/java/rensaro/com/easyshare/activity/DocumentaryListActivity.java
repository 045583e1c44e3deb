/*
 * Shows a paged, pull-to-refresh list of documentary records fetched from the ERP server and
 * filtered by criteria returned from a search screen. reload, pulldown and refresh all send the
 * same srvdocumentary query with the shared filter fields, currpage, pagesize and updateflag.
 * Every response comes back through onRequestSucceed or onRequestFailure, which tell requests
 * apart by comparing requestAction with HTTP_ACTION plus an action name. A page-1 response
 * replaces beanList and later pages append to it. The adapter draws each bean as one text block
 * that opens DocumentaryActivity on tap, and successful save, picture upload and picture delete
 * calls all reload from page 1.
 */
package rensaro.com.easyshare.activity;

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

public class DocumentaryListActivity extends BaseActivity implements View.OnClickListener, NetworkConnectListener {

    /**
     * Prefix that the callbacks join to an action name to recognise which request a response
     * belongs to; it is built once, when the activity object is constructed, from DataTransfer's
     * server and virtual directory.
     */
    private String HTTP_ACTION = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/";


    private PullToRefreshListView mPullRefreshListView;
    private SampleAdapter mAdapter;
    /**
     * Backing list handed to the adapter in initData; page-1 responses clear it and later pages
     * append to it, so the adapter and this list must stay the same object.
     */
    private List<DocumenTaryBean> beanList = new ArrayList<>();

    /**
     * Request codes that let onActivityResult tell a scan result from a search result.
     */
    private static final int REQUESTCODE_SCANQRCODE = 1000;
    private static final int REQUESTCODE_SEARCH = 1001;

    //查询条件
    private String formno = "";
    /**
     * Filter values passed to every list query; they start empty, so the first load is unfiltered,
     * and a search result replaces all seven at once.
     */
    private String vendroname = "";
    private String saleopname = "";
    private String begindate = "";
    private String enddate = "";
    private String itemmodel = "";
    private String shopvendorname = "";


    /**
     * Page number sent with the next query; for example, after two successful pull-ups it is 3,
     * and a pull-down or reload sets it back to 1.
     */
    int currpage = 1;//当前页
    int pagesize = 10;//页数条数

    /**
     * Read from the launching Intent (default 0) and forwarded as a string with each list query.
     */
    private int updateflag = 0;


    /**
     * The order matters: initPage finds mPullRefreshListView, and initData then attaches the
     * adapter to it and starts the first query.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documentarylist);
        setLeftBack();
        init();
        initPage();
        initData();
    }

    /**
     * The scan button gets a click listener but is hidden, so only the right-hand title button,
     * labelled and made visible here, is reachable and opens the search screen.
     */
    private void init() {
        ImageView ivsacn = findViewById(R.id.iv_scan);
        ivsacn.setImageResource(R.mipmap.qrcode);
        ivsacn.setVisibility(View.GONE);
        ivsacn.setOnClickListener(this);


        TextView mtextview = findViewById(R.id.title_btn_right_text);
        View v = findViewById(R.id.btn_right_button);
        mtextview.setText("查询");
        v.setVisibility(View.VISIBLE);
        v.setOnClickListener(this);
    }

    private void initPage() {

        //listview 刷新
        mPullRefreshListView = findViewById(R.id.gv_tab02);
        // Empty view shown by the list whenever the adapter has no rows, including after a page-1
        // response with no array.
        View view = mInflater.inflate(R.layout.view_empty, null);
        TextView txtinfo = view.findViewById(R.id.txt_noinfo);
        txtinfo.setText(getString(R.string.data_nolist));
        mPullRefreshListView.setEmptyView(view);
        // OnRefreshListener2 separates the two gestures: pulling down reloads page 1, while
        // pulling up asks for the next page.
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


    /**
     * The adapter is bound to beanList before the first query, so response handling only has to
     * refill the list and notify.
     */
    private void initData() {
        updateflag = getIntent().getIntExtra("updateflag", 0);
        mAdapter = new SampleAdapter(this);
        mPullRefreshListView.setAdapter(mAdapter);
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

    /**
     * Only RESULT_OK results are handled; a scan result is accepted but changes nothing, while a
     * search result overwrites the filters and reloads from page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUESTCODE_SCANQRCODE:

                    break;
                case REQUESTCODE_SEARCH:
                    // getStringExtra returns null for a key missing from the result Intent, and
                    // that null is then passed on in the next query.
                    formno = data.getStringExtra("formno");
                    vendroname = data.getStringExtra("vendroname");
                    saleopname = data.getStringExtra("saleopname");
                    itemmodel = data.getStringExtra("itemmodel");
                    shopvendorname = data.getStringExtra("shopvendorname");
                    begindate = data.getStringExtra("begindate");
                    enddate = data.getStringExtra("enddate");
                    reload();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Starts again from page 1 and shows the progress dialog from showProgressDialog(), which
     * onRequestSucceed and onRequestFailure dismiss.
     */
    private void reload() {
        currpage = 1;
        NetworkAPI.getNetworkAPI().srvdocumentary(HttpRequest.SRVDOCUMENTARY_QUERY_VALUE, formno, vendroname, saleopname, itemmodel, shopvendorname, begindate, enddate, AccountHelper.getUser().getErpopid(), "" + currpage, "" + pagesize, "" + updateflag, showProgressDialog(), this);
    }

    /**
     * Same query as reload, but with null where reload passes the progress dialog.
     */
    private void pulldown() {
        currpage = 1;
        NetworkAPI.getNetworkAPI().srvdocumentary(HttpRequest.SRVDOCUMENTARY_QUERY_VALUE, formno, vendroname, saleopname, itemmodel, shopvendorname, begindate, enddate, AccountHelper.getUser().getErpopid(), "" + currpage, "" + pagesize, "" + updateflag, null, this);
    }

    /**
     * The page number is increased before the request; onRequestFailure lowers it again, so a
     * failed pull-up does not skip a page.
     */
    private void refresh() {
        currpage = currpage + 1;
        NetworkAPI.getNetworkAPI().srvdocumentary(HttpRequest.SRVDOCUMENTARY_QUERY_VALUE, formno, vendroname, saleopname, itemmodel, shopvendorname, begindate, enddate, AccountHelper.getUser().getErpopid(), "" + currpage, "" + pagesize, "" + updateflag, null, this);
    }


    /**
     * The dialog and the refresh animation are ended first, whatever the action. For a list query,
     * an srdata object is ignored. An srdata array is decoded element by element, replacing the
     * list on page 1 and appending otherwise: a full page 2 of 10 items takes the list from 10 to
     * 20 rows. If srdata is missing, page 1 is emptied and later pages keep the list unchanged.
     */
    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        dismissProgressDialog();
        mPullRefreshListView.onRefreshComplete();
        if ((HTTP_ACTION + HttpRequest.SRVDOCUMENTARY_QUERY).equalsIgnoreCase(requestAction)) {
            JSONObject jsonObject = new JSONObject(data.toString());
            JSONObject dataJson = jsonObject.optJSONObject("srdata");
            if (dataJson == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata");
                if (arrayJson != null) {
                    if (currpage == 1) {
                        beanList.clear();
                    }
                    for (int i = 0; i < arrayJson.length(); i++) {
                        // Each array element's string form is handed to StringToObj.decode
                        // together with the bean class, and the result is added in the server's
                        // order.
                        DocumenTaryBean bean = (DocumenTaryBean) StringToObj.decode(arrayJson.getString(i), DocumenTaryBean.class);
                        beanList.add(bean);
                    }
                    mAdapter.setData(beanList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (currpage == 1) {
                        beanList.clear();
                    }
                    mAdapter.setData(beanList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
        // A successful upload, picture delete or progress save triggers reload, which drops any
        // pages loaded by pull-up and fetches page 1 again.
        if ((HTTP_ACTION + HttpRequest.SRVDOCUMENTARY_UPLOAD).equalsIgnoreCase(requestAction)) {
            successrefresh();
        }
        if ((HTTP_ACTION + HttpRequest.SRVDOCUMENTARY_DELETEPIC).equalsIgnoreCase(requestAction)) {
            successrefresh();
        }
        if ((HTTP_ACTION + HttpRequest.SRVDOCUMENTARY_SAVE).equalsIgnoreCase(requestAction)) {
            successrefresh();
        }
    }

    private void successrefresh() {
        reload();
    }

    /**
     * Clears the progress indicators for every failure, then shows a toast chosen by the failed
     * action.
     */
    @Override
    public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
        dismissProgressDialog();
        mPullRefreshListView.onRefreshComplete();
        if ((HTTP_ACTION + HttpRequest.SRVDOCUMENTARY_QUERY).equalsIgnoreCase(requestAction)) {
            // A failed pull-up steps back, so the next pull-up asks for the same page again.
            if (currpage > 1) {
                currpage--;
            }
            AppContext.showToast("查询失败，请重试");
        }
        if ((HTTP_ACTION + HttpRequest.SRVDOCUMENTARY_UPLOAD).equalsIgnoreCase(requestAction)) {
            AppContext.showToast("图片上传失败，请重试");
        }
        if ((HTTP_ACTION + HttpRequest.SRVDOCUMENTARY_DELETEPIC).equalsIgnoreCase(requestAction)) {
            AppContext.showToast("图片删除失败，请重试");
        }
        if ((HTTP_ACTION + HttpRequest.SRVDOCUMENTARY_SAVE).equalsIgnoreCase(requestAction)) {
            AppContext.showToast("跟单保存失败，请重试");
        }
    }


    /**
     * Row adapter that reuses recycled views through ViewHolder and fills a single text view per
     * row.
     */
    class SampleAdapter extends BaseListAdapter<DocumenTaryBean> {
        public SampleAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, final DocumenTaryBean item) throws JSONException {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_documentarylist, null);
                holder = new ViewHolder();
                holder.mleft = convertView.findViewById(R.id.item_left);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Joins four formatted string resources: form number, quantity plus unit, and the
            // first ten characters of the order date; then code/name/spec/model, the vendor, and
            // the shop vendor. substring(0, 10) throws if the order date has fewer than ten
            // characters.
            String strleft = getString(R.string.documentarylist_top, "" + item.getFormNo(), item.getTotalQty() + item.getUnit(), item.getOrderDate().substring(0, 10))
                    + getString(R.string.documentarylist_product, item.getItemCode() + "/" + item.getItemName() + "/" + item.getItemStd() + "/" + item.getItemModel())
                    + getString(R.string.documentarylist_vendor, item.getVendorName())
                    + getString(R.string.documentarylist_shoplist, item.getShopVendorName());


            holder.mleft.setText(strleft);

            // The listener is set on every bind, so a recycled row opens the item it currently
            // shows rather than the one it was first created for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detail(item);
                }
            });
            return convertView;
        }

        /**
         * Left empty because taps are handled by the listener set on each row in getView.
         */
        @Override
        public void handleItemClick(int position, View view) {
        }

        private class ViewHolder {
            TextView mleft;
            TextView mright;
        }

    }

    /**
     * Only the record ID is passed; DocumentaryActivity receives nothing else from this list.
     */
    private void detail(DocumenTaryBean item) {
        Intent intent = new Intent(this, DocumentaryActivity.class);
        intent.putExtra("id", item.getID());
        startActivity(intent);

    }

    /**
     * Opens a dialog pre-filled with the record's three progress texts; Save trims the fields and
     * passes them to save, and Cancel only closes the dialog.
     */
    private void saveprogress(final DocumenTaryBean item) {
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_adddocumentary, null);
        final EditText metprogress1 = view.findViewById(R.id.txt_orderprogress);
        final EditText metprogress2 = view.findViewById(R.id.txt_saleprogress);
        final EditText metprogress3 = view.findViewById(R.id.txt_produceprogress);
        metprogress1.setText(item.getBusProgress());
        metprogress2.setText(item.getDucProgress1());
        metprogress3.setText(item.getDucProgress2());

        new AlertDialog.Builder(this).setTitle("跟单管理")//设置对话框标题

                .setView(view)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {//添加按钮点击事件

                        String mprogress1 = metprogress1.getText().toString().trim();
                        String mprogress2 = metprogress2.getText().toString().trim();
                        String mprogress3 = metprogress3.getText().toString().trim();
                        save(item, mprogress1, mprogress2, mprogress3);
                    }

                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create().show();
    }


    /**
     * An operator ID is sent only beside a non-empty progress text; for example, inputs "a", ""
     * and "b" give op1 and op3 the user's ERP operator ID and op2 an empty string.
     */
    private void save(DocumenTaryBean item, String mprogress1, String mprogress2, String mprogress3) {
        String op1 = StringUtils.isEmpty(mprogress1) ? "" : AccountHelper.getUser().getErpopid();
        String op2 = StringUtils.isEmpty(mprogress2) ? "" : AccountHelper.getUser().getErpopid();
        String op3 = StringUtils.isEmpty(mprogress3) ? "" : AccountHelper.getUser().getErpopid();

        NetworkAPI.getNetworkAPI().srvdocumentary(HttpRequest.SRVDOCUMENTARY_SAVE_VALUE, item.getID(), mprogress1, op1, mprogress2, op2, mprogress3, op3, 0, showProgressDialog(), this);
    }


    /**
     * Looks up the record's picture whose Seq matches pictypeid, then opens a bottom dialog with
     * three actions: pick one image (camera allowed) and upload it, delete the found picture, or
     * cache its small image and open the gallery.
     */
    private void createdialog(final DocumenTaryBean sampleBean, final String pictypeid) {

        boolean findflag = false;
        DocumenTaryPicBean samplePricePicBean = null;
        if (sampleBean.getPic() != null && sampleBean.getPic().size() > 0) {
            for (int i = 0; i < sampleBean.getPic().size(); i++) {
                // The match is done on strings, so pictypeid "3" matches Seq 3; the first match
                // ends the search.
                if (pictypeid.equals("" + sampleBean.getPic().get(i).getSeq())) {
                    findflag = true;
                    samplePricePicBean = sampleBean.getPic().get(i);
                    break;
                }
            }
        }

        int dialogWidth = (int) (TDevice.getScreenWidth() * 0.8);
        int dialogHeight = (int) (TDevice.getScreenWidth() * 0.8) * 6 / 5;


        // Final copies are needed because the anonymous listener below can only capture
        // effectively final locals.
        final boolean finalFindflag = findflag;
        final DocumenTaryPicBean finalsamplePricePicBean = samplePricePicBean;
        CustomImageDialog dlg = new CustomImageDialog(this, new CustomImageDialog.OnFinishListener() {

            @Override
            public boolean onTakePic(View view) {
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
                if (finalFindflag && finalsamplePricePicBean != null && !StringUtils.isEmpty(finalsamplePricePicBean.getID())) {
                    delete("" + finalsamplePricePicBean.getID());
                } else {
                    showToast("暂无图片");
                }
                return true;
            }

            @Override
            public boolean showZoomPic(View view) {
                if (finalFindflag && finalsamplePricePicBean != null && !StringUtils.isEmpty(finalsamplePricePicBean.getSmallPic())) {
                    if (!StringUtils.isEmpty(finalsamplePricePicBean.getSmallPic()))
                        CacheManager.saveObject(view.getContext(), finalsamplePricePicBean.getSmallPic(), CacheName.DOCUMENTARY_PICSTRING.value() + pictypeid);
                    else
                        CacheManager.deleteObject(view.getContext(), CacheName.SAMPLEISN_PICSTRING.value() + pictypeid);

                    // The gallery is opened with the same cache key that the small image was just
                    // saved under, together with the picture ID.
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
        dialogsetting(dlg);
        dlg.show();

    }


    /**
     * Plays the menu window animation and sets the window to full width and content height, with x
     * 0 and y at the screen height in pixels, then applies the attributes with
     * onWindowAttributesChanged.
     */
    private void dialogsetting(Dialog dlg) {
        Window window = dlg.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = dm.heightPixels;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dlg.onWindowAttributesChanged(wl);
    }


    /**
     * Deletes by picture ID; on success onRequestSucceed reloads page 1, so the removed picture
     * disappears from the refreshed data.
     */
    private void delete(String id) {
        NetworkAPI.getNetworkAPI().srvdocumentary(HttpRequest.SRVDOCUMENTARY_DELETEPIC_VALUE, id, showProgressDialog(), this);
    }


    /**
     * Reads the whole file into memory in 1 KB chunks, Base64-encodes it and sends it with the
     * record ID and picture type. With Base64.DEFAULT a 3000-byte file becomes 4000 characters
     * plus line breaks. Any read error leaves buffer null, and no request is made.
     */
    private void uploadsamplepic(DocumenTaryBean sampleBean, String pictypeid, String path) {
        File file = null;
        FileInputStream fis = null;
        ByteArrayOutputStream bos = null;
        byte[] buffer = null;
        try {
            file = new File(path);
            fis = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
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
        String image = new String(Base64.encode(buffer, Base64.DEFAULT));
        NetworkAPI.getNetworkAPI().srvdocumentary(HttpRequest.SRVDOCUMENTARY_UPLOAD_VALUE, sampleBean.getID(), pictypeid, image, showProgressDialog(), this);
    }

}
