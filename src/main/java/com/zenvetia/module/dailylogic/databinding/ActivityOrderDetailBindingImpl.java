/*
 * Concrete order detail binding that maps the inflated tree to views and turns entity values into
 * display text. The constructor collects nine views through mapBindings, binds the three included
 * bars and calls invalidateAll, so the first frame writes all five texts. Each setter ORs a bit
 * into mDirtyFlags and requests a rebind; executeBindings takes and clears the flags under the
 * lock, then rewrites the texts only when the entity bit or the full-rebind bit is set.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res3.BindingIds;
import com.zenvetia.module.dailylogic.R;

/**
 * Binds a MyOrderDetailEntity into the order detail screen: item name, status, order number, paid
 * amount and paid time. The included bars are plain view bindings.
 */
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    /**
     * Null because no included layout is bound as a data binding here; the three bars are bound by
     * id as plain view bindings instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views known only by id take the slots after the tagged ones.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 5 go to the root and the five tagged text views, so the three id-only views
        // take slots 6 to 8, nine in all.
        sViewsWithIds.put(R.id.title_layout, 6);
        sViewsWithIds.put(R.id.order_info_layout, 7);
        sViewsWithIds.put(R.id.bottom_layout, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // 0x1: entity changed, 0x2: viewModel changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills a nine-slot array by tag and by id, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order: tvOrderNo takes slot 3 and tvOrderStatus slot 2; local
        // field count is 0 because nothing observable is registered.
        super(bindingComponent, root, 0
            , LayoutOrderDetailBottomBinding.bind((android.view.View) bindings[8])
            , LayoutOrderDetailInfoBinding.bind((android.view.View) bindings[7])
            , LayoutOrderDetailTitleBinding.bind((android.view.View) bindings[6])
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags only serve mapBindings, so clearing them leaves the views' tags free
        // for other use.
        this.mboundView0.setTag(null);
        this.tvItemName.setTag(null);
        this.tvOrderStatus.setTag(null);
        this.tvOrderNo.setTag(null);
        this.tvPaidAmount.setTag(null);
        this.tvPaidTime.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view
        // later.
        setRootTag(root);
        // Marks the whole layout dirty so the first rebind runs even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed because the full-rebind bit already covers every other
                // change.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a viewModel-only change that executeBindings will not use,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so a caller setting variables generically can tell this layout
        // does not declare them.
        if (BindingIds.entity == variableId) {
            setEntity((com.zenvetia.dailystudy.usercenter.ui.order.MyOrderDetailEntity) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setViewModel((com.zenvetia.dailystudy.usercenter.ui.order.OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.zenvetia.dailystudy.usercenter.ui.order.MyOrderDetailEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // ORed so a change pending from an earlier call is kept until executeBindings consumes
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.entity);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.zenvetia.dailystudy.usercenter.ui.order.OrderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only 0x2, which the 0x5 mask in executeBindings ignores: with flags 0x2, 0x2 &
            // 0x5 is 0 and no view is touched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters and invalidateAll mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs after this point leaves
        // fresh flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvetia.dailystudy.usercenter.ui.order.MyOrderDetailEntity entity = mEntity;
        java.lang.String entityItemName = null;
        java.lang.String entityOrderStatus = null;
        java.lang.String entityOrderNo = null;
        java.lang.String entityPaidAmountText = null;
        java.lang.String entityPaidTime = null;

        // viewModel has no expressions in this layout; setting it only notifies observers.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null entity all five strings stay null and the views are cleared;
                // otherwise, for example, a paid amount of 12.5 becomes "¥12.5" and the other
                // values get their label prefixes.
                if (entity != null) {
                    // read entity.itemName
                    entityItemName = entity.getItemName();
                    // read entity.orderStatus
                    entityOrderStatus = entity.getOrderStatus();
                    // read entity.orderNo
                    entityOrderNo = "订单编号：" + entity.getOrderNo();
                    // read entity.paidAmount; a null amount shows as ¥0.0
                    entityPaidAmountText = "¥" + androidx.databinding.ViewDataBinding.safeUnbox(entity.getPaidAmount());
                    // read entity.paidTime
                    entityPaidTime = "支付时间：" + entity.getPaidTime();
                }
        }
        // Same 0x5 mask as above: on the first pass the flags are 0x4, and 0x4 & 0x5 is nonzero,
        // so the texts are written even with no entity.
        if ((dirtyFlags & 0x5L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so repeated rebinds with the same entity cause no text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemName, entityItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatus, entityOrderStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNo, entityOrderNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaidAmount, entityPaidAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaidTime, entityPaidTime);
        }
    }
}
