/*
 * Test screen for two widgets. Tapping lly_test opens the image picker for one image, with the
 * camera allowed and a 900 by 1080 crop, and the selection callback ignores the result. The
 * lly_test1 case parses a number from mnumber and shows it as a badge on lly_test. onCreate also
 * resolves which package handles the home intent.
 */
package rensaro.com.easyshare.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.jauker.widget.BadgeView;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.base.BaseActivity;
import rensaro.com.easyshare.media.config.SelectOptions;
import rensaro.com.easyshare.media.image.SelectImageActivity;

public class TestActivity extends BaseActivity implements View.OnClickListener {

    private EditText mnumber;

    private WebView mwebview;
    private BadgeView badge;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        View target = findViewById(R.id.lly_test);
        target.setOnClickListener(this);

        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);

        // Finds the default activity for the home-screen intent; its package name is kept only in
        // a local variable.
        final ResolveInfo res = getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        String packageName = res.activityInfo.packageName;


    }

    @Override
    public void onClick(View v) {


        switch (v.getId()){
            case R.id.lly_test:

                SelectImageActivity.show(this, new SelectOptions.Builder().setSelectCount(1).setHasCam(true).setCrop(900,1080)
                        .setCallback(new SelectOptions.Callback() {
                            @Override
                            public void doSelected(String[] images) {
                            }
                        }).build());



                break;
            case R.id.lly_test1:
                // Integer.parseInt throws NumberFormatException when the text is empty or not a
                // whole number.
                int imgbagenum = Integer.parseInt(mnumber.getText().toString());
                View target = findViewById(R.id.lly_test);
                // A new BadgeView is attached on each tap, each bound to the same lly_test view.
                badge = new BadgeView(this);
                badge.setTargetView(target);
                badge.setBadgeCount(imgbagenum);

                break;
            default:
                break;

        }

    }
}
