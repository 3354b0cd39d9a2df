/*
 * Maps this module's layout resource ids and root-view tags to its generated data-binding classes.
 * getDataBinder turns an app-wide layout id into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view carries the expected
 * "layout/<name>_0" tag before building the matching BindingImpl. getLayoutId goes the other way,
 * from tag string to layout id, and convertBrIdToString turns a binding variable id into its name.
 * collectDependencies returns the mappers of the other modules and libraries whose layouts this
 * app also uses. Every table is static, filled once in a static initialiser and only read
 * afterwards.
 */
package com.zenvetia.applogic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.applogic.databinding.ActivityDistributionMarketBindingImpl;
import com.zenvetia.applogic.databinding.ActivityMyDistributionBindingImpl;
import com.zenvetia.applogic.databinding.ActivityPushLiveBindingImpl;
import com.zenvetia.applogic.databinding.ActivityPushLiveResultBindingImpl;
import com.zenvetia.applogic.databinding.AdapterHomeDiscoveryTabBindingImpl;
import com.zenvetia.applogic.databinding.AdapterPushLiveLinkmicBindingImpl;
import com.zenvetia.applogic.databinding.AdapterPushLiveSkuBindingImpl;
import com.zenvetia.applogic.databinding.DialogApplyStationMasterBindingImpl;
import com.zenvetia.applogic.databinding.DialogPushLivePlayDetailBindingImpl;
import com.zenvetia.applogic.databinding.DialogPushLiveSettingBindingImpl;
import com.zenvetia.applogic.databinding.FragmentPushLiveLinkBindingImpl;
import com.zenvetia.applogic.databinding.IncludePushLiveOnliveBindingImpl;
import com.zenvetia.applogic.databinding.IncludePushLivePrepareBindingImpl;
import com.zenvetia.applogic.databinding.IncludePushLiveResultDataItemBindingImpl;
import com.zenvetia.applogic.databinding.IncludePushLiveSettingContentBindingImpl;
import com.zenvetia.applogic.databinding.ItemPushLiveGoodsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.res3.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 16 and never use 0, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYDISTRIBUTIONMARKET = 1;

  private static final int LAYOUT_ACTIVITYMYDISTRIBUTION = 2;

  private static final int LAYOUT_ACTIVITYPUSHLIVE = 3;

  private static final int LAYOUT_ACTIVITYPUSHLIVERESULT = 4;

  private static final int LAYOUT_ADAPTERHOMEDISCOVERYTAB = 5;

  private static final int LAYOUT_ADAPTERPUSHLIVELINKMIC = 6;

  private static final int LAYOUT_ADAPTERPUSHLIVESKU = 7;

  private static final int LAYOUT_DIALOGAPPLYSTATIONMASTER = 8;

  private static final int LAYOUT_DIALOGPUSHLIVEPLAYDETAIL = 9;

  private static final int LAYOUT_DIALOGPUSHLIVESETTING = 10;

  private static final int LAYOUT_FRAGMENTPUSHLIVELINK = 11;

  private static final int LAYOUT_INCLUDEPUSHLIVEONLIVE = 12;

  private static final int LAYOUT_INCLUDEPUSHLIVEPREPARE = 13;

  private static final int LAYOUT_INCLUDEPUSHLIVERESULTDATAITEM = 14;

  private static final int LAYOUT_INCLUDEPUSHLIVESETTINGCONTENT = 15;

  private static final int LAYOUT_ITEMPUSHLIVEGOODS = 16;

  /**
   * Keys are app-wide LayoutIds values and values are the local indices above; the capacity of 16
   * matches the 16 entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_distribution_market, LAYOUT_ACTIVITYDISTRIBUTIONMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_my_distribution, LAYOUT_ACTIVITYMYDISTRIBUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_push_live, LAYOUT_ACTIVITYPUSHLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_push_live_result, LAYOUT_ACTIVITYPUSHLIVERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.adapter_home_discovery_tab, LAYOUT_ADAPTERHOMEDISCOVERYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.adapter_push_live_linkmic, LAYOUT_ADAPTERPUSHLIVELINKMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.adapter_push_live_sku, LAYOUT_ADAPTERPUSHLIVESKU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_apply_station_master, LAYOUT_DIALOGAPPLYSTATIONMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_push_live_play_detail, LAYOUT_DIALOGPUSHLIVEPLAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_push_live_setting, LAYOUT_DIALOGPUSHLIVESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_push_live_link, LAYOUT_FRAGMENTPUSHLIVELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.include_push_live_onlive, LAYOUT_INCLUDEPUSHLIVEONLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.include_push_live_prepare, LAYOUT_INCLUDEPUSHLIVEPREPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.include_push_live_result_data_item, LAYOUT_INCLUDEPUSHLIVERESULTDATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.include_push_live_setting_content, LAYOUT_INCLUDEPUSHLIVESETTINGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_push_live_goods, LAYOUT_ITEMPUSHLIVEGOODS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not a key here, so this yields 0, the switch is skipped
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout the view was inflated from; without it no case can be
      // chosen, so the call fails at once instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string; any other tag throws IllegalArgumentException
      // with the received tag in the message, so a view inflated from a different layout is never
      // bound by the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDISTRIBUTIONMARKET: {
          if ("layout/activity_distribution_market_0".equals(tag)) {
            return new ActivityDistributionMarketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_distribution_market is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDISTRIBUTION: {
          if ("layout/activity_my_distribution_0".equals(tag)) {
            return new ActivityMyDistributionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_distribution is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUSHLIVE: {
          if ("layout/activity_push_live_0".equals(tag)) {
            return new ActivityPushLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_push_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUSHLIVERESULT: {
          if ("layout/activity_push_live_result_0".equals(tag)) {
            return new ActivityPushLiveResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_push_live_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHOMEDISCOVERYTAB: {
          if ("layout/adapter_home_discovery_tab_0".equals(tag)) {
            return new AdapterHomeDiscoveryTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home_discovery_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPUSHLIVELINKMIC: {
          if ("layout/adapter_push_live_linkmic_0".equals(tag)) {
            return new AdapterPushLiveLinkmicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_push_live_linkmic is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPUSHLIVESKU: {
          if ("layout/adapter_push_live_sku_0".equals(tag)) {
            return new AdapterPushLiveSkuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_push_live_sku is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPLYSTATIONMASTER: {
          if ("layout/dialog_apply_station_master_0".equals(tag)) {
            return new DialogApplyStationMasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_apply_station_master is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPUSHLIVEPLAYDETAIL: {
          if ("layout/dialog_push_live_play_detail_0".equals(tag)) {
            return new DialogPushLivePlayDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_push_live_play_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPUSHLIVESETTING: {
          if ("layout/dialog_push_live_setting_0".equals(tag)) {
            return new DialogPushLiveSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_push_live_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUSHLIVELINK: {
          if ("layout/fragment_push_live_link_0".equals(tag)) {
            return new FragmentPushLiveLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_push_live_link is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEPUSHLIVEONLIVE: {
          if ("layout/include_push_live_onlive_0".equals(tag)) {
            return new IncludePushLiveOnliveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_push_live_onlive is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEPUSHLIVEPREPARE: {
          if ("layout/include_push_live_prepare_0".equals(tag)) {
            return new IncludePushLivePrepareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_push_live_prepare is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEPUSHLIVERESULTDATAITEM: {
          if ("layout/include_push_live_result_data_item_0".equals(tag)) {
            return new IncludePushLiveResultDataItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_push_live_result_data_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEPUSHLIVESETTINGCONTENT: {
          if ("layout/include_push_live_setting_content_0".equals(tag)) {
            return new IncludePushLiveSettingContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_push_live_setting_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUSHLIVEGOODS: {
          if ("layout/item_push_live_goods_0".equals(tag)) {
            return new ItemPushLiveGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_push_live_goods is invalid. Received: " + tag);
        }
      }
    }
    // Unknown layout ids end here with null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array of roots gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // No case here builds a binding from several root views: for a known layout id it only
    // requires a tag on the first view and then returns null, as it does for unknown ids.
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
    // A null tag is treated like an unknown tag, and 0 stands for "not found".
    if (tag == null) {
      return 0;
    }
    // The boxed value is null for tags not in the table; the null check prevents unboxing a null,
    // which would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 17, so unknown ids give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.hi.dhl.binding.DataBinderMapperImpl());
    result.add(new com.zenvetia.module.core.DataBinderMapperImpl());
    result.add(new com.zenvetia.module.dailylogic.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.tuicore.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.tuikit.tuichat.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.tuikit.tuicontact.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.tuikit.tuiconversation.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.tuikit.tuigroup.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.tuikit.tuisearch.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids 0 through 17 to their names, with 0 for "_all". As a nested holder
   * class, its table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "attr");
      sKeys.put(2, "coupon");
      sKeys.put(3, "course");
      sKeys.put(4, "deposit");
      sKeys.put(5, "good");
      sKeys.put(6, "link");
      sKeys.put(7, "linkViewModel");
      sKeys.put(8, "note");
      sKeys.put(9, "number");
      sKeys.put(10, "order");
      sKeys.put(11, "pageModel");
      sKeys.put(12, "product");
      sKeys.put(13, "schedule");
      sKeys.put(14, "settingViewModel");
      sKeys.put(15, "sign");
      sKeys.put(16, "sku");
      sKeys.put(17, "viewModel");
    }
  }

  /**
   * This is the reverse of INTERNAL_LAYOUT_ID_LOOKUP. Each key must match, character for
   * character, the tag string checked in the corresponding getDataBinder case, or getLayoutId and
   * getDataBinder would disagree about the same layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_distribution_market_0", LayoutIds.activity_distribution_market);
      sKeys.put("layout/activity_my_distribution_0", LayoutIds.activity_my_distribution);
      sKeys.put("layout/activity_push_live_0", LayoutIds.activity_push_live);
      sKeys.put("layout/activity_push_live_result_0", LayoutIds.activity_push_live_result);
      sKeys.put("layout/adapter_home_discovery_tab_0", LayoutIds.adapter_home_discovery_tab);
      sKeys.put("layout/adapter_push_live_linkmic_0", LayoutIds.adapter_push_live_linkmic);
      sKeys.put("layout/adapter_push_live_sku_0", LayoutIds.adapter_push_live_sku);
      sKeys.put("layout/dialog_apply_station_master_0", LayoutIds.dialog_apply_station_master);
      sKeys.put("layout/dialog_push_live_play_detail_0", LayoutIds.dialog_push_live_play_detail);
      sKeys.put("layout/dialog_push_live_setting_0", LayoutIds.dialog_push_live_setting);
      sKeys.put("layout/fragment_push_live_link_0", LayoutIds.fragment_push_live_link);
      sKeys.put("layout/include_push_live_onlive_0", LayoutIds.include_push_live_onlive);
      sKeys.put("layout/include_push_live_prepare_0", LayoutIds.include_push_live_prepare);
      sKeys.put("layout/include_push_live_result_data_item_0", LayoutIds.include_push_live_result_data_item);
      sKeys.put("layout/include_push_live_setting_content_0", LayoutIds.include_push_live_setting_content);
      sKeys.put("layout/item_push_live_goods_0", LayoutIds.item_push_live_goods);
    }
  }
}
