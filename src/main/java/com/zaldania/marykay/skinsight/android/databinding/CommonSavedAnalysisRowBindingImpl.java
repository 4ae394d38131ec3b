/*
 * Binds a saved analysis row. The bean's name, saved day and days left fill three text views, and
 * a click on the foreground layout calls the click callback with the current bean. Setters store a
 * field, set a dirty bit and request a rebind; executeBindings takes and clears the bits under
 * lock and updates only what they select. The click listener is attached only on the full refresh
 * marked by 0x4, and it reads the callback and bean when the click happens.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldania.marykay.skinsight.android.BR;
import com.zaldania.marykay.skinsight.android.R;

public class CommonSavedAnalysisRowBindingImpl extends CommonSavedAnalysisRowBinding implements com.zaldania.marykay.skinsight.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only background is mapped by id. Slots 0 to 4 hold the root FrameLayout and the views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.background, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public CommonSavedAnalysisRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, indices 0 to 5, filled by mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommonSavedAnalysisRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[5] is background and bindings[1] is foreground. The argument order must match
        // the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[3]
            , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[4]
            );
        this.foreground.setTag(null);
        this.frameView = (android.widget.FrameLayout) bindings[0];
        this.frameView.setTag(null);
        this.savedAnalysisName.setTag(null);
        this.savedAnalysysDay.setTag(null);
        this.savedAnalysysExpiry.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.zaldania.marykay.skinsight.android.generated.callback.OnClickListener(this, 1);
        // Only 0x4 is set, and mask 0x5 includes it, so the first pass fills the texts and also
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops earlier bits, which is harmless because 0x4 already
                // drives both update blocks.
                mDirtyFlags = 0x4L;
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
        // These BR ids must match notifyPropertyChanged in the setters. Any other id returns
        // false.
        if (BR.savedAnalysis == variableId) {
            setSavedAnalysis((com.zaldania.marykay.skinsight.ux.analysis.SavedAnalysisBean) variable);
        }
        else if (BR.onSavedAnalysisClickCallback == variableId) {
            setOnSavedAnalysisClickCallback((com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnSavedAnalysisClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSavedAnalysis(@Nullable com.zaldania.marykay.skinsight.ux.analysis.SavedAnalysisBean SavedAnalysis) {
        this.mSavedAnalysis = SavedAnalysis;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x5, so a new bean refreshes all three texts on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.savedAnalysis);
        super.requestRebind();
    }
    public void setOnSavedAnalysisClickCallback(@Nullable com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnSavedAnalysisClickCallback OnSavedAnalysisClickCallback) {
        this.mOnSavedAnalysisClickCallback = OnSavedAnalysisClickCallback;
        synchronized(this) {
            // Bit 0x2 appears in no mask in executeBindings. The click handler reads
            // mOnSavedAnalysisClickCallback directly, so no view needs an update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onSavedAnalysisClickCallback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock keeps a bit set by a concurrent
            // setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnSavedAnalysisClickCallback onSavedAnalysisClickCallback = mOnSavedAnalysisClickCallback;
        com.zaldania.marykay.skinsight.ux.analysis.SavedAnalysisBean savedAnalysis = mSavedAnalysis;
        java.lang.String savedAnalysisDaysLeft = null;
        java.lang.String savedAnalysisSavedDay = null;
        java.lang.String savedAnalysisName = null;

        // Mask 0x5 is the bean (0x1) or the full refresh (0x4). With a null bean, all three
        // strings stay null and the text views receive null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (savedAnalysis != null) {
                    // read SavedAnalysis.daysLeft
                    savedAnalysisDaysLeft = savedAnalysis.getDaysLeft();
                    // read SavedAnalysis.savedDay
                    savedAnalysisSavedDay = savedAnalysis.getSavedDay();
                    // read SavedAnalysis.name
                    savedAnalysisName = savedAnalysis.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.foreground.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // this.savedAnalysisName is the TextView, while the bare savedAnalysisName is the
            // local string. The days left go into savedAnalysysExpiry, and the saved day goes into
            // savedAnalysysDay.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.savedAnalysisName, savedAnalysisName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.savedAnalysysDay, savedAnalysisSavedDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.savedAnalysysExpiry, savedAnalysisDaysLeft);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // SavedAnalysis
        com.zaldania.marykay.skinsight.ux.analysis.SavedAnalysisBean savedAnalysis = mSavedAnalysis;
        // onSavedAnalysisClickCallback != null
        boolean onSavedAnalysisClickCallbackJavaLangObjectNull = false;
        // onSavedAnalysisClickCallback
        com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnSavedAnalysisClickCallback onSavedAnalysisClickCallback = mOnSavedAnalysisClickCallback;

        onSavedAnalysisClickCallbackJavaLangObjectNull = (onSavedAnalysisClickCallback) != (null);
        if (onSavedAnalysisClickCallbackJavaLangObjectNull) {

            // savedAnalysis may be null if no bean was set; it is passed unchanged.
            onSavedAnalysisClickCallback.onSavedAnalysisClick(savedAnalysis);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SavedAnalysis
        flag 1 (0x2L): onSavedAnalysisClickCallback
        flag 2 (0x4L): null
    flag mapping end*/
}
