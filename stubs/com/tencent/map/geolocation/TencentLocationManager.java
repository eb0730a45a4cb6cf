// Stand-in for the location SDK's manager (com.tencent.map.geolocation): hands on to Android's
// LocationManager for the position (last known fix, else the next one) and to Geocoder for its
// city. Results reach the listener on the main thread.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TencentLocationManager {

    public static TencentLocationManager instance;

    public Context context;
    public Geocoder geocoder;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Map<TencentLocationListener, LocationListener> pending = new HashMap<>();

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new TencentLocationManager();
            instance.context = context.getApplicationContext();
            instance.geocoder = new Geocoder(instance.context, Locale.getDefault());
        }
        return instance;
    }

    /**
     * The request argument is ignored here, so its level and interval change nothing, and each
     * call delivers at most one result before it stops listening, unlike the Tencent SDK, which
     * keeps sending updates at the request's interval until removeUpdates is called.
     */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best != null) {
                resolveCity(best, listener);
                return 0;
            }
            List<String> providers = manager.getProviders(true);
            if (providers.isEmpty()) {
                report(listener, null, 404, "no location provider");
                return 404;
            }
            LocationListener androidListener = location -> {
                removeUpdates(listener);
                resolveCity(location, listener);
            };
            pending.put(listener, androidListener);
            manager.requestLocationUpdates(providers.get(0), 0L, 0f, androidListener, Looper.getMainLooper());
            return 0;
        } catch (SecurityException e) {
            report(listener, null, 2, "no location permission");
            return 2;
        }
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener androidListener = pending.remove(listener);
        if (androidListener != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(androidListener);
        }
    }

    /** Geocoder may ask the network, so it runs off the main thread. */
    public void resolveCity(Location location, TencentLocationListener listener) {
        new Thread(() -> {
            try {
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                String city = "";
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    city = address.getLocality() != null ? address.getLocality() : address.getAdminArea();
                }
                String found = city == null ? "" : city;
                report(listener, () -> found, TencentLocation.ERROR_OK, "ok");
            } catch (IOException e) {
                report(listener, null, TencentLocation.ERROR_NETWORK, e.getMessage());
            }
        }).start();
    }

    public void report(TencentLocationListener listener, TencentLocation location, int error, String reason) {
        handler.post(() -> listener.onLocationChanged(location, error, reason));
    }
}
