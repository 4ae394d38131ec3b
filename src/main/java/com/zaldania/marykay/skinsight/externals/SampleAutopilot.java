/*
 * Configures the Airship push SDK when the app starts. The Autopilot base class calls
 * createAirshipConfigOptions to get the app credentials and calls onAirshipReady once the SDK is
 * running. onAirshipReady turns on user notifications and, on Android O and later, registers a
 * notification channel.
 */
package com.zaldania.marykay.skinsight.externals;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.Autopilot;
import com.urbanairship.UAirship;
import com.zaldania.marykay.skinsight.android.R;

public class SampleAutopilot extends Autopilot {

    @Override
    public void onAirshipReady(UAirship airship) {
        airship.getPushManager().setUserNotificationsEnabled(true);

        // Notification channels exist only from API 26 (O). Older devices skip the block because
        // the NotificationChannel class is not available there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Context context = UAirship.getApplicationContext();
            // Notifications must name the channel id "customChannel" to be posted into this
            // channel. The visible name comes from string resources, so it follows the device
            // language.
            NotificationChannel channel = new NotificationChannel("customChannel",
                    context.getString(R.string.custom_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public AirshipConfigOptions createAirshipConfigOptions(Context context) {
        // Because setInProduction(true) is set, the SDK uses the production key and secret pair.
        // The development pair is supplied but not selected.
        return new AirshipConfigOptions.Builder()
                .setDevelopmentAppKey("DEVELOPMENT_APP_KEY")
                .setDevelopmentAppSecret("DEVELOPMENT_APP_SECRET")
                .setProductionAppKey("PRODUCTION_APP_KEY")
                .setProductionAppSecret("PRODUCTION_APP_SECRET")
                .setInProduction(true)
                .build();
    }
}
