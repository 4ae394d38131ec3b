package com.zaldania.marykay.skinsight.ux.zeroa;

import android.Manifest;

import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.zaldania.marykay.skinsight.Prerequisites;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.i.PresentedFragment;
import com.zaldania.marykay.skinsight.i.abstr.AbstractFragmentPresenter;
import com.zaldania.marykay.skinsight.i.abstr.AbstractPresentedActivity;

/**
 * Last screen of the login sequence: once the permissions are granted (and the user is logged in,
 * as Prerequisites checks), the main app starts.
 */
public class Frag02PermissionsScreenPres extends AbstractFragmentPresenter<Frag02PermissionsScreenPres.Frag02View, ZeroActivityPresenter> {

    public interface Frag02View extends PresentedFragment<Frag02PermissionsScreenPres, AbstractPresentedActivity> {

        /**
         * The permissions the app asks for; Prerequisites checks them on every start.
         */
        enum PERMISSION_TYPE {
            CAMERA(Manifest.permission.CAMERA);

            public final String manifestPermString;

            PERMISSION_TYPE(String manifestPermString) {
                this.manifestPermString = manifestPermString;
            }
        }

        void askPermissions(String[] manifestPermStrings);
    }

    public Frag02PermissionsScreenPres(Frag02View presentedFragment, ZeroActivityPresenter activityPresenter) {
        super(presentedFragment, activityPresenter);
        FirebaseAnalyticsHelper.getInstance().logPermissionsView();
    }

    @Override
    public void onFragmentStart() {
        getActivityPresenter().setToolbarTitle("");
        getActivityPresenter().hideToolbar();
        getPresentedFragment().setUpTranslations();
    }

    @OnClick(R.id.permissions_allow_btn)
    void allow() {
        if (new Prerequisites().areTheyMet()) {
            getActivityPresenter().gotoMainActivity();
        } else {
            getPresentedFragment().askPermissions(Stream.of(Frag02View.PERMISSION_TYPE.values())
                    .map(permissionType -> permissionType.manifestPermString)
                    .toArray(String[]::new));
        }
    }

    /**
     * A refusal leaves the user on this screen, where the button asks again.
     */
    void onPermissionsAnswered() {
        if (new Prerequisites().areTheyMet()) {
            getActivityPresenter().gotoMainActivity();
        }
    }
}
