/*
 * Gives typed, final access to the views of the activity_about layout. inflate and inflateAttached
 * build the view tree and pass its root to bind, which finds each required child by id, wraps the
 * included toolbar view in a ToolbarLayoutBinding and calls the constructor. bind can also be used
 * on its own, on a tree inflated elsewhere. Because a missing view makes bind throw, a caller gets
 * either a complete binding or none.
 */
package com.teldefen.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldefen.video.R;

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    /**
     * Stores the views as given, with no checks; bind is the path that ensures none of them is
     * null.
     */
    public ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewContainer, @NonNull RelativeLayout relativeLayout, @NonNull ToolbarLayoutBinding toolbarLayout) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.relativeLayout = relativeLayout;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull

    public static ActivityAboutBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When a parent is given, it is used here only to build layout params for the root;
        // attaching is left to the next step.
        View rootView = inflater.inflate(R.layout.activity_about, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull

    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // Tracks the view being looked up so a missing one can be reported by name
        int id = R.id.ad_view_container;
        // findChildViewById searches the views below rootView, not rootView itself, and yields
        // null when nothing matches.
        FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, R.id.ad_view_container);
        if (adViewContainer != null) {
            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, R.id.relativeLayout);
            if (relativeLayout != null) {
                id = R.id.toolbar_layout;
                View toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.toolbar_layout);
                if (toolbarLayout != null) {
                    ToolbarLayoutBinding binding = ToolbarLayoutBinding.bind(toolbarLayout);
                    // The cast requires the layout's root element to be a ConstraintLayout, or it
                    // fails with ClassCastException.
                    return new ActivityAboutBinding((ConstraintLayout) rootView, adViewContainer, relativeLayout, binding);
                }
            }
        }
        String missingId;
        // id names the first view found missing. For example, if adViewContainer exists but
        // relativeLayout does not, the message ends in id/relativeLayout.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }
}
