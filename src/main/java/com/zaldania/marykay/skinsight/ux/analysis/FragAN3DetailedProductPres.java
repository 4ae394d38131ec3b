/*
 * Holds the product for the detail screen. The sender builds a transition map with
 * transitionMapCreator, consumeTransitionParameters reads the product back by the same key and
 * logs a detail view, and onFragmentStart hands it to the view. consumeTransitionParameters
 * therefore has to run before onFragmentStart, or the view receives null.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import com.zaldania.marykay.skinsight.domain.cart.Product;
import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

import java.util.HashMap;
import java.util.Map;

public class FragAN3DetailedProductPres
    extends AbstractAnalysisFragPresenter<FragAN3DetailedProductPres.ViewAN3DetailedProduct> {

  /**
   * Key shared by the map writer and the reader; both must use this constant.
   */
  public static final String CURRENT_PRODUCT_IN_FRAG_AN_3_DETAILED_PRODUCT_PRES =
      "currentProduct_in_FragAN3DetailedProductPres";
  protected Product currentProduct;

  static public Map<String, Object> transitionMapCreator(final Product product) {
    // An anonymous HashMap subclass whose initializer block puts in the single product entry.
    return new HashMap<String, Object>() {
      {
        this.put(CURRENT_PRODUCT_IN_FRAG_AN_3_DETAILED_PRODUCT_PRES, product);
      }
    };
  }

  protected FragAN3DetailedProductPres(
      final FragAN3DetailedProductPres.ViewAN3DetailedProduct presentedFragment,
      final MainActivityPresenter activityPresenter) {
    super(presentedFragment, activityPresenter);
  }

  @Override public void consumeTransitionParameters(
      final Map<String, Object> transitionParameters) {
    this.currentProduct =
        (Product) transitionParameters.get(CURRENT_PRODUCT_IN_FRAG_AN_3_DETAILED_PRODUCT_PRES);
    // Analytics are skipped without an activity presenter, but the product is stored either way.
    if (this.activityPresenter != null) {
      FirebaseAnalyticsHelper.getInstance()
          .logProductDetailView(this.currentProduct.getSku(), this.currentProduct.getLabel(), this.currentProduct.getPrice());
    }
  }

  @Override public void onFragmentStart() {
    this.generalViewCustomization();
    this.getPresentedFragment().showDetailsForProduct(this.currentProduct);
  }

  interface ViewAN3DetailedProduct
      extends AbstractAnalysisFragPresenter.AnalysisFragView<FragAN3DetailedProductPres> {
    void showDetailsForProduct(Product currentProduct);
  }
}
