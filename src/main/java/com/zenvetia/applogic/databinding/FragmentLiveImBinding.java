/*
 * Binds the live-room message fragment layout, whose root is a LinearLayout, to its message list,
 * gift animation view and action texts. inflate builds LayoutIds.fragment_live_im, optionally
 * attaches it, and hands the root to bind. bind looks up seven child views in a fixed order. The
 * binding exists only if all seven are found; otherwise an exception names the first missing id.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.applogic.im.ui.FadingEdgeRecyclerView;
import com.zenvetia.applogic.player.gift.GiftSlideAnimationView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class FragmentLiveImBinding implements ViewBinding {
  /**
   * LinearLayout root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView enterRoomTip;

  /**
   * Project gift animation view; the lookup under ViewIds.gift_view must yield this type.
   */
  @NonNull
  public final GiftSlideAnimationView giftView;

  /**
   * Project recycler view type for the message list, found under ViewIds.msg_rv.
   */
  @NonNull
  public final FadingEdgeRecyclerView msgRv;

  @NonNull
  public final TextView tvGroupChat;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvSendMessage;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so every instance comes from bind with all seven views non-null.
   */
  private FragmentLiveImBinding(@NonNull LinearLayout root, @NonNull TextView enterRoomTip,
      @NonNull GiftSlideAnimationView giftView, @NonNull FadingEdgeRecyclerView msgRv,
      @NonNull TextView tvGroupChat, @NonNull TextView tvPraise, @NonNull TextView tvSendMessage,
      @NonNull TextView tvShare) {
    this.root = root;
    this.enterRoomTip = enterRoomTip;
    this.giftView = giftView;
    this.msgRv = msgRv;
    this.tvGroupChat = tvGroupChat;
    this.tvPraise = tvPraise;
    this.tvSendMessage = tvSendMessage;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLiveImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's own root, which bind casts
    // to LinearLayout.
    View root = inflater.inflate(LayoutIds.fragment_live_im, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveImBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // id follows each lookup in turn and keeps the one that failed when a null breaks out. For
    // example, if enter_room_tip, gift_view and msg_rv are found but tv_groupChat is not, id holds
    // ViewIds.tv_groupChat and the three later texts are never searched.
    missingId: {
      id = ViewIds.enter_room_tip;
      TextView enterRoomTip = ViewBindings.findChildViewById(rootView, id);
      if (enterRoomTip == null) {
        break missingId;
      }

      id = ViewIds.gift_view;
      GiftSlideAnimationView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = ViewIds.msg_rv;
      FadingEdgeRecyclerView msgRv = ViewBindings.findChildViewById(rootView, id);
      if (msgRv == null) {
        break missingId;
      }

      id = ViewIds.tv_groupChat;
      TextView tvGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupChat == null) {
        break missingId;
      }

      id = ViewIds.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = ViewIds.tv_send_message;
      TextView tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentLiveImBinding((LinearLayout) rootView, enterRoomTip, giftView, msgRv,
          tvGroupChat, tvPraise, tvSendMessage, tvShare);
    }
    // Runs only after a break; the resource name makes the missing view identifiable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
