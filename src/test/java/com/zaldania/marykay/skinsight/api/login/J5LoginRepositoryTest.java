/*
 * Tests LoginRepository's multi-stage sign-in against the local server, using the test credentials
 * of the API profile named in the string resources. It also tests the check of a held token, a
 * wrong password, and two failing answers from a throwaway sign-in HttpServer. Outcome receives
 * the repository's callbacks, and each test waits on it until one arrives. The local server is
 * started once for all tests, while each test ends by destroying the database singleton.
 */
package com.zaldania.marykay.skinsight.api.login;

import org.junit.After;
import com.zaldania.marykay.skinsight.AppHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.testutil.LocalServer;
import com.zaldania.marykay.skinsight.testutil.UiWait;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class J5LoginRepositoryTest {

    @After
    public void tearDown() {
        AppHost.stop();
    }

    /** Records the one answer a run gives. */
    static class Outcome implements LoginRepository.LoginCallback {
        /**
         * Set by the success callback. error holds the message of a failure, and await returns
         * once either field is non-null.
         */
        String token;
        String error;

        @Override
        public void onErrorAlongTheWay(String lastAttmptedEmail, String msg, Throwable e) {
            error = msg;
        }

        @Override
        public void onAllStagesSucces(String lastAttmptedEmail, String tokenObtainedVsCustomerIdHoldInCaseLogged) {
            token = tokenObtainedVsCustomerIdHoldInCaseLogged;
        }

        Outcome await() {
            UiWait.until("the login answers", () -> token != null || error != null);
            return this;
        }
    }

    /**
     * The API profile's settings, read again before each test.
     */
    private EnvStrs env;

    @Before
    public void startServer() {
        LocalServer.startOnce();
        env = EnvStrs.envConfig(SkinSightApp.getStringResource(R.string.API_SERVER_PROFILE_NAME));
    }

    @Test
    public void multiStageLoginThenTheHeldTokenIsVerified() throws Exception {
        Outcome login = new Outcome();
        new LoginRepository(login).startMultiStageRocketingLogin(env.getUsername_test(), env.getPassword_test());
        assertNull(login.await().error);
        assertNotNull(login.token);

        // The consultant ID is stored and also passed alongside the token. A valid token comes
        // back unchanged through the success callback.
        SkinSightApp.getCurrentApplication().getAppPreferences().setConsultantID("A12345");
        Outcome check = new Outcome();
        new LoginRepository(check).verifyCurrentlyHeldToken(login.token, "A12345");
        assertNull(check.await().error);
        assertEquals(login.token, check.token);
    }

    @Test
    public void aWrongPasswordFails() throws Exception {
        Outcome login = new Outcome();
        new LoginRepository(login).startMultiStageRocketingLogin(env.getUsername_test(), "wrong");
        assertNotNull(login.await().error);
        assertNull(login.token);
    }

    /**
     * A sign-in server that answers the session-id call with the given status, and the form post
     * with a 302 back to the app carrying an error instead of a code.
     */
    private static LoginAPICallsServices serverAnswering(int sessionPageStatus) throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the Retrofit base URL
        // is built.
        HttpServer idp = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        idp.createContext("/authorize", ex -> {
            byte[] page = "<form><input name=\"sessionID\" value=\"s1\"/></form>".getBytes(StandardCharsets.UTF_8);
            // A body containing sessionID= marks the form post, which gets a redirect carrying an
            // error and no code. Any other request gets the form page with the chosen status, for
            // example 503.
            if (new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).contains("sessionID=")) {
                ex.getResponseHeaders().set("Location", "http://localhost:8089/oauth2/callback?error=access_denied");
                // A length of -1 sends the status with no body.
                ex.sendResponseHeaders(302, -1);
            } else {
                ex.sendResponseHeaders(sessionPageStatus, page.length);
                ex.getResponseBody().write(page);
            }
            ex.close();
        });
        idp.start();
        // Redirects are not followed, so the 302 reaches the repository instead of turning into a
        // request to the callback URL.
        return new Retrofit.Builder().baseUrl("http://localhost:" + idp.getAddress().getPort() + "/")
                .client(new OkHttpClient.Builder().followRedirects(false).build())
                .build().create(LoginAPICallsServices.class);
    }

    @Test
    public void anErrorStatusOrARedirectWithoutCodeIsReportedAsAnError() throws Exception {
        // With 503 the sign-in fails at the session page. With 200 the form is served, but the
        // post's redirect has no code. Both runs must end in an error.
        for (int sessionPageStatus : new int[]{503, 200}) {
            Outcome login = new Outcome();
            LoginRepository repository = new LoginRepository(login);
            // Replacing the service before the start makes every sign-in call go to this server.
            repository.loginApiCallsServices = serverAnswering(sessionPageStatus);
            repository.startMultiStageRocketingLogin(env.getUsername_test(), env.getPassword_test());
            assertNotNull(login.await().error);
            assertNull(login.token);
        }
    }
}
