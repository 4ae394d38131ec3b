/*
 * Maps each drawer menu item id to what should happen when it is tapped, either a screen to
 * navigate to or an action to run against the main presenter. At class load, a static lookup from
 * menu id to constant is built from all constants. The drawer listener resolves the tapped item's
 * id through getEnumMenuItem, then reads the destination or the action, whichever is non-null.
 */
package com.zaldania.marykay.skinsight.ux.main.v;

import androidx.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.common.AppCodeDesignException;
import com.zaldania.marykay.skinsight.i.NavigationDestination;
import com.zaldania.marykay.skinsight.i.NavigationDrawerItemI;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;

import java.util.Map;

public enum NavDrawerItems implements NavigationDrawerItemI {

    SAVED_ANALYSIS(R.id.menu_item_saved_analysis, FragmentDestination.FRAGMENT_SAVED_0_SAVED_ANALYSIS_LIST),

    ONB_SCIENCE_BEHIND_TECH(R.id.menu_item_science_behind_tech, FragmentDestination.FRAGMENT_WELCOME_0_SCIENCE_BEHIND_TECH),
    ONB_HOW_IT_WORKS(R.id.menu_item_how_it_works, FragmentDestination.FRAGMENT_WELCOME_1_HOW_IT_WORKS),
    ONB_WHAT_TO_EXPECT(R.id.menu_item_what_to_expect, FragmentDestination.FRAGMENT_WELCOME_3_WHAT_TO_EXPECT),
    ONB_BEFORE_YOU_BEGIN(R.id.menu_item_before_you_begin, FragmentDestination.FRAGMENT_WELCOME_4_BEFORE_YOU_BEGIN),

    FAQ(R.id.menu_item_faq, FragmentDestination.FRAGMENT_FAQ),
    CHOOSE_LANGUAGE(R.id.menu_item_choose_language, FragmentDestination.FRAGMENT_LANGUAGE),
    TERMS_OF_SERVICE(R.id.menu_item_terms, FragmentDestination.FRAGMENT_TERMS_OF_SERVICE),
    EXPRESS_FEEDBACK(R.id.menu_item_express_feedback, FragmentDestination.FRAGMENT_FEEDBACK);

    /**
     * Enum static fields initialize after the constants, so values() is already complete here; two
     * constants sharing a menu id would make toMap fail while the class loads.
     */
    private static final Map<Integer, NavDrawerItems> menuItemIdToEnumMapping = Stream.of(NavDrawerItems.values())
            .collect(Collectors.toMap(navDrawerItems -> navDrawerItems.menuItemId, navDrawerItems -> navDrawerItems));

    /**
     * Key of the lookup map; it must match the id given to the item in the drawer menu.
     */
    final int menuItemId;
    @Nullable
    final NavigationDestination navigationDestination;
    @Nullable
    final NavigationDrawerAction navigationDrawerAction;

    /**
     * Never returns null: an id with no constant throws AppCodeDesignException, so callers use the
     * result without a null check.
     */
    public static NavDrawerItems getEnumMenuItem(int menuItemId){
        NavDrawerItems enumMi =  menuItemIdToEnumMapping.get(menuItemId);
        if(enumMi != null) {
            return enumMi;
        }
        throw new AppCodeDesignException("The menu item does not have mapping established inside the enum!");
    }

    @Nullable
    @Override
    public NavigationDrawerAction getDrawerNavigationAction() {
        return navigationDrawerAction;
    }

    @Nullable
    @Override
    public NavigationDestination getNavigationDestination() {
        return navigationDestination;
    }

    /**
     * Leaves the destination null, so the listener runs the action instead of navigating.
     */
    NavDrawerItems(int menuItemId, NavigationDrawerAction navigationDrawerAction ) {
        this.menuItemId = menuItemId;
        this.navigationDestination = null;
        this.navigationDrawerAction = navigationDrawerAction;
    }

    /**
     * Leaves the action null, so the listener navigates; between them, the two constructors set
     * exactly one of the two fields.
     */
    NavDrawerItems(int menuItemId, NavigationDestination navigationDestination) {
        this.menuItemId = menuItemId;
        this.navigationDestination = navigationDestination;
        this.navigationDrawerAction = null;
    }
}
