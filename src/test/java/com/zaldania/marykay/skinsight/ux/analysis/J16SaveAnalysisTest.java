/*
 * Exercises the save screen. startWithSession launches with a session and puts two of product
 * 100101, read from the product table, into its cart. saveOnScreen then opens the save screen,
 * types a name and presses save. The first test counts the saved rows beforehand and waits for a
 * newer row that carries a date. It then checks that row's fields, the five image files named
 * after its ID, and its single cart row. The second test shows that a name made only of spaces
 * writes nothing and raises a toast. latest picks the row with the highest analysis ID and is also
 * used by J17SavedAnalysesTest.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import static com.zaldania.marykay.skinsight.testutil.UiWait.idle;
import static com.zaldania.marykay.skinsight.testutil.UiWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.zaldania.marykay.skinsight.AppHost;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.db.AppDatabase;
import com.zaldania.marykay.skinsight.db.CartItemEntity;
import com.zaldania.marykay.skinsight.db.SavedAnalysisDAO;
import com.zaldania.marykay.skinsight.db.SavedAnalysisEntity;
import com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure;
import com.zaldania.marykay.skinsight.domain.SkinType;
import com.zaldania.marykay.skinsight.testutil.AnalysisSessions;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.v.MainActivity;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The save tab names the session and stores its row, five images and cart rows. */
@RunWith(RobolectricTestRunner.class)
public class J16SaveAnalysisTest {

    /** Signed-in start with the catalogue synced, an analysis session holding 2 x product 100101. */
    static MainActivity startWithSession() throws Exception {
        MainActivity activity = AppHost.launchWithSession();
        // getById only finds 100101 if the catalogue was synced during launch; the quantity 2 is
        // what the cart row must later hold.
        activity.getActivityPresenter().getEvaluationSession().getShoppingCart().addProductInCart(
                AppDatabase.getAppDatabase().productDAO().getById("100101").asDomainProduct(), 2);
        return activity;
    }

    /**
     * Clicking save does not wait for the write; callers wait on the database themselves.
     */
    static void saveOnScreen(MainActivity activity, String name) {
        activity.getActivityPresenter().navigateTo(FragmentDestination.FRAGMENT_SAVED_1_SAVE_ANALYSIS);
        // Idling lets the save screen attach, so its input and button can be found on the next
        // lines.
        idle();
        ((TextView) activity.findViewById(R.id.save_analysis_name_input)).setText(name);
        activity.findViewById(R.id.save_analysis_button).performClick();
    }

    @After
    public void closeDatabase() {
        AppHost.stop();
    }

    @Test
    public void savingANamedAnalysisWritesRowImagesAndCart() throws Exception {
        MainActivity activity = startWithSession();
        SavedAnalysisDAO dao = AppDatabase.getAppDatabase().savedAnalysisDAO();
        // The count taken before saving lets the wait tell a new row from rows left by earlier
        // saves.
        int before = dao.getAll().size();
        // The name is padded with spaces on both sides so the stored name, "Anna", shows that the
        // name is trimmed.
        saveOnScreen(activity, "  Anna  ");
        // The wait also needs a saved date on the newest row, so the row's fields are read only
        // once that date is set.
        until("saved row", () -> dao.getAll().size() > before && latest(dao.getAll()).getDateWhenWasSaved() != null);

        SavedAnalysisEntity row = latest(dao.getAll());
        assertEquals("Anna", row.getAnalysisName());
        assertEquals(SkinType.NORMAL, row.getSelectedSkinType());
        // Index 2 of DEFAULT_VALUES is EYES (0.58), because the array skips SKIN_TYPE and starts
        // at UNEVEN_SKIN_TONE.
        assertEquals(AnalysisSessions.DEFAULT_VALUES[2], row.getMeasureValueEyes(), 1e-9);
        File dir = activity.getDir("SKIN_SIGHT_IMAGES_DIRECTORY", Context.MODE_PRIVATE);
        for (SkinAnalysisMeasure measure : SkinAnalysisMeasure.values()) {
            // For a row with ID 3 the EYES image is "ImageFile_forAnalysis_3_measure_EYES.png"; a
            // length above zero means the file exists and has content.
            String file = "ImageFile_forAnalysis_" + row.getAnalysisID() + "_measure_" + measure.name() + ".png";
            assertTrue(file, new File(dir, file).length() > 0);
        }
        // Cart rows are looked up by the analysis ID and may arrive after the row itself, so they
        // get their own wait.
        until("cart rows", () -> !AppDatabase.getAppDatabase().cartItemDAO().getAllForAnalysis(row.getAnalysisID()).isEmpty());
        List<CartItemEntity> cart = AppDatabase.getAppDatabase().cartItemDAO().getAllForAnalysis(row.getAnalysisID());
        assertEquals(1, cart.size());
        assertEquals("100101", cart.get(0).getSku());
        assertEquals(2, cart.get(0).getQuantity());
    }

    @Test
    public void anEmptyNameSavesNothingAndAsksForTheName() throws Exception {
        MainActivity activity = startWithSession();
        SavedAnalysisDAO dao = AppDatabase.getAppDatabase().savedAnalysisDAO();
        int before = dao.getAll().size();
        // A name of three spaces counts as empty, so the save must be refused.
        saveOnScreen(activity, "   ");
        // Idling runs anything the click posted before asserting that the row count did not
        // change.
        idle();
        assertEquals(before, dao.getAll().size());
        assertEquals("Name", ShadowToast.getTextOfLatestToast());
    }

    /**
     * rows must not be empty, since rows.get(0) seeds the search; every caller checks for rows
     * first. For IDs 1, 4 and 2 it returns the row with ID 4.
     */
    static SavedAnalysisEntity latest(List<SavedAnalysisEntity> rows) {
        SavedAnalysisEntity latest = rows.get(0);
        for (SavedAnalysisEntity row : rows) {
            if (row.getAnalysisID() > latest.getAnalysisID()) {
                latest = row;
            }
        }
        return latest;
    }
}
