/*
 * Gives typed, final access to the views of the activity_collect_history layout: an ad container,
 * a RecyclerView and an included toolbar. The inflate methods create the tree and hand its root to
 * bind. bind looks up the three children in a fixed order, turns the toolbar view into a
 * ToolbarLayoutBinding and returns the instance, or throws naming the first child it could not
 * find.
 */
package com.teldefen.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldefen.video.R;

public final class ActivityCollectHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    public ActivityCollectHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewContainer, @NonNull RecyclerView recyclerView, @NonNull ToolbarLayoutBinding toolbarLayout) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull

    public static ActivityCollectHistoryBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the inflater returns the layout's own root rather than the
        // parent, and that root is what bind expects to receive.
        View rootView = inflater.inflate(R.layout.activity_collect_history, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull

    public static ActivityCollectHistoryBinding bind(@NonNull View rootView) {
        // Tracks the view being looked up so a missing one can be reported by name
        int id = R.id.ad_view_container;
        FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, R.id.ad_view_container);
        if (adViewContainer != null) {
            id = R.id.recyclerView;
            // bind only finds the RecyclerView; nothing in this class gives it an adapter or a
            // layout manager.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView != null) {
                id = R.id.toolbar_layout;
                // The toolbar id marks the root of an included layout, so it is found as a plain
                // View and then wrapped by ToolbarLayoutBinding.bind.
                View toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.toolbar_layout);
                if (toolbarLayout != null) {
                    ToolbarLayoutBinding binding = ToolbarLayoutBinding.bind(toolbarLayout);
                    return new ActivityCollectHistoryBinding((ConstraintLayout) rootView, adViewContainer, recyclerView, binding);
                }
            }
        }
        String missingId;
        // Example: if adViewContainer is found but recyclerView is missing, id still holds
        // R.id.recyclerView, and getResourceName returns a package:id/recyclerView string for the
        // message.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityCollectHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params are made for the root view, so the layout_
        // attributes on its root element are not applied by this call.
        return inflateAttached(inflater, null, false);
    }
}
