/*
 * Retrofit endpoint that fetches a flat string-to-string translation map for one language code.
 */
package com.zaldania.marykay.skinsight.api.translations;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

interface TranslationsAPICallsServices {

    @GET("production/{language}.language.js")
    Call<Map<String, String>> getTranslations(@Path("language") String language);

}
