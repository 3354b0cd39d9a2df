/*
 * Binds the ranking-list dialog layout to typed fields so callers can reach its views without
 * searching for them. inflate builds the tree from LayoutIds.dialog_ranking_list, optionally
 * attaches it to a parent, and passes the root to bind. bind looks up twelve child views by id and
 * hands them, with the root, to the private constructor. Every field is final and set exactly
 * once, so a binding always reflects the tree it was built from. If any child id is absent, bind
 * throws rather than returning a partly filled binding.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class DialogRankingListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final ConstraintLayout onListLayout;

  @NonNull
  public final RecyclerView rankingRv;

  @NonNull
  public final TextView tvRankingValue;

  @NonNull
  public final TextView tvSendGift;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fresco image view; bind accepts only a view of this type under ViewIds.user_avatar.
   */
  @NonNull
  public final SimpleDraweeView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is ever
   * null.
   */
  private DialogRankingListBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnClose,
      @NonNull LinearLayout emptyLayout, @NonNull View line, @NonNull View line1,
      @NonNull ConstraintLayout onListLayout, @NonNull RecyclerView rankingRv,
      @NonNull TextView tvRankingValue, @NonNull TextView tvSendGift, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull SimpleDraweeView userAvatar,
      @NonNull TextView userName) {
    this.root = root;
    this.btnClose = btnClose;
    this.emptyLayout = emptyLayout;
    this.line = line;
    this.line1 = line1;
    this.onListLayout = onListLayout;
    this.rankingRv = rankingRv;
    this.tvRankingValue = tvRankingValue;
    this.tvSendGift = tvSendGift;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent layout params and stays
   * detached.
   */
  @NonNull
  public static DialogRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the layout's own root, which bind
    // needs to cast; the parent, if given, only supplies layout params here.
    View root = inflater.inflate(LayoutIds.dialog_ranking_list, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankingListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each step writes its id into id before searching, and the first null result breaks out with
    // that id still set, so no later view is searched. For example, if btn_close and empty_layout
    // are found but line is not, id holds ViewIds.line when the error is built.
    missingId: {
      id = ViewIds.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ViewIds.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = ViewIds.on_list_layout;
      ConstraintLayout onListLayout = ViewBindings.findChildViewById(rootView, id);
      if (onListLayout == null) {
        break missingId;
      }

      id = ViewIds.ranking_rv;
      RecyclerView rankingRv = ViewBindings.findChildViewById(rootView, id);
      if (rankingRv == null) {
        break missingId;
      }

      id = ViewIds.tv_ranking_value;
      TextView tvRankingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingValue == null) {
        break missingId;
      }

      id = ViewIds.tv_send_gift;
      TextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGift == null) {
        break missingId;
      }

      id = ViewIds.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.user_avatar;
      SimpleDraweeView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = ViewIds.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogRankingListBinding((ConstraintLayout) rootView, btnClose, emptyLayout, line,
          line1, onListLayout, rankingRv, tvRankingValue, tvSendGift, tvTips, tvTitle, userAvatar,
          userName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
