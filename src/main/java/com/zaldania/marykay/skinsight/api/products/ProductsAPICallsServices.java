/*
 * Retrofit interface whose single GET fetches the product line list, with the language code placed
 * in the file name.
 */
package com.zaldania.marykay.skinsight.api.products;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

interface ProductsAPICallsServices {

    @GET("production/{language}.dataProductLine.js")
    Call<List<ResponseProduct>> getProducts (@Path("language") String language);
}
