package com.zaldania.marykay.skinsight.common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.SkinSightPref;

import java.util.Locale;

/**
 * Keeps the app's language and country in SkinSightPref and applies them to a context's
 * resources. The resources are updated in place, so callers that drop the returned context still
 * get the locale.
 */
public class LocaleHelper {

    /**
     * Applies the stored language and country. At application attach time only the preferences
     * of SkinSightApp exist, so they are read through getCurrentApplication.
     */
    public static Context onAttach(Context context) {
        SkinSightPref prefs = SkinSightApp.getCurrentApplication().getAppPreferences();
        return updateResources(context, prefs.getLanguage(), prefs.getCountry());
    }

    /**
     * Stores the language and country, then applies them.
     */
    public static Context setLocale(Context context, String language, String country) {
        SkinSightPref prefs = SkinSightApp.getCurrentApplication().getAppPreferences();
        prefs.setLanguage(language);
        prefs.setCountry(country);
        return updateResources(context, language, country);
    }

    private static Context updateResources(Context context, String language, String country) {
        Locale locale = new Locale(language, country);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
