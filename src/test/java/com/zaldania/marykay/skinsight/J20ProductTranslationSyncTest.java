/*
 * Covers the product and translation sync that the splash runs at start, and the lookups that then
 * answer from those tables, with their fallbacks. It also covers ProductsRepository's answers when
 * the catalogue is missing or a field is not JSON. There is no @Before: the first test starts the
 * host through startThroughSplash, and fetchFrom starts the local server itself. Every test ends
 * by destroying the database singleton, so the next one opens a fresh database.
 */
package com.zaldania.marykay.skinsight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.api.products.ProductsRepository;
import com.zaldania.marykay.skinsight.api.products.ResponseProduct;
import com.zaldania.marykay.skinsight.db.AppDatabase;
import com.zaldania.marykay.skinsight.db.ProductDAO;
import com.zaldania.marykay.skinsight.db.ProductEntity;
import com.zaldania.marykay.skinsight.db.TranslationDAO;
import com.zaldania.marykay.skinsight.db.TranslationEntity;
import com.zaldania.marykay.skinsight.domain.RegimenTimeOfDay;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;
import com.zaldania.marykay.skinsight.testutil.LocalServer;
import com.zaldania.marykay.skinsight.testutil.UiWait;
import com.zaldania.marykay.skinsight.ux.translation.MKTextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sync replaces the product and translation tables with the server's files. */
@RunWith(RobolectricTestRunner.class)
public class J20ProductTranslationSyncTest {

    @After
    public void closeDatabase() {
        AppDatabase.destroyInstance();
    }

    @Test
    public void syncReplacesTablesAndLookupsAnswerFromThem() throws Exception {
        // Both DAOs come from the database before the splash runs. The row inserted here must be
        // gone afterwards, which shows the sync replaces the table rather than adding to it.
        ProductDAO products = AppDatabase.getAppDatabase().productDAO();
        TranslationDAO translations = AppDatabase.getAppDatabase().translationDAO();
        translations.insert(new TranslationEntity("stale.key", "stale"));

        // The app's start: the splash fetches the configuration, then syncs both tables.
        AppHost.startThroughSplash();
        // 17 is the number of products in the catalogue the local server serves.
        assertEquals(17, products.getAll().size());
        assertNull(translations.get("stale.key"));

        // These fields are read back from the stored row, which was parsed from the served
        // catalogue for product 100702.
        ProductEntity serum = products.getById("100702");
        assertEquals(7, (int) serum.getSkinSightCategory());
        assertEquals(3, (int) serum.getSection());
        assertEquals(RegimenTimeOfDay.DAY_AND_NIGHT, serum.getSkinSightTimeOfDay());
        assertEquals(52.0, serum.getPrice(), 0.001);
        assertEquals("100702", serum.getIdentifier());
        // Only "skinsight." keys are kept, without the prefix.
        assertNull(translations.get("app.store.title"));
        assertNull(translations.get("skinsight.welcome.title"));

        TranslationsRepository repo = TranslationsRepository.getInstance();
        assertEquals("Welcome", repo.getTranslation("welcome.title"));
        assertEquals("Sign in as a <i> consultant</i> or as a customer.", repo.getTranslation("start.label.info"));
        // Not in the table: the string resource named after the key, then "".
        assertEquals("Skin Sight", repo.getTranslation("app.name"));
        // A key found in neither the table nor the string resources gives the empty string, not
        // null.
        assertEquals("", repo.getTranslation("no.such.key"));

        // A text view keyed in XML (styleable index 0) shows the synced text.
        MKTextView title = new MKTextView(SkinSightApp.getCurrentApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.key, "welcome.title").build());
        // The text comes from the key attribute when the view is built, with no further call after
        // construction.
        assertEquals("Welcome", title.getText().toString());
    }

    /** Fetches the catalogue from a server whose data folder holds only the given catalogue text. */
    private static Object[] fetchFrom(String catalogue) throws Exception {
        // Each call gets a new folder. With a null catalogue the production file is never written,
        // so the catalogue request finds nothing.
        File data = Files.createTempDirectory("catalogue").toFile();
        if (catalogue != null) {
            new File(data, "production").mkdirs();
            Files.write(new File(data, "production/en.dataProductLine.js").toPath(), catalogue.getBytes(StandardCharsets.UTF_8));
        }
        LocalServer.startOnce();
        // The current data folder, which defaults to stubs/server/data, is saved here and restored
        // in finally. Later tests then see the usual data even if the wait fails.
        String served = System.getProperty("skinsight.server.data", "stubs/server/data");
        System.setProperty("skinsight.server.data", data.getPath());
        // One slot that either callback fills: the product list on success, the error message on
        // failure. The caller tells the outcome apart by type.
        Object[] answer = new Object[1];
        try {
            new ProductsRepository(new ProductsRepository.ProductCallback() {
                @Override
                public void onProductsFetched(List<ResponseProduct> products) {
                    answer[0] = products;
                }

                @Override
                public void onFail(String errorMessage, Throwable error) {
                    answer[0] = errorMessage;
                }
            }).getProducts();
            UiWait.until("the catalogue answers", () -> answer[0] != null);
        } finally {
            System.setProperty("skinsight.server.data", served);
        }
        return answer;
    }

    @Test
    public void aMissingCatalogueFailsAndAVideoUrlThatIsNotJsonLeavesNoVideoObject() throws Exception {
        // With no catalogue the repository calls onFail, so the slot holds a String.
        assertTrue(fetchFrom(null)[0] instanceof String);

        @SuppressWarnings("unchecked")
        List<ResponseProduct> products = (List<ResponseProduct>) fetchFrom("[{\"key\": 1, \"swatchRealtime\": \"100101\", "
                + "\"identifier\": \"skinsight|100101\", \"label\": \"Cleanser\", \"videoUrl\": \"see the video online\"}]")[0];
        assertEquals(1, products.size());
        // The product is still parsed when videoUrl is plain text; only its video object is left
        // null.
        assertNull(products.get(0).getVideoUrlObj());
    }
}
