/*
 * Gives typed, final access to the views of the activity_download_manage layout: an ad container,
 * a ViewPager2, a TabLayout and an included toolbar. inflate and inflateAttached create the tree
 * and pass its root to bind. bind finds the four children in order, wraps the toolbar's view in a
 * ToolbarLayoutBinding and returns the instance, or throws naming the first id it could not find.
 * The pager and tab strip are only found here; nothing in this class links them.
 */
package com.teldefen.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.teldefen.video.R;

public final class ActivityDownloadManageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final ViewPager2 downloadPager;

    @NonNull
    public final TabLayout downloadTabLayout;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    /**
     * Assigns the given views without checks; use bind to get an instance whose views are known to
     * be present.
     */
    public ActivityDownloadManageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewContainer, @NonNull ViewPager2 downloadPager, @NonNull TabLayout downloadTabLayout, @NonNull ToolbarLayoutBinding toolbarLayout) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.downloadPager = downloadPager;
        this.downloadTabLayout = downloadTabLayout;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull

    public static ActivityDownloadManageBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating unattached makes inflate return the layout root itself, which is the view bind
        // must receive for its ConstraintLayout cast.
        View rootView = inflater.inflate(R.layout.activity_download_manage, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull

    public static ActivityDownloadManageBinding bind(@NonNull View rootView) {
        // Tracks the view being looked up so a missing one can be reported by name
        int id = R.id.ad_view_container;
        FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, R.id.ad_view_container);
        if (adViewContainer != null) {
            id = R.id.download_pager;
            // download_pager is looked up before download_tab_layout, so if both are missing, the
            // message names download_pager.
            ViewPager2 downloadPager = ViewBindings.findChildViewById(rootView, R.id.download_pager);
            if (downloadPager != null) {
                id = R.id.download_tab_layout;
                TabLayout downloadTabLayout = ViewBindings.findChildViewById(rootView, R.id.download_tab_layout);
                if (downloadTabLayout != null) {
                    id = R.id.toolbar_layout;
                    // The toolbar id marks an included layout, so it is found as a plain View and
                    // wrapped by ToolbarLayoutBinding.bind.
                    View toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.toolbar_layout);
                    if (toolbarLayout != null) {
                        ToolbarLayoutBinding binding = ToolbarLayoutBinding.bind(toolbarLayout);
                        return new ActivityDownloadManageBinding((ConstraintLayout) rootView, adViewContainer, downloadPager, downloadTabLayout, binding);
                    }
                }
            }
        }
        String missingId;
        // Example: with the pager found but the TabLayout missing, id holds
        // R.id.download_tab_layout and the message ends in id/download_tab_layout.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityDownloadManageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from its XML attributes here.
        return inflateAttached(inflater, null, false);
    }
}
