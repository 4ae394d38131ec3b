/*
 * Contract for the app's persisted settings: login and ID tokens, consultant ID, starting state,
 * share authorization, language and country, launch count and the rating pop-up flag, plus direct
 * access to the underlying SharedPreferences.
 */
package com.zaldania.marykay.skinsight;

import android.content.SharedPreferences;

public interface SkinSightPref {
    SharedPreferences getSharedPrefs();

    String getLatestToken();

    void setLatestToken(String tokenString);

    void clearToken();

    String getIdToken();

    void setIdToken(String token);

    void clearIdToken();

    String getConsultantID();

    void setConsultantID(String consultantID);

    void clearConsultantID();

    String getStartingState();

    void setStartingState(String startingState);

    String getLanguage();

    String getShareAuthorization();

    void setShareAuthorization(String shareAuthorize);

    void setLanguage(String language);


    String getCountry();

    void setCountry(String country);

    String getFullLanguage();

    int getSuccessfulLaunches();

    void setSuccessfulLaunches(int launches);

    boolean hasRatingPopUpBeShown();

    /**
     * Writes the flag that hasRatingPopUpBeShown reads.
     */
    void setHasRationPopUpBeShown(boolean hasShown);
}
