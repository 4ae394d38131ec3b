/*
 * Checks the EV1 choice of skin type and gender. chooseOilySkinAndGoToTheScan, which
 * J11ScanFaceSdkTest reuses, clears the active network before launching, so the activity runs
 * without a connection. It then navigates to EV1 and clicks oily, next, the chosen gender and
 * start, in that order. The test reads the session's skin type and gender and the presenter's
 * destination.
 */
package com.zaldania.marykay.skinsight.ux.eval;

import org.junit.After;
import com.zaldania.marykay.skinsight.AppHost;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.domain.Gender;
import com.zaldania.marykay.skinsight.domain.SkinType;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;
import com.zaldania.marykay.skinsight.ux.main.v.MainActivity;
import com.zaldania.marykay.skinsight.testutil.UiWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Skin type and gender chosen on EV1 go into the session and lead to the scan (opened with no
 * active network, the branch that skips the remote gate).
 */
@RunWith(RobolectricTestRunner.class)
public class J10ChooseSkinTypeTest {

    @After
    public void tearDown() {
        AppHost.stop();
    }

    /** Offline, from MainActivity: EV1 with oily skin and the given gender option, on to the scan. */
    static MainActivity chooseOilySkinAndGoToTheScan(int genderOption) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network must be cleared before launch, because it is the state of the connection
        // during the flow that makes it skip the remote gate.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = AppHost.launch(MainActivity.class, null);
        activity.getActivityPresenter().navigateTo(FragmentDestination.FRAGMENT_EVALUATION_1_SKIN_TYPE);
        // Idling attaches EV1, so its option buttons exist when they are clicked.
        UiWait.idle();

        activity.findViewById(R.id.option_oily).performClick();
        // Next must come after the skin type click, because the gender option and the start button
        // are clicked only after it.
        activity.findViewById(R.id.ev1_btn_next).performClick();
        activity.findViewById(genderOption).performClick();
        activity.findViewById(R.id.ev1_btn_letsgetstarted).performClick();
        // The final idle lets the navigation to the scan run, so callers see
        // FRAGMENT_EVALUATION_2_SCAN_FACE as the destination.
        UiWait.idle();
        return activity;
    }

    @Test
    public void skinTypeAndGenderChosen_setTheSessionAndLeadToTheScan() {
        MainActivityPresenter presenter = chooseOilySkinAndGoToTheScan(R.id.option_male).getActivityPresenter();
        assertEquals(SkinType.OILY, presenter.getEvaluationSession().getSkinType());
        assertEquals(Gender.MALE, presenter.getEvaluationSession().getGender());
        assertEquals(FragmentDestination.FRAGMENT_EVALUATION_2_SCAN_FACE, presenter.getCurrentNavigationDestination());
    }
}
