/*
 * Fetches the product catalogue for the configured language and hands a cleaned list to a
 * ProductCallback. getProducts starts two independent downloads. The first is a Retrofit call for
 * the dataProductLine file, whose products are pruned, given parsed video data and filtered to
 * those with a real-time swatch. The second is a plain HTTP read of the dataProduct file, which
 * JsonTask stores as raw text in SkinSightApp.productJson. Neither download waits for the other,
 * so their results can arrive in either order.
 */
package com.zaldania.marykay.skinsight.api.products;

import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.google.gson.JsonSyntaxException;
import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.common.JSONifing;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductsRepository {

    /**
     * Called once per getProducts, with either the filtered list or a failure; the raw text
     * download reports nothing through it.
     */
    public interface ProductCallback {
        void onProductsFetched(List<ResponseProduct> products);
        void onFail(String errorMessage, Throwable error);
    }
    private final ProductCallback productCallback ;

    private static final Logger SLFLOG = LoggerFactory.getLogger (ProductsRepository.class);

    /**
     * Resolved when the class first loads and shared by both downloads; the JsonTask URL is built
     * by appending production/, so the value must end with a slash.
     */
    private static final String BASE_URL = SkinSightApp.getStringResource(R.string.api_products_base_url);

    ProductsAPICallsServices productsAPICallsServices ;

    public ProductsRepository(ProductCallback productCallback) {
        this.productCallback = productCallback;
        productsAPICallsServices = new RetrofitProductsConnectionFactory()
                .makeConnection(BASE_URL)
                .create(ProductsAPICallsServices.class);
    }

    /**
     * The language code is read from resources on each call, so both URLs of one call use the same
     * value.
     */
    public void getProducts() {
        final String language = SkinSightApp.getStringResource(R.string.api_products_language);
        final Callback<List<ResponseProduct>> callback = new Callback<List<ResponseProduct>>() {
            @Override
            public void onResponse(Call<List<ResponseProduct>> call, Response<List<ResponseProduct>> response) {
                SLFLOG.trace("ProductsRepository.getProducts.Callback.onResponse : {}", response);
                final List<ResponseProduct> products = response.body();


                // Keeps only products whose swatchRealtime has text after trimming; null, empty
                // and whitespace-only values such as three spaces fail.
                Predicate<ResponseProduct> predicate_HasSwatchRealTime =
                        (ResponseProduct p1) -> p1.getSwatchRealtime()!=null && !p1.getSwatchRealtime().trim().isEmpty() ;
                // A null body, which includes non-2xx answers, is reported through onFail.
                if (products == null) {
                    productCallback.onFail("Fetching the products failed with status " + response.code(), null);
                    return;
                }

                // removeIf needs API 24 (N), so older devices skip this pruning. Example: a
                // videoUrl of {} (two characters) is dropped, while an empty one stays.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    products.removeIf(p -> !p.getVideoUrl().isEmpty() && p.getVideoUrl().length()<10); //drop non-empty video urls too short to hold the JSON
                }

                // Parsing goes through getVideoUrl, which first rewrites an empty
                // SkinSightTimeOfDay value to 0. Gson returns null for empty input, so an empty
                // videoUrl leaves videoUrlObj null, and so does text that is not JSON.
                Stream.of(products)
                        .forEach(p -> {
                            try {
                                // Parsing runs on every product, including those the swatch filter
                                // drops next, so their videoUrlObj is set as well.
                                p.setVideoUrlObj(JSONifing.gson.fromJson(p.getVideoUrl(), VideoUrl.class));
                            } catch (JsonSyntaxException e) {
                                // videoUrlObj stays null, as for an empty videoUrl
                            }
                        });
                // Builds a new list; products still holds the dropped entries, which the trace
                // output below also walks.
                final List<ResponseProduct> productsFiltered = Stream.of(products)
                        .filter(predicate_HasSwatchRealTime)
                        .toList();
                // The joins below run only when trace logging is on, so their string building
                // costs nothing otherwise.
                if (SLFLOG.isTraceEnabled()) {
                    SLFLOG.trace("ProductsRepository.getProducts.Callback.onResponse : \n========{}", Stream.of(products)
                            .map(p -> p.toString())
                            .collect(Collectors.joining("\n========")));
                    SLFLOG.trace("ProductsRepository.getProducts.Callback.onResponse prop sku ?: {}", Stream.of(products)
                            .filter(predicate_HasSwatchRealTime)
                            .map(p -> p.getSwatchRealtime())
                            .collect(Collectors.joining(" , ")));
                    SLFLOG.trace("ProductsRepository.getProducts.Callback.onResponse prop videoUrl :");
                    Stream.of(products)
                            .filter(predicate_HasSwatchRealTime)
                            .forEach(p -> SLFLOG.trace("videoUrl  {} &&  " +
                                    "videoURL JSON : {}", p.getVideoUrl(),
                                    p.getVideoUrlObj()!=null ? p.getVideoUrlObj().toString()
                                            : " -- ") );
                }
                // Only the swatch-filtered list reaches the caller.
                productCallback.onProductsFetched(productsFiltered);
            }
            // Transport failure: shows a tester toast, then reports the exception's localized
            // message together with the exception itself.
            @Override
            public void onFailure(Call<List<ResponseProduct>> call, Throwable t) {
                SkinSightApp.notifyTesterWithAToast("Fetching the products failed!", Toast.LENGTH_LONG);
                ProductsRepository.this.productCallback.onFail(t.getLocalizedMessage(), t);
            }
        };
        // Queued asynchronously; the JsonTask below starts right away without waiting for it.
        final Call<List<ResponseProduct>> callMaker = productsAPICallsServices.getProducts(language
        );
        callMaker.enqueue(callback);
        // Example: with language en this fetches BASE_URL followed by
        // production/en.dataProduct.js, a different file from the Retrofit path's
        // en.dataProductLine.js.
        final String urlFormatted = BASE_URL + "production/" + language + ".dataProduct.js";
        JsonTask jsnTsk = new JsonTask();
        jsnTsk.execute(
                urlFormatted
        );
    }
    /**
     * Reads the whole response as text off the main thread and stores it in
     * SkinSightApp.productJson. Any IO error yields null, which leaves the earlier text stored.
     */
    private class JsonTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... params) {
            // Runs on a background thread and reads only params[0], the single URL passed to
            // execute.
            HttpURLConnection connection = null;
            BufferedReader reader = null;
            try {
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                InputStream stream = connection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(stream));
                StringBuffer buffer = new StringBuffer();
                String line = "";
                // Every line, the last one included, gets a trailing newline, so lines a and b
                // come back as a, newline, b, newline.
                while ((line = reader.readLine()) != null) {
                    buffer.append(line+"\n");
                    // Each line is also written to the debug log as it is read.
                    Log.d("Response: ", "> " + line);
                }
                return buffer.toString();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on success and failure alike: the connection is dropped and the reader
                // closed, and close errors are only printed.
                if (connection != null) {
                    connection.disconnect();
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Reached only after one of the caught exceptions.
            return null;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Overwrites any earlier value each time getProducts runs; a failed download keeps it.
            if (result != null) {
                SkinSightApp.productJson = result;
            }
        }
    }
}
