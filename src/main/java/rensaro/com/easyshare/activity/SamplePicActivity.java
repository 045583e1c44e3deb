/*
 * Shows a paged, pull-to-refresh list of sample records fetched from the server, where each row
 * has two text blocks and six picture slots. The user narrows the list by scanning a QR code or
 * filling in a search screen, and both return through onActivityResult into reload. Every network
 * call reports back to onRequestSucceed or onRequestFailure, which tell actions apart by comparing
 * requestAction with HTTP_ACTION plus an HttpRequest action name. Query results fill beanList,
 * which the adapter shares, and a successful upload or delete re-runs the query. The filter fields
 * and currpage carry state between calls: reload and pulldown reset the page to 1, refresh
 * advances it, and the callbacks step it back on an empty page or a failure.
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
import rensaro.com.easyshare.net.model.SampleBean;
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

public class SamplePicActivity extends BaseActivity implements View.OnClickListener, NetworkConnectListener
{
    /**
     * Request codes passed to startActivityForResult by scan() and search(), so that
     * onActivityResult can tell which screen is returning.
     */
    private static final int REQUESTCODE_SCANQRCODE = 1000;
    private static final int REQUESTCODE_SEARCH = 1001;

    private PullToRefreshListView mPullRefreshListView;
    private SampleAdapter mAdapter;
    /**
     * Prefix used in every action comparison in the two network callbacks; an HttpRequest action
     * name is appended to it and the result is compared with requestAction, ignoring case. The
     * string is built once, when the activity object is constructed.
     */
    private String HTTP_ACTION = DataTransfer.getErpserver()
            + "/" + DataTransfer.getErpvirdir() + "/";
    /**
     * Shared with the adapter: initData hands it over, and each query response clears or appends
     * to it before handing it over again.
     */
    private List<SampleBean> beanList = new ArrayList<>();

    /**
     * Current filter criteria. They are kept between requests so that pull-down, pull-up and the
     * reload after an upload or delete all repeat the last search. They start empty.
     */
    private String code = "";
    private String sstyleno = "";
    private String sampletypeid = "";
    private String styleno = "";
    private String vendorname = "";
    private String smodel = "";
    private String vendorid = "";

    /**
     * 1-based page number of the most recent query, with pagesize rows per page. For example,
     * after a reload and two pull-ups currpage is 3, and the request asks for page 3 at 5 rows per
     * page.
     */
    int currpage = 1;
    int pagesize = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The order matters: init and initPage look up views that exist only after setContentView,
        // and initData needs the list view that initPage assigns. None of these calls issues a
        // query, so the list stays on its empty view until a scan, a search or a pull.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sampleform);
        super.setLeftBack();
        init();
        initPage();
        initData();
    }

    /**
     * For each of three lookup lists, a request goes to the server only when CacheManager reports
     * that list's cache entry as failed. The responses come back through this activity's listener
     * callbacks.
     */
    private void loadlocaldata()//加载本地检索信息
    {
        //样品形式
        if (CacheManager.isCacheDataFailure(this, CacheName.SAMPLE_SAMPLETYPEID.value()))
            NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_QUERYSAMPLETYPE_VALUE, null, this);
        //供应商
        if (CacheManager.isCacheDataFailure(this, CacheName.SAMPLE_VENDOR.value()))
            NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEVENDOR_VALUE, null, this);
        //型号
        if (CacheManager.isCacheDataFailure(this, CacheName.SAMPLE_SMODEL.value()))
            NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEMODEL_VALUE, null, this);
    }

    /**
     * Routes both the scan icon and the right-hand title button to onClick. The title button is
     * made visible and given the search label.
     */
    private void init()
    {
        ImageView ivsacn = findViewById(R.id.iv_scan);
        ivsacn.setImageResource(R.mipmap.qrcode);
        ivsacn.setOnClickListener(this);

        TextView mtextview = findViewById(R.id.title_btn_right_text);
        View v = findViewById(R.id.btn_right_button);
        mtextview.setText("检索");
        v.setVisibility(View.VISIBLE);
        v.setOnClickListener(this);
    }


    private void initPage()
    {
        mPullRefreshListView = findViewById(R.id.gv_tab02);

        // Inflates the empty-state view with no parent and attaches it to the list, so that an
        // empty beanList shows the "no samples" message.
        View view = mInflater.inflate(R.layout.view_empty, null);
        TextView txtinfo = view.findViewById(R.id.txt_noinfo);
        txtinfo.setText(getString(R.string.sampleinfo_nolist));
        mPullRefreshListView.setEmptyView(view);

        // Pull-down restarts at page 1 and pull-up fetches the next page. Neither shows a progress
        // dialog because the list draws its own refresh indicator, which both network callbacks
        // end with onRefreshComplete.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                pulldown();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                refresh();
            }
        });
    }

    private void initData()
    {
        // The adapter receives the same beanList instance that the query callbacks later fill.
        mAdapter = new SampleAdapter(this);
        mPullRefreshListView.setAdapter(mAdapter);
        mAdapter.setData(beanList);
    }

    @Override
    public void onClick(View v)
    {
        // Dispatches by view id. Any other view that has this listener is ignored.
        switch (v.getId())
        {
            case R.id.iv_scan:
                //扫描二维码
                scan();
                break;
            case R.id.btn_right_button:
                //检索
                search();
                break;
            default:
                break;
        }
    }

    //精确检索
    private void search()
    {
        Intent intent = new Intent(this, SearchSamepleActivity.class);
        startActivityForResult(intent, REQUESTCODE_SEARCH);
    }

    //扫描二维码
    private void scan()
    {
        Intent intent = new Intent(this, ScanQRCodeActivity.class);
        startActivityForResult(intent, REQUESTCODE_SCANQRCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled scan or search leaves the criteria
        // and the list unchanged.
        if (Activity.RESULT_OK == resultCode)
        {
            if (REQUESTCODE_SCANQRCODE == requestCode)
            {
                // A scanned code replaces all criteria, and the other fields are cleared so that
                // the query matches on the code alone.
                code = data.getStringExtra("result");
                sstyleno = "";
                sampletypeid = "";
                styleno = "";
                vendorname = "";
                smodel = "";
                vendorid = "";
                reload(code, sstyleno, sampletypeid, styleno, vendorname, smodel, vendorid);
            }
            if (REQUESTCODE_SEARCH == requestCode)
            {
                // getStringExtra returns null for a missing extra. reload turns null into "" only
                // for sampletypeid, smodel and vendorid. vendorname is not read here and keeps its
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

    //重新拉取数据
    private void reload(String code, String sstyleno, String sampletypeid, String styleno, String vendorname,
                        String smodel, String vendorid)
    {
        // Resets to page 1 and queries with a progress dialog. Because currpage is 1 when the
        // response arrives, onRequestSucceed replaces the list instead of appending to it.
        currpage = 1;
        NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEISNNEW_VALUE, code, sstyleno,
                sampletypeid == null ? "" : sampletypeid, styleno, vendorname,
                smodel == null ? "" : smodel, vendorid == null ? "" : vendorid,
                "" + currpage, "" + pagesize, showProgressDialog(), this);
    }

    private void pulldown()
    {
        // Same query as reload, but it passes null where reload passes showProgressDialog(), since
        // the pull indicator already shows progress.
        currpage = 1;
        NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEISNNEW_VALUE, code, sstyleno,
                sampletypeid == null ? "" : sampletypeid, styleno, vendorname,
                smodel == null ? "" : smodel, vendorid == null ? "" : vendorid,
                "" + currpage, "" + pagesize, null, this);
    }

    private void refresh()
    {
        // Advances the page before the request so the response is appended. If that page comes
        // back empty or the request fails, the callbacks decrement currpage. Example: currpage
        // goes from 2 to 3, an empty result sets it back to 2, and the next pull-up asks for page
        // 3 again.
        currpage++;
        NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEISNNEW_VALUE, code, sstyleno,
                sampletypeid == null ? "" : sampletypeid, styleno, vendorname,
                smodel == null ? "" : smodel, vendorid == null ? "" : vendorid,
                "" + currpage, "" + pagesize, null, this);
    }

    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException
    {
        // Both the progress dialog and the pull indicator are dismissed before any action is
        // checked, so neither stays visible whatever response arrives.
        dismissProgressDialog();
        //下拉刷新的完成其实就是listview停止刷新
        mPullRefreshListView.onRefreshComplete();

        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEISNNEW).equalsIgnoreCase(requestAction))
        {
            // Any JSONException raised while parsing propagates out of this callback.
            JSONObject jsonObject = new JSONObject(data.toString());
            JSONObject dataJson = jsonObject.optJSONObject("srdata");
            // "srdata" is expected to be an array. If it parses as a JSON object, neither the list
            // nor currpage changes.
            if (null == dataJson)
            {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata");
                if (null != arrayJson)
                {
                    // Page 1 replaces the list and later pages append to it. Example: a reload
                    // returning 5 rows leaves 5 rows, then a pull-up returning 3 more leaves 8.
                    if (currpage == 1)
                        beanList.clear();
                    for (int i = 0; i < arrayJson.length(); i++)
                    {
                        // Each array element is read as a string and decoded into a SampleBean by
                        // StringToObj.
                        SampleBean bean = (SampleBean) StringToObj.decode(arrayJson.getString(i), SampleBean.class);
                        beanList.add(bean);
                    }
                    // An empty later page steps back too, so the next pull-up asks for it again.
                    if (arrayJson.length() == 0 && currpage > 1)
                        currpage--;

                    mAdapter.setData(beanList);
                    mAdapter.notifyDataSetChanged();
                }
                else
                {
                    // When "srdata" is absent or not an array, a page-1 response empties the list
                    // so the empty view shows, while a later page leaves the list as it was.
                    if (currpage == 1)
                        beanList.clear();
                    mAdapter.setData(beanList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
        //上传或删除成功后自动加载一遍保证数据

        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_UPLOADSAMPLEISNNEW).equalsIgnoreCase(requestAction))
            successrefresh();
        // When a single upload (checked just above), a delete or a multi-image upload succeeds,
        // the query runs again from page 1 with the current criteria, so the rows show the
        // server's pictures.
        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_DELETESAMPLEISNNEW).equalsIgnoreCase(requestAction))
            successrefresh();
        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_UPLOADSAMPLEISNS).equalsIgnoreCase(requestAction))
            successrefresh();
    }

    private void successrefresh()
    {
        // Uses the stored criteria fields rather than values from the response.
        reload(code, sstyleno, sampletypeid, styleno, vendorname, smodel, vendorid);
    }

    @Override
    public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark)
    {
        dismissProgressDialog();
        //下拉刷新的完成其实就是listview停止刷新
        mPullRefreshListView.onRefreshComplete();

        // Only a failed query touches paging. It steps a page above 1 back by one so the next
        // pull-up asks for the same page again, while a failed page-1 query leaves currpage at 1.
        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEISNNEW).equalsIgnoreCase(requestAction))
        {
            // A failed pull-up steps back, so the next pull-up asks for the same page again.
            if (currpage > 1)
                currpage--;
            AppContext.showToast("查询失败，请重试");
        }

        // Upload and delete failures only show a message, and the list is left as it was.
        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_UPLOADSAMPLEISNNEW).equalsIgnoreCase(requestAction))
            AppContext.showToast("图片上传失败，请重试");

        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_DELETESAMPLEISNNEW).equalsIgnoreCase(requestAction))
            AppContext.showToast("图片删除失败，请重试");

        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_UPLOADSAMPLEISNS).equalsIgnoreCase(requestAction))
            AppContext.showToast("图片上传失败，请重试");
    }

    //点击照相逻辑
    private void createdialog(final SampleBean sampleBean, final String pictypeid)
    {
        // Finds the first picture whose PictureTypeID, written as a decimal string, equals
        // pictypeid. For example, pictypeid "103" matches a picture whose getPictureTypeID() is
        // 103. findflag and samplePricePicBean stay false and null when there is no match.
        boolean findflag = false;
        SamplePricePicBean samplePricePicBean = null;
        if (sampleBean.getPic() != null && sampleBean.getPic().size() > 0)
        {
            for (int i = 0; i < sampleBean.getPic().size(); i++)
            {
                //查找与图片类型对应的图片
                if (!pictypeid.equals("" + sampleBean.getPic().get(i).getPictureTypeID()))
                {
                    continue;
                }
                findflag = true;
                samplePricePicBean = sampleBean.getPic().get(i);
                break;
            }
        }

        // Final copies let the anonymous dialog listener capture the search result. Worked sizes:
        // on a screen 1080 pixels wide, dialogWidth is 864 and dialogHeight is 864 * 6 / 5 = 1036.
        final boolean finalFindflag = findflag;
        final int dialogWidth = (int) (TDevice.getScreenWidth() * 0.8);
        final int dialogHeight = (int) (TDevice.getScreenWidth() * 0.8) * 6 / 5;
        final SamplePricePicBean finalsamplePricePicBean = samplePricePicBean;
        // Each callback returns true.
        CustomImageDialog dlg = new CustomImageDialog(this, new CustomImageDialog.OnFinishListener()
        {
            @Override
            public boolean onTakePic(View view)
            {
                // Opens the picker for one image with the camera allowed. The first chosen path is
                // uploaded for this sample under this slot's picture type.
                SelectImageActivity.show(view.getContext(), new SelectOptions.Builder().setSelectCount(1)
                        .setHasCam(true).setCallback(new SelectOptions.Callback()
                {
                    @Override
                    public void doSelected(String[] images)
                    {
                        String path = images[0];
                        uploadsamplepic(sampleBean, pictypeid, path);
                    }
                }).build());
                return true;
            }

            @Override
            public boolean onPhoto(View view)
            {
                // Deletes the matched picture by its ID, and only if a match was found and its ID
                // is non-empty. Otherwise it shows a "no picture" toast.
                if (finalFindflag && finalsamplePricePicBean != null && !StringUtils.isEmpty(finalsamplePricePicBean.getID()))
                {
                    delete("" + finalsamplePricePicBean.getID());
                }
                else
                {
                    showToast("暂无图片");
                }
                return true;
            }

            @Override
            public boolean showZoomPic(View view)
            {
                // Stores the matched picture's Base64 string in CacheManager under
                // SAMPLEISNNEW_PICSTRING plus the type id, then opens the gallery with that same
                // key and the picture ID.
                if (finalFindflag && finalsamplePricePicBean != null
                        && !StringUtils.isEmpty(finalsamplePricePicBean.getNewPicture()))
                {
                    if (!StringUtils.isEmpty(finalsamplePricePicBean.getNewPicture()))
                    {
                        CacheManager.saveObject(view.getContext(), finalsamplePricePicBean.getNewPicture(),
                                CacheName.SAMPLEISNNEW_PICSTRING.value() + pictypeid);
                    }
                    else
                    {
                        CacheManager.deleteObject(view.getContext(),
                                CacheName.SAMPLEISN_PICSTRING.value() + pictypeid);
                    }
                    ImageGalleryActivity.show(view.getContext(),
                            CacheName.SAMPLEISNNEW_PICSTRING.value() + pictypeid, finalsamplePricePicBean.getID(),
                            false);
                }
                else
                    showToast("暂无图片");
                return true;
            }

            @Override
            public boolean onCancel(View view)
            {
                return true;
            }
        });

        // Sets the title and zoom label, then applies the bottom-sheet window settings before the
        // dialog is shown.
        dlg.setSelfTitle("请选择操作");
        dlg.setShowZoom("放大");
        dialogsetting(dlg);
        dlg.show();
    }

    //选择多张图片上传
    private void createmoredialog(final SampleBean sampleBean)
    {
        // Allows up to 6 images with the camera option. All chosen paths go to uploadmoresamplepic
        // as one batch.
        SelectImageActivity.show(this, new SelectOptions.Builder().setSelectCount(6)
                .setHasCam(true).setCallback(new SelectOptions.Callback()
        {
            @Override
            public void doSelected(String[] images)
            {
                uploadmoresamplepic(sampleBean, images);
            }
        }).build());
    }

    private void delete(String id)
    {
        // Shows a progress dialog. The response is handled by the delete branches of the two
        // callbacks.
        NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_DELETESAMPLEISNNEW_VALUE, id,
                showProgressDialog(), this);
    }

    /**
     * 上传图片
     *
     * @param sampleBean  样品信息
     * @param pictypeid 图片类型
     * @param path      图片地址
     */
    private void uploadsamplepic(SampleBean sampleBean, String pictypeid, String path)
    {
        // Reads the whole file into memory in 1024-byte chunks. buffer stays null when opening or
        // reading fails, and the exceptions are only printed.
        byte[] buffer = null;
        try
        {
            File file = new File(path);
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1)
            {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            buffer = bos.toByteArray();

        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        // the file could not be read
        if (buffer == null)
        {
            AppContext.showToast("图片上传失败，请重试");
            return;
        }
        // Base64.DEFAULT output includes line breaks. For example, a 3000-byte file becomes 4000
        // encoded characters plus those breaks. The request carries the sample's code, its
        // SStyleNo and the slot's picture type.
        String image = new String(Base64.encode(buffer, Base64.DEFAULT));
        NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_UPLOADSAMPLEISNNEW_VALUE, sampleBean.getCode(),
                sampleBean.getSStyleNo(), pictypeid, image, showProgressDialog(), this);
    }

    /**
     * 上传样品图片多张
     *
     * @param sampleBean 样品信息
     */
    private void uploadmoresamplepic(SampleBean sampleBean, String[] path)
    {
        // Encodes each selected path into the matching index of images, reading each file the same
        // way as uploadsamplepic.
        String[] images = new String[path.length];
        for (int i = 0; i < path.length; i++)
        {
            byte[] buffer = null;
            try
            {
                File file = new File(path[i]);
                FileInputStream fis = new FileInputStream(file);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] b = new byte[1024];
                int n;
                while ((n = fis.read(b)) != -1)
                {
                    bos.write(b, 0, n);
                }
                fis.close();
                bos.close();
                buffer = bos.toByteArray();

            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            // a file could not be read: nothing is sent
            if (buffer == null)
            {
                AppContext.showToast("图片上传失败，请重试");
                return;
            }
            images[i] = new String(Base64.encode(buffer, Base64.DEFAULT));
        }
        // An empty selection leaves a zero-length array, which shows a toast instead of sending a
        // request.
        if (images != null && images.length > 0)
        {
            NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_UPLOADSAMPLEISNS_VALUE, sampleBean.getCode(),
                    sampleBean.getSStyleNo(), images, showProgressDialog(), this);
        }
        else
            AppContext.showToast("请先上传图片");
    }

    /**
     * 对话框窗口参数设置
     */

    private void dialogsetting(Dialog dlg)
    {
        // Applies the menu animation style, sets the y offset to the full display height in
        // pixels, and makes the window full width with content height. onWindowAttributesChanged
        // then applies these parameters to the dialog.
        Window window = dlg.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = dm.heightPixels;
        wl.width = ViewGroup.LayoutParams.FILL_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dlg.onWindowAttributesChanged(wl);
    }

    /**
     * Binds each SampleBean to a row. Its click handlers call the activity's createdialog and
     * createmoredialog.
     */
    class SampleAdapter extends BaseListAdapter<SampleBean>
    {
        public SampleAdapter(Context context)
        {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, final SampleBean item) throws JSONException
        {
            ViewHolder holder;
            // A new row is inflated and its views are cached in a ViewHolder tag only when the
            // list provides no recycled view.
            if (convertView == null)
            {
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
                holder.upload = convertView.findViewById(R.id.txt_upload);
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }

            // Each block joins four formatted resource strings, one for each sample field.
            holder.mleft.setText(getString(R.string.sample_left_code, item.getCode())
                    + getString(R.string.sample_left_styleno, item.getStyleNo())
                    + getString(R.string.sample_left_smodel, item.getSModel())
                    + getString(R.string.sample_left_salename, item.getSaleOPName()));
            holder.mright.setText(getString(R.string.sample_right_sstyleno, item.getSStyleNo())
                    + getString(R.string.sample_right_smpletypename, item.getSampleTypeName())
                    + getString(R.string.sample_right_vendorname, item.getVendorName())
                    + getString(R.string.sample_right_factoryname, item.getFactoryName()));

            int defaultpic = R.drawable.sampleno;
            boolean hasPicture;
            // All six slots are reset to the default drawable first, because a recycled row would
            // otherwise keep the previous sample's pictures in slots this sample doesn't fill.
            holder.ivisn1.setImageResource(defaultpic);
            holder.ivisn2.setImageResource(defaultpic);
            holder.ivisn3.setImageResource(defaultpic);
            holder.ivisn4.setImageResource(defaultpic);
            holder.ivisn5.setImageResource(defaultpic);
            holder.ivisn6.setImageResource(defaultpic);
            if (item.getPic() != null && item.getPic().size() > 0)
            {
                for (int i = 0; i < item.getPic().size(); i++)
                {
                    // Picture type IDs 101 to 106 select slots ivisn1 to ivisn6, and any other ID
                    // is skipped. If two pictures share a type, the later one is loaded into the
                    // slot last.
                    hasPicture = !StringUtils.isEmpty(item.getPic().get(i).getNewPicture());
                    byte[] imageBytes = Base64.decode(hasPicture ? item.getPic().get(i).getNewPicture() : "",
                            Base64.DEFAULT);
                    switch (item.getPic().get(i).getPictureTypeID())
                    {
                        case 101:
                            Glide.with(mContext).load(imageBytes).asBitmap().fitCenter().placeholder(defaultpic)
                                    .into(holder.ivisn1);
                            break;
                        case 102:
                            Glide.with(mContext).load(imageBytes).asBitmap().fitCenter().placeholder(defaultpic)
                                    .into(holder.ivisn2);
                            break;
                        case 103:
                            Glide.with(mContext).load(imageBytes).asBitmap().fitCenter().placeholder(defaultpic)
                                    .into(holder.ivisn3);
                            break;
                        case 104:
                            Glide.with(mContext).load(imageBytes).asBitmap().fitCenter().placeholder(defaultpic)
                                    .into(holder.ivisn4);
                            break;
                        case 105:
                            Glide.with(mContext).load(imageBytes).asBitmap().fitCenter().placeholder(defaultpic)
                                    .into(holder.ivisn5);
                            break;
                        case 106:
                            Glide.with(mContext).load(imageBytes).asBitmap().fitCenter().placeholder(defaultpic)
                                    .into(holder.ivisn6);
                            break;

                    }
                }
            }
            // Each slot passes its own type id as a string that matches the switch cases above, so
            // createdialog looks up the same picture this slot shows.
            holder.ivisn1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    createdialog(item, "101");
                }
            });
            holder.ivisn2.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    createdialog(item, "102");
                }
            });
            holder.ivisn3.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    createdialog(item, "103");
                }
            });
            holder.ivisn4.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    createdialog(item, "104");
                }
            });
            holder.ivisn5.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    createdialog(item, "105");
                }
            });
            holder.ivisn6.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    createdialog(item, "106");
                }
            });
            // The upload label opens the multi-image picker for this row's sample.
            holder.upload.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    createmoredialog(item);
                }
            });
            // The row's own click handler does nothing, so only the six slots and the upload label
            // respond to taps.
            convertView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                }
            });
            return convertView;
        }

        /**
         * Item-level clicks are not used; all interaction goes through the per-view listeners set
         * in getView.
         */
        @Override
        public void handleItemClick(int position, View view)
        {
        }

        /**
         * Caches the row's view lookups so that recycled rows skip findViewById.
         */
        private class ViewHolder
        {
            TextView mleft;
            TextView mright;
            ImageView ivisn1;
            ImageView ivisn2;
            ImageView ivisn3;
            ImageView ivisn4;
            ImageView ivisn5;
            ImageView ivisn6;
            TextView upload;
        }
    }
}
