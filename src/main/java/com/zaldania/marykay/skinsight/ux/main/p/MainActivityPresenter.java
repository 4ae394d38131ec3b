/*
 * Coordinates the main screen: it holds the view and the current analysis session, sends
 * navigation and toolbar, bottom bar, drawer and cart changes to the view through the MainView
 * interface, and passes recommendation lookups to the products repository. When the lifecycle
 * reaches ON_CREATE it reads the stored market and language and reports them to analytics. If
 * either one is unsupported it falls back to US and en. It then writes translated text into the
 * fragment destinations and model enums and picks the first screen from an intent extra.
 * Translation and product refreshes fetch through callbacks and then clear and refill the matching
 * database table on the app's database executor. Recommendation queries read the analysis result
 * and gender of whatever EvaluationSession is current at call time.
 */
package com.zaldania.marykay.skinsight.ux.main.p;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.android.gms.common.util.ArrayUtils;
import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.api.products.ResponseProduct;
import com.zaldania.marykay.skinsight.common.LocaleHelper;
import com.zaldania.marykay.skinsight.db.AppDatabase;
import com.zaldania.marykay.skinsight.db.ProductDAO;
import com.zaldania.marykay.skinsight.db.ProductEntity;
import com.zaldania.marykay.skinsight.db.TranslationDAO;
import com.zaldania.marykay.skinsight.db.TranslationEntity;
import com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure;
import com.zaldania.marykay.skinsight.domain.SkinType;
import com.zaldania.marykay.skinsight.domain.analysis.EvaluationSession;
import com.zaldania.marykay.skinsight.domain.cart.Product;
import com.zaldania.marykay.skinsight.domain.recom.RecommendationsRepo;
import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.i.NavigationDestination;
import com.zaldania.marykay.skinsight.i.PresentedActivity;
import com.zaldania.marykay.skinsight.i.abstr.AbstractActivityPresenter;
import com.zaldania.marykay.skinsight.repo.ProductsConsumer;
import com.zaldania.marykay.skinsight.repo.ProductsRepository;
import com.zaldania.marykay.skinsight.repo.SavedAnalysisRepository;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;
import com.zaldania.marykay.skinsight.ux.main.v.NavBottomItems;
import com.zaldania.marykay.skinsight.ux.translation.TranslationAsEntity;
import com.zaldania.marykay.skinsight.ux.zeroa.ProductAsEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Observes the activity lifecycle so that onActivityCreate runs on ON_CREATE once this presenter
 * is registered as an observer; navigation itself is inherited from AbstractActivityPresenter, and
 * this class mostly forwards display changes to the view.
 */
public class MainActivityPresenter extends AbstractActivityPresenter implements LifecycleObserver {
    /**
     * Value of the PRESENTATION_SOURCE intent extra that makes onActivityCreate open the welcome
     * flow instead of the splash screen.
     */
    public static final String LOGIN_SEQUENCE_JUST_DONE = "LOGIN_SEQUENCE_JUST_DONE";
    /**
     * Name of the intent extra that onActivityCreate reads through the view to choose the first
     * screen.
     */
    public static final String PRESENTATION_SOURCE = "PRESENTATION_SOURCE";
    private static final Logger SLFLOG = LoggerFactory.getLogger(MainActivityPresenter.class);
    /**
     * Set once in the constructor and also handed to both repositories, so this presenter and
     * those repositories all act on the same view.
     */
    private final MainView presentedView;
    /**
     * Holds the analysis result and gender used by the recommendation queries; each presenter
     * starts with a new session, and setEvaluationSession replaces it wholesale.
     */
    private EvaluationSession evaluationSession;
    private RecommendationsRepo recommendationsRepo;
    private ProductsRepository productsRepository;
    private SavedAnalysisRepository savedAnalysisRepository;
    /**
     * Null until setCurrentMeasure is called; this class only stores it and returns it.
     */
    private SkinAnalysisMeasure currentMeasure;

    /**
     * Both repositories are built here with the view, so they share this presenter's view for its
     * whole life.
     */
    public MainActivityPresenter(MainView mainActivity) {
        presentedView = mainActivity;
        evaluationSession = new EvaluationSession();
        productsRepository = new ProductsRepository(presentedView);
        savedAnalysisRepository = new SavedAnalysisRepository(presentedView);
    }

