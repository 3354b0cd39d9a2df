/*
 * Binds the normal barrage item row: its ConstraintLayout root, an avatar and two text views.
 * inflate builds the row from LayoutIds.barrage_item_normal and passes it to bind, which finds the
 * avatar, content and nickname views in that order and returns the holder only when all three
 * exist. If one is absent, the lookups stop there and a NullPointerException names its resource.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class BarrageItemNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView nicknameText;

  private BarrageItemNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView avatarView, @NonNull AppCompatTextView contentText,
      @NonNull AppCompatTextView nicknameText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.contentText = contentText;
    this.nicknameText = nicknameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarrageItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarrageItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null while attachToParent is false; with it true, addView needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.barrage_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarrageItemNormalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets one throw site serve all three lookups: a break exits with id still
    // set to the view that was not found.
    missingId: {
      id = ViewIds.iv_avatar;
      SimpleDraweeView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = ViewIds.tv_nickname;
      AppCompatTextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout for this cast to succeed.
      return new BarrageItemNormalBinding((ConstraintLayout) rootView, avatarView, contentText,
          nicknameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
