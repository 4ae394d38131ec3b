package com.zaldania.marykay.skinsight.ux.zeroa;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.zaldania.marykay.skinsight.android.R;

import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import server.StandInServer;

/** Shared steps of the sign-in tests: the stand-in server, the login sequence host, waiting. */
public final class SignInTestSupport {

    private SignInTestSupport() {
    }

    /** Starts the stand-in server once per JVM; another process may hold the port for a while. */
    public static synchronized void startServer() throws Exception {
        for (int attempt = 0; attempt < 60 && !identityProviderAnswers(); attempt++) {
            try {
                StandInServer.start();
                return;
            } catch (BindException e) {
                Thread.sleep(1000);
            }
        }
    }

    private static boolean identityProviderAnswers() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + StandInServer.port()
                    + "/oauth2/authorize?response_type=code&client_id=skinsight-android").openConnection();
            return c.getResponseCode() == 200;
        } catch (Exception e) {
            return false;
        }
    }

    static ZeroActivity startZeroActivity() {
        ZeroActivity activity = Robolectric.buildActivity(ZeroActivity.class).setup().get();
        idle();
        return activity;
    }

    static Fragment shown(ZeroActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static void click(ZeroActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers come back on it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }
}
