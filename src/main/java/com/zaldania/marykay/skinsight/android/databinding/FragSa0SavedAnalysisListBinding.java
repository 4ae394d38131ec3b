/*
 * Declares the binding for the frag_sa0_saved_analysis_list layout. It exposes one view, the
 * savedAnalysisList RecyclerView, and has no bindable properties. The inflate overloads go through
 * ViewDataBinding.inflateInternal with that layout id, and bind casts the binding found for an
 * already-inflated view. Overloads without a component pass DataBindingUtil's default component.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragSa0SavedAnalysisListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView savedAnalysisList;
    /**
     * _localFieldCount goes to the base class, which uses it for observed-field tracking. The
     * RecyclerView is kept as given.
     */
    protected FragSa0SavedAnalysisListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView savedAnalysisList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.savedAnalysisList = savedAnalysisList;
    }
    @NonNull
    public static FragSa0SavedAnalysisListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in only the default component. root and attachToRoot keep their LayoutInflater
        // meaning.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragSa0SavedAnalysisListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and creates the binding as the type given in the
        // generic argument.
        return ViewDataBinding.<FragSa0SavedAnalysisListBinding>inflateInternal(inflater, com.zaldania.marykay.skinsight.android.R.layout.frag_sa0_saved_analysis_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragSa0SavedAnalysisListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragSa0SavedAnalysisListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root comes back detached.
        return ViewDataBinding.<FragSa0SavedAnalysisListBinding>inflateInternal(inflater, com.zaldania.marykay.skinsight.android.R.layout.frag_sa0_saved_analysis_list, null, false, component);
    }
    public static FragSa0SavedAnalysisListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragSa0SavedAnalysisListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from frag_sa0_saved_analysis_list.
        return (FragSa0SavedAnalysisListBinding)bind(component, view, com.zaldania.marykay.skinsight.android.R.layout.frag_sa0_saved_analysis_list);
    }
}
