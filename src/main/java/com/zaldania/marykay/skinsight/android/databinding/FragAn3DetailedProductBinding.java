/*
 * Exposes the nested product binding, description text view and separator of the
 * frag_an3_detailed_product layout as public final fields, with one bound Product. getProduct
 * reads the stored value, and an abstract setter is left for a subclass to implement with change
 * tracking. The static inflate and bind methods delegate to ViewDataBinding, and those without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.domain.cart.Product;

public abstract class FragAn3DetailedProductBinding extends ViewDataBinding {
  /**
   * Nested binding that the implementing subclass feeds the product value to.
   */
  @NonNull
  public final CommonProductBinding commonProductView;

  @NonNull
  public final TextView productDetiledDescription;

  @NonNull
  public final View viewSeparator;

  /**
   * Null until setProduct is called; assigning it directly skips change tracking.
   */
  @Bindable
  protected Product mProduct;

  /**
   * Views arrive already located by a subclass in this parameter order; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FragAn3DetailedProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonProductBinding commonProductView,
      TextView productDetiledDescription, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonProductView = commonProductView;
    this.productDetiledDescription = productDetiledDescription;
    this.viewSeparator = viewSeparator;
  }

  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  @NonNull
  public static FragAn3DetailedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with an explicit component; with attachToRoot true the new view is also added to
   * root.
   */
  @NonNull
  @Deprecated
  public static FragAn3DetailedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragAn3DetailedProductBinding>inflateInternal(inflater, R.layout.frag_an3_detailed_product, root, attachToRoot, component);
  }

  @NonNull
  public static FragAn3DetailedProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  @Deprecated
  public static FragAn3DetailedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragAn3DetailedProductBinding>inflateInternal(inflater, R.layout.frag_an3_detailed_product, null, false, component);
  }

  public static FragAn3DetailedProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view of this layout and casts the returned binding to this type.
   */
  @Deprecated
  public static FragAn3DetailedProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragAn3DetailedProductBinding)bind(component, view, R.layout.frag_an3_detailed_product);
  }
}
