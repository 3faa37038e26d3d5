/*
 * Wraps the sheet_searchall layout, a ConstraintLayout root holding a ProgressBar and a
 * SheetsRecyclerView, and exposes both as typed fields. inflate builds the tree from the layout
 * and passes it to bind, which looks up the two children in turn. bind either returns the wrapper
 * holding all three views or throws a NullPointerException naming the first id it could not find.
 */
package com.teldefen.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldefen.video.R;
import com.maxkeppeler.sheets.core.views.SheetsRecyclerView;

public final class SheetSearchallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SheetsRecyclerView searchAllRecycler;

  public SheetSearchallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull SheetsRecyclerView searchAllRecycler) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.searchAllRecycler = searchAllRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetSearchallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetSearchallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_searchall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetSearchallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.progressBar2;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when progressBar2 was found. If this lookup fails, id now holds
      // search_all_recycler, so the message names the recycler rather than the progress bar.
      id = R.id.search_all_recycler;
      SheetsRecyclerView searchAllRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchAllRecycler == null) {
        break missingId;
      }

      return new SheetSearchallBinding((ConstraintLayout) rootView, progressBar, searchAllRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even when both are absent, because the block is
    // left at the first failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
