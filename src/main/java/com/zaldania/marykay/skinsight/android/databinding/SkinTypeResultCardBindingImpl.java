/*
 * Concrete result-card binding that puts one click listener on the root CardView and forwards each
 * tap to the bound callback together with the bound analysis bean. Each setter ORs a bit into
 * mDirtyFlags, notifies observers and requests a rebind. executeBindings copies and clears the
 * flags under the object lock and attaches the click listener only when the full-invalidation bit
 * is set. The click path reads mAnalysis and mListener at tap time, so a later setter call takes
 * effect on the next tap without waiting for a rebind.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldania.marykay.skinsight.android.BR;
import com.zaldania.marykay.skinsight.android.R;

public class SkinTypeResultCardBindingImpl extends SkinTypeResultCardBinding implements com.zaldania.marykay.skinsight.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots in the bindings array: 0 is the root, then title 1, type 2 and details 3, which is
        // why mapBindings is asked for 4 entries.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.result_title, 1);
        sViewsWithIds.put(R.id.result_type, 2);
        sViewsWithIds.put(R.id.result_details, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public SkinTypeResultCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills the 4-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SkinTypeResultCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: details is slot 3, title slot 1, type slot 2.
        super(bindingComponent, root, 0
            , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[3]
            , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so a later
        // bind(view) on the root finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.zaldania.marykay.skinsight.android.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4, so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x4 alone; executeBindings acts
                // only on that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all ones, so this returns true until the first executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than analysis and listener, telling a caller using
        // setVariable that nothing was applied.
        boolean variableSet = true;
        if (BR.analysis == variableId) {
            setAnalysis((com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnAnalysisCardClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAnalysis(@Nullable com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean Analysis) {
        this.mAnalysis = Analysis;
        synchronized(this) {
            // Bit 0x1 marks analysis; executeBindings does not test it, so this setter's rebind
            // changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.analysis);
        super.requestRebind();
    }
    public void setListener(@Nullable com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnAnalysisCardClickCallback Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 marks listener; it is not tested either, because clicks read mListener
            // directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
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
            // Copying and clearing inside the lock means a bit set by a setter during this pass
            // stays for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // analysis
        com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean analysis = mAnalysis;
        // listener
        com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnAnalysisCardClickCallback listener = mListener;

        // Only the full-invalidation bit attaches the listener; setAnalysis (0x1) or setListener
        // (0x2) alone leave it as it is.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // analysis
        com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean analysis = mAnalysis;
        // listener
        com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnAnalysisCardClickCallback listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener set, taps are ignored; analysis may be null and is passed on unchanged.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onCardAction(analysis);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): analysis
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
