/*
 * Shows a web page for the Tab03Bean passed under the intent extra "item", inside a
 * pull-to-refresh scroll view. The address is the bean's getValueFiledName value with the user's
 * erp op id added as an erpid query parameter. The pageFailed flag is set by the error callback or
 * by an error-looking title. When a page finishes, the flag decides whether the WebView or the
 * fallback text view is visible. Pulling down reloads the current page, and each finished load
 * ends the refresh animation.
 */
package rensaro.com.easyshare.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.common.util.helper.AccountHelper;
import rensaro.com.easyshare.net.model.Tab03Bean;

public class WebShowActivity extends BaseActivity {

    private PullToRefreshScrollView prsvwebshow;
    private WebView wvwebshow;
    private TextView txtwebshow;
    private Tab03Bean tab03Bean;
    private String loadurl;
    private Activity mActivity;
    private boolean pageFailed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webshow);
        initPage();
        // initPage must come first, since initData uses tab03Bean and the views it finds.
        initData();
    }

    private void initPage(){
        // The caller must put a Tab03Bean under "item". Its title is read on the next lines, so a
        // missing extra ends onCreate with an exception.
        tab03Bean = (Tab03Bean) getIntent().getSerializableExtra("item");
        setLeftBack();
        setTitleDetail(tab03Bean.getTitle());
        prsvwebshow = findViewById(R.id.sv_webshow);
        wvwebshow = findViewById(R.id.webview_webshow);
        txtwebshow = findViewById(R.id.tv_webshow);
        prsvwebshow.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                onPullReFresh();
            }
        });
    }

    private void initData() {
        // For example, a field value X and erp op id 42 give the address "X?erpid=42".
        loadurl = tab03Bean.getValueFiledName()+"?erpid="+AccountHelper.getUser().getErpopid();

        WebSettings webSettings = wvwebshow.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // With no cache, both the first load and every pull-to-refresh fetch from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        wvwebshow.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if(!TextUtils.isEmpty(title)){
                    // This catches server error pages that load without triggering
                    // onReceivedError. The title is lower-cased, so "Error" and "ERROR" also
                    // match.
                    if(title.toLowerCase().contains("error") || title.toLowerCase().contains("找不到")){
                        pageFailed = true;
                    }
                }
            }
        });

        wvwebshow.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // After a failed page the WebView stays hidden, otherwise the error text is
                // hidden. The mark is then cleared so each load starts unmarked.
                if(!pageFailed) {
                    txtwebshow.setVisibility(View.GONE);
                }else{
                    wvwebshow.setVisibility(View.GONE);
                }
                pageFailed = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs on every finish, failed or not, so the pull-to-refresh spinner always
                // stops.
                prsvwebshow.onRefreshComplete();
                if(!pageFailed){
                    wvwebshow.setVisibility(View.VISIBLE);
                    txtwebshow.setVisibility(View.GONE);
                }else{
                    wvwebshow.setVisibility(View.GONE);
                    txtwebshow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The flag is only read later, by onPageFinished and the next onPageStarted.
                // Visibility does not change here.
                pageFailed = true;
            }
        });
        wvwebshow.loadUrl(loadurl);

    }

    private void onPullReFresh(){
        // reload repeats the page currently shown. That may be a followed link rather than
        // loadurl.
        wvwebshow.reload();
    }
}
