/*
 * Retrofit service declaring the login endpoints relative to the client's base URL. Two authorize
 * calls return raw response bodies, and three token calls are parsed into ResponseToken. Each path
 * fixes its response_type or grant_type in the query string, and Retrofit appends the @Query
 * parameters after it.
 */
package com.zaldania.marykay.skinsight.api.login;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

interface LoginAPICallsServices {

    @FormUrlEncoded
    @POST("authorize?response_type=code")
    Call<ResponseBody> getAuthorizationCode(
                               @Query("client_id") String clientId,
                               @Query("redirect_uri_") String redirectUri,
                               @Field("username") String username,
                               @Field("password") String password,
                               @Field("action") String action,
                               @Field("sessionID") String sessionID);


    /**
     * Has no form fields, so the POST carries only query parameters.
     */
    @POST("authorize?response_type=code")
    Call<ResponseBody> getSessionID(
            @Query("client_id") String clientId,
            @Query("redirect_uri_") String redirectUri);

    /**
     * The authorization code is exchanged together with client id and secret, all sent as query
     * parameters.
     */
    @POST("token?grant_type=authorization_code")
    Call<ResponseToken> getToken(@Query("code") String accessCode,
                                 @Query("client_id") String clientId,
                                 @Query("client_secret") String clientSecret);

    /**
     * This refresh sends client id, redirect and secret; refreshTokenPKCE below sends only the
     * refresh token and client id.
     */
    @POST("token?grant_type=refresh_token")
    Call<ResponseToken> refreshToken(@Query("refresh_token") String refreshToken,
                                                   @Query("client_id") String clientId,
                                                   @Query("redirect_uri_") String redirectUri,
                                                   @Query("client_secret") String clientSecret);

    //REFRESH TOKEN to use according to spec with PKCE-extension (ie no client-secret)
    @POST("token?grant_type=refresh_token")
    Call<ResponseToken> refreshTokenPKCE(@Query("refresh_token") String refreshToken,
                                      @Query("client_id") String clientId);

}
