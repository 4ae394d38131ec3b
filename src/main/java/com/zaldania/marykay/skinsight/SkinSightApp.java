/*
 * Application subclass that acts as a process-wide hub. Its constructor publishes the instance in
 * a static field, attachBaseContext builds the preferences store and applies the locale, and
 * onCreate fills the static remote-config and context fields and sets up analytics, the database
 * and the image loader. Static helpers read those fields, so they hold null if called before the
 * matching lifecycle step. Product data goes from a repository callback into saveTheProductsInDB,
 * which hands the delete-and-insert to a single-thread executor, so database writes run one at a
 * time in submission order.
 */
package com.zaldania.marykay.skinsight;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.Picasso;
import com.zaldania.marykay.skinsight.android.BuildConfig;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.api.products.ProductsRepository;
import com.zaldania.marykay.skinsight.api.products.ResponseProduct;
import com.zaldania.marykay.skinsight.common.LocaleHelper;
import com.zaldania.marykay.skinsight.db.AppDatabase;
import com.zaldania.marykay.skinsight.db.ProductDAO;
import com.zaldania.marykay.skinsight.db.ProductEntity;
import com.zaldania.marykay.skinsight.ux.zeroa.ProductAsEntity;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main application of the entire project.
 */

public class SkinSightApp extends Application {

    private static final Logger SLFLOG = LoggerFactory.getLogger(SkinSightApp.class);

    public static Boolean isFirstResult = true;
    public static String productJson = "";
    /**
     * Set in the constructor, so it is available from attachBaseContext onward; most static
     * helpers here reach the app through it.
     */
    protected static SkinSightApp currentApplication;
    private static final String SKIN_SIGHT_APP_TAG = "SkinSightApp";
    private static final String SKIN_SIGHT_SHARED_PREFS_KEY = "SKIN_SIGHT_SHARED_PREFS_KEY";
    /**
     * Filled in onCreate; getAppContext and trimCache read it, so they see null if used before
     * then.
     */
    private static Context context;

    public static final String[] supportedLanguages =  {"es","en","fr", "ru"};
    public static final String[] supportedCountry = {"CA","US","RU","ES"};

    /**
     * Static so the static getters can reach it; it stays null until onCreate runs, and each
     * getter returns whatever the remote config instance holds at call time.
     */
    public static FirebaseRemoteConfig mFirebaseRemoteConfig;
    private FirebaseAnalytics firebaseAnalytics;

    private SkinSightPref skinSightPref;
    private Picasso picasso;
    private boolean appIsTestMode = false;
    private ExecutorService dbQueriesExecutorService;
    {
        // One worker thread means queued database tasks never overlap and run in the order they
        // were submitted.
        dbQueriesExecutorService = Executors.newSingleThreadExecutor();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        context = getApplicationContext();

        SLFLOG.debug(SkinSightApp.class.getCanonicalName() + ".onCreate()... ");
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AppDatabase.initAppDatabase();

        picasso = Picasso.with(this);
        // isDebugBuild returns false in this class, so Picasso's debug indicators stay off unless
        // a subclass overrides it.
        if(isDebugBuild()){
            picasso.setIndicatorsEnabled(true);
        }

        // test mode is always off
        this.appIsTestMode = false;

        // Runs after test mode is fixed, because the log reads appIsTestMode. Flavor and type come
        // from BuildConfig.
        listReleaseInfo(BuildConfig.FLAVOR, BuildConfig.BUILD_TYPE);
    }

    /**
     * Returns the licence link from firebase remoteConfig
     *
     * @return String with the value of cbsk_licence_android_update
     */
    public static String getLicence(){
        System.out.println("LICENCE : " +mFirebaseRemoteConfig.getString("cbsk_licence_android_update"));
        return mFirebaseRemoteConfig.getString("cbsk_licence_android_update");
    }

    /**
     * Returns the latest app version from firebase remoteConfig
     *
     * @return value of last_version
     */

    public static Double getLastVersion() {
        return mFirebaseRemoteConfig.getDouble("last_version");


    }

    public static boolean getMandatoryUpdate() {
        return mFirebaseRemoteConfig.getBoolean("mandatory_update");


    }


