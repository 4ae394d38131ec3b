/*
 * Stores each setting under its own key in one SharedPreferences instance given to the
 * constructor, reading and writing through SharedPreferencesUtil. Each getter supplies its own
 * fallback when the key is absent: null for the login token, empty strings for the ID token and
 * consultant ID, a starting state name, the device locale for language and country, and FALSE,
 * zero or false for the rest. getFullLanguage combines the stored or default country and language
 * into a display label.
 */
package com.zaldania.marykay.skinsight;

import android.content.SharedPreferences;
import android.util.Log;

import com.zaldania.marykay.skinsight.common.SharedPreferencesUtil;
import com.zaldania.marykay.skinsight.ux.main.p.StartingState;

import java.util.Locale;

class SkinSightPrefImpl implements SkinSightPref {

    private static final String LATEST_TOKEN = "LATEST_TOKEN";
    private static final String ID_TOKEN = "ID_TOKEN";
    private static final String CONSULTANT_ID = "CONSULTANT_ID";
    private static final String START_STATE = "START_STATE";
    /**
     * The key string and the fallback value are both FALSE.
     */
    private static final String SHARE_AUTHORIZATION = "FALSE";
    private static final String LANGUAGE = "LANGUAGE";
    private static final String COUNTRY = "COUNTRY";
    private static final String SUCCESSFUL_LAUNCHES = "SUCCESSFUL_LAUNCHES";
    private static final String RATINGPOP_SHOWN = "RATINGPOP_SHOWN";


    private final SharedPreferences sharedPreferencesStore;

    SkinSightPrefImpl(SharedPreferences sharedPreferencesStore) {
        this.sharedPreferencesStore = sharedPreferencesStore;
    }


    @Override
    public String getLatestToken() {
        // The null fallback lets callers such as Prerequisites treat a missing token as not logged
        // in; clearToken removes the key, bringing this back to null.
        return SharedPreferencesUtil.getString(sharedPreferencesStore, LATEST_TOKEN, null);
    }

    @Override
    public void setLatestToken(String tokenString) {
        SharedPreferencesUtil.putValueInSharedPref(sharedPreferencesStore, LATEST_TOKEN,tokenString);
    }

    @Override
    public void clearToken() {
        SharedPreferencesUtil.removeKeys(sharedPreferencesStore, LATEST_TOKEN);
    }

    @Override
    public SharedPreferences getSharedPrefs() {
        return sharedPreferencesStore;
    }


    @Override
    public String getConsultantID() {
        // Defaults to an empty string, so callers can call equals on the result without a null
        // check.
        return SharedPreferencesUtil.getString(sharedPreferencesStore, CONSULTANT_ID, "");
    }

    @Override
    public void setConsultantID(String consultantID) {
        SharedPreferencesUtil.putValueInSharedPref(sharedPreferencesStore,CONSULTANT_ID, consultantID);
    }

    @Override
    public void clearConsultantID() {
        SharedPreferencesUtil.removeKeys(sharedPreferencesStore, CONSULTANT_ID);
    }

    @Override
    public String getIdToken() {
        return SharedPreferencesUtil.getString(sharedPreferencesStore, ID_TOKEN, "");
    }

    @Override
    public void setIdToken(String token) {
        SharedPreferencesUtil.putValueInSharedPref(sharedPreferencesStore, ID_TOKEN, token);
    }

    @Override
    public void clearIdToken() {
        SharedPreferencesUtil.removeKeys(sharedPreferencesStore, ID_TOKEN);
    }


    @Override
    public String getStartingState() {
        // Falls back to the BEFORE_YOU_BEGIN state's name when nothing has been stored.
        return SharedPreferencesUtil.getString(sharedPreferencesStore, START_STATE, StartingState.BEFORE_YOU_BEGIN.name());
    }

    @Override
    public void setStartingState(String startingState) {
        SharedPreferencesUtil.putValueInSharedPref(sharedPreferencesStore, START_STATE, startingState);
    }

    @Override
    public String getLanguage() {
        // The device locale is only a fallback and is not written back, so the result follows the
        // device until setLanguage stores a value.
        return SharedPreferencesUtil.getString (sharedPreferencesStore, LANGUAGE, Locale.getDefault().getLanguage());
    }

    @Override
    public void setLanguage(String language) {
        SharedPreferencesUtil.putValueInSharedPref (sharedPreferencesStore,LANGUAGE, language);
    }

    @Override
    //verifier l'autorisation du consultant
    public String getShareAuthorization() {
        Log.d("share_auth",SharedPreferencesUtil.getString (sharedPreferencesStore, SHARE_AUTHORIZATION, "FALSE"));
        return SharedPreferencesUtil.getString (sharedPreferencesStore, SHARE_AUTHORIZATION, "FALSE");
    }

    @Override
    public void setShareAuthorization( String shareAuthorization) {
        SharedPreferencesUtil.putValueInSharedPref(sharedPreferencesStore,SHARE_AUTHORIZATION, shareAuthorization);
    }


    @Override
    public String getCountry() {
        // Same fallback rule as getLanguage, using the device country.
        return SharedPreferencesUtil.getString (sharedPreferencesStore, COUNTRY, Locale.getDefault().getCountry());
    }

    @Override
    public void setCountry(String country) {
        SharedPreferencesUtil.putValueInSharedPref (sharedPreferencesStore,COUNTRY, country);
    }

    @Override
    public String getFullLanguage() {
        // Reads the country with the same fallback as getCountry, so with no stored country a
        // device set to Canada still gets a Canadian label.
        String country = SharedPreferencesUtil.getString(sharedPreferencesStore, COUNTRY, Locale.getDefault().getCountry());
        String full;


        // The country picks the label, and only CA and US consult the language; e.g. CA with fr
        // gives Canada - Français, CA with en or any other language gives Canada - English, and an
        // unlisted country such as DE gives an empty string.
        switch(country) {

            case "CA":
                full = SharedPreferencesUtil.getString (sharedPreferencesStore, LANGUAGE, Locale.getDefault().getLanguage()).equals("fr") ? "Canada - Français" : "Canada - English";
                break;
            case "US":
                full = SharedPreferencesUtil.getString (sharedPreferencesStore, LANGUAGE, Locale.getDefault().getLanguage()).equals("es") ? "Estados Unidos - Español" : "United States - English";
                break;
            case "RU":
                full = "Россия - русскии\u0306";
                break;
            case "ES":
                full = "España - Español";
                break;
            default:
                full = "";
        }


        return full;
    }

    @Override
    public int getSuccessfulLaunches() {
        // Zero when no launch has been recorded.
        return SharedPreferencesUtil.getInt(sharedPreferencesStore, SUCCESSFUL_LAUNCHES, 0);
    }


    @Override
    public void setSuccessfulLaunches(int launches) {
        SharedPreferencesUtil.putValueInSharedPref (sharedPreferencesStore,SUCCESSFUL_LAUNCHES, launches);
    }

    @Override
    public boolean hasRatingPopUpBeShown() {
        // False until setHasRationPopUpBeShown stores true.
        return SharedPreferencesUtil.getBoolean(sharedPreferencesStore, RATINGPOP_SHOWN, false);
    }

    @Override
    public void setHasRationPopUpBeShown(boolean hasShown) {
        SharedPreferencesUtil.putValueInSharedPref(sharedPreferencesStore, RATINGPOP_SHOWN, hasShown);
    }


}
