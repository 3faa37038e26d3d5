/*
 * Wraps the sheet_download layout, a ConstraintLayout root holding one SheetsRecyclerView, so
 * callers reach that list through a typed field instead of a lookup. Both inflate methods build
 * the view tree and hand it to bind. bind finds the recycler and either returns the wrapper or
 * throws an exception that names the missing id.
 */
package com.teldefen.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldefen.video.R;
import com.maxkeppeler.sheets.core.views.SheetsRecyclerView;

public final class SheetDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SheetsRecyclerView downloadRecycler;

  public SheetDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull SheetsRecyclerView downloadRecycler) {
    this.rootView = rootView;
    this.downloadRecycler = downloadRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater take layout params from parent
    // without adding the view. Attaching happens below only when asked, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.sheet_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.downloadRecycler;
      SheetsRecyclerView downloadRecycler = ViewBindings.findChildViewById(rootView, id);
      if (downloadRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown instead of a binding.
      return new SheetDownloadBinding((ConstraintLayout) rootView, downloadRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
