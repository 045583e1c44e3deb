/*
 * Keeps the running application in a static field and creates app-wide services when the process
 * starts. getInstance returns null until onCreate has run, and AppContext.showToast depends on it.
 * AccountHelper is initialised before the public LocationService is built.
 */
package rensaro.com.easyshare;

import android.app.Application;

import rensaro.com.easyshare.common.util.LocationService;
import rensaro.com.easyshare.common.util.helper.AccountHelper;

public class EasyshareApplication extends Application {

    private static EasyshareApplication instance;
    public LocationService locationService;

    public static EasyshareApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other setup so that code reached from it can already use getInstance.
        instance = this;
        AccountHelper.init(this);
        locationService = new LocationService(getApplicationContext());
    }
}
