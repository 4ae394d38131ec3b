/*
 * Typed handle for the common_product_checkable layout: a toggle, an MKTextView link for more
 * information, price, SKU, title and image views, and a guideline. It also holds three bindable
 * variables. The CheckableProductViewBean feeds the visible values, while the two callbacks
 * receive the toggle and link events. Each variable has an abstract setter, which the subclass
 * uses to store it and schedule a rebind, and a getter that returns the field. Every inflate and
 * bind overload ends in the library's inflateInternal or bind with the common_product_checkable
 * layout id, using DataBindingUtil's default component when none is passed.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnProductCheckedCallback;
import com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnProductMoreInfoClickCallback;
import com.zaldania.marykay.skinsight.ux.analysis.CheckableProductViewBean;
import com.zaldania.marykay.skinsight.ux.translation.MKTextView;

public abstract class CommonProductCheckableBinding extends ViewDataBinding {
  /**
   * A layout guide held only so the view is reachable; no value is bound to it.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ToggleButton productCheck;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final MKTextView productMoreInfo;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productSku;

  @NonNull
  public final TextView productTitle;

  /**
   * Source of the price, SKU and checked state; null until setProduct is called.
   */
  @Bindable
  protected CheckableProductViewBean mProduct;

  /**
   * Receives link clicks. A click is ignored while this field or the product is null.
   */
  @Bindable
  protected OnProductMoreInfoClickCallback mMoreInfoCallback;

  /**
   * Receives toggle changes together with the product. Both must be non-null for an event to reach
   * it.
   */
  @Bindable
  protected OnProductCheckedCallback mCheckCallback;

  protected CommonProductCheckableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline3, ToggleButton productCheck, ImageView productImage,
      MKTextView productMoreInfo, TextView productPrice, TextView productSku,
      TextView productTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline3 = guideline3;
    this.productCheck = productCheck;
    this.productImage = productImage;
    this.productMoreInfo = productMoreInfo;
    this.productPrice = productPrice;
    this.productSku = productSku;
    this.productTitle = productTitle;
  }

  /**
   * Implementations store the bean, flag it and request a rebind that rewrites the price, SKU and
   * toggle.
   */
  public abstract void setProduct(@Nullable CheckableProductViewBean product);

  @Nullable
  public CheckableProductViewBean getProduct() {
    return mProduct;
  }

  public abstract void setMoreInfoCallback(
      @Nullable OnProductMoreInfoClickCallback moreInfoCallback);

  @Nullable
  public OnProductMoreInfoClickCallback getMoreInfoCallback() {
    return mMoreInfoCallback;
  }

  /**
   * Implementations only store the callback and mark it changed. The toggle listener reads the
   * field when an event arrives, so no view needs rewriting.
   */
  public abstract void setCheckCallback(@Nullable OnProductCheckedCallback checkCallback);

  @Nullable
  public OnProductCheckedCallback getCheckCallback() {
    return mCheckCallback;
  }

  @NonNull
  public static CommonProductCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonProductCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonProductCheckableBinding>inflateInternal(inflater, R.layout.common_product_checkable, root, attachToRoot, component);
  }

  @NonNull
  public static CommonProductCheckableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonProductCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root view.
    return ViewDataBinding.<CommonProductCheckableBinding>inflateInternal(inflater, R.layout.common_product_checkable, null, false, component);
  }

  public static CommonProductCheckableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonProductCheckableBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommonProductCheckableBinding)bind(component, view, R.layout.common_product_checkable);
  }
}
