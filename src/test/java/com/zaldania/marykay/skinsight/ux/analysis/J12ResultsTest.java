/*
 * Walks the analysis screens on a prepared session, in order. It starts at the overview's five
 * result cards and opens the texture card's detailed summary. From there it goes to the skin
 * summary with its recommended products, then to the first product's detail, and after going back
 * to read more. Each click is followed by idle() or until() so the fragment change and any work
 * posted to the main looper finish before the next check. until() is used where a list fills from
 * background work. At every step the presenter's current destination, and once its current
 * measure, confirm where the flow stands.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import org.junit.After;
import com.zaldania.marykay.skinsight.AppHost;
import static com.zaldania.marykay.skinsight.testutil.UiWait.idle;
import static com.zaldania.marykay.skinsight.testutil.UiWait.until;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure;
import com.zaldania.marykay.skinsight.domain.SkinType;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;
import com.zaldania.marykay.skinsight.ux.main.v.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * With an analysis session, the five result cards show their values; a card opens its
 * detailed summary, then the skin summary with regimen and recommended products; a product opens
 * its detail; read more opens.
 */
@RunWith(RobolectricTestRunner.class)
public class J12ResultsTest {

    @After
    public void tearDown() {
        AppHost.stop();
    }

    /**
     * The card shows its value as SeekBar progress, the value times 100 truncated to an int, so
     * 0.42 reads as 42.
     */
    private static int progress(View card) {
        return ((SeekBar) card.findViewById(R.id.result_progress)).getProgress();
    }

    @Test
    public void cardsSummaryProductsDetailAndReadMore() throws Exception {
        MainActivity activity = AppHost.launchWithSession();
        MainActivityPresenter presenter = activity.getActivityPresenter();

        presenter.navigateTo(FragmentDestination.FRAGMENT_ANALYSIS_0_RESULTS_OVERVIEW);
        idle();
        View skinType = activity.findViewById(R.id.result_card_skin_type);
        assertEquals(SkinType.NORMAL.skinTypeName,
                ((TextView) skinType.findViewById(R.id.result_type)).getText().toString());
        // The expected 42, 35, 57 and 27 are the session's four non-skin-type values scaled this
        // way.
        assertEquals(42, progress(activity.findViewById(R.id.result_card_uneven_skin_tone)));
        assertEquals(35, progress(activity.findViewById(R.id.result_card_texture)));
        // 0.58 * 100 is 57.99... in double; the bar truncates it.
        assertEquals(57, progress(activity.findViewById(R.id.result_card_eyes)));
        assertEquals(27, progress(activity.findViewById(R.id.result_card_wrinkles)));

        // Clicking a card both navigates and records its measure, which is why TEXTURE is checked
        // as the current measure below.
        activity.findViewById(R.id.result_card_texture).performClick();
        idle();
        assertEquals(FragmentDestination.FRAGMENT_ANALYSIS_1_DETAILED_SUMMARY, presenter.getCurrentNavigationDestination());
        assertEquals(SkinAnalysisMeasure.TEXTURE, presenter.getCurrentMeasure());

        activity.findViewById(R.id.more_info_card).performClick();
        // The skin summary is built after the click is handled, so the wait first needs its
        // product list view to exist.
        until("skin summary", () -> activity.findViewById(R.id.recyclerViewProductsCheckable) != null);
        RecyclerView recommended = activity.findViewById(R.id.recyclerViewProductsCheckable);
        // The adapter fills from work that finishes later, so the wait needs at least one item
        // before position 0 is read.
        until("skin summary products", () -> recommended.getAdapter().getItemCount() > 0);
        assertEquals(FragmentDestination.FRAGMENT_ANALYSIS_2_SKIN_SUMMARY, presenter.getCurrentNavigationDestination());
        assertEquals(SkinAnalysisMeasure.TEXTURE.shortDescription,
                ((TextView) activity.findViewById(R.id.profile_description)).getText().toString());

        // Only the first row is used; its title is kept to check that the detail screen shows the
        // same product.
        View row = recommended.findViewHolderForAdapterPosition(0).itemView;
        String label = ((TextView) row.findViewById(R.id.product_title)).getText().toString();
        assertEquals("Smoothing Scrub", label);
        row.findViewById(R.id.product_more_info).performClick();
        idle();
        assertEquals(FragmentDestination.FRAGMENT_ANALYSIS_3_DETAILED_PRODUCT, presenter.getCurrentNavigationDestination());
        assertEquals(label, ((TextView) activity.findViewById(R.id.product_title)).getText().toString());

        // Back leaves the product detail first, and read more is then clicked on the screen that
        // back returns to.
        activity.onBackPressed();
        idle();
        activity.findViewById(R.id.read_more_button).performClick();
        idle();
        assertEquals(FragmentDestination.FRAGMENT_ANALYSIS_4_READ_MORE, presenter.getCurrentNavigationDestination());
        String description = ((TextView) activity.findViewById(R.id.analysis_description)).getText().toString();
        // Read more shows the long description of the measure chosen on the overview, here
        // TEXTURE.
        assertEquals(SkinAnalysisMeasure.TEXTURE.longDescription, description);
    }
}
