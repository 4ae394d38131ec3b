/*
 * Defines the typed base for the detailed-summary layout. It exposes the analysis image, header
 * frame, more-info card and two included header bindings as final fields, and holds the
 * AnalysisCardBean that a subclass stores through setAnalysis. The static inflate and bind methods
 * all resolve to R.layout.frag_an1_detailed_summary and cast the result to this type.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean;

public abstract class FragAn1DetailedSummaryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView analysisPicture;

    @NonNull
    public final CommonDetailedSummaryHeaderBinding detailedSummaryHeader;

    @NonNull
    public final FrameLayout headerFrame;

    @NonNull
    public final View moreInfoCard;

    @NonNull
    public final SkinTypeSummaryHeaderBinding skinSummaryHeader;

    @Bindable
    protected AnalysisCardBean mAnalysis;

    /**
     * Each view field is assigned once from values the subclass pulls out of its mapped bindings.
     * _localFieldCount is the number of observed slots passed to the superclass.
     */
    protected FragAn1DetailedSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView analysisPicture
        , CommonDetailedSummaryHeaderBinding detailedSummaryHeader
        , FrameLayout headerFrame
        , View moreInfoCard
        , SkinTypeSummaryHeaderBinding skinSummaryHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.analysisPicture = analysisPicture;
        this.detailedSummaryHeader = detailedSummaryHeader;
        this.headerFrame = headerFrame;
        this.moreInfoCard = moreInfoCard;
        this.skinSummaryHeader = skinSummaryHeader;
    }
    /**
     * Abstract, so the subclass can mark its dirty state and schedule a rebind along with storing
     * the value. getAnalysis returns the last stored bean, which is null until one is set.
     */
    public abstract void setAnalysis(@Nullable AnalysisCardBean Analysis);
    @Nullable
    public AnalysisCardBean getAnalysis() {
        return mAnalysis;
    }

    @NonNull
    public static FragAn1DetailedSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragAn1DetailedSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater.inflate. The cast holds because this
        // layout id maps to a subclass of this type.
        return (FragAn1DetailedSummaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_an1_detailed_summary, root, attachToRoot, component);
    }
    @NonNull
    public static FragAn1DetailedSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragAn1DetailedSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the returned root view is detached, and
        // the caller must add it.
        return (FragAn1DetailedSummaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_an1_detailed_summary, null, false, component);
    }
    public static FragAn1DetailedSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragAn1DetailedSummaryBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragAn1DetailedSummaryBinding)bind(component, view, R.layout.frag_an1_detailed_summary);
    }
}
