/*
 * Sends Firebase Analytics events and user properties through one shared object. Each logging
 * method picks an event name from FirebaseKeys and hands the FirebaseAnalytics client either an
 * empty Bundle or a parameter Bundle built by FirebaseDataBuilder. The user-property methods keep
 * consultant id, user id, login status, market and language in step. logChangeLanguage both logs
 * an event and updates two of those properties.
 */
package com.zaldania.marykay.skinsight.externals.firebase;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.domain.Gender;
import com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure;
import com.zaldania.marykay.skinsight.domain.SkinType;

import java.util.List;

import static com.zaldania.marykay.skinsight.externals.firebase.FirebaseKeys.*;

public class FirebaseAnalyticsHelper {
    /**
     * Created eagerly when the class initializes, so the constructor runs on the first call to
     * getInstance. SkinSightApp.getCurrentApplication() must already return the running
     * application at that point.
     */
    private static final FirebaseAnalyticsHelper INSTANCE = new FirebaseAnalyticsHelper();

    private final FirebaseAnalytics firebaseAnalytics;
    /**
     * The builder has no fields, so one instance serves every event.
     */
    private final FirebaseDataBuilder dataBuilder;

    private FirebaseAnalyticsHelper() {
        this.dataBuilder = new FirebaseDataBuilder();
        // The analytics client is taken from the application object rather than created here, so
        // every event from this helper goes through that object's FirebaseAnalytics.
        this.firebaseAnalytics = SkinSightApp.getCurrentApplication().getFirebaseAnalytics();
    }

    public static FirebaseAnalyticsHelper getInstance() {
        return INSTANCE;
    }

    //--------------------------------
    // Logging views
    //--------------------------------

    public void logLoginView() {
        // Screen-view events carry no parameters, so only the event name tells them apart. For
        // example, LOGIN_KEY sends "select_user_type".
        logEmptyEvent(LOGIN_KEY);
    }

    public void logPermissionsView() {
        logEmptyEvent(PERMISSIONS_KEY);
    }

    public void logChooseSkinTypeView() {
        logEmptyEvent(CHOOSE_YOUR_SKIN_TYPE_KEY);
    }

    public void logEvaluationView() {
        logEmptyEvent(EVALUATION_KEY);
    }

    public void logHowItWorksView() {
        logEmptyEvent(HOW_IT_WORKS_KEY);
    }

    public void logHowToUseView() {
        logEmptyEvent(HOW_TO_USE_KEY);
    }

    public void logWhatToExpectView() {
        logEmptyEvent(WHAT_TO_EXPECT_KEY);
    }

    public void logLetsBeginView() {
        logEmptyEvent(LETS_BEGIN_KEY);
    }

    public void logScienceBehindView() {
        logEmptyEvent(SCIENCE_BEHIND_KEY);
    }

    public void logExpressFeedbackView() {
        logEmptyEvent(EXPRESS_FEEDBACK_KEY);
    }

    public void logFaqView() {
        logEmptyEvent(FAQ_KEY);
    }

    public void logTermsConditionsView() {
        logEmptyEvent(TERMS_CONDITIONS_KEY);
    }

    public void logResultsOverviewView() {
        logEmptyEvent(RESULTS_OVERVIEW_KEY);
    }

    public void logCustomerStart() {
        logEmptyEvent(CUSTOMER_START_BUTTON);
    }

    public void logConsultantStart() {
        // CONSULTANT_START_BUTTON holds "begin_login", so this button press is reported under that
        // name.
        logEmptyEvent(CONSULTANT_START_BUTTON);
    }

    public void logCustomerCheckout() {
        logEmptyEvent(CUSTOMER_CHECK_OUT);
    }

    public void logConsultantSuccessfulSale() {
        logEmptyEvent(CONSULTANT_SUCCESSFUL_SALE);
    }

    public void logMoreDetailsView(SkinAnalysisMeasure value) {
        // The more-details, more-info and read-more views all send the measure as a readable label
        // under "analyse". A null measure is sent as "unknown".
        firebaseAnalytics.logEvent(MORE_DETAILS_KEY, dataBuilder.buildMoreDetailsData(value));
    }

    public void logMoreInfoView(SkinAnalysisMeasure value) {
        firebaseAnalytics.logEvent(MORE_INFO_KEY, dataBuilder.buildMoreInfoData(value));
    }

    public void logReadMoreView(SkinAnalysisMeasure value) {
        firebaseAnalytics.logEvent(READ_MORE_KEY, dataBuilder.buildReadMoreData(value));
    }

    public void logProductDetailView(String productSku, String productName, Double price) {
        // The builder unboxes price, so a null Double throws a NullPointerException before
        // anything is logged.
        firebaseAnalytics.logEvent(PRODUCT_DETAIL_KEY, dataBuilder.buildProductDetailData(productSku, productName, price));
    }

    public void logYourRegimenView() {
        logEmptyEvent(YOUR_REGIMEN_KEY);
    }

    public void logSaveResultsView() {
        logEmptyEvent(SAVE_RESULTS_VIEW_KEY);
    }

    public void logSavedAnalysisView() {
        logEmptyEvent(SAVED_ANALYSIS_KEY);
    }

