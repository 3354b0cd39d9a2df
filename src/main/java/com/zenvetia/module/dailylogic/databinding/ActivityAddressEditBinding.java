/*
 * Holds the eight views of the address editor layout under a LinearLayout root. bind looks them up
 * one by one in a fixed order, from the name field to the delete button. It stops at the first id
 * that is absent and throws a NullPointerException with that id's resource name. Ids come from
 * three resource classes, the imported ViewIds, the module's R.id and app.res3.ViewIds, so
 * changing a view's id means updating the constant from the right class here. The inflate
 * overloads only build the layout and delegate to bind.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * Views of the address editor: name, sex, phone, area, street address, the default switch and
 * the save and delete buttons.
 */
public final class ActivityAddressEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final CheckBox cbDefault;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnDelete;

  private ActivityAddressEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull RadioGroup rgSex, @NonNull EditText etPhone, @NonNull TextView tvArea,
      @NonNull EditText etAddress, @NonNull CheckBox cbDefault, @NonNull TextView btnSave,
      @NonNull TextView btnDelete) {
    this.rootView = rootView;
    this.etName = etName;
    this.rgSex = rgSex;
    this.etPhone = etPhone;
    this.tvArea = tvArea;
    this.etAddress = etAddress;
    this.cbDefault = cbDefault;
    this.btnSave = btnSave;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back this layout's root, which bind needs; the
    // parent only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.activity_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressEditBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block with id still set, and the code after the block
    // turns that id into the error message.
    missingId: {
      id = ViewIds.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = ViewIds.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = ViewIds.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      // From here the id comes from the module's own R.id rather than the imported ViewIds.
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.cb_default;
      CheckBox cbDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbDefault == null) {
        break missingId;
      }

      // Written in full because a ViewIds class is already imported from another package, so the
      // simple name would point at the wrong class.
      id = app.res3.ViewIds.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameters; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityAddressEditBinding((LinearLayout) rootView, etName, rgSex, etPhone, tvArea,
          etAddress, cbDefault, btnSave, btnDelete);
    }
    // Example: with rg_sex absent, the block is left after the second lookup while id still holds
    // the rg_sex id, so the message names rg_sex and none of the later views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
