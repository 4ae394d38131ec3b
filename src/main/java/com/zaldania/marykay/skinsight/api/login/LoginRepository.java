/*
 * Signs a user in through a four-stage web login and reports the outcome to a caller-supplied
 * LoginCallback. Stage one fetches an HTML form and pulls out its sessionID input. Stage two posts
 * the email, password and that session ID, then reads an authorization code from the 302 location
 * header. Stage three trades the code for a token response, and stage four sends its refresh token
 * to the PKCE refresh call. Each stage starts the next one from its own Retrofit callback, so the
 * chain runs asynchronously and any failure ends it through onErrorAlongTheWay.
 * verifyCurrentlyHeldToken reuses only stage four, or skips the network when the stored consultant
 * ID is CUSTOMER.
 */
package com.zaldania.marykay.skinsight.api.login;

import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.SkinSightPref;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.common.AppCodeDesignException;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Public methods only enqueue a request and return at once; every result arrives later through
 * loginCallback.
 */
public class LoginRepository {

    /**
     * Built once in the constructor and shared by every stage of every run.
     */
    LoginAPICallsServices loginApiCallsServices ;
    /**
     * Supplies client_id, client_secret and redirect_uri to the requests; it is resolved once,
     * from the profile named in resources.
     */
    private EnvStrs envConfig ;

    /**
     * Each run ends in exactly one of these two calls: success after stage four, or an error from
     * whichever stage stopped.
     */
    public interface LoginCallback {
        void onErrorAlongTheWay(String lastAttmptedEmail, String msg , Throwable e );
        /**
         * The second argument is the refresh token from stage four, or an empty string for the
         * CUSTOMER shortcut. The first is null when the run came from verifyCurrentlyHeldToken.
         */
        void onAllStagesSucces(String lastAttmptedEmail , String tokenObtainedVsCustomerIdHoldInCaseLogged);
    }

    private final LoginCallback loginCallback ;

    /**
     * The environment and the service are both set up here, so any stage can run as soon as
     * construction returns.
     */
    public LoginRepository(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;

        SLFLOG.debug("LoginRepository loading config {}", "R.array.api_env_str_dev");
        // The profile name read from the API_SERVER_PROFILE_NAME string resource selects which
        // environment values every request uses.
        envConfig = EnvStrs.envConfig(
                SkinSightApp.getStringResource(R.string.API_SERVER_PROFILE_NAME)
        );

        loginApiCallsServices = new RetrofitLoginConnectionFactory()
                .makeConnection(envConfig)
                .create(LoginAPICallsServices.class);
    }

    /**
     * Entry point for a fresh login; the result is delivered later through loginCallback, not
     * returned.
     */
    public void startMultiStageRocketingLogin(String email, String password) {
        stage1SessionID(email, password);
    }

    /**
     * The branch depends only on the consultant ID stored in preferences. CUSTOMER reports success
     * at once without any request. Any other value sends currentRefreshToken straight to stage
     * four.
     */
    public void verifyCurrentlyHeldToken(String currentRefreshToken, String currentConsultantID) {
        final String currentConsultantid = SkinSightApp.getCurrentApplication().getAppPreferences().getConsultantID();
        if (currentConsultantid.equals("CUSTOMER")) {
            onAllStagesSucces("CUSTOMER", "");
        } else {
            // A null email lets the caller tell this refresh apart from a password login.
            stage4RefreshToken(null, currentRefreshToken);
        }
    }

    private static final Logger SLFLOG = LoggerFactory.getLogger(LoginRepository.class);


    /**
     * These two helpers are the only places the stages hand results to loginCallback.
     */
    private void onAllStagesSucces(String lastAttmptedEmail, String tokenObtainedVsCustomerIdHoldInCaseLogged) {
        loginCallback.onAllStagesSucces(lastAttmptedEmail, tokenObtainedVsCustomerIdHoldInCaseLogged);
    }

    private void onErrorAlongTheWay(String lastAttmptedEmail, String msg , Throwable e ) {
        loginCallback.onErrorAlongTheWay(lastAttmptedEmail , msg , e);
    }

