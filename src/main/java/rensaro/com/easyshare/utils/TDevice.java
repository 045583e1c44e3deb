/*
 * Reads the screen width and the app's own version through the application instance. The version
 * getters query package info afresh on each call.
 */
package rensaro.com.easyshare.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import rensaro.com.easyshare.EasyshareApplication;

/**
 * 设备与版本信息
 */
public class TDevice {

    public static float getScreenWidth() {
        return EasyshareApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    private static PackageInfo getPackageInfo() {
        EasyshareApplication app = EasyshareApplication.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app looking up its own package is not expected to fail, so the checked exception
            // is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode() {
        return getPackageInfo().versionCode;
    }

    public static String getVersionName() {
        return getPackageInfo().versionName;
    }
}
