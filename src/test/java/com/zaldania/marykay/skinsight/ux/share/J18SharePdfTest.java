package com.zaldania.marykay.skinsight.ux.share;

import static com.zaldania.marykay.skinsight.testutil.UiWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.db.AppDatabase;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;
import com.zaldania.marykay.skinsight.testutil.AnalysisSessions;
import com.zaldania.marykay.skinsight.testutil.LocalServer;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;
import com.zaldania.marykay.skinsight.ux.main.v.MainActivity;
import com.zaldania.marykay.skinsight.ux.main.v.NavBottomItems;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J18: the share tab builds images/results.pdf in the cache from the recommended products, their
 * categories in translated order, and offers it through a chooser with the FileProvider URI.
 */
@RunWith(RobolectricTestRunner.class)
public class J18SharePdfTest {

    @After
    public void closeDatabase() {
        AppDatabase.destroyInstance();
    }

    @Test
    public void shareTabWritesThePdfAndOffersIt() throws Exception {
        LocalServer.startOnce();
        Intent start = new Intent().putExtra(MainActivityPresenter.PRESENTATION_SOURCE,
                MainActivityPresenter.LOGIN_SEQUENCE_JUST_DONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        SkinSightApp.updateProducts();
        SkinSightApp.updateTranslations();
        until("translations", () -> !TranslationsRepository.getInstance().getTranslation("ok").isEmpty());
        until("catalogue", () -> !AppDatabase.getAppDatabase().productDAO().getAll().isEmpty());
        MainActivityPresenter presenter = main.getActivityPresenter();
        AnalysisSessions.setOn(presenter);

        NavBottomItems.SHARE_RESULTS.getDrawerNavigationAction().performAction(presenter);
        Intent[] next = new Intent[1];
        until("share screen", () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next[0]).setup().get();
        Intent chooser = null;
        for (int page = 0; page < 10 && chooser == null; page++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            chooser = shadowOf(share).getNextStartedActivity();
        }

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        assertEquals(Uri.parse("content://com.zaldania.marykay.skinsight.fileprovider/images/results.pdf"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        File pdf = new File(share.getCacheDir(), "images/results.pdf");
        byte[] head = new byte[5];
        try (FileInputStream in = new FileInputStream(pdf)) {
            assertEquals(5, in.read(head));
        }
        assertEquals("%PDF-", new String(head, "US-ASCII"));

        ViewGroup products = share.findViewById(R.id.pdf_products);
        List<String> categories = new ArrayList<>();
        String text = "";
        for (int i = 0; i < products.getChildCount(); i++) {
            View child = products.getChildAt(i);
            if (child.getId() == R.id.category_name) {
                categories.add(((TextView) child).getText().toString());
            } else if (child.findViewById(R.id.product_name) != null) {
                text += ((TextView) child.findViewById(R.id.product_name)).getText() + "|"
                        + ((TextView) child.findViewById(R.id.formula)).getText() + "|"
                        + ((TextView) child.findViewById(R.id.when_to_use_text)).getText() + "\n";
            }
        }
        assertEquals(Arrays.asList("Cleanser", "Exfoliate", "Serums and vitamin C", "Moisturizer",
                "Moisturizing mask", "Eye cream"), categories);
        // every product row: "<label> - <sku>", its own formula, a translated time of day
        assertTrue(text, text.matches("([^|\n]+ - (\\d+)\\|Formula \\2\\|(Day|Night|Day and night|Day or night|Whenever)\n)+"));
    }
}
