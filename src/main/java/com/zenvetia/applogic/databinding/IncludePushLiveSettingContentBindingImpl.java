/*
 * Binds a PushLiveSettingViewModel to a settings form: a name field that also writes back to the
 * model, two pairs of selected and not-selected icons, three text rows that fall back to a
 * please-select string, and a cover area that shows a placeholder or a preview. Each LiveData the
 * model exposes has its own local field id and dirty bit, and onFieldChange sets that bit when the
 * LiveData changes. executeBindings recomputes only the values whose mask includes a changed bit,
 * the viewModel bit 0x200 or the full-refresh bit 0x400. While computing, it adds higher branch
 * bits to its local copy to record how a condition came out, and later steps read those bits to
 * decide whether to fetch a second LiveData.
 */
package com.zenvetia.applogic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingAdapters;
import app.res3.BindingIds;
import app.res3.DrawableRes2;
import app.res3.StringIds;
import app.res3.ViewIds;

public class IncludePushLiveSettingContentBindingImpl extends IncludePushLiveSettingContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go into slots 10 to 25 by id; slots 0 to
        // 9 hold the root and the nine views this class writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.layout_start_time, 10);
        sViewsWithIds.put(ViewIds.tv_start_time_title, 11);
        sViewsWithIds.put(ViewIds.iv_start_time_arrow, 12);
        sViewsWithIds.put(ViewIds.tv_room_title, 13);
        sViewsWithIds.put(ViewIds.divider, 14);
        sViewsWithIds.put(ViewIds.tv_cover_title, 15);
        sViewsWithIds.put(ViewIds.iv_cover, 16);
        sViewsWithIds.put(ViewIds.barrier, 17);
        sViewsWithIds.put(ViewIds.layout_category, 18);
        sViewsWithIds.put(ViewIds.tv_sku_title, 19);
        sViewsWithIds.put(ViewIds.iv_category_arrow, 20);
        sViewsWithIds.put(ViewIds.tv_replay_title, 21);
        sViewsWithIds.put(ViewIds.layout_expire, 22);
        sViewsWithIds.put(ViewIds.tv_expire_title, 23);
        sViewsWithIds.put(ViewIds.layout_expire_permanent, 24);
        sViewsWithIds.put(ViewIds.layout_expire_custom, 25);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Attached as a text watcher on liveTitleInput in executeBindings, it copies what the user
     * types into viewModel.getLiveName(), so the field and the model stay in step both ways.
     */
    private androidx.databinding.InverseBindingListener liveTitleInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.liveName.value
            //         is viewModel.liveName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(liveTitleInput);
            com.zenvetia.applogic.pushlive.PushLiveSettingViewModel viewModel = mViewModel;
            boolean viewModelNameValueJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameValue = null;

            // With no model yet, or a null LiveData from getLiveName, the typed text is dropped
            // rather than stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNameValue = viewModel.getLiveName();

                viewModelNameValueJavaLangObjectNull = (viewModelNameValue) != (null);
                if (viewModelNameValueJavaLangObjectNull) {

                    // setValue on a MutableLiveData must run on the main thread, which holds for
                    // text-change callbacks from the view.
                    viewModelNameValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public IncludePushLiveSettingContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the slot array: the ten bound views plus the sixteen id-only views
        // mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private IncludePushLiveSettingContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable local fields, matching localFieldId 0 to 8 in
        // onFieldChange and the slots passed to updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 9
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.zenvetia.calligraphy.base.RoundCornerLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tag on each bound view once it has been picked up into the slot array.
        this.coverPlaceholder.setTag(null);
        this.descText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.coverPreview.setTag(null);
        this.liveTitleInput.setTag(null);
        this.liveTitleError.setTag(null);
        this.skuText.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x400, so the first pass computes every value
        // and also installs the text watcher, which happens only when 0x400 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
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
        // Only the viewModel variable is accepted; other ids return false, and an object of
        // another type fails the cast.
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.zenvetia.applogic.pushlive.PushLiveSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenvetia.applogic.pushlive.PushLiveSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is part of every compute mask in executeBindings, so a new model makes
            // every LiveData be re-read and re-registered.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
        // each case marks that LiveData's own bit; ids outside 0 to 8 return false and request no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 3 :
                return onChangeViewModelFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSku((androidx.lifecycle.MutableLiveData<com.zenvetia.applogic.pushlive.PushLiveSkuDataObject>) object, fieldId);
            case 5 :
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTime((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 7 :
                return onChangeViewModelLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelPhoto((androidx.lifecycle.MutableLiveData<com.huantansheng.easyphotos.models.album.entity.Photo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // Returning true asks for a rebind; any other fieldId returns false and leaves the flags
        // unchanged, and the other handlers below follow the same pattern.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelCount, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlag, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSku(androidx.lifecycle.MutableLiveData<com.zenvetia.applogic.pushlive.PushLiveSkuDataObject> ViewModelSku, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelTime, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoto(androidx.lifecycle.MutableLiveData<com.huantansheng.easyphotos.models.album.entity.Photo> ViewModelPhoto, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass.
            mDirtyFlags = 0;
        }
        com.zenvetia.applogic.pushlive.PushLiveSettingViewModel viewModel = mViewModel;
        java.lang.String viewModelLiveNameValue = null;
        android.graphics.drawable.Drawable immediateDrawable = null;
        boolean reserveTimeSet = false;
        android.graphics.drawable.Drawable scheduleEnabledDrawable = null;
        android.graphics.drawable.Drawable scheduleDisabledDrawable = null;
        com.zenvetia.applogic.pushlive.PushLiveSkuDataObject viewModelSelectedSkuValue = null;
        boolean skuSelected = false;
        boolean siteIdSet = false;
        boolean coverPhotoSet = false;
        boolean coverPhotoMissing = false;

        // 0x7ff covers bits 0 to 10, any model, LiveData or full-refresh change; the branch bits
        // above 0x400 are only ever added to the local copy further down, so they cannot reach
        // this test.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each sub-block mask is one LiveData bit plus 0x600; for example 0x601 means
            // liveName, viewModel or full refresh.
            if ((dirtyFlags & 0x601L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelLiveName = null;
                if (viewModel != null) {
                    viewModelLiveName = viewModel.getLiveName();
                }
                // Registering slot 0 makes later changes to this LiveData reach onFieldChange with
                // id 0, which sets bit 0x1.
                updateLiveDataRegistration(0, viewModelLiveName);
                if (viewModelLiveName != null) {
                    viewModelLiveNameValue = viewModelLiveName.getValue();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelImmediate = null;
                if (viewModel != null) {
                    viewModelImmediate = viewModel.getImmediate();
                }
                updateLiveDataRegistration(1, viewModelImmediate);
                // safeUnbox turns a missing or null Boolean into false, so with no model descText
                // gets the off icon.
                boolean immediate = androidx.databinding.ViewDataBinding.safeUnbox(viewModelImmediate != null ? viewModelImmediate.getValue() : null);
                if ((dirtyFlags & 0x602L) != 0) {
                    dirtyFlags |= immediate ? 0x4000L : 0x2000L;
                }
                // The drawable is loaded with descText's context and later set on descText as its
                // image.
                immediateDrawable = immediate
                        ? androidx.appcompat.content.res.AppCompatResources.getDrawable(descText.getContext(), DrawableRes2.dialog_push_live_setting_content_icon_on)
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(descText.getContext(), DrawableRes2.dialog_push_live_setting_content_icon_off);
            }
            if ((dirtyFlags & 0x624L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Long> viewModelReserveTime = null;
                if (viewModel != null) {
                    viewModelReserveTime = viewModel.getReserveTime();
                }
                updateLiveDataRegistration(2, viewModelReserveTime);
                // A reserve time counts as set only when it is above zero; null unboxes to 0, so a
                // missing value is treated as unset.
                reserveTimeSet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReserveTime != null ? viewModelReserveTime.getValue() : null) > 0L;
                if ((dirtyFlags & 0x624L) != 0) {
                    // Bit 0x100000 records that the time is set, and the reserve-text block
                    // further down runs only when it is present; with time 0 the bit 0x80000 is
                    // set instead, so that block is skipped and the row shows the please-select
                    // string.
                    dirtyFlags |= reserveTimeSet ? 0x100000L : 0x80000L;
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelScheduleEnabled = null;
                if (viewModel != null) {
                    viewModelScheduleEnabled = viewModel.getScheduleEnabled();
                }
                updateLiveDataRegistration(3, viewModelScheduleEnabled);
                boolean scheduleEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScheduleEnabled != null ? viewModelScheduleEnabled.getValue() : null);
                if ((dirtyFlags & 0x608L) != 0) {
                    dirtyFlags |= scheduleEnabled ? 0x40000L : 0x20000L;
                }
                // The two icons mirror each other: when scheduleEnabled is true mboundView8 gets
                // the selected icon and mboundView7 the not-selected one, and the reverse when it
                // is false or null.
                boolean scheduleDisabled = !scheduleEnabled;
                scheduleEnabledDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(),
                        scheduleEnabled ? DrawableRes2.dialog_push_live_setting_content_icon_selected : DrawableRes2.dialog_push_live_setting_content_icon_notselect);
                if ((dirtyFlags & 0x608L) != 0) {
                    dirtyFlags |= scheduleDisabled ? 0x400000L : 0x200000L;
                }
                scheduleDisabledDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(),
                        scheduleDisabled ? DrawableRes2.dialog_push_live_setting_content_icon_selected : DrawableRes2.dialog_push_live_setting_content_icon_notselect);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                androidx.lifecycle.LiveData<com.zenvetia.applogic.pushlive.PushLiveSkuDataObject> viewModelSelectedSku = null;
                if (viewModel != null) {
                    viewModelSelectedSku = viewModel.getSelectedSku();
                }
                updateLiveDataRegistration(4, viewModelSelectedSku);
                if (viewModelSelectedSku != null) {
                    viewModelSelectedSkuValue = viewModelSelectedSku.getValue();
                }
                // A null selected sku counts as nothing chosen; bit 0x10000 then stays clear, so
                // no name is read below.
                skuSelected = viewModelSelectedSkuValue != null;
                if ((dirtyFlags & 0x610L) != 0) {
                    dirtyFlags |= skuSelected ? 0x10000L : 0x8000L;
                }
            }
            if ((dirtyFlags & 0x6c0L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Long> viewModelSiteId = null;
                if (viewModel != null) {
                    viewModelSiteId = viewModel.getSiteId();
                }
                updateLiveDataRegistration(6, viewModelSiteId);
                // As with the reserve time, a site id counts only when above zero, and bit 0x1000
                // gates reading the site text below.
                siteIdSet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSiteId != null ? viewModelSiteId.getValue() : null) > 0L;
                if ((dirtyFlags & 0x6c0L) != 0) {
                    dirtyFlags |= siteIdSet ? 0x1000L : 0x800L;
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                androidx.lifecycle.LiveData<com.huantansheng.easyphotos.models.album.entity.Photo> viewModelPhoto = null;
                if (viewModel != null) {
                    viewModelPhoto = viewModel.getCoverPhoto();
                }
                updateLiveDataRegistration(8, viewModelPhoto);
                com.huantansheng.easyphotos.models.album.entity.Photo viewModelPhotoValue = null;
                if (viewModelPhoto != null) {
                    viewModelPhotoValue = viewModelPhoto.getValue();
                }
                // Both booleans come from the same value, so exactly one of placeholder and
                // preview is made visible.
                coverPhotoSet = viewModelPhotoValue != null;
                coverPhotoMissing = viewModelPhotoValue == null;
            }
        }
        java.lang.String viewModelReserveTimeTextValue = null;
        // Slot 5, read through getLiveTitle, is registered and read only on passes where 0x100000
        // was set above; a change to it alone sets 0x20, which lies in mask 0x624, so the
        // reserve-time check reruns and sets that bit again before this read.
        if ((dirtyFlags & 0x100000L) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> viewModelReserveTimeText = null;
            if (viewModel != null) {
                viewModelReserveTimeText = viewModel.getLiveTitle();
            }
            updateLiveDataRegistration(5, viewModelReserveTimeText);
            if (viewModelReserveTimeText != null) {
                viewModelReserveTimeTextValue = viewModelReserveTimeText.getValue();
            }
        }
        java.lang.String viewModelSiteTextValue = null;
        // Slot 7, read through getLiveDesc, is fetched only when bit 0x1000 shows the site id is
        // set; a change to it sets 0x80, which lies in mask 0x6c0, so the site-id check reruns
        // first.
        if ((dirtyFlags & 0x1000L) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> viewModelSiteText = null;
            if (viewModel != null) {
                viewModelSiteText = viewModel.getLiveDesc();
            }
            updateLiveDataRegistration(7, viewModelSiteText);
            if (viewModelSiteText != null) {
                viewModelSiteTextValue = viewModelSiteText.getValue();
            }
        }
        // The sku name is read only when bit 0x10000 shows a sku is selected.
        java.lang.String skuName = (dirtyFlags & 0x10000L) != 0 && viewModelSelectedSkuValue != null ? viewModelSelectedSkuValue.getSkuName() : null;
        long siteTextFlags = dirtyFlags & 0x6c0L;
        // Each text row keeps one rule: when its mask is touched, show the fetched text if its
        // condition holds and the please-select string if not; when untouched, the value is
        // cleared and the view is not written below.
        if (siteTextFlags != 0) {
            if (!siteIdSet) {
                viewModelSiteTextValue = skuText.getResources().getString(StringIds.please_select);
            }
        } else {
            viewModelSiteTextValue = null;
        }
        long skuTextFlags = dirtyFlags & 0x610L;
        if (skuTextFlags != 0) {
            if (!skuSelected) {
                skuName = liveTitleError.getResources().getString(StringIds.please_select);
            }
        } else {
            skuName = null;
        }
        long reserveTimeTextFlags = dirtyFlags & 0x624L;
        if (reserveTimeTextFlags != 0) {
            if (!reserveTimeSet) {
                viewModelReserveTimeTextValue = mboundView9.getResources().getString(StringIds.please_select);
            }
        } else {
            viewModelReserveTimeTextValue = null;
        }
        // Views are written only after every value is computed, each under the same mask that
        // produced its value, so a view whose inputs did not change is not touched.
        if ((dirtyFlags & 0x700L) != 0) {
            BindingAdapters.setVisible(coverPlaceholder, coverPhotoMissing);
            BindingAdapters.setVisible(coverPreview, coverPhotoSet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.descText, immediateDrawable);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, scheduleDisabledDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, scheduleEnabledDrawable);
        }
        if (reserveTimeTextFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelReserveTimeTextValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveTitleInput, viewModelLiveNameValue);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // The watcher is attached only when 0x400 is set, so ordinary model changes do not add
            // it again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.liveTitleInput, null, null, null, liveTitleInputandroidTextAttrChanged);
        }
        if (skuTextFlags != 0) {
            // liveTitleError shows the sku name, and skuText below shows the site text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveTitleError, skuName);
        }
        if (siteTextFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuText, viewModelSiteTextValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.liveName
        flag 1 (0x2L): viewModel.immediate
        flag 2 (0x4L): viewModel.reserveTime
        flag 3 (0x8L): viewModel.scheduleEnabled
        flag 4 (0x10L): viewModel.selectedSku
        flag 5 (0x20L): viewModel.reserveTimeText
        flag 6 (0x40L): viewModel.siteId
        flag 7 (0x80L): viewModel.siteText
        flag 8 (0x100L): viewModel.coverPhoto
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        higher flags: branch choices made inside executeBindings
    flag mapping end*/
}
