/*
 * Stand-in for Urban Airship's PushManager (urbanairship-core, not served): it keeps whether user
 * notifications are enabled.
 */
package com.urbanairship.push;

import android.util.Log;

public class PushManager {

    private boolean userNotificationsEnabled;

    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
        Log.i("PushManager", "user notifications enabled: " + enabled);
    }

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }
}
