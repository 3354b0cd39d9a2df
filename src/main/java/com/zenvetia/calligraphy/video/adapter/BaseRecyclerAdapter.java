/*
 * Adapter base that puts header views before the content rows, footer views after them, and a
 * single empty-state view in place of the content when enabled. Subclasses supply only the content
 * count, types, holders and binding. Headers, footers and the empty view are encoded as view types
 * near Integer.MAX_VALUE. getItemViewType produces these types, onCreateViewHolder decodes them
 * back into list indexes, and onBindViewHolder shifts positions so subclasses see content indexes
 * starting at zero.
 */
package com.zenvetia.calligraphy.video.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<View> headerViews = new ArrayList<>();
    private ArrayList<View> footerViews = new ArrayList<>();
    private Boolean emptyViewEnabled = false;
    public int getFooterCount() {
        return footerViews.size();
    }

    @Override
    public final int getItemCount() {
        // When the empty view is enabled and there is no content, one slot is reserved for it; for
        // example, 1 header, 1 footer and 0 items give a count of 3.
        if (emptyViewEnabled && getContentItemCount() == 0) {
            return getHeaderCount() + getFooterCount() + 1;
        } else {
            return getHeaderCount() + getFooterCount() + getContentItemCount();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            // Header i gets type MAX_VALUE-15+i, so the range MAX_VALUE-15 to MAX_VALUE-1 has room
            // for 15 headers.
            return position + Integer.MAX_VALUE - 15;
        } else if (emptyViewEnabled && getContentItemCount() == 0) {
            return Integer.MAX_VALUE - 32;
        } else if (position >= getHeaderCount() + getContentItemCount()) {
            // Footer j, counted after headers and content, gets MAX_VALUE-31+j. For example, with
            // 2 headers and 5 items, position 8 is footer 1 with type MAX_VALUE-30.
            return position + Integer.MAX_VALUE - 31 - getHeaderCount() - getContentItemCount();
        } else {
            int type = getContentItemViewType(position - getHeaderCount());
            // Subclass types above MAX_VALUE-31 would land in the ranges reserved above, so they
            // throw instead.
            if(type>Integer.MAX_VALUE - 31){
                throw new RuntimeException("viewtype值不可以大于2147483616");
            }
            return type;
        }
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public void setEmptyViewEnabled(boolean enabled) {
        emptyViewEnabled = enabled;
        // A full refresh is needed because toggling the flag changes the item count and the type
        // of non-header positions.
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header, footer and empty holders wrap fixed views and need no binding.
        if (holder instanceof HeaderFooterEmptyViewHolder) {
            return;
        }
        // The content position is offset by the header count; with 2 headers, adapter position 5
        // is content item 3.
        onBindContentViewHolder((VH) holder, position - getHeaderCount());
    }

    public abstract int getContentItemCount();

    public int getContentItemViewType(int position) {
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == Integer.MAX_VALUE-32) {
            return new HeaderFooterEmptyViewHolder(createEmptyView(parent));
        } else if (viewType >= Integer.MAX_VALUE - 15) {
            // This reverses getItemViewType: the type minus the header base is the index into
            // headerViews. The header base is tested before the lower footer base, so that order
            // matters.
            View headerView = headerViews.get(viewType - (Integer.MAX_VALUE - 15));
            return new HeaderFooterEmptyViewHolder(headerView);
        } else if (viewType >= Integer.MAX_VALUE - 31) {
            View footerView = footerViews.get(viewType - (Integer.MAX_VALUE - 31));
            return new HeaderFooterEmptyViewHolder(footerView);
        } else {
            return onCreateContentViewHolder(parent, viewType);
        }
    }

    /**
     * Default empty view built from the parent's context; subclasses may override it to supply
     * their own.
     */
    public View createEmptyView(ViewGroup parent) {
        View emptyView = new ListEmptyView.Builder(parent.getContext())
                .setParent(parent)
                .build();
        return emptyView;
    }

    public abstract void onBindContentViewHolder(VH holder, int position);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType);

    public static class HeaderFooterEmptyViewHolder extends RecyclerView.ViewHolder {
        HeaderFooterEmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
