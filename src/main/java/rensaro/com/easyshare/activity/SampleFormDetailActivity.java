/*
 * Shows the price records of one sample, each with a grid of its pictures, and lets the user add
 * or remove pictures when the screen is not opened in search mode. onCreate reads the screen
 * width, builds the list, then reads the intent extras and sends the first query. Every request
 * goes through NetworkAPI with this activity as listener, and results come back to
 * onRequestSucceed or onRequestFailure. These match the request action against HTTP_ACTION plus an
 * action name. Each successful upload or delete sends the query again, so the list is rebuilt from
 * the server rather than edited in place.
 */
package rensaro.com.easyshare.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import rensaro.com.easyshare.AppContext;
import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.base.BaseListAdapter;
import rensaro.com.easyshare.cache.CacheManager;
import rensaro.com.easyshare.cache.CacheName;
import rensaro.com.easyshare.common.util.StringToObj;
import rensaro.com.easyshare.common.util.StringUtils;
import rensaro.com.easyshare.dialog.DataUpdateDialog;
import rensaro.com.easyshare.media.config.SelectOptions;
import rensaro.com.easyshare.media.image.ImageGalleryActivity;
import rensaro.com.easyshare.media.image.SelectImageActivity;
import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.HttpRequest;
import rensaro.com.easyshare.net.NetworkAPI;
import rensaro.com.easyshare.net.NetworkConnectListener;
import rensaro.com.easyshare.net.model.SamplePriceBean;
import rensaro.com.easyshare.net.model.SamplePricePicBean;
import rensaro.com.easyshare.utils.TDevice;
import rensaro.com.easyshare.view.custom.MyGridView;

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
 * Function:样衣报价
 */
