/*
 * Binds one country-code row. inflate creates the layout, adds it to a parent if asked, and passes
 * the layout root to bind. bind looks up the name text, the code text and the divider by id. If
 * any of them is missing, it throws an exception that names the first missing id.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * One row of the country-code list: name, dialling code and the divider under it.
 */
public final class CountryCodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView telText;

  @NonNull
  public final View divider;

  private CountryCodeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
      @NonNull TextView telText, @NonNull View divider) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.telText = telText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the row's root are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while root remains the
    // row's LinearLayout.
    View root = inflater.inflate(R.layout.country_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryCodeItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each lookup overwrites id first, so after a break id names the view that was missing.
      id = ViewIds.tv_country;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.tv_code;
      TextView telText = ViewBindings.findChildViewById(rootView, id);
      if (telText == null) {
        break missingId;
      }

      // The divider is kept as a plain View, so any view class under that id is accepted.
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Cast to LinearLayout; the row layout's root has to be of that type.
      return new CountryCodeItemBinding((LinearLayout) rootView, nameText, telText, divider);
    }
    // Reached only by a break; getResourceName gives the full resource name of the id still held
    // in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
