/*
 * Hosts the screens shown before the main activity by swapping fragments into R.id.container. In
 * onCreate it creates the presenter, registers it as a lifecycle observer, binds views and sets up
 * the toolbar. The base class resolves each ZeroADestination to a fragment class through the map
 * returned here. The presenter calls back into this activity to set the toolbar title and
 * visibility, show or hide a progress dialog, and finally hand over to MainActivity.
 */
package com.zaldania.marykay.skinsight.ux.zeroa;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.i.NavigationDestination;
import com.zaldania.marykay.skinsight.i.abstr.AbstractPresentedActivity;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;
import com.zaldania.marykay.skinsight.ux.main.v.MainActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ZeroActivity extends AbstractPresentedActivity<ZeroActivityPresenter>
        implements ZeroActivityPresenter.ZeroView {

    @BindView( R.id.toolbar )
    protected Toolbar mToolbar;

    protected ProgressDialog mDialog;

    private Intent starterIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zero_activity);

        // The returned instance is discarded; only the side effect of obtaining the shared
        // repository here matters.
        TranslationsRepository.getInstance();

        activityPresenter = new ZeroActivityPresenter( this );
        // Because the presenter observes this lifecycle, every ON_START navigates back to the
        // login fragment.
        getLifecycle().addObserver( activityPresenter );

        // Binding has to come before initializeUIToolbar, since mToolbar stays null until
        // ButterKnife fills it.
        unbinder = ButterKnife.bind(this);

        initializeUIToolbar();

    }

    @Override
    protected void onDestroy() {
        // Unbinds the views before the base class tears down, releasing the bound references.
        unbinder.unbind();
        super.onDestroy();
    }


    /**
     * Every destination reports no shopping cart, no back-stack entry and an empty name, so each
     * of these fragments replaces the previous one outright.
     */
    public enum ZeroADestination implements NavigationDestination {
        FRAG_01_LOGIN_SCREEN,
        FRAG_02_PERMISSIONS_SCREEN,
        FRAG_03_LANGUAGE_SCREEN,
        FRAG_04,
        ;

        @Override
        public boolean hasShoppingCart() {
            return false;
        }

        @Override
        public boolean doesAddToBackStack() {
            return false;
        }

        @Override
        public String getName() {
            return "";
        }
    }

    protected Unbinder unbinder;

    private void initializeUIToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation arrow runs the inherited back handling.
        mToolbar.setNavigationOnClickListener(goBackClickListener);
    }

    protected View.OnClickListener goBackClickListener
            = view -> super.onBackPressed();


    /**
     * Double-brace initialisation fills an anonymous HashMap subclass, which is then wrapped
     * read-only; each of the four destinations maps to exactly one fragment class.
     */
    private static Map<ZeroADestination, Class<? extends Fragment>> fragmentDestinationResolver =
            Collections.unmodifiableMap(new HashMap<ZeroADestination, Class<? extends Fragment>>() {
                {
                    put( ZeroADestination.FRAG_01_LOGIN_SCREEN, Frag01LoginScreen.class );
                    put( ZeroADestination.FRAG_02_PERMISSIONS_SCREEN, Frag02PermissionsScreen.class );
                    put( ZeroADestination.FRAG_03_LANGUAGE_SCREEN, Frag03LanguageScreen.class );
                    put( ZeroADestination.FRAG_04, Frag04WebViewLoginScreen.class );
                }
            });

    @Override
    protected Map<? extends NavigationDestination, Class<? extends Fragment>> getFragmentDestinationResolver() {
        return fragmentDestinationResolver;
    }

    @Override
    protected int getIdOfComponentReplaced() {
        return R.id.container;
    }

    @Override
    public void setToolbarTitle(String toolbarTitle) {
        // Throws NullPointerException if no action bar has been set.
        Objects.requireNonNull( getSupportActionBar() ).setTitle(toolbarTitle);
    }

    @Override
    public void setToolbarVisible(boolean isVisible) {
        if (isVisible) {
            getSupportActionBar().show();
        } else {
            getSupportActionBar().hide();
        }
    }

    @Override
    public void gotoMainActivity() {
        Intent gotoMainIntent = new Intent(this, MainActivity.class);

        gotoMainIntent.putExtra( "PRESENTATION_SOURCE", "LOGIN_SEQUENCE_JUST_DONE" );

        // The activity is finished before MainActivity starts, so Back from the main screen will
        // not return here. The no-animation flag makes the switch instant.
        finish();
        startActivity(gotoMainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
    }

    @Override
    public void showProgressDialog(String title, String message) {
        // Shows an indeterminate dialog. Each call overwrites mDialog, so only the dialog from the
        // latest call can be cancelled.
        mDialog = ProgressDialog.show(this, title, message, true);
    }

    @Override
    public void hideProgressDialog() {
        // showProgressDialog must have run first; otherwise mDialog is null and this throws.
        mDialog.cancel();
    }

}