public class SampleFormDetailActivity extends BaseActivity implements NetworkConnectListener {
    private int mScreenWidth;
    /**
     * Built from DataTransfer's server and directory when the activity object is created; the
     * callbacks compare requestAction with this prefix followed by an action name, ignoring case,
     * to tell the four requests apart.
     */
    private String HTTP_ACTION = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * The one list object the row adapter is given; query responses clear and refill this same
     * object, then notify the adapter.
     */
    private List<SamplePriceBean> beanList = new ArrayList<SamplePriceBean>();
    private SamplePriceAdapter mAdapter;
    /**
     * Read from the "search" extra, default true; while true, the upload link is hidden and
     * picture long presses get no delete prompt.
     */
    private Boolean queryflag = true;
    /**
     * Key of the sample whose prices are listed; replaced by the "id" extra in initData and reused
     * by every refresh, so it becomes null if that extra is absent.
     */
    private String sampleid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sampleformdetail);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        //获取屏幕宽度
        mScreenWidth = dm.widthPixels;
        setLeftBack();
        // The width is stored before the adapters exist because picture cells size themselves from
        // it; initPage must run before initData, which sets the adapter on the list view that
        // initPage finds.
        init();
        initPage();
        initData();
    }

    private void init() {
        setTitleDetail("样衣报价");
    }

    private void initPage() {
        mPullRefreshListView = findViewById(R.id.gv_tab02);
        //无数据
        View view = mInflater.inflate(R.layout.view_empty, null);
        TextView txtinfo = view.findViewById(R.id.txt_noinfo);
        txtinfo.setText(getString(R.string.sampleprice_nolist));
        // The list shows this view whenever the adapter has no rows, for example after a query
        // whose srdata holds no array.
        mPullRefreshListView.setEmptyView(view);

    }

    private void initData() {
        mAdapter = new SamplePriceAdapter(this);
        mPullRefreshListView.setAdapter(mAdapter);
        mAdapter.setData(beanList);
        queryflag = getIntent().getBooleanExtra("search", true);
        sampleid = getIntent().getStringExtra("id");
        refresh(sampleid);
    }

    private void refresh(String sampleid) {
        // The result of showProgressDialog() is passed with the request; both callbacks dismiss
        // the dialog first, whatever the action.
        NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEPRICE_VALUE, sampleid, showProgressDialog(), SampleFormDetailActivity.this);

    }

    @Override
    public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
        dismissProgressDialog();
        // Only the query response changes the list: an srdata array replaces every row, decoding
        // each element into a SamplePriceBean; a missing or non-array srdata clears the list; an
        // srdata object leaves it unchanged.
        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEPRICE).equalsIgnoreCase(requestAction)) {
            JSONObject jsonObject = new JSONObject(data.toString());
            JSONObject dataJson = jsonObject.optJSONObject("srdata");
            if (dataJson == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata");
                if (arrayJson != null) {
                    beanList.clear();
                    for (int i = 0; i < arrayJson.length(); i++) {
                        SamplePriceBean bean = (SamplePriceBean) StringToObj.decode(arrayJson.getString(i), SamplePriceBean.class);
                        beanList.add(bean);
                    }
                    // setData gets the same list object the adapter already holds;
                    // notifyDataSetChanged is what makes the list view redraw.
                    mAdapter.setData(beanList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    beanList.clear();
                    mAdapter.setData(beanList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
        // Uploads and deletes carry no list data, so their success just queries the sample again.
        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_UPLOADSAMPLEPRICEPIC).equalsIgnoreCase(requestAction))
            successrefresh();
        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_DELETESAMPLEPRICEPIC).equalsIgnoreCase(requestAction))
            successrefresh();
        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_UPLOADSAMPLEPRICEPICS).equalsIgnoreCase(requestAction))
            successrefresh();
    }

    private void successrefresh() {
        // Re-queries with the stored sampleid, which shows the progress dialog again until the
        // answer arrives.
        refresh(sampleid);
    }

    @Override
    public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
        dismissProgressDialog();
        // Failures only show a message; the list keeps the rows from the last successful query.
        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEPRICE).equalsIgnoreCase(requestAction)) {
            AppContext.showToast("查询失败，请重试");
        }
        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_UPLOADSAMPLEPRICEPIC).equalsIgnoreCase(requestAction))
            AppContext.showToast("图片上传失败，请重试");
        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_UPLOADSAMPLEPRICEPICS).equalsIgnoreCase(requestAction))
            AppContext.showToast("图片上传失败，请重试");
        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_DELETESAMPLEPRICEPIC).equalsIgnoreCase(requestAction))
            AppContext.showToast("图片删除失败，请重试");
    }

    /**
     * Builds one row per price record: two text blocks from the record fields, an upload link and
     * a grid of that record's pictures.
     */
    class SamplePriceAdapter extends BaseListAdapter<SamplePriceBean> {

        public SamplePriceAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, final SamplePriceBean item) throws JSONException {
            final ViewHolder holder;
            // A newly inflated row gets its own picture adapter once; recycled rows keep theirs
            // and only receive new data below.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_sampleprice, null);
                holder = new ViewHolder();
                holder.mleft = convertView.findViewById(R.id.item_sample_left);
                holder.mright = convertView.findViewById(R.id.item_sample_right);
                holder.mupload= convertView.findViewById(R.id.txt_upload);
                holder.myGridView = convertView.findViewById(R.id.gv_samplepricepic);
                holder.adapterpic = new SamplePricePicAdapter(convertView.getContext());
                holder.myGridView.setAdapter(holder.adapterpic);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.mleft.setText(getString(R.string.sampleprice_left_code,item.getCode()) + getString(R.string.sample_left_styleno, item.getStyleNo()) + getString(R.string.sample_left_smodel, item.getSModel()));
            holder.mright.setText(getString(R.string.sample_right_sstyleno, item.getSStyleNo()) + getString(R.string.sample_right_smpletypename, item.getSampleTypeName()) + getString(R.string.sampleprice_left_priceversion, item.getPriceVersion()));
            // A record without pictures empties the picture adapter the row brought along.
            if (item.getPic() != null) {
                holder.adapterpic.setData(item.getPic());
                holder.adapterpic.notifyDataSetChanged();
            } else {
                holder.adapterpic.setData(new ArrayList<SamplePricePicBean>());
                holder.adapterpic.notifyDataSetChanged();
            }
            // Listeners are set on every bind, not only on inflate, so a recycled row uploads to
            // the record it now shows rather than the one it was built for.
            holder.mupload.setVisibility(queryflag ? View.GONE : View.VISIBLE);
            holder.mupload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The record's ID, not sampleid, is the key the uploaded pictures are attached
                    // to.
                    createdialog(item.getID() + "");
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

        private class ViewHolder {
            TextView mleft, mright,mupload;
            MyGridView myGridView;
            SamplePricePicAdapter adapterpic;
        }
    }
    /**
     * Opens the image picker allowing up to six images and the camera; when the user confirms, the
     * chosen file paths go to uploadmoresamplepic together with this record's ID.
     */
    private void createdialog(final String tecid) {
        int width = (int) (TDevice.getScreenWidth() * 0.8);
        int height = (int) (TDevice.getScreenWidth() * 0.8) * 6 / 5;
        SelectImageActivity.show(this, new SelectOptions.Builder()
                .setSelectCount(6)
                .setHasCam(true)
                .setCallback(new SelectOptions.Callback() {
                    @Override
                    public void doSelected(String[] images) {
                        uploadmoresamplepic(tecid, images);
                    }
                })
                .build());
    }

    /**
     * Shows each picture of a record from the Base64 text it carries, opens it in the gallery on
     * click and, outside search mode, offers deletion on long press.
     */
    private class SamplePricePicAdapter extends BaseListAdapter<SamplePricePicBean> {
        private class ViewHolder {
            ImageView imgPice;
        }
        public SamplePricePicAdapter(Context context) {
            super(context);
        }
        @Override
        public View getView(int position, View convertView, final SamplePricePicBean item) {
            final ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_samplepricepic, null);
                holder = new ViewHolder();
                holder.imgPice = convertView.findViewById(R.id.iv_sampleprice);
                AbsListView.LayoutParams para;
                para = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                //设置布局，当屏幕宽度确定之后
                para.height = (int) (mScreenWidth*0.4);
                // The height is 40% of the screen width taken in onCreate; on a 1080-pixel-wide
                // screen each cell is 432 pixels tall, while the width fills the grid column.
                convertView.setLayoutParams(para);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A missing or empty content string is replaced by "", which decodes to an empty byte
            // array instead of failing; Glide shows the placeholder image while the bytes load.
            byte[] bytes= Base64.decode(StringUtils.isEmpty(item.getNewContext())== false ? item.getNewContext():"", Base64.DEFAULT);
            Glide.with(mContext).load(bytes).asBitmap().fitCenter().placeholder(R.drawable.samplenosmall).into(holder.imgPice);
            // Only non-search mode attaches the delete prompt; queryflag does not change after
            // initData, so every cell on the screen behaves the same.
            if (!queryflag) {
                convertView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        DataUpdateDialog dlg = new DataUpdateDialog(mContext, new DataUpdateDialog.OnFinishListener() {
                            @Override
                            public boolean onFinish(View view) {
                                // Confirming sends a delete for this picture's ID; the list
                                // refreshes only once the server reports success.
                                delete(item.getID());
                                return true;
                            }
                            @Override
                            public boolean onCancel(View view) {
                                return true;
                            }
                        });
                        dlg.setSelfTitle("删除提示");
                        dlg.setMessage("是否删除已上传的样衣图片？");
                        dlg.setNagtiveButton("取消");
                        dlg.setPositiveButton("确定");
                        dlg.show();
                        // The long press is consumed, so lifting the finger does not also open the
                        // gallery over the delete prompt.
                        return true;
                    }
                });
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picture text is handed to the gallery through the cache rather than the
                    // intent; for an empty picture the entry is deleted, so no earlier picture's
                    // text stays under that key when the gallery opens.
                    if (!StringUtils.isEmpty(item.getNewContext())){
                        CacheManager.saveObject(mContext,item.getNewContext(), CacheName.SAMPLEPRICE_PICSTRING.value());
                    } else {
                        CacheManager.deleteObject(mContext, CacheName.SAMPLEPRICE_PICSTRING.value());
                    }
                    ImageGalleryActivity.show(mContext, CacheName.SAMPLEPRICE_PICSTRING.value(), item.getID(), false);
                }
            });
            return convertView;
        }


        @Override
        public void handleItemClick(int position, View view) {

        }

    }

    /**
     * Deletes one picture by its ID; the success callback then queries the sample again.
     */
    private void delete(String id) {
        NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_DELETESAMPLEPRICEPIC_VALUE, id, showProgressDialog(), SampleFormDetailActivity.this);
    }

    /**
     * Reads the whole file into memory in 1024-byte chunks, Base64-encodes it and sends it as a
     * single-picture upload for the given record.
     */
    private void uploadsamplepic(String tecid, String pathimg) {
        byte[] imagedata = null;
        try {
            File file = new File(pathimg);
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count = 0;
            while ((count = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, count);
            }
            fis.close();
            bos.close();
            imagedata = bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // the file could not be read
        if (imagedata == null) {
            AppContext.showToast("图片上传失败，请重试");
            return;
        }
        // Base64.DEFAULT adds line breaks into the encoded text.
        String image = new String(Base64.encode(imagedata, Base64.DEFAULT));
        NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_UPLOADSAMPLEPRICEPIC_VALUE, tecid, image, showProgressDialog(), SampleFormDetailActivity.this);// 上传图片接口
    }

    /**
     * Encodes every selected file the same way and sends all of them in one request, so either
     * every selected picture is sent or none is; for example, if the second of three paths cannot
     * be read, the loop stops there and nothing is uploaded.
     */
    private void uploadmoresamplepic(String tecid, String[] pathimgs) {
        String[] imagebase = new String[pathimgs.length];
        for (int i = 0; i < pathimgs.length; i++) {
            byte[] imagedata = null;
            try {
                File file = new File(pathimgs[i]);
                FileInputStream fis = new FileInputStream(file);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int count = 0;
                while ((count = fis.read(buffer)) != -1) {
                    bos.write(buffer, 0, count);
                }
                fis.close();
                bos.close();
                imagedata = bos.toByteArray();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // a file could not be read: nothing is sent
            if (imagedata == null) {
                AppContext.showToast("图片上传失败，请重试");
                return;
            }
            String image = new String(Base64.encode(imagedata, Base64.DEFAULT));
            imagebase[i]=image;
        }
        // With an empty selection the array has length zero, so no request is made and the user is
        // asked to pick pictures first.
        if (imagebase != null && imagebase.length > 0){
            NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_UPLOADSAMPLEPRICEPICS_VALUE, tecid, imagebase, showProgressDialog(), SampleFormDetailActivity.this);// 上传图片接口

        } else {
            AppContext.showToast("请先上传图片");
        }
    }
}
