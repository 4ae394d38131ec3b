/*
 * Presenter for the regimen screen. On start it prepares the view's list and fetches the
 * recommended products through the activity presenter. It groups them with Regimen.asMap into
 * category-to-products entries. Each product becomes a bean flagged with whether it is already in
 * the session's shopping cart, and the category list plus bean map go to the view. As the
 * adapter's callback, it opens the detailed product screen for more-info clicks. Check changes add
 * or remove the product in the cart, and each change is logged as a quantity step of one. A
 * one-time dialog is also shown for customer sessions.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import com.annimon.stream.Stream;
import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.domain.analysis.EvaluationSession;
import com.zaldania.marykay.skinsight.domain.cart.Product;
import com.zaldania.marykay.skinsight.domain.cart.Regimen;
import com.zaldania.marykay.skinsight.domain.cart.ShoppingCart;
import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnProductCheckedCallback;
import com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnProductMoreInfoClickCallback;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;
import com.zaldania.marykay.skinsight.ux.main.v.MainActivity;
import com.zaldania.marykay.skinsight.ux.main.v.NavBottomItems;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FragRE0YourRegimenPres extends AbstractAnalysisFragPresenter<FragRE0YourRegimenPres.ViewRE0YourRegiment> implements OnProductMoreInfoClickCallback, OnProductCheckedCallback {

    private static final Logger SLFLOG = LoggerFactory.getLogger(FragRE0YourRegimenPres.class);

    @Override
    public void showMoreInfoAboutProduct(Product product) {
        // The product reaches the detail screen only through the transition map built by
        // FragAN3DetailedProductPres.
        navigateTo(FragmentDestination.FRAGMENT_ANALYSIS_3_DETAILED_PRODUCT, FragAN3DetailedProductPres.transitionMapCreator(product));
    }

    @Override
    public void addToShoppingBag(Product product, boolean isChecked) {
        // The cart is looked up on every call from the current evaluation session, so a session
        // later replaced on the activity presenter is still the one changed.
        ShoppingCart shoppingCart = getActivityPresenter().getEvaluationSession().getShoppingCart();
        if (isChecked) {
            // The analytics event is logged before the cart changes, with a fixed quantity of 1
            // per check or uncheck.
            FirebaseAnalyticsHelper.getInstance().logIncreaseQuantity(product.getSku(), product.getLabel(), product.getPrice(),1);
            shoppingCart.addProductInCart(product);
        } else {
            FirebaseAnalyticsHelper.getInstance().logDecreaseQuantity(product.getSku(), product.getLabel(), product.getPrice(),1);
            shoppingCart.removeProductFromCart(product);
        }
    }

    private boolean checkProductInShoppingCart(Product product) {
        EvaluationSession session = getActivityPresenter().getEvaluationSession();
        ShoppingCart cart = session.getShoppingCart();
        // Cart membership is a key lookup in the product-to-quantity map, so the result depends on
        // Product's equals and hashCode.
        return cart.getProductAndQ().containsKey(product);
    }

    protected FragRE0YourRegimenPres(ViewRE0YourRegiment presentedFragment, MainActivityPresenter activityPresenter) {
        super(presentedFragment, activityPresenter);
        // The view event is logged each time a presenter is constructed, which is each time the
        // fragment creates one.
        FirebaseAnalyticsHelper.getInstance().logYourRegimenView();
    }

    @Override
    public void onFragmentStart() {
        generalViewCustomization();
        // Must come before the fetch below, because displayRegimenData writes to the adapter that
        // setupRecycler creates.
        getPresentedFragment().setupRecycler();
        MainActivityPresenter activityPresenter = getActivityPresenter();
        activityPresenter.fetchAllRecommendedProductsAndUse(pc -> {
            Regimen regimen = new Regimen(pc);
            Map<Integer, List<Product>> regimenMap = regimen.asMap();
                // Category order in the view follows this list, taken in regimenMap's iteration
                // order. The bean map built below is a HashMap and carries no order.
                List<Integer> cats = Stream.of(regimenMap).map(Map.Entry::getKey).toList();
                getPresentedFragment().displayRegimenData(cats, convertToCheckableBeans(regimenMap));
        });
        // Shown only while the static isFirstResult flag is set and the stored consultant ID
        // equals "CUSTOMER". Clearing the flag afterwards stops the dialog from appearing again
        // while the flag stays false.
        if (SkinSightApp.isFirstResult && SkinSightApp.getCurrentApplication().getAppPreferences().getConsultantID().equals("CUSTOMER")) {
            DialogCustomerRegimen dialogCustomerRegimen = new DialogCustomerRegimen();
            dialogCustomerRegimen.setGender(getActivityPresenter().getEvaluationSession().getGender());
            dialogCustomerRegimen.show(MainActivity.manager, "DIALOG_CUSTOMER_REGIMEN");
            SkinSightApp.isFirstResult = false;
        }
    }
    /**
     * Each bean's checked state is a snapshot of the cart at conversion time. It is not updated if
     * the cart changes later.
     */
    private Map<Integer, List<CheckableProductViewBean>> convertToCheckableBeans(Map<Integer, List<Product>> productCategoriesMap) {
        Map<Integer, List<CheckableProductViewBean>> beansMap = new HashMap<>();
        for (Map.Entry<Integer, List<Product>> entry : productCategoriesMap.entrySet()) {
            Integer category = entry.getKey();
            List<CheckableProductViewBean> beanList = Stream.of(entry.getValue()).map(
                    p -> new CheckableProductViewBean(p, checkProductInShoppingCart(p))).toList();
            beansMap.put(category, beanList);
        }
        return beansMap;
    }

    /**
     * View contract the fragment implements. setupRecycler is called before any
     * displayRegimenData.
     */
    interface ViewRE0YourRegiment extends AbstractAnalysisFragPresenter.AnalysisFragView<FragRE0YourRegimenPres> {
        void displayRegimenData(List<Integer> regimenCategoryList, Map<Integer, List<CheckableProductViewBean>> regimenCategoryListMap);

        void setupRecycler();
    }

    @Override
    public void onFragmentResume() {
        MainActivityPresenter activityPresenter = getActivityPresenter();
        // Re-selects the regimen bottom-navigation item on every resume, including returns from
        // the product detail screen.
        activityPresenter.showCorectBottomNavItemSelected(NavBottomItems.YOUR_REGIMEN);
    }

}
