/*
 * Implements the shopping list binding. Its only bound expression formats the total through
 * R.string.shopping_total_price_format and writes the result into totalValue. setTotal stores the
 * value, sets bit 0x1, notifies BR.total and requests a rebind. executeBindings copies and clears
 * the flags and reformats the text when either the total bit or the catch-all bit 0x2 is set.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldania.marykay.skinsight.android.BR;
import com.zaldania.marykay.skinsight.android.R;

public class FragShoppingListBindingImpl extends FragShoppingListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 are views found by id. Slot 1, totalValue, and slot 0, the root, come from
        // binding tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shoppingRecyclerView, 2);
        sViewsWithIds.put(R.id.total_label, 3);
        sViewsWithIds.put(R.id.button_customer_connect, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public FragShoppingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-element array indexed by those slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragShoppingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        // Only the root and totalValue carry binding tags, so only their tags are cleared.
        this.totalValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit in the 0x3 mask, so the first pass formats 0.0 even if
                // setTotal was never called.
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
        // The (float) cast unboxes a Float. A null variable throws NullPointerException, and a
        // boxed Double or Integer throws ClassCastException.
        if (BR.total == variableId) {
            setTotal((float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTotal(float Total) {
        this.mTotal = Total;
        synchronized(this) {
            // Bit 0x1 is the total's bit in the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.total);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a total set during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String totalValueResourcesGetStringShoppingTotalPriceFormatStringValueOf = null;
        float total = mTotal;

        // 0x3 is the total bit 0x1 plus the catch-all bit 0x2. Any pass with either bit set
        // reformats the text.
        if ((dirtyFlags & 0x3L) != 0) {
            // The float is boxed and passed as the only format argument, so the text depends on
            // the resource's format string and the current locale.
            totalValueResourcesGetStringShoppingTotalPriceFormatStringValueOf = totalValue.getResources().getString(R.string.shopping_total_price_format, total);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalValue, totalValueResourcesGetStringShoppingTotalPriceFormatStringValueOf);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): total
        flag 1 (0x2L): null
    flag mapping end*/
}