    public void setEvaluationSession(EvaluationSession mEvaluationSession) {
        this.evaluationSession = mEvaluationSession;
    }

    public EvaluationSession getEvaluationSession() {
        return evaluationSession;
    }

    public void setCurrentMeasure(SkinAnalysisMeasure currentMeasure) {
        this.currentMeasure = currentMeasure;
    }

    public SkinAnalysisMeasure getCurrentMeasure() {
        return currentMeasure;
    }


    /**
     * Adds only a debug log; the superclass does the actual navigation.
     */
    @Override
    public void navigateTo(NavigationDestination destination) {
        SLFLOG.debug("MainActivityPresenter.navigateTo destination = {}", destination);
        super.navigateTo(destination);
    }

    @Override
    public void setToolbarTitle(String newTitle) {
        SLFLOG.trace("MainActivityPresenter.setToolbarTitle : {}", newTitle);
        presentedView.setToolbarTitle(newTitle);
    }

    /**
     * Analytics receives the stored values before the supported check below, so an unsupported
     * market or language is still reported exactly as stored.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onActivityCreate() {
        String market = SkinSightApp.getCurrentApplication().getAppPreferences().getCountry();
        String language = SkinSightApp.getCurrentApplication().getAppPreferences().getLanguage();
        FirebaseAnalyticsHelper.getInstance().setLanguageAsUserProperty(language);
        FirebaseAnalyticsHelper.getInstance().setMarketAsUserProperty(market);
        // Both values must be supported. If either one is not, both reset together, so a supported
        // country paired with an unsupported language still ends up as US and en. The locale is
        // changed only in this fallback branch.
        if (!ArrayUtils.contains(SkinSightApp.supportedCountry, market) ||
                !ArrayUtils.contains(SkinSightApp.supportedLanguages, language)) {
            market = "US";
            language = "en";

            LocaleHelper.setLocale(SkinSightApp.getCurrentApplication(), language, market);
        }
        // Runs before the first navigateTo, so the destinations already carry translated titles
        // when the first screen is shown.
        updateFragmentTitles();


        // Calling equals on the constant means a null extra falls through to the splash screen
        // rather than throwing.
        String presentationSource = presentedView.getIntentExtraValue(PRESENTATION_SOURCE);
        if (LOGIN_SEQUENCE_JUST_DONE.equals(presentationSource)) {
            goToWelcomeScreen();
        } else {
            navigateTo(FragmentDestination.FRAGMENT_SPLASH);
        }
    }

    /**
     * True only when an active network exists and reports itself connected. Active network info is
     * queried twice, once for the null check and once for isConnected. The context must supply the
     * connectivity system service.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.
                        getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Writes translated strings into static state on the FragmentDestination, SkinAnalysisMeasure
     * and SkinType enums, so every later reader sees the language that was active when this ran.
     * Several destinations share a key: the splash screen and three welcome steps all use
     * welcome.title. Running it again picks up changed translations.
     */
    private void updateFragmentTitles() {
        // translations for each fragment
        FragmentDestination.FRAGMENT_SPLASH.setFragmentToolbarTitle(
                TranslationsRepository.getInstance().getTranslation("welcome.title"));
        FragmentDestination.FRAGMENT_FEEDBACK.setFragmentToolbarTitle(
                TranslationsRepository.getInstance().getTranslation("feedback.title"));
        FragmentDestination.FRAGMENT_TERMS_OF_SERVICE.setFragmentToolbarTitle(
                TranslationsRepository.getInstance().getTranslation("terms.of.service.title"));
        FragmentDestination.FRAGMENT_LANGUAGE.setFragmentToolbarTitle(
                TranslationsRepository.getInstance().getTranslation("choose.language"));
        FragmentDestination.FRAGMENT_FAQ.setFragmentToolbarTitle(
                TranslationsRepository.getInstance().getTranslation("menu.item.faq"));
        FragmentDestination.FRAGMENT_WELCOME_0_SCIENCE_BEHIND_TECH.setFragmentToolbarTitle(
                TranslationsRepository.getInstance().getTranslation("science.behind.technology.title"));
        FragmentDestination.FRAGMENT_WELCOME_1_HOW_IT_WORKS.setFragmentToolbarTitle(
                TranslationsRepository.getInstance().getTranslation("welcome.title"));
        FragmentDestination.FRAGMENT_WELCOME_2_HOW_TO_USE.setFragmentToolbarTitle(
                TranslationsRepository.getInstance().getTranslation("welcome.title"));
        FragmentDestination.FRAGMENT_WELCOME_3_WHAT_TO_EXPECT.setFragmentToolbarTitle(
                TranslationsRepository.getInstance().getTranslation("welcome.title"));
        FragmentDestination.FRAGMENT_WELCOME_4_BEFORE_YOU_BEGIN.setFragmentToolbarTitle(
                TranslationsRepository.getInstance().getTranslation("tips.title"));
        FragmentDestination.FRAGMENT_EVALUATION_1_SKIN_TYPE.setFragmentToolbarTitle(
                TranslationsRepository.getInstance().getTranslation("evaluation.title"));
        FragmentDestination.FRAGMENT_EVALUATION_2_SCAN_FACE.setFragmentToolbarTitle(
                TranslationsRepository.getInstance().getTranslation("evaluation.title"));
        FragmentDestination.FRAGMENT_EVALUATION_3_PROCESSING.setFragmentToolbarTitle(
                TranslationsRepository.getInstance().getTranslation("evaluation.title"));
        FragmentDestination.FRAGMENT_ANALYSIS_0_RESULTS_OVERVIEW.setFragmentToolbarTitle(
                TranslationsRepository.getInstance().getTranslation("skin.list.title"));
        FragmentDestination.FRAGMENT_ANALYSIS_1_DETAILED_SUMMARY.setFragmentToolbarTitle(
                TranslationsRepository.getInstance().getTranslation("skin.detail.title"));
        FragmentDestination.FRAGMENT_ANALYSIS_2_SKIN_SUMMARY.setFragmentToolbarTitle(
                TranslationsRepository.getInstance().getTranslation("skin.more.detail.title"));
        FragmentDestination.FRAGMENT_ANALYSIS_3_DETAILED_PRODUCT.setFragmentToolbarTitle(
                TranslationsRepository.getInstance().getTranslation("skin.detail.title"));
        FragmentDestination.FRAGMENT_ANALYSIS_4_READ_MORE.setFragmentToolbarTitle(
                TranslationsRepository.getInstance().getTranslation("skin.more.detail.title"));
        FragmentDestination.FRAGMENT_SAVED_0_SAVED_ANALYSIS_LIST.setFragmentToolbarTitle(
                TranslationsRepository.getInstance().getTranslation("saved.analyse.title"));
        FragmentDestination.FRAGMENT_SAVED_1_SAVE_ANALYSIS.setFragmentToolbarTitle(
                TranslationsRepository.getInstance().getTranslation("saved.analyse.title"));
        FragmentDestination.FRAGMENT_REGIMENT_0_YOUR_REGIMEN.setFragmentToolbarTitle(
                TranslationsRepository.getInstance().getTranslation("regimen.steps.analyse.title"));
        FragmentDestination.FRAGMENT_SHOPPING_0_SHOPPING_LIST.setFragmentToolbarTitle(
                TranslationsRepository.getInstance().getTranslation("cart.title"));
        // translations for the model objects (see enums )
        // SKinAnalysisMeasure
        SkinAnalysisMeasure.SKIN_TYPE.shortDescription = TranslationsRepository.getInstance()
                .getTranslation("skindiag.analyses.group.skintype.short.description");
        SkinAnalysisMeasure.SKIN_TYPE.longDescription = TranslationsRepository.getInstance()
                .getTranslation("skindiag.analyses.group.skintype.description");
        SkinAnalysisMeasure.UNEVEN_SKIN_TONE.shortDescription = TranslationsRepository.getInstance()
                .getTranslation("skindiag.analyses.group.unevenSkinTone.short.description");
        SkinAnalysisMeasure.UNEVEN_SKIN_TONE.longDescription = TranslationsRepository.getInstance()
                .getTranslation("skindiag.analyses.group.unevenSkinTone.description");
        SkinAnalysisMeasure.TEXTURE.shortDescription = TranslationsRepository.getInstance()
                .getTranslation("skindiag.analyses.group.texture.short.description");
        SkinAnalysisMeasure.TEXTURE.longDescription = TranslationsRepository.getInstance()
                .getTranslation("skindiag.analyses.group.texture.description");
        SkinAnalysisMeasure.EYES.shortDescription = TranslationsRepository.getInstance()
                .getTranslation("skindiag.analyses.group.eyes.short.description");
        SkinAnalysisMeasure.EYES.longDescription = TranslationsRepository.getInstance()
                .getTranslation("skindiag.analyses.group.eyes.description");
        SkinAnalysisMeasure.WRINKLES.shortDescription = TranslationsRepository.getInstance()
                .getTranslation("skindiag.analyses.group.wrinkles.short.description");
        SkinAnalysisMeasure.WRINKLES.longDescription = TranslationsRepository.getInstance()
                .getTranslation("skindiag.analyses.group.wrinkles.description");
        // SkinType
        SkinType.DRY.skinTypeName = TranslationsRepository.getInstance()
                .getTranslation("skin.type.dry");
        SkinType.NORMAL.skinTypeName = TranslationsRepository.getInstance()
                .getTranslation("skin.type.normal");
        SkinType.OILY.skinTypeName = TranslationsRepository.getInstance()
                .getTranslation("skin.type.oily");
        SkinType.COMBINATION.skinTypeName = TranslationsRepository.getInstance()
                .getTranslation("skin.type.combination");
    }

