/*
 * Screen for saving the current analysis under a name. It gives FragSA1SaveAnalysisPres the
 * trimmed name text. It shows or hides a loading overlay, disabling the save button while the
 * overlay is visible. The close button asks the presenter to go back. Translations fill the input
 * hint and the button label.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.i.abstr.AbstractSSFragment;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

public class FragSA1SaveAnalysis extends AbstractSSFragment<FragSA1SaveAnalysisPres, MainActivityPresenter.MainView> implements FragSA1SaveAnalysisPres.ViewSA1SaveAnalysis {

    @BindView(R.id.save_analysis_name_input)
    TextView saveAnalysisNameInput;

    @BindView(R.id.save_analysis_button)
    Button saveAnalysisBtn;

    @BindView(R.id.loadingFrame)
    FrameLayout loadingLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return super.onCreateView(inflater, container, bundle);
    }

    @Override
    protected FragSA1SaveAnalysisPres createFragmentPresenter() {
        return new FragSA1SaveAnalysisPres(this, getPresentedActivity().getActivityPresenter());
    }

    @Override
    public String getInputNameText() {
        // Trimmed, so input made only of spaces yields an empty string.
        return saveAnalysisNameInput.getText().toString().trim();
    }

    /**
     * GONE rather than INVISIBLE, so a hidden overlay takes no layout space. The button label is
     * reset to the translated save text whether showing or hiding.
     */
    @Override
    public void showLoading(boolean show) {
        // show or hide loading overlay
        loadingLayout.setVisibility(show ? View.VISIBLE : View.GONE);

        // disable button while loading
        saveAnalysisBtn.setEnabled(!show);

        // Reset to default text
        saveAnalysisBtn.setText(TranslationsRepository.getInstance().getTranslation("save.evaluation.button.save"));
    }

    @OnClick(R.id.close_btn)
    void closeView() {
        FragSA1SaveAnalysisPres fragSA1SaveAnalysisPres = getFragmentPresenter();
        // The close button only delegates to the presenter's goBack.
        fragSA1SaveAnalysisPres.goBack();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_sa1_save_analysis;
    }

    /**
     * Sets up translations for new labels and updates existing ones
     */
    @Override
    public void setUpTranslations() {

        // Set as a hint rather than text, so repeated translation setup never overwrites a name
        // the user typed.
        saveAnalysisNameInput.setHint(TranslationsRepository.getInstance().getTranslation("save.evaluation.textField.name"));
        saveAnalysisBtn.setText(TranslationsRepository.getInstance().getTranslation("save.evaluation.button.save"));
    }

    @Override
    public String getAdobeTag() {
        return "save_results";
    }
}
