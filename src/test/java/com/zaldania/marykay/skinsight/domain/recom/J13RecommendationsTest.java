/*
 * Checks that the SKUs recommended for an analysis session follow the logic file that the remote
 * configuration points to. The first test goes through the splash so the configuration fetch and
 * the product sync both run. It then sets a dry, male session on the presenter and collects the
 * SKUs that the presenter's callback hands back. The second test starts the host and fetches the
 * configuration directly, then queries RecommendationsRepo one measure and gender at a time on an
 * oily, female result. The @After step clears the shared repo and the database so each test starts
 * from nothing.
 */
package com.zaldania.marykay.skinsight.domain.recom;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.annimon.stream.Stream;
import com.zaldania.marykay.skinsight.db.AppDatabase;
import com.zaldania.marykay.skinsight.domain.Gender;
import com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure;
import com.zaldania.marykay.skinsight.domain.SkinType;
import com.zaldania.marykay.skinsight.domain.analysis.AnalysisResult;
import com.zaldania.marykay.skinsight.domain.cart.Product;
import com.zaldania.marykay.skinsight.testutil.AnalysisSessions;
import com.zaldania.marykay.skinsight.AppHost;
import com.zaldania.marykay.skinsight.testutil.UiWait;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;
import com.zaldania.marykay.skinsight.ux.main.v.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The recommended SKUs of an analysis come from the logic file, per measure, gender and score. */
@RunWith(RobolectricTestRunner.class)
public class J13RecommendationsTest {

    @After
    public void closeDatabase() {
        // getInstance hands back one shared repo, so its loaded rows are erased here rather than
        // left for the next test to read.
        RecommendationsRepo.getInstance().erase();
        // The database singleton is dropped so the next test does not reuse this test's instance
        // and rows.
        AppDatabase.destroyInstance();
    }

    @Test
    public void recommendedProductsOfTheSessionComeFromTheLogicFile() throws Exception {
        // The splash fetches the remote configuration (the logic URL), then syncs the products.
        MainActivity activity = AppHost.startThroughSplash();
        MainActivityPresenter presenter = activity.getActivityPresenter();
        // UNEVEN_SKIN_TONE, TEXTURE, EYES, WRINKLES
        AnalysisSessions.setOn(presenter, SkinType.DRY, Gender.MALE, 0.42, 0.5, 0.49, 1.0);

        // The callback may run after the call returns, so it appends into this list and the wait
        // below reads it.
        List<String> skus = new ArrayList<>();
        presenter.fetchAllRecommendedProductsAndUse(products -> skus.addAll(Stream.of(products).map(Product::getSku).toList()));
        // until idles the main looper between checks, which lets the presenter's posted result
        // reach the callback; if the list stays empty for ten seconds the test fails.
        UiWait.until("products consumed", () -> !skus.isEmpty());

        // Sorting makes the comparison ignore the order in which the presenter delivers products;
        // the expected list is therefore written in ascending order.
        Collections.sort(skus);
        assertEquals(asList("100101", "100201", "100401", "100701", "100801", "100903", "101001"), skus);
    }

    @Test
    public void rowsMatchByGenderAndInclusiveScoreRange() throws Exception {
        AppHost.start();
        AppHost.fetchRemoteConfig();
        RecommendationsRepo repo = RecommendationsRepo.getInstance();
        // Here UNEVEN_SKIN_TONE is 0.49, TEXTURE is 0.5, EYES is 0.49 and WRINKLES is 0.0, while
        // SKIN_TYPE takes OILY's own measure value.
        AnalysisResult result = AnalysisSessions.build(SkinType.OILY, Gender.FEMALE, 0.49, 0.5, 0.49, 0.0).getAnalysisResult();

        assertEquals(asList("100102", "101101"), repo.getSKUsForMeasurement(SkinAnalysisMeasure.SKIN_TYPE, result, Gender.FEMALE));
        assertEquals(asList("100701"), repo.getSKUsForMeasurement(SkinAnalysisMeasure.UNEVEN_SKIN_TONE, result, Gender.FEMALE));
        assertEquals(asList("100201", "100401"), repo.getSKUsForMeasurement(SkinAnalysisMeasure.TEXTURE, result, Gender.FEMALE));
        // EYES at 0.49 falls in no gender 1 row, so the repo returns an empty list rather than
        // null.
        assertEquals(asList(), repo.getSKUsForMeasurement(SkinAnalysisMeasure.EYES, result, Gender.FEMALE));
        // Women and OTHER read the gender 1 rows, men the gender 0 rows.
        assertEquals(asList("100501"), repo.getSKUsForMeasurement(SkinAnalysisMeasure.WRINKLES, result, Gender.OTHER));
        // The same WRINKLES score of 0.0 gives one SKU for OTHER but none for MALE, so only the
        // gender decides which rows are read.
        assertEquals(asList(), repo.getSKUsForMeasurement(SkinAnalysisMeasure.WRINKLES, result, Gender.MALE));
    }
}
