/*
 * Implements the deposit detail binding with a dirty-flag scheme. The constructor maps the
 * layout's views into slots, clears their tags and marks everything dirty. setDeposit records the
 * entity, sets a flag and requests a rebind. executeBindings later snapshots and clears the flags
 * and copies the entity's strings into the seven text views. mDirtyFlags is the state these calls
 * share, and every read or write of it is done inside a synchronized block on this.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res3.BindingIds;
import com.zenvetia.module.dailylogic.R;

/**
 * Binds a DepositDetailEntity into the deposit detail screen. The included bars are plain view
 * bindings.
 */
public class ActivityDepositDetailBindingImpl extends ActivityDepositDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views known only by id take the slots after the tagged ones.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 and 9 hold the roots of the two included layouts, found by id. Slots 0 to 7 hold
        // the root and the tagged views, giving ten slots to match the count passed to
        // mapBindings.
        sViewsWithIds.put(R.id.toolbar_include, 8);
        sViewsWithIds.put(R.id.deposit_info, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // 0x1: deposit changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ActivityDepositDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDepositDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the layout's tags, not field order: slot 1 feeds tvItemName and slot
        // 7 feeds tvRemark.
        super(bindingComponent, root, 0
            , LayoutDepositInfoBinding.bind((android.view.View) bindings[9])
            , LayoutDepositToolbarBinding.bind((android.view.View) bindings[8])
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tags used for mapping; setRootTag then marks the root as belonging to this
        // binding.
        this.mboundView0.setTag(null);
        this.tvItemName.setTag(null);
        this.tvDepositState.setTag(null);
        this.tvDepositAmount.setTag(null);
        this.tvDepositNo.setTag(null);
        this.tvPaidTime.setTag(null);
        this.tvMchName.setTag(null);
        this.tvRemark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending deposit flag is replaced by the
                // full-rebind flag, which executeBindings handles the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the deposit variable id is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (BindingIds.deposit == variableId) {
            setDeposit((com.zenvetia.dailystudy.usercenter.ui.order.DepositDetailEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeposit(@Nullable com.zenvetia.dailystudy.usercenter.ui.order.DepositDetailEntity Deposit) {
        // The field is written before the flag is set, so the rebind requested below reads the new
        // entity.
        this.mDeposit = Deposit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.deposit);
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
        // Copying and zeroing the flags in one locked step means a setter called during this pass
        // marks a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvetia.dailystudy.usercenter.ui.order.DepositDetailEntity deposit = mDeposit;
        java.lang.String depositItemName = null;
        java.lang.String depositDepositState = null;
        java.lang.String depositAmountText = null;
        java.lang.String depositDepositNo = null;
        java.lang.String depositPaidTime = null;
        java.lang.String depositMchName = null;
        java.lang.String depositRemark = null;

        // Mask 0x3 covers both flags, so either a new deposit or invalidateAll refreshes all seven
        // texts.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null deposit every string stays null and the views are cleared. Otherwise
                // each string comes from its getter, and the amount gets a ¥ prefix: an amount
                // that prints as 25.00 becomes ¥25.00.
                if (deposit != null) {
                    // read deposit.itemName
                    depositItemName = deposit.getItemName();
                    // read deposit.depositState
                    depositDepositState = deposit.getDepositState();
                    // read deposit.depositAmount
                    depositAmountText = "¥" + deposit.getDepositAmount();
                    // read deposit.depositNo
                    depositDepositNo = deposit.getDepositNo();
                    // read deposit.paidTime
                    depositPaidTime = deposit.getPaidTime();
                    // read deposit.mchName
                    depositMchName = deposit.getMchName();
                    // read deposit.remark
                    depositRemark = deposit.getRemark();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips views whose content is unchanged, so rebinding
            // the same entity does not reset them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemName, depositItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepositState, depositDepositState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepositAmount, depositAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepositNo, depositDepositNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaidTime, depositPaidTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMchName, depositMchName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, depositRemark);
        }
    }
}
