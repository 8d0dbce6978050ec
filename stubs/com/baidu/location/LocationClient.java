/* Stand-in for Baidu's location SDK (com.baidu.location), a location device: there is no Baidu location service here.
 * start() delivers one BDLocation to the registered listeners on the main thread, read from the Java system
 * properties palmhospital.location.province / .city / .district / .latitude / .longitude. When none is set there is
 * no fix: after a 3 s search the listeners hear a BDLocation with locType TypeCriteriaException and no address. */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final String PREFIX = "palmhospital.location.";
    /** How long a search without a fix lasts before it reports failure. */
    private static final long NO_FIX_DELAY_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            BDLocation location = readLocation();
            for (BDLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        handler.removeCallbacks(deliver);
        if (hasFix()) {
            handler.post(deliver);
        } else {
            handler.postDelayed(deliver, NO_FIX_DELAY_MS);
        }
    }

    public void stop() {
        handler.removeCallbacks(deliver);
    }

    private static boolean hasFix() {
        for (String key : new String[]{"province", "city", "district", "latitude", "longitude"}) {
            if (System.getProperty(PREFIX + key) != null) {
                return true;
            }
        }
        return false;
    }

    private static BDLocation readLocation() {
        if (!hasFix()) {
            return new BDLocation(BDLocation.TypeCriteriaException, null, null, null, 0, 0);
        }
        return new BDLocation(BDLocation.TypeGpsLocation,
                System.getProperty(PREFIX + "province"),
                System.getProperty(PREFIX + "city"),
                System.getProperty(PREFIX + "district"),
                readDouble(PREFIX + "latitude"),
                readDouble(PREFIX + "longitude"));
    }

    private static double readDouble(String key) {
        String value = System.getProperty(key);
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
