/*
 * Binds one coupon to a row through the data-binding cycle. setCoupon, or setVariable with the
 * coupon id, stores the coupon, sets a dirty bit and asks for a rebind. executeBindings later
 * copies the coupon's amount, name and usage into three text views. mDirtyFlags is shared by the
 * setters and the binding pass, and is read or changed only under the object's lock.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res3.BindingIds;
import app.resources.ViewIds;
import com.zenvetia.module.dailylogic.R;

/**
 * Binds a CouponDataObject into a coupon row: the amount without trailing zeros, the name and the
 * usage.
 */
public class AdapterCouponListBindingImpl extends AdapterCouponListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no sub-bindings to create.
        sIncludes = null;
        // Views known only by id take the slots after the tagged ones.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are indexes into the array that mapBindings returns, so they must
        // match the casts in the private constructor.
        sViewsWithIds.put(ViewIds.btn_receive, 4);
        sViewsWithIds.put(ViewIds.btn_already_receive, 5);
        sViewsWithIds.put(R.id.tv_unavailable, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // 0x1: coupon changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public AdapterCouponListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the array size: slot 0 holds the root LinearLayout and slots 4 to 6 hold the
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterCouponListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to, which matches
        // onFieldChange ignoring every call.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were needed only to place the views in the array, so they are cleared once
        // mapBindings has read them.
        this.mboundView0.setTag(null);
        this.tvCouponPrice.setTag(null);
        this.tvCouponName.setTag(null);
        this.tvCouponUsage.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Marks everything dirty so the first pass writes all three texts, even before any coupon
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting a pending coupon bit does no harm, because executeBindings tests
                // both bits with one mask.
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
        if (BindingIds.coupon == variableId) {
            setCoupon((com.zenvetia.mall.product.CouponDataObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoupon(@Nullable com.zenvetia.mall.product.CouponDataObject Coupon) {
        // mCoupon is written before the dirty bit is set, so a pass that sees the bit also reads
        // the new coupon.
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.coupon);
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
        synchronized(this) {
            // A setter that runs during the pass sets a fresh bit, which starts another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvetia.mall.product.CouponDataObject coupon = mCoupon;
        java.lang.String couponAmountText = null;
        java.lang.String couponCouponName = null;
        java.lang.String couponCouponUsage = null;

        // Either bit causes all three values to be recomputed. With a null coupon they stay null
        // and the texts are cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (coupon != null) {
                    // read coupon.couponAmount; 5.0 shows as "5" and 2.50 as "2.5"
                    java.lang.Double couponCouponAmount = coupon.getCouponAmount();
                    if (couponCouponAmount != null) {
                        // toPlainString keeps an amount of 100.0 as "100". stripTrailingZeros on
                        // its own gives 1E+2, which prints in exponent form.
                        couponAmountText = java.math.BigDecimal.valueOf(couponCouponAmount).stripTrailingZeros().toPlainString();
                    }
                    // read coupon.couponName
                    couponCouponName = coupon.getCouponName();
                    // read coupon.couponUsage
                    couponCouponUsage = coupon.getCouponUsage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponPrice, couponAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponName, couponCouponName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponUsage, couponCouponUsage);
        }
    }
}
