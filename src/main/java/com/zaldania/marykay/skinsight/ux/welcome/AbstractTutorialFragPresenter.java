/*
 * Shared presenter logic for welcome and tutorial screens. A "title" in the transition parameters
 * overrides the toolbar title. setTitleAndConfigOnView then applies the title, shows the toolbar,
 * hides the bottom navigation and shows the GOON button only when the screen is reached as a
 * tutorial. consumeTransitionParameters must run before setTitleAndConfigOnView for an override to
 * take effect.
 */
package com.zaldania.marykay.skinsight.ux.welcome;

import com.zaldania.marykay.skinsight.i.FragmentPresenter;
import com.zaldania.marykay.skinsight.i.PresentedFragment;
import com.zaldania.marykay.skinsight.i.abstr.AbstractFragmentPresenter;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;
import com.zaldania.marykay.skinsight.ux.main.p.StartingState;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class AbstractTutorialFragPresenter<PF extends AbstractTutorialFragPresenter.TutorialFragView>
		extends AbstractFragmentPresenter<PF, MainActivityPresenter> {

	private static final Logger SLFLOG = LoggerFactory.getLogger(AbstractTutorialFragPresenter.class);
	protected String overrideTitle;

	protected AbstractTutorialFragPresenter(PF presentedFragment, MainActivityPresenter mainActivityPresenter) {
		super(presentedFragment, mainActivityPresenter);
	}

	@Override
	public void consumeTransitionParameters(Map<String, Object> transitionParameters) {
		String title = null;
		// A missing map or a missing "title" keeps any earlier override rather than clearing it.
		if (null != transitionParameters) {
			title = (String) transitionParameters.get("title");
		}
		if (null != title) {
			this.overrideTitle = title;
		}
	}

	protected void setTitleAndConfigOnView() {
		SLFLOG.debug("{}.setTitleAndConfigOnView ...", this.getClass()
				.getSimpleName());
		// The cast requires the current navigation destination to be a FragmentDestination.
		FragmentDestination destinationForFrag = (FragmentDestination) (getActivityPresenter().getCurrentNavigationDestination());
		String titleAdjusted = (null == this.overrideTitle) ? destinationForFrag.getFragmentToolbarTitle() : this.overrideTitle;
		// The before-you-begin screen always uses its own toolbar title, ignoring any override.
		if (destinationForFrag == FragmentDestination.FRAGMENT_WELCOME_4_BEFORE_YOU_BEGIN) {
			titleAdjusted = destinationForFrag.getFragmentToolbarTitle();
		}

		getActivityPresenter().setToolbarTitle(titleAdjusted);
		getActivityPresenter().showToolbar();
		getActivityPresenter().hideBottomNavigation();
		// StartingState decides from the destination whether this screen is shown as part of the
		// tutorial.
		boolean presentedAsTutorial = StartingState.amIPresentedAsTutorial(destinationForFrag);
		this.configureBtnVisibilityAndMenuBeingTutorial(presentedAsTutorial);
	}

	/**
	 * The nav drawer is enabled in both branches; only the GOON button's visibility depends on
	 * tutorial mode.
	 */
	private void configureBtnVisibilityAndMenuBeingTutorial(boolean viewIsPresentedAsTutorialNow) {
		if (viewIsPresentedAsTutorialNow) {
			getActivityPresenter().setNavDrawerEnabled(true);
			getPresentedFragment().setVisibilityForGOONBtn(true);
		}
		else {
			getActivityPresenter().setNavDrawerEnabled(true);
			getPresentedFragment().setVisibilityForGOONBtn(false);
		}
	}

	/**
	 * Views under this presenter must be able to show or hide the GOON button.
	 */
	interface TutorialFragView<FP extends FragmentPresenter> extends PresentedFragment<FP, MainActivityPresenter.MainView> {
		void setVisibilityForGOONBtn(boolean isVisible);
	}

}
