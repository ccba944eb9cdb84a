// Stand-in for the AMap location SDK (com.amap.api.location), not the real library: the platform's last known location.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Reports the platform's last known location (LocationManager, newest of the enabled providers) with
 * its city from Geocoder, or an error code and info when there is none. One result per
 * startLocation(), posted to the main thread.
 */
public class AMapLocationClient {

    private final Context mContext;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    /**
     * Each call posts one lookup to the main thread and delivers one result, unlike the AMap SDK,
     * which runs its own positioning and keeps reporting unless set to locate once.
     */
    public void startLocation() {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                AMapLocation result = locate();
                if (mListener != null) mListener.onLocationChanged(result);
            }
        });
    }

    /** Drops a result that has not been delivered yet. */
    public void stopLocation() {
        mMain.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        try {
            if (manager != null) {
                // Only cached fixes of enabled providers are read and no new fix is requested, so
                // with no cached fix the result is ERROR_CODE_NO_LOCATION.
                for (String provider : manager.getProviders(true)) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (last == null || location.getTime() > last.getTime())) {
                        last = location;
                    }
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(AMapLocation.ERROR_CODE_NO_PERMISSION, "no location permission: " + e.getMessage());
        }
        if (last == null) {
            return new AMapLocation(AMapLocation.ERROR_CODE_NO_LOCATION, "no last known location");
        }
        AMapLocation result = new AMapLocation(last.getLatitude(), last.getLongitude());
        if (mOption.needAddress) {
            Address address = null;
            try {
                List<Address> addresses = new Geocoder(mContext, Locale.getDefault())
                        .getFromLocation(last.getLatitude(), last.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) address = addresses.get(0);
            } catch (IOException | IllegalArgumentException e) {
                address = null;
            }
            String city = address == null ? null
                    : address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
            if (city == null) {
                result.setError(AMapLocation.ERROR_CODE_NO_ADDRESS, "no city for the location");
            } else {
                result.setAddress(city, address.getPostalCode());
            }
        }
        return result;
    }
}
