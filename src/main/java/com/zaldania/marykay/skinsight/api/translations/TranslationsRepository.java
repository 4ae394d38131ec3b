/*
 * Fetches translations in the background through the Retrofit service and reports them to a
 * callback supplied by the caller. The constructor builds the service against the products base
 * URL resource. getTranslations then reads the language resource and queues the request. On a
 * non-null body it keeps the keys starting with "skinsight", removes "skinsight." from them and
 * passes the result to onTranslationsFetched. A null body or a transport failure shows a toast and
 * calls onFail instead.
 */
package com.zaldania.marykay.skinsight.api.translations;

import android.widget.Toast;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.android.R;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TranslationsRepository {

    private static final Logger SLFLOG = LoggerFactory.getLogger(TranslationsRepository.class);

    /**
     * Resolved once, when the class initializes, so the string resource must already be readable
     * through SkinSightApp by the time this class is first used.
     */
    private static final String BASE_URL = SkinSightApp.getStringResource(R.string.api_products_base_url);

    public interface TranslationCallback {

        void onTranslationsFetched(Map<String, String> translations);

        void onFail(String message, Throwable t);

    }

    private final TranslationCallback translationCallback;

    TranslationsAPICallsServices translationsAPICallsServices;

    public TranslationsRepository(TranslationCallback translationCallback) {
        this.translationCallback = translationCallback;

        translationsAPICallsServices = new RetrofitTranslationsConnectionFactory().makeConnection(BASE_URL)
                .create(TranslationsAPICallsServices.class);
    }


    public void getTranslations() {
        String language = SkinSightApp.getStringResource(R.string.api_products_language);

        Callback<Map<String, String>> callback = new Callback<Map<String, String>>() {
            @Override
            public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
                SLFLOG.trace("TranslationsRepository.getTranslations.Callback.onResponse : {}", response);
                Map<String, String> translations = response.body();
                // Retrofit gives a null body for a non-2xx status, so HTTP error responses also
                // take the failure branch below.
                if (translations != null) {
                    // Keep only the "skinsight" keys, without their "skinsight." prefix
                    Map<String, String> filtered = Stream.of(translations)
                            .filter(translationItem -> translationItem.getKey().startsWith("skinsight"))
                            .collect((Collectors.toMap(
                                    translationItem -> {
                                        // "skinsight.home.title" becomes "home.title"; a key like
                                        // "skinsightX" passes the filter but contains no
                                        // "skinsight.", so it is kept unchanged; replace removes
                                        // every occurrence, not only a leading one.
                                        return translationItem.getKey().replace("skinsight.", "");
                                    },
                                    Map.Entry::getValue
                            )));
                    SLFLOG.trace("TranslationsRepository.getTranslations.filtered : {}", filtered );

                    translationCallback.onTranslationsFetched(filtered);
                } else {
                    SkinSightApp.notifyTesterWithAToast("Fetching the translations failed!", Toast.LENGTH_LONG);
                    translationCallback.onFail("translations null", null);
                }
            }

            @Override
            public void onFailure(Call<Map<String, String>> call, Throwable t) {
                SkinSightApp.notifyTesterWithAToast("Fetching the translations failed!", Toast.LENGTH_LONG);
                translationCallback.onFail(t.getLocalizedMessage(), t);
            }
        };

        Call<Map<String, String>> getTranslationsCall = translationsAPICallsServices.getTranslations(language);

        // enqueue returns at once and the result arrives only through the callback; a fresh Call
        // is built on each invocation because a Retrofit Call runs only once.
        getTranslationsCall.enqueue(callback);

    }

}
