/*
 * Starts the app through the splash, which fetches the remote configuration, then reads the values
 * back through SkinSightApp's static getters. The URLs are expected on the same local server,
 * whose port is found at run time.
 */
package com.zaldania.marykay.skinsight.ux.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaldania.marykay.skinsight.AppHost;
import com.zaldania.marykay.skinsight.SkinSightApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The splash fetches the remote configuration; the app's getters read the server's values. */
@RunWith(RobolectricTestRunner.class)
public class J2RemoteConfigTest {

    @After
    public void stop() {
        AppHost.stop();
    }

    @Test
    public void theSplashFetchesTheRemoteConfiguration() throws Exception {
        AppHost.startThroughSplash();

        String server = "http://localhost:" + StandInServer.port();
        // A delta of 0 demands exactly 1.5.
        assertEquals(1.5, SkinSightApp.getLastVersion(), 0);
        assertFalse(SkinSightApp.getMandatoryUpdate());
        assertTrue(SkinSightApp.isBypassEnable());
        assertEquals(server + "/logic/recommendation_logic_en.json", SkinSightApp.getLogicURL());
        // Setting the ID to CUSTOMER first makes the customer FAQ page the expected one.
        SkinSightApp.getCurrentApplication().getAppPreferences().setConsultantID("CUSTOMER");
        assertEquals(server + "/faq/faq_en_US_customer.html", SkinSightApp.getFAQURL());
    }
}
