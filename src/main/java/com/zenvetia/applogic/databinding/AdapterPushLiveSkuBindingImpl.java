/*
 * Keeps one TextView in step with a SKU object and with the view model's selected SKU. Setters and
 * the LiveData observer only record bits in dirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits and applies text, color and background in one pass. Bit 0x1 is the
 * selected-SKU LiveData, 0x2 the view model, 0x4 the SKU and 0x8 a full invalidation, as the
 * mapping block at the end lists. Styling depends on all four bits, the text only on 0x4 and 0x8.
 */
package com.zenvetia.applogic.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.res3.BindingIds;
import app.res3.ColorRes;
import app.res3.DrawableRes2;

import com.zenvetia.applogic.pushlive.PushLiveSettingViewModel;
import com.zenvetia.applogic.pushlive.PushLiveSkuDataObject;

public class AdapterPushLiveSkuBindingImpl extends AdapterPushLiveSkuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray sparseIntArray;

  static {
    includedLayouts = null;
    sparseIntArray = null;
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll runs.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final TextView skuNameView;

  public AdapterPushLiveSkuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray));
  }

  private AdapterPushLiveSkuBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1);
    this.skuNameView = (TextView) bindings[0];
    this.skuNameView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills in text, color and background.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing drops earlier bits, but 0x8 alone passes both the 0xf and
        // 0xc masks, so no update is skipped.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit left by a setter, the observer or an invalidation counts as pending until
        // executeBindings resets the field to 0.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than the two variables so the caller knows nothing was set; a
    // value of the wrong type throws ClassCastException at the cast.
    boolean variableSet = true;
    if (BindingIds.settingViewModel == variableId) {
      setSettingViewModel((PushLiveSettingViewModel) variable);
    }
    else if (BindingIds.skuDataObject == variableId) {
      setSkuDataObject((PushLiveSkuDataObject) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the selected-SKU LiveData registered in executeBindings; changes to any
    // other field report no rebind.
    switch (localFieldId) {
      case 0 :
        return onViewModelLiveDataChanged((MutableLiveData<PushLiveSkuDataObject>) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelLiveDataChanged(MutableLiveData<PushLiveSkuDataObject> ViewModelLiveData, int fieldId) {
    // A change to the selected-SKU LiveData (reported as _all) sets bit 0x1. Returning true asks
    // for a rebind; any other fieldId is ignored.
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setSettingViewModel(@Nullable PushLiveSettingViewModel settingViewModel) {
    // Sets 0x2, which re-reads the selected SKU and restyles the view but leaves the text alone,
    // because 0x2 lies outside the 0xc mask.
    this.settingViewModel = settingViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.settingViewModel);
    super.requestRebind();
  }

  @Override
  public void setSkuDataObject(@Nullable PushLiveSkuDataObject skuDataObject) {
    // Sets 0x4, which falls in both masks, so both the style and the text are recomputed.
    this.skuDataObject = skuDataObject;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.skuDataObject);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a change that arrives during binding
    // sets fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PushLiveSettingViewModel settingViewModel = this.settingViewModel;
    PushLiveSkuDataObject skuDataObject = this.skuDataObject;

    int backgroundResId = 0;
    int textColor = 0;
    Drawable background = null;
    String skuName = null;
    LiveData<PushLiveSkuDataObject> selectedSku = null;
    boolean isSelected = false;
    int textColorResId = 0;
    PushLiveSkuDataObject selectedSkuValue = null;

    if ((dirtyFlags & 0xfL) != 0) {

            if (settingViewModel != null) {
              // read settingViewModel.selectedSku
              selectedSku = settingViewModel.getSelectedSku();
            }
        // Registration runs on every styling pass, so replacing the view model moves the observer
        // to the new LiveData; with no view model the slot is given null.
        updateLiveDataRegistration(0, selectedSku);

            // The value read here is compared with skuDataObject by reference, not equals: with no
            // view model it stays null, so a null skuDataObject counts as selected, while an equal
            // but distinct SKU object does not.
            if (selectedSku != null) {
              // read settingViewModel.selectedSku.getValue()
              selectedSkuValue = selectedSku.getValue();
            }

            // read settingViewModel.selectedSku.getValue() == skuDataObject
            isSelected = (selectedSkuValue) == (skuDataObject);
        if((dirtyFlags & 0xfL) != 0) {
            if(isSelected) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }

        // read settingViewModel.selectedSku.getValue() == skuDataObject ? _db3438 : _bcbcbc
        textColorResId = isSelected ? ColorRes._db3438 : ColorRes._bcbcbc;
        // read getColorFromResource(skuNameView, settingViewModel.selectedSku.getValue() == skuDataObject ? _db3438 : _bcbcbc)
        textColor = getColorFromResource(skuNameView, textColorResId);
        // read settingViewModel.selectedSku.getValue() == skuDataObject ? adapter_push_live_sku_bcg_selected : adapter_push_live_sku_bcg_not_select
        backgroundResId = isSelected ? DrawableRes2.adapter_push_live_sku_bcg_selected : DrawableRes2.adapter_push_live_sku_bcg_not_select;
        // read getDrawable(skuNameView.getContext(), backgroundResId)
        background = AppCompatResources.getDrawable(skuNameView.getContext(), backgroundResId);
    }
    // A null skuDataObject leaves skuName null, so the text is still set, to null, rather than
    // skipped.
    if ((dirtyFlags & 0xcL) != 0) {

            if (skuDataObject != null) {
              // read skuDataObject.getSkuName()
              skuName = skuDataObject.getSkuName();
            }
    }
    // The style is written when any of bits 0x1 to 0x8 is set and the text only when 0x4 or 0x8 is
    // set, so a change of the selected SKU never rewrites the text.
    if ((dirtyFlags & 0xfL) != 0) {
      ViewBindingAdapter.setBackground(this.skuNameView, background);
      this.skuNameView.setTextColor(textColor);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.skuNameView, skuName);
    }
  }
  /* flag mapping
        flag 0 (0x1L): settingViewModel.selectedSku
        flag 1 (0x2L): settingViewModel
        flag 2 (0x4L): skuDataObject
        flag 3 (0x8L): null
        flag 4 (0x10L): settingViewModel.selectedSku.getValue() != skuDataObject
        flag 5 (0x20L): settingViewModel.selectedSku.getValue() == skuDataObject
        flag 6 (0x40L): settingViewModel.selectedSku.getValue() != skuDataObject
        flag 7 (0x80L): settingViewModel.selectedSku.getValue() == skuDataObject
      flag mapping end*/
}
