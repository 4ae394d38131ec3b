/*
 * Drives the save-analysis screen. onFragmentStart sets the toolbar title, shows the toolbar and
 * fills the translated texts. saveAnalysis runs when the save button is tapped. It names the
 * activity's current EvaluationSession, logs the cart's SKUs and total to analytics, then hands
 * the session to the saved-analysis repository while a loading indicator shows. On success the
 * indicator hides and the screen closes as back would. On failure the indicator hides, the message
 * is logged and toasted, and the user stays on the screen.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.domain.analysis.EvaluationSession;
import com.zaldania.marykay.skinsight.domain.cart.ShoppingCart;
import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.i.PresentedFragment;
import com.zaldania.marykay.skinsight.i.abstr.AbstractFragmentPresenter;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Presenter for naming and saving the current evaluation session. An empty name saves nothing:
 * the name field's hint is shown as a toast instead.
 */
public class FragSA1SaveAnalysisPres extends AbstractFragmentPresenter<FragSA1SaveAnalysisPres.ViewSA1SaveAnalysis, MainActivityPresenter> {

    private final static Logger SLFLOG = LoggerFactory.getLogger(FragSA1SaveAnalysisPres.class);

    public FragSA1SaveAnalysisPres(ViewSA1SaveAnalysis presentedFragment, MainActivityPresenter activityPresenter) {
        super(presentedFragment, activityPresenter);
    }

    @Override
    public void onFragmentStart() {
        MainActivityPresenter activityPresenter = getActivityPresenter();
        activityPresenter.setToolbarTitle(FragmentDestination.FRAGMENT_SAVED_1_SAVE_ANALYSIS.getFragmentToolbarTitle());
        activityPresenter.showToolbar();
        getPresentedFragment().setUpTranslations();
    }

    @OnClick(R.id.save_analysis_button)
    void saveAnalysis() {
        String analysisName = getPresentedFragment().getInputNameText();
        // The text is used without a null check, so the view must return an empty string when
        // nothing is typed. A name of only spaces is not empty and passes.
        if (analysisName.isEmpty()) {
            getPresentedFragment().toastShort(TranslationsRepository.getInstance().getTranslation("save.evaluation.textField.name"));
            return;
        }
        EvaluationSession evaluationSession = getActivityPresenter().getEvaluationSession();
        // The name goes onto the shared session before the save, so it stays there even if the
        // save fails.
        evaluationSession.setAnalysisName(analysisName);

        ShoppingCart shoppingCart = evaluationSession.getShoppingCart();
        // Logs one SKU per key of getProductAndQ, whatever the key maps to. For example, a cart
        // holding two of one product and one of another logs two SKUs.
        List<String> skus = Stream.of(shoppingCart.getProductAndQ().keySet()).map(product -> product.getSku()).toList();
        FirebaseAnalyticsHelper.getInstance().logSaveAnalysis(skus, shoppingCart.getTotalForProducts());

        // Both callbacks turn the indicator off, so it does not stay up after either answer.
        getPresentedFragment().showLoading(true);
        getActivityPresenter().getSavedAnalysisRepository().saveEvaluationSession(evaluationSession,
                () -> {
                    getPresentedFragment().showLoading(false);
                    goBack();
                },
                errorMessage -> {
                    SLFLOG.error("saveAnalysis failed {}", errorMessage);
                    getPresentedFragment().showLoading(false);
                    getPresentedFragment().toastShort(errorMessage);
                });
    }

    /**
     * Leaves the screen the way the back key does.
     */
    void goBack() {
        getActivityPresenter().asIfBackWasPressed();
    }

    /**
     * View contract used by this presenter.
     */
    public interface ViewSA1SaveAnalysis extends PresentedFragment<FragSA1SaveAnalysisPres, MainActivityPresenter.MainView> {

        String getInputNameText();

        void showLoading(boolean show);
    }
}
