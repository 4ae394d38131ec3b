/*
 * Opens the regimen through J14RegimenTest's helper and clicks the first product_check view twice.
 * findViewById returns the first matching view, so both clicks hit the same product. The first
 * tick must show "1" on the toolbar badge and put one item in the session's cart. The second tick
 * must bring the badge back to "0".
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import org.junit.After;
import com.zaldania.marykay.skinsight.AppHost;
import static com.zaldania.marykay.skinsight.testutil.UiWait.idle;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.ux.main.v.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ticking and unticking regimen products fills and empties the toolbar badge. */
@RunWith(RobolectricTestRunner.class)
public class J9CartBadgeTest {

    @After
    public void tearDown() {
        AppHost.stop();
    }

    @Test
    public void togglingProductsFillsTheCartBadge() throws Exception {
        MainActivity activity = J14RegimenTest.openRegimen();
        TextView badge = activity.findViewById(R.id.cart_badge);

        activity.findViewById(R.id.product_check).performClick();
        // Idling lets the badge update that the click posts, before the badge text is read.
        idle();
        assertEquals("1", badge.getText().toString());
        assertEquals(1, activity.getActivityPresenter().getEvaluationSession().getShoppingCart().getQuantityInCart());

        // A second click on the same check unticks it and removes the product again.
        activity.findViewById(R.id.product_check).performClick();
        idle();
        assertEquals("0", badge.getText().toString());
    }
}
