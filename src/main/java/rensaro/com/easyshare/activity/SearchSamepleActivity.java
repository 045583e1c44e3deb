/*
 * Shows a sample search form as a panel pinned to the bottom-right of the screen and returns the
 * chosen criteria to the screen that started it. Three pick lists (sample types, vendors and
 * models) are filled at creation either from the local cache or, when the cache reports its entry
 * as failed, from the server through onRequestSucceed, which also writes the response into the
 * cache. Tapping a pick field opens a ValueOptionPicker over that list, and each choice is stored
 * straight onto the launching intent. The query button adds the typed code and style numbers to
 * the same intent and finishes with RESULT_OK, so earlier picks travel with it.
 */
package rensaro.com.easyshare.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.activity.customview.ValueOptionPicker;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.cache.CacheManager;
import rensaro.com.easyshare.cache.CacheName;
import rensaro.com.easyshare.net.DataTransfer;
import rensaro.com.easyshare.net.HttpRequest;
import rensaro.com.easyshare.net.NetworkAPI;
import rensaro.com.easyshare.net.NetworkConnectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchSamepleActivity extends BaseActivity implements
        OnClickListener, NetworkConnectListener {
    /**
     * Prefix that the requestAction strings are compared against in onRequestSucceed; it is built
     * from DataTransfer when this activity instance is created.
     */
    private String HTTP_ACTION = DataTransfer.getErpserver() + "/" + DataTransfer.getErpvirdir() + "/";
    /**
     * Tags passed to select so the shared pick callback knows which field to fill and which list a
     * chosen index belongs to.
     */
    private static final int SELECT_TYPE = 0X001;
    private static final int SELECT_VENDORNAME = 0X002;
    private static final int SELECT_SMODEL = 0X003;
    private EditText metcode;
    private EditText metsstyleno;
    private EditText metstyleno;
    private TextView mtvsampletypeid;
    private TextView mtvvendorname;
    private TextView mtvsmodel;

    /**
     * Each list holds the raw rows of one category's srdata array in response order; the picker's
     * option array is built from the same list, so a picked index maps back to the same row.
     */
    private List<JSONObject> vendorlist = new ArrayList<JSONObject>();
    private List<JSONObject> sampletypeid = new ArrayList<JSONObject>();
    private List<JSONObject> smodel = new ArrayList<JSONObject>();


    private TextView mtvquery;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchsample);
        Window mWindow = getWindow();
        // 设置Gravity属性
        mWindow.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        WindowManager windowManager = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int densityDpi = dm.densityDpi;
        lp.width = dm.widthPixels * 7 / 10;
        lp.height = dm.heightPixels;
        getWindow().setAttributes(lp);
        init();
        initData();
        initEvents();
        try {
            // A JSONException from any cached payload ends loadlocaldata at that point, so
            // categories after the failing one are neither read from cache nor requested, yet the
            // activity still opens.
            loadlocaldata();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once from onCreate; for each category it either fills the list at once from the cache
     * or starts a request whose answer arrives later in onRequestSucceed.
     */
    private void loadlocaldata() throws JSONException {
        boolean issampleisfailure = CacheManager.isCacheDataFailure(this,
                CacheName.SAMPLE_SAMPLETYPEID.value());
        // When the cache entry is reported as failed, this list stays empty until onRequestSucceed
        // fills it, and tapping its field before then opens nothing.
        if (issampleisfailure) {
            NetworkAPI.getNetworkAPI().srvsamplepic(
                    HttpRequest.SRVSAMPLEPIC_QUERYSAMPLETYPE_VALUE, null, this);
        } else {
            String sampeidstring = (String) CacheManager.readObject(this,
                    CacheName.SAMPLE_SAMPLETYPEID.value());
            // srdata is used only when it is an array; if it is an object or absent, the list is
            // left as it was.
            JSONObject jsonObject = new JSONObject(sampeidstring);
            JSONObject dataJson = jsonObject.optJSONObject("srdata");
            if (dataJson == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata");
                if (arrayJson != null) {
                    // Clearing first means a refill replaces the rows instead of appending to
                    // them.
                    sampletypeid.clear();
                    for (int i = 0; i < arrayJson.length(); i++) {
                        JSONObject id = (JSONObject) arrayJson.get(i);
                        sampletypeid.add(id);
                    }
                }
            }
        }
        // Vendors follow the same cache-or-request pattern as sample types, with rows landing in
        // vendorlist.
        boolean isvendorfailure = CacheManager.isCacheDataFailure(this,
                CacheName.SAMPLE_VENDOR.value());
        if (isvendorfailure) {
            NetworkAPI.getNetworkAPI().srvsamplepic(
                    HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEVENDOR_VALUE, null, this);
        } else {
            String vendorstring = (String) CacheManager.readObject(this,
                    CacheName.SAMPLE_VENDOR.value());
            JSONObject jsonObjectvedor = new JSONObject(vendorstring);
            JSONObject dataJsonvendor = jsonObjectvedor.optJSONObject("srdata");
            if (dataJsonvendor == null) {
                JSONArray arrayJson = jsonObjectvedor.optJSONArray("srdata");
                if (arrayJson != null) {
                    vendorlist.clear();
                    for (int i = 0; i < arrayJson.length(); i++) {
                        JSONObject id = (JSONObject) arrayJson.get(i);
                        vendorlist.add(id);
                    }
                }
            }
        }
        // Models follow the same pattern again, with rows landing in smodel.
        boolean issamodelfailure = CacheManager.isCacheDataFailure(this,
                CacheName.SAMPLE_SMODEL.value());
        if (issamodelfailure) {
            NetworkAPI.getNetworkAPI().srvsamplepic(
                    HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEMODEL_VALUE, null, this);
        } else {
            String smodelstring = (String) CacheManager.readObject(this,
                    CacheName.SAMPLE_SMODEL.value());
            JSONObject jsonObjectmodel = new JSONObject(smodelstring);
            JSONObject dataJsonmodel = jsonObjectmodel.optJSONObject("srdata");
            if (dataJsonmodel == null) {
                JSONArray arrayJson = jsonObjectmodel.optJSONArray("srdata");
                if (arrayJson != null) {
                    smodel.clear();
                    for (int i = 0; i < arrayJson.length(); i++) {
                        JSONObject id = (JSONObject) arrayJson.get(i);
                        smodel.add(id);
                    }
                }
            }
        }
    }

    private void initEvents() {
        mtvquery.setOnClickListener(this);
        mtvsampletypeid.setOnClickListener(this);
        mtvvendorname.setOnClickListener(this);
        mtvsmodel.setOnClickListener(this);
    }

    private void init() {
    }

    private void initData() {
        mtvquery = findViewById(R.id.btn_query);
        metcode = findViewById(R.id.txt_code);
        metsstyleno = findViewById(R.id.txt_sstyleno);
        metstyleno = findViewById(R.id.txt_styleno);
        mtvsmodel = findViewById(R.id.txt_smodel);
        mtvsampletypeid = findViewById(R.id.txt_sampletypeid);
        mtvvendorname = findViewById(R.id.txt_vendorname);

    }

    public void onClick(View v) {
        Calendar selectdate = Calendar.getInstance();
        selectdate.setTimeInMillis(new Date().getTime());
        switch (v.getId()) {
            case R.id.btn_query: {
                query();
                break;
            }
            case R.id.txt_vendorname: {
                selectvendorname();
                break;
            }
            case R.id.txt_sampletypeid: {
                selectsampletypeid();
                break;
            }
            case R.id.txt_smodel: {
                selectsmodel();
                break;
            }
        }
    }

    private void selectsmodel() {
        // With an empty list, because the cache failed and no response has arrived or the request
        // failed, the tap does nothing.
        if (smodel != null && smodel.size() > 0) {
            String[] result = new String[smodel.size()];
            for (int i = 0; i < smodel.size(); i++) {
                try {
                    // If a row lacks CLSNM, the exception is printed and that slot stays null, but
                    // the picker still receives the full array with every index in place.
                    result[i] = smodel.get(i).getString("CLSNM");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            select(SELECT_SMODEL, result);
        }
    }

    private void selectsampletypeid() {
        if (sampletypeid != null && sampletypeid.size() > 0) {
            String[] result = new String[sampletypeid.size()];
            for (int i = 0; i < sampletypeid.size(); i++) {
                try {
                    // Sample types are shown by their Name field; the ID returned later comes from
                    // the same row.
                    result[i] = sampletypeid.get(i).getString("Name");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            select(SELECT_TYPE, result);
        }
    }

    private void selectvendorname() {
        if (vendorlist != null && vendorlist.size() > 0) {
            String[] result = new String[vendorlist.size()];
            for (int i = 0; i < vendorlist.size(); i++) {
                try {
                    // Vendors are shown by VendorAttn, while the value returned to the caller is
                    // the row's VendorID.
                    result[i] = vendorlist.get(i).getString("VendorAttn");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            select(SELECT_VENDORNAME, result);
        }
    }

    private void select(final int type, String[] toBeStored) {
        // The option array's order matches the backing list, which is what lets onOptionPicked
        // index that list directly with selectIndex.
        final ValueOptionPicker picker = new ValueOptionPicker(this, toBeStored);
        picker.setOnOptionPickListener(new ValueOptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int selectIndex, String option) {
                switch (type) {
                    case SELECT_TYPE:
                        mtvsampletypeid.setText(option);
                        try {
                            // For a sample type the caller receives the row's ID under
                            // "sampletypeid", not the displayed name; a row without ID skips
                            // putExtra and leaves any earlier value of that extra in place.
                            getIntent().putExtra("sampletypeid",
                                    sampletypeid.get(selectIndex).getString("ID"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case SELECT_VENDORNAME:
                        mtvvendorname.setText(option);
                        try {
                            // The vendor extra likewise carries VendorID, and a later pick
                            // overwrites the same key.
                            getIntent().putExtra("vendorid",
                                    vendorlist.get(selectIndex).getString("VendorID"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case SELECT_SMODEL:
                        mtvsmodel.setText(option);
                        // Models have no separate id here, so the displayed CLSNM text itself is
                        // returned under "smodel".
                        getIntent().putExtra("smodel", option);
                        break;

                }
            }
        });
        picker.show();
    }

    private void query() {
        String code = metcode.getText().toString();
        String sstyleno = metsstyleno.getText().toString();
        String styleno = metstyleno.getText().toString();
        // The pick extras were already placed on this intent by select, so the result carries them
        // alongside these three typed values; a category never picked simply has no extra.
        getIntent().putExtra("code", code);
        getIntent().putExtra("sstyleno", sstyleno);
        getIntent().putExtra("styleno", styleno);

        setResult(RESULT_OK, getIntent());
        finish();

    }

    @Override
    public void onRequestSucceed(Object data, String requestAction,
                                 Integer requestMark) throws JSONException {
        // Each response is matched by comparing requestAction, ignoring case, with HTTP_ACTION
        // plus the action name; the three checks are separate ifs, each handling its own category.
        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_QUERYSAMPLETYPE)
                .equalsIgnoreCase(requestAction)) {

            // The raw response is cached before parsing, so it is stored even if the parsing below
            // throws, and the next visit reads it from the cache unless that entry is reported as
            // failed.
            CacheManager.saveObject(this, data.toString(), CacheName.SAMPLE_SAMPLETYPEID.value());
            // Parsing mirrors loadlocaldata: only an array-valued srdata replaces the list.
            JSONObject jsonObject = new JSONObject(data.toString());
            JSONObject dataJson = jsonObject.optJSONObject("srdata");
            if (dataJson == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata");
                if (arrayJson != null) {
                    sampletypeid.clear();
                    for (int i = 0; i < arrayJson.length(); i++) {
                        JSONObject id = (JSONObject) arrayJson.get(i);
                        sampletypeid.add(id);
                    }
                }
            }
        }
        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEVENDOR)
                .equalsIgnoreCase(requestAction)) {

            CacheManager.saveObject(this, data.toString(), CacheName.SAMPLE_VENDOR.value());
            JSONObject jsonObject = new JSONObject(data.toString());
            JSONObject dataJson = jsonObject.optJSONObject("srdata");
            if (dataJson == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata");
                if (arrayJson != null) {
                    vendorlist.clear();
                    for (int i = 0; i < arrayJson.length(); i++) {
                        JSONObject id = (JSONObject) arrayJson.get(i);
                        vendorlist.add(id);
                    }
                }
            }
        }
        if ((HTTP_ACTION + HttpRequest.SRVSAMPLEPIC_QUERYSAMPLEMODEL)
                .equalsIgnoreCase(requestAction)) {

            CacheManager.saveObject(this, data.toString(), CacheName.SAMPLE_SMODEL.value());
            JSONObject jsonObject = new JSONObject(data.toString());
            JSONObject dataJson = jsonObject.optJSONObject("srdata");
            if (dataJson == null) {
                JSONArray arrayJson = jsonObject.optJSONArray("srdata");
                if (arrayJson != null) {
                    smodel.clear();
                    for (int i = 0; i < arrayJson.length(); i++) {
                        JSONObject id = (JSONObject) arrayJson.get(i);
                        smodel.add(id);
                    }
                }
            }
        }
    }

    /**
     * Failures are ignored: the affected list keeps whatever it held, which is empty when its
     * cache entry had also failed, and no message is shown.
     */
    @Override
    public void onRequestFailure(int error, String errorMsg,
                                 String requestAction, Integer requestMark) {

    }
}
