/*
 * Stand-in for the Baidu location SDK, written for this project.
 * Reports the device position from Android's LocationManager (last known fix of the GPS and
 * network providers, then updates), with an address from android.location.Geocoder.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
