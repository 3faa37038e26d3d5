/*
 * Gives typed access to the single ImageView in the activity_error layout. inflate and
 * inflateAttached create the tree and pass its root to bind, which finds the view and throws if it
 * is absent; otherwise it wraps the root and the view in a new instance.
 */
package com.teldefen.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldefen.video.R;

public final class ActivityErrorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView errImgBt;

    public ActivityErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView errImgBt) {
        this.rootView = rootView;
        this.errImgBt = errImgBt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityErrorBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, inflate returns the layout root rather than the parent, so bind
        // gets the view it casts below.
        View rootView = inflater.inflate(R.layout.activity_error, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ActivityErrorBinding bind(@NonNull View rootView) {
        ImageView errImgBt = ViewBindings.findChildViewById(rootView, R.id.errImgBt);
        // Only one view is needed, so the id is named directly in the message instead of being
        // tracked in a variable.
        if (errImgBt == null) {
            String missingId = rootView.getResources().getResourceName(R.id.errImgBt);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout root to be a ConstraintLayout; any other root type fails
        // with ClassCastException.
        return new ActivityErrorBinding((ConstraintLayout) rootView, errImgBt);
    }

    @NonNull
    public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }
}
