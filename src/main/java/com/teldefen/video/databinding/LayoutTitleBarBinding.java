/*
 * Gives typed access to the title bar's five child views under its LinearLayout root. inflate
 * loads layout_title_bar and passes its root to bind. bind requires each child in a fixed order
 * and stops at the first absent one, then casts the root. The spacer, back button, action button
 * and title are all plain fields that callers set up themselves.
 */
package com.teldefen.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldefen.video.R;

/**
 * Typed handle for layout_title_bar: status-bar spacer, back button, title and an
 * optional right-hand action.
 */
public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * bind needs this view to exist even on screens that show no right-hand action.
   */
  @NonNull
  public final ImageView imgDoWork;

  @NonNull
  public final RelativeLayout lyMainActionbar;

  @NonNull
  public final TextView title;

  /**
   * Declared as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View vIncludeStatusBarHeightDynamic;

  public LayoutTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgDoWork, @NonNull RelativeLayout lyMainActionbar,
      @NonNull TextView title, @NonNull View vIncludeStatusBarHeightDynamic) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgDoWork = imgDoWork;
    this.lyMainActionbar = lyMainActionbar;
    this.title = title;
    this.vIncludeStatusBarHeightDynamic = vIncludeStatusBarHeightDynamic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the view is added to parent at most once, below.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Lookup order is img_back, img_doWork, ly_main_actionbar, title, then the spacer. If img_back
    // is present and img_doWork is absent, the message names img_doWork and later views are not
    // checked.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_doWork;
      ImageView imgDoWork = ViewBindings.findChildViewById(rootView, id);
      if (imgDoWork == null) {
        break missingId;
      }

      id = R.id.ly_main_actionbar;
      RelativeLayout lyMainActionbar = ViewBindings.findChildViewById(rootView, id);
      if (lyMainActionbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_include_status_bar_height_dynamic;
      // Typed as View, this lookup fails only when no view with the id exists, never on its class.
      View vIncludeStatusBarHeightDynamic = ViewBindings.findChildViewById(rootView, id);
      if (vIncludeStatusBarHeightDynamic == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutTitleBarBinding((LinearLayout) rootView, imgBack, imgDoWork, lyMainActionbar,
          title, vIncludeStatusBarHeightDynamic);
    }
    // id names the last lookup tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
