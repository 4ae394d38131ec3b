/*
 * Lists saved analyses in a RecyclerView built through data binding, with default item animations,
 * vertical dividers and swipe-left to delete. The presenter supplies rows through
 * displaySavedAnalysisBeanData, and the adapter reports row clicks to the presenter. A swipe first
 * removes the row from the adapter. It then asks the presenter to delete that analysis from the
 * repository.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.android.databinding.FragSa0SavedAnalysisListBinding;
import com.zaldania.marykay.skinsight.i.abstr.AbstractSSFragment;
import com.zaldania.marykay.skinsight.ux.adapters.RVSavedAnalysisAdapter;
import com.zaldania.marykay.skinsight.ux.adapters.SavedAnalysisItemTouchHelper;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

import java.util.List;

public class FragSA0SavedAnalysisList extends AbstractSSFragment<FragSA0SavedAnalysisListPres, MainActivityPresenter.MainView> implements FragSA0SavedAnalysisListPres.ViewSA0SavedAnalysis, SavedAnalysisItemTouchHelper.ItemTouchHelperListener {

    FragSa0SavedAnalysisListBinding savedAnalysisListBinding;
    RVSavedAnalysisAdapter savedAnalysisAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by super is discarded. This method inflates its own copy of the same
        // layout ID through DataBindingUtil and returns that binding's root.
        super.onCreateView(inflater, container, savedInstanceState);

        savedAnalysisListBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        savedAnalysisAdapter = new RVSavedAnalysisAdapter(getFragmentPresenter());
        savedAnalysisListBinding.savedAnalysisList.setAdapter(savedAnalysisAdapter);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        savedAnalysisListBinding.savedAnalysisList.setItemAnimator(animator);

        savedAnalysisListBinding.savedAnalysisList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // Zero drag directions and only LEFT for swipes. This fragment receives the swipe through
        // onSwiped.
        SavedAnalysisItemTouchHelper touchHelper = new SavedAnalysisItemTouchHelper(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(touchHelper).attachToRecyclerView(savedAnalysisListBinding.savedAnalysisList);

        return savedAnalysisListBinding.getRoot();
    }

    @Override
    protected FragSA0SavedAnalysisListPres createFragmentPresenter() {
        return new FragSA0SavedAnalysisListPres(this, getPresentedActivity().getActivityPresenter());
    }

    @Override
    public void displaySavedAnalysisBeanData(List<SavedAnalysisBean> savedAnalysisBeans) {
        savedAnalysisAdapter.setSavedAnalysis(savedAnalysisBeans);
    }

    @Override
    public void onSwiped(SavedAnalysisBean savedAnalysis, RecyclerView.ViewHolder viewHolder, int direction, int adapterPosition) {
        // The row is removed from the adapter first, so the list updates at once; the repository
        // deletion follows. adapterPosition must be the position of savedAnalysis in the adapter,
        // or a different row disappears from the screen.
        savedAnalysisAdapter.removeItem(adapterPosition);
        getFragmentPresenter().removeAnalysisFromList(savedAnalysis);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_sa0_saved_analysis_list;
    }

    @Override
    public String getAdobeTag() {
        return "saved_analysis";
    }

    @Override
    public void setUpTranslations() {

    }
}
