/*
 * Gives typed access to a section heading row: a title plus a right-hand group holding an image
 * and text. FragmentCategoryBinding.bind calls bind on its category_title include, and inflate can
 * also load module_title on its own. bind requires all four children, stops at the first absent
 * one, and casts the root to LinearLayout last.
 */
package com.teldefen.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldefen.video.R;

/**
 * Typed handle for module_title, a section heading with an optional right-hand link.
 */
public final class ModuleTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView moduleRightImg;

  /**
   * Holds the right-hand image and text, so showing or hiding this one view affects both.
   */
  @NonNull
  public final LinearLayout moduleRightLayout;

  @NonNull
  public final TextView moduleRightText;

  /**
   * Found through the snake-case id module_title, while the other three ids are camel case.
   */
  @NonNull
  public final TextView moduleTitle;

  public ModuleTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView moduleRightImg,
      @NonNull LinearLayout moduleRightLayout, @NonNull TextView moduleRightText,
      @NonNull TextView moduleTitle) {
    this.rootView = rootView;
    this.moduleRightImg = moduleRightImg;
    this.moduleRightLayout = moduleRightLayout;
    this.moduleRightText = moduleRightText;
    this.moduleTitle = moduleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the view is added to parent at most once, below.
    View root = inflater.inflate(R.layout.module_title, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Lookup order is moduleRightImg, moduleRightLayout, moduleRightText, module_title. A heading
    // lacking only moduleRightText fails naming that id, and module_title is not checked.
    missingId: {
      id = R.id.moduleRightImg;
      ImageView moduleRightImg = ViewBindings.findChildViewById(rootView, id);
      if (moduleRightImg == null) {
        break missingId;
      }

      id = R.id.moduleRightLayout;
      LinearLayout moduleRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (moduleRightLayout == null) {
        break missingId;
      }

      id = R.id.moduleRightText;
      TextView moduleRightText = ViewBindings.findChildViewById(rootView, id);
      if (moduleRightText == null) {
        break missingId;
      }

      id = R.id.module_title;
      TextView moduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ModuleTitleBinding((LinearLayout) rootView, moduleRightImg, moduleRightLayout,
          moduleRightText, moduleTitle);
    }
    // id names the last lookup tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
