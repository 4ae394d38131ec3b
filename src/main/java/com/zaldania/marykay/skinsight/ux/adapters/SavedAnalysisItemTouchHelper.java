/*
 * Swipe handling for the saved analyses list, for use with an ItemTouchHelper. Each callback casts
 * the holder to RVSavedAnalysisAdapter.SavedAnalysisViewHolder and works on its row binding. While
 * a swipe runs, onChildDraw drives the binding's foreground view through the default UI util.
 * clearView resets that view. When a swipe completes, onSwiped hands the listener the row's bean,
 * holder, direction and adapter position, and the listener decides what becomes of the row.
 */
package com.zaldania.marykay.skinsight.ux.adapters;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldania.marykay.skinsight.ux.analysis.SavedAnalysisBean;

/**
 * Swipe callback for the saved analyses list. Only the row's foreground layer moves, so the
 * background layer shows under it; a finished swipe is reported with the row's bean.
 */
public class SavedAnalysisItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    private final ItemTouchHelperListener listener;

    public SavedAnalysisItemTouchHelper(int dragDirs, int swipeDirs, ItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // No drag directions are given, so rows never move.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Reads the bean back from the row's binding, so the listener gets the analysis that row
        // shows. A holder of any other type fails this cast.
        SavedAnalysisBean savedAnalysis = ((RVSavedAnalysisAdapter.SavedAnalysisViewHolder) viewHolder).savedAnalysisRowBinding.getSavedAnalysis();
        listener.onSwiped(savedAnalysis, viewHolder, direction, viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        getDefaultUIUtil().onDraw(c, recyclerView, ((RVSavedAnalysisAdapter.SavedAnalysisViewHolder) viewHolder).savedAnalysisRowBinding.foreground, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Resets the foreground view's translation after a swipe ends or is cancelled, so a reused
        // holder does not come back shifted.
        getDefaultUIUtil().clearView(((RVSavedAnalysisAdapter.SavedAnalysisViewHolder) viewHolder).savedAnalysisRowBinding.foreground);
    }

    public interface ItemTouchHelperListener {
        void onSwiped(SavedAnalysisBean savedAnalysis, RecyclerView.ViewHolder viewHolder, int direction, int adapterPosition);
    }
}