    /**
     * Requests the login form with client_id and redirect_uri; the session ID is scraped from the
     * returned HTML rather than read from JSON.
     */
    private void stage1SessionID(final String email, final String password) {
        final Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                SLFLOG.trace("LoginRepository.stage1SessionID.Callback.onResponse {}", response.raw());
                // Retrofit leaves body() null for non-2xx responses, so those end the run here.
                if (response.body() == null) {
                    onErrorAlongTheWay(email, "LoginRepository.stage1SessionID.Callback.onResponse status " + response.code(), null);
                    return;
                }
                try {
                    // string() reads the whole body once and can throw IOException, which the
                    // catch below turns into an error report.
                    String respStrBody = response.body().string();
                    Document doc = Jsoup.parse(respStrBody);
                    Elements inputs = doc.select("input");
                    // The first input named sessionID wins. Its value goes to stage two together
                    // with the credentials, and the return stops the loop so stage two starts only
                    // once.
                    for (Element el : inputs) {
                        final String attribNameName = el.attr("name");
                        if (attribNameName.equals("sessionID")) {
                            final String ssnID = el.attr("value");
                            SLFLOG.debug("LoginRepository.stage1SessionID.Callback.onResponse | SeesionId = {}", ssnID);
                            stage2AuthorizationCode(ssnID, email, password);
                            return;
                        }
                    }
                    // Reached only when the page parsed but no input on it is named sessionID; the
                    // run ends here.
                    SLFLOG.error("LoginRepository.stage1SessionID.Callback.onResponse > fetch session id call seems to have went ok but no session id element has been found!");
                    onErrorAlongTheWay(email, "LoginRepository.stage1SessionID.Callback.onResponse > fetch session id call seems to have went ok but no session id element has been found!"
                            , null);
                } catch (IOException e) {
                    onErrorAlongTheWay(email, "Error in stage1SessionID " + e.getMessage(), e);
                }
            }

