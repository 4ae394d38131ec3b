/*
 * Copies an AnalysisCardBean's title and value into the header's title text and progress bar. A
 * long bit set records what changed: setAnalysis sets one bit and invalidateAll another. Both then
 * call requestRebind, so the library later runs executeBindings, which takes and clears the bits
 * under the object's lock and writes the views. The three labels are only looked up by id and
 * never written here.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldania.marykay.skinsight.SkinSightBindingAdapter;
import com.zaldania.marykay.skinsight.android.BR;
import com.zaldania.marykay.skinsight.android.R;

public class CommonDetailedSummaryHeaderBindingImpl extends CommonDetailedSummaryHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 3 to 5 hold the labels, which carry ids but no expressions, so mapBindings finds them
    // by id. Slots 0 to 2 are the views with expressions, located through their layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.result_label_low, 3);
    sViewsWithIds.put(R.id.result_label_mod, 4);
    sViewsWithIds.put(R.id.result_label_high, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bit 0x1 means the bean changed and 0x2 means a full refresh. Starting at -1 sets every bit
   * until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public CommonDetailedSummaryHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: root, title, progress and the three labels, so the count is the highest slot
    // index 5 plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CommonDetailedSummaryHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[5]
        , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[3]
        , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[4]
        , (android.widget.SeekBar) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tags that marked these views for mapBindings, now that they are held as
    // fields.
    this.mboundView0.setTag(null);
    this.resultProgress.setTag(null);
    this.resultTitle.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so the views are written even if setAnalysis is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags. A pending bean bit is dropped, but 0x2 alone still
        // passes the 0x3 mask, so the full pass covers it.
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
    if (BR.analysis == variableId) {
      setAnalysis((com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean) variable);
    }
    else {
      // Any other variable id returns false, telling the caller this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAnalysis(@Nullable com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean Analysis) {
    this.mAnalysis = Analysis;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.analysis);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to super is 0, so no observable field is tracked and every
    // change notice is declined.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags together under the lock means a setter that runs during the
      // writes leaves fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxAnalysisTitle = null;
    com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean analysis = mAnalysis;
    double androidxDatabindingViewDataBindingSafeUnboxAnalysisValue = 0.0;

    // Mask 0x3 covers both the bean bit and the refresh bit. Example: after setAnalysis on a
    // settled binding the flags are 0x1; 0x1 & 0x3 is nonzero, so both views are rewritten.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null bean the defaults stay: a null title and 0.0 for the progress value.
        if (analysis != null) {
          // read analysis.title
          androidxDatabindingViewDataBindingSafeUnboxAnalysisTitle = analysis.getTitle();
          // read analysis.value
          androidxDatabindingViewDataBindingSafeUnboxAnalysisValue = analysis.getValue();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        SkinSightBindingAdapter.setProgressDouble(this.resultProgress, androidxDatabindingViewDataBindingSafeUnboxAnalysisValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultTitle, androidxDatabindingViewDataBindingSafeUnboxAnalysisTitle);
    }
  }
}
