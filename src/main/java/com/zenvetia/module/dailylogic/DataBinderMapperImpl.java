/*
 * Turns an inflated layout's root view into the matching data-binding class for five layouts of
 * the dailylogic module. getDataBinder first maps the framework layout id to a local number from 1
 * to 5 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root's tag string against the one
 * expected for that layout before building the binding. getLayoutId goes the other way, from a tag
 * string to a layout id, through a separate map in a nested holder class. Layouts outside the five
 * yield null or 0.
 */
package com.zenvetia.module.dailylogic;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.module.dailylogic.databinding.ActivityDepositDetailBindingImpl;
import com.zenvetia.module.dailylogic.databinding.ActivityMallProductDetailBindingImpl;
import com.zenvetia.module.dailylogic.databinding.ActivityOrderDetailBindingImpl;
import com.zenvetia.module.dailylogic.databinding.AdapterCouponListBindingImpl;
import com.zenvetia.module.dailylogic.databinding.ItemMallProductDetailAttrBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.zenvetia.module.dailylogic.R;

/**
 * Maps the dailylogic module's data-binding layouts to their binding classes. The app module's
 * mapper reaches this one through collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYDEPOSITDETAIL = 1;

  private static final int LAYOUT_ACTIVITYMALLPRODUCTDETAIL = 2;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 3;

  private static final int LAYOUT_ADAPTERCOUPONLIST = 4;

  private static final int LAYOUT_ITEMMALLPRODUCTDETAILATTR = 5;

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * stand for a layout that is not in this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_detail, LAYOUT_ACTIVITYDEPOSITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mall_product_detail, LAYOUT_ACTIVITYMALLPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_coupon_list, LAYOUT_ADAPTERCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mall_product_detail_attr, LAYOUT_ITEMMALLPRODUCTDETAILATTR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: a layout id from another module returns 0 from the lookup, skips this branch and
    // reaches return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched against the expected string, so this is treated as
      // an error rather than as a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEPOSITDETAIL: {
          // Each layout has exactly one accepted tag string; any other tag throws
          // IllegalArgumentException instead of building the wrong binding.
          if ("layout/activity_deposit_detail_0".equals(tag)) {
            return new ActivityDepositDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deposit_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMALLPRODUCTDETAIL: {
          if ("layout/activity_mall_product_detail_0".equals(tag)) {
            return new ActivityMallProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mall_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOUPONLIST: {
          if ("layout/adapter_coupon_list_0".equals(tag)) {
            return new AdapterCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMALLPRODUCTDETAILATTR: {
          if ("layout/item_mall_product_detail_attr_0".equals(tag)) {
            return new ItemMallProductDetailAttrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mall_product_detail_attr is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids this mapper does not know, so the caller gets null instead of a
    // binding.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the five layouts is handled in this multi-view form: every path below either throws
    // on a missing tag or returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Because sKeys lives in a nested class, the map is built when getLayoutId first uses it, not
    // when this mapper is loaded. An unknown tag gives 0, just as a null tag does.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding variable ids are translated to names here, so this method returns null for every
    // id.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is returned so that its binders are searched alongside this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_deposit_detail_0", R.layout.activity_deposit_detail);
      sKeys.put("layout/activity_mall_product_detail_0", R.layout.activity_mall_product_detail);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/adapter_coupon_list_0", R.layout.adapter_coupon_list);
      sKeys.put("layout/item_mall_product_detail_attr_0", R.layout.item_mall_product_detail_attr);
    }
  }
}