            // Covers transport failures, where no HTTP response exists at all.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                SLFLOG.error("LoginRepository.stage1SessionID.Callback.onFailure {}", t.getMessage());
                onErrorAlongTheWay(email, "LoginRepository.stage1SessionID.Callback.onFailure" + t.getMessage(), t);
            }
        };

        final Call<ResponseBody> callMaker = loginApiCallsServices.getSessionID(
                envConfig.client_id,
                envConfig.redirect_uri
        );
        callMaker.enqueue(callback);
    }

    /**
     * Posts the credentials, the fixed button value Log In and the session ID. The client does not
     * follow redirects, so a successful login arrives here as the 302 itself.
     */
    private void stage2AuthorizationCode(String stage1ResponseSessionID,
                                         final String email,
                                         final String password) {
        final Callback<ResponseBody> callback = new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                SLFLOG.trace("LoginRepository.stage2AuthorizationCode.Callback.onResponse {}", response.raw());
                    // Any status other than 302, a 2xx included, ends the run in the else branch.
                    if (response.code() == 302) { //is a redirect ## expecting ##
                        // the authorization code is carried in the "location" header, between "code=" and "&scope="
                        final String locationstr = response.headers().get("location");
                        SLFLOG.debug("LoginRepository.stage2AuthorizationCode.Callback.onResponse before redirect as the code is 302; header location value : {}", locationstr);
                        // A redirect without the code, e.g. back to a failed-login page, ends the run.
                        if (locationstr == null || !locationstr.contains("code=") || locationstr.indexOf("&scope=") < locationstr.indexOf("code=")) {
                            onErrorAlongTheWay(email, "LoginRepository.stage2AuthorizationCode.Callback.onResponse did not find the code in the location str (header value before redirect)", null);
                            return;
                        }
                        // Example: for a location of cb?code=abc123&scope=openid, code= sits at
                        // index 3, so the substring runs from 8 up to the &scope= at 14 and yields
                        // abc123. A missing &scope= gives index -1, which the check above already
                        // rejects.
                        final String authCodeStage3Value = locationstr.substring(locationstr.indexOf("code=")+5 , locationstr.indexOf("&scope="));
                        SLFLOG.debug("LoginRepository.stage2AuthorizationCode.Callback.onResponse code {}", authCodeStage3Value);
                        stage3Token(email, authCodeStage3Value);
                    } else {
                        onErrorAlongTheWay(email, "LoginRepository.stage2AuthorizationCode.Callback.onResponse did not find the code in the location str (header value before redirect)", null);
                    }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                SLFLOG.error("LoginRepository.stage2AuthorizationCode.Callback.onFailure {}", t.getMessage());
                onErrorAlongTheWay(email, "LoginRepository.stage2AuthorizationCode.Callback.onFailure" + t.getMessage(), t);
            }
        };
        SkinSightApp.getCurrentApplication().getAppPreferences().getLanguage().toLowerCase();
        // The arguments must stay in the same order as the parameters declared in
        // LoginAPICallsServices.getAuthorizationCode.
        final Call<ResponseBody> callMaker = loginApiCallsServices.getAuthorizationCode(
                envConfig.client_id,
                envConfig.redirect_uri,
                email,
                password,
                "Log In",
                stage1ResponseSessionID
        );
        callMaker.enqueue(callback);
    }

    /**
     * Exchanges the authorization code, together with client_id and client_secret, for a response
     * parsed into ResponseToken.
     */
    private void stage3Token(final String email, String stage2ResponseCode) {
        final Callback<ResponseToken> callback = new Callback<ResponseToken>() {


            @Override
            public void onResponse(Call<ResponseToken> call, Response<ResponseToken> response) {
                SLFLOG.trace("LoginRepository.stage3Token.Callback.onResponse {}", response.raw());
                ResponseToken responseToken = response.body();
                // Non-2xx answers leave the body null, so they end the run here with an
                // AppCodeDesignException as the cause.
                if (responseToken == null) {
                    onErrorAlongTheWay(email, "ResponseToken NULL", new AppCodeDesignException("LoginRepository.stage3Token.Callback.onResponse responseToken is null "));
                    return;
                }
                // Only whether a refresh token is present gets logged, never its value.
                SLFLOG.debug("LoginRepository.stage3Token.Callback.onResponse responseToken.refreshToken {} ", responseToken.getRefreshToken() != null ? "<redacted>" : "null");
                // Only the refresh token moves on; no other field of this response is used after
                // this point.
                stage4RefreshToken(email, responseToken.getRefreshToken());
            }

            @Override
            public void onFailure(Call<ResponseToken> call, Throwable t) {
                SLFLOG.error("LoginRepository.stage3Token.Callback.onFailure {}", t.getMessage());
                onErrorAlongTheWay(email, "LoginRepository.stage3Token.Callback.onFailure" + t.getMessage(), t);
            }
        };
        final Call<ResponseToken> callMaker = loginApiCallsServices.getToken(
                stage2ResponseCode,
                envConfig.client_id,
                envConfig.client_secret
        );
        callMaker.enqueue(callback);
    }

    /** null email should be passed if the token isn't coming from a login operation.*/
    private void stage4RefreshToken(final String email, String stage3TokenRefreshToken) {
        // Sends the refresh token and client_id to the PKCE refresh call. This same stage finishes
        // a fresh login and also checks a stored token.
        final Callback<ResponseToken> callback = new Callback<ResponseToken>() {

            @Override
            public void onResponse(Call<ResponseToken> call, Response<ResponseToken> response) {
                SkinSightPref appPreferences = SkinSightApp.getCurrentApplication().getAppPreferences();
                SLFLOG.trace("LoginRepository.stage4RefreshToken.Callback.onResponse raw {}", response.raw());
                ResponseToken responseTokenBody = response.body();
                // A null body clears the stored token and consultant ID before the error is
                // reported, whereas a transport failure in onFailure leaves both in place.
                if (responseTokenBody == null) {
                    appPreferences.clearToken();
                    appPreferences.clearConsultantID();
                    onErrorAlongTheWay(email, "ResponseToken NULL", new AppCodeDesignException("LoginRepository.stage4RefreshToken.Callback.onResponse responseTokenBody is null "));
                } else {
                    SLFLOG.trace("LoginRepository.stage4RefreshToken.Callback.onResponse responseTokenBody {}", responseTokenBody!=null?responseTokenBody.toString() : "null");
                // The caller receives the refresh token from this newer response, not the one that
                // was sent in; it is null if the response held none.
                final String responseToken = responseTokenBody.getRefreshToken();
                SLFLOG.debug("LoginRepository.stage4RefreshToken.Callback.onResponse responseToken.refreshToken {} ", responseToken != null ? "<redacted>" : "null");

                onAllStagesSucces(
                        email,
                        responseToken
                );
                }
            }

            @Override
            public void onFailure(Call<ResponseToken> call, Throwable t) {
                SLFLOG.error("LoginRepository.stage4RefreshToken.Callback.onFailure {}", t.getMessage());
                onErrorAlongTheWay(email, "LoginRepository.stage4RefreshToken.Callback.onFailure" + t.getMessage(), t);
            }
        };

        final Call<ResponseToken> callMaker = loginApiCallsServices.refreshTokenPKCE(
                stage3TokenRefreshToken,
                envConfig.client_id
        );
        callMaker.enqueue(callback);
    }
}
