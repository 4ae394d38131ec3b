/*
 * Loads API environment settings from a string-array resource into an immutable holder. A profile
 * name selects one of four enum constants, each tied to an array id. envConfig(int) reads that
 * array through the current application's resources and maps fixed positions to fields. The
 * seventh entry supplies the value stored as lang; arrays shorter than seven fall back to one of
 * two fixed values chosen by the app's language preference. The getters return the stored fields,
 * three of them also writing a debug log line.
 */
package com.zaldania.marykay.skinsight.api.login;

import android.util.Log;

import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.android.R;

public class EnvStrs {


    private static final org.slf4j.Logger SLFLOG = org.slf4j.LoggerFactory.getLogger(EnvStrs.class);

    /**
     * All fields are final and set only by the private constructor, so instances come only from
     * envConfig.
     */
    final String url_global;
    final String client_id;
    final String client_secret;
    final String username_test;
    final String password_test;
    final String redirect_uri;
    final String lang;

    public String getUrl_global() {
        return url_global;
    }
    public String getLang() {
        return lang;
    }
    public String getClient_id() {
        Log.d("tokenAAA","clientID:"+client_id);
        return client_id;
    }
    public String getClient_secret() {
        Log.d("tokenAAA","clientSecret requested");
        return client_secret;
    }
    public String getUsername_test() {
        return username_test;
    }
    public String getPassword_test() {
        return password_test;
    }
    public String getRedirect_uri() {
        Log.d("tokenAAA","redirectURL:"+redirect_uri);
        return redirect_uri;
    }

    private EnvStrs(String url_global, String client_id, String client_secret, String username_test, String password_test, String redirect_uri, String lang) {
        this.url_global = url_global;
        this.client_id = client_id;
        this.client_secret = client_secret;
        this.username_test = username_test;
        this.password_test = password_test;
        this.redirect_uri = redirect_uri;
        this.lang = lang;
    }

    /**
     * Each constant carries the id of a string-array resource that envConfig(int) reads.
     */
    enum API_SERVER_PROFILE {
        DEV(R.array.api_env_str_dev),
        QA(R.array.api_env_str_qa),
        STAGING(R.array.api_env_str_staging),
        PRODUCTION(R.array.api_env_str_production);

        private final int stringArrayId;

        API_SERVER_PROFILE(int id) {
            this.stringArrayId = id;
        }
    }

    public static EnvStrs envConfig(String apiServerProfileName) {

        // valueOf is case-sensitive and throws IllegalArgumentException for a name matching no
        // constant, for example "dev", and NullPointerException for null.
        EnvStrs.API_SERVER_PROFILE profile = EnvStrs.API_SERVER_PROFILE.valueOf(EnvStrs.API_SERVER_PROFILE.class, apiServerProfileName);

        return envConfig(profile.stringArrayId);

    }

    public static EnvStrs envConfig(int stringArrayId) {

        //
        // array will be in the order:
        //   Url (mandatory)
        //   ClientID
        //   ClientSecret
        //   Username for tests
        //   Password for test
        //   Redirect URI (in most case, same to URL)
        //   EXPID for skintype api
        //

        String[] str = SkinSightApp.getCurrentApplication().getResources().
                                                getStringArray(stringArrayId);

        String lang = "";

        // With fewer than seven entries the language preference picks the fallback: "en" gets the
        // first value, any other value, including null, the second, since equals on the literal is
        // null-safe.
        if (str.length < 7)
        {
            if ("en".equals(SkinSightApp.getCurrentApplication().getAppPreferences().getLanguage())) {
                // Give en a default value
                lang = "/expid_1";
            }
            else
            {
                // Give other languages a default value
                lang = "/expid_2";
            }
        }
        else {
            lang = str[6];
        }

        SLFLOG.debug("EnvStrs.envConfig loding API config for id {}", stringArrayId);
        SLFLOG.debug("EnvStrs.envConfig string array size : {}", str.length);

        // Indices 0 to 5 are read unconditionally, so an array with fewer than six entries throws
        // ArrayIndexOutOfBoundsException; with exactly six, lang comes from the fallback.
        return new EnvStrs(str[0], str[1], str[2], str[3], str[4], str[5], lang);
    }

}
