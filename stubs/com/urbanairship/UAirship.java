/*
 * Stand-in for Urban Airship's UAirship (com.urbanairship:urbanairship-core, not served): take-off
 * keeps the application context and the options, creates the push manager and calls the ready
 * callback. Nothing is sent anywhere.
 */
package com.urbanairship;

import android.content.Context;
import android.util.Log;

import com.urbanairship.push.PushManager;

public class UAirship {

    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    private static final String TAG = "UAirship";
    private static Context applicationContext;
    private static UAirship sharedAirship;

    private final AirshipConfigOptions airshipConfigOptions;
    private final PushManager pushManager = new PushManager();

    private UAirship(AirshipConfigOptions airshipConfigOptions) {
        this.airshipConfigOptions = airshipConfigOptions;
    }

    public static synchronized void takeOff(Context context, AirshipConfigOptions options, OnReadyCallback readyCallback) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Each call replaces the shared instance, whereas the library takes off only once.
        sharedAirship = new UAirship(options);
        Log.i(TAG, "take-off, in production: " + (options != null && options.inProduction));
        if (readyCallback != null) {
            readyCallback.onAirshipReady(sharedAirship);
        }
    }

    public static synchronized UAirship shared() {
        // Gives null before take-off, where the library's shared() throws.
        return sharedAirship;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public AirshipConfigOptions getAirshipConfigOptions() {
        return airshipConfigOptions;
    }

    public PushManager getPushManager() {
        return pushManager;
    }
}
