/*
 * Builds the Retrofit instance that the login service is created from. It points at the
 * environment's url_global, converts bodies with Gson and uses an OkHttp client that does not
 * follow redirects. Each call to makeConnection builds a fresh client and Retrofit.
 */
package com.zaldania.marykay.skinsight.api.login;

import com.zaldania.marykay.skinsight.SkinSightApp;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class RetrofitLoginConnectionFactory {

    /**
     * Called once per LoginRepository; nothing here caches the returned Retrofit.
     */
    Retrofit makeConnection(EnvStrs envStrs) {
        final OkHttpClient.Builder clientBuilder;
        clientBuilder = new OkHttpClient.Builder();
        okhttp3.CertificatePinner certificatePinner2consmedia = new CertificatePinner.Builder()
                .build();
        clientBuilder.certificatePinner(certificatePinner2consmedia);
        // The authorization stage reads the code from the 302 itself, so redirects are not followed.
        clientBuilder.followRedirects(false);
        return new Retrofit.Builder()
                .baseUrl(envStrs.url_global)
                .addConverterFactory(GsonConverterFactory.create())
                .client(clientBuilder.build())
                .build();
    }
    /**
     * Returns an interceptor that logs full request and response bodies; test mode and normal mode
     * both choose BODY.
     */
    private HttpLoggingInterceptor getHttpLoggingInterceptor() {
        final HttpLoggingInterceptor httpLoggingInterceptor =
                new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level logLvl;
        if (SkinSightApp.getCurrentApplication().appIsTestMode()) {
            logLvl = HttpLoggingInterceptor.Level.BODY;
        } else {
            logLvl = HttpLoggingInterceptor.Level.BODY;
        }
        httpLoggingInterceptor.setLevel(logLvl);
        return httpLoggingInterceptor;
    }

}
