package com.zaldania.marykay.skinsight.api.translations;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance for the translations, rooted at api_products_base_url, with Gson
 * decoding the flat key/value map.
 */
class RetrofitTranslationsConnectionFactory {

    Retrofit makeConnection(String baseUrl) {
        // Retrofit rejects a base URL that does not end in "/".
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder().build())
                .build();
    }
}
