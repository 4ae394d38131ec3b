/*
 * View side of an activity presenter: toolbar, locale change, running code on the UI thread and a
 * back-stack emptiness check.
 */
package com.zaldania.marykay.skinsight.i;

public interface PresentedActivity<AP extends ActivityPresenter>{
    AP getActivityPresenter();

    void setToolbarTitle(String s);

    void setToolbarVisible(boolean visible);

    void setLocale(String locale, String countryID);

    void runOnUiThread(Runnable runnable);

    boolean stackIsEmpty();

}
