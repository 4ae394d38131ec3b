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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class J5LoginRepositoryTest {

    @After
    public void tearDown() {
        AppHost.stop();
    }

    /** Records the one answer a run gives. */
    static class Outcome implements LoginRepository.LoginCallback {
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
}
