package com.zaldania.marykay.skinsight;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldania.marykay.skinsight.testutil.UiWait;
import com.zaldania.marykay.skinsight.ux.main.v.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start example (README, "Start the app"): launches MainActivity as the launcher would, lets
 * its looper run, and prints and saves what the screen shows, for a new install and for a user
 * signed in with the camera permission. Output: target/start-app/ (screen.txt and PNGs).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    static final File OUT = new File("target/start-app");

    @BeforeClass
    public static void clean() throws Exception {
        OUT.mkdirs();
        Files.write(new File(OUT, "screen.txt").toPath(), new byte[0]);
    }

    @After
    public void stop() {
        AppHost.stop();
    }

    @Test
    public void newInstall() throws Exception {
        AppHost.start();
        MainActivity main = AppHost.launch(MainActivity.class, null);
        show("new install, first screen", main, "1-splash.png");

        UiWait.until("the splash moves on", main::isFinishing);
        show("new install, after the splash", (AppCompatActivity) AppHost.launchNextStarted(), "2-sign-in.png");
    }

    @Test
    public void signedInWithCameraPermission() throws Exception {
        AppHost.start();
        MainActivity main = AppHost.startSignedInToWelcome();
        show("signed in with the camera permission", main, "3-welcome.png");
    }

    static void show(String title, Activity activity, String png) throws Exception {
        String text = "== " + title + "\n" + AppHost.describe((AppCompatActivity) activity) + "screenshot: " + new File(OUT, png) + "\n";
        System.out.print(text);
        Files.write(new File(OUT, "screen.txt").toPath(), text.getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
        AppHost.screenshot(activity, new File(OUT, png));
    }
}
