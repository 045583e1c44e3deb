/*
 * Shows the app version and a back button, and tapping the version text starts an update check.
 * When the update manager hands back a version through call, the version is kept and the storage
 * permission is checked. If the permission is held, the download service starts with the version's
 * URL; otherwise it is requested. EasyPermissions routes the system result back: after a grant it
 * re-runs requestExternalStorage through its annotation, and after a denial a dialog offers to
 * open the system application settings.
 */
package rensaro.com.easyshare.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import rensaro.com.easyshare.R;
import rensaro.com.easyshare.common.util.helper.DialogHelper;
import rensaro.com.easyshare.common.util.model.Update;
import rensaro.com.easyshare.update.CheckUpdateManager;
import rensaro.com.easyshare.update.DownloadService;
import rensaro.com.easyshare.utils.TDevice;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @todo 关于
 */
public class AboutActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, CheckUpdateManager.RequestPermissions{

    private TextView mtxtupdate;
    private Update mVersion;
    private static final int RC_EXTERNAL_STORAGE = 0x04;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        init();
        initData();
    }
    private void init() {
        mtxtupdate = findViewById(R.id.txt_update);
        // The version code and version name are joined with a hyphen and inserted into the version
        // string resource.
        mtxtupdate.setText(getString(R.string.version,TDevice.getVersionCode()+"-"+TDevice.getVersionName()));
        mtxtupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkupdate();
            }
        });
    }
    private void checkupdate(){
        CheckUpdateManager manager = new CheckUpdateManager(AboutActivity.this, true);
        // Registers this activity, which implements the manager's RequestPermissions callback,
        // before the check starts.
        manager.setCaller(this);
        manager.checkUpdate();
    }
    private void initData() {
        setLeftBack();
        setTitleDetail("关于");
    }
    public void setLeftBack() {
        View v = findViewById(R.id.btn_left_back);
        v.setVisibility(View.VISIBLE);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Hides the button before closing the screen.
                 v.setVisibility(View.GONE);
                finish();
            }
        });
    }

    public void setTitleDetail(String title) {
        TextView v = findViewById(R.id.tv_title_name);
        v.setVisibility(View.VISIBLE);
        v.setText(title);
    }
    @Override
    public void call(Update version) {
        // mVersion must be stored before requestExternalStorage runs, because that method reads
        // the download URL from it, including when EasyPermissions re-invokes it after a grant.
        mVersion = version;
        requestExternalStorage();
    }
    /**
     * The annotation makes EasyPermissions call this method again once request code 0x04 is
     * granted, so onPermissionsGranted can stay empty.
     */
    @AfterPermissionGranted(RC_EXTERNAL_STORAGE)
    @SuppressLint("InlinedApi")
    public void requestExternalStorage() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            DownloadService.startService(this, mVersion.getDownloadUrl());
        } else {
            // Passes an empty rationale string, so no explanation text accompanies the request.
            EasyPermissions.requestPermissions(this,
                    "",
                    RC_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // After a denial, the positive button opens the system list of application settings; the
        // negative button only closes the dialog.
        DialogHelper.getConfirmDialog(this, "温馨提示", "需要开启开源中国对您手机的存储权限才能下载安装，是否现在开启", "去开启", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Settings.ACTION_APPLICATION_SETTINGS));
            }
        }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
