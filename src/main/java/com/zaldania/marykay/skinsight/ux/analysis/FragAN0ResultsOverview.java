/*
 * Fragment showing the results overview: one card per analysis measure, each bound through data
 * binding. It registers itself as both the card-click and the seekbar-touch handler. Its presenter
 * supplies the skin type name and the ordered card list through setAnalysisCardBin. A card tap, or
 * a touch-down on a card's seekbar, passes the card's measure to the presenter, which navigates to
 * the detailed summary.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.android.databinding.FragAn0ResultsoverviewBinding;
import com.zaldania.marykay.skinsight.i.abstr.AbstractSSFragment;
import com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnAnalysisCardClickCallback;
import com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnSeekBarTouchCallback;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FragAN0ResultsOverview extends AbstractSSFragment<FragAN0ResultsOverviewPres, MainActivityPresenter.MainView> implements FragAN0ResultsOverviewPres.ViewAN0ResultsOverview, OnAnalysisCardClickCallback, OnSeekBarTouchCallback {

    private static final Logger SLFLOG = LoggerFactory.getLogger(FragAN0ResultsOverview.class);
    FragAn0ResultsoverviewBinding fragAn0ResultsoverviewBinding;

    public FragAN0ResultsOverview() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflation goes through data binding, so the generated binding's variables can be set
        // here and in setAnalysisCardBin.
        fragAn0ResultsoverviewBinding =
                DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        fragAn0ResultsoverviewBinding.setCardAction(this);
        fragAn0ResultsoverviewBinding.setSeekbarAction(this);

        return fragAn0ResultsoverviewBinding.getRoot();
    }

    @Override
    protected FragAN0ResultsOverviewPres createFragmentPresenter() {
        // The presenter is given this fragment and the hosting activity's presenter.
        return new FragAN0ResultsOverviewPres(this, getPresentedActivity().getActivityPresenter());
    }

    @Override
    public void setUpTranslations() {
    }

    /**
     * Cards are bound by position, and the list needs at least five entries, else get throws
     * IndexOutOfBoundsException. Positions follow the order the presenter builds, which is the
     * declaration order of SkinAnalysisMeasure.
     */
    @Override
    public void setAnalysisCardBin(String skinTypeName, List<AnalysisCardBean> cardBinList) {
        fragAn0ResultsoverviewBinding.resultCardSkinType.resultType.setText(skinTypeName);

        fragAn0ResultsoverviewBinding.setSkintypeBean(cardBinList.get(0));
        fragAn0ResultsoverviewBinding.setUnevenskintoneBean(cardBinList.get(1));
        fragAn0ResultsoverviewBinding.setTextureBean(cardBinList.get(2));
        fragAn0ResultsoverviewBinding.setEyesBean(cardBinList.get(3));
        fragAn0ResultsoverviewBinding.setWrinklesBean(cardBinList.get(4));
    }

    /**
     * A bean built with the title-and-value constructor carries a null measure, which is passed on
     * unchanged.
     */
    @Override
    public void onCardAction(AnalysisCardBean analysisCardBean) {
        SLFLOG.debug("CARD NAME : {} ", analysisCardBean.getTitle());
        getFragmentPresenter().showDetailedSummary(analysisCardBean.getMeasure());
    }

    /**
     * Only the initial press opens the detail and is reported as handled; moves and releases
     * return false.
     */
    @Override
    public boolean onSeekbarTouch(MotionEvent event, AnalysisCardBean analysisCardBean) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            onCardAction(analysisCardBean);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // nothing is saved
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_an0_resultsoverview;
    }

    @Override
    public String getAdobeTag() {
        return "results_overview";
    }
}