    /**
     * Starts an asynchronous fetch through the API-side ProductsRepository, which is a different
     * class from the productsRepository field. On success the list goes to saveTheProductsInDB. On
     * failure a tester toast is shown and both the message and the throwable are logged, and the
     * stored products are not changed.
     */
    private void updateProducts() {
        com.zaldania.marykay.skinsight.api.products.ProductsRepository.ProductCallback productCallback =
                new com.zaldania.marykay.skinsight.api.products.ProductsRepository.ProductCallback() {
            @Override
            public void onProductsFetched(List<ResponseProduct> products) {
                SLFLOG.trace("These are the products {}", products.toArray());
                saveTheProductsInDB(products);
            }

            @Override
            public void onFail(String errorMessage, Throwable e) {
                SkinSightApp.notifyTesterWithAToast("Fetching products failed!" + errorMessage, Toast.LENGTH_LONG);
                SLFLOG.error("Fetching products failed! {} ", errorMessage);
                SLFLOG.error("Fetching products failed! ", e);
            }
        };

        com.zaldania.marykay.skinsight.api.products.ProductsRepository productsApiRepository =
                new com.zaldania.marykay.skinsight.api.products.ProductsRepository(productCallback);
        productsApiRepository.getProducts();
    }

    /**
     * Converts every response to an entity on the calling thread, then clears and refills the
     * product table inside one executor task. The delete runs before the insert, so the task
     * leaves only this batch in the table; for example, 40 fetched products replace the earlier
     * rows with those 40. An empty fetch still clears the table.
     */
    private void saveTheProductsInDB(List<ResponseProduct> products) {
        ProductEntity[] productEntities = Stream.of(products)
                .map(ProductAsEntity::fromResponseProduct)
                .toArray(ProductEntity[]::new);
        SLFLOG.debug("Frag01LoginScreenPres.saveTheProductsInDB : saving {} productEntities in DB",
                productEntities.length);
        // The DAO is obtained on the calling thread but used only inside the executor task.
        ProductDAO dao = AppDatabase.getAppDatabase().productDAO();

        // The lambda captures the already-built array, so the database thread does no conversion
        // work.
        SkinSightApp.getCurrentApplication().executeWithDbQueriesExecutorService(
                () -> {
                    dao.deleteAll();
                    dao.insertAll(productEntities);
                    SLFLOG.debug("Frag01LoginScreenPres.saveTheProductsInDB : {} productEntities saved in DB",
                            productEntities.length);
                }
        );
    }

