/*
 * Turns a Product's price and SKU into formatted strings and sets them on the price and SKU text
 * views; the image and title are only looked up and left untouched. setProduct and invalidateAll
 * mark bits in mDirtyFlags and request a rebind. executeBindings later swaps the bits out under
 * the lock, builds both strings from string resources and writes them. No observable fields are
 * tracked, so only setter calls cause updates.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldania.marykay.skinsight.android.BR;
import com.zaldania.marykay.skinsight.android.R;

public class CommonProductBindingImpl extends CommonProductBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The image and title have ids but no expressions, so mapBindings places them in slots 3 and
    // 4. Slots 1 and 2 are the price and SKU views, found through their layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.product_image, 3);
    sViewsWithIds.put(R.id.product_title, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bit 0x1 marks a new product and 0x2 a full refresh. The initial -1 is overwritten by
   * invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public CommonProductBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: root, price, SKU, image and title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CommonProductBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.productPrice.setTag(null);
    this.productSku.setTag(null);
    setRootTag(root);
    // Queues a first pass, so the price and SKU texts are filled even before any product is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x2 alone is enough, because it lies inside the 0x3 mask executeBindings checks.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.product == variableId) {
      setProduct((com.zaldania.marykay.skinsight.domain.cart.Product) variable);
    }
    else {
      variableSet = false;
    }
    // Only the product variable exists in this layout; any other id yields false.
    return variableSet;
  }

  @Override
  public void setProduct(@Nullable com.zaldania.marykay.skinsight.domain.cart.Product Product) {
    this.mProduct = Product;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the binding are told first; the views change only later, when executeBindings
    // runs.
    notifyPropertyChanged(BR.product);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxProductSku = null;
    java.lang.String stringFormatSkinSummaryProductPricesafeUnboxProductPrice = null;
    com.zaldania.marykay.skinsight.domain.cart.Product product = mProduct;
    java.lang.String productSkuResourcesGetStringRProductSkuProductSku = null;
    double androidxDatabindingViewDataBindingSafeUnboxProductPrice = 0.0;

    // Either the product bit or the refresh bit triggers the update. Both strings are formatted
    // from the resources of the view they are written to.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null product leaves the price at 0.0 and the SKU null. Both strings are still
        // formatted below, so the views show the resource templates filled with those defaults
        // rather than empty text.
        if (product != null) {
          // read product.sku
          androidxDatabindingViewDataBindingSafeUnboxProductSku = product.getSku();
          // read product.price
          androidxDatabindingViewDataBindingSafeUnboxProductPrice = product.getPrice();
        }


        // read @string/skin_summary_product_price with safeUnbox(product.price)
        stringFormatSkinSummaryProductPricesafeUnboxProductPrice = productPrice.getResources().getString(R.string.skin_summary_product_price, androidxDatabindingViewDataBindingSafeUnboxProductPrice);
        // read @string/skin_summary_product_sku with product.sku
        productSkuResourcesGetStringRProductSkuProductSku = productSku.getResources().getString(R.string.skin_summary_product_sku, androidxDatabindingViewDataBindingSafeUnboxProductSku);
    }
    // Writes happen only after both strings are built, under the same 0x3 mask.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productPrice, stringFormatSkinSummaryProductPricesafeUnboxProductPrice);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productSku, productSkuResourcesGetStringRProductSkuProductSku);
    }
  }
}
