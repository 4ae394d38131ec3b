/*
 * Callback that receives the analysis card bean when a card is actioned.
 */
package com.zaldania.marykay.skinsight.ux.adapters.clickcb;

import com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean;

public interface OnAnalysisCardClickCallback {
    void onCardAction(AnalysisCardBean analysisCardBean);
}
