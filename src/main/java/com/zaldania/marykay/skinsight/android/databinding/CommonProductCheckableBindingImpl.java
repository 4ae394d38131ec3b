/*
 * Binds the checkable product row. It writes the bean's price, SKU and checked state into the
 * views, and forwards toggle and click events to the two callbacks. Setters flag bits in
 * mDirtyFlags and request a rebind. executeBindings then swaps the bits out under the lock and
 * applies only the groups those bits select. The binding itself is the listener: two small
 * listener objects, each with a source id, call back into the _internalCallback methods, which
 * read the current product and callback fields at event time.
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

public class CommonProductCheckableBindingImpl extends CommonProductCheckableBinding implements com.zaldania.marykay.skinsight.android.generated.callback.OnCheckedChangeListener.Listener, com.zaldania.marykay.skinsight.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Image, title and guideline have ids but no expressions and fill slots 5 to 7. Slots 1 to 4
    // are the price, SKU, link and toggle, found by their layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.product_image, 5);
    sViewsWithIds.put(R.id.product_title, 6);
    sViewsWithIds.put(R.id.guideline3, 7);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // listeners
  @Nullable
  private final android.widget.CompoundButton.OnCheckedChangeListener mCallback9;
  /**
   * Click listener with source id 1 for the more-info link; the toggle's listener uses source id
   * 2. Both are created once in the constructor and installed only on a full refresh.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback8;

  /**
   * Bits: 0x1 product, 0x2 check callback, 0x4 more-info callback, 0x8 full refresh. The initial
   * -1 is replaced by 0x8 in the constructor.
   */
  private long mDirtyFlags = -1L;

  public CommonProductCheckableBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: root, price, SKU, link, toggle, image, title and guideline.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CommonProductCheckableBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (android.widget.ToggleButton) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.productCheck.setTag(null);
    this.productMoreInfo.setTag(null);
    this.productPrice.setTag(null);
    this.productSku.setTag(null);
    setRootTag(root);
    // listeners
    mCallback9 = new com.zaldania.marykay.skinsight.android.generated.callback.OnCheckedChangeListener(this, 2);
    mCallback8 = new com.zaldania.marykay.skinsight.android.generated.callback.OnClickListener(this, 1);
    // Both listener objects exist before this request, so the pass it schedules has them to
    // install.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x8 alone is enough, since it falls inside both the 0x9 mask and the 0x8
        // listener mask.
        mDirtyFlags = 0x8L;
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
      setProduct((com.zaldania.marykay.skinsight.ux.analysis.CheckableProductViewBean) variable);
    }
    else if (BR.checkCallback == variableId) {
      setCheckCallback((com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnProductCheckedCallback) variable);
    }
    else if (BR.moreInfoCallback == variableId) {
      setMoreInfoCallback((com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnProductMoreInfoClickCallback) variable);
    }
    else {
      // Ids other than the three variables return false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProduct(@Nullable com.zaldania.marykay.skinsight.ux.analysis.CheckableProductViewBean Product) {
    this.mProduct = Product;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.product);
    super.requestRebind();
  }

  @Override
  public void setCheckCallback(@Nullable com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnProductCheckedCallback CheckCallback) {
    this.mCheckCallback = CheckCallback;
    synchronized(this) {
      // Bit 0x2 matches neither mask in executeBindings, so this change rewrites no view; the
      // listener picks up the new field at its next event.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.checkCallback);
    super.requestRebind();
  }

  @Override
  public void setMoreInfoCallback(@Nullable com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnProductMoreInfoClickCallback MoreInfoCallback) {
    this.mMoreInfoCallback = MoreInfoCallback;
    synchronized(this) {
      // Like the check callback, bit 0x4 drives no view update; the click handler reads
      // mMoreInfoCallback when the link is tapped.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.moreInfoCallback);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field ever reports here.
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
    com.zaldania.marykay.skinsight.ux.analysis.CheckableProductViewBean product = mProduct;
    double androidxDatabindingViewDataBindingSafeUnboxProductProductPrice = 0.0;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxProductProductSku = null;
    java.lang.String stringFormatSkinSummaryProductPricesafeUnboxProductProductProductPrice = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxProductIsChecked = false;
    java.lang.String productSkuResourcesGetStringRProductSkuProductProductSku = null;
    com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnProductCheckedCallback checkCallback = mCheckCallback;
    com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnProductMoreInfoClickCallback moreInfoCallback = mMoreInfoCallback;

    // Mask 0x9 is the product bit plus the refresh bit. Example: setProduct on a settled binding
    // leaves 0x1, and 0x1 & 0x9 is nonzero, so price, SKU and toggle are rewritten. A lone 0x2
    // gives 0 and skips this block.
    if ((dirtyFlags & 0x9L) != 0) {





        // A null product leaves 0.0, a null SKU and false, and the two strings are still formatted
        // from those defaults.
        if (product != null) {
          // read product.price
          androidxDatabindingViewDataBindingSafeUnboxProductProductPrice = product.getPrice();
          // read product.sku
          androidxDatabindingViewDataBindingSafeUnboxProductProductSku = product.getSku();
          // read product.isChecked
          androidxDatabindingViewDataBindingSafeUnboxProductIsChecked = product.isChecked();
        }


        // read @string/skin_summary_product_price with safeUnbox(product.price)
        stringFormatSkinSummaryProductPricesafeUnboxProductProductProductPrice = productPrice.getResources().getString(R.string.skin_summary_product_price, androidxDatabindingViewDataBindingSafeUnboxProductProductPrice);
        // read @string/skin_summary_product_sku with product.sku
        productSkuResourcesGetStringRProductSkuProductProductSku = productSku.getResources().getString(R.string.skin_summary_product_sku, androidxDatabindingViewDataBindingSafeUnboxProductProductSku);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        // The toggle's state is set before the listener installation below, so on the first full
        // pass this reaches no listener. On later passes the listener is attached, so a changed
        // checked state here also reaches _internalCallbackOnCheckedChanged.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.productCheck, androidxDatabindingViewDataBindingSafeUnboxProductIsChecked);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productPrice, stringFormatSkinSummaryProductPricesafeUnboxProductProductProductPrice);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productSku, productSkuResourcesGetStringRProductSkuProductProductSku);
    }
    // Listeners are installed only on a full refresh. The null inverse listener means the binding
    // does not write the toggle's state back into the bean.
    if ((dirtyFlags & 0x8L) != 0) {

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.productCheck, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback9, (androidx.databinding.InverseBindingListener)null);
        this.productMoreInfo.setOnClickListener(mCallback8);
    }
  }
  /**
   * Reads the fields into locals once, so a setter running meanwhile cannot change them between
   * the null check and the call. Both the callback and the product must be non-null, otherwise the
   * change is dropped. callbackArg_1 is the toggle's new checked state, and sourceId is not
   * consulted.
   */
  public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
    // localize variables for thread safety
    // product
    com.zaldania.marykay.skinsight.ux.analysis.CheckableProductViewBean product = mProduct;
    // checkCallback
    com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnProductCheckedCallback checkCallback = mCheckCallback;
    // checkCallback != null
    boolean checkCallbackJavaLangObjectNull = false;
    // product != null
    boolean productJavaLangObjectNull = false;



    checkCallbackJavaLangObjectNull = (checkCallback) != (null);
    productJavaLangObjectNull = (product) != (null);
    if (checkCallbackJavaLangObjectNull && productJavaLangObjectNull) {




        // Hands over the product held inside the bean, not the bean itself, along with the new
        // state.
        checkCallback.addToShoppingBag(product.getProduct(), callbackArg_1);
    }
  }
  /**
   * Same pattern for the link: the click is forwarded only when both the more-info callback and
   * the product are set. The clicked view and sourceId are unused.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // product
    com.zaldania.marykay.skinsight.ux.analysis.CheckableProductViewBean product = mProduct;
    // moreInfoCallback
    com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnProductMoreInfoClickCallback moreInfoCallback = mMoreInfoCallback;
    // moreInfoCallback != null
    boolean moreInfoCallbackJavaLangObjectNull = false;
    // product != null
    boolean productJavaLangObjectNull = false;



    moreInfoCallbackJavaLangObjectNull = (moreInfoCallback) != (null);
    productJavaLangObjectNull = (product) != (null);
    if (moreInfoCallbackJavaLangObjectNull && productJavaLangObjectNull) {




        // Passes the inner product from the bean, as the toggle handler does.
        moreInfoCallback.showMoreInfoAboutProduct(product.getProduct());
    }
  }
}
