/*
 * Holds the views of the item_ranking layout so callers need no repeated lookups. inflate builds
 * the layout detached and hands its root to bind. bind resolves seven children in a fixed order
 * and then builds the holder. The root is stored twice, as rootView and as containerLayout.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class ItemRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, cast from the same view as rootView, not a child.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView goldIcon;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView goldValueText;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView text;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView userNameText;

  private ItemRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView goldIcon,
      @NonNull ImageView levelIcon, @NonNull TextView goldValueText, @NonNull TextView indexText,
      @NonNull TextView text, @NonNull SimpleDraweeView avatar, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.goldIcon = goldIcon;
    this.levelIcon = levelIcon;
    this.goldValueText = goldValueText;
    this.indexText = indexText;
    this.text = text;
    this.avatar = avatar;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false so the inflated view is returned and bound rather than the parent, while
    // the parent still supplies the layout params.
    View root = inflater.inflate(LayoutIds.item_ranking, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first missing child ends the block with id holding
    // that child's id. So if iv_gold_icon exists but iv_level_icon does not, the exception names
    // iv_level_icon.
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = ViewIds.iv_gold_icon;
      // findChildViewById searches the root's descendants, not the root itself.
      ImageView goldIcon = ViewBindings.findChildViewById(rootView, id);
      if (goldIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_level_icon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_gold_value;
      TextView goldValueText = ViewBindings.findChildViewById(rootView, id);
      if (goldValueText == null) {
        break missingId;
      }

      id = ViewIds.tv_index;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = ViewIds.tv_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.user_avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      return new ItemRankingBinding((ConstraintLayout) rootView, containerLayout, goldIcon,
          levelIcon, goldValueText, indexText, text, avatar, userNameText);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
