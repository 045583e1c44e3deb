/*
 * Looks up the device's last known position and formats the distance between two locations in
 * kilometres. getCurrentLocation prefers the last GPS fix when the GPS provider is enabled. It
 * falls back to getCurrentLocationWithWifi, which asks for one network update and returns the last
 * network fix at once. The shared locationListener receives that update, but it only logs it, so
 * the returned value never comes from it. Either location method can return null when no fix is
 * cached.
 */
package rensaro.com.easyshare.common.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;

/**
 * 获取当前坐标点（优先GPS，否则使用网络定位），以及计算两个坐标之间的距离
 */

public class LocationUtil {

    private static final String TAG = "LocationUtil";

    /**
     *获取两点之间的距离（公里，保留两位小数）
     */
    public static String getDistanceWithkilometre(Location currentLoaction, Location huisuoLocation){

        String result;
        if(currentLoaction!=null && huisuoLocation!=null){
            // distanceTo gives metres, so dividing by 1000 gives kilometres.
            float kmdistance=(huisuoLocation.distanceTo(currentLoaction))/1000;

            BigDecimal b = new BigDecimal(kmdistance);
            // The value is rounded half-up to two decimals. For example, 1234.5 m gives 1.2345 km,
            // which rounds to 1.23. It is then appended to "公里".
            kmdistance = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

            result=kmdistance+"公里";
        }
        else{
            // If either location is null, the method returns the "cannot locate" text instead of a
            // distance.
            result="无法定位";
        }


       return result;
    }






    /**
     * 获取当前坐标点
     * @param context
     * @return
     */
    public static Location getCurrentLocation(Context context){

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        Location location;

        // 获取GPS信息
        if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){

            // A null GPS fix means GPS is on but has no cached position, so the network path is
            // tried next.
            location = locationManager.getLastKnownLocation(locationManager.GPS_PROVIDER);

            if(location==null){

                location=getCurrentLocationWithWifi(locationManager);
            }
        } else{
            //如果没有使用GPS定位,那么尝试使用网络定位
            location=getCurrentLocationWithWifi(locationManager);
        }
        return location;
    }

    /**
     * 监测位置变化回调函数
     */
    private static LocationListener locationListener = new LocationListener() {
        // Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.d(TAG, "Provider的状态切换了");
        }

        // Provider被enable时触发此函数，比如GPS被打开
        @Override
        public void onProviderEnabled(String provider) {
            Log.d(TAG, "Provider启动了");
        }

        // Provider被disable时触发此函数，比如GPS被关闭
        @Override
        public void onProviderDisabled(String provider) {
            Log.d(TAG, "Provider关闭了");
        }

        // 当坐标改变时触发此函数
        @Override
        public void onLocationChanged(Location location) {

            Log.d(TAG, "坐标位置变动了");

            if (location != null) {
                Log.e("Map", "Location changed : Lat: "
                        + location.getLatitude() + " Lng: "
                        + location.getLongitude());
            }
        }
    };

    /**
     * 如果GPS不可用，那么使用网络定位
     */
    private static Location getCurrentLocationWithWifi(LocationManager locationManager){
        //从网络获取一次位置信息，收到后监听自动注销，降低能耗
        // 参数1，设备：有GPS_PROVIDER和NETWORK_PROVIDER两种
        // 参数2，监听
        // 参数3，回调所在线程的Looper，null为当前线程
        locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener, null);
        // 从网络获取最近的定位信息
        return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }






}
