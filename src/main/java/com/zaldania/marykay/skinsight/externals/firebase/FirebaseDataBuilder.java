/*
 * Turns the helper's arguments into Android Bundles of Firebase Analytics event parameters.
 * Private switch methods map enum values to fixed text labels, and single-value events go through
 * getBundleWithOneString. Product events nest an item Bundle under "items" next to a fixed
 * currency. Each call builds new Bundles, and the class keeps no state.
 */
package com.zaldania.marykay.skinsight.externals.firebase;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zaldania.marykay.skinsight.domain.Gender;
import com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure;
import com.zaldania.marykay.skinsight.domain.SkinType;

import java.util.List;

import static com.zaldania.marykay.skinsight.externals.firebase.FirebaseKeys.*;

/**
 * Package-private, so only code in this package, such as FirebaseAnalyticsHelper, builds these
 * parameter sets.
 */
class FirebaseDataBuilder {

    /**
     * The more-details, more-info, read-more and photo-enlarge builders produce identical bundles.
     * Only the event name chosen by the caller tells them apart.
     */
    Bundle buildMoreDetailsData(SkinAnalysisMeasure value) {
        return getBundleWithOneString(ANALYSE_KEY, getMeasureString(value));
    }

    Bundle buildMoreInfoData(SkinAnalysisMeasure value) {
        return getBundleWithOneString(ANALYSE_KEY, getMeasureString(value));
    }

    Bundle buildReadMoreData(SkinAnalysisMeasure value) {
        return getBundleWithOneString(ANALYSE_KEY, getMeasureString(value));
    }

    /**
     * Item fields go into their own Bundle stored under "items" beside the currency. putDouble
     * unboxes price, so a null Double throws a NullPointerException.
     */
    Bundle buildProductDetailData(String productSku, String productName, Double price) {
        Bundle parameters = new Bundle();
        parameters.putString(FirebaseAnalytics.Param.ITEM_ID, productSku);
        parameters.putString(FirebaseAnalytics.Param.ITEM_NAME, productName);
        parameters.putDouble(FirebaseAnalytics.Param.PRICE, price);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        bundle.putBundle("items", parameters);
        return bundle;
    }

    Bundle buildShoppingListData(int productsNo) {
        Bundle bundle = new Bundle();
        bundle.putInt(PRODUCT_NUMBER_KEY, productsNo);
        return bundle;
    }

    Bundle buildLoginSuccessData(boolean success, String consultantId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(SUCCESS_KEY, success);
        return bundle;
    }

    Bundle buildChooseSkintypeData(SkinType skinType) {
        return getBundleWithOneString(SKINTYPE_KEY, getSkintypeString(skinType));
    }

    Bundle buildChooseGenderData(Gender gender) {
        return getBundleWithOneString(GENDER_KEY, getGenderString(gender));
    }

    Bundle buildChangeLanguageData(String country, String locale) {
        // No separator is added, so locale "en" with country "US" gives "enUS". A null argument
        // becomes the text "null".
        return getBundleWithOneString(LANGUAGE_KEY, locale + country);
    }

    /**
     * Every SKU is followed by a comma, so ["A1", "B2"] becomes "A1,B2," and an empty list becomes
     * "". A null list throws when the loop starts.
     */
    Bundle buildSaveAnalysisData(List<String> products, double totalPrice) {
        Bundle bundle = new Bundle();
        bundle.putDouble(TOTAL_PRICE_KEY, totalPrice);
        StringBuilder productsList = new StringBuilder();
        for (String productSku : products) {
            productsList.append(productSku).append(',');
        }
        bundle.putString(PRODUCTS_KEY, productsList.toString());
        return bundle;
    }

    Bundle buildMoreInfoPhotoEnlargeData(SkinAnalysisMeasure measure) {
        return getBundleWithOneString(ANALYSE_KEY, getMeasureString(measure));
    }

    /**
     * Every share event gets the same fixed method, content type and item name.
     */
    Bundle buildShareResultsData(boolean isSuccessful) {
        Bundle bundle = new Bundle();
        bundle.putString(METHOD, "PDF");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "SkinAnalyzer");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "reco_results");
        return bundle;
    }

    Bundle buildAddToWishlistData(String productSku, String productName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productSku);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, productName);
        // Every wishlist addition gets the fixed category "Skin_Care".
        bundle.putString(PRODUCT_CATEGORY, "Skin_Care");
        return bundle;
    }

    Bundle buildRemoveFromWishlistData(String productSku) {
        // PRODUCT_KEY holds "item_id", the same parameter name the add-to-wishlist bundle gets
        // through Param.ITEM_ID.
        return getBundleWithOneString(PRODUCT_KEY, productSku);
    }

    Bundle buildIncreaseQuantityData(String productSku, String productName, Double price, int quantity) {
        Bundle parameters = new Bundle();
        parameters.putString(FirebaseAnalytics.Param.ITEM_ID, productSku);
        parameters.putString(FirebaseAnalytics.Param.ITEM_NAME, productName);
        parameters.putDouble(FirebaseAnalytics.Param.PRICE, price);
        // putLong widens the int quantity to long.
        parameters.putLong(FirebaseAnalytics.Param.QUANTITY, quantity);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        bundle.putBundle("items", parameters);
        return bundle;
    }

    /**
     * Same layout as the increase builder; only the caller's event name differs.
     */
    Bundle buildDecreaseQuantityData(String productSku, String productName, Double price, int quantity) {
        Bundle parameters = new Bundle();
        parameters.putString(FirebaseAnalytics.Param.ITEM_ID, productSku);
        parameters.putString(FirebaseAnalytics.Param.ITEM_NAME, productName);
        parameters.putDouble(FirebaseAnalytics.Param.PRICE, price);
        parameters.putLong(FirebaseAnalytics.Param.QUANTITY, quantity);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        bundle.putBundle("items", parameters);
        return bundle;
    }

    /**
     * A null measure and any constant without its own case both give "unknown".
     */
    private String getMeasureString(SkinAnalysisMeasure value) {
        if (value != null) {
            switch (value) {
                case SKIN_TYPE:
                    return "skin type";
                case TEXTURE:
                    return "texture";
                case UNEVEN_SKIN_TONE:
                    return "uneven skin tone";
                case EYES:
                    return "eyes";
                case WRINKLES:
                    return "wrinkles";
                default:
                    return "unknown";
            }
        }
        return "unknown";
    }

    private String getSkintypeString(SkinType skinType) {
        // Unlike getMeasureString there is no null check, so a null skinType throws at the switch.
        // Unmatched constants give "unknown".
        switch (skinType) {
            case DRY:
                return "dry";
            case NORMAL:
                return "normal";
            case OILY:
                return "oily";
            case COMBINATION:
                return "combination";
            default:
                return "unknown";
        }
    }

    private String getGenderString(Gender gender) {
        // Any Gender other than MALE or FEMALE is reported as "Prefer_Not_To_Say", and null throws
        // at the switch.
        switch (gender) {
            case MALE:
                return "Male";
            case FEMALE:
                return "Female";
            default:
                return "Prefer_Not_To_Say";
        }
    }

    private Bundle getBundleWithOneString(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
