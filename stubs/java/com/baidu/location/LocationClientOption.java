/*
 * Stand-in for the Baidu location SDK, written for this project.
 * Reports the device position from Android's LocationManager (last known fix of the GPS and
 * network providers, then updates), with an address from android.location.Geocoder.
 */
package com.baidu.location;

/** How a LocationClient locates. */
public class LocationClientOption {

    public enum LocationMode {
        /** GPS and network providers. */
        Hight_Accuracy,
        /** Network provider only. */
        Battery_Saving,
        /** GPS provider only. */
        Device_Sensors
    }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String coorType = "gcj02";
    private int scanSpan;
    private boolean isNeedAddress;
    private boolean openGps;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public LocationMode getLocationMode() {
        return locationMode;
    }

    /** Stored only: this stand-in reports the device coordinates as they are. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public String getCoorType() {
        return coorType;
    }

    /** Below 1000 ms: one result per start() or requestLocation(); otherwise a result at least this often. */
    public void setScanSpan(int millis) {
        scanSpan = millis;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    /** Whether results carry an address (getAddrStr()). */
    public void setIsNeedAddress(boolean need) {
        isNeedAddress = need;
    }

    public boolean isNeedAddress() {
        return isNeedAddress;
    }

    /** Whether the GPS provider may be used. */
    public void setOpenGps(boolean open) {
        openGps = open;
    }

    public boolean isOpenGps() {
        return openGps;
    }
}
