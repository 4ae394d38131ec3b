package com.zaldania.marykay.skinsight.ux.main.p;

import android.widget.Toast;

import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.domain.cart.Regimen;
import com.zaldania.marykay.skinsight.i.ActivityPresenter;
import com.zaldania.marykay.skinsight.i.NavigationDrawerItemI;
import com.zaldania.marykay.skinsight.i.PresentedActivity;

import java.util.HashMap;

/**
 * Navigation drawer action that shares the evaluation results
 */
public class ShareActionListener implements NavigationDrawerItemI.NavigationDrawerAction {

    /**
     *  Make a full list of all products as per the users session and fire up the share intent
     */
    @Override
    public  <PA extends PresentedActivity> void performAction(final ActivityPresenter<PA> activityPresenter) {
        // Only a MainActivityPresenter works here; any other presenter type throws
        // ClassCastException.
        final MainActivityPresenter mainActivityPresenter = (MainActivityPresenter) activityPresenter;
        SkinSightApp.notifyTesterWithAToast("Sharing results...", Toast.LENGTH_LONG);

        // The progress dialog is shown before the fetch starts and is not dismissed in this
        // method.
        mainActivityPresenter.showProgressDialog("", SkinSightApp.getStringResource(R.string.share_process_message));

        // The regimen map is copied into a new HashMap, so the share activity always receives a
        // HashMap, whatever type asMap returns.
        mainActivityPresenter.fetchAllRecommendedProductsAndUse(
             allSteps -> mainActivityPresenter.startShareActivity(
                new HashMap<>(new Regimen(allSteps).asMap())
            )
        );
    }
}
