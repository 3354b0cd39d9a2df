/*
 * View binding for the activity_complaint layout. inflate loads the layout, and bind finds the
 * four required child views by id; for the toolbar it also binds that included view into its own
 * ToolbarBinding. Instances come only from bind, because the constructor is private and every
 * field is final.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.core.databinding.ToolbarBinding;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView submitText;

  @NonNull
  public final AppCompatTextView tipsText;

  private ActivityComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentList, @NonNull ToolbarBinding toolbar,
      @NonNull AppCompatTextView submitText, @NonNull AppCompatTextView tipsText) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.toolbar = toolbar;
    this.submitText = submitText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the returned root is the
    // inflated layout and not the parent; passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break the error message names
    // the first view that was missing.
    int id;
    missingId: {
      id = ViewIds.rv_content;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's children are bound as soon as its root is found, before the remaining views
      // are checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = ViewIds.tv_submit;
      AppCompatTextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = ViewIds.tv_tips;
      AppCompatTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityComplaintBinding((ConstraintLayout) rootView, contentList,
          binding_toolbar, submitText, tipsText);
    }
    // getResourceName gives the full "package:id/name" form of the missing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
