/*
 * Wraps one location client so callers can register listeners, start a fix and stop it. The
 * constructor applies the default options. setLocationOption stops a running client before
 * swapping options, so callers must call start again afterwards. start and stop check the client's
 * state, so repeated calls are harmless.
 */
package rensaro.com.easyshare.common.util;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务：包装定位客户端，签到时取一次位置与地址
 */
public class LocationService {

    private final LocationClient client;
    private LocationClientOption mOption;
    /**
     * Only the option passed to setLocationOption is kept here. getOption returns null until one
     * has been set.
     */
    private LocationClientOption DIYoption;

    public LocationService(Context context) {
        client = new LocationClient(context);
        client.setLocOption(getDefaultLocationClientOption());
    }

    public boolean registerListener(BDLocationListener listener) {
        // Returns false for a null listener, and nothing is registered in that case.
        if (listener == null) return false;
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDLocationListener listener) {
        if (listener != null) client.unregisterLocationListener(listener);
    }

    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) return false;
        // Stops a running client before changing options, so new options take effect on the next
        // start().
        if (client.isStarted()) client.stop();
        DIYoption = option;
        client.setLocOption(option);
        return true;
    }

    public LocationClientOption getOption() {
        return DIYoption;
    }

    /**
     * 默认：高精度、需要地址、只定位一次
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Built once and cached, so repeated calls return the same option object.
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mOption.setIsNeedAddress(true);
            mOption.setOpenGps(true);
            mOption.setScanSpan(0);
        }
        return mOption;
    }

    public void start() {
        if (!client.isStarted()) client.start();
    }

    public void stop() {
        if (client.isStarted()) client.stop();
    }
}
