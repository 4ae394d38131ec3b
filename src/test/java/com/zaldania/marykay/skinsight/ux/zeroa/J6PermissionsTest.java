/*
 * Drives a customer through the permissions screen under Robolectric and checks where the camera
 * answer leads. customerAskedForPermissions launches ZeroActivity and taps customer sign-in, then
 * allow. answer checks the camera request, takes the system's permission screen off the
 * started-activity queue, and delivers the result to onRequestPermissionsResult. Because that
 * queue is read in order, each test's own getNextStartedActivity sees only what the answer
 * started. tearDown stops AppHost after each test.
 */
package com.zaldania.marykay.skinsight.ux.zeroa;

import org.junit.After;
import com.zaldania.marykay.skinsight.AppHost;
import static com.zaldania.marykay.skinsight.AppHost.click;
import static com.zaldania.marykay.skinsight.AppHost.shownFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.testutil.UiWait;
import com.zaldania.marykay.skinsight.ux.main.v.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class J6PermissionsTest {

    @After
    public void tearDown() {
        AppHost.stop();
    }

    @Test
    public void aCustomerReachesTheMainAppAfterGrantingTheCamera() {
        ZeroActivity activity = customerAskedForPermissions();
        // Granting in the shadow application makes Robolectric's permission checks report the
        // camera as held, to match the granted answer; the refusal test leaves it ungranted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answer(activity, PackageManager.PERMISSION_GRANTED);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("LOGIN_SEQUENCE_JUST_DONE", next.getStringExtra("PRESENTATION_SOURCE"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusalStaysOnThePermissionsScreen() {
        ZeroActivity activity = customerAskedForPermissions();
        answer(activity, PackageManager.PERMISSION_DENIED);

        // Null here means nothing was started after the system permission screen, which answer
        // already took off the queue.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertTrue(shownFragment(activity) instanceof Frag02PermissionsScreen);
    }

    private static ZeroActivity customerAskedForPermissions() {
        ZeroActivity activity = AppHost.launch(ZeroActivity.class, null);
        click(activity, R.id.login_customer_btn);
        click(activity, R.id.permissions_allow_btn);
        return activity;
    }

    /** The system's answer to the request the screen made. */
    private static void answer(ZeroActivity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // the request itself starts the system's permission screen; what the answer starts comes after it
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        // One result goes back for the one requested permission, with the request's own code, so
        // the activity can match it to its request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        // Lets the main looper run what the answer posted before the assertions read it.
        UiWait.idle();
    }
}
