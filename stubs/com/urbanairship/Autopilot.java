/*
 * Stand-in for Urban Airship's Autopilot (com.urbanairship:urbanairship-core, not served). At app
 * start UrbanAirshipProvider calls automaticTakeOff, which creates the class named by the manifest
 * meta-data "com.urbanairship.autopilot", takes off with its options and calls onAirshipReady.
 */
package com.urbanairship;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public abstract class Autopilot {

    public static final String AUTOPILOT_MANIFEST_KEY = "com.urbanairship.autopilot";
    private static final String TAG = "Autopilot";

    public static synchronized void automaticTakeOff(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String className = info.metaData == null ? null : info.metaData.getString(AUTOPILOT_MANIFEST_KEY);
            if (className == null) {
                Log.i(TAG, "no autopilot in the manifest");
                return;
            }
            Autopilot autopilot = (Autopilot) Class.forName(className).getDeclaredConstructor().newInstance();
            UAirship.takeOff(context, autopilot.createAirshipConfigOptions(context), autopilot::onAirshipReady);
        } catch (Exception e) {
            Log.e(TAG, "automatic take-off failed", e);
        }
    }

    public void onAirshipReady(UAirship airship) {
    }

    public AirshipConfigOptions createAirshipConfigOptions(Context context) {
        return null;
    }
}
