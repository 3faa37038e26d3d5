/*
 * Gives typed access to the movie page: a banner, a category column and a scroll view inside a
 * SmartRefreshLayout that is the layout root. inflate loads fragment_movie and hands its root to
 * bind. bind checks the banner and category column, takes the root as the refresh layout, then
 * checks the scroll view.
 */
package com.teldefen.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldefen.video.R;
import com.youth.banner.Banner;

/**
 * Typed handle for fragment_movie. The layout root is itself the refresh layout.
 */
public final class FragmentMovieBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final Banner movieBanner;

  @NonNull
  public final LinearLayout movieCategoryLayout;

  /**
   * The same instance as rootView, so a call on either one affects the same view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  public FragmentMovieBinding(@NonNull SmartRefreshLayout rootView, @NonNull Banner movieBanner,
      @NonNull LinearLayout movieCategoryLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.movieBanner = movieBanner;
    this.movieCategoryLayout = movieCategoryLayout;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the view is added to parent at most once, below.
    View root = inflater.inflate(R.layout.fragment_movie, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // If movieBanner is absent, the message names movieBanner and nothing later is checked.
    missingId: {
      id = R.id.movieBanner;
      Banner movieBanner = ViewBindings.findChildViewById(rootView, id);
      if (movieBanner == null) {
        break missingId;
      }

      id = R.id.movie_category_layout;
      LinearLayout movieCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (movieCategoryLayout == null) {
        break missingId;
      }

      // This cast runs before the scrollView lookup. A root of another type that holds both
      // earlier children throws ClassCastException here, before scrollView is checked and before
      // the final cast is reached.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a SmartRefreshLayout.
      return new FragmentMovieBinding((SmartRefreshLayout) rootView, movieBanner,
          movieCategoryLayout, refreshLayout, scrollView);
    }
    // id names the last lookup tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
