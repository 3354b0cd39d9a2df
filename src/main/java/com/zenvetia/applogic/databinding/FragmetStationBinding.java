/*
 * Holds typed references to the views of a station screen layout: an empty-state block, a list,
 * and a refresh container with its header and footer. bind looks up each child by id below the
 * given root, in a fixed order, and throws NullPointerException naming the first id that is
 * absent. The empty-state view is wrapped in its own LayoutEmptyBinding. inflate and
 * inflateWithAttach only load the layout and delegate to bind.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.applogic.station.LivePreviewHeader;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class FragmetStationBinding implements ViewBinding {

    /**
     * A nested binding over the view with id empty_layout, not the raw view.
     */
    @NonNull
    public  final LayoutEmptyBinding emptyLayout;
    @NonNull
    public  final ClassicsFooter footer;
    /**
     * Found by id live_preview.
     */
    @NonNull
    public  final LivePreviewHeader header;
    @NonNull
    public  final RecyclerView liveRv;
    /**
     * Found by id swipe_layout.
     */
    @NonNull
    public  final SmartRefreshLayout refreshLayout;
    @NonNull
    private final LinearLayout rootView;

    private FragmetStationBinding(LinearLayout rootView, LayoutEmptyBinding emptyLayout,
                                  ClassicsFooter footer, LivePreviewHeader header,
                                  RecyclerView liveRv, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.footer = footer;
        this.header = header;
        this.liveRv = liveRv;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmetStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }
    @NonNull
    public static FragmetStationBinding inflateWithAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final int resId = LayoutIds.fragmet_station;
        // Always inflated unattached; attaching is done by addView below so that bind sees the
        // standalone view. A null parent with attachToParent true throws at that addView call.
        View rootView = inflater.inflate(resId, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmetStationBinding bind(@NonNull View rootView) {
        // viewId is reused for each lookup, so the error message after a failed lookup names the
        // id just searched.
        int viewId = ViewIds.empty_layout;
        View emptyLayout = ViewBindings.findChildViewById(rootView, viewId);
        if (emptyLayout == null) {
            // getResourceName turns the int id into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        // Child lookups inside the empty layout happen in LayoutEmptyBinding.bind, so a missing
        // view there fails before the footer is checked.
        LayoutEmptyBinding emptyLayoutBinding = LayoutEmptyBinding.bind(emptyLayout);
        viewId = ViewIds.footer;
        ClassicsFooter footer = (ClassicsFooter) ViewBindings.findChildViewById(rootView, viewId);
        if (footer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = ViewIds.live_preview;
        LivePreviewHeader header = (LivePreviewHeader) ViewBindings.findChildViewById(rootView, viewId);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = ViewIds.live_rv;
        RecyclerView liveRv = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
        if (liveRv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = ViewIds.swipe_layout;
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        // The root cast throws ClassCastException if the layout root is not a LinearLayout.
        return new FragmetStationBinding((LinearLayout) rootView, emptyLayoutBinding, footer, header,
                liveRv, refreshLayout);
    }
}