    /**
     * Returns the FAQ link from firebase remoteConfig for the current language and country
     *
     * @return FAQ URL, with a "_customer" suffix for customers
     */

    public static String getFAQURL(){
        String language = getCurrentApplication().getAppPreferences().getLanguage();
        String country = getCurrentApplication().getAppPreferences().getCountry();

        // Looks up faq_<language>_<country>, cuts the value at the first .html match, adds
        // _customer when the stored consultant ID equals CUSTOMER, then restores the extension;
        // e.g. language en, country US, value help_en_US.html and ID CUSTOMER give
        // help_en_US_customer.html. getConsultantID defaults to an empty string, so an unset ID
        // gives the plain page.
        return mFirebaseRemoteConfig.getString("faq_"+language+"_"+country)
                .split(".html")[0]
                .concat(getCurrentApplication().skinSightPref.getConsultantID().equals("CUSTOMER")?"_customer":"")
                .concat(".html");
    }

    public static String getLogicURL(){
        // The key suffix comes from the logic_language string resource rather than from the stored
        // language preference.
        return mFirebaseRemoteConfig.getString("recommendation_logic_"+getStringResource(R.string.logic_language));
    }

    /**
     * Retrieves the login bypass flag of remoteConfig
     *
     * @return the remote flag if network is available
     * false if network not available
     */

    public static  Boolean isBypassEnable() {
        // Without a connection the remote flag is not read at all, so login bypass is off offline
        // whatever value was last fetched.
        if ( isNetworkAvailable(getAppContext()) == true ) {
            return mFirebaseRemoteConfig.getBoolean("bypass_login_enable");
        } else {
            return false;
        }

    }




    @Override
    protected void attachBaseContext(Context base) {
        // Preferences are built from the base context before the super call, so getAppPreferences
        // already has a value when onCreate runs.
        skinSightPref = new SkinSightPrefImpl(base.getSharedPreferences(SKIN_SIGHT_SHARED_PREFS_KEY, MODE_PRIVATE));
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    /**
     * Lists out some useful release information
     * @param BUILD_FLAVOR build flavor name
     * @param BUILD_TYPE build type name
     */

    protected void listReleaseInfo(String BUILD_FLAVOR, String BUILD_TYPE){
        SLFLOG.info("Release info >>>>>>>>>>");
        SLFLOG.info("Release info >>>>>>>>>> " + BUILD_FLAVOR + " - " + BUILD_TYPE);
        SLFLOG.info("Release info >>>>>>>>>> + HOCKEYAPP_APP_ID "+ getStringResource(R.string.HOCKEYAPP_APP_ID));

        try {
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);

            SLFLOG.info("App version name {} ; versionCode {} ",pInfo.versionName, String.valueOf(pInfo.versionCode));

        } catch (PackageManager.NameNotFoundException e) {
        }

        SLFLOG.info("Application Flavor type is : {} + Does this mean test ? : ", BUILD_FLAVOR, String.valueOf(appIsTestMode()));
        SLFLOG.info("Release info >>>>>>>>>>");
        SLFLOG.info("Release info >>>>>>>>>>");

    }

    /**
     * @return application preferences
     */
    public SkinSightPref getAppPreferences(){
        return skinSightPref;
    }

    /**
     * Indicates whether the app is a test mode?
     * @return true/false if app is in test/prod mode
     */
    public boolean appIsTestMode() {
        return appIsTestMode;
    }

    /**
     * @return Firebase Analytics instance
     */
    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    public void executeWithDbQueriesExecutorService(Runnable r){
        // The wrapper catches and logs any Exception, so a failing task does not propagate out of
        // the worker and the queue moves on to the next task.
        final Runnable rWrapper = () -> {
            try {
                r.run();
            } catch (Exception e) {
                SLFLOG.error("SkinSightApp.executeWithDbQueriesExecutorService", e.getMessage());
                SLFLOG.error(e.getMessage(), e);
            }
        };

        dbQueriesExecutorService.execute(rWrapper);
    }

    public Picasso getPicassoInstance(){
        return this.picasso;
    }

