/*
 * Inflates the user-management dialog layout under a RoundCornerLayout root and binds four
 * required children: a divider, a tab row, a link title and a ViewPager. Inflating always ends in
 * bind. bind looks the children up in that order and throws NullPointerException naming the first
 * one absent, so a built binding holds no null view.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenvetia.calligraphy.base.RoundCornerLayout;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class DialogPushLiveUserManageBinding implements ViewBinding {
  @NonNull
  private final RoundCornerLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayoutCompat tabLayout;

  @NonNull
  public final TextView linkTitleText;

  @NonNull
  public final ViewPager viewPager;

  private DialogPushLiveUserManageBinding(@NonNull RoundCornerLayout rootView,
      @NonNull View dividerView, @NonNull LinearLayoutCompat tabLayout,
      @NonNull TextView linkTitleText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.tabLayout = tabLayout;
    this.linkTitleText = linkTitleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RoundCornerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushLiveUserManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushLiveUserManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating detached, so bind always receives the
    // layout root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.dialog_push_live_user_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushLiveUserManageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup jumps past the return to the throw, with id naming the missing child. Later
    // children are not looked up.
    missingId: {
      id = ViewIds.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.layout_tab;
      LinearLayoutCompat tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_link_title;
      TextView linkTitleText = ViewBindings.findChildViewById(rootView, id);
      if (linkTitleText == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RoundCornerLayout, or this cast throws.
      return new DialogPushLiveUserManageBinding((RoundCornerLayout) rootView, dividerView,
          tabLayout, linkTitleText, viewPager);
    }
    // The resource name, not the raw int id, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
