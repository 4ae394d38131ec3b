package com.zaldania.marykay.skinsight;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.api.login.EnvStrs;
import com.zaldania.marykay.skinsight.api.login.LoginRepository;
import com.zaldania.marykay.skinsight.db.AppDatabase;
import com.zaldania.marykay.skinsight.testutil.AnalysisSessions;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;
import com.zaldania.marykay.skinsight.testutil.LocalServer;
import com.zaldania.marykay.skinsight.testutil.UiWait;
import com.zaldania.marykay.skinsight.ux.main.v.MainActivity;
import com.zaldania.marykay.skinsight.ux.welcome.FragWL4BeforeYouBegin;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * The Android host's part of a start, which Robolectric leaves out: the content providers the
 * manifest declares are created at app start (the stand-ins' start hooks), the stand-in server
 * runs, an activity another one starts is launched, and the screen can be described and drawn.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Server up and the manifest's providers created, as Android does before the first activity. */
    public static void start() throws Exception {
        LocalServer.startOnce();
        SkinSightApp app = SkinSightApp.getCurrentApplication();
        for (ProviderInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            @SuppressWarnings("unchecked")
            Class<ContentProvider> providerClass = (Class<ContentProvider>) Class.forName(info.name);
            Robolectric.buildContentProvider(providerClass).create(info);
        }
    }

    /**
     * A start up to the sign-in, as the process holds it when the sign-in sequence opens
     * MainActivity: the splash has fetched the remote configuration (the recommendation logic
     * URL) and synced the products and translations.
     */
    public static MainActivity startThroughSplash() throws Exception {
        start();
        MainActivity splash = launch(MainActivity.class, null);
        UiWait.until("the splash moves on", splash::isFinishing);
        UiWait.until("products and translations synced", () -> !AppDatabase.getAppDatabase().productDAO().getAll().isEmpty()
                && AppDatabase.getAppDatabase().translationDAO().get("welcome.title") != null);
        return splash;
    }

    /** After start(): signed in with the camera permission, the splash leads to the welcome screen. */
    public static MainActivity startSignedInToWelcome() throws Exception {
        shadowOf(SkinSightApp.getCurrentApplication()).grantPermissions(Manifest.permission.CAMERA);
        signIn();
        MainActivity main = launch(MainActivity.class, null);
        UiWait.until("welcome", () -> shownFragment(main) instanceof FragWL4BeforeYouBegin);
        return main;
    }

    /** The remote configuration as the splash fetches it at each start. */
    public static void fetchRemoteConfig() {
        Task<Boolean> fetch = SkinSightApp.mFirebaseRemoteConfig.fetchAndActivate();
        UiWait.until("remote configuration", fetch::isComplete);
    }

    /** The end of the "process": the app's database singleton goes, so the next app can open it. */
    public static void stop() {
        AppDatabase.destroyInstance();
    }

    /** A signed-in start after the splash ran earlier in the process, holding a built analysis session. */
    public static MainActivity launchWithSession() throws Exception {
        startThroughSplash();
        MainActivity activity = launchAfterSignIn();
        AnalysisSessions.setOn(activity.getActivityPresenter());
        return activity;
    }

    /** MainActivity as the sign-in sequence starts it when it is done. */
    public static MainActivity launchAfterSignIn() {
        return launch(MainActivity.class, new Intent().putExtra(
                MainActivityPresenter.PRESENTATION_SOURCE, MainActivityPresenter.LOGIN_SEQUENCE_JUST_DONE));
    }

    public static SkinSightPref prefs() {
        return SkinSightApp.getCurrentApplication().getAppPreferences();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        UiWait.idle();
    }

    /** Lays a list out tall enough for every row to be bound. */
    public static void layOutAll(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    public static <A extends Activity> A launch(Class<A> activityClass, Intent intent) {
        A activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        UiWait.idle();
        return activity;
    }

    /** Launches the activity that the app started last (Robolectric only records the intent). */
    public static Activity launchNextStarted() throws ClassNotFoundException {
        Intent next = shadowOf(SkinSightApp.getCurrentApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return launch(activityClass, next);
    }

    /** Signs in the test consultant through the app's own multi-stage login, as an earlier run would have. */
    public static void signIn() {
        EnvStrs env = EnvStrs.envConfig(SkinSightApp.getStringResource(R.string.API_SERVER_PROFILE_NAME));
        final String[] token = new String[1];
        new LoginRepository(new LoginRepository.LoginCallback() {
            @Override
            public void onErrorAlongTheWay(String email, String msg, Throwable e) {
                throw new AssertionError(msg, e);
            }

            @Override
            public void onAllStagesSucces(String email, String refreshToken) {
                token[0] = refreshToken;
            }
        }).startMultiStageRocketingLogin(env.getUsername_test(), env.getPassword_test());
        UiWait.until("sign-in", () -> token[0] != null);
        prefs().setLatestToken(token[0]);
        prefs().setConsultantID("A12345");
    }

    /** The fragment in the activity's container (MainActivity's or the sign-in activity's). */
    public static Fragment shownFragment(AppCompatActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        return fragment != null ? fragment : activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public static String toolbarTitle(AppCompatActivity activity) {
        TextView custom = activity.findViewById(R.id.custom_toolbar_title);
        if (custom != null) {
            return custom.getText().toString();
        }
        CharSequence title = activity.getSupportActionBar() == null ? null : activity.getSupportActionBar().getTitle();
        return title == null ? "" : title.toString();
    }

    /** The texts of every shown TextView (buttons included), in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static String describe(AppCompatActivity activity) {
        Fragment fragment = shownFragment(activity);
        return "activity: " + activity.getClass().getSimpleName()
                + "\nfragment: " + (fragment == null ? "none" : fragment.getClass().getSimpleName())
                + "\ntoolbar title: " + toolbarTitle(activity)
                + "\nvisible texts: " + visibleTexts(activity) + "\n";
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
