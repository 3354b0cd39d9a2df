/*
 * Keeps four text views in step with the product and vm variables. Setters and LiveData callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later reads those bits,
 * fetches only the values they affect and writes the matching TextViews. vm's priceText,
 * marketPriceText and cartCount LiveData take observed slots 0, 1 and 2, and each pass that sees
 * vm change re-registers them. The constructor ends with invalidateAll, so the first pass writes
 * every bound view.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res3.BindingIds;
import com.zenvetia.module.dailylogic.R;

/**
 * Binds the product name from product, and the price, market price and cart count LiveData of vm.
 */
public class ActivityMallProductDetailBindingImpl extends ActivityMallProductDetailBinding  {

    /**
     * null because no other binding layouts are included here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views known only by id take the slots after the tagged ones.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 4 hold the root and the four text views the constructor reads from
        // bindings[0] to bindings[4], so id-only views start at 5. These numbers must match the
        // bindings[] indices used in the constructor.
        sViewsWithIds.put(R.id.layout_sticky_tab, 5);
        sViewsWithIds.put(R.id.tv_tab_goods, 6);
        sViewsWithIds.put(R.id.tv_tab_detail, 7);
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.banner, 9);
        sViewsWithIds.put(R.id.rv_labels, 10);
        sViewsWithIds.put(R.id.layout_coupon, 11);
        sViewsWithIds.put(R.id.rv_coupons, 12);
        sViewsWithIds.put(R.id.layout_specs, 13);
        sViewsWithIds.put(R.id.layout_service, 14);
        sViewsWithIds.put(R.id.tv_service_title, 15);
        sViewsWithIds.put(R.id.layout_service_info, 16);
        sViewsWithIds.put(R.id.tv_service_info, 17);
        sViewsWithIds.put(R.id.layout_attrs, 18);
        sViewsWithIds.put(R.id.ll_attr_container, 19);
        sViewsWithIds.put(R.id.layout_detail, 20);
        sViewsWithIds.put(R.id.ll_desc_images, 21);
        sViewsWithIds.put(R.id.iv_back_top, 22);
        sViewsWithIds.put(R.id.layout_cart, 23);
        sViewsWithIds.put(R.id.tv_add_cart, 24);
        sViewsWithIds.put(R.id.tv_buy_now, 25);
        sViewsWithIds.put(R.id.add_distribution_button, 26);
        sViewsWithIds.put(R.id.bottom_cart_add_group, 27);
        sViewsWithIds.put(R.id.bottom_distribution_group, 28);
        sViewsWithIds.put(R.id.no_start_distribution_button, 29);
        sViewsWithIds.put(R.id.product_pre_income, 30);
        sViewsWithIds.put(R.id.product_price_text, 31);
        sViewsWithIds.put(R.id.start_distribution_button, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // 0x1: product changed, 0x2: vm changed, 0x4: vmPriceText, 0x8: vmMarketPriceText, 0x10: vmCartCount, 0x20: full rebind
    private long mDirtyFlags = -1L;

    public ActivityMallProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills 33 slots, 0 to 32: tagged views by their tag index
        // and id-only views through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityMallProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed slots that onFieldChange and updateLiveDataRegistration use,
        // 0 to 2.
        super(bindingComponent, root, 3
            , (com.zenvetia.calligraphy.base.banner.BannerV) bindings[9]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings read on the root and the four bound text views, so they
        // stay off the live views.
        this.mboundView0.setTag(null);
        this.tvProductName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvOriginalPrice.setTag(null);
        this.tvCartCount.setTag(null);
        // Tags the root with this binding, so a later lookup of the binding for this root returns
        // this instance instead of mapping again.
        setRootTag(root);
        // Marks everything dirty, so the first pass writes all four texts even if product and vm
        // are never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed. 0x20 is part of every mask executeBindings tests, so
                // any bits it overwrites are covered anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is waiting for executeBindings, for example right after
            // construction or after a setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false so the caller can tell nothing was set. A known id
        // with an object of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BindingIds.product == variableId) {
            setProduct((com.zenvetia.mall.product.ProductDetailDataObject) variable);
        }
        else if (BindingIds.vm == variableId) {
            setVm((com.zenvetia.mall.product.MallProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.zenvetia.mall.product.ProductDetailDataObject Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bits accumulate until a pass runs. For example, setProduct then setVm before a pass
            // leaves 0x3, and one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the new product now, but requestRebind only schedules
        // executeBindings, so the name changes on a later pass.
        notifyPropertyChanged(BindingIds.product);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.zenvetia.mall.product.MallProductDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR-ed so a pending product change or LiveData change is kept alongside this one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is priceText, 1 is
        // marketPriceText, 2 is cartCount. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPriceText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeVmMarketPriceText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCartCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPriceText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> vmPriceText, int fieldId) {
        // Only a whole-value change counts; returning true schedules a rebind.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMarketPriceText(androidx.lifecycle.MutableLiveData<java.lang.String> vmMarketPriceText, int fieldId) {
        // Only a whole-value change counts; returning true schedules a rebind.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCartCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCartCount, int fieldId) {
        // Only a whole-value change counts; returning true schedules a rebind.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives during this pass sets
        // fresh bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvetia.mall.product.ProductDetailDataObject product = mProduct;
        com.zenvetia.mall.product.MallProductDetailViewModel vm = mVm;
        java.lang.String productProductName = null;
        java.lang.CharSequence vmPriceTextValue = null;
        java.lang.String vmMarketPriceTextValue = null;
        java.lang.String vmCartCountText = null;

        // Mask 0x21 is product changed (0x1) or full rebind (0x20). A null product leaves the name
        // null.
        if ((dirtyFlags & 0x21L) != 0) {
                if (product != null) {
                    // read product.productName
                    productProductName = product.getProductName();
                }
        }
        // Each LiveData is re-registered when vm changes, so a swapped view model is observed instead of
        // the old one.
        if ((dirtyFlags & 0x26L) != 0) {
        // Worked example: only priceText's value changed, so dirtyFlags is 0x4. 0x4 & 0x26 is
        // nonzero, so the price is read again, while 0x4 & 0x21, 0x2a and 0x32 are all 0, so the
        // other three views are left alone.
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> vmPriceText = null;
                if (vm != null) {
                    // read vm.priceText
                    vmPriceText = vm.getPriceText();
                }
                // With vm null the slot is registered with null, which drops any observer still on
                // the previous model's LiveData.
                updateLiveDataRegistration(0, vmPriceText);
                if (vmPriceText != null) {
                    // getValue gives null until the LiveData has been assigned a value.
                    vmPriceTextValue = vmPriceText.getValue();
                }
        }
        // Mask 0x2a is vm changed (0x2), marketPriceText changed (0x8) or full rebind (0x20).
        if ((dirtyFlags & 0x2aL) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMarketPriceText = null;
                if (vm != null) {
                    // read vm.marketPriceText
                    vmMarketPriceText = vm.getMarketPriceText();
                }
                updateLiveDataRegistration(1, vmMarketPriceText);
                if (vmMarketPriceText != null) {
                    vmMarketPriceTextValue = vmMarketPriceText.getValue();
                }
        }
        // Mask 0x32 is vm changed (0x2), cartCount changed (0x10) or full rebind (0x20).
        if ((dirtyFlags & 0x32L) != 0) {
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCartCount = null;
                if (vm != null) {
                    // read vm.cartCount
                    vmCartCount = vm.getCartCount();
                }
                // The count's LiveData is registered even when only the count changed, which keeps
                // it observed without registering a second time.
                updateLiveDataRegistration(2, vmCartCount);
                // A missing count shows as 0.
                vmCartCountText = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(vmCartCount != null ? vmCartCount.getValue() : null));
        }
        // All writes come after all reads, and each uses the same mask as its read, so a view is
        // touched only when its source may have changed.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, productProductName);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, vmPriceTextValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPrice, vmMarketPriceTextValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The count reaches the view as text, so a value of 3 is shown as "3".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCount, vmCartCountText);
        }
    }
}
