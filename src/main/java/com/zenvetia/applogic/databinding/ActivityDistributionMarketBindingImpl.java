/*
 * Colours and styles three filter texts to match the filter-type LiveData of
 * DistributionMarketViewModel. The constructor maps the layout's views into a bindings array and
 * marks everything dirty. setViewModel and changes to the LiveData each set a dirty bit and
 * request a rebind. executeBindings reads and clears those bits under the lock, registers the
 * current LiveData as observed field 0, and recomputes colour and selected style for all three
 * texts together.
 */
package com.zenvetia.applogic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenvetia.applogic.distribution.DistributionMarketActivity;
import com.zenvetia.applogic.distribution.DistributionMarketViewModel;

import binding.BindingAdapters;
import app.res3.BindingIds;
import app.res3.ColorRes;
import app.res3.ViewIds;

public class ActivityDistributionMarketBindingImpl extends ActivityDistributionMarketBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Indices 4 to 9 hold views found by id; indices 0 to 3 are the root and the three filter
    // texts, which the layout's bindings locate on their own.
    sViewsWithIds.put(ViewIds.include_refresh, 4);
    sViewsWithIds.put(ViewIds.layout_tool, 5);
    sViewsWithIds.put(ViewIds.btn_back, 6);
    sViewsWithIds.put(ViewIds.iv_search, 7);
    sViewsWithIds.put(ViewIds.layout_switch, 8);
    sViewsWithIds.put(ViewIds.tv_mine, 9);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // state, dirtyFlags
  private  long mDirtyFlags = -1L;

  public ActivityDistributionMarketBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the length of the bindings array, covering indices 0 through 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityDistributionMarketBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the number of observed local fields: only the filter-type LiveData, at index 0. The
    // included refresh layout is bound only when its view was found.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[6]
        , (bindings[4] != null) ? IncludeRefreshBinding.bind((android.view.View) bindings[4]) : null
        , (android.widget.ImageView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.allText.setTag(null);
    this.incomeText.setTag(null);
    this.saleText.setTag(null);
    setRootTag(root);
    // Starts with every bit dirty, so the first executeBindings sets all text colours even before
    // a view model is supplied.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 means "rebind everything", 0x2 means the view model was replaced and 0x1 means the
      // LiveData changed; executeBindings tests all three together with the mask 0x7.
      mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable  Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is handled; any other id returns false so the caller knows the
    // variable was not set.
    if (BindingIds.viewModel == variableId) {
      setViewModel((com.zenvetia.applogic.distribution.DistributionMarketViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.zenvetia.applogic.distribution.DistributionMarketViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only the dirty bit is set here; the new view model is read later in executeBindings.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the LiveData registered in executeBindings; other ids are not observed
      // and return false.
      case 0 :
        return onChangeTypeLiveData((androidx.lifecycle.MutableLiveData<com.zenvetia.applogic.distribution.DistributionMarketActivity.FilterType>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTypeLiveData(androidx.lifecycle.MutableLiveData<com.zenvetia.applogic.distribution.DistributionMarketActivity.FilterType> TypeLiveData, int fieldId) {
    // LiveData notifies with the all-fields id, which marks the binding dirty; other field ids
    // return false.
    if (fieldId == BindingIds._all) {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared under the same lock the setters use, so a change arriving
      // during this pass sets fresh bits and leads to another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DistributionMarketViewModel viewModel = mViewModel;
    LiveData<DistributionMarketActivity.FilterType> typeLiveData = null;
    DistributionMarketActivity.FilterType typeGetValue = null;
    boolean typeIsAll = false;
    boolean typeIsIncome = false;
    boolean typeIsSale = false;
    int allTextColor = 0;
    int incomeTextColor = 0;
    int saleTextColor = 0;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read filterType
            typeLiveData = viewModel.getFilterType();
        }
        // Called on every pass, even with null, so a replaced or removed view model swaps or drops
        // the observer on the old LiveData.
        updateLiveDataRegistration(0, typeLiveData);

        if (typeLiveData != null) {
            // read type.getValue()
            typeGetValue = typeLiveData.getValue();
        }

        // With no view model, or a LiveData that holds no value, typeGetValue stays null and all
        // three flags are false, so every text gets the normal colour.
        typeIsAll = typeGetValue == DistributionMarketActivity.FilterType.ALL;
        typeIsIncome = typeGetValue == DistributionMarketActivity.FilterType.INCOME;
        typeIsSale = typeGetValue == DistributionMarketActivity.FilterType.SALE;

        // The extra bits record which branch each comparison took on the local copy, for example
        // ALL adds 0x40 while INCOME and SALE each take their "false" bits 0x80 and 0x8.
        if ((dirtyFlags & 0x7L) != 0) {
            dirtyFlags |= typeIsAll ? 0x40L : 0x20L;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            dirtyFlags |= typeIsIncome ? 0x100L : 0x80L;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            dirtyFlags |= typeIsSale ? 0x10L : 0x8L;
        }

        // the selected filter is highlighted, the others use the normal text color
        allTextColor = getColorFromResource(allText, typeIsAll ? ColorRes._db3438 : ColorRes._141414);
        incomeTextColor = getColorFromResource(incomeText, typeIsIncome ? ColorRes._db3438 : ColorRes._141414);
        saleTextColor = getColorFromResource(saleText, typeIsSale ? ColorRes._db3438 : ColorRes._141414);
    }
    // The views are touched only when at least one of the three dirty bits was set, and then all
    // three texts are updated together so their colours and selected styles stay consistent.
    if ((dirtyFlags & 0x7L) != 0) {
        this.allText.setTextColor(allTextColor);
        BindingAdapters.setSelectedStyle(this.allText, typeIsAll);
        this.incomeText.setTextColor(incomeTextColor);
        BindingAdapters.setSelectedStyle(this.incomeText, typeIsIncome);
        this.saleText.setTextColor(saleTextColor);
        BindingAdapters.setSelectedStyle(this.saleText, typeIsSale);
    }
  }
}
