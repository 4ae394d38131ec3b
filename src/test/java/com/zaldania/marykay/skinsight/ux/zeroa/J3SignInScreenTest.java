/*
 * Launches the sign-in activity fresh, taps the customer button, then checks the stored consultant
 * ID and token and the permissions screen that follows.
 */
package com.zaldania.marykay.skinsight.ux.zeroa;

import org.junit.After;
import com.zaldania.marykay.skinsight.AppHost;
import static com.zaldania.marykay.skinsight.AppHost.click;
import static com.zaldania.marykay.skinsight.AppHost.shownFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldania.marykay.skinsight.SkinSightPref;
import com.zaldania.marykay.skinsight.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The consultant and language choices are the first steps of J4's and J7's tests. */
@RunWith(RobolectricTestRunner.class)
public class J3SignInScreenTest {

    @After
    public void tearDown() {
        AppHost.stop();
    }

    @Test
    public void theCustomerChoiceSignsInAsACustomerAndAsksForPermissions() {
        ZeroActivity activity = AppHost.launch(ZeroActivity.class, null);
        click(activity, R.id.login_customer_btn);
        SkinSightPref prefs = AppHost.prefs();
        assertEquals("CUSTOMER", prefs.getConsultantID());
        // An empty string, not null, is stored as the customer token. J1StartTest seeds the same
        // pair for its offline case.
        assertEquals("", prefs.getLatestToken());
        assertTrue(shownFragment(activity) instanceof Frag02PermissionsScreen);
    }
}
