/*
 * Starts the app inside the test and checks what start-up configured. That covers Airship push
 * enabled in production mode, the custom notification channel, and the analytics user properties
 * present once MainActivity is launched. It then logs one event through FirebaseAnalyticsHelper
 * and reads it back as the last recorded event.
 */
package com.zaldania.marykay.skinsight.ux.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.urbanairship.UAirship;
import com.zaldania.marykay.skinsight.AppHost;
import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.ux.main.v.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Airship takes off at app start from the manifest; analytics records the app's events. */
@RunWith(RobolectricTestRunner.class)
public class J21AnalyticsPushTest {

    @After
    public void stop() {
        AppHost.stop();
    }

    @Test
    public void pushTakesOffAndAnalyticsRecordsEventsAndProperties() throws Exception {
        AppHost.start();
        assertTrue(UAirship.shared().getPushManager().getUserNotificationsEnabled());
        assertTrue(UAirship.shared().getAirshipConfigOptions().inProduction);
        NotificationManager notifications = (NotificationManager) SkinSightApp.getCurrentApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Skin Sight news", notifications.getNotificationChannel("customChannel").getName().toString());

        // The language and market properties are only expected once MainActivity has been launched
        // below.
        FirebaseAnalytics analytics = SkinSightApp.getCurrentApplication().getFirebaseAnalytics();
        AppHost.launch(MainActivity.class, null);
        assertEquals("en", analytics.getUserProperties().get("language"));
        assertEquals("US", analytics.getUserProperties().get("market"));

        FirebaseAnalyticsHelper.getInstance().logStartOver();
        // Only the last event in the list is checked, so events logged earlier during start-up do
        // not affect the result.
        FirebaseAnalytics.LoggedEvent last = analytics.getLoggedEvents().get(analytics.getLoggedEvents().size() - 1);
        assertEquals("start_over", last.name);
        assertNotNull(last.params);
    }
}
