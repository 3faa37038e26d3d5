/*
 * Binds the views of the activity_filter layout to typed final fields. inflate turns the layout
 * into views, adds the root to a parent when asked, and passes it to bind, which fetches each
 * required child by id in a fixed order, wraps the included toolbar in its own
 * ToolbarLayoutBinding, and returns a filled binding. If any child is missing, bind throws instead
 * of returning a partly filled one, naming the first id that was not found.
 */
package com.teldefen.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.teldefen.video.R;

/**
 * Typed handle for activity_filter: four label rows, the result list and the ad container.
 */
public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LabelsView areaLabels;

  @NonNull
  public final HorizontalScrollView areaScroll;

  @NonNull
  public final LabelsView childClassifyLabels;

  @NonNull
  public final HorizontalScrollView childClassifyScroll;

  @NonNull
  public final LabelsView classifyLabels;

  @NonNull
  public final HorizontalScrollView classifyScroll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final LabelsView yearLabels;

  @NonNull
  public final HorizontalScrollView yearScroll;

  /**
   * Stores the given views without checking them; bind is the path that ensures none is missing.
   */
  public ActivityFilterBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull LabelsView areaLabels, @NonNull HorizontalScrollView areaScroll,
      @NonNull LabelsView childClassifyLabels, @NonNull HorizontalScrollView childClassifyScroll,
      @NonNull LabelsView classifyLabels, @NonNull HorizontalScrollView classifyScroll,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarLayoutBinding toolbarLayout,
      @NonNull LabelsView yearLabels, @NonNull HorizontalScrollView yearScroll) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.areaLabels = areaLabels;
    this.areaScroll = areaScroll;
    this.childClassifyLabels = childClassifyLabels;
    this.childClassifyScroll = childClassifyScroll;
    this.classifyLabels = classifyLabels;
    this.classifyScroll = classifyScroll;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    this.yearLabels = yearLabels;
    this.yearScroll = yearScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes produce no LayoutParams until the root
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the view is added to parent at most once, below.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return, and leaves id
    // set to the view that could not be found.
    missingId: {
      id = R.id.ad_view_container;
      // findChildViewById searches only below rootView, so a rootView that is not a ViewGroup
      // fails this first lookup; a view of another type under this id fails the cast on assignment
      // with ClassCastException.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.area_labels;
      LabelsView areaLabels = ViewBindings.findChildViewById(rootView, id);
      if (areaLabels == null) {
        break missingId;
      }

      id = R.id.area_scroll;
      HorizontalScrollView areaScroll = ViewBindings.findChildViewById(rootView, id);
      if (areaScroll == null) {
        break missingId;
      }

      id = R.id.child_classify_labels;
      LabelsView childClassifyLabels = ViewBindings.findChildViewById(rootView, id);
      if (childClassifyLabels == null) {
        break missingId;
      }

      id = R.id.child_classify_scroll;
      HorizontalScrollView childClassifyScroll = ViewBindings.findChildViewById(rootView, id);
      if (childClassifyScroll == null) {
        break missingId;
      }

      id = R.id.classify_labels;
      LabelsView classifyLabels = ViewBindings.findChildViewById(rootView, id);
      if (classifyLabels == null) {
        break missingId;
      }

      id = R.id.classify_scroll;
      HorizontalScrollView classifyScroll = ViewBindings.findChildViewById(rootView, id);
      if (classifyScroll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Looked up as a plain View because the include is bound separately just below.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The include's root becomes its own binding, and its children are then reached through
      // toolbarLayout.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.year_labels;
      LabelsView yearLabels = ViewBindings.findChildViewById(rootView, id);
      if (yearLabels == null) {
        break missingId;
      }

      // If several views are missing, only the first one in the order above is reported.
      id = R.id.year_scroll;
      HorizontalScrollView yearScroll = ViewBindings.findChildViewById(rootView, id);
      if (yearScroll == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityFilterBinding((LinearLayout) rootView, adViewContainer, areaLabels,
          areaScroll, childClassifyLabels, childClassifyScroll, classifyLabels, classifyScroll,
          recyclerView, binding_toolbarLayout, yearLabels, yearScroll);
    }
    // Reached only through a break; getResourceName gives the full name in the form
    // package:id/area_labels, and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException with that name, not as a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
