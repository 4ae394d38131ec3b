/*
 * Binds a result card layout to an AnalysisCardBean and two callbacks. Each setter stores its
 * value, sets one bit in mDirtyFlags and asks for a rebind; executeBindings later takes and clears
 * those bits under the object's lock to choose which views to update. The bean's title goes into
 * resultTitle, and its value goes into the SeekBar through
 * SkinSightBindingAdapter.setProgressDouble. A card click or a SeekBar touch reaches
 * _internalCallbackOnClick or _internalCallbackOnTouch through callback objects. Those methods
 * read the current listener and bean when the event fires, so a listener set after binding is
 * still used.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldania.marykay.skinsight.android.BR;
import com.zaldania.marykay.skinsight.android.R;

public class CommonResultCardBindingImpl extends CommonResultCardBinding implements com.zaldania.marykay.skinsight.android.generated.callback.OnClickListener.Listener, com.zaldania.marykay.skinsight.android.generated.callback.OnTouchListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the views that have ids but no binding expression to their slots in the bindings
        // array. Slots 0 to 2 are instead the root card, the title and the SeekBar, whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.result_data, 3);
        sViewsWithIds.put(R.id.result_label_low, 4);
        sViewsWithIds.put(R.id.result_label_mod, 5);
        sViewsWithIds.put(R.id.result_label_high, 6);
        sViewsWithIds.put(R.id.result_details, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    @Nullable
    private final android.view.View.OnTouchListener touchCallback;

    public CommonResultCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the total slot count, indices 0 to 7, that mapBindings fills from the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommonResultCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange can return
        // false. Each cast fixes which slot holds which view, so the indices must agree with those
        // put in sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[7]
            , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[6]
            , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[4]
            , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[5]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tags of the three views in slots 0 to 2, then setRootTag attaches this
        // binding to root.
        this.cardView.setTag(null);
        this.resultProgress.setTag(null);
        this.resultTitle.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.zaldania.marykay.skinsight.android.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 come back as sourceId in the _internalCallback methods. Those methods
        // ignore it, since each kind of event has only one source.
        touchCallback = new com.zaldania.marykay.skinsight.android.generated.callback.OnTouchListener(this, 2);
        // Only bit 0x8 is set, but the mask 0xa also covers it. So the first pass both attaches
        // the callbacks and fills the title and progress from whatever bean is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending bits. This loses nothing, because
                // 0x8 alone selects every update block.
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
        // These BR ids must match the ids the setters pass to notifyPropertyChanged. Any other
        // id returns false, telling the caller this layout has no such variable.
        if (BR.seekbarListener == variableId) {
            setSeekbarListener((com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnSeekBarTouchCallback) variable);
        }
        else if (BR.analysis == variableId) {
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

    public void setSeekbarListener(@Nullable com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnSeekBarTouchCallback SeekbarListener) {
        // The field is written before the bit is set. Bit 0x1 is tested by no mask in
        // executeBindings, because the touch callback reads mSeekbarListener at event time; the
        // bit only makes hasPendingBindings report true.
        this.mSeekbarListener = SeekbarListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.seekbarListener);
        super.requestRebind();
    }
    public void setAnalysis(@Nullable com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean Analysis) {
        // Bit 0x2 is inside mask 0xa, so a new bean refreshes the title and progress on the next
        // pass.
        this.mAnalysis = Analysis;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.analysis);
        super.requestRebind();
    }
    public void setListener(@Nullable com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnAnalysisCardClickCallback Listener) {
        // Like 0x1, bit 0x4 selects no view update, since the click callback looks up mListener
        // itself.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter running during this
            // pass sets a fresh bit and schedules another rebind, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double analysisValue = 0;
        com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnSeekBarTouchCallback SeekbarListener = mSeekbarListener;
        java.lang.String analysisTitle = null;
        com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnAnalysisCardClickCallback listener = mListener;
        com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean analysis = mAnalysis;

        // Mask 0xa is analysis (0x2) or full refresh (0x8). With a null bean, the title stays null
        // and the value stays 0, and both are passed on as they are.
        if ((dirtyFlags & 0xaL) != 0) {

                if (analysis != null) {
                    // read analysis.title
                    analysisTitle = analysis.getTitle();
                    // read analysis.value
                    analysisValue = analysis.getValue();
                }
        }
        // Listeners are attached only on a full refresh. Later setter calls need no view change,
        // because the callback objects fetch the current listener when fired.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cardView.setOnClickListener(clickCallback);
            this.resultProgress.setOnTouchListener(touchCallback);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.zaldania.marykay.skinsight.SkinSightBindingAdapter.setProgressDouble(this.resultProgress, analysisValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultTitle, analysisTitle);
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

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            // analysis may be null if none was set; it is passed exactly as read.
            listener.onCardAction(analysis);
        }
    }
    public final boolean _internalCallbackOnTouch(int sourceId , android.view.View callbackArg_0, android.view.MotionEvent callbackArg_1) {
        // localize variables for thread safety
        // SeekbarListener != null
        boolean SeekbarListenerJavaLangObjectNull = false;
        // SeekbarListener
        com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnSeekBarTouchCallback SeekbarListener = mSeekbarListener;
        // analysis
        com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean analysis = mAnalysis;

        SeekbarListenerJavaLangObjectNull = (SeekbarListener) != (null);
        if (SeekbarListenerJavaLangObjectNull) {

            // The listener's result becomes the touch handler's result, so true consumes the event
            // before the SeekBar's own handling. With no listener the method returns false, and
            // the SeekBar treats the touch normally.
            return SeekbarListener.onSeekbarTouch(callbackArg_1, analysis);
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SeekbarListener
        flag 1 (0x2L): analysis
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
