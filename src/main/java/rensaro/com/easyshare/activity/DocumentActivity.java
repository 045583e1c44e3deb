/*
 * Shows a placeholder document-information screen with the activity_no layout and a back button,
 * loading no data.
 */
package rensaro.com.easyshare.activity;

import android.os.Bundle;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;

/**
 * 单据信息
 */

public class DocumentActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no);
        setLeftBack();
    }
}