    /**
     * The cached translations are dropped before the fetch starts, not after it succeeds, so a
     * failed fetch still leaves the cache cleared. Unlike updateProducts this is public, so other
     * callers can trigger a refresh.
     */
    public void updateTranslations() {
        TranslationsRepository.getInstance().removeCache();
        com.zaldania.marykay.skinsight.api.translations.TranslationsRepository.TranslationCallback translationCallback =
                new com.zaldania.marykay.skinsight.api.translations.TranslationsRepository.TranslationCallback() {
            @Override
            public void onTranslationsFetched(Map<String, String> keyValueTranslations) {
                saveTheTranslationsInDB(keyValueTranslations);
            }

            @Override
            public void onFail(String errorMessage, Throwable e) {
                SkinSightApp.notifyTesterWithAToast("Fetching translations failed!" + errorMessage, Toast.LENGTH_LONG);
                SLFLOG.error("Fetching translations failed! {} ", errorMessage);
                SLFLOG.error("Fetching translations failed! ", e);

            }
        };
        com.zaldania.marykay.skinsight.api.translations.TranslationsRepository translationsRepository =
                new com.zaldania.marykay.skinsight.api.translations.TranslationsRepository(translationCallback);
        translationsRepository.getTranslations();
    }

    /**
     * Each map entry becomes one entity, built from its key and value. The translation table is
     * wiped and refilled on the database executor, with the same delete-before-insert order as
     * products, so an empty map leaves the table empty.
     */
    private void saveTheTranslationsInDB(Map<String, String> keyValueTranslations) {
        TranslationEntity[] translationEntities = Stream.of(keyValueTranslations)
                .map((Map.Entry<String, String> en) ->
                        TranslationAsEntity.fromTranslationData(en.getKey(),
                                en.getValue()))
                .toArray(TranslationEntity[]::new);
        TranslationDAO dao = AppDatabase.getAppDatabase().translationDAO();

        SkinSightApp.getCurrentApplication().executeWithDbQueriesExecutorService(
                () -> {
                    dao.deleteAll();
                    dao.insertAll(translationEntities);
                    SLFLOG.debug("Frag01LoginScreenPres.saveTheTranslationsInDB : {} translationEntities saved in DB",
                            translationEntities.length);
                }
        );
    }

