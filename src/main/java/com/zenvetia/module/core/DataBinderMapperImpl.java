/*
 * Resolves the core module's data-binding layouts in two directions: getLayoutId turns a root
 * view's tag string into a layout resource id, and getDataBinder turns a layout id and a tagged
 * root view into the matching binding object. Both directions use static tables: the
 * SparseIntArray maps a resource id to a local case number, and the map in InnerLayoutIdLookup
 * maps a tag to a resource id. A new layout therefore needs an entry in both tables and a case in
 * the switch.
 */
package com.zenvetia.module.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.module.core.databinding.DialogAdvertiseAddTeacherWxBindingImpl;
import com.zenvetia.module.core.databinding.DialogPaintingGiftCourseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.res2.LayoutIds;

/**
 * Maps the core module's data-binding layouts to their binding classes. The app module's mapper
 * reaches this one through collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is read
   * as not found.
   */
  private static final int LAYOUT_DIALOGADVERTISEADDTEACHERWX = 1;

  private static final int LAYOUT_DIALOGPAINTINGGIFTCOURSE = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_advertise_add_teacher_wx, LAYOUT_DIALOGADVERTISEADDTEACHERWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_painting_gift_course, LAYOUT_DIALOGPAINTINGGIFTCOURSE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module yields 0 here, so the method goes straight to the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGADVERTISEADDTEACHERWX: {
          // The root's tag must equal the exact string stored for this layout. A view reached
          // through the right layout id but carrying any other tag is rejected, not bound.
          if ("layout/dialog_advertise_add_teacher_wx_0".equals(tag)) {
            return new DialogAdvertiseAddTeacherWxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_advertise_add_teacher_wx is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAINTINGGIFTCOURSE: {
          if ("layout/dialog_painting_gift_course_0".equals(tag)) {
            return new DialogPaintingGiftCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_painting_gift_course is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array. Otherwise only the first view's tag is checked, and
    // every path that does not throw ends in null.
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
    // An unknown tag gives 0, the same not-found value that the SparseIntArray lookup uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is returned as the only dependency, so it is registered alongside
    // this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the string map is built on the first use of getLayoutId, not when
   * the mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/dialog_advertise_add_teacher_wx_0", LayoutIds.dialog_advertise_add_teacher_wx);
      sKeys.put("layout/dialog_painting_gift_course_0", LayoutIds.dialog_painting_gift_course);
    }
  }
}
