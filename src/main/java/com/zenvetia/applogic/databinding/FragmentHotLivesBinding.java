/*
 * Binds the hot-lives fragment layout, a SimpleTabLayout and a ViewPager with a divider and a
 * login text, to typed fields. inflate builds LayoutIds.fragment_hot_lives, optionally attaches
 * it, and passes the root to bind. bind looks up four child views in order and throws, naming the
 * id, at the first one it cannot find.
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
import androidx.viewpager.widget.ViewPager;

import com.zenvetia.calligraphy.base.view.SimpleTabLayout;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class FragmentHotLivesBinding implements ViewBinding {
  /**
   * ConstraintLayout root, available to callers only through getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final SimpleTabLayout tabLayout;

  @NonNull
  public final TextView tvLogin;

  /**
   * Uses the original androidx ViewPager, not ViewPager2, so bind requires a view of this exact
   * type under ViewIds.view_pager.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so a binding can only come from bind with all four views found.
   */
  private FragmentHotLivesBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull SimpleTabLayout tabLayout, @NonNull TextView tvLogin,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.tvLogin = tvLogin;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHotLivesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root comes back detached with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind casts.
    View root = inflater.inflate(LayoutIds.fragment_hot_lives, parent, false);
    // A null parent combined with true makes this addView call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotLivesBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // id is set before each lookup, so a break carries the id of the first view that was not
    // found. If tab_layout is missing, for instance, only divider was found, and tv_login and
    // view_pager are never searched.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      SimpleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentHotLivesBinding((ConstraintLayout) rootView, divider, tabLayout, tvLogin,
          viewPager);
    }
    // Only a break reaches this point, so id here always names a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
