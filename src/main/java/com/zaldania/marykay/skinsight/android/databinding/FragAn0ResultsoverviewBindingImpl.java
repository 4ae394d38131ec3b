/*
 * Binds the results-overview screen: a root ConstraintLayout, a LinearLayout that holds five
 * included result cards (one skin-type card and four common cards), and a partner label. Seven
 * variables (five AnalysisCardBean values, a card-click callback and a seekbar callback) reach
 * this class through setters. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings takes a snapshot of the bits, pushes only the changed values
 * into the child card bindings, and then flushes every child. Changes inside a child come back
 * through onFieldChange and set one of the five low bits.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zaldania.marykay.skinsight.android.BR;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnAnalysisCardClickCallback;
import com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnSeekBarTouchCallback;
import com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean;

public class FragAn0ResultsoverviewBindingImpl extends FragAn0ResultsoverviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 8 matches the eight slots that mapBindings fills. setIncludes(1, ...) places
        // all five includes under view slot 1, the LinearLayout, and maps them to binding slots 2
        // to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"skin_type_result_card", "common_result_card", "common_result_card", "common_result_card", "common_result_card"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.skin_type_result_card, R.layout.common_result_card, R.layout.common_result_card, R.layout.common_result_card, R.layout.common_result_card});
        sViewsWithIds = new SparseIntArray();
        // The partner label has no bound expression, but it still gets slot 7 so the constructor
        // can expose it as a field.
        sViewsWithIds.put(R.id.partnerLabel, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public FragAn0ResultsoverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an Object[8]: slot 0 is the root, 1 the
        // LinearLayout, 2 to 6 the included card bindings and 7 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragAn0ResultsoverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are observed, one per included card binding. The cards are passed in
        // the parent constructor's parameter order, not slot order; for example, slot 5 is passed
        // second.
        super(bindingComponent, root, 5
            , (TextView) bindings[7]
            , (CommonResultCardBinding) bindings[5]
            , (SkinTypeResultCardBinding) bindings[2]
            , (CommonResultCardBinding) bindings[4]
            , (CommonResultCardBinding) bindings[3]
            , (CommonResultCardBinding) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that let mapBindings locate this view, so the view no longer carries it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each child must be registered as contained before invalidateAll runs, so its changes are
        // reported back through onFieldChange.
        setContainedBinding(this.resultCardEyes);
        setContainedBinding(this.resultCardSkinType);
        setContainedBinding(this.resultCardTexture);
        setContainedBinding(this.resultCardUnevenSkinTone);
        setContainedBinding(this.resultCardWrinkles);
        // Stores this binding on the root view so a later bind on that view can find it.
        setRootTag(root);
        // Sets the initial dirty state, so the first pass pushes every variable into the children,
        // including those that are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 12 (0x1000) is part of every mask tested in executeBindings, so this one bit
                // forces every branch; for example, 0x1000 & 0x1800 != 0. Assigning the value
                // instead of OR-ing it drops other bits, which loses nothing because this bit
                // already covers every branch.
                mDirtyFlags = 0x1000L;
        }
        // Children are invalidated as well, so their own views are refreshed on the next pass and
        // not only the values passed down to them.
        resultCardSkinType.invalidateAll();
        resultCardUnevenSkinTone.invalidateAll();
        resultCardTexture.invalidateAll();
        resultCardEyes.invalidateAll();
        resultCardWrinkles.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first, then each child in turn. The first pending one returns
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (resultCardSkinType.hasPendingBindings()) {
            return true;
        }
        if (resultCardUnevenSkinTone.hasPendingBindings()) {
            return true;
        }
        if (resultCardTexture.hasPendingBindings()) {
            return true;
        }
        if (resultCardEyes.hasPendingBindings()) {
            return true;
        }
        if (resultCardWrinkles.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id. An unknown id leaves every field unchanged and returns false,
        // while a matching id with a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.skintypeBean == variableId) {
            setSkintypeBean((AnalysisCardBean) variable);
        }
        else if (BR.unevenskintoneBean == variableId) {
            setUnevenskintoneBean((AnalysisCardBean) variable);
        }
        else if (BR.cardAction == variableId) {
            setCardAction((OnAnalysisCardClickCallback) variable);
        }
        else if (BR.wrinklesBean == variableId) {
            setWrinklesBean((AnalysisCardBean) variable);
        }
        else if (BR.seekbarAction == variableId) {
            setSeekbarAction((OnSeekBarTouchCallback) variable);
        }
        else if (BR.textureBean == variableId) {
            setTextureBean((AnalysisCardBean) variable);
        }
        else if (BR.eyesBean == variableId) {
            setEyesBean((AnalysisCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSkintypeBean(@Nullable AnalysisCardBean SkintypeBean) {
        // Every setter writes its field first and then sets its bit under the lock. A pass that
        // later sees the bit therefore reads the new value, and the following notify and rebind
        // run outside the lock.
        this.mSkintypeBean = SkintypeBean;
        synchronized(this) {
            // Bit 5, tested in executeBindings as 0x1020 together with the force bit.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.skintypeBean);
        super.requestRebind();
    }
    @Override
    public void setUnevenskintoneBean(@Nullable AnalysisCardBean UnevenskintoneBean) {
        this.mUnevenskintoneBean = UnevenskintoneBean;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.unevenskintoneBean);
        super.requestRebind();
    }
    @Override
    public void setCardAction(@Nullable OnAnalysisCardClickCallback CardAction) {
        // Bit 7 drives the click listener of all five cards, because one callback is shared.
        this.mCardAction = CardAction;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.cardAction);
        super.requestRebind();
    }
    @Override
    public void setWrinklesBean(@Nullable AnalysisCardBean WrinklesBean) {
        this.mWrinklesBean = WrinklesBean;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.wrinklesBean);
        super.requestRebind();
    }
    @Override
    public void setSeekbarAction(@Nullable OnSeekBarTouchCallback SeekbarAction) {
        // Bit 9 reaches only the four common cards, since the skin-type card never receives a
        // seekbar listener.
        this.mSeekbarAction = SeekbarAction;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.seekbarAction);
        super.requestRebind();
    }
    @Override
    public void setTextureBean(@Nullable AnalysisCardBean TextureBean) {
        this.mTextureBean = TextureBean;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.textureBean);
        super.requestRebind();
    }
    @Override
    public void setEyesBean(@Nullable AnalysisCardBean EyesBean) {
        this.mEyesBean = EyesBean;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.eyesBean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each child, so child bindings observe under the same lifecycle
        // as this one.
        super.setLifecycleOwner(lifecycleOwner);
        resultCardSkinType.setLifecycleOwner(lifecycleOwner);
        resultCardUnevenSkinTone.setLifecycleOwner(lifecycleOwner);
        resultCardTexture.setLifecycleOwner(lifecycleOwner);
        resultCardEyes.setLifecycleOwner(lifecycleOwner);
        resultCardWrinkles.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 4 follow the order of the observed card bindings. Any other id returns false
        // and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeResultCardSkinType((SkinTypeResultCardBinding) object, fieldId);
            case 1 :
                return onChangeResultCardUnevenSkinTone((CommonResultCardBinding) object, fieldId);
            case 2 :
                return onChangeResultCardTexture((CommonResultCardBinding) object, fieldId);
            case 3 :
                return onChangeResultCardEyes((CommonResultCardBinding) object, fieldId);
            case 4 :
                return onChangeResultCardWrinkles((CommonResultCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResultCardSkinType(SkinTypeResultCardBinding ResultCardSkinType, int fieldId) {
        switch (fieldId) {
            // Only BR._all, meaning the whole child changed, sets a bit. Any specific field id
            // returns false. Bits 0 to 4 appear in no mask in executeBindings, so they only make
            // hasPendingBindings true and lead to no setter call here.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeResultCardUnevenSkinTone(CommonResultCardBinding ResultCardUnevenSkinTone, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeResultCardTexture(CommonResultCardBinding ResultCardTexture, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeResultCardEyes(CommonResultCardBinding ResultCardEyes, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeResultCardWrinkles(CommonResultCardBinding ResultCardWrinkles, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the bits in one locked step means a setter that runs during the
        // pass sets a bit the next pass will see, rather than one that is wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every branch below uses the same value even if a
        // setter runs meanwhile.
        AnalysisCardBean skintypeBean = mSkintypeBean;
        AnalysisCardBean unevenskintoneBean = mUnevenskintoneBean;
        OnAnalysisCardClickCallback cardAction = mCardAction;
        AnalysisCardBean wrinklesBean = mWrinklesBean;
        OnSeekBarTouchCallback seekbarAction = mSeekbarAction;
        AnalysisCardBean textureBean = mTextureBean;
        AnalysisCardBean eyesBean = mEyesBean;

        // Each mask is one variable bit OR the force bit. For example, after only setEyesBean the
        // flags are 0x800; 0x800 & 0x1800 != 0, and every other mask gives 0, so only the eyes
        // card receives a new bean.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.resultCardEyes.setAnalysis(eyesBean);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            this.resultCardEyes.setListener(cardAction);
            this.resultCardSkinType.setListener(cardAction);
            this.resultCardTexture.setListener(cardAction);
            this.resultCardUnevenSkinTone.setListener(cardAction);
            this.resultCardWrinkles.setListener(cardAction);
        }
        // The skin-type card is left out here; it has no seekbar listener.
        if ((dirtyFlags & 0x1200L) != 0) {
            this.resultCardEyes.setSeekbarListener(seekbarAction);
            this.resultCardTexture.setSeekbarListener(seekbarAction);
            this.resultCardUnevenSkinTone.setSeekbarListener(seekbarAction);
            this.resultCardWrinkles.setSeekbarListener(seekbarAction);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            this.resultCardSkinType.setAnalysis(skintypeBean);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            this.resultCardTexture.setAnalysis(textureBean);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            this.resultCardUnevenSkinTone.setAnalysis(unevenskintoneBean);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            this.resultCardWrinkles.setAnalysis(wrinklesBean);
        }
        // Every child is flushed on every pass whatever the flags, so changes pending inside a
        // child are applied in this same frame.
        executeBindingsOn(resultCardSkinType);
        executeBindingsOn(resultCardUnevenSkinTone);
        executeBindingsOn(resultCardTexture);
        executeBindingsOn(resultCardEyes);
        executeBindingsOn(resultCardWrinkles);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultCardSkinType
        flag 1 (0x2L): resultCardUnevenSkinTone
        flag 2 (0x4L): resultCardTexture
        flag 3 (0x8L): resultCardEyes
        flag 4 (0x10L): resultCardWrinkles
        flag 5 (0x20L): skintypeBean
        flag 6 (0x40L): unevenskintoneBean
        flag 7 (0x80L): cardAction
        flag 8 (0x100L): wrinklesBean
        flag 9 (0x200L): seekbarAction
        flag 10 (0x400L): textureBean
        flag 11 (0x800L): eyesBean
        flag 12 (0x1000L): null
    flag mapping end*/
}
