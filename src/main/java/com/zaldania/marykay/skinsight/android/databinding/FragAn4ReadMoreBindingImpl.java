/*
 * Binds a layout whose root ConstraintLayout holds a FrameLayout with two included header layouts,
 * plus two MKTextView views found by id. The one variable, an AnalysisCardBean set through
 * setAnalysis or setVariable, is handed to both included header bindings during executeBindings.
 * Each change sets a bit in mDirtyFlags and requests a rebind. executeBindings then reads and
 * clears those bits under the object's lock and acts only on the bits it finds. The constructor
 * ends with invalidateAll, so the first pass always forwards the current analysis to both headers,
 * even when it is still null.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldania.marykay.skinsight.android.BR;
import com.zaldania.marykay.skinsight.android.R;

public class FragAn4ReadMoreBindingImpl extends FragAn4ReadMoreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table describes 6 view slots. Slot 1, the FrameLayout, holds the two included
        // layouts, and they land in slots 2 and 3 in the order given.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"skin_type_summary_header", "common_detailed_summary_header"},
            new int[] {2, 3},
            new int[] {com.zaldania.marykay.skinsight.android.R.layout.skin_type_summary_header,
                com.zaldania.marykay.skinsight.android.R.layout.common_detailed_summary_header});
        // Views that have no bound expression and are only looked up by id fill slots 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.analysis_description_title, 4);
        sViewsWithIds.put(R.id.analysis_description, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public FragAn4ReadMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 6-element array indexed by the slot
        // numbers above. The private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragAn4ReadMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. Ids 0 and 1 are the two included header
        // bindings that onFieldChange handles.
        super(bindingComponent, root, 2
            , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[5]
            , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[4]
            , (com.zaldania.marykay.skinsight.android.databinding.CommonDetailedSummaryHeaderBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.zaldania.marykay.skinsight.android.databinding.SkinTypeSummaryHeaderBinding) bindings[2]
            );
        // Links the included binding to this one as its container, so the two rebind together.
        setContainedBinding(this.detailedSummaryHeader);
        // Clears the tag the layout used to mark this view for binding.
        this.headerFrame.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setContainedBinding(this.skinSummaryHeader);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x8 is the catch-all bit. Together with the analysis bit 0x4 it makes up the 0xc mask in
        // executeBindings, so a full invalidation resends the analysis even if setAnalysis was
        // never called.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The headers' own state is not covered by this object's flags, so they are invalidated
        // separately.
        skinSummaryHeader.invalidateAll();
        detailedSummaryHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either included header counts as pending here, even when this
        // object's own flags are clear.
        if (skinSummaryHeader.hasPendingBindings()) {
            return true;
        }
        if (detailedSummaryHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.analysis is the same id sent by notifyPropertyChanged in setAnalysis. Any other id returns
        // false to tell the caller it was not handled.
        if (BR.analysis == variableId) {
            setAnalysis((com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnalysis(@Nullable com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean Analysis) {
        // The field is written before the bit is set, so the pass that the bit triggers reads the
        // new value.
        this.mAnalysis = Analysis;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers registered for BR.analysis hear of the change. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.analysis);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        skinSummaryHeader.setLifecycleOwner(lifecycleOwner);
        detailedSummaryHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 and 1 follow the order of the observed header fields. Any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSkinSummaryHeader((com.zaldania.marykay.skinsight.android.databinding.SkinTypeSummaryHeaderBinding) object, fieldId);
            case 1 :
                return onChangeDetailedSummaryHeader((com.zaldania.marykay.skinsight.android.databinding.CommonDetailedSummaryHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkinSummaryHeader(com.zaldania.marykay.skinsight.android.databinding.SkinTypeSummaryHeaderBinding SkinSummaryHeader, int fieldId) {
        // Only a whole-object change (BR._all) marks the header dirty. A single-property fieldId
        // returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailedSummaryHeader(com.zaldania.marykay.skinsight.android.databinding.CommonDetailedSummaryHeaderBinding DetailedSummaryHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter that runs during the pass
        // therefore sets fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean analysis = mAnalysis;

        // 0xc is the analysis bit 0x4 plus the catch-all bit 0x8. A header change alone does not
        // resend the analysis: for example, 0x1 & 0xc is 0.
        if ((dirtyFlags & 0xcL) != 0) {
            this.detailedSummaryHeader.setAnalysis(analysis);
            this.skinSummaryHeader.setAnalysis(analysis);
        }
        // Both headers run their own pending bindings on every pass, whatever this object's flags
        // say.
        executeBindingsOn(skinSummaryHeader);
        executeBindingsOn(detailedSummaryHeader);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any pass. The bits follow the mapping below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skinSummaryHeader
        flag 1 (0x2L): detailedSummaryHeader
        flag 2 (0x4L): analysis
        flag 3 (0x8L): null
    flag mapping end*/
}
