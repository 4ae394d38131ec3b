/*
 * Saves a session with the J16SaveAnalysisTest helpers and then replaces it with an empty one, so
 * anything restored later can only come from storage. The test opens the saved list and checks the
 * first row's name, day and expiry. It taps that row, confirms the dialog, and compares the
 * restored session with the one that was saved. It then loads one stored image thirty times and
 * counts the process's open file descriptors around that loop. Last, it reopens the list and
 * swipes the first row away, checking both the adapter and the database. openList navigates to the
 * list, waits for its rows and lays them all out.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import static com.zaldania.marykay.skinsight.testutil.UiWait.idle;
import static com.zaldania.marykay.skinsight.testutil.UiWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldania.marykay.skinsight.AppHost;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.common.BitmapSaveAndLoad;
import com.zaldania.marykay.skinsight.db.AppDatabase;
import com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure;
import com.zaldania.marykay.skinsight.domain.SkinType;
import com.zaldania.marykay.skinsight.domain.analysis.EvaluationSession;
import com.zaldania.marykay.skinsight.domain.cart.Product;
import com.zaldania.marykay.skinsight.ux.adapters.SavedAnalysisItemTouchHelper;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;
import com.zaldania.marykay.skinsight.ux.main.v.MainActivity;

import java.io.File;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The drawer's saved list shows a save; tapping and confirming restores it; swiping deletes it. */
@RunWith(RobolectricTestRunner.class)
public class J17SavedAnalysesTest {

    private static RecyclerView openList(MainActivity activity) {
        activity.getActivityPresenter().navigateTo(FragmentDestination.FRAGMENT_SAVED_0_SAVED_ANALYSIS_LIST);
        // The list screen is attached after navigation, and its rows fill later, hence the two
        // separate waits.
        until("saved list", () -> activity.findViewById(R.id.saved_analysis_list) != null);
        RecyclerView list = activity.findViewById(R.id.saved_analysis_list);
        until("saved rows", () -> list.getAdapter().getItemCount() > 0);
        AppHost.layOutAll(list);
        return list;
    }

    @After
    public void closeDatabase() {
        AppHost.stop();
    }

    @Test
    public void listRestoreAndSwipeDelete() throws Exception {
        MainActivity activity = J16SaveAnalysisTest.startWithSession();
        MainActivityPresenter presenter = activity.getActivityPresenter();
        EvaluationSession saved = presenter.getEvaluationSession();
        J16SaveAnalysisTest.saveOnScreen(activity, "Restore me");
        // Both conditions are needed: the empty check comes first because latest fails on an empty
        // list.
        until("saved", () -> !AppDatabase.getAppDatabase().savedAnalysisDAO().getAll().isEmpty()
                && "Restore me".equals(J16SaveAnalysisTest.latest(
                AppDatabase.getAppDatabase().savedAnalysisDAO().getAll()).getAnalysisName()));
        // Waiting for the save button to disappear makes sure the save screen has left before the
        // session is replaced and the list is opened.
        until("save screen closed", () -> activity.findViewById(R.id.save_analysis_button) == null);
        // The ID is kept so the image path and the deletion can be checked against this exact row.
        long id = J16SaveAnalysisTest.latest(AppDatabase.getAppDatabase().savedAnalysisDAO().getAll()).getAnalysisID();
        // A fresh session here means the values compared after restoring must come from the saved
        // row, not from the old session object.
        presenter.setEvaluationSession(new EvaluationSession());

        RecyclerView list = openList(activity);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Restore me", ((TextView) row.findViewById(R.id.saved_analysis_name)).getText().toString());
        // A row saved during the test is dated "Today" and shows seven days to expiry.
        assertEquals("Today", ((TextView) row.findViewById(R.id.saved_analysys_day)).getText().toString());
        assertEquals("Expires in 7 days", ((TextView) row.findViewById(R.id.saved_analysys_expiry)).getText().toString());

        // Tapping the row's foreground opens a confirmation dialog; ShadowAlertDialog gives the
        // latest one, and its positive button starts the restore.
        row.findViewById(R.id.foreground).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Restoring finishes later, so the wait watches for the saved name to appear on the
        // presenter's session.
        until("restored", () -> "Restore me".equals(presenter.getEvaluationSession().getAnalysisName()));
        EvaluationSession restored = presenter.getEvaluationSession();
        assertEquals(SkinType.NORMAL, restored.getSkinType());
        for (SkinAnalysisMeasure measure : SkinAnalysisMeasure.values()) {
            // Every measure, SKIN_TYPE included, must match the session captured before saving,
            // within 1e-9.
            assertEquals(saved.getAnalysisResult().getValueForAnalysisMeasure(measure).getValue(),
                    restored.getAnalysisResult().getValueForAnalysisMeasure(measure).getValue(), 1e-9);
            // A width of 64 shows that each restored image was decoded from storage rather than
            // left null.
            assertEquals(64, restored.getAnalysisResult().getValueForAnalysisMeasure(measure).getImage().getWidth());
        }
        // Only the first cart entry is read, because the saved cart held a single product.
        Map.Entry<Product, Integer> item = restored.getShoppingCart().getProductAndQ().entrySet().iterator().next();
        assertEquals("100101", item.getKey().getSku());
        assertEquals(Integer.valueOf(2), item.getValue());

        // Loading a saved image leaves no file open.
        String image = AppDatabase.getAppDatabase().savedAnalysisDAO().getById(id).getMeasureImageEyes();
        // On Linux, /proc/self/fd holds one entry per open descriptor of this process, so the
        // count before and after the loop shows whether loading leaves files open.
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 30; i++) {
            BitmapSaveAndLoad.loadFromInternalStorage(image);
        }
        // Thirty loads that each leaked one descriptor would add about 30 entries; the margin of
        // 10 leaves room for unrelated descriptors.
        assertTrue(new File("/proc/self/fd").list().length < open + 10);

        // The list is opened again because the restore moved away from it.
        list = openList(activity);
        int rows = list.getAdapter().getItemCount();
        FragSA0SavedAnalysisList fragment = (FragSA0SavedAnalysisList) activity.getSupportFragmentManager()
                .findFragmentById(R.id.main_fragment_container);
        // Calling onSwiped on a helper built for left swipes stands in for the gesture and runs
        // the same deletion on the first row.
        new SavedAnalysisItemTouchHelper(0, ItemTouchHelper.LEFT, fragment)
                .onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        // The adapter count drops at once, while the database deletion is awaited separately
        // below.
        assertEquals(rows - 1, list.getAdapter().getItemCount());
        until("row deleted", () -> AppDatabase.getAppDatabase().savedAnalysisDAO().getById(id) == null);
        assertNull(AppDatabase.getAppDatabase().savedAnalysisDAO().getById(id));
    }
}
