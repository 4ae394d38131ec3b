/*
 * Presents the store web page. When the fragment starts, the presenter clears and shows the
 * toolbar, hides the bottom navigation, takes the cart from the activity's evaluation session and
 * asks the view to load the page. ViewWeb declares the one call the view must offer for this.
 */
package com.zaldania.marykay.skinsight.ux.shopping;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.domain.cart.ShoppingCart;
import com.zaldania.marykay.skinsight.i.PresentedFragment;
import com.zaldania.marykay.skinsight.i.abstr.AbstractFragmentPresenter;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

import java.util.Locale;

public class FragWebConnectPres extends AbstractFragmentPresenter<FragWebConnectPres.ViewWeb, MainActivityPresenter> {

	/**
	 * Null until onFragmentStart runs. The fragment reads it while building the store address.
	 */
	ShoppingCart shoppingCart;

	protected FragWebConnectPres(ViewWeb presentedFragment, MainActivityPresenter mainActivityPresenter) {
		super(presentedFragment, mainActivityPresenter);
	}

	@Override
	public void onFragmentStart() {
		getActivityPresenter().setToolbarTitle("");
		getActivityPresenter().showToolbar();
		// Applies the same locale steps that loadHTML repeats.
		Locale locale = Locale.getDefault();
		Context context = SkinSightApp.getAppContext();
		Resources resources = context.getResources();
		Configuration configuration = resources.getConfiguration();
		Locale.setDefault(locale);
		configuration.setLocale(locale);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
			context = context.getApplicationContext()
				.createConfigurationContext(configuration)
				.createConfigurationContext(configuration);
		}

		// The cart must be captured before loadHTML below, because loadHTML lists its products in
		// the address.
		shoppingCart = getActivityPresenter().getEvaluationSession().getShoppingCart();
		context.getResources().updateConfiguration(configuration, resources.getDisplayMetrics());
		getActivityPresenter().hideBottomNavigation();
		getPresentedFragment().loadHTML();
	}

	interface ViewWeb extends PresentedFragment<FragWebConnectPres, MainActivityPresenter.MainView> {
		void loadHTML();
	}



}
