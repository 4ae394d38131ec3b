/*
 * Looks up each of the four main views by id under a root view and writes it into the activity's
 * fields. The one-argument constructor uses the window's decor view as that root. unbind sets the
 * same four fields back to null and succeeds only once per binding.
 */
package com.zaldania.marykay.skinsight.ux.main.v;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.zaldania.marykay.skinsight.android.R;

/**
 * Binds the activity's drawer, drawer menu view, toolbar and bottom navigation, and clears them on
 * unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the top of the window, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing or the view has another type, so
    // a failure stops binding and leaves the earlier fields set.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNvDrawer = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'mNvDrawer'", NavigationView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.main_bottom_navigation, "field 'mBottomNavigationView'", BottomNavigationView.class);
  }

  /**
   * CallSuper requires a subclass that overrides unbind to call this method as well.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared before the fields, so a second call fails here instead of clearing them
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mNvDrawer = null;
    target.mToolbar = null;
    target.mBottomNavigationView = null;
  }
}
