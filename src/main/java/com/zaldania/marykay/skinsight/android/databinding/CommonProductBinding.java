/*
 * Typed handle for the common_product layout, exposing its image, price, SKU and title views and
 * the Product that feeds them. The inflate and bind overloads all resolve to the library's
 * inflateInternal or bind with that layout id. Where no component is given, they fill in
 * DataBindingUtil's default one. Writing a product into the views is the subclass's job through
 * setProduct; getProduct only returns the stored field.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.domain.cart.Product;

public abstract class CommonProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productSku;

  @NonNull
  public final TextView productTitle;

  /**
   * Holds the product from the last setProduct call, null before the first one.
   */
  @Bindable
  protected Product mProduct;

  protected CommonProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView productImage, TextView productPrice, TextView productSku, TextView productTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.productPrice = productPrice;
    this.productSku = productSku;
    this.productTitle = productTitle;
  }

  /**
   * Implementations record the product, flag it dirty and request a rebind; null is accepted.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  @NonNull
  public static CommonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonProductBinding>inflateInternal(inflater, R.layout.common_product, root, attachToRoot, component);
  }

  @NonNull
  public static CommonProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the root comes back detached with no parent layout
    // parameters.
    return ViewDataBinding.<CommonProductBinding>inflateInternal(inflater, R.layout.common_product, null, false, component);
  }

  public static CommonProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated common_product layout.
    return (CommonProductBinding)bind(component, view, R.layout.common_product);
  }
}
