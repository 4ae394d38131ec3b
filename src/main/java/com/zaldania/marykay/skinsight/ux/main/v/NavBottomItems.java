/*
 * Maps each bottom navigation menu id to what selecting it does: three constants name a
 * FragmentDestination to show, and SHARE_RESULTS carries a ShareActionListener action instead. A
 * static id-to-constant map built at class load lets getEnumMenuItem turn a selected item id back
 * into its constant.
 */
package com.zaldania.marykay.skinsight.ux.main.v;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.common.AppCodeDesignException;
import com.zaldania.marykay.skinsight.i.NavigationDestination;
import com.zaldania.marykay.skinsight.i.NavigationDrawerItemI;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.ShareActionListener;

import java.util.Map;

public enum  NavBottomItems
implements NavigationDrawerItemI
{
  SKIN_SUMMARY(R.id.bmenu_skin_summary, FragmentDestination.FRAGMENT_ANALYSIS_0_RESULTS_OVERVIEW),
  YOUR_REGIMEN(R.id.bmenu_your_regimen, FragmentDestination.FRAGMENT_REGIMENT_0_YOUR_REGIMEN),
  /**
   * One ShareActionListener instance, created with the enum, serves every use of this constant.
   */
  SHARE_RESULTS(R.id.bmenu_share_results, new ShareActionListener()),
  SAVE_RESULTS(R.id.bmenu_save_results, FragmentDestination.FRAGMENT_SAVED_1_SAVE_ANALYSIS);

  public final int menuItemId;
  /**
   * Exactly one of navigationDrawerAction and navigationDestination is non-null per constant,
   * decided by which constructor it uses; callers tell the two kinds apart by the null.
   */
  public final NavigationDrawerAction navigationDrawerAction;
  public final NavigationDestination navigationDestination;

  /**
   * Enum static fields are initialized after all constants, so values() is already complete here.
   */
  private static final Map<Integer, NavBottomItems> menuItemIdToEnumMapping =
          Stream.of(values()).collect(Collectors.toMap(items -> items.menuItemId, items -> items));

  public static  NavBottomItems getEnumMenuItem(final int menuItemId)
  {
    final NavBottomItems bottomItems = NavBottomItems.menuItemIdToEnumMapping.get(menuItemId);
    // An id with no constant, e.g. a menu item added to the layout but not here, throws
    // AppCodeDesignException instead of returning null.
    if (bottomItems == null)
    {
      throw new AppCodeDesignException("The menu item does not have mapping established inside the enum!");
    }
    return bottomItems;
  }

  @Override
  public NavigationDrawerAction getDrawerNavigationAction()
  { return navigationDrawerAction; }

  @Override
  public NavigationDestination getNavigationDestination()
  { return navigationDestination; }

  NavBottomItems(final int menuItemId, final FragmentDestination destination)
  {
    this.menuItemId = menuItemId;
    this.navigationDrawerAction = null;
    navigationDestination = destination;
  }

  NavBottomItems(final int menuItemId, final NavigationDrawerAction navigationDrawerAction)
  {
    this.menuItemId = menuItemId;
    this.navigationDrawerAction = navigationDrawerAction;
    navigationDestination = null;
  }
}
