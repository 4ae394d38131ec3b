/*
 * Stand-in for Urban Airship's start hook (com.urbanairship.UrbanAirshipProvider, not served): a
 * content provider declared in the manifest, created by Android at app start, whose onCreate runs
 * the autopilot take-off. Its empty content-provider methods are those of the Firebase start-hook
 * stand-in it extends; its onCreate replaces that one's.
 */
package com.urbanairship;

import com.google.firebase.provider.FirebaseInitProvider;

public class UrbanAirshipProvider extends FirebaseInitProvider {

    @Override
    public boolean onCreate() {
        Autopilot.automaticTakeOff(getContext());
        return true;
    }
}
