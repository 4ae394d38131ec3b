/*
 * Runs the share path end to end. A prepared analysis session lets the share tab start
 * ShareActivity with a map of page index to products. Pages are then drawn on a timer on the main
 * looper, and the written PDF is offered through a chooser. Time is advanced by hand with idleFor,
 * so the two 1500 ms waits pin down when each page is drawn. A second ShareActivity with an empty
 * map checks the single-page case against the same cache file.
 */
package com.zaldania.marykay.skinsight.ux.share;

import static com.zaldania.marykay.skinsight.testutil.UiWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zaldania.marykay.skinsight.AppHost;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.domain.Gender;
import com.zaldania.marykay.skinsight.domain.SkinType;
import com.zaldania.marykay.skinsight.domain.cart.Product;
import com.zaldania.marykay.skinsight.testutil.AnalysisSessions;
import com.zaldania.marykay.skinsight.ux.main.v.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The share tab lays the recommended products out page by page (nine on the first page),
 * draws each page 1500 ms after laying it out, writes images/results.pdf in the cache and offers
 * it through a chooser with the FileProvider URI.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J18SharePdfTest {

    @After
    public void tearDown() {
        AppHost.stop();
    }

    @Test
    public void shareTabWritesATwoPagePdfAndOffersIt() throws Exception {
        AppHost.startThroughSplash();
        MainActivity main = AppHost.launchAfterSignIn();
        // dry skin and high values: ten recommended products, one more than the first page's nine slots
        AnalysisSessions.setOn(main.getActivityPresenter(), SkinType.DRY, Gender.FEMALE, 0.8, 0.8, 0.8, 0.8);
        // Clears earlier starts so the peek below can only see the activity the share tab starts.
        shadowOf(main).clearNextStartedActivities();
        ((BottomNavigationView) main.findViewById(R.id.main_bottom_navigation)).setSelectedItemId(R.id.bmenu_share_results);
        // Peeking waits for the start without consuming it, so the map extra can be read from the
        // same intent before it is launched.
        until("share screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        @SuppressWarnings("unchecked")
        Map<Integer, List<Product>> shared = (Map<Integer, List<Product>>) shadowOf(main).peekNextStartedActivity().getSerializableExtra("map");
        // Ten products against nine first-page slots gives nine on page one and one on page two.
        assertEquals(10, shared.values().stream().mapToInt(List::size).sum());
        ShareActivity share = (ShareActivity) AppHost.launchNextStarted();

        // After the first 1500 ms only page one has been drawn. The chooser needs a second 1500
        // ms, 3000 ms in all for two pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull("the second page is still waiting", shadowOf(share).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // getNextStartedActivity removes the intent it returns, unlike the peek used earlier.
        Intent chooser = shadowOf(share).getNextStartedActivity();

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        assertEquals(Uri.parse("content://com.zaldania.marykay.skinsight.fileprovider/images/results.pdf"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        // ISO-8859-1 maps every byte to one character, so the binary PDF decodes without loss and
        // its text markers can be searched.
        String pdf = new String(Files.readAllBytes(new File(share.getCacheDir(), "images/results.pdf").toPath()),
                StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        // /Count in the page tree is the number of pages. The trailing space keeps a count such as
        // 20 from matching.
        assertTrue(pdf.contains("/Count 2 "));

        // With no products at all the PDF still has its one page.
        ShareActivity empty = AppHost.launch(ShareActivity.class, new Intent(main, ShareActivity.class)
                .putExtra("map", new HashMap<Integer, List<Product>>()));
        // With one page, a single 1500 ms wait is enough for the chooser.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(empty).getNextStartedActivity().getAction());
        // Same path as before: the empty run rewrites results.pdf, so the file now reports one
        // page.
        pdf = new String(Files.readAllBytes(new File(share.getCacheDir(), "images/results.pdf").toPath()),
                StandardCharsets.ISO_8859_1);
        assertTrue(pdf.contains("/Count 1 "));
    }
}
