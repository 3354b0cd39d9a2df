/*
 * Holds a typed reference to the ViewPager2 in the activity_play layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind. bind looks the pager up by id and fails
 * with a NullPointerException naming the missing id, so a caller gets either a complete binding or
 * an exception.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class ActivityPlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then adding the view lets a non-null parent supply
        // layout parameters, while bind still receives the layout's own root. attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(LayoutIds.activity_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlayBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block makes break the only route to the error below; a view that is found
        // returns from inside the block.
        missingId: {
            id = ViewIds.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // Throws ClassCastException if the root view is not a ConstraintLayout.
            return new ActivityPlayBinding((ConstraintLayout) rootView, viewPager);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
