/*
 * Wraps an inflated row of the live playlist, whose root is a ConstraintLayout, and exposes its
 * child views as typed final fields. Both inflate paths expand the same layout and then call bind.
 * bind looks up each child by id below the root in a fixed order and creates the instance only if
 * none is missing. At the first missing id it throws a NullPointerException carrying that id's
 * resource name, so a layout that loses any of these ids fails at bind time.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.calligraphy.base.RoundCornerLayout;

import app.res3.LayoutIds;
import app.res3.ViewIds;

/**
 * 发起直播-直播列表
 */
public final class AdapterPushLivePlayListBinding implements ViewBinding {
    /**
     * The view returned by getRoot. bind casts the given root to ConstraintLayout without a check.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final RoundCornerLayout coverLayout;

    @NonNull
    public final TextView deleteText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView payLabelText;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final TextView startText;

    /**
     * Private, so instances come only from bind, with every view already checked for null.
     */
    private AdapterPushLivePlayListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView arrowImage,
            @NonNull ImageView coverImage, @NonNull RoundCornerLayout coverLayout,
            @NonNull TextView deleteText, @NonNull TextView nameText, @NonNull TextView payLabelText,
            @NonNull TextView shareText, @NonNull TextView startText) {
        this.rootLayout = rootLayout;
        this.arrowImage = arrowImage;
        this.coverImage = coverImage;
        this.coverLayout = coverLayout;
        this.deleteText = deleteText;
        this.nameText = nameText;
        this.payLabelText = payLabelText;
        this.shareText = shareText;
        this.startText = startText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdapterPushLivePlayListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the row is returned unattached and without
        // parent-derived layout params.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static AdapterPushLivePlayListBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent but never attaching lets LayoutInflater build params for
        // that parent while still returning the row itself.
        View root = inflater.inflate(LayoutIds.adapter_push_live_play_list, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPushLivePlayListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Every null lookup breaks out to the reporting code below. Finishing the block means all
        // eight child views exist.
        missingId: {
            // Order only affects the message: if both iv_arrow and tv_start were missing, iv_arrow
            // is the one reported.
            id = ViewIds.iv_arrow;
            // findChildViewById returns null when no view below the root has the id. The cast
            // throws ClassCastException if the id belongs to another widget type.
            ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = ViewIds.iv_cover;
            ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = ViewIds.layout_cover;
            RoundCornerLayout coverLayout = (RoundCornerLayout) ViewBindings.findChildViewById(rootView, id);
            if (coverLayout == null) {
                break missingId;
            }

            id = ViewIds.tv_delete;
            TextView deleteText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deleteText == null) {
                break missingId;
            }

            id = ViewIds.tv_name;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ViewIds.tv_pay_label;
            TextView payLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (payLabelText == null) {
                break missingId;
            }

            id = ViewIds.tv_share;
            TextView shareText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            id = ViewIds.tv_start;
            TextView startText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (startText == null) {
                break missingId;
            }

            // Reached only after all eight null checks pass.
            return new AdapterPushLivePlayListBinding((ConstraintLayout) rootView, arrowImage, coverImage,
                    coverLayout, deleteText, nameText, payLabelText, shareText, startText);
        }
        // id holds the id of the failed lookup. For a missing tv_share, the message ends with the
        // entry name tv_share.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
