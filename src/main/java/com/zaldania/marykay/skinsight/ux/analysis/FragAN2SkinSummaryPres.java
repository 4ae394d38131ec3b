/*
 * Presents the skin-summary screen. It fetches recommended products for the current measure and
 * splits them by section into a regimen list and a recommended list, marking each item checked if
 * the product is already in the session's shopping cart. The same object serves the product
 * adapters as callback: more-info opens product details, and a checkbox change adds or removes the
 * cart item and logs analytics. getAnalysisBeanForThisEvaluationSession builds the header bean
 * from the session's analysis result and hands it to the view, while readMore and enlargeImage
 * answer header taps.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure;
import com.zaldania.marykay.skinsight.domain.analysis.EvaluationSession;
import com.zaldania.marykay.skinsight.domain.analysis.MeasureData;
import com.zaldania.marykay.skinsight.domain.cart.Product;
import com.zaldania.marykay.skinsight.domain.cart.ShoppingCart;
import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnProductCheckedCallback;
import com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnProductMoreInfoClickCallback;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

import java.util.List;

class FragAN2SkinSummaryPres
    extends AbstractAnalysisFragPresenter<FragAN2SkinSummaryPres.ViewAN2MoreInformation>
    implements OnProductMoreInfoClickCallback, OnProductCheckedCallback {

  /**
   * Passes the product to the detail screen in a map keyed by FragAN3DetailedProductPres's
   * constant, which that presenter reads back in consumeTransitionParameters.
   */
  @Override public void showMoreInfoAboutProduct(final Product product) {
    this.navigateTo(FragmentDestination.FRAGMENT_ANALYSIS_3_DETAILED_PRODUCT,
        FragAN3DetailedProductPres.transitionMapCreator(product));
  }

  @Override public void addToShoppingBag(final Product product, boolean isChecked) {
    ShoppingCart shoppingCart =
        this.getActivityPresenter().getEvaluationSession().getShoppingCart();
    // Each checkbox change is logged as a quantity change of one, before the cart is updated.
    if (isChecked) {
      FirebaseAnalyticsHelper.getInstance()
          .logIncreaseQuantity(
              product.getSku(),
              product.getLabel(),
              product.getPrice(), 1);
      shoppingCart.addProductInCart(product);
    } else {
      FirebaseAnalyticsHelper.getInstance()
          .logDecreaseQuantity(
              product.getSku(),
              product.getLabel(),
              product.getPrice(), 1);
      shoppingCart.removeProductFromCart(product);
    }
  }

  protected FragAN2SkinSummaryPres(final FragAN2SkinSummaryPres.ViewAN2MoreInformation presentedFragment,
      final MainActivityPresenter activityPresenter) {
    super(presentedFragment, activityPresenter);
    // The screen view is logged once per presenter construction, and only when an activity
    // presenter exists.
    if (activityPresenter != null) {
      FirebaseAnalyticsHelper.getInstance().logMoreInfoView(activityPresenter.getCurrentMeasure());
    }
  }

  @Override public void onFragmentStart() {
    this.generalViewCustomization();
    final SkinAnalysisMeasure currentMeasure = this.activityPresenter.getCurrentMeasure();
    // With no current measure nothing is fetched and neither list is shown, so the fragment's list
    // fields stay null.
    if (currentMeasure != null) {
      this.activityPresenter.fetchRecommendedProductsByMeasureAndUse(currentMeasure, products -> {
        // Section 1 goes to the regimen and sections 0 and 2 go to the recommended list, so a
        // product with any other section appears in neither list and none appears in both.
        Predicate<Product> regimenSection1Predicate =
            product -> product.getSection() == 1;
        Predicate<Product> recommendedSections0and2Predicate =
            product -> product.getSection() == 0 || product.getSection() == 2;

        List<CheckableProductViewBean> listRegimenSection1Products =
            this.productsToList(products, regimenSection1Predicate);

        List<CheckableProductViewBean> listRecommendedSection0and2Products =
            this.productsToList(products, recommendedSections0and2Predicate);

        // The regimen is shown before the recommendations, so the fragment's second call is the
        // one that finds both lists set.
        this.getPresentedFragment().showRegimenList(listRegimenSection1Products);
        this.getPresentedFragment().showRecommandationList(listRecommendedSection0and2Products);
      });
    }
  }

  /**
   * Keeps the input order. The filter applied is whichever predicate is passed.
   */
  private List<CheckableProductViewBean> productsToList(final List<Product> products,
      final Predicate<Product> sectionPredicate) {
    // Keeps input order; the checked state is read from the cart once, when each bean is built.
    return Stream.of(products)
        .filter(sectionPredicate)
        .map(p -> new CheckableProductViewBean(p, this.checkProductInShoppingCart(p)))
        .toList();
  }

  private boolean checkProductInShoppingCart(final Product p) {
    // Membership is a key lookup in the cart's product-to-quantity map, so it follows that map's
    // key equality for Product.
    return this.getActivityPresenter()
        .getEvaluationSession()
        .getShoppingCart()
        .getProductAndQ()
        .containsKey(p);
  }

  void getAnalysisBeanForThisEvaluationSession() {
    final MainActivityPresenter activityPresenter = this.getActivityPresenter();
    if (activityPresenter != null) {
      final EvaluationSession evaluationSession = activityPresenter.getEvaluationSession();

      final SkinAnalysisMeasure measure = activityPresenter.getCurrentMeasure();
      final MeasureData measureData =
          evaluationSession.getAnalysisResult().getValueForAnalysisMeasure(measure);

      AnalysisCardBean analysisCardBean = new AnalysisCardBean(measure, measureData);

      // The skin type name is passed for every measure, but the fragment only makes it visible for
      // SKIN_TYPE.
      final String skinTypeName = evaluationSession.getSkinType().skinTypeName;

      this.getPresentedFragment().showMeasureInHeader(skinTypeName, analysisCardBean);
    }
  }

  interface ViewAN2MoreInformation
      extends AbstractAnalysisFragPresenter.AnalysisFragView<FragAN2SkinSummaryPres> {

    void showRegimenList(final List<CheckableProductViewBean> products);

    void showRecommandationList(final List<CheckableProductViewBean> products);

    void showMeasureInHeader(String skinTypeName, AnalysisCardBean analysisCardBean);
  }

  void readMore() {
    this.navigateTo(FragmentDestination.FRAGMENT_ANALYSIS_4_READ_MORE);
  }

  /**
   * Logs the enlarge event for the current measure, then leaves the screen the same way a back
   * press would.
   */
  void enlargeImage() {
    FirebaseAnalyticsHelper.getInstance()
        .logMoreInfoPhotoEnlarge(this.getActivityPresenter().getCurrentMeasure());

    this.getActivityPresenter().asIfBackWasPressed();
  }
}
