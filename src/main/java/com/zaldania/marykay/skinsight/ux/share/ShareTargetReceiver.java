/*
 * Broadcast receiver that prints the component the user picked in a share chooser, read from the
 * intent's chosen-component extra.
 */
package com.zaldania.marykay.skinsight.ux.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ShareTargetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle extras = intent.getExtras();

        // String.valueOf yields "null" when no chosen component was reported.
        String receiverApp = String.valueOf(extras.get(Intent.EXTRA_CHOSEN_COMPONENT));

        // On Android, standard output goes to the system log.
        System.out.println(receiverApp);
    }
}
