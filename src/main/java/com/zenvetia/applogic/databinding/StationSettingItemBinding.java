/*
 * Binds one row of the station_setting_item layout under a ConstraintLayout: a SwitchButton and
 * two TextViews. bind looks up the three IDs in order, stops at the first one missing and reports
 * it by resource name. If all three are found, it passes the views to the private constructor, so
 * each field is non-null.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.calligraphy.ui.customview.switchbutton.SwitchButton;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class StationSettingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although the field is called settingCheckbox, its type is the SwitchButton class, so callers
   * must use that class's API rather than CheckBox's.
   */
  @NonNull
  public final SwitchButton settingCheckbox;

  @NonNull
  public final TextView settingTitle;

  /**
   * settingTitle and settingTitleTxt are separate views with their own IDs (setting_title and
   * setting_title_txt); mixing them up puts text on the wrong view.
   */
  @NonNull
  public final TextView settingTitleTxt;

  private StationSettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchButton settingCheckbox, @NonNull TextView settingTitle,
      @NonNull TextView settingTitleTxt) {
    this.rootView = rootView;
    this.settingCheckbox = settingCheckbox;
    this.settingTitle = settingTitle;
    this.settingTitleTxt = settingTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params. The root joins parent only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.station_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationSettingItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup so that a break leaves id pointing at the missing
    // view.
    missingId: {
      id = ViewIds.setting_checkbox;
      SwitchButton settingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (settingCheckbox == null) {
        break missingId;
      }

      id = ViewIds.setting_title;
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = ViewIds.setting_title_txt;
      TextView settingTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleTxt == null) {
        break missingId;
      }

      // The cast requires the row layout's root to be a ConstraintLayout; any other root type
      // throws a ClassCastException here.
      return new StationSettingItemBinding((ConstraintLayout) rootView, settingCheckbox,
          settingTitle, settingTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
