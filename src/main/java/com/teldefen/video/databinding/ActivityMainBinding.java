/*
 * Binds the views of activity_main to typed final fields, with a FrameLayout as root. inflate
 * creates the view tree, optionally adds it to a parent and passes it to bind, which looks up each
 * required child by id. When every lookup succeeds it builds the binding; otherwise it throws with
 * the name of the first id it could not find.
 */
package com.teldefen.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.teldefen.video.R;

/**
 * Typed handle for activity_main: the home content under main_layout and the welcome
 * layer drawn over it.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ViewPager2 contentPage;

  @NonNull
  public final FrameLayout homeSearchLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TabLayout mainTabLayout;

  @NonNull
  public final View vIncludeStatusBarHeightDynamic;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final ImageView welcomeBg;

  @NonNull
  public final RelativeLayout welcomeLayout;

  /**
   * Keeps the references as passed; bind is where their presence is checked.
   */
  public ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull BottomNavigationView bottomNav,
      @NonNull ViewPager2 contentPage, @NonNull FrameLayout homeSearchLayout,
      @NonNull ImageView logo, @NonNull LinearLayout logoLayout, @NonNull LinearLayout mainLayout,
      @NonNull TabLayout mainTabLayout, @NonNull View vIncludeStatusBarHeightDynamic,
      @NonNull TextView versionText, @NonNull ImageView welcomeBg,
      @NonNull RelativeLayout welcomeLayout) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.contentPage = contentPage;
    this.homeSearchLayout = homeSearchLayout;
    this.logo = logo;
    this.logoLayout = logoLayout;
    this.mainLayout = mainLayout;
    this.mainTabLayout = mainTabLayout;
    this.vIncludeStatusBarHeightDynamic = vIncludeStatusBarHeightDynamic;
    this.versionText = versionText;
    this.welcomeBg = welcomeBg;
    this.welcomeLayout = welcomeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout the whole screen was inflated into, which is what setContentView
    // takes.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the view is added to parent at most once, below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this block to the error code after it, and id still holds the
    // id that failed.
    missingId: {
      id = R.id.bottom_nav;
      // Searches the children of rootView and their descendants, never rootView itself, and
      // returns null when nothing matches.
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.contentPage;
      // Expected to be a ViewPager2; a view of another class under this id makes the assignment
      // throw ClassCastException.
      ViewPager2 contentPage = ViewBindings.findChildViewById(rootView, id);
      if (contentPage == null) {
        break missingId;
      }

      id = R.id.home_search_layout;
      FrameLayout homeSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      LinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      // Both the home content and the welcome layer must exist, so bind fails on a layout that
      // lacks either.
      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.main_tab_layout;
      TabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
        break missingId;
      }

      // A plain View, so any view type carrying this id passes the lookup.
      id = R.id.v_include_status_bar_height_dynamic;
      View vIncludeStatusBarHeightDynamic = ViewBindings.findChildViewById(rootView, id);
      if (vIncludeStatusBarHeightDynamic == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.welcome_bg;
      ImageView welcomeBg = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBg == null) {
        break missingId;
      }

      // Last lookup, so a missing welcome_layout is reported only when every earlier view exists.
      id = R.id.welcome_layout;
      RelativeLayout welcomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityMainBinding((FrameLayout) rootView, bottomNav, contentPage,
          homeSearchLayout, logo, logoLayout, mainLayout, mainTabLayout,
          vIncludeStatusBarHeightDynamic, versionText, welcomeBg, welcomeLayout);
    }
    // Only reached via break; the name comes out in the form package:id/welcome_bg.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, not returned, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
