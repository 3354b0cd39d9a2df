/*
 * Wraps a layout whose root view is itself a RecyclerView and exposes it through getRoot().
 * inflate and inflateWithAttach load the layout and hand the result to bind, which does no child
 * lookups.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.res3.LayoutIds;

public final class FragmentPushLiveLinkmicBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;

    private FragmentPushLiveLinkmicBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPushLiveLinkmicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    @NonNull
    public static FragmentPushLiveLinkmicBinding inflateWithAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final int resId = LayoutIds.fragment_push_live_linkmic;
        // Inflates without attaching and adds the view by hand afterwards; if attachToParent is
        // true and the parent is null, addView throws NullPointerException.
        View rootView = inflater.inflate(resId, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentPushLiveLinkmicBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message "rootView"; a root that is not
        // a RecyclerView fails the cast below.
        Objects.requireNonNull(rootView, "rootView");

        return new FragmentPushLiveLinkmicBinding((RecyclerView) rootView);
    }

}
