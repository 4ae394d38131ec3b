/*
 * Holds the strings used as Firebase Analytics event names and parameter keys. The helper and the
 * builder read them through a static import.
 */
package com.zaldania.marykay.skinsight.externals.firebase;

/**
 * Interface fields are implicitly public, static and final, so these are constants that need no
 * instance.
 */
public interface FirebaseKeys {

    /**
     * Event names come first. Several match Firebase's recommended events, such as view_item,
     * login, share, add_to_cart and remove_from_cart.
     */
    String LOGIN_KEY = "select_user_type";
    String PERMISSIONS_KEY = "permissions";
    String CHOOSE_YOUR_SKIN_TYPE_KEY = "choose_your_skin_type";
    String EVALUATION_KEY = "evaluation";
    String HOW_IT_WORKS_KEY = "how_to_works";
    String HOW_TO_USE_KEY = "how_to_use";
    String WHAT_TO_EXPECT_KEY = "what_to_expect";
    String LETS_BEGIN_KEY = "lets_begin";
    String SCIENCE_BEHIND_KEY = "science_behind";
    String EXPRESS_FEEDBACK_KEY = "feedback";
    String FAQ_KEY = "faq";
    String TERMS_CONDITIONS_KEY = "terms_conditions";
    String RESULTS_OVERVIEW_KEY = "results_overview";
    String MORE_DETAILS_KEY = "more_details";
    String MORE_INFO_KEY = "more_info";
    String READ_MORE_KEY = "read_more";
    String PRODUCT_DETAIL_KEY = "view_item";
    String SHOPPING_LIST_KEY = "shopping_list";
    /**
     * SKINTYPE_KEY and GENDER_KEY serve twice: as the event name and as the single parameter key
     * inside that event.
     */
    String SKINTYPE_KEY = "skintype";
    String GENDER_KEY = "gender";
    String SCAN_SUCCESS_KEY = "scan_success";
    String SCAN_TRY_AGAIN_KEY = "scan_try_again";
    String START_OVER_KEY = "start_over";
    String CHANGE_LANGUAGE_KEY = "change_language";
    String YOUR_REGIMEN_KEY = "your_regimen";
    String SAVE_RESULTS_VIEW_KEY = "save_results_view";
    String SAVED_ANALYSIS_KEY = "saved_analysis";
    String LOGIN_SUCCESS_KEY = "login";
    String SAVE_ANALYSIS_KEY = "save_analysis";
    String MORE_INFO_PHOTO_ENLARGE_KEY = "more_info_photo_enlarge";
    String SHARE_RESULTS_KEY = "share";
    String RESTORE_SAVED_ANALYSIS_KEY = "restore_saved_analyse";
    String LOGOUT_KEY = "logout";
    String ADD_TO_WISHLIST_KEY = "add_to_wishlist";
    String REMOVE_FROM_WISHLIST_KEY = "remove_to_wishlist";
    String INCREASE_QUANTITY_KEY = "add_to_cart";
    String DECREASE_QUANTITY_KEY = "remove_from_cart";
    String CUSTOMER_START_BUTTON = "customer_start_button";
    /**
     * The value differs from the constant's name, so logConsultantStart reports "begin_login".
     */
    String CONSULTANT_START_BUTTON = "begin_login";
    String CUSTOMER_CHECK_OUT = "customer_check_out";
    String CONSULTANT_SUCCESSFUL_SALE = "consultant_successful_sale";


    /**
     * From here on, the keys name parameters inside event Bundles, not events themselves.
     */
    String ANALYSE_KEY = "analyse";
    String CONSULTANT_ID_KEY = "consultant_id";
    String PRODUCT_NUMBER_KEY = "product_number";
    String PRODUCT_SKU_KEY = "product_sku";
    String SUCCESS_KEY = "success";
    String PRODUCTS_KEY = "products";
    String TOTAL_PRICE_KEY = "price_total";
    String METHOD = "method";
    String CONTENT_TYPE = "content_type";
    /**
     * Holds "item_id", the same string Firebase uses for its item id parameter.
     */
    String PRODUCT_KEY = "item_id";
    String PRODUCT_QUANTITY = "quantity";
    String PRODUCT_CATEGORY = "category";
    String PRODUCT_PRICE = "price";
    String PRODUCT_CURRENCY = "currency";
    /**
     * PRODUCT_NAME and ITEM_NAME hold the same string, so either one writes the same parameter.
     */
    String PRODUCT_NAME = "item_name";
    String ITEM_NAME = "item_name";
    String LANGUAGE_KEY = "language";
}