    /**
     * Returns the application context
     * @return context
     */

    public static Context getAppContext() {
        return SkinSightApp.context;
    }

    /**
     * Returns boolean check if network if available
     * @param context context used to reach the connectivity service
     * @return true if network is available
     * false if network not available
     */

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network; getActiveNetworkInfo is called twice,
        // once for the null check and once for the connection state.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public static void trimCache() {
        try {
            // Deletes the whole cache directory, the directory itself included, through deleteDir;
            // any exception, including one from a context still null before onCreate, is caught
            // and ignored.
            File dir = context.getCacheDir();
            if (dir!= null && dir.isDirectory()) {
                deleteDir(dir);
            }
        } catch (Exception e) {}
    }

    public static boolean deleteDir(File dir) {
        // Depth first: children go before their parent, and the first child that cannot be deleted
        // stops the walk and returns false, leaving the rest in place. A plain file skips the loop
        // and is deleted directly; e.g. cache/a/b.txt is deleted, then cache/a, then cache.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    public static void notifyTesterWithAToast(String notifyMessage, int toastLength) {
        // Only shows in test mode, which onCreate switches off, and prefixes the message so a
        // tester can tell it apart from user toasts.
        if (currentApplication.appIsTestMode()) {
            notifyUserWithAToast(("<TEST ONLY> notification : \n" + notifyMessage), toastLength);
        }
    }

    public static void notifyUserWithAToast(String notifyMessage, int toastLength) {
        Toast toast = Toast.makeText(SkinSightApp.getCurrentApplication(), notifyMessage, toastLength);
        toast.show();
    }

    public static void updateProducts(){
        // On success the fetched list is written straight to the database; on failure a test-mode
        // toast is shown and both the message and the throwable are logged.
        ProductsRepository.ProductCallback callback = new ProductsRepository.ProductCallback() {
            @Override
            public void onProductsFetched(List<ResponseProduct> products) {
                SLFLOG.trace("These are the products {}", products.toArray());

                saveTheProductsInDB(products);
            }

            @Override
            public void onFail(String msg, Throwable t) {
                SkinSightApp.notifyTesterWithAToast("Fetching products failed!" + msg, Toast.LENGTH_LONG);
                SLFLOG.error("Fetching products failed! {} ", msg);
                SLFLOG.error("Fetching products failed! ", t);
            }
        };

        ProductsRepository productsRepository = new ProductsRepository(callback);
        productsRepository.getProducts();
    }

    public static void saveTheProductsInDB(List<ResponseProduct> products){
        // Converts each response to an entity and keeps only the first entity per SKU; e.g.
        // responses with SKUs A, B, A give two entities, A from the first response and B.
        ProductEntity[] productEntities =
                Stream.of(products)
                        .map(ProductAsEntity::fromResponseProduct)
                        .distinctBy(entity -> entity.getSku())
                        .toArray(ProductEntity[]::new);

        SLFLOG.debug("Frag01LoginScreenPres.saveTheProductsInDB : saving {} productEntities in DB",
                productEntities.length);

        ProductDAO dao = AppDatabase.getAppDatabase().productDAO();
        // Building the entities happens on the caller's thread; only the delete and insert go to
        // the executor, inside one task so no other queued database task can run between them.
        SkinSightApp.getCurrentApplication().executeWithDbQueriesExecutorService(() -> {
            dao.deleteAll(); // replace all stored products
            dao.insertAll(productEntities);
        });
    }

    public static void updateTranslations(){
    }

    public static SkinSightApp getCurrentApplication(){
        return currentApplication;
    }

    public static String getStringResource(int stringResId){
        return currentApplication.getString(stringResId);
    }

    public static int getColorResource(int colorResId){
        return getCurrentApplication().getColor(colorResId);
    }

    public static Drawable getDrawableResource(int drawableResId){ return getCurrentApplication().getDrawable(drawableResId); }

    /**
     * Android creates the Application once per process before its components, so assigning here
     * makes getCurrentApplication usable from attachBaseContext on.
     */
    public SkinSightApp(){
        currentApplication = this;
    }

    public boolean isDebugBuild(){
        return false;
    }
}
