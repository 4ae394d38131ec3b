package com.zaldania.marykay.skinsight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.db.AppDatabase;
import com.zaldania.marykay.skinsight.db.ProductDAO;
import com.zaldania.marykay.skinsight.db.ProductEntity;
import com.zaldania.marykay.skinsight.db.TranslationDAO;
import com.zaldania.marykay.skinsight.db.TranslationEntity;
import com.zaldania.marykay.skinsight.domain.RegimenTimeOfDay;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;
import com.zaldania.marykay.skinsight.ux.translation.MKTextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J20: the sync replaces the product and translation tables with the server's files. */
@RunWith(RobolectricTestRunner.class)
public class J20ProductTranslationSyncTest {

    @After
    public void closeDatabase() {
        AppDatabase.destroyInstance();
    }

    @Test
    public void syncReplacesTablesAndLookupsAnswerFromThem() throws Exception {
        ProductDAO products = AppDatabase.getAppDatabase().productDAO();
        TranslationDAO translations = AppDatabase.getAppDatabase().translationDAO();
        translations.insert(new TranslationEntity("stale.key", "stale"));

        // The app's start: the splash fetches the configuration, then syncs both tables.
        AppHost.startThroughSplash();
        assertEquals(17, products.getAll().size());
        assertNull(translations.get("stale.key"));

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
        assertEquals("", repo.getTranslation("no.such.key"));

        // A text view keyed in XML (styleable index 0) shows the synced text.
        MKTextView title = new MKTextView(SkinSightApp.getCurrentApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.key, "welcome.title").build());
        assertEquals("Welcome", title.getText().toString());
    }
}
