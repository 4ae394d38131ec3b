package com.zaldania.marykay.skinsight.api.login;

import com.google.gson.annotations.SerializedName;

/**
 * JSON answer of the token endpoint, decoded by Gson. Only the refresh token is carried on.
 */
public class ResponseToken {

    @SerializedName("refresh_token")
    private String refreshToken;

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Tells whether the token is present, never its value.
     */
    @Override
    public String toString() {
        return "ResponseToken{refreshToken=" + (refreshToken != null ? "<redacted>" : "null") + '}';
    }
}