    /**
     * Forwards the flag unchanged to the view.
     */
    public void setNavDrawerEnabled(boolean b) {
        presentedView.setNavDrawerEnabled(b);
    }


    /**
     * Leaves the choice of screen and how to open it entirely to the view.
     */
    public void gotoZeroActivity() {
        presentedView.gotoZeroActivity();
    }


    /**
     * Narrows the inherited return type to MainView, so callers can use the view methods declared
     * below.
     */
    @Override
    public MainView getPresentedActivity() {
        return presentedView;
    }

    @Override
    public void setToolbarVisible(boolean visible) {
        SLFLOG.trace("MainActivityPresenter.setToolbarVisible : {}", visible);
        presentedView.setToolbarVisible(visible);
    }

    /**
     * Pairs with hideProgressDialog; startShareActivity also hides the dialog.
     */
    public void showProgressDialog(String title, String message) {
        presentedView.showProgressDialog(title, message);
    }

    public void hideProgressDialog() {
        presentedView.hideProgressDialog();
    }

    /**
     * Passes the flag to a view method with a slightly different name,
     * setBottomNavigationbarVisible.
     */
    @Override
    public void setBottomNavigationVisible(boolean visible) {
        SLFLOG.trace("MainActivityPresenter.setBottomNavigationVisible : {}", visible);
        presentedView.setBottomNavigationbarVisible(visible);
    }

