/*
 * Shows the activity_no layout and calls setLeftBack from BaseActivity, with no logic of its own.
 */
package rensaro.com.easyshare.activity;

import android.os.Bundle;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;

public class NoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no);
        setLeftBack();
    }
}
