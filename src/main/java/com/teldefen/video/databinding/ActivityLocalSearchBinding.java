/*
 * Binds the views of the activity_local_search layout to typed final fields. inflate produces the
 * view tree, attaches it to a parent only when asked and then calls bind, which finds each
 * required child by id, casts the root to LinearLayout and builds the binding. Unlike the
 * toolbar-based screens, the back button, search box and status bar spacer are direct fields here,
 * with no nested binding. A missing child makes bind throw with the name of the first absent id.
 */
package com.teldefen.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.teldefen.video.R;

/**
 * Typed handle for activity_local_search.
 */
public final class ActivityLocalSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TemplateView adTemplate;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView deleteHistory;

  @NonNull
  public final FrameLayout rankingFrameLayout;

  @NonNull
  public final RecyclerView rankingRecyclerview;

  @NonNull
  public final LabelsView searchHistoryLabels;

  @NonNull
  public final LinearLayout searchHistoryLayout;

  @NonNull
  public final ImageView searchImgBack;

  @NonNull
  public final SearchView searchSearchview;

  @NonNull
  public final View vIncludeStatusBarHeightDynamic;

  /**
   * Takes the views as given; only bind checks that each exists.
   */
  public ActivityLocalSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TemplateView adTemplate, @NonNull FrameLayout adViewContainer,
      @NonNull ImageView deleteHistory, @NonNull FrameLayout rankingFrameLayout,
      @NonNull RecyclerView rankingRecyclerview, @NonNull LabelsView searchHistoryLabels,
      @NonNull LinearLayout searchHistoryLayout, @NonNull ImageView searchImgBack,
      @NonNull SearchView searchSearchview, @NonNull View vIncludeStatusBarHeightDynamic) {
    this.rootView = rootView;
    this.adTemplate = adTemplate;
    this.adViewContainer = adViewContainer;
    this.deleteHistory = deleteHistory;
    this.rankingFrameLayout = rankingFrameLayout;
    this.rankingRecyclerview = rankingRecyclerview;
    this.searchHistoryLabels = searchHistoryLabels;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchImgBack = searchImgBack;
    this.searchSearchview = searchSearchview;
    this.vIncludeStatusBarHeightDynamic = vIncludeStatusBarHeightDynamic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating without a parent, so nothing is attached and the caller adds the
    // root itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the view is added to parent at most once, below.
    View root = inflater.inflate(R.layout.activity_local_search, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // A null from any lookup jumps past the return to the code after this block, with id naming
    // the view that was not found.
    missingId: {
      id = R.id.ad_template;
      // Returns null when no descendant below rootView has this id; a found view of another class
      // fails the implicit cast to TemplateView with ClassCastException.
      TemplateView adTemplate = ViewBindings.findChildViewById(rootView, id);
      if (adTemplate == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // Views are fetched in the order of the fields above, so of several missing views the first
      // one is reported.
      id = R.id.deleteHistory;
      ImageView deleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (deleteHistory == null) {
        break missingId;
      }

      id = R.id.ranking_frame_layout;
      FrameLayout rankingFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingFrameLayout == null) {
        break missingId;
      }

      id = R.id.ranking_recyclerview;
      RecyclerView rankingRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rankingRecyclerview == null) {
        break missingId;
      }

      id = R.id.search_history_labels;
      LabelsView searchHistoryLabels = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLabels == null) {
        break missingId;
      }

      id = R.id.search_history_layout;
      LinearLayout searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.search_img_back;
      ImageView searchImgBack = ViewBindings.findChildViewById(rootView, id);
      if (searchImgBack == null) {
        break missingId;
      }

      id = R.id.search_searchview;
      // This is the androidx.appcompat SearchView, so a platform android.widget.SearchView under
      // this id would fail the cast.
      SearchView searchSearchview = ViewBindings.findChildViewById(rootView, id);
      if (searchSearchview == null) {
        break missingId;
      }

      id = R.id.v_include_status_bar_height_dynamic;
      // Typed as plain View, so any kind of view with this id satisfies the lookup.
      View vIncludeStatusBarHeightDynamic = ViewBindings.findChildViewById(rootView, id);
      if (vIncludeStatusBarHeightDynamic == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityLocalSearchBinding((LinearLayout) rootView, adTemplate, adViewContainer,
          deleteHistory, rankingFrameLayout, rankingRecyclerview, searchHistoryLabels,
          searchHistoryLayout, searchImgBack, searchSearchview, vIncludeStatusBarHeightDynamic);
    }
    // Resolves the id to its full resource name, in the form package:id/deleteHistory, for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in NullPointerException rather than a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