    /**
     * Reads the stored launch count, adds one and writes it back, then navigates to the default
     * StartingState with false and a data map.
     */
    public void goToWelcomeScreen() {
        // A launch that reaches the welcome screen counts towards the rate prompt (shown at 15).
        SkinSightApp.getCurrentApplication().getAppPreferences().setSuccessfulLaunches(SkinSightApp.getCurrentApplication().getAppPreferences().getSuccessfulLaunches() + 1);
        // The map carries a single title entry holding the translated welcome title, the same key
        // used for the splash title.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("title",
                TranslationsRepository.getInstance().getTranslation("welcome.title"));
        navigateTo(StartingState.getDefaultState(), false, dataMap);
    }

    /**
     * Always returns the shared RecommendationsRepo singleton; the synchronized modifier only
     * holds this presenter's lock while that reference is fetched.
     */
    public synchronized RecommendationsRepo getRecommendationRepo() {
        return RecommendationsRepo.getInstance();
    }

    public SavedAnalysisRepository getSavedAnalysisRepository() {
        return savedAnalysisRepository;
    }

    /**
     * Collects the SKU strings of every recommendation for the session's analysis result and
     * gender. The products repository then looks those SKUs up in the database and passes the
     * matching products to the consumer. Any threading or timing of the consumer call is left to
     * that repository.
     */
    public void fetchAllRecommendedProductsAndUse(final ProductsConsumer productsConsumer) {
        List<String> allRecommendedProducts = RecommendationsRepo.getInstance().fetchAllRecommendedProducts(
                getEvaluationSession().getAnalysisResult(), getEvaluationSession().getGender());
        productsRepository.queryDBForSKUSAndConsume(allRecommendedProducts, productsConsumer);

    }

    /**
     * Same flow as fetchAllRecommendedProductsAndUse, narrowed to one measure. The trace joins the
     * SKUs with " | ", so SKUs A1 and B2 log as "A1 | B2".
     */
    public void fetchRecommendedProductsByMeasureAndUse(final SkinAnalysisMeasure skinAnalysisMeasure,
                                                        final ProductsConsumer productsConsumer) {
        List<String> SKUsForMeasurement = getRecommendationRepo()
                .getSKUsForMeasurement(skinAnalysisMeasure,
                        getEvaluationSession().getAnalysisResult(),
                        getEvaluationSession().getGender());
        SLFLOG.trace("MainActivityPresenter.fetchRecommendedProductsByMeasureAndUse for {} skus {} ",
                skinAnalysisMeasure.name(),
                Stream.of(SKUsForMeasurement).collect(Collectors.joining(" | ")));
        productsRepository.queryDBForSKUSAndConsume(SKUsForMeasurement, productsConsumer);
    }


    /**
     * The shopping bag is a shortcut to the shopping list destination through the normal
     * navigation path, so the debug log in navigateTo also records it.
     */
    public void onShoppingBagClick() {
        navigateTo(FragmentDestination.FRAGMENT_SHOPPING_0_SHOPPING_LIST);
    }


    @Override
    public void setShoppingCartCount(int ct) {
        presentedView.setShoppingCartCount(ct);
    }


    @Override
    public void setShoppingCartVisible(boolean visible) {
        SLFLOG.trace("MainActivityPresenter.setShoppingCartVisible : {}", visible);
        presentedView.setShoppingCartVisible(visible);
    }

    /**
     * Converts the enum entry to its menu item id, because the view selects bottom bar items by
     * id.
     */
    public void showCorectBottomNavItemSelected(NavBottomItems bn) {
        getPresentedActivity().setBottomNavigationViewSelected(bn.menuItemId);
    }

    /**
     * The progress dialog is hidden only after the view is asked to start sharing, so a dialog the
     * caller showed while building the product map stays up until this point.
     */
    public void startShareActivity(HashMap<Integer, List<Product>> products) {
        presentedView.startShareActivity(products);
        presentedView.hideProgressDialog();
    }

    /**
     * Contract for the view this presenter drives, on top of the generic PresentedActivity
     * methods; the implementation passed to the constructor must provide every method here.
     */
    public interface MainView extends PresentedActivity<MainActivityPresenter> {

        void gotoZeroActivity();

        /**
         * Returns the value of the named extra from the launching intent; onActivityCreate treats
         * a result that does not match as a normal start.
         */
        String getIntentExtraValue(String key);


        boolean closeDrawerIfOpen();

        void setBottomNavigationbarVisible(boolean bVisible);

        void setBottomNavigationViewSelected(int menuItemId);


        void setShoppingCartVisible(boolean visible);

        void setNavDrawerEnabled(boolean b);

        void showProgressDialog(String title, String message);

        void hideProgressDialog();

        void setShoppingCartCount(int ct);

        void startShareActivity(HashMap<Integer, List<Product>> products);
    }
}
