package com.zaldania.marykay.skinsight.ux.zeroa;

import androidx.fragment.app.Fragment;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.testutil.UiWait;

import org.robolectric.Robolectric;

/** Shared steps of the sign-in tests on the login sequence host. */
final class SignInTestSupport {

    private SignInTestSupport() {
    }

    static ZeroActivity startZeroActivity() {
        ZeroActivity activity = Robolectric.buildActivity(ZeroActivity.class).setup().get();
        UiWait.idle();
        return activity;
    }

    static Fragment shown(ZeroActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static void click(ZeroActivity activity, int id) {
        activity.findViewById(id).performClick();
        UiWait.idle();
    }
}
