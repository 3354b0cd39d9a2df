/*
 * Holds the five views of one address row, found by id under the layout root. inflate creates the
 * layout and hands its root to bind. bind looks the views up in a fixed order and stops at the
 * first one missing, then throws an exception that names its resource. A binding is therefore
 * built only when all five views exist.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * One address row: the select box, name and phone, the default label, the address and edit.
 */
public final class AddressListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView defaultLabel;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView editButton;

  private AddressListItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox selectCheckBox,
      @NonNull TextView nameText, @NonNull TextView defaultLabel, @NonNull TextView addressText,
      @NonNull ImageView editButton) {
    this.rootView = rootView;
    this.selectCheckBox = selectCheckBox;
    this.nameText = nameText;
    this.defaultLabel = defaultLabel;
    this.addressText = addressText;
    this.editButton = editButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout at the top of the row layout; the five child views are reached
    // through the public fields.
    return rootView;
  }

  @NonNull
  public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards by hand. That way root stays the inflated LinearLayout, not the
    // parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.address_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressListItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so a break from any step leaves id naming the
      // view that was not found.
      id = ViewIds.cb_select;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = ViewIds.tv_name_phone;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.tv_default;
      TextView defaultLabel = ViewBindings.findChildViewById(rootView, id);
      if (defaultLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = ViewIds.iv_edit_address;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AddressListItemBinding((LinearLayout) rootView, selectCheckBox, nameText,
          defaultLabel, addressText, editButton);
    }
    // Reached only through a break. If cb_select is absent, for example, id still holds that value
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
