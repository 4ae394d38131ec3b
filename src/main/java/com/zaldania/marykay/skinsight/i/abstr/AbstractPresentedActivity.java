/*
 * Base activity that maps destinations to fragment classes and carries out fragment navigation for
 * its presenter. navigateTo looks up the fragment class in the subclass's resolver, creates an
 * instance and replaces the container view with it, then either pushes a named back-stack entry or
 * clears the stack. A reversed copy of the resolver, built once on first request, lets presenters
 * turn a fragment class back into its destination. The activity also applies locale changes by
 * restarting into MainActivity, and on each resume it signs out a stored CUSTOMER consultant.
 */
package com.zaldania.marykay.skinsight.i.abstr;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.SkinSightPref;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.common.LocaleHelper;
import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.i.NavigationDestination;
import com.zaldania.marykay.skinsight.i.PresentedActivity;
import com.zaldania.marykay.skinsight.repo.SavedAnalysisRepository;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.v.MainActivity;
import com.zaldania.marykay.skinsight.ux.zeroa.ZeroActivity;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractPresentedActivity<AP extends AbstractActivityPresenter>
        extends BaseActivity
        implements PresentedActivity<AP> {
    /**
     * Every entry that navigateTo pushes carries this one name, so clearTheBackStack can unwind
     * all of them with a single inclusive pop by name.
     */
    public static final String ABSTRACT_PRESENTED_ACTIVITY_BACK_STACK_NAME = "AbstractPresentedActivity_BACK_STACK_NAME";
    private static final Logger SLFLOG = LoggerFactory.getLogger(AbstractPresentedActivity.class);

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        LocaleHelper.onAttach(newBase);
    }

    @Override
    public void setLocale(String language, String country) {
        SkinSightPref prefs = SkinSightApp.getCurrentApplication().getAppPreferences();

        // Nothing to do when both the language and the country already match the stored
        // preferences.
        if (prefs.getCountry().equals(country) && prefs.getLanguage().equals(language)) return;  // already the same

        // When the country is unchanged, or no analyses are saved, the switch happens at once. The
        // token, consultant id and latest token are cleared, and the app restarts into
        // MainActivity. Otherwise a confirmation dialog guards the deletion of saved analyses.
        if (prefs.getCountry().equals(country) || SavedAnalysisRepository.isSavesEmpty()) {  // same country, or empty saves
            FirebaseAnalyticsHelper.getInstance().logChangeLanguage(country, language);
            LocaleHelper.setLocale(SkinSightApp.getCurrentApplication(), language, country);
            SkinSightApp.getCurrentApplication().getAppPreferences().clearToken();
            SkinSightApp.getCurrentApplication().getAppPreferences().clearConsultantID();
            FirebaseAnalyticsHelper.getInstance().resetConsultantID();
            SkinSightApp.getCurrentApplication().getAppPreferences().setLatestToken(null);

            // Closes this activity and starts a fresh MainActivity. starterIntent is overwritten
            // with that intent.
            finish();
            starterIntent = new Intent(SkinSightApp.getAppContext(), MainActivity.class);
            startActivity(starterIntent);
        } else {
            // Changing country deletes the saved analyses, so ask the user first
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(TranslationsRepository.getInstance().getTranslation("language.warning.message"))
                    .setTitle(TranslationsRepository.getInstance().getTranslation("language.warning.title"));
            builder.setPositiveButton(TranslationsRepository.getInstance().getTranslation("language.warning.confirm"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Deletion runs on a background AsyncTask. The locale switch and the restart
                    // below go ahead without waiting for it to finish.
                    new AsyncTask() {
                        @Override
                        protected Object doInBackground(Object[] objects) {
                            SavedAnalysisRepository.deleteAllEvaluations();
                            return null;
                        }
                    }.execute();

                    FirebaseAnalyticsHelper.getInstance().logChangeLanguage(country, language);
                    SkinSightApp.getCurrentApplication().getAppPreferences().clearConsultantID();
                    FirebaseAnalyticsHelper.getInstance().resetConsultantID();
                    SkinSightApp.getCurrentApplication().getAppPreferences().setLatestToken(null);
                    LocaleHelper.setLocale(SkinSightApp.getCurrentApplication(), language, country);

                    finish();
                    starterIntent = new Intent(SkinSightApp.getAppContext(), MainActivity.class);
                    startActivity(starterIntent);
                }
            });
            // Cancel only closes the dialog, so locale, preferences and saved analyses stay as
            // they were.
            builder.setNegativeButton(TranslationsRepository.getInstance().getTranslation("language.warning.cancel"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            builder.show();

        }
    }

    /**
     * Holds the launch intent taken in onCreate, and is replaced by the MainActivity intent on a
     * locale change.
     */
    private Intent starterIntent;
    protected AP activityPresenter;

    @Override
    public AP getActivityPresenter() {
        return activityPresenter;
    }

    /**
     * Built by getReverseFragmentDestinationResolver on its first call; null until then.
     */
    Map<Class<? extends Fragment>, ? extends NavigationDestination> reverseFragmentDestinationResolver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        starterIntent = getIntent();
    }

    // Template method
    protected abstract Map<? extends NavigationDestination, Class<? extends Fragment>> getFragmentDestinationResolver();

    // Template method
    protected abstract int getIdOfComponentReplaced();

    /**
     * Package-private and final. AbstractActivityPresenter calls it only after it has checked the
     * destination and stored the transition parameters.
     */
    final void navigateTo(NavigationDestination targetDestination, Boolean explicitRequestAddToBS){
        navigateToDestinationUsingResolver(targetDestination, getIdOfComponentReplaced(), getFragmentDestinationResolver(), explicitRequestAddToBS);
    }

    protected synchronized Map<Class<? extends Fragment>, ? extends NavigationDestination> getReverseFragmentDestinationResolver() {
        // Built once and cached. It is synchronized so that concurrent first calls do not both
        // build it. Keys and values swap, so {D -> F} becomes {F -> D}.
        if(reverseFragmentDestinationResolver == null) {
            reverseFragmentDestinationResolver = Stream.of(getFragmentDestinationResolver().entrySet())
                    .collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey));
        }

        return reverseFragmentDestinationResolver;
    }

    private void navigateToDestinationUsingResolver(NavigationDestination targetDestination,
                                                    @IdRes int idOfComponentReplaced,
                                                    final Map<? extends NavigationDestination, Class<? extends Fragment>> fragmentDestinationResolver,
                                                    Boolean explicitRequestAddToBS) {
        Fragment fragment = null;
        // Precondition: the destination must be a key of the resolver, because fragmentClass is
        // used without a null check below.
        Class<? extends Fragment> fragmentClass = fragmentDestinationResolver.get(targetDestination);

        try {
            // newInstance needs an accessible no-argument constructor. On the two caught failures
            // the error is logged and fragment stays null.
            fragment = fragmentClass.newInstance();
        } catch (IllegalAccessException e) {
            SLFLOG.error("Error when instantiating the destination fragment {}", fragmentClass.getCanonicalName());
        } catch (InstantiationException e) {
            SLFLOG.error("Error when instantiating the destination fragment {}", fragmentClass.getCanonicalName());
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // The first two animators play on forward navigation (enter, exit) and the last two when
        // the back stack is popped (popEnter, popExit).
        ft.setCustomAnimations(R.animator.fragment_slide_left_enter, R.animator.fragment_slide_left_exit, R.animator.fragment_slide_right_enter, R.animator.fragment_slide_right_exit);

        ft.replace(idOfComponentReplaced, fragment);

        boolean doesAddToBackStack = targetDestination.doesAddToBackStack();
        // An explicit flag wins when it is non-null; otherwise the destination decides. For
        // example, an explicit false on a destination whose doesAddToBackStack is true clears the
        // stack instead of pushing an entry.
        if (explicitRequestAddToBS != null ? explicitRequestAddToBS : doesAddToBackStack) {
            ft.addToBackStack(ABSTRACT_PRESENTED_ACTIVITY_BACK_STACK_NAME);
        } else {
            // Without a push, the target becomes a new root, so earlier entries are popped.
            clearTheBackStack();
        }

        // Allows the commit even after the activity's state was saved, at the cost of this change
        // missing from that saved state.
        ft.commitAllowingStateLoss();
    }

    private void clearTheBackStack() {
        // Pops only when the bottom entry has a name. Entries added by navigateTo are always
        // named, so stacks built here qualify.
        if(getSupportFragmentManager().getBackStackEntryCount() > 0 &&
                getSupportFragmentManager().getBackStackEntryAt(0).getName() != null) {
            getSupportFragmentManager().popBackStack(ABSTRACT_PRESENTED_ACTIVITY_BACK_STACK_NAME, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onResume() {
        SkinSightApp.getCurrentApplication().getAppPreferences().getConsultantID();
        // Refreshes the application's static remote-config reference on every resume.
        SkinSightApp.mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // A stored consultant id of CUSTOMER signs the user out and returns to the splash screen
        // (in the sign-in activity, which has no splash, to its first screen) on each resume,
        // unless bypass is enabled.
        if (SkinSightApp.getCurrentApplication().getAppPreferences().getConsultantID().equals("CUSTOMER")  && !SkinSightApp.isBypassEnable()) {
            SkinSightApp.getCurrentApplication().getAppPreferences().clearToken();
            SkinSightApp.getCurrentApplication().getAppPreferences().clearConsultantID();
            // Goes through the presenter, so nothing happens if that destination is already
            // current. The choice falls on FRAGMENT_SPLASH only when this activity's resolver has
            // it as a key.
            getActivityPresenter().navigateTo(getFragmentDestinationResolver().containsKey(FragmentDestination.FRAGMENT_SPLASH)
                    ? FragmentDestination.FRAGMENT_SPLASH : ZeroActivity.ZeroADestination.FRAG_01_LOGIN_SCREEN);
        }
        super.onResume();
    }

    @Override
    public boolean stackIsEmpty() {
        // Zero entries means the shown fragment is a root, for example right after a navigation
        // that cleared the stack.
        return getSupportFragmentManager().getBackStackEntryCount() == 0;
    }
}
