/*
 * Connects ZeroActivity to the shared presenter base. Toolbar and progress-dialog requests are
 * forwarded to the ZeroView, while the cart and bottom-navigation calls are no-ops because this
 * flow has neither. As a lifecycle observer it starts navigation at the login fragment on every
 * ON_START. gotoMainActivity passes the final handover to the view.
 */
package com.zaldania.marykay.skinsight.ux.zeroa;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zaldania.marykay.skinsight.i.PresentedActivity;
import com.zaldania.marykay.skinsight.i.abstr.AbstractActivityPresenter;

public class ZeroActivityPresenter
        extends AbstractActivityPresenter
        implements LifecycleObserver {

    /**
     * Adds the main-activity handover and the progress-dialog controls to the generic
     * presented-activity contract.
     */
    public interface ZeroView extends PresentedActivity< ZeroActivityPresenter > {
        void gotoMainActivity();
        void showProgressDialog(String title, String message);
        void hideProgressDialog();
    }

    /**
     * Set once in the constructor; every forwarding method depends on it being non-null.
     */
    private final ZeroView presentedView;

    @Override
    public void setShoppingCartCount(int cartCount) {
        // do nothing!
    }

    public ZeroActivityPresenter(ZeroView presentedView) {
        this.presentedView = presentedView;
    }

    @Override
    public void setToolbarTitle(String toolbarTitle) {
        presentedView.setToolbarTitle(toolbarTitle);
    }

    @Override
    public void setToolbarVisible(boolean visible) {
        presentedView.setToolbarVisible(visible);
    }

    @Override
    public void setShoppingCartVisible(boolean isVisible) {
        // do nothing! no shopping cart in zero activity
    }

    @Override
    public void setBottomNavigationVisible(boolean isVisible) {
        // do nothing! no bottom nav view
    }

    @Override
    public ZeroView getPresentedActivity() {
        return presentedView;
    }

    /**
     * Runs on every start, including a return from the background, so the flow restarts from the
     * login screen through the inherited navigateTo.
     */
    @OnLifecycleEvent( Lifecycle.Event.ON_START )
    public void onActivityStart() {
        this.navigateTo( ZeroActivity.ZeroADestination.FRAG_01_LOGIN_SCREEN );
    }

    public void gotoMainActivity() {
        presentedView.gotoMainActivity();
    }

    public void showProgressDialog(String title, String message) {
        presentedView.showProgressDialog(title, message);
    }

    public void hideProgressDialog() {
        presentedView.hideProgressDialog();

    }
}
