/*
 * View side of a fragment presenter. It gives access to the presenter and the hosting activity,
 * delayed posting, a tag string and translation setup, and its toast helpers pass the message to
 * the application with a short or long duration.
 */
package com.zaldania.marykay.skinsight.i;

import android.widget.Toast;

import com.zaldania.marykay.skinsight.SkinSightApp;

public interface PresentedFragment<FP extends FragmentPresenter, PAView extends PresentedActivity>{
    FP getFragmentPresenter();

    PAView getPresentedActivity();

    boolean postDelayed(Runnable runnable, long delayInMS);

    String getAdobeTag();

    void setUpTranslations();

    default void toastShort(String toastMessage) {
        SkinSightApp.notifyUserWithAToast(toastMessage, Toast.LENGTH_SHORT);
    }

    default void toastLong(String toastMessage) {
        SkinSightApp.notifyUserWithAToast(toastMessage, Toast.LENGTH_LONG);
    }

}
