/*
 * Callback invoked with the saved-analysis bean when a saved analysis is clicked.
 */
package com.zaldania.marykay.skinsight.ux.adapters.clickcb;

import com.zaldania.marykay.skinsight.ux.analysis.SavedAnalysisBean;

public interface OnSavedAnalysisClickCallback {
    void onSavedAnalysisClick(SavedAnalysisBean savedAnalysisBean);
}
