/*
 * Shows a fixed license and service agreement screen: a back button, a title, and a text view
 * filled from the xieyicontent string resource.
 */
package rensaro.com.easyshare.activity;

import android.os.Bundle;
import android.widget.TextView;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;

public class XieyiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi);
        initData();
        init();
    }

    private void init(){
        TextView xieyi = findViewById(R.id.txt_xieyi);
        xieyi.setText(getResources().getString(R.string.xieyicontent));
    }

    private void initData() {
        setLeftBack();
        setTitleDetail("易享企联软件许可及服务协议");
    }

}
