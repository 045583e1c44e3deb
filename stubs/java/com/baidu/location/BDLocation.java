/*
 * Stand-in for the Baidu location SDK, written for this project.
 * Reports the device position from Android's LocationManager (last known fix of the GPS and
 * network providers, then updates), with an address from android.location.Geocoder.
 */
package com.baidu.location;

/** One location result: a type code, the coordinates and the address text if one was found. */
public class BDLocation {

    /** Fix from the GPS provider. */
    public static final int TypeGpsLocation = 61;
    /** No provider could give a position. */
    public static final int TypeCriteriaException = 62;
    /** Fix from the network provider. */
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType = TypeCriteriaException;
    private double latitude;
    private double longitude;
    private String addrStr;

    public int getLocType() {
        return locType;
    }

    void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** The address of the position, or null when none is known. */
    public String getAddrStr() {
        return addrStr;
    }

    void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }
}
