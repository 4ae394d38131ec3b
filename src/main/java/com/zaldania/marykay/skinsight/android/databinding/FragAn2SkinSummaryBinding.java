/*
 * Exposes the views of the frag_an2_skin_summary layout as public final fields, including two
 * nested header bindings, and declares three bound values: the regimen and recommended visibility
 * flags and an AnalysisCardBean. The getters read the protected m-fields as stored, while the
 * setters are abstract so that a concrete subclass can record each change before the next rebind.
 * Every static inflate and bind method leads to ViewDataBinding, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Callers should change values through the
 * setters, because assigning the m-fields directly skips change tracking.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean;
import com.zaldania.marykay.skinsight.ux.translation.MKTextView;

public abstract class FragAn2SkinSummaryBinding extends ViewDataBinding {
  /**
   * Nested binding for the detailed header; the implementing subclass forwards the analysis value
   * and lifecycle owner to it.
   */
  @NonNull
  public final CommonDetailedSummaryHeaderBinding detailedSummaryHeader;

  @NonNull
  public final MKTextView frameAddToCart;

  @NonNull
  public final ConstraintLayout frameRecommended;

  @NonNull
  public final MKTextView frameRecommendedTitle;

  @NonNull
  public final ConstraintLayout frameRegimen;

  @NonNull
  public final MKTextView frameRegimenTitle;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final MKTextView labelEnlargeImage;

  @NonNull
  public final MKTextView profileDescription;

  @NonNull
  public final MKTextView profileDescriptionTitle;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final LinearLayout profilePictureLayout;

  /**
   * Declared as a plain View, so a caller that needs widget-specific methods must cast it.
   */
  @NonNull
  public final View readMoreButton;

  @NonNull
  public final RecyclerView recyclerViewProductsCheckable;

  @NonNull
  public final RecyclerView recyclerViewRegimenCheckable;

  @NonNull
  public final SkinTypeSummaryHeaderBinding skinSummaryHeader;

  @NonNull
  public final View viewSeparator;

  /**
   * Starts false and getShowRegimen returns it as stored; only the setter marks the layout for
   * rebinding.
   */
  @Bindable
  protected boolean mShowRegimen;

  @Bindable
  protected boolean mShowRecommended;

  /**
   * Null until setAnalysis is called, so getAnalysis returns null before then.
   */
  @Bindable
  protected AnalysisCardBean mAnalysis;

  /**
   * Receives views that a subclass has already located and passes in the order of this parameter
   * list; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragAn2SkinSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonDetailedSummaryHeaderBinding detailedSummaryHeader, MKTextView frameAddToCart,
      ConstraintLayout frameRecommended, MKTextView frameRecommendedTitle,
      ConstraintLayout frameRegimen, MKTextView frameRegimenTitle, Guideline guidelineVertical,
      FrameLayout headerFrame, MKTextView labelEnlargeImage, MKTextView profileDescription,
      MKTextView profileDescriptionTitle, ImageView profilePicture, LinearLayout profilePictureLayout,
      View readMoreButton, RecyclerView recyclerViewProductsCheckable,
      RecyclerView recyclerViewRegimenCheckable, SkinTypeSummaryHeaderBinding skinSummaryHeader,
      View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailedSummaryHeader = detailedSummaryHeader;
    this.frameAddToCart = frameAddToCart;
    this.frameRecommended = frameRecommended;
    this.frameRecommendedTitle = frameRecommendedTitle;
    this.frameRegimen = frameRegimen;
    this.frameRegimenTitle = frameRegimenTitle;
    this.guidelineVertical = guidelineVertical;
    this.headerFrame = headerFrame;
    this.labelEnlargeImage = labelEnlargeImage;
    this.profileDescription = profileDescription;
    this.profileDescriptionTitle = profileDescriptionTitle;
    this.profilePicture = profilePicture;
    this.profilePictureLayout = profilePictureLayout;
    this.readMoreButton = readMoreButton;
    this.recyclerViewProductsCheckable = recyclerViewProductsCheckable;
    this.recyclerViewRegimenCheckable = recyclerViewRegimenCheckable;
    this.skinSummaryHeader = skinSummaryHeader;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Abstract so the implementation can flag the change and schedule a rebind; the getter below
   * only returns the stored field.
   */
  public abstract void setShowRegimen(boolean showRegimen);

  public boolean getShowRegimen() {
    return mShowRegimen;
  }

  public abstract void setShowRecommended(boolean showRecommended);

  public boolean getShowRecommended() {
    return mShowRecommended;
  }

  public abstract void setAnalysis(@Nullable AnalysisCardBean analysis);

  @Nullable
  public AnalysisCardBean getAnalysis() {
    return mAnalysis;
  }

  /**
   * Inflates using root's layout params; with attachToRoot true the new view is also added to
   * root.
   */
  @NonNull
  public static FragAn2SkinSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Deprecated path that lets a caller supply an explicit binding component instead of the default
   * one.
   */
  @NonNull
  @Deprecated
  public static FragAn2SkinSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragAn2SkinSummaryBinding>inflateInternal(inflater, R.layout.frag_an2_skin_summary, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and without attaching, so the root view's layout params are not
   * resolved against any container.
   */
  @NonNull
  public static FragAn2SkinSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragAn2SkinSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragAn2SkinSummaryBinding>inflateInternal(inflater, R.layout.frag_an2_skin_summary, null, false, component);
  }
  /**
   * Binds a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static FragAn2SkinSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Casts the ViewDataBinding returned for this layout id to this type.
   */
  @Deprecated
  public static FragAn2SkinSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragAn2SkinSummaryBinding)bind(component, view, R.layout.frag_an2_skin_summary);
  }
}
