package com.zaldania.marykay.skinsight.api.login;

import com.google.gson.annotations.SerializedName;

/**
 * JSON answer of the token endpoint, decoded by Gson. Only the refresh token is carried on.
 */
public class ResponseToken {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("id_token")
    private String idToken;

    @SerializedName("token_type")
    private String tokenType;

    @SerializedName("expires_in")
    private int expiresIn;

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Tells which tokens are present, never their values.
     */
    @Override
    public String toString() {
        return "ResponseToken{" +
                "accessToken=" + (accessToken != null ? "<redacted>" : "null") +
                ", refreshToken=" + (refreshToken != null ? "<redacted>" : "null") +
                ", idToken=" + (idToken != null ? "<redacted>" : "null") +
                ", tokenType=" + tokenType +
                ", expiresIn=" + expiresIn +
                '}';
    }
}
