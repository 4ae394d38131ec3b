/*
 * Lists saved analyses as data-bound rows, with one shared click callback passed into every row.
 * setSavedAnalysis swaps in a whole list and redraws everything. removeItem and restoreItem change
 * that same list in place and notify only the affected position, so passing the removed bean and
 * its old position back to restoreItem puts it back where it was.
 */
package com.zaldania.marykay.skinsight.ux.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.android.databinding.CommonSavedAnalysisRowBinding;
import com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnSavedAnalysisClickCallback;
import com.zaldania.marykay.skinsight.ux.analysis.SavedAnalysisBean;

import java.util.List;

public class RVSavedAnalysisAdapter extends RecyclerView.Adapter<RVSavedAnalysisAdapter.SavedAnalysisViewHolder> {

    /**
     * Holds the caller's own list reference, so removeItem and restoreItem also change the list
     * the caller passed in, and that list must allow removal and insertion.
     */
    private List<SavedAnalysisBean> mSavedAnalysisList;

    class SavedAnalysisViewHolder extends RecyclerView.ViewHolder {
        final CommonSavedAnalysisRowBinding savedAnalysisRowBinding;

        public SavedAnalysisViewHolder(CommonSavedAnalysisRowBinding binding) {
            super(binding.getRoot());
            this.savedAnalysisRowBinding = binding;
        }
    }
    private final OnSavedAnalysisClickCallback onSavedAnalysisClickCallback;

    public RVSavedAnalysisAdapter(OnSavedAnalysisClickCallback onSavedAnalysisClickCallback) {
        this.onSavedAnalysisClickCallback = onSavedAnalysisClickCallback;
    }

    /**
     * Replaces the list and redraws every row, since no per-item diff is computed here.
     */
    public void setSavedAnalysis(List<SavedAnalysisBean> savedAnalysisBeans) {
        mSavedAnalysisList = savedAnalysisBeans;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SavedAnalysisViewHolder holder, int position) {
        holder.savedAnalysisRowBinding.setSavedAnalysis(mSavedAnalysisList.get(position));
        // The same callback instance goes to every row; the row's layout decides what it passes
        // back when clicked.
        holder.savedAnalysisRowBinding.setOnSavedAnalysisClickCallback(onSavedAnalysisClickCallback);
    }

    @Override
    public SavedAnalysisViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonSavedAnalysisRowBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.common_saved_analysis_row,
                parent,
                false);
        return new SavedAnalysisViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return mSavedAnalysisList == null ? 0 : mSavedAnalysisList.size();
    }

    /**
     * The position must be valid for the current list; the notification lets RecyclerView animate
     * just that row away.
     */
    public void removeItem(int position) {
        mSavedAnalysisList.remove(position);
        notifyItemRemoved(position);
    }
    /**
     * Insertion at the position shifts later items down by one; for example, restoring at 0 into
     * [X, Y] gives [bean, X, Y].
     */
    public void restoreItem(SavedAnalysisBean analysisBean, int position) {
        mSavedAnalysisList.add(position, analysisBean);
        notifyItemInserted(position);
    }
}
