/*
 * Gives typed, final access to twenty-nine child views of the activity_detail layout under one
 * ConstraintLayout root. Two of those children are included layouts, each wrapped in its own
 * ModuleTitleBinding. inflate and inflateAttached build the tree and pass its root to bind, the
 * only place the views are checked. bind looks them up one by one in a fixed order, with each
 * lookup nested inside the success of the one before. The first lookup that yields null ends the
 * chain, and bind throws a NullPointerException naming that id, so a caller gets either a complete
 * binding or none.
 */
package com.teldefen.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.teldefen.video.R;
import com.teldefen.video.framework.base.NewListGSYVideoPlayer;

public final class ActivityDetailBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot; it is the view that was passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under ad_template. The lookup result is cast to TemplateView at assignment, so a view
     * of another class under that id makes bind fail with ClassCastException.
     */
    @NonNull
    public final TemplateView adTemplate;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final ImageView changeBtn;

    @NonNull
    public final LinearLayout changeLayout;

    @NonNull
    public final ImageView collectBtn;

    @NonNull
    public final LinearLayout collectLayout;

    @NonNull
    public final LinearLayout coverLoading;

    @NonNull
    public final TextView detailMovieName;

    @NonNull
    public final TextView detailMoviePlot;

    /**
     * Typed as NewListGSYVideoPlayer, so the view at detail_player must be that class or a
     * subclass for bind to succeed; any other class fails the cast inside bind.
     */
    @NonNull
    public final NewListGSYVideoPlayer detailPlayer;

    @NonNull
    public final RecyclerView detailSerialRecycler;

    /**
     * Holds a binding over the included layout found at detail_serial_title rather than a view;
     * the views inside that include are reached through this object.
     */
    @NonNull
    public final ModuleTitleBinding detailSerialTitle;

    @NonNull
    public final LinearLayout detailSeriesLayout;

    @NonNull
    public final LinearLayout detailStarLayout;

    @NonNull
    public final TextView detailStarText;

    /**
     * A second, separate ModuleTitleBinding, built over the view at detail_star_title; it shares
     * only its type with detailSerialTitle.
     */
    @NonNull
    public final ModuleTitleBinding detailStarTitle;

    @NonNull
    public final ImageView downloadBtn;

    @NonNull
    public final LinearLayout downloadLayout;

    @NonNull
    public final ImageView helpBtn;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView shareBtn;

    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    public final LinearLayout siteLayout;

    @NonNull
    public final TextView siteName;

    @NonNull
    public final TextView textView;

    /**
     * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
     * it references.
     */
    @NonNull
    public final Group toGroup;

    @NonNull
    public final ImageView toPlot;

    /**
     * Found under v_include_status_bar_height_dynamic, so a missing-view message for it shows that
     * id rather than this field's name.
     */
    @NonNull
    public final View statusBarHeightDynamic;

    /**
     * Parameters follow the same order as the lookups in bind, with the two ModuleTitleBinding
     * objects passed where their included views sit; the constructor itself checks nothing, so
     * calling it directly skips the guarantees bind gives.
     */
    public ActivityDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TemplateView adTemplate, @NonNull FrameLayout adViewContainer, @NonNull ImageView changeBtn, @NonNull LinearLayout changeLayout, @NonNull ImageView collectBtn, @NonNull LinearLayout collectLayout, @NonNull LinearLayout coverLoading, @NonNull TextView detailMovieName, @NonNull TextView detailMoviePlot, @NonNull NewListGSYVideoPlayer detailPlayer, @NonNull RecyclerView detailSerialRecycler, @NonNull ModuleTitleBinding detailSerialTitle, @NonNull LinearLayout detailSeriesLayout, @NonNull LinearLayout detailStarLayout, @NonNull TextView detailStarText, @NonNull ModuleTitleBinding detailStarTitle, @NonNull ImageView downloadBtn, @NonNull LinearLayout downloadLayout, @NonNull ImageView helpBtn, @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar, @NonNull ImageView shareBtn, @NonNull LinearLayout shareLayout, @NonNull LinearLayout siteLayout, @NonNull TextView siteName, @NonNull TextView textView, @NonNull Group toGroup, @NonNull ImageView toPlot, @NonNull View statusBarHeightDynamic) {
        this.rootView = rootView;
        this.adTemplate = adTemplate;
        this.adViewContainer = adViewContainer;
        this.changeBtn = changeBtn;
        this.changeLayout = changeLayout;
        this.collectBtn = collectBtn;
        this.collectLayout = collectLayout;
        this.coverLoading = coverLoading;
        this.detailMovieName = detailMovieName;
        this.detailMoviePlot = detailMoviePlot;
        this.detailPlayer = detailPlayer;
        this.detailSerialRecycler = detailSerialRecycler;
        this.detailSerialTitle = detailSerialTitle;
        this.detailSeriesLayout = detailSeriesLayout;
        this.detailStarLayout = detailStarLayout;
        this.detailStarText = detailStarText;
        this.detailStarTitle = detailStarTitle;
        this.downloadBtn = downloadBtn;
        this.downloadLayout = downloadLayout;
        this.helpBtn = helpBtn;
        this.nestedScrollView = nestedScrollView;
        this.progressBar = progressBar;
        this.shareBtn = shareBtn;
        this.shareLayout = shareLayout;
        this.siteLayout = siteLayout;
        this.siteName = siteName;
        this.textView = textView;
        this.toGroup = toGroup;
        this.toPlot = toPlot;
        this.statusBarHeightDynamic = statusBarHeightDynamic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull

    public static ActivityDetailBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is false here, so inflate returns the layout's own root rather than the
        // parent, which bind needs for its cast; the parent only supplies layout params.
        View rootView = inflater.inflate(R.layout.activity_detail, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        // The same bind used by callers who inflate on their own, so both paths get the same
        // checks.
        return bind(rootView);
    }

    @NonNull

    public static ActivityDetailBinding bind(@NonNull View rootView) {
        // Tracks the view being looked up so a missing one can be reported by name
        int id = R.id.ad_template;
        // Lookups start here and follow the order fixed below. Changing that order changes which
        // id is reported when several views are missing at once, because only the first failure is
        // named.
        TemplateView adTemplate = ViewBindings.findChildViewById(rootView, R.id.ad_template);
        if (adTemplate != null) {
            id = R.id.ad_view_container;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, R.id.ad_view_container);
            if (adViewContainer != null) {
                id = R.id.changeBtn;
                // Each found view stays in a local until the final constructor call, so no partly
                // built binding ever exists.
                ImageView changeBtn = ViewBindings.findChildViewById(rootView, R.id.changeBtn);
                if (changeBtn != null) {
                    id = R.id.changeLayout;
                    // Each id assignment comes just before its lookup, so on failure id names the
                    // view that was sought, never the one already found.
                    LinearLayout changeLayout = ViewBindings.findChildViewById(rootView, R.id.changeLayout);
                    if (changeLayout != null) {
                        id = R.id.collectBtn;
                        ImageView collectBtn = ViewBindings.findChildViewById(rootView, R.id.collectBtn);
                        if (collectBtn != null) {
                            id = R.id.collectLayout;
                            LinearLayout collectLayout = ViewBindings.findChildViewById(rootView, R.id.collectLayout);
                            if (collectLayout != null) {
                                id = R.id.cover_loading;
                                // The ids in this layout mix snake case and camel case; each field
                                // name is set apart from its id, so search by the R.id name when
                                // tracing a failure.
                                LinearLayout coverLoading = ViewBindings.findChildViewById(rootView, R.id.cover_loading);
                                if (coverLoading != null) {
                                    id = R.id.detail_movie_name;
                                    TextView detailMovieName = ViewBindings.findChildViewById(rootView, R.id.detail_movie_name);
                                    if (detailMovieName != null) {
                                        id = R.id.detail_movie_plot;
                                        TextView detailMoviePlot = ViewBindings.findChildViewById(rootView, R.id.detail_movie_plot);
                                        if (detailMoviePlot != null) {
                                            id = R.id.detail_player;
                                            // The generic lookup result is cast to
                                            // NewListGSYVideoPlayer at this assignment, so a class
                                            // mismatch surfaces here as ClassCastException, not as
                                            // the missing-view message.
                                            NewListGSYVideoPlayer detailPlayer = ViewBindings.findChildViewById(rootView, R.id.detail_player);
                                            if (detailPlayer != null) {
                                                id = R.id.detail_serial_recycler;
                                                RecyclerView detailSerialRecycler = ViewBindings.findChildViewById(rootView, R.id.detail_serial_recycler);
                                                if (detailSerialRecycler != null) {
                                                    id = R.id.detail_serial_title;
                                                    // Found as a plain View because this id marks the
                                                    // root of an included layout, which the next line
                                                    // wraps.
                                                    View detailSerialTitle = ViewBindings.findChildViewById(rootView, R.id.detail_serial_title);
                                                    if (detailSerialTitle != null) {
                                                        // Bound at once, before the remaining lookups run;
                                                        // if a later view is missing, this binding is simply
                                                        // dropped when bind throws.
                                                        ModuleTitleBinding binding = ModuleTitleBinding.bind(detailSerialTitle);
                                                        // Anything thrown by ModuleTitleBinding.bind just
                                                        // above leaves this method directly and bypasses the
                                                        // message built from id at the end.
                                                        id = R.id.detail_series_layout;
                                                        LinearLayout detailSeriesLayout = ViewBindings.findChildViewById(rootView, R.id.detail_series_layout);
                                                        if (detailSeriesLayout != null) {
                                                            id = R.id.detail_star_layout;
                                                            LinearLayout detailStarLayout = ViewBindings.findChildViewById(rootView, R.id.detail_star_layout);
                                                            if (detailStarLayout != null) {
                                                                id = R.id.detail_star_text;
                                                                TextView detailStarText = ViewBindings.findChildViewById(rootView, R.id.detail_star_text);
                                                                if (detailStarText != null) {
                                                                    id = R.id.detail_star_title;
                                                                    // Follows the same pattern as detail_serial_title: a
                                                                    // plain View lookup, then ModuleTitleBinding.bind on
                                                                    // the next line to make a separate binding.
                                                                    View detailStarTitle = ViewBindings.findChildViewById(rootView, R.id.detail_star_title);
                                                                    if (detailStarTitle != null) {
                                                                        ModuleTitleBinding binding1 = ModuleTitleBinding.bind(detailStarTitle);
                                                                        id = R.id.downloadBtn;
                                                                        ImageView downloadBtn = ViewBindings.findChildViewById(rootView, R.id.downloadBtn);
                                                                        if (downloadBtn != null) {
                                                                            id = R.id.downloadLayout;
                                                                            LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, R.id.downloadLayout);
                                                                            if (downloadLayout != null) {
                                                                                id = R.id.helpBtn;
                                                                                ImageView helpBtn = ViewBindings.findChildViewById(rootView, R.id.helpBtn);
                                                                                if (helpBtn != null) {
                                                                                    id = R.id.nestedScrollView;
                                                                                    // The scroll container is looked up by id like its
                                                                                    // content; its place in the chain, not its nesting
                                                                                    // in the layout, decides when it is checked.
                                                                                    NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, R.id.nestedScrollView);
                                                                                    if (nestedScrollView != null) {
                                                                                        id = R.id.progressBar;
                                                                                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
                                                                                        if (progressBar != null) {
                                                                                            id = R.id.shareBtn;
                                                                                            ImageView shareBtn = ViewBindings.findChildViewById(rootView, R.id.shareBtn);
                                                                                            if (shareBtn != null) {
                                                                                                id = R.id.shareLayout;
                                                                                                LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, R.id.shareLayout);
                                                                                                if (shareLayout != null) {
                                                                                                    id = R.id.siteLayout;
                                                                                                    LinearLayout siteLayout = ViewBindings.findChildViewById(rootView, R.id.siteLayout);
                                                                                                    if (siteLayout != null) {
                                                                                                        id = R.id.site_name;
                                                                                                        TextView siteName = ViewBindings.findChildViewById(rootView, R.id.site_name);
                                                                                                        if (siteName != null) {
                                                                                                            id = R.id.textView;
                                                                                                            TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
                                                                                                            if (textView != null) {
                                                                                                                id = R.id.toGroup;
                                                                                                                // A Group is found by id like any child, since it is
                                                                                                                // a child view of the ConstraintLayout even though
                                                                                                                // it is not drawn.
                                                                                                                Group toGroup = ViewBindings.findChildViewById(rootView, R.id.toGroup);
                                                                                                                if (toGroup != null) {
                                                                                                                    id = R.id.toPlot;
                                                                                                                    ImageView toPlot = ViewBindings.findChildViewById(rootView, R.id.toPlot);
                                                                                                                    if (toPlot != null) {
                                                                                                                        id = R.id.v_include_status_bar_height_dynamic;
                                                                                                                        // This is the last lookup; only when it succeeds
                                                                                                                        // does control reach the constructor, so every
                                                                                                                        // argument there is known to be non-null.
                                                                                                                        View statusBarHeightDynamic = ViewBindings.findChildViewById(rootView, R.id.v_include_status_bar_height_dynamic);
                                                                                                                        if (statusBarHeightDynamic != null) {
                                                                                                                            // binding and binding1 share the ModuleTitleBinding
                                                                                                                            // type, so passing them in swapped positions would
                                                                                                                            // still compile. binding belongs to
                                                                                                                            // detail_serial_title and binding1 to
                                                                                                                            // detail_star_title.
                                                                                                                            return new ActivityDetailBinding((ConstraintLayout) rootView, adTemplate, adViewContainer, changeBtn, changeLayout, collectBtn, collectLayout, coverLoading, detailMovieName, detailMoviePlot, detailPlayer, detailSerialRecycler, binding, detailSeriesLayout, detailStarLayout, detailStarText, binding1, downloadBtn, downloadLayout, helpBtn, nestedScrollView, progressBar, shareBtn, shareLayout, siteLayout, siteName, textView, toGroup, toPlot, statusBarHeightDynamic);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever null check failed first; id still holds the resource id of that
        // failed lookup.
        String missingId;
        // Example: if every view up to detail_star_text is found but detail_star_title is not, id
        // is R.id.detail_star_title and the message ends with id/detail_star_title.
        missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing rather than by a null return, so callers never
        // have to check the result of bind for null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params are created for the root, so the layout_ attributes
        // on its root element are not applied by this call.
        return inflateAttached(inflater, null, false);
    }
}
