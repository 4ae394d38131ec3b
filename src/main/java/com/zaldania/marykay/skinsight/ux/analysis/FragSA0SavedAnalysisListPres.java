/*
 * Presenter for the saved analyses list. On start it sets the toolbar title, shows the toolbar and
 * loads saved sessions from the repository through a callback. Each entity is mapped to a bean
 * holding name, ID, a "today"/"yesterday" label and an expiry label counting down from seven days,
 * and the list is pushed to the view. Clicking a row opens a confirmation dialog. Confirming loads
 * that session by ID, sets it on the activity presenter and navigates to the results overview.
 * Deletion is requested by analysis ID.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import android.app.Activity;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.common.UXCommon;
import com.zaldania.marykay.skinsight.db.SavedAnalysisEntity;
import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.i.PresentedFragment;
import com.zaldania.marykay.skinsight.i.abstr.AbstractFragmentPresenter;
import com.zaldania.marykay.skinsight.repo.SavedAnalysisRepository;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;
import com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnSavedAnalysisClickCallback;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FragSA0SavedAnalysisListPres extends AbstractFragmentPresenter<FragSA0SavedAnalysisListPres.ViewSA0SavedAnalysis, MainActivityPresenter> implements OnSavedAnalysisClickCallback {

    private final static Logger SLFLOG = LoggerFactory.getLogger(FragSA0SavedAnalysisListPres.class);

    protected FragSA0SavedAnalysisListPres(ViewSA0SavedAnalysis presentedFragment, MainActivityPresenter activityPresenter) {
        super(presentedFragment, activityPresenter);
        FirebaseAnalyticsHelper.getInstance().logSavedAnalysisView();
    }

    @Override
    public void onFragmentStart() {
        String pageTitle = FragmentDestination.FRAGMENT_SAVED_0_SAVED_ANALYSIS_LIST.getFragmentToolbarTitle();
        MainActivityPresenter activityPresenter = getActivityPresenter();
        activityPresenter.setToolbarTitle(pageTitle);
        activityPresenter.showToolbar();


        loadDataInList();
    }

    private void loadDataInList() {
        // get list of evaluation sessions from repo
        MainActivityPresenter activityPresenter = getActivityPresenter();
        SavedAnalysisRepository saveAnalysisRepository = activityPresenter.getSavedAnalysisRepository();
        // Every delivery of the callback rebuilds the whole bean list and replaces the view's data
        // with it.
        saveAnalysisRepository.listEvaluationSessions(watchableEvaluationSessionEntities -> {
            List<SavedAnalysisBean> newList = Stream.of(watchableEvaluationSessionEntities)
                    .map(this::savedAnalysisEntityToListBean)
                    .toList();
            getPresentedFragment()
                    .displaySavedAnalysisBeanData(newList);
        });
    }

    public void removeAnalysisFromList(SavedAnalysisBean savedAnalysis) {
        MainActivityPresenter activityPresenter = getActivityPresenter();
        SavedAnalysisRepository saveAnalysisRepository = activityPresenter.getSavedAnalysisRepository();
        // Deletes by analysis ID only. The view has already removed the row, so this does not
        // refresh the list.
        saveAnalysisRepository.deleteEvaluationSession(savedAnalysis.getAnalysisID());
    }


    private SavedAnalysisBean savedAnalysisEntityToListBean(SavedAnalysisEntity savedAnalysisEntity) {
        SavedAnalysisBean viewBean = new SavedAnalysisBean();
        viewBean.setName(savedAnalysisEntity.getAnalysisName());
        viewBean.setAnalysisID(savedAnalysisEntity.getAnalysisID());
        // Labels are computed against the current time at mapping, so they describe the moment the
        // list was loaded.
        resolveStringsExpiryLabels(savedAnalysisEntity.getDateWhenWasSaved(), viewBean);
        return viewBean;
    }

    private void resolveStringsExpiryLabels(Date dateWhenWasSaved, SavedAnalysisBean savedAnalysisViewBean) {
        Date now = new Date();
        /* Get difference between current time and evaluation sesion creation
         * milliseconds -> days
         * - 1000 ms / 1 s
         * - 60 sec  / 1 min
         * - 60 min /  1 h
         * - 24 h / 1 day
         * */
        long msInDay = 24 * 60 * 60 * 1000;
        // Integer division floors non-negative differences. A save 36 hours ago gives 129,600,000
        // / 86,400,000 = 1 day, which becomes "yesterday". A saved date in the future gives a
        // negative difference that truncates toward zero; -12 hours yields 0, which becomes
        // "today".
        long nrDaysPassedLong = (now.getTime() - dateWhenWasSaved.getTime()) / msInDay;

        SLFLOG.trace("savedAnalysisEntityToListBean : dateWhenWasSaved : {} nrDaysPassed : {}",
                SavedAnalysisRepository.DATE_FORMAT.format(dateWhenWasSaved),
                nrDaysPassedLong);

        int nrDaysPassed = (int) nrDaysPassedLong;

        // Counts down from a seven-day window: 2 days passed leaves 5. After more than seven days
        // the value goes negative; 9 days gives -2, which is inserted as is.
        int savedDaysLeft = 7 - nrDaysPassed;

        // Stays empty unless the age is 0 or 1 days, so older saves show no day label.
        String savedDay = "";
        SkinSightApp.getCurrentApplication().getResources();

        if(nrDaysPassed == 0)
            savedDay = TranslationsRepository.getInstance().getTranslation("saved.analyse.date.today");


        if(nrDaysPassed == 1)
            savedDay = TranslationsRepository.getInstance().getTranslation("skinsight.saved.analyse.date.yesterday");

        String daysLeft = TranslationsRepository.getInstance().getTranslation("saved.analyse.date.expires");
        // Replaces the literal placeholder text "day.parameter" in the translated string with the
        // days-left number.
        daysLeft = daysLeft.replace("day.parameter", savedDaysLeft +"");

        savedAnalysisViewBean.setSavedDay(savedDay);
        savedAnalysisViewBean.setDaysLeft(daysLeft);
    }

    @Override
    public void onSavedAnalysisClick(SavedAnalysisBean savedAnalysisBean) {
        SLFLOG.debug("onSavedAnalysisClick savedAnalysisBean {} ", savedAnalysisBean.getName());
        // The toast shows the analysis name and ID.
        SkinSightApp.notifyTesterWithAToast(savedAnalysisBean.getName() + " " + savedAnalysisBean.getAnalysisID(), Toast.LENGTH_SHORT);
        // dialog yes / cancel
        Activity activity = (Activity) getPresentedFragment().getPresentedActivity();
        // Title and message use the start-over translation keys, since restoring replaces the
        // current session.
        UXCommon.simpleConfirmationDialog(activity,
                TranslationsRepository.getInstance().getTranslation("menu.item.startover"),
                TranslationsRepository.getInstance().getTranslation("alert.startover.message"),
                TranslationsRepository.getInstance().getTranslation("ok"),
                TranslationsRepository.getInstance().getTranslation("cancel"),
                (dialog, which) -> {
                    FirebaseAnalyticsHelper.getInstance().logRestoreSavedAnalysis();
                    // if yes load session from repo, set it into activity, go to results overview

                    SavedAnalysisRepository repository = getActivityPresenter().getSavedAnalysisRepository();
                    // Loading is asynchronous. The session is set on the activity presenter before
                    // navigating, so the results overview reads the restored session.
                    repository.loadEvaluationSession(savedAnalysisBean.getAnalysisID(), evaluationSession -> {
                        getActivityPresenter().setEvaluationSession(evaluationSession);

                        getActivityPresenter().navigateTo(FragmentDestination.FRAGMENT_ANALYSIS_0_RESULTS_OVERVIEW);
                    });
                },

                (dialog, which) -> {
                    // if no just close dialog
                    SLFLOG.debug("Saved analysis select load -  Cancel ");
                }
        );
    }

    /**
     * View contract the list fragment implements to receive the mapped beans.
     */
    interface ViewSA0SavedAnalysis extends PresentedFragment<FragSA0SavedAnalysisListPres, MainActivityPresenter.MainView> {

        void displaySavedAnalysisBeanData(List<SavedAnalysisBean> savedAnalysisBeans);
    }
}
