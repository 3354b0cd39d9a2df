/*
 * Binds the item_live_ranking layout, a ConstraintLayout root with a level icon, a gold value text
 * and an avatar image. inflate builds the tree and hands its root to bind, which looks up
 * iv_level_icon, tv_gold_value and user_avatar in turn and throws on the first that is absent,
 * naming it. Only bind calls the private constructor, so every instance holds all three views.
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

public final class ItemLiveRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView goldValue;

  @NonNull
  public final SimpleDraweeView avatar;

  private ItemLiveRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView levelIcon, @NonNull TextView goldValue,
      @NonNull SimpleDraweeView avatar) {
    this.rootView = rootView;
    this.levelIcon = levelIcon;
    this.goldValue = goldValue;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned for bind; the flag is honoured by the
    // addView that follows.
    View root = inflater.inflate(LayoutIds.item_live_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRankingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // With three lookups in sequence, a missing iv_level_icon is reported even if the other two
    // are missing as well.
    missingId: {
      id = ViewIds.iv_level_icon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_gold_value;
      TextView goldValue = ViewBindings.findChildViewById(rootView, id);
      if (goldValue == null) {
        break missingId;
      }

      id = ViewIds.user_avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemLiveRankingBinding((ConstraintLayout) rootView, levelIcon, goldValue, avatar);
    }
    // id holds the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
