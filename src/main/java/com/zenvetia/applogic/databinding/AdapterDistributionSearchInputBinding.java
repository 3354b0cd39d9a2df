/*
 * Wraps a distribution search input row whose whole layout is a single TextView, so binding needs
 * no child lookups. bind only checks for null and casts the given view, and both inflate paths
 * expand the layout and pass its root to bind. The root view is the only state held.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res3.LayoutIds;

/**
 * 分销搜索输入项
 */
public final class AdapterDistributionSearchInputBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private AdapterDistributionSearchInputBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterDistributionSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static AdapterDistributionSearchInputBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent without attaching, then adds the view by hand; the parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.adapter_distribution_search_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterDistributionSearchInputBinding bind(@NonNull View rootView) {
        // Guards the cast below. A root that is not a TextView still throws ClassCastException at
        // the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AdapterDistributionSearchInputBinding((TextView) rootView);
    }
}
