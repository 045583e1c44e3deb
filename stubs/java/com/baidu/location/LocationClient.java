/*
 * Stand-in for the Baidu location SDK, written for this project.
 * Reports the device position from Android's LocationManager (last known fix of the GPS and
 * network providers, then updates), with an address from android.location.Geocoder.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * start() begins locating: results go to the registered listeners on the main thread, always
 * after start() has returned. The last known fix is reported first; without one the client
 * waits for a provider update. With no usable provider a TypeCriteriaException result is sent.
 */
public class LocationClient {

    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private boolean listening;

    private final LocationListener providerListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (started) {
                deliver(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable firstResult = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            Location last = lastKnownLocation();
            if (last != null) {
                deliver(last);
            } else if (!listening) {
                deliver(null);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void unregisterLocationListener(BDLocationListener listener) {
        unRegisterLocationListener(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        beginRound();
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(firstResult);
        stopListening();
    }

    /** Asks for one more result; returns 0 when accepted, 1 when the client is not started. */
    public int requestLocation() {
        // Only 0 and 1 come back here, never the other codes of the Baidu SDK. That SDK also
        // answers 2 when no listener is registered and 6 when requests come too close together.
        if (!started) {
            return 1;
        }
        beginRound();
        return 0;
    }

    private void beginRound() {
        startListening();
        handler.removeCallbacks(firstResult);
        handler.post(firstResult);
    }

    private List<String> providers() {
        List<String> result = new ArrayList<String>();
        if (locationManager == null) {
            return result;
        }
        List<String> all = locationManager.getAllProviders();
        LocationClientOption.LocationMode mode = option.getLocationMode();
        if (mode != LocationClientOption.LocationMode.Battery_Saving
                && (option.isOpenGps() || mode == LocationClientOption.LocationMode.Device_Sensors)
                && all.contains(LocationManager.GPS_PROVIDER)) {
            result.add(LocationManager.GPS_PROVIDER);
        }
        if (mode != LocationClientOption.LocationMode.Device_Sensors
                && all.contains(LocationManager.NETWORK_PROVIDER)) {
            result.add(LocationManager.NETWORK_PROVIDER);
        }
        return result;
    }

    private void startListening() {
        if (listening) {
            return;
        }
        long minTime = Math.max(option.getScanSpan(), 1000);
        for (String provider : providers()) {
            try {
                locationManager.requestLocationUpdates(provider, minTime, 0f, providerListener, Looper.getMainLooper());
                listening = true;
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission for, or no such, provider: try the next one
            }
        }
    }

    private void stopListening() {
        if (listening) {
            locationManager.removeUpdates(providerListener);
            listening = false;
        }
    }

    /** The GPS fix first, else the network fix, among the providers the option allows. */
    private Location lastKnownLocation() {
        for (String provider : providers()) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission for, or no such, provider: try the next one
            }
        }
        return null;
    }

    private void deliver(Location location) {
        BDLocation result = new BDLocation();
        if (location != null) {
            result.setLocType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                    ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
            // Coordinates go out exactly as Android reports them, whatever coordinate type the
            // option names. The Baidu SDK instead converts them to the requested type, such as
            // gcj02 or bd09ll.
            result.setLatitude(location.getLatitude());
            result.setLongitude(location.getLongitude());
            if (option.isNeedAddress()) {
                result.setAddrStr(address(location));
            }
        }
        if (option.getScanSpan() < 1000) {
            // one result per round
            handler.removeCallbacks(firstResult);
            stopListening();
        }
        for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
            listener.onReceiveLocation(result);
        }
    }

    private String address(Location location) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found == null || found.isEmpty()) {
                return null;
            }
            Address address = found.get(0);
            StringBuilder text = new StringBuilder();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                if (address.getAddressLine(i) != null) {
                    text.append(address.getAddressLine(i));
                }
            }
            return text.length() > 0 ? text.toString() : null;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
