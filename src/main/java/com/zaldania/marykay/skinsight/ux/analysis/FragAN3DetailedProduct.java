/*
 * Shows one product's detail screen. The presenter supplies the product through
 * showDetailsForProduct, which sets it on the data binding, renders its label and description from
 * HTML and loads its image from its URL with Glide. onCreateView only inflates the binding, so the
 * product is filled in later, when the presenter's onFragmentStart runs.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.android.databinding.FragAn3DetailedProductBinding;
import com.zaldania.marykay.skinsight.domain.cart.Product;
import com.zaldania.marykay.skinsight.i.abstr.AbstractSSFragment;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

public class FragAN3DetailedProduct extends AbstractSSFragment<FragAN3DetailedProductPres,
    MainActivityPresenter.MainView> implements FragAN3DetailedProductPres.ViewAN3DetailedProduct {

  FragAn3DetailedProductBinding fragAn3DetailedProductBinding;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    this.fragAn3DetailedProductBinding =
        DataBindingUtil.inflate(inflater, this.getLayoutResId(), container, false);
    return fragAn3DetailedProductBinding.getRoot();
  }

  @Override protected int getLayoutResId() {
    return R.layout.frag_an3_detailed_product;
  }

  @Override public void setUpTranslations() {

  }

  /**
   * The presenter gets the hosting activity's presenter, which it uses for analytics and shared
   * state.
   */
  @Override protected FragAN3DetailedProductPres createFragmentPresenter() {
    return new FragAN3DetailedProductPres(this, this.getPresentedActivity().getActivityPresenter());
  }

  @Override public String getAdobeTag() {
    return "product_detail";
  }

  /**
   * The product goes on the binding for its data-bound fields, and the title and description text
   * are then set here from parsed HTML.
   */
  @Override public void showDetailsForProduct(final Product product) {
    this.fragAn3DetailedProductBinding.setProduct(product);

    TextView productDetiledDescription = FragAN3DetailedProduct.this.fragAn3DetailedProductBinding.productDetiledDescription;
    // From Android N the one-argument fromHtml is used; older versions use the overload with a
    // null image getter and a UITagHandler, which the parser calls for tags it does not handle
    // itself.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      productDetiledDescription.setText(Html.fromHtml(product.getDescription()));
      this.fragAn3DetailedProductBinding.commonProductView.productTitle.setText(
          Html.fromHtml(product.getLabel()));
    } else {
      productDetiledDescription.setText(
          Html.fromHtml(product.getDescription(), null, new UITagHandler()));
      this.fragAn3DetailedProductBinding.commonProductView.productTitle.setText(
          Html.fromHtml(product.getLabel(), null, new UITagHandler()));
    }

    // Glide loads the image asynchronously into the shared product view's image view.
    Glide.with(this.getContext())
        .load(product.getImgUrl())
        .into(this.fragAn3DetailedProductBinding.commonProductView.productImage);
  }
}
