/*
 * Shows a paged list of sample records, each with two pictures, filtered by criteria returned from
 * SearchSamepleISNActivity. A new search, a pull-down and a pull-up all send the same srvsamplepic
 * picture query with the stored criteria. They differ only in the page number and in whether a
 * progress dialog is shown. Every reply comes back to this activity as listener, and
 * onRequestSucceed tells replies apart by comparing the request action with HTTP_ACTION plus an
 * action name. On creation it also fetches the sample type, vendor and model lists whenever their
 * cache entries are judged failed, and stores those replies as raw text through CacheManager.
 */
package rensaro.com.easyshare.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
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
import rensaro.com.easyshare.media.image.ImageGalleryActivity;
import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.HttpRequest;
import rensaro.com.easyshare.net.NetworkAPI;
import rensaro.com.easyshare.net.NetworkConnectListener;
import rensaro.com.easyshare.net.model.SampleBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SampleSearchActivity extends BaseActivity implements View.OnClickListener,
        NetworkConnectListener {

  private static final int REQUESTCODE_SCANQRCODE = 1000;
  /**
   * Request code matched in onActivityResult to recognise results coming back from the search
   * screen.
   */
  private static final int REQUESTCODE_SEARCH = 1001;

  private SampleAdapter mAdapter;
  private PullToRefreshListView mPullRefreshListView;

  /**
   * Prefix of every request action this screen compares against; it is built once per instance
   * from the DataTransfer values present at construction.
   */
  private String HTTP_ACTION = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir()
          + "/";
  /**
   * Rows shown by the adapter; the list is cleared only when page 1 comes back, and later pages
   * are appended to it.
   */
  private List<SampleBean> beanList = new ArrayList<SampleBean>();
  /**
   * Filter values from the last search; pulldown and refresh send them again, so paging keeps the
   * same filter.
   */
  private String code = "";
  private String sstyleno = "";
  private String sampletypeid = "";
  private String styleno = "";
  private String vendorname = "";
  private String smodel = "";
  private String vendorid = "";
  /**
   * Page index sent with each picture query, starting at 1; pagesize rows are asked for per page.
   */
  int currpage = 1;
  int pagesize = 5;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sampleform);
    setLeftBack();
    // initPage must run before initData, because initData attaches the adapter to the list view
    // that initPage looks up.
    init();
    initPage();
    initData();
    loadlocaldata();
  }

  // 加载本地数据
  private void loadlocaldata() {

    // 样衣类型
    if (CacheManager.isCacheDataFailure(SampleSearchActivity.this,
            CacheName.SAMPLE_SAMPLETYPEID.value())) {
      // Each of the three lists is fetched only when its cache entry is judged failed;
      // onRequestSucceed writes the reply back under the same key.
      NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_QUERYSAMPLETYPE_VALUE, null, this);
    }

    // 供应商
    if (CacheManager.isCacheDataFailure(SampleSearchActivity.this,
            CacheName.SAMPLE_VENDOR.value())) {
      NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEVENDOR_VALUE, null, this);
    }

    // 型号
    if (CacheManager.isCacheDataFailure(SampleSearchActivity.this, CacheName.SAMPLE_SMODEL.value())) {
      NetworkAPI.getNetworkAPI().srvsamplepic(HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEMODEL_VALUE, null, this);
    }
  }

  private void init() {
    setTitleDetail("样衣图片检索");
    ((TextView) findViewById(R.id.title_btn_right_text)).setText("检索");
    View v = findViewById(R.id.btn_right_button);
    v.setVisibility(View.VISIBLE);
    v.setOnClickListener(this);
  }

  private void initPage() {
    mPullRefreshListView = findViewById(R.id.gv_tab02);

    // Shown in place of the list whenever the adapter has no rows.
    View view = mInflater.inflate(R.layout.view_empty, null);
    TextView txtinfo = view.findViewById(R.id.txt_noinfo);
    txtinfo.setText(getString(R.string.sample_nolist));
    mPullRefreshListView.setEmptyView(view);

    // Pull-down starts again from page 1, and pull-up asks for the next page.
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
    mAdapter.setData(beanList);
  }


  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_right_button:
        // 搜索
        search();
        break;
      default:
        break;
    }
  }

  // 搜索
  private void search() {
    // Opened for a result, so onActivityResult can pick up the chosen criteria.
    Intent intent = new Intent(SampleSearchActivity.this, SearchSamepleISNActivity.class);
    startActivityForResult(intent, REQUESTCODE_SEARCH);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result from the search screen replaces the criteria; a cancel leaves the current
    // list and filter as they are.
    if (RESULT_OK == resultCode && REQUESTCODE_SEARCH == requestCode) {
      code = data.getStringExtra("code");
      sstyleno = data.getStringExtra("sstyleno");
      sampletypeid = data.getStringExtra("sampletypeid");
      // styleno defaults to an empty string when absent; the other extras may be null, and reload
      // replaces a null sampletypeid, smodel or vendorid with an empty string before sending.
      styleno = data.getExtras().getString("styleno", "");
      smodel = data.getStringExtra("smodel");
      vendorid = data.getStringExtra("vendorid");

      reload(code, sstyleno, sampletypeid, styleno, vendorname, smodel, vendorid);
    }
  }

  // 重新加载
  private void reload(String code, String sstyleno, String sampletypeid, String styleno,
                      String vendorname, String smodel, String vendorid) {
    // A new search always starts at page 1 and shows a progress dialog, which onRequestSucceed or
    // onRequestFailure dismisses.
    currpage = 1;
    NetworkAPI.getNetworkAPI().srvsamplepic(
            HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEPIC_VALUE,
            code,
            sstyleno,
            sampletypeid == null ? "" : sampletypeid,
            styleno,
            vendorname,
            smodel == null ? "" : smodel,
            vendorid == null ? "" : vendorid,
            "" + currpage,
            "" + pagesize,
            showProgressDialog(),
            this);
  }

  // 重新加载
  private void pulldown() {
    // Same query as reload, but null is passed instead of a progress dialog; the list's own
    // refresh header is ended by onRefreshComplete in the callbacks.
    currpage = 1;
    NetworkAPI.getNetworkAPI().srvsamplepic(
            HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEPIC_VALUE,
            code,
            sstyleno,
            sampletypeid == null ? "" : sampletypeid,
            styleno,
            vendorname,
            smodel == null ? "" : smodel,
            vendorid == null ? "" : vendorid,
            "" + currpage,
            "" + pagesize,
            null,
            this);
  }

  // 刷新
  private void refresh() {
    // Advances the page before sending, e.g. from page 2 to 3; the callbacks step it back to 2 if
    // the call fails or page 3 comes back empty.
    currpage = currpage + 1;
    NetworkAPI.getNetworkAPI().srvsamplepic(
            HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEPIC_VALUE,
            code,
            sstyleno,
            sampletypeid == null ? "" : sampletypeid,
            styleno,
            vendorname,
            smodel == null ? "" : smodel,
            vendorid == null ? "" : vendorid,
            "" + currpage,
            "" + pagesize,
            null,
            this);
  }

  @Override
  public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
    // The dialog and the pull-to-refresh state are ended for every reply, including the replies
    // for the three cached lists.
    dismissProgressDialog();
    mPullRefreshListView.onRefreshComplete();
    if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEPIC)
            .equalsIgnoreCase(requestAction)) {
      JSONObject jsonObject = new JSONObject(data.toString());
      // srdata is handled only when it is not a JSON object: an array is decoded row by row into
      // SampleBean, and a missing srdata empties the list when on page 1.
      JSONObject dataJson = jsonObject.optJSONObject("srdata");
      if (dataJson == null) {
        JSONArray arrayJson = jsonObject.optJSONArray("srdata");
        if (arrayJson != null) {
          // Page 1 replaces the list and later pages append to it; e.g. a full page 2 of 5 rows
          // after a full page 1 leaves 10 rows.
          if (currpage == 1) {
            beanList.clear();
          }
          for (int i = 0; i < arrayJson.length(); i++) {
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
          if (currpage == 1){
            beanList.clear();
          }
          mAdapter.setData(beanList);
          mAdapter.notifyDataSetChanged();
        }
      }
    }

    // The three lists are stored as the raw response text under the same cache keys that
    // loadlocaldata checks.
    if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_QUERYSAMPLETYPE)
            .equalsIgnoreCase(requestAction)) {
      CacheManager.saveObject(SampleSearchActivity.this, data.toString(), CacheName.SAMPLE_SAMPLETYPEID.value());
    }

    if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEVENDOR)
            .equalsIgnoreCase(requestAction)) {
      CacheManager.saveObject(SampleSearchActivity.this, data.toString(), CacheName.SAMPLE_VENDOR.value());
    }

    if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEMODEL)
            .equalsIgnoreCase(requestAction)) {
      CacheManager.saveObject(SampleSearchActivity.this, data.toString(), CacheName.SAMPLE_SMODEL.value());
    }
  }

  @Override
  public void onRequestFailure(int error, String errorMsg, String requestAction, Integer requestMark) {
    dismissProgressDialog();
    mPullRefreshListView.onRefreshComplete();
    // Only a failed picture query is reported; when a list fetch fails, nothing is cached, so that
    // list is asked for again at the next creation while its cache is still judged failed.
    if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEPIC)
            .equalsIgnoreCase(requestAction)) {
      // A failed pull-up steps back, so the next pull-up asks for the same page again.
      if (currpage > 1) {
        currpage--;
      }
      AppContext.showToast("查询失败，请重试");
    }
  }

  /**
   * Binds one SampleBean per row: text on both sides and two pictures carried Base64-encoded
   * inside the bean.
   */
  class SampleAdapter extends BaseListAdapter<SampleBean> {

    private class ViewHolder {
      TextView mleft;
      TextView mright;
      ImageView ivleft;
      ImageView ivright;
      TextView mtxtpic1;
      TextView mtxtpic2;
    }

    public SampleAdapter(Context context) {
      super(context);
    }

    @Override
    public View getView(int position, View convertView, final SampleBean item) throws JSONException {
      ViewHolder holder;
      // Recycles row views: the child views are looked up once and kept in the view's tag.
      if (convertView == null) {
        convertView = mInflater.inflate(R.layout.item_sample, null);
        holder = new ViewHolder();
        holder.mleft = convertView.findViewById(R.id.item_sample_left);
        holder.mright = convertView.findViewById(R.id.item_sample_right);
        holder.ivleft = convertView.findViewById(R.id.iv_sampleleft);
        holder.ivright = convertView.findViewById(R.id.iv_sampleright);
        holder.mtxtpic1 = convertView.findViewById(R.id.txt_pic1);
        holder.mtxtpic2 = convertView.findViewById(R.id.txt_pic2);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }
      // Each string resource formats one field, and the four results are joined into one block of
      // text.
      holder.mleft.setText(getString(R.string.sample_left_code, item.getCode())
                      + getString(R.string.sample_left_styleno, item.getStyleNo())
                      + getString(R.string.sample_left_smodel, item.getSModel())
                      + getString(R.string.sample_left_salename, item.getSaleOPName())
      );
      holder.mright.setText(getString(R.string.sample_right_sstyleno, item.getSStyleNo())
              + getString(R.string.sample_right_smpletypename, item.getSampleTypeName())
              + getString(R.string.sample_right_vendorname, item.getVendorName())
              + getString(R.string.sample_right_factoryname, item.getFactoryName())
      );

      // An empty Picture1 decodes to an empty byte array, so Glide shows only the placeholder; the
      // sampleno placeholder is used when a picture ID exists, and samplenosmall when it does not.
      byte[] image1 = Base64.decode(!(StringUtils.isEmpty(item.getPicture1())) ? item.getPicture1() : "", Base64.DEFAULT);
      int defaultpic = R.drawable.sampleno;
      if (StringUtils.isEmpty(item.getPictureID1())) {
        defaultpic = R.drawable.samplenosmall;
      }
      Glide.with(mContext).load(image1).asBitmap().fitCenter().placeholder(defaultpic).into(holder.ivleft);
      holder.mtxtpic1.setVisibility(View.VISIBLE);

      // Same handling for the right picture, keyed on Picture2 and PictureID2.
      byte[] image2 = Base64.decode(!(StringUtils.isEmpty(item.getPicture2())) ? item.getPicture2() : "", Base64.DEFAULT);
      int defaultpic2 = R.drawable.sampleno;
      if (StringUtils.isEmpty(item.getPictureID2())) {
        defaultpic2 = R.drawable.samplenosmall;
      }
      Glide.with(mContext).load(image2).asBitmap().fitCenter().placeholder(defaultpic2).into(holder.ivright);
      holder.mtxtpic2.setVisibility(View.VISIBLE);

      // The Base64 string reaches the gallery through CacheManager under a fixed key rather than
      // the intent; the key is deleted when the picture is empty, so a picture saved by an earlier
      // tap is not left under it.
      holder.ivleft.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (!StringUtils.isEmpty(item.getPicture1())) {
            CacheManager.saveObject(mContext, item.getPicture1(), CacheName.SAMPLE_PICSTRING1.value());
          } else {
            CacheManager.deleteObject(mContext, CacheName.SAMPLE_PICSTRING1.value());
          }
          ImageGalleryActivity.show(mContext, CacheName.SAMPLE_PICSTRING1.value(), item.getPictureID1(), false);
        }
      });
      holder.ivright.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (!StringUtils.isEmpty(item.getPicture2())) {
            CacheManager.saveObject(mContext, item.getPicture2(), CacheName.SAMPLE_PICSTRING2.value());
          } else {
            CacheManager.deleteObject(mContext, CacheName.SAMPLE_PICSTRING2.value());
          }
          ImageGalleryActivity.show(mContext, CacheName.SAMPLE_PICSTRING2.value(), item.getPictureID2(), false);
        }
      });
      // A tap elsewhere in the row opens the detail screen for the bean's ID.
      convertView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          detail(item.getID());
        }
      });
      return convertView;
    }

    /**
     * Left empty: taps are handled by the listeners set in getView.
     */
    @Override
    public void handleItemClick(int position, View view) {
    }

  }

  // 详情
  private void detail(int id) {
    Intent intent = new Intent(SampleSearchActivity.this, SampleFormDetailActivity.class);
    // The ID is passed as a string, and search is set to true for the detail screen.
    intent.putExtra("id", id + "");
    intent.putExtra("search", true);
    startActivity(intent);
  }
}
