/*
 * Hosts the main screen: a toolbar with a drawer toggle, a side navigation drawer, a bottom
 * navigation bar and a fragment container, and carries out the display requests of
 * MainActivityPresenter as its MainView. onCreate binds the views, creates the presenter and
 * registers it as a lifecycle observer, and wires the drawer and bottom-bar listeners to that
 * presenter. It also sets the translated tab titles, turning the two-character sequence
 * backslash-n in a translation into a line break. A static table maps each FragmentDestination to
 * a fragment class for the base class. A back-stack listener and a preference listener keep the
 * drawer state and the fourth tab's visibility current while the activity lives.
 */
package com.zaldania.marykay.skinsight.ux.main.v;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.domain.cart.Product;
import com.zaldania.marykay.skinsight.i.NavigationDestination;
import com.zaldania.marykay.skinsight.i.abstr.AbstractPresentedActivity;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;
import com.zaldania.marykay.skinsight.ux.analysis.FragAN0ResultsOverview;
import com.zaldania.marykay.skinsight.ux.analysis.FragAN1DetailedSummary;
import com.zaldania.marykay.skinsight.ux.analysis.FragAN2SkinSummary;
import com.zaldania.marykay.skinsight.ux.analysis.FragAN3DetailedProduct;
import com.zaldania.marykay.skinsight.ux.analysis.FragAN4ReadMore;
import com.zaldania.marykay.skinsight.ux.analysis.FragRE0YourRegimen;
import com.zaldania.marykay.skinsight.ux.analysis.FragSA0SavedAnalysisList;
import com.zaldania.marykay.skinsight.ux.analysis.FragSA1SaveAnalysis;
import com.zaldania.marykay.skinsight.ux.eval.FragEV1ChooseSkinType;
import com.zaldania.marykay.skinsight.ux.eval.FragEV2ScanFace;
import com.zaldania.marykay.skinsight.ux.eval.FragEV3Processing;
import com.zaldania.marykay.skinsight.ux.faq.FragFAQ;
import com.zaldania.marykay.skinsight.ux.feedback.FragFeedback;
import com.zaldania.marykay.skinsight.ux.feedback.FragTermsOfService;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;
import com.zaldania.marykay.skinsight.ux.share.ShareActivity;
import com.zaldania.marykay.skinsight.ux.shopping.FragSH0ShoppingList;
import com.zaldania.marykay.skinsight.ux.shopping.FragWebConnect;
import com.zaldania.marykay.skinsight.ux.welcome.FragSplash;
import com.zaldania.marykay.skinsight.ux.welcome.FragWL0ScienceBehindTech;
import com.zaldania.marykay.skinsight.ux.welcome.FragWL1HowItWorks;
import com.zaldania.marykay.skinsight.ux.welcome.FragWL2HowToUse;
import com.zaldania.marykay.skinsight.ux.welcome.FragWL3WhatToExpect;
import com.zaldania.marykay.skinsight.ux.welcome.FragWL4BeforeYouBegin;
import com.zaldania.marykay.skinsight.ux.zeroa.Frag03LanguageScreen;
import com.zaldania.marykay.skinsight.ux.zeroa.ZeroActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MainActivity extends AbstractPresentedActivity<MainActivityPresenter>
  implements MainActivityPresenter.MainView
{
  private static final Logger SLFLOG = LoggerFactory.getLogger(MainActivity.class);
  private SharedPreferences sharedPreferences;
  /**
   * Kept in a field because SharedPreferences holds registered listeners only weakly; the same
   * reference is needed to unregister in onDestroy.
   */
  private SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;

  @BindView(R.id.drawer_layout)
  protected DrawerLayout mDrawerLayout;

  @BindView(R.id.navigation_view)
  protected NavigationView mNvDrawer;

  @BindView(R.id.toolbar)
  protected Toolbar mToolbar;

  @BindView(R.id.main_bottom_navigation)
  protected BottomNavigationView mBottomNavigationView;

  /**
   * The {@link ActionBarDrawerToggle} used to toggle the navigation drawer open/closed.
   */
  protected ActionBarDrawerToggle mActionBarDrawerToggle;
  /**
   * Created in initializeUIToolbarDrawer; it receives both drawer menu selections and clicks on
   * the drawer header view.
   */
  protected com.zaldania.marykay.skinsight.ux.main.p.NavigationDrawerItemListener navigationDrawerItemListener;

  protected ProgressDialog mDialog;

  protected Unbinder unbinder;

  protected View shoppingCartView;

  /**
   * Static platform (android.app) FragmentManager, reassigned on every onCreate; it is separate
   * from the support FragmentManager whose back stack drives the drawer state.
   */
  public static FragmentManager manager;

  /**
   * Calls the superclass back handling directly, skipping this class's onBackPressed, so the
   * drawer check, moveTaskToBack and keyboard hiding don't run for toolbar up-arrow clicks.
   */
  protected View.OnClickListener goBackClickListener = view -> MainActivity.super.onBackPressed();

  static
  {
    // Double-brace initialization: an anonymous HashMap subclass fills itself in its instance
    // initializer, then is wrapped read-only so the table can't change after class load.
    final Map<FragmentDestination, Class<? extends Fragment>> uncmodifiableMap =
      Collections.unmodifiableMap(new HashMap<FragmentDestination, Class<? extends Fragment>>()
      {
        {
          put(FragmentDestination.FRAGMENT_SPLASH, FragSplash.class);
          put(FragmentDestination.FRAGMENT_FEEDBACK, FragFeedback.class);
          put(FragmentDestination.FRAGMENT_LANGUAGE, Frag03LanguageScreen.class);
          put(FragmentDestination.FRAGMENT_TERMS_OF_SERVICE, FragTermsOfService.class);
          put(FragmentDestination.FRAGMENT_FAQ, FragFAQ.class);
          put(FragmentDestination.FRAGMENT_WELCOME_0_SCIENCE_BEHIND_TECH, FragWL0ScienceBehindTech.class);
          put(FragmentDestination.FRAGMENT_WELCOME_1_HOW_IT_WORKS, FragWL1HowItWorks.class);
          put(FragmentDestination.FRAGMENT_WELCOME_2_HOW_TO_USE, FragWL2HowToUse.class);
          put(FragmentDestination.FRAGMENT_WELCOME_3_WHAT_TO_EXPECT, FragWL3WhatToExpect.class);
          put(FragmentDestination.FRAGMENT_WELCOME_4_BEFORE_YOU_BEGIN, FragWL4BeforeYouBegin.class);
          put(FragmentDestination.FRAGMENT_EVALUATION_1_SKIN_TYPE, FragEV1ChooseSkinType.class);
          put(FragmentDestination.FRAGMENT_EVALUATION_2_SCAN_FACE, FragEV2ScanFace.class);
          put(FragmentDestination.FRAGMENT_EVALUATION_3_PROCESSING, FragEV3Processing.class);
          put(FragmentDestination.FRAGMENT_ANALYSIS_0_RESULTS_OVERVIEW, FragAN0ResultsOverview.class);
          put(FragmentDestination.FRAGMENT_ANALYSIS_1_DETAILED_SUMMARY, FragAN1DetailedSummary.class);
          put(FragmentDestination.FRAGMENT_ANALYSIS_2_SKIN_SUMMARY, FragAN2SkinSummary.class);
          put(FragmentDestination.FRAGMENT_ANALYSIS_3_DETAILED_PRODUCT, FragAN3DetailedProduct.class);
          put(FragmentDestination.FRAGMENT_ANALYSIS_4_READ_MORE, FragAN4ReadMore.class);
          put(FragmentDestination.FRAGMENT_REGIMENT_0_YOUR_REGIMEN, FragRE0YourRegimen.class);
          put(FragmentDestination.FRAGMENT_SAVED_0_SAVED_ANALYSIS_LIST, FragSA0SavedAnalysisList.class);
          put(FragmentDestination.FRAGMENT_SAVED_1_SAVE_ANALYSIS, FragSA1SaveAnalysis.class);
          put(FragmentDestination.FRAGMENT_SHOPPING_0_SHOPPING_LIST, FragSH0ShoppingList.class);
          put(FragmentDestination.FRAGMENT_SHOPPING_WEBVIEW, FragWebConnect.class);
        }
      });
    // This assignment to a field declared further down is legal Java. That field must keep no
    // initializer: one would run after this block and overwrite the map.
    fragmentDestinationResolver = uncmodifiableMap;
  }

  private static Map<FragmentDestination, Class<? extends Fragment>> fragmentDestinationResolver;

  /**
   * Supplies the destination-to-fragment table to the base class through this override; each
   * destination used by NavBottomItems has an entry.
   */
  @Override
  protected Map<? extends NavigationDestination, Class<? extends Fragment>>
  getFragmentDestinationResolver()
  { return fragmentDestinationResolver;  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // The layout must be set before ButterKnife.bind below, or the @BindView lookups find no
    // views.
    setContentView(R.layout.activity_main);

    sharedPreferences = SkinSightApp.getCurrentApplication().getAppPreferences().getSharedPrefs();

    manager = this.getFragmentManager();

    // activityPresenter is set before initializeUIToolbarDrawer builds the bottom and drawer
    // listeners from getActivityPresenter().
    activityPresenter = new MainActivityPresenter(this);
    SLFLOG.debug("MainActivity.onCreate : create activityPresenter, add observers: presenter and HockeyApp ");
    // As a lifecycle observer the presenter receives this activity's lifecycle events from here
    // on.
    getLifecycle().addObserver(activityPresenter);

    unbinder = ButterKnife.bind(this);
    // Must follow bind, since it uses the bound toolbar, drawer, bottom bar and navigation views.
    initializeUIToolbarDrawer();

    // 设置 认知分析
    mBottomNavigationView.getMenu().getItem(0).setTitle
        (
            TranslationsRepository.getInstance()
                .getTranslation("tabbar.analysis.summary")
                .replace("\\n", "\n")
        );
    // 设置 有力护肤
    mBottomNavigationView.getMenu().getItem(1).setTitle
        (
            TranslationsRepository.getInstance()
                .getTranslation("tabbar.regimen.steps")
                .replace("\\n", "\n")
        );
    // 设置 分享结果
    mBottomNavigationView.getMenu().getItem(2).setTitle
        (
            TranslationsRepository.getInstance()
                .getTranslation("tabbar.share.regimen")
                .replace("\\n", "\n")
        );

    // Rule for the fourth tab (index 3): hidden for consultant ID "CUSTOMER"; for any other ID
    // shown unless the share authorization is exactly "FALSE". Example: ID "CUSTOMER" with
    // authorization "TRUE" still hides it, because the ID check comes first.
    if(SkinSightApp.getCurrentApplication().getAppPreferences().getConsultantID().equals("CUSTOMER"))
    {
      mBottomNavigationView.getMenu().getItem(3).setVisible(false);
    }
    else
    {
      if (SkinSightApp.getCurrentApplication().getAppPreferences().getShareAuthorization().equals("FALSE"))
      {
        mBottomNavigationView.getMenu().getItem(3).setVisible(false);
      }
      else
      {
        mBottomNavigationView.getMenu().getItem(3).setVisible(true);

      }
    }

    // Re-applies the same fourth-tab rule on every preference change, whatever key s names, so the
    // tab follows consultant or authorization updates while the activity is open; the null checks
    // guard an unbound view field.
    preferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
      @Override
      public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        if(SkinSightApp.getCurrentApplication().getAppPreferences().getConsultantID().equals("CUSTOMER"))
        {
          if(MainActivity.this.mBottomNavigationView!=null)
            MainActivity.this.mBottomNavigationView.getMenu().getItem(3).setVisible(false);
        }
        else
        {
          if (SkinSightApp.getCurrentApplication().getAppPreferences().getShareAuthorization().equals("FALSE"))
          {
            if(MainActivity.this.mBottomNavigationView!=null)
              MainActivity.this.mBottomNavigationView.getMenu().getItem(3).setVisible(false);
          }
          else
          {
            if(MainActivity.this.mBottomNavigationView!=null)
              MainActivity.this.mBottomNavigationView.getMenu().getItem(3).setVisible(true);
          }
        }

      }
    };
    // Paired with the unregister call in onDestroy.
    sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener);

    // 设置 保存结果
    mBottomNavigationView.getMenu().getItem(3).setTitle
        (
            TranslationsRepository.getInstance()
                .getTranslation("tabbar.save.analysis")
                .replace("\\n", "\n")
        );

    // Registered last, after initializeUIToolbarDrawer has created the drawer toggle that the
    // listener updates.
    initBackStackListener();
  }

  /**
   * Watches the support FragmentManager's back stack: any entry (count above zero) locks the
   * drawer and swaps the hamburger for the up arrow; an empty stack restores both.
   */
  private void initBackStackListener()
  {
    final androidx.fragment.app.FragmentManager supportFragmentManager = getSupportFragmentManager();

    supportFragmentManager.addOnBackStackChangedListener(() ->
            displayHavingABackStack(supportFragmentManager.getBackStackEntryCount() != 0)
    );
  }

  /**
   * Show a UI indicating explicitly a user having or not a back stack.
   *
   * @param doesHaveABackStack Does the user have a backstack.
   */
  public void displayHavingABackStack(final boolean doesHaveABackStack)
  {
    // With a back stack the drawer is locked closed, so swiping can't open it over a pushed
    // screen.
    setNavDrawerEnabled(!doesHaveABackStack);
    // With the indicator disabled the toggle shows the toolbar up arrow, whose clicks go to
    // goBackClickListener.
    mActionBarDrawerToggle.setDrawerIndicatorEnabled(!doesHaveABackStack);
    mActionBarDrawerToggle.syncState();
  }

  /**
   * Installs mToolbar as the action bar with its built-in title hidden, ties the drawer toggle to
   * it, routes bottom-bar selections to the presenter, then localizes the drawer menu and hooks up
   * its items and header.
   */
  protected void initializeUIToolbarDrawer()
  {

    //Enable and set the custom Tool bar
    setSupportActionBar(mToolbar);
    // Needed so the up arrow can appear when displayHavingABackStack disables the drawer
    // indicator.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);

    /*
     * ActionBarDrawerToggle changes the description of drawing on the basis of state - open or close.
     */
    mActionBarDrawerToggle =
      new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.navigation_drawer_open,
        R.string.navigation_drawer_close);

    //Let Hamburger button respond back.
    mActionBarDrawerToggle.setToolbarNavigationClickListener(goBackClickListener);

    // As a drawer listener the toggle animates its icon while the drawer slides.
    mDrawerLayout.addDrawerListener(mActionBarDrawerToggle);

    mBottomNavigationView.setOnNavigationItemSelectedListener
        (new com.zaldania.marykay.skinsight.ux.main.p.NavigationBottomItemListener(getActivityPresenter()));

    //Synchronize immediately.
    mActionBarDrawerToggle.syncState();



    //This at _onCreate_ to set the texts t the menu.
    final Menu mNvDrawerMenu = mNvDrawer.getMenu();
    // Titles and styling are applied once here; nothing in this class refreshes them later.
    new MenuItemsCustomizer(this).customizeMenuItems(mNvDrawerMenu);

    navigationDrawerItemListener = new com.zaldania.marykay.skinsight.ux.main.p.NavigationDrawerItemListener(getActivityPresenter());

    //This as a listener to the items of the menu. Those items should have an action.
    mNvDrawer.setNavigationItemSelectedListener(navigationDrawerItemListener);
    // The header view at index 0 gets the same listener, as a plain click listener.
    mNvDrawer.getHeaderView(0).setOnClickListener(navigationDrawerItemListener);
  }

  /**
   * Unbinding releases the view bindings; removing the preference listener stops later preference
   * changes from reaching this destroyed activity.
   */
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    unbinder.unbind();
    sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);

    SLFLOG.debug("MainActivity.onDestroy");
  }

  @Override
  public void onBackPressed()
  {
    // A back press with the drawer open only closes the drawer; navigation and keyboard hiding
    // happen only when no drawer was open.
    if (!closeDrawerIfOpen())
    {
      // moveTaskToBack(false) moves the task to the background only when this activity is the task
      // root, and does not finish the activity.
      if (stackIsEmpty())
      {
        //This will send the calling activity into background.
        moveTaskToBack(false);
      }
      else
      {
        //Let the super do its thing.
        super.onBackPressed();
      }

      //this should always be like this.
      hideSoftKeyboard(this);
    }
  }

  /**
   * Returns true only when the start-edge drawer was open and has been told to close, so the
   * caller treats the press as consumed.
   */
  @Override
  public boolean closeDrawerIfOpen()
  {
    boolean closeDrawerIfOpen = false;
    if (mDrawerLayout.isDrawerOpen(Gravity.START))
    {
      mDrawerLayout.closeDrawer(Gravity.START);
      closeDrawerIfOpen = true;
    }
    return closeDrawerIfOpen;
  }

  @Override
  public void setNavDrawerEnabled(final boolean enabled)
  {
    // Locked closed blocks swipe-to-open; unlocked restores normal drawer gestures.
    if (enabled)
    {
      mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }
    else
    {
      mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu)
  {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.main, menu);
    // The cart item uses a custom action view, whose taps don't reach onOptionsItemSelected, so
    // the view gets its own listener; keeping the view lets setShoppingCartVisible and
    // setShoppingCartCount reach it.
    shoppingCartView = menu.findItem(R.id.action_shopping_bag).getActionView();
    shoppingCartView.setOnClickListener(view ->
      activityPresenter.onShoppingBagClick());

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    // Handle item selection
    switch (item.getItemId())
    {
      // Second path for the same item; both paths call onShoppingBagClick.
      case R.id.action_shopping_bag:
        activityPresenter.onShoppingBagClick();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void setToolbarTitle(String title)
  {
    // The action bar title is not displayed (setDisplayShowTitleEnabled(false)), so the visible
    // text is the custom title view set below; requireNonNull throws if there is no action bar.
    Objects.requireNonNull(getSupportActionBar()).setTitle(title);
    TextView customToolBarTitle = mToolbar.findViewById(R.id.custom_toolbar_title);
    customToolBarTitle.setText(title);
  }

  @Override
  public void setToolbarVisible(boolean visible)
  {
    if (visible)
    {
      getSupportActionBar().show();
    }
    else
    {
      getSupportActionBar().hide();
    }
  }

  @Override
  public void setBottomNavigationbarVisible(boolean visible)
  {
    // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
    mBottomNavigationView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setBottomNavigationViewSelected(int selectedItem)
  {
    mBottomNavigationView.setSelectedItemId(selectedItem);
  }

  @Override
  public void setShoppingCartVisible(boolean visible)
  {
    // shoppingCartView stays null until onCreateOptionsMenu runs; until then the call re-posts
    // itself every 10 ms on this thread's looper. Example: a call made during onCreate takes
    // effect on the first retry after the menu is inflated.
    if (shoppingCartView != null)
    {
      SLFLOG.debug("setVisibilityOfCartIcon visible {}", visible);
      shoppingCartView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    else
    {
      SLFLOG.debug("setVisibilityOfCartIcon POSTPONED !!!!! visible {} ", visible);
      // The options menu is not inflated yet; retry shortly.
      new Handler().postDelayed(() -> {
        setShoppingCartVisible(visible);
      }, 10);
    }
  }

  @Override
  public void setShoppingCartCount(int count)
  {
    // Reads shoppingCartView directly, so onCreateOptionsMenu must have run first; count 3 shows
    // "3" in the badge.
    TextView badge = shoppingCartView.findViewById(R.id.cart_badge);
    badge.setText(String.valueOf(count));
    SLFLOG.debug("BADGE onCreateOptionsMenu: {}", badge.getText());
  }


  @Override
  public void showProgressDialog(String title, String message)
  {
    // Indeterminate and not user-cancelable; each call overwrites mDialog, so hideProgressDialog
    // cancels the most recently shown dialog.
    mDialog = ProgressDialog.show(MainActivity.this, title,
      message, true);
  }

  @Override
  public void hideProgressDialog()
  {
    mDialog.cancel();
  }

  @Override
  public String getIntentExtraValue(String name)
  {
    // Returns null when the launching intent has no string extra under name.
    return getIntent().getStringExtra(name);
  }

  @Override
  public void gotoZeroActivity()
  {
    Intent i = new Intent(MainActivity.this, ZeroActivity.class);
    // finish only marks this activity to close, so startActivity after it still launches; this
    // screen leaves the back stack.
    finish();
    startActivity(i);
  }

  @Override
  public void startShareActivity(HashMap<Integer, List<Product>> hashMap)
  {
    Intent shareIntent = new Intent(this, ShareActivity.class);
    // Sent through the Serializable overload under key "map"; ShareActivity must read the same
    // key.
    shareIntent.putExtra("map", hashMap);
    startActivity(shareIntent);
  }

  /**
   * Static so any activity can use it; it hides the keyboard only when the input method is active
   * and some view holds focus, using that view's window token.
   */
  public static void hideSoftKeyboard(final Activity activity)
  {
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm.isActive())
    {
      if (activity.getCurrentFocus() != null)
      {
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
      }
    }
  }

  @Override
  protected int getIdOfComponentReplaced()
  {
    // Supplies the activity_main fragment container id to the base class.
    return R.id.main_fragment_container;
  }
}
