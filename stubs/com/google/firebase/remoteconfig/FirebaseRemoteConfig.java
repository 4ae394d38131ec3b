/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served). Values
 * come from a flat JSON object of key -> value served at the URL named by the manifest meta-data
 * "com.google.firebase.remoteconfig.URL" (the local stand-in server's /remote-config.json).
 * fetchAndActivate reads it on a worker thread; until then, and for keys it lacks, the getters
 * give the library's defaults ("", 0.0, false).
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {

    public static final String URL_META_DATA = "com.google.firebase.remoteconfig.URL";
    private static final String TAG = "FirebaseRemoteConfig";
    private static final List<String> TRUE_VALUES = Arrays.asList("1", "true", "t", "yes", "y", "on");
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> activeValues = new ConcurrentHashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Fetches the values and makes them active; the task's result is true when values changed. */
    public Task<Boolean> fetchAndActivate() {
        final TaskCompletionSource<Boolean> completion = new TaskCompletionSource<>();
        // Every call fetches at once, with no minimum fetch interval as in the library. The values
        // live only in memory, while the library keeps activated values on the device across
        // restarts.
        new Thread(() -> {
            try {
                Map<String, String> fetched = fetch(configUrl(FirebaseApp.getInstance().getApplicationContext()));
                // True here means the fetched map differs from the active one, whereas the library
                // reports whether this call activated newly fetched values.
                boolean changed = !fetched.equals(activeValues);
                activeValues.clear();
                activeValues.putAll(fetched);
                Log.i(TAG, "activated " + fetched.keySet());
                completion.setResult(changed);
            } catch (Exception e) {
                Log.w(TAG, "fetch failed", e);
                completion.setException(e);
            }
        }, "remote-config-fetch").start();
        return completion.getTask();
    }

    public String getString(String key) {
        String value = activeValues.get(key);
        return value == null ? "" : value;
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public boolean getBoolean(String key) {
        return TRUE_VALUES.contains(getString(key).toLowerCase());
    }

    private static String configUrl(Context context) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        return info.metaData.getString(URL_META_DATA);
    }

    private static Map<String, String> fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            Map<String, String> values = new ConcurrentHashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, String.valueOf(json.get(key)));
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }
}
