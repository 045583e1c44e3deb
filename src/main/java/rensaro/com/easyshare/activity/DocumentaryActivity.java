/*
 * Shows one order-tracking record, fetched by the "id" intent extra, and lets the user edit its
 * three progress texts and manage up to six numbered pictures. reload() queries by id;
 * onRequestSucceed matches the returned action URL against HTTP_ACTION plus an endpoint name,
 * refills beanList, and paints the list header from element 0 through order(). The list rows show
 * each bean's line details. Pulling in either direction, returning from search, and each
 * successful upload, picture delete or save call reload() again. Progress edits go saveprogress,
 * then InputTextActivity, then onActivityResult, then save() and documentary(). Picture work goes
 * savepic, then createdialog, then upload, delete or zoom; the progress and picture views of these
 * dialogs are kept in activity fields.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import rensaro.com.easyshare.common.util.helper.DialogHelper;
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

public class DocumentaryActivity extends BaseActivity
    implements View.OnClickListener, NetworkConnectListener {

  /**
   * Request codes given to startActivityForResult, so onActivityResult can tell an input result
   * from a search return.
   */
  private static final int REQUESTCODE_SCANQRCODE = 1000; // 扫描二维码
  private static final int REQUESTCODE_SEARCH = 1001; // 查询跟单
  private static final int REQUESTCODE_INPUT = 1002; // 跟单进度录入
  private PullToRefreshListView mPullRefreshListView;
  private SampleAdapter mAdapter;
  /**
   * The metprogress fields stay null until saveprogress inflates its dialog; onClick and
   * onActivityResult dereference them, so those paths need that dialog to have been shown first.
   */
  private TextView mleft, mright, morderprocess, msaleprocess, mproduceprocess, mupimage, metprogress1, metprogress2,
      metprogress3;
  private ImageView ivisn1, ivisn2, ivisn3, ivisn4, ivisn5, ivisn6;
  /**
   * These are assigned by savepic from its dialog layout and are null before it first runs, which
   * is why order() checks each one. Later reloads keep painting into the last dialog's views.
   */
  private ImageView upivisn1, upivisn2, upivisn3, upivisn4, upivisn5, upivisn6;
  /**
   * Prefix for matching callbacks: each requestAction is compared, ignoring case, with this plus
   * an endpoint constant. It is built once, when the activity object is constructed.
   */
  private String HTTP_ACTION = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/";
  /**
   * Shared by the adapter, which shows every element as a row, and by the header and dialogs,
   * which only ever use element 0.
   */
  private List<DocumenTaryBean> beanList = new ArrayList<>();
  private LinearLayout mllyimage1, mllyimage2;
  /**
   * Replaced in initData by the intent's "id" extra, which is null when the extra is absent.
   */
  private String id = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_documentary);

    // Order matters: initPage creates the list and header before initData attaches the adapter and
    // starts the first load.
    setLeftBack();
    init();
    initPage();
    initData();
  }

  private void init() {
    ImageView ivScan =
        (ImageView) this.findViewById(R.id.iv_scan);
    ivScan.setImageResource(R.mipmap.qrcode);
    // The scan icon and the right button are hidden here, though both still get this activity as
    // their click listener.
    ivScan.setVisibility(View.GONE);
    ivScan.setOnClickListener(this);
    TextView titleRightText = findViewById(R.id.title_btn_right_text);
    View rightButton =
        this.findViewById(R.id.btn_right_button);
    rightButton.setVisibility(View.GONE);
    titleRightText.setText("跟单");
    rightButton.setOnClickListener(this);
  }

  private void initPage() {

    mPullRefreshListView =
        (PullToRefreshListView) this.findViewById(R.id.gv_tab02);
    View view = mInflater.inflate(R.layout.view_empty, null);
    TextView txtinfo = view.findViewById(R.id.txt_noinfo);
    txtinfo.setText(getString(R.string.data_nolist));
    mPullRefreshListView.setEmptyView(view);

    // One header view holds the record summary, the three progress labels, the upload label and
    // two rows of three thumbnails.
    final View headview = mInflater.inflate(R.layout.view_documentary, null);
    mleft = headview.findViewById(R.id.item_left);
    mright = headview.findViewById(R.id.item_right);
    morderprocess = headview.findViewById(R.id.item_orderprogress);
    msaleprocess = headview.findViewById(R.id.item_saleprogress);
    mproduceprocess = headview.findViewById(R.id.item_produceprogress);
    mupimage = headview.findViewById(R.id.txt_upimage);
    ivisn1 = headview.findViewById(R.id.iv_sampleisn1);
    ivisn2 = headview.findViewById(R.id.iv_sampleisn2);
    ivisn3 = headview.findViewById(R.id.iv_sampleisn3);
    ivisn4 = headview.findViewById(R.id.iv_sampleisn4);
    ivisn5 = headview.findViewById(R.id.iv_sampleisn5);
    ivisn6 = headview.findViewById(R.id.iv_sampleisn6);
    mllyimage1 = headview.findViewById(R.id.lly_image1);
    mllyimage2 = headview.findViewById(R.id.lly_image2);

    // The upload label opens the picture dialog and the rest of the header opens the progress
    // dialog, once a load has filled the list.
    mupimage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!beanList.isEmpty()) {
          savepic(beanList.get(0));
        }
      }
    });

    headview.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!beanList.isEmpty()) {
          saveprogress(beanList.get(0));
        }
      }
    });

    // The header is added before initData calls setAdapter; older Android versions reject headers
    // added after an adapter is set.
    mPullRefreshListView.getRefreshableView().addHeaderView(headview);

    // Both pull directions do the same full re-query by id; there is no paging.
    mPullRefreshListView.setOnRefreshListener(
        new PullToRefreshBase.OnRefreshListener2<ListView>() {
          @Override
          public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            reload();
          }

          @Override
          public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            reload();
          }
        });
  }

  private void initData() {
    mAdapter = new SampleAdapter(this);
    mPullRefreshListView.setAdapter(mAdapter);
    // The adapter is given beanList here, and onRequestSucceed hands it the refilled list again
    // after each load.
    mAdapter.setData(beanList);

    id = this.getIntent().getStringExtra("id");
    reload();
  }

  @Override
  public void onClick(View v) {
    // The txt_* ids come from the progress dialog's views and the iv_sampleisn ids from the
    // picture dialog's views, the only image views given this listener. Each image case passes its
    // slot as a string "1" to "6", which createdialog matches against a picture's seq.
    switch (v.getId()) {
      case R.id.txt_orderprogress:
        input(v.getId(), metprogress1.getText().toString().trim());
        break;
      case R.id.txt_saleprogress:
        input(v.getId(), metprogress2.getText().toString().trim());
        break;
      case R.id.txt_produceprogress:
        input(v.getId(), metprogress3.getText().toString().trim());
        break;
      case R.id.iv_sampleisn1:
        createdialog(beanList.get(0), "1");
        break;
      case R.id.iv_sampleisn2:
        createdialog(beanList.get(0), "2");
        break;
      case R.id.iv_sampleisn3:
        createdialog(beanList.get(0), "3");
        break;
      case R.id.iv_sampleisn4:
        createdialog(beanList.get(0), "4");
        break;
      case R.id.iv_sampleisn5:
        createdialog(beanList.get(0), "5");
        break;
      case R.id.iv_sampleisn6:
        createdialog(beanList.get(0), "6");
        break;
      case R.id.iv_scan:
        scan();
        break;
      case R.id.btn_right_button:
        saveprogress(beanList.get(0));
        break;
    }
  }

  /**
   * The clicked view's id goes out as "vid" and comes back with the result, so the new text can be
   * routed to the matching progress view.
   */
  private void input(int vid, String oldtext) {
    Intent intent = new Intent(this, InputTextActivity.class);
    intent.putExtra("oldtext", oldtext);
    intent.putExtra("vid", vid);
    startActivityForResult(intent, REQUESTCODE_INPUT);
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
    // Input results are written into the progress dialog's views while that dialog is still open,
    // so its Save button reads the edited text.
    if (RESULT_OK == resultCode) {
      if (REQUESTCODE_INPUT == requestCode) {
        int vid = data.getIntExtra("vid", 0);
        switch (vid) {
          case R.id.txt_orderprogress:
            metprogress1.setText(data.getStringExtra("newtext"));
            break;
          case R.id.txt_saleprogress:
            metprogress2.setText(data.getStringExtra("newtext"));
            break;
          case R.id.txt_produceprogress:
            metprogress3.setText(data.getStringExtra("newtext"));
            break;
          default:
        }
      }
      if (REQUESTCODE_SEARCH == requestCode) {
        reload();
      }

    }
  }

  /**
   * Every request passes showProgressDialog()'s result, and both callbacks dismiss it whichever
   * action finished.
   */
  private void reload() {
    NetworkAPI.getNetworkAPI().srvdocumentary(HttpRequest.SRVDOCUMENTARY_SELECTBYID_VALUE, id, showProgressDialog(), this);
  }

  @Override
  public void onRequestSucceed(Object data, String requestAction, Integer requestMark) throws JSONException {
    // These run before any action check, so the spinner and pull state are cleared for every
    // request.
    dismissProgressDialog();
    mPullRefreshListView.onRefreshComplete();

    if ((HTTP_ACTION + HttpRequest.SRVDOCUMENTARY_SELECTBYID).equalsIgnoreCase(requestAction)) {
      final JSONObject jsonObject = new JSONObject(data.toString());

      //通过key获取对应的value
      final JSONObject dataJson = jsonObject.optJSONObject("srdata");
      // srdata is read as an array only when it is not an object; an object or a missing key
      // leaves beanList and the header unchanged. For example, an array of two records yields two
      // rows, with the header drawn from the first.
      if (dataJson == null) {
        final JSONArray arrayJson = jsonObject.optJSONArray("srdata");
        if (arrayJson != null) {
          beanList.clear();
          for (int i = 0; i < arrayJson.length(); i++) {
            DocumenTaryBean bean =
                (DocumenTaryBean) StringToObj.decode(arrayJson.getString(i), DocumenTaryBean.class);

            beanList.add(bean);
          }
          // The header shows the first bean; an empty array leaves it as it was. Header, upload
          // and image clicks all read element 0, so they depend on a load that has filled the list.
          if (!beanList.isEmpty()) {
            order(beanList.get(0));
          }
          mAdapter.setData(beanList);
          mAdapter.notifyDataSetChanged();
        }
      }
    }
    // Upload, picture delete and save all end in a fresh query, so the header and thumbnails
    // reflect what the server now holds.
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
   * Each known action gets its own failure toast; beanList is left as it was.
   */
  @Override
  public void onRequestFailure(int error, String errorMsg, String requestAction,
                               Integer requestMark) {

    dismissProgressDialog();
    mPullRefreshListView.onRefreshComplete();
    if ((HTTP_ACTION + HttpRequest.SRVDOCUMENTARY_SELECTBYID).equalsIgnoreCase(requestAction)) {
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

  private void order(DocumenTaryBean item) {
    // substring(0, 10) keeps the date part of a "yyyy-MM-dd HH:mm:ss" value and throws on any
    // string shorter than ten characters.
    mleft.setText(getString(R.string.documentary_formno, item.getFormNo())
        + getString(R.string.documentary_orderdate, item.getOrderDate().substring(0, 10))
        + getString(R.string.documentarylist_shop, item.getShopVendorName())
        + getString(R.string.documentary_totalqty, item.getTotalQty()));
    mright.setText(getString(R.string.documentary_vendorname, item.getVendorName())
        + getString(R.string.documentary_saleopname, item.getSaleOPName())
        + getString(R.string.documentary_totalamount, item.getTotalAmount()));
    morderprocess.setText(getString(R.string.documentary_orderprogress, item.getBusProgress()));
    msaleprocess.setText(getString(R.string.documentary_saleprogress, item.getDucProgress1()));
    mproduceprocess.setText(getString(R.string.documentary_produceprogress, item.getDucProgress2()));
    // Every slot is reset to the placeholder first, so a slot missing from the new picture list
    // does not keep an older image.
    int defaultpic = R.drawable.sampleno;
    ivisn1.setImageResource(defaultpic);
    ivisn2.setImageResource(defaultpic);
    ivisn3.setImageResource(defaultpic);
    ivisn4.setImageResource(defaultpic);
    ivisn5.setImageResource(defaultpic);
    ivisn6.setImageResource(defaultpic);

    if (upivisn1 != null) {
      upivisn1.setImageResource(defaultpic);
    }
    if (upivisn2 != null) {
      upivisn2.setImageResource(defaultpic);
    }
    if (upivisn3 != null) {
      upivisn3.setImageResource(defaultpic);
    }
    if (upivisn4 != null) {
      upivisn4.setImageResource(defaultpic);
    }
    if (upivisn5 != null) {
      upivisn5.setImageResource(defaultpic);
    }
    if (upivisn6 != null) {
      upivisn6.setImageResource(defaultpic);
    }

    if (item.getPic() != null && item.getPic().size() > 0) {

      // seq ends as the largest picture seq by string order, starting from "1". For example, seqs
      // "2" and "5" leave seq at "5".
      String seq = "1";
      for (int i = 0; i < item.getPic().size(); i++) {

        if (seq.compareTo(item.getPic().get(i).getSeq()) <= 0) {
          seq = item.getPic().get(i).getSeq();
        }

        boolean hasPic = !StringUtils.isEmpty(item.getPic().get(i).getSmallPic());

        // An empty SmallPic still goes to Glide, as an empty byte array, instead of skipping the
        // load.
        byte[] bitmapArray = Base64.decode(hasPic ? item.getPic().get(i).getSmallPic() : "", Base64.DEFAULT);

        // Only seqs "1" to "6" match a case; any other value draws nothing.
        switch (item.getPic().get(i).getSeq()) {

          case "1":
            Glide.with(this)
                .load(bitmapArray)
                .asBitmap().fitCenter()
                .placeholder(defaultpic)
                .into(ivisn1);
            if (upivisn1 != null) {
              Glide.with(this)
                  .load(bitmapArray)
                  .asBitmap().fitCenter()
                  .placeholder(defaultpic)
                  .into(upivisn1);
            }
            break;
          case "2":
            Glide.with(this)
                .load(bitmapArray)
                .asBitmap().fitCenter()
                .placeholder(defaultpic)
                .into(ivisn2);

            if (upivisn2 != null) {
              Glide.with(this)
                  .load(bitmapArray)
                  .asBitmap().fitCenter()
                  .placeholder(defaultpic)
                  .into(upivisn2);
            }
            break;
          case "3":
            Glide.with(this)
                .load(bitmapArray)
                .asBitmap().fitCenter()
                .placeholder(defaultpic)
                .into(ivisn3);
            if (upivisn3 != null) {
              Glide.with(this)
                  .load(bitmapArray)
                  .asBitmap().fitCenter()
                  .placeholder(defaultpic)
                  .into(upivisn3);
            }
            break;
          case "4":
            Glide.with(this)
                .load(bitmapArray)
                .asBitmap().fitCenter()
                .placeholder(defaultpic)
                .into(ivisn4);
            if (upivisn4 != null) {
              Glide.with(this)
                  .load(bitmapArray)
                  .asBitmap().fitCenter()
                  .placeholder(defaultpic)
                  .into(upivisn4);
            }
            break;
          case "5":
            Glide.with(this)
                .load(bitmapArray)
                .asBitmap().fitCenter()
                .placeholder(defaultpic)
                .into(ivisn5);
            if (upivisn5 != null) {
              Glide.with(this)
                  .load(bitmapArray)
                  .asBitmap().fitCenter()
                  .placeholder(defaultpic)
                  .into(upivisn5);
            }
            break;
          case "6":
            Glide.with(this)
                .load(bitmapArray)
                .asBitmap().fitCenter()
                .placeholder(defaultpic)
                .into(ivisn6);
            if (upivisn6 != null) {
              Glide.with(this)
                  .load(bitmapArray)
                  .asBitmap().fitCenter()
                  .placeholder(defaultpic)
                  .into(upivisn6);
            }
            break;

        }
      }
      mllyimage1.setVisibility(View.VISIBLE);
      // The second row of thumbnails shows only when the highest seq sorts after "3". For example,
      // seqs "1" and "4" give seq "4" and a visible row, while "1" and "2" hide it.
      if ("3".compareTo(seq) < 0) {
        mllyimage2.setVisibility(View.VISIBLE);
      } else {
        mllyimage2.setVisibility(View.GONE);
      }
    } else {
      mllyimage1.setVisibility(View.GONE);
      mllyimage2.setVisibility(View.GONE);
    }
  }


  private void saveprogress(final DocumenTaryBean item) {
    // Each call inflates a fresh layout and reassigns the metprogress fields, so they always refer
    // to the latest progress dialog.
    LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_adddocumentary, null);

    metprogress1 = view.findViewById(R.id.txt_orderprogress);
    metprogress2 = view.findViewById(R.id.txt_saleprogress);
    metprogress3 = view.findViewById(R.id.txt_produceprogress);
    metprogress1.setText(item.getBusProgress());
    metprogress2.setText(item.getDucProgress1());
    metprogress3.setText(item.getDucProgress2());

    // A tap on a progress text goes through onClick to InputTextActivity, and the edited text
    // comes back into the same view.
    metprogress1.setOnClickListener(this);
    metprogress2.setOnClickListener(this);
    metprogress3.setOnClickListener(this);

    new AlertDialog.Builder(this)
        .setTitle("跟单管理")
        .setView(view)
        .setPositiveButton("保存", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int whichButton) {
            final String mprogress1 = metprogress1.getText().toString().trim();
            final String mprogress2 = metprogress2.getText().toString().trim();
            final String mprogress3 = metprogress3.getText().toString().trim();
            // The trimmed texts go to save(), which asks for confirmation before anything is sent.
            save(item, mprogress1, mprogress2, mprogress3);
          }
        })
        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int whichButton) {

          }
        }).create().show();
  }

  /**
   * The upivisn fields are reassigned to this dialog's views, so order() can refresh them after an
   * upload or delete triggers a reload.
   */
  private void savepic(DocumenTaryBean item) {
    LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_adddocumentarypic, null);

    upivisn1 = view.findViewById(R.id.iv_sampleisn1);
    upivisn2 = view.findViewById(R.id.iv_sampleisn2);
    upivisn3 = view.findViewById(R.id.iv_sampleisn3);
    upivisn4 = view.findViewById(R.id.iv_sampleisn4);
    upivisn5 = view.findViewById(R.id.iv_sampleisn5);
    upivisn6 = view.findViewById(R.id.iv_sampleisn6);
    int defaultpic = R.drawable.sampleno;
    // Unlike order(), no placeholder is set first, so slots without a picture keep whatever image
    // the layout defines.
    if (item.getPic() != null && item.getPic().size() > 0) {
      for (int i = 0; i < item.getPic().size(); i++) {
        boolean hasPic = !StringUtils.isEmpty(item.getPic().get(i).getSmallPic());

        byte[] bitmapArray = Base64.decode(hasPic ? item.getPic().get(i).getSmallPic() : "", Base64.DEFAULT);

        switch (item.getPic().get(i).getSeq()) {

          case "1":
            Glide.with(this)
                .load(bitmapArray)
                .asBitmap().fitCenter()
                .placeholder(defaultpic)
                .into(upivisn1);


            break;
          case "2":
            Glide.with(this)
                .load(bitmapArray)
                .asBitmap().fitCenter()
                .placeholder(defaultpic)
                .into(upivisn2);

            break;
          case "3":
            Glide.with(this)
                .load(bitmapArray)
                .asBitmap().fitCenter()
                .placeholder(defaultpic)
                .into(upivisn3);
            break;
          case "4":
            Glide.with(this)
                .load(bitmapArray)
                .asBitmap().fitCenter()
                .placeholder(defaultpic)
                .into(upivisn4);
            break;
          case "5":
            Glide.with(this)
                .load(bitmapArray)
                .asBitmap().fitCenter()
                .placeholder(defaultpic)
                .into(upivisn5);
            break;
          case "6":
            Glide.with(this)
                .load(bitmapArray)
                .asBitmap().fitCenter()
                .placeholder(defaultpic)
                .into(upivisn6);
            break;

        }
      }
    }


    // Taps reach onClick, which maps the view id to a slot number and opens createdialog for
    // beanList.get(0).
    upivisn1.setOnClickListener(this);
    upivisn2.setOnClickListener(this);
    upivisn3.setOnClickListener(this);
    upivisn4.setOnClickListener(this);
    upivisn5.setOnClickListener(this);
    upivisn6.setOnClickListener(this);

    new AlertDialog.Builder(this)
        .setView(view)
        .create().show();


  }

  private void save(final DocumenTaryBean item, String mprogress1, String mprogress2, String mprogress3) {

    // The current user's operator id is sent only beside a non-empty progress text; an empty text
    // gets an empty operator.
    final String op1 = StringUtils.isEmpty(mprogress1) ? "" : AccountHelper.getUser().getErpopid();
    final String op2 = StringUtils.isEmpty(mprogress2) ? "" : AccountHelper.getUser().getErpopid();
    final String op3 = StringUtils.isEmpty(mprogress3) ? "" : AccountHelper.getUser().getErpopid();
    // Both buttons send the save: the confirm button passes zzflag 1 and the other button passes
    // 0.
    DialogHelper.getConfirmDialog(this, "提示", "是否确认更新", "确定", "取消",
        false, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            documentary(item, mprogress1, mprogress2, mprogress3, op1, op2, op3, 1);
          }
        }, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            documentary(item, mprogress1, mprogress2, mprogress3, op1, op2, op3, 0);
          }
        }).show();
  }

  private void documentary(DocumenTaryBean item, String mprogress1, String mprogress2, String mprogress3, String op1, String op2, String op3, int zzflag) {
    // The arguments pair each progress text with its operator id, in the order order progress,
    // sale progress, produce progress.
    NetworkAPI.getNetworkAPI().srvdocumentary(HttpRequest.SRVDOCUMENTARY_SAVE_VALUE, item.getID(), mprogress1, op1, mprogress2, op2, mprogress3, op3, zzflag, showProgressDialog(), DocumentaryActivity.this);
  }

  private void createdialog(final DocumenTaryBean sampleBean, final String pictypeid) {


    // Finds the first picture whose seq equals the slot. Appending "" turns a null seq into the
    // string "null", which matches no slot instead of throwing.
    boolean findflag = false;
    DocumenTaryPicBean samplePricePicBean = null;
    if (sampleBean.getPic() != null && sampleBean.getPic().size() > 0) {
      for (int i = 0; i < sampleBean.getPic().size(); i++) {
        if (pictypeid.equals(sampleBean.getPic().get(i).getSeq() + "")) {
          findflag = true;
          samplePricePicBean = sampleBean.getPic().get(i);
          break;
        }
      }
    }
    final int dialogWidth = (int) (TDevice.getScreenWidth() * 0.8);
    final int dialogHeight = (int) (TDevice.getScreenWidth() * 0.8) * 6 / 5;

    final boolean finalFindflag = findflag;
    final DocumenTaryPicBean finalsamplePricePicBean = samplePricePicBean;
    CustomImageDialog dlg = new CustomImageDialog(this, new CustomImageDialog.OnFinishListener() {
      @Override
      public boolean onTakePic(View view) {
        // The picker allows one image, with the camera offered, and its callback uploads images[0]
        // into this slot.
        SelectImageActivity.show(view.getContext(),
            new SelectOptions.Builder()
                .setSelectCount(1)
                .setHasCam(true)
                .setCallback(new SelectOptions.Callback() {
                  @Override
                  public void doSelected(String[] images) {
                    String path = images[0];
                    uploadsamplepic(sampleBean, pictypeid, path);
                  }
                })
                .build());

        return true;
      }

      @Override
      public boolean onPhoto(View view) {
        // Delete needs a matched picture with a non-empty ID, and it sends that picture's ID
        // rather than the record ID.
        if (finalFindflag && finalsamplePricePicBean != null && !StringUtils.isEmpty(finalsamplePricePicBean.getID())) {
          delete("" + finalsamplePricePicBean.getID());
        } else {
          showToast("暂无图片");
        }
        return true;
      }

      @Override
      public boolean showZoomPic(final View view) {
        if (finalFindflag && finalsamplePricePicBean != null && !StringUtils.isEmpty(finalsamplePricePicBean.getSmallPic())) {
          if (!StringUtils.isEmpty(finalsamplePricePicBean.getSmallPic())) {
            // The picture string is cached under the DOCUMENTARY_PICSTRING name plus the slot, and
            // the gallery is then opened with that same key.
            CacheManager.saveObject(view.getContext(), finalsamplePricePicBean.getSmallPic(), CacheName.DOCUMENTARY_PICSTRING.value() + pictypeid);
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
    // Window placement and animation are set before show().
    dialogsetting(dlg);
    dlg.show();

  }

  /**
   * This id parameter shadows the record id field; it carries the picture ID to delete.
   */
  private void delete(String id) {
    NetworkAPI.getNetworkAPI().srvdocumentary(HttpRequest.SRVDOCUMENTARY_DELETEPIC_VALUE, id, showProgressDialog(), DocumentaryActivity.this);
  }


  private void uploadsamplepic(DocumenTaryBean sampleBean, String pictypeid, String path) {

    // buffer stays null if the file cannot be opened or read, which leads to the failure toast
    // below and no request.
    byte[] buffer = null;
    try {
      File file = new File(path);
      FileInputStream fis = new FileInputStream(file);
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      byte[] b = new byte[1024];
      int n;
      // Reads the whole file in chunks of 1024 bytes into memory before encoding it.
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

    // With Base64.DEFAULT the encoded text contains line breaks, and it is sent as is.
    String image = new String(Base64.encode(buffer, Base64.DEFAULT));
    // Sends the record ID, the slot number and the image; a successful upload triggers a reload.
    NetworkAPI.getNetworkAPI().srvdocumentary(HttpRequest.SRVDOCUMENTARY_UPLOAD_VALUE, sampleBean.getID(), pictypeid, image, showProgressDialog(), DocumentaryActivity.this);
  }

  /**
   * Rows show each bean's item details; clicks on rows do nothing.
   */
  class SampleAdapter extends BaseListAdapter<DocumenTaryBean> {

    public SampleAdapter(Context context) {
      super(context);
    }

    @Override
    public View getView(int position, View convertView, DocumenTaryBean item) throws JSONException {

      ViewHolder vh;
      // Row views are reused: the holder is stored as a tag on first inflation and read back on
      // later calls.
      if (convertView == null) {
        convertView =
            mInflater.inflate(R.layout.item_documentary, null);
        vh = new ViewHolder();
        vh.mleft = convertView.findViewById(R.id.item_left);
        vh.mright = convertView.findViewById(R.id.item_right);
        convertView.setTag(vh);
      } else {
        vh = (ViewHolder) convertView.getTag();
      }
      // getDtsReqDate() must be at least ten characters long, or substring throws while the row is
      // being drawn.
      vh.mleft.setText(getString(R.string.documentary_itemmodel, item.getItemModel())
          + getString(R.string.documentary_reqdate, item.getDtsReqDate().substring(0, 10))
          + getString(R.string.documentary_qty, item.getQty())
          + getString(R.string.documentary_unit, item.getUnit())
          + getString(R.string.documentary_amount, item.getAmount())
          + getString(R.string.documentary_colornum, item.getColorNum()));
      vh.mright.setText(getString(R.string.documentary_itemcode, item.getItemCode())
          + getString(R.string.documentary_itemname, item.getItemName())
          + getString(R.string.documentary_itemstd, item.getItemStd())
          + getString(R.string.documentary_mweight, item.getMWeight())
          + getString(R.string.documentary_mwidth, item.getMWidth())
          + getString(R.string.documentary_colorname, item.getColorName()));
      return convertView;
    }

    private class ViewHolder {
      TextView mleft;
      TextView mright;


    }

    @Override
    public void handleItemClick(int position, View view) {
    }
  }

  /**
   * Sets the window animation, full width, wrap-content height, x = 0 and y = the screen height in
   * pixels, then passes the edited attributes to onWindowAttributesChanged so they take effect.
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

}
