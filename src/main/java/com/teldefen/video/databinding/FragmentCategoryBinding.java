/*
 * Gives typed access to the category page: an ad template, a content column, an included section
 * heading and a list. inflate loads fragment_category and passes its root to bind. bind checks
 * each child in turn, binds the heading through ModuleTitleBinding as soon as it is found, and
 * casts the root to LinearLayout only after all lookups pass.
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

import com.google.android.ads.nativetemplates.TemplateView;
import com.teldefen.video.R;

/**
 * Typed handle for fragment_category. categoryTitle is the included module_title.
 */
public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TemplateView adTemplate;

  @NonNull
  public final LinearLayout categoryContentLayout;

  /**
   * Wraps the included heading, so its title text and right-hand image and text are reached
   * through this field.
   */
  @NonNull
  public final ModuleTitleBinding categoryTitle;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentCategoryBinding(@NonNull LinearLayout rootView, @NonNull TemplateView adTemplate,
      @NonNull LinearLayout categoryContentLayout, @NonNull ModuleTitleBinding categoryTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adTemplate = adTemplate;
    this.categoryContentLayout = categoryContentLayout;
    this.categoryTitle = categoryTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the view is added to parent at most once, below.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.ad_template;
      TemplateView adTemplate = ViewBindings.findChildViewById(rootView, id);
      if (adTemplate == null) {
        break missingId;
      }

      id = R.id.category_content_layout;
      LinearLayout categoryContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryContentLayout == null) {
        break missingId;
      }

      id = R.id.category_title;
      // The include is found by category_title and taken as a plain View. ModuleTitleBinding.bind
      // then requires that view to be a LinearLayout.
      View categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }
      // This runs before recyclerView is checked. If the heading lacks moduleRightText,
      // ModuleTitleBinding.bind throws naming that id, and recyclerView is never looked up.
      ModuleTitleBinding binding_categoryTitle = ModuleTitleBinding.bind(categoryTitle);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentCategoryBinding((LinearLayout) rootView, adTemplate, categoryContentLayout,
          binding_categoryTitle, recyclerView);
    }
    // id names the last lookup tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
