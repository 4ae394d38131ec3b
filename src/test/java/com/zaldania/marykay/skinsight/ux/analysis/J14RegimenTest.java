/*
 * Checks the order of the regimen tab's categories against their translations. openRegimen, which
 * J9CartBadgeTest reuses, launches with a session and navigates to the regimen destination. It
 * then waits first for the category list and then for its items, and lays out every row. The test
 * reads each row's title in adapter order and compares the whole sequence.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import org.junit.After;
import com.zaldania.marykay.skinsight.AppHost;
import static com.zaldania.marykay.skinsight.testutil.UiWait.until;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;
import com.zaldania.marykay.skinsight.ux.main.v.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The regimen tab lists the recommended products' categories in the order the
 * "regimen.category.order.<id>" translations give, not by category number (Moisturizing mask,
 * category 5, comes after Moisturizer, category 9).
 */
@RunWith(RobolectricTestRunner.class)
public class J14RegimenTest {

    @After
    public void tearDown() {
        AppHost.stop();
    }

    /**
     * Returns only after the list has items and all rows are laid out, so callers can read any
     * position at once.
     */
    static MainActivity openRegimen() throws Exception {
        MainActivity activity = AppHost.launchWithSession();
        MainActivityPresenter presenter = activity.getActivityPresenter();
        presenter.navigateTo(FragmentDestination.FRAGMENT_REGIMENT_0_YOUR_REGIMEN);
        // The screen is attached after navigation, so the list view may not exist yet when
        // navigateTo returns.
        until("regimen screen", () -> activity.findViewById(R.id.recyclerViewRegimenCategory) != null);
        RecyclerView list = activity.findViewById(R.id.recyclerViewRegimenCategory);
        until("regimen categories", () -> list.getAdapter().getItemCount() > 0);
        // Without laying out every row, findViewHolderForAdapterPosition gives null for positions
        // that are not laid out, and the loop below would fail on them.
        AppHost.layOutAll(list);
        return activity;
    }

    @Test
    public void categoriesFollowTheirTranslatedOrder() throws Exception {
        RecyclerView list = openRegimen().findViewById(R.id.recyclerViewRegimenCategory);
        List<String> titles = new ArrayList<>();
        // The count comes from the adapter, so the expected list must name every category, six
        // here, not only the visible ones.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            titles.add(((TextView) row.findViewById(R.id.regimenCategoryTitle)).getText().toString());
        }
        assertEquals(Arrays.asList("Cleanser", "Exfoliate", "Serums and vitamin C", "Moisturizer",
                "Moisturizing mask", "Eye cream"), titles);
    }
}
