/*
 * Callback that receives the list of saved analysis entities a repository query returns.
 */
package com.zaldania.marykay.skinsight.repo;

import com.zaldania.marykay.skinsight.db.SavedAnalysisEntity;

import java.util.List;

public interface AnalysisListConsumer {
    void withTheseSavedAnalysis(List<SavedAnalysisEntity> entitiesTobeMapped);
}
