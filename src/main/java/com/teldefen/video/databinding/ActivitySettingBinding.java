/*
 * Binds the two settings lists and the included toolbar of activity_setting to typed fields. bind
 * looks up each by id under the root, wraps the toolbar include in a ToolbarLayoutBinding, and
 * throws naming the first missing id; inflate creates the views and hands them to bind.
 */
package com.teldefen.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldefen.video.R;

/**
 * Typed handle for activity_setting: the toolbar and the two settings lists.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView settingRecyclerViewA;

  @NonNull
  public final RecyclerView settingRecyclerViewB;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  public ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView settingRecyclerViewA, @NonNull RecyclerView settingRecyclerViewB,
      @NonNull ToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.settingRecyclerViewA = settingRecyclerViewA;
    this.settingRecyclerViewB = settingRecyclerViewB;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets attached elsewhere by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the view is added to parent at most once, below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Any null lookup breaks out here with id holding the id that was not found, so the return is
    // skipped.
    missingId: {
      id = R.id.settingRecyclerViewA;
      RecyclerView settingRecyclerViewA = ViewBindings.findChildViewById(rootView, id);
      if (settingRecyclerViewA == null) {
        break missingId;
      }

      id = R.id.settingRecyclerViewB;
      RecyclerView settingRecyclerViewB = ViewBindings.findChildViewById(rootView, id);
      if (settingRecyclerViewB == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The include's root is bound on its own, so the toolbar's views are reached through this
      // nested binding.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, settingRecyclerViewA,
          settingRecyclerViewB, binding_toolbarLayout);
    }
    // Turns the id into its full resource name, in the form package:id/settingRecyclerViewB, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when a view is missing; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