    public void logShoppingListView(int productsNo) {
        firebaseAnalytics.logEvent(SHOPPING_LIST_KEY, dataBuilder.buildShoppingListData(productsNo));
    }

    //--------------------------------
    // Logging actions
    //--------------------------------

    public void logLoginSuccess(boolean success, String consultantId) {
        firebaseAnalytics.logEvent(LOGIN_SUCCESS_KEY, dataBuilder.buildLoginSuccessData(success, consultantId));
    }

    /**
     * consultant_id is always set to the given value. consultantId must not be null, because the
     * equals check below would throw.
     */
    public void setLoginAsUserProperty(String consultantId) {
        firebaseAnalytics.setUserProperty(CONSULTANT_ID_KEY, consultantId);
        // The literal "CUSTOMER" clears the user id. This branch leaves login_status untouched, so
        // it keeps any earlier value.
        if (consultantId.equals("CUSTOMER")) {
            firebaseAnalytics.setUserId(null);
        } else {
            firebaseAnalytics.setUserId(consultantId);
            firebaseAnalytics.setUserProperty("login_status", "true");
        }
    }

    public void setMarketAsUserProperty(String market) {
        firebaseAnalytics.setUserProperty("market", market);
    }

    public void setLanguageAsUserProperty(String locale) {
        firebaseAnalytics.setUserProperty("language", locale);
    }

    /**
     * Undoes a consultant login. Passing null removes the consultant_id property and the user id,
     * and login_status becomes "false".
     */
    public void resetConsultantID() {
        firebaseAnalytics.setUserProperty(CONSULTANT_ID_KEY, null);
        firebaseAnalytics.setUserId(null);
        firebaseAnalytics.setUserProperty("login_status", "false");
    }

    public void logChooseSkintype(SkinType skinType) {
        firebaseAnalytics.logEvent(SKINTYPE_KEY, dataBuilder.buildChooseSkintypeData(skinType));
    }

    public void logGender(Gender gender) {
        firebaseAnalytics.logEvent(GENDER_KEY, dataBuilder.buildChooseGenderData(gender));
    }

    public void logScanSuccess() {
        logEmptyEvent(SCAN_SUCCESS_KEY);
    }

    public void logScanTryAgain() {
        logEmptyEvent(SCAN_TRY_AGAIN_KEY);
    }

    public void logStartOver() {
        logEmptyEvent(START_OVER_KEY);
    }

    /**
     * The change is logged first, with locale and country joined into one language value.
     * Afterwards both are stored as user properties, so later events carry the new values.
     */
    public void logChangeLanguage(final String country, final String locale) {
        firebaseAnalytics.logEvent(CHANGE_LANGUAGE_KEY, dataBuilder.buildChangeLanguageData(country, locale));
        setLanguageAsUserProperty(locale);
        setMarketAsUserProperty(country);
    }

    public void logSaveAnalysis(List<String> products, double totalPrice) {
        // The builder flattens the SKU list into one comma-terminated string; totalPrice is passed
        // through unchanged.
        firebaseAnalytics.logEvent(SAVE_ANALYSIS_KEY, dataBuilder.buildSaveAnalysisData(products, totalPrice));
    }

    public void logMoreInfoPhotoEnlarge(SkinAnalysisMeasure measure) {
        firebaseAnalytics.logEvent(MORE_INFO_PHOTO_ENLARGE_KEY, dataBuilder.buildMoreInfoPhotoEnlargeData(measure));

    }

    public void logShareResults(boolean isSuccessful) {
        firebaseAnalytics.logEvent(SHARE_RESULTS_KEY, dataBuilder.buildShareResultsData(isSuccessful));
    }

    public void logRestoreSavedAnalysis() {
        logEmptyEvent(RESTORE_SAVED_ANALYSIS_KEY);
    }

    public void logLogOut() {
        logEmptyEvent(LOGOUT_KEY);
    }

    public void logAddToWishlist(String productSku, String productName) {
        firebaseAnalytics.logEvent(ADD_TO_WISHLIST_KEY, dataBuilder.buildAddToWishlistData(productSku, productName));
    }

    public void logRemoveFromWishlist(String productSku) {
        firebaseAnalytics.logEvent(REMOVE_FROM_WISHLIST_KEY, dataBuilder.buildRemoveFromWishlistData(productSku));
    }

    public void logIncreaseQuantity(String productId, String productName, Double price, int quantity) {
        // Increase and decrease use the same parameter layout. Only the event name (add_to_cart or
        // remove_from_cart) differs. The caller's quantity is sent as given.
        firebaseAnalytics.logEvent(INCREASE_QUANTITY_KEY, dataBuilder.buildIncreaseQuantityData(productId, productName, price, quantity));
    }

    public void logDecreaseQuantity(String productId, String productName, Double price, int quantity) {
        firebaseAnalytics.logEvent(DECREASE_QUANTITY_KEY, dataBuilder.buildDecreaseQuantityData(productId, productName, price, quantity));
    }

    //--------------------------------
    // Private Utils
    //--------------------------------

    private void logEmptyEvent(String eventName) {
        // A fresh empty Bundle is sent on each call, so these events carry no parameters.
        Bundle emptyBundle = new Bundle();
        firebaseAnalytics.logEvent(eventName, emptyBundle);
    }
}
