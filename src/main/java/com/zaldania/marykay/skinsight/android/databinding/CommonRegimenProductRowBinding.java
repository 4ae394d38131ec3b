/*
 * Declares the typed holder for the common_regimen_product_row layout. It exposes the row's seven
 * views as final fields, plus two bindable variables: a CheckableProductViewBean and an
 * OnProductCheckedCallback. inflate creates the layout's view tree and bind attaches to one
 * already inflated; either returns the subclass registered for
 * R.layout.common_regimen_product_row. Callers then supply data through setProduct and
 * setCheckCallback, whose bodies live in subclasses. The getters return the last values stored,
 * null until set.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnProductCheckedCallback;
import com.zaldania.marykay.skinsight.ux.analysis.CheckableProductViewBean;
import com.zaldania.marykay.skinsight.ux.translation.MKTextView;

public abstract class CommonRegimenProductRowBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton productCheck;

  @NonNull
  public final MKTextView regimenProductFormula;

  @NonNull
  public final TextView regimenProductTitle;

  @NonNull
  public final MKTextView regimenProductWarning;

  @NonNull
  public final MKTextView regimenProductWhen;

  @NonNull
  public final TextView regimenProductWhenFill;

  @NonNull
  public final ImageView regimentProductImage;

  /**
   * Last product given to setProduct. Subclasses read it when binding and when the toggle changes.
   */
  @Bindable
  protected CheckableProductViewBean mProduct;

  /**
   * Receives toggle changes in subclasses that wire it up; may be null.
   */
  @Bindable
  protected OnProductCheckedCallback mCheckCallback;

  /**
   * Each view is stored exactly as supplied, so subclasses must pass them in this argument order.
   */
  protected CommonRegimenProductRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToggleButton productCheck, MKTextView regimenProductFormula,
      TextView regimenProductTitle, MKTextView regimenProductWarning, MKTextView regimenProductWhen,
      TextView regimenProductWhenFill, ImageView regimentProductImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productCheck = productCheck;
    this.regimenProductFormula = regimenProductFormula;
    this.regimenProductTitle = regimenProductTitle;
    this.regimenProductWarning = regimenProductWarning;
    this.regimenProductWhen = regimenProductWhen;
    this.regimenProductWhenFill = regimenProductWhenFill;
    this.regimentProductImage = regimentProductImage;
  }

  public abstract void setProduct(@Nullable CheckableProductViewBean product);

  @Nullable
  public CheckableProductViewBean getProduct() {
    return mProduct;
  }

  public abstract void setCheckCallback(@Nullable OnProductCheckedCallback checkCallback);

  @Nullable
  public OnProductCheckedCallback getCheckCallback() {
    return mCheckCallback;
  }

  @NonNull
  public static CommonRegimenProductRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent so adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRegimenProductRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the caller adds the row
    // itself.
    return ViewDataBinding.<CommonRegimenProductRowBinding>inflateInternal(inflater, R.layout.common_regimen_product_row, root, attachToRoot, component);
  }

  @NonNull
  public static CommonRegimenProductRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRegimenProductRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the row's root gets no container layout params at inflate time.
    return ViewDataBinding.<CommonRegimenProductRowBinding>inflateInternal(inflater, R.layout.common_regimen_product_row, null, false, component);
  }

  public static CommonRegimenProductRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonRegimenProductRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding registered for this layout id. The cast holds only when view was
    // inflated from common_regimen_product_row.
    return (CommonRegimenProductRowBinding)bind(component, view, R.layout.common_regimen_product_row);
  }
}
