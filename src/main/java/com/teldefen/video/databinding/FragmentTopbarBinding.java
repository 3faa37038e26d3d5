/*
 * Gives typed access to the top bar: a search area and the collection, download and history
 * buttons, all inside a root row. inflate loads fragment_topbar and passes its root to bind. bind
 * first casts the root to LinearLayout and then requires the four children by id, stopping at the
 * first absent one.
 */
package com.teldefen.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldefen.video.R;

/**
 * Typed handle for fragment_topbar. The layout root is the avatar row itself.
 */
public final class FragmentTopbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same instance as rootView, because bind assigns the cast root to it.
   */
  @NonNull
  public final LinearLayout avaterLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ImageView topBtnCollection;

  @NonNull
  public final ImageView topBtnDownload;

  @NonNull
  public final ImageView topBtnHistory;

  public FragmentTopbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout avaterLayout,
      @NonNull LinearLayout searchLayout, @NonNull ImageView topBtnCollection,
      @NonNull ImageView topBtnDownload, @NonNull ImageView topBtnHistory) {
    this.rootView = rootView;
    this.avaterLayout = avaterLayout;
    this.searchLayout = searchLayout;
    this.topBtnCollection = topBtnCollection;
    this.topBtnDownload = topBtnDownload;
    this.topBtnHistory = topBtnHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the view is added to parent at most once, below.
    View root = inflater.inflate(R.layout.fragment_topbar, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // before any child is checked. Every break comes after id is set, so the message always
      // names a real id.
      LinearLayout avaterLayout = (LinearLayout) rootView;

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // If search_layout is present but top_btn_collection is absent, the message names
      // top_btn_collection and neither remaining button is checked.
      id = R.id.top_btn_collection;
      ImageView topBtnCollection = ViewBindings.findChildViewById(rootView, id);
      if (topBtnCollection == null) {
        break missingId;
      }

      id = R.id.top_btn_download;
      ImageView topBtnDownload = ViewBindings.findChildViewById(rootView, id);
      if (topBtnDownload == null) {
        break missingId;
      }

      id = R.id.top_btn_history;
      ImageView topBtnHistory = ViewBindings.findChildViewById(rootView, id);
      if (topBtnHistory == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentTopbarBinding((LinearLayout) rootView, avaterLayout, searchLayout,
          topBtnCollection, topBtnDownload, topBtnHistory);
    }
    // id names the last lookup tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
