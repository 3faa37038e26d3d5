/*
 * Wraps the underline layout, whose only bound view is its root. It has no child lookups, so bind
 * can never fail for a missing id.
 */
package com.teldefen.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldefen.video.R;

public final class UnderlineBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public UnderlineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UnderlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnderlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here. The view joins the parent below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.underline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnderlineBinding bind(@NonNull View rootView) {
    // This is the only check bind makes: a null root is rejected with the message rootView, and
    // any non-null view is accepted as is.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UnderlineBinding(rootView);
  }
}
