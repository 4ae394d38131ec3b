/*
 * Defines the app's fragment navigation destinations, each pairing a toolbar title with a flag for
 * whether showing it adds to the back stack. Titles come from the TranslationsRepository singleton
 * when the enum class initializes. A static list decides which destinations show a shopping cart.
 * Callers read the three values through the NavigationDestination methods, and may replace a title
 * at runtime through the setter.
 */
package com.zaldania.marykay.skinsight.ux.main.p;

import com.zaldania.marykay.skinsight.i.NavigationDestination;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;

import java.util.Arrays;
import java.util.Collection;

public enum FragmentDestination implements NavigationDestination {

    /**
     * Each getTranslation call here runs once, when the enum class loads. A later language change
     * is not reflected unless setFragmentToolbarTitle is called.
     */
    FRAGMENT_SPLASH(TranslationsRepository.getInstance().getTranslation("welcome.title")),

    FRAGMENT_FEEDBACK(TranslationsRepository.getInstance().getTranslation("feedback.title"), true),

    FRAGMENT_TERMS_OF_SERVICE(TranslationsRepository.getInstance().getTranslation("terms.of.service.title"), true),

    FRAGMENT_LANGUAGE(TranslationsRepository.getInstance().getTranslation("choose.language"), true),

    FRAGMENT_FAQ(TranslationsRepository.getInstance().getTranslation("menu.item.faq"), true),

    FRAGMENT_WELCOME_0_SCIENCE_BEHIND_TECH(TranslationsRepository.getInstance().getTranslation("science.behind.technology.title"), true),
    FRAGMENT_WELCOME_1_HOW_IT_WORKS(TranslationsRepository.getInstance().getTranslation("welcome.label.title"), true),
    FRAGMENT_WELCOME_2_HOW_TO_USE(TranslationsRepository.getInstance().getTranslation("welcome.second.label.title"), true),
    FRAGMENT_WELCOME_3_WHAT_TO_EXPECT(TranslationsRepository.getInstance().getTranslation("welcome.third.label.title"), true),
    FRAGMENT_WELCOME_4_BEFORE_YOU_BEGIN(TranslationsRepository.getInstance().getTranslation("tips.title"), true),

    /**
     * All three evaluation steps share the same title key and use the one-argument constructor, so
     * none of them adds to the back stack.
     */
    FRAGMENT_EVALUATION_1_SKIN_TYPE(TranslationsRepository.getInstance().getTranslation("evaluation.title")),
    FRAGMENT_EVALUATION_2_SCAN_FACE(TranslationsRepository.getInstance().getTranslation("evaluation.title")),
    FRAGMENT_EVALUATION_3_PROCESSING(TranslationsRepository.getInstance().getTranslation("evaluation.title")),

    FRAGMENT_ANALYSIS_0_RESULTS_OVERVIEW(TranslationsRepository.getInstance().getTranslation("skin.list.title")),
    FRAGMENT_ANALYSIS_1_DETAILED_SUMMARY(TranslationsRepository.getInstance().getTranslation("skin.detail.title"), true),
    FRAGMENT_ANALYSIS_2_SKIN_SUMMARY(TranslationsRepository.getInstance().getTranslation("skin.detail.more.info"), true),
    FRAGMENT_ANALYSIS_3_DETAILED_PRODUCT(TranslationsRepository.getInstance().getTranslation("skin.detail.title"), true),
    FRAGMENT_ANALYSIS_4_READ_MORE(TranslationsRepository.getInstance().getTranslation("skin.detail.more.info"), true),

    FRAGMENT_SAVED_0_SAVED_ANALYSIS_LIST(TranslationsRepository.getInstance().getTranslation("saved.analyse.title"), true),
    FRAGMENT_SAVED_1_SAVE_ANALYSIS(TranslationsRepository.getInstance().getTranslation("saved.analyse.title"), true),

    FRAGMENT_REGIMENT_0_YOUR_REGIMEN(TranslationsRepository.getInstance().getTranslation("regimen.steps.analyse.title")),

    FRAGMENT_SHOPPING_0_SHOPPING_LIST(TranslationsRepository.getInstance().getTranslation("cart.title"), true),
    /**
     * Has an empty title and does not add to the back stack.
     */
    FRAGMENT_SHOPPING_WEBVIEW(""),
    ;

    /**
     * Set by the constructor and replaced by setFragmentToolbarTitle. Each constant is a single
     * shared instance, so a change is seen by every caller.
     */
    String fragmentToolbatTitle = "";
    private final boolean addsToBackStack;

    /**
     * Defaults addsToBackStack to false.
     */
    FragmentDestination(final String toolbarTitle) {
        this(toolbarTitle, false);
    }

    FragmentDestination(final String toolbarTitle,
                        final boolean addsToBackStack) {
        this.fragmentToolbatTitle = toolbarTitle;
        this.addsToBackStack = addsToBackStack;
    }

    @Override
    public String getName() {
        // Returns the constant's declared identifier, so renaming a constant changes the value
        // that callers compare against.
        return name();
    }

    public void setFragmentToolbarTitle(String title) {
        fragmentToolbatTitle = title;
    }

    public String getFragmentToolbarTitle() {
        return fragmentToolbatTitle;
    }

    @Override
    public boolean doesAddToBackStack() {
        return addsToBackStack;
    }

    @Override
    public boolean hasShoppingCart() {
        // For example, FRAGMENT_REGIMENT_0_YOUR_REGIMEN returns true and
        // FRAGMENT_SAVED_0_SAVED_ANALYSIS_LIST returns false.
        return DESTINATIONS_WITH_SHOPPING_CART.contains(this);
    }

    /**
     * This static field initializes after every constant is built, so the constants it lists are
     * already non-null when the list is created.
     */
    private static final Collection<FragmentDestination> DESTINATIONS_WITH_SHOPPING_CART =
            Arrays.asList(FRAGMENT_ANALYSIS_0_RESULTS_OVERVIEW, FRAGMENT_ANALYSIS_1_DETAILED_SUMMARY,
                    FRAGMENT_ANALYSIS_2_SKIN_SUMMARY, FRAGMENT_ANALYSIS_3_DETAILED_PRODUCT,
                    FRAGMENT_ANALYSIS_4_READ_MORE, FRAGMENT_REGIMENT_0_YOUR_REGIMEN);

}
