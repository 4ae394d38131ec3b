/*
 * Declares the typed view holder for the common_product_with_quantity layout. It keeps final
 * references to its ten views and two bindable variables: a ProductAndQBean and a quantity-change
 * callback, which subclasses push into those views. Callers get an instance from inflate, which
 * builds the layout's view tree, or from bind, which wraps a tree already inflated from that
 * layout. Both paths resolve to the subclass registered for R.layout.common_product_with_quantity.
 * setProduct and setAlterQuantity then supply data, and the getters return whatever was last
 * stored, possibly null.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.ux.shopping.OnShoppingProductQuantityChangeCallback;
import com.zaldania.marykay.skinsight.ux.shopping.ProductAndQBean;
import com.zaldania.marykay.skinsight.ux.translation.MKTextView;

public abstract class CommonProductWithQuantityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ConstraintLayout foreground;

  @NonNull
  public final TextView productAdd;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final MKTextView productQuatityLabel;

  @NonNull
  public final TextView productSku;

  @NonNull
  public final TextView productSubtract;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final EditText quantityInput;

  /**
   * Last product passed to setProduct. Subclasses read it when bindings run and when a quantity
   * button is tapped, so it can be null until set.
   */
  @Bindable
  protected ProductAndQBean mProduct;

  /**
   * Receives increment and decrement requests from subclasses that route button taps to it. It
   * stays null until setAlterQuantity stores a value.
   */
  @Bindable
  protected OnShoppingProductQuantityChangeCallback mAlterQuantity;

  /**
   * _localFieldCount is how many observable fields the subclass watches. Every view argument is
   * stored exactly as passed, so subclasses must supply them in this order.
   */
  protected CommonProductWithQuantityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout background, ConstraintLayout foreground,
      TextView productAdd, ImageView productImage, TextView productPrice,
      MKTextView productQuatityLabel, TextView productSku, TextView productSubtract,
      TextView productTitle, EditText quantityInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.foreground = foreground;
    this.productAdd = productAdd;
    this.productImage = productImage;
    this.productPrice = productPrice;
    this.productQuatityLabel = productQuatityLabel;
    this.productSku = productSku;
    this.productSubtract = productSubtract;
    this.productTitle = productTitle;
    this.quantityInput = quantityInput;
  }

  public abstract void setProduct(@Nullable ProductAndQBean product);

  @Nullable
  public ProductAndQBean getProduct() {
    return mProduct;
  }

  public abstract void setAlterQuantity(
      @Nullable OnShoppingProductQuantityChangeCallback alterQuantity);

  @Nullable
  public OnShoppingProductQuantityChangeCallback getAlterQuantity() {
    return mAlterQuantity;
  }

  @NonNull
  public static CommonProductWithQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default DataBindingComponent, so any binding adapters registered
    // there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonProductWithQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding tied to it. With attachToRoot
    // false, root only supplies layout params and the caller adds the view itself.
    return ViewDataBinding.<CommonProductWithQuantityBinding>inflateInternal(inflater, R.layout.common_product_with_quantity, root, attachToRoot, component);
  }

  @NonNull
  public static CommonProductWithQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonProductWithQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no container layout params until it is added
    // somewhere.
    return ViewDataBinding.<CommonProductWithQuantityBinding>inflateInternal(inflater, R.layout.common_product_with_quantity, null, false, component);
  }

  public static CommonProductWithQuantityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonProductWithQuantityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding registered for this layout id. The cast holds only when view was
    // inflated from common_product_with_quantity.
    return (CommonProductWithQuantityBinding)bind(component, view, R.layout.common_product_with_quantity);
  }
}
