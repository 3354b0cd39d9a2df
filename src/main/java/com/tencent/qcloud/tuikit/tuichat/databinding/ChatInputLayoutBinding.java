/*
 * Wraps an inflated chat input layout with a LinearLayout root and keeps direct references to ten
 * of its descendant views. The inflate methods load the layout and pass its root to bind, which
 * looks up each required ID in a fixed order. On success bind builds the object; otherwise it
 * throws, naming the first ID it could not find. All fields are final and set once, so the object
 * never changes after construction.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.ReplyPreviewBar;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.TIMMentionEditText;

public final class ChatInputLayoutBinding implements ViewBinding {
    /**
     * getRoot returns this view. bind casts the root to LinearLayout, so a root of any other class
     * fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnLive;

    /**
     * The view found at chat_message_input must be a TIMMentionEditText, or the assignment in bind
     * throws ClassCastException instead of reporting a missing view.
     */
    @NonNull
    public final TIMMentionEditText chatMessageInput;

    @NonNull
    public final Button chatVoiceInput;

    @NonNull
    public final ImageView faceBtn;

    @NonNull
    public final ImageView moreBtn;

    @NonNull
    public final RelativeLayout moreGroups;

    @NonNull
    public final ReplyPreviewBar replyPreviewBar;

    @NonNull
    public final Button sendBtn;

    @NonNull
    public final TextView tvLive;

    @NonNull
    public final ImageView voiceInputSwitch;

    private ChatInputLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout btnLive,
            @NonNull TIMMentionEditText chatMessageInput,
            @NonNull Button chatVoiceInput,
            @NonNull ImageView faceBtn,
            @NonNull ImageView moreBtn,
            @NonNull RelativeLayout moreGroups,
            @NonNull ReplyPreviewBar replyPreviewBar,
            @NonNull Button sendBtn,
            @NonNull TextView tvLive,
            @NonNull ImageView voiceInputSwitch) {
        this.rootView = rootView;
        this.btnLive = btnLive;
        this.chatMessageInput = chatMessageInput;
        this.chatVoiceInput = chatVoiceInput;
        this.faceBtn = faceBtn;
        this.moreBtn = moreBtn;
        this.moreGroups = moreGroups;
        this.replyPreviewBar = replyPreviewBar;
        this.sendBtn = sendBtn;
        this.tvLive = tvLive;
        this.voiceInputSwitch = voiceInputSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatInputLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. After a failed lookup breaks out, it still holds
        // the missing ID for the error message.
        int viewId;
        // Each null check breaks out of this labeled block. The block ends in a return, so the
        // code after it runs only when a view is missing.
        missingId:
        {
            // The order decides which ID is reported. If chat_message_input and chat_voice_input
            // were both absent, btn_live passes, chat_message_input breaks first, and only it is
            // named.
            viewId = R.id.btn_live;
            LinearLayout btnLive = ViewBindings.findChildViewById(rootView, viewId);
            if (btnLive == null) {
                break missingId;
            }

            viewId = R.id.chat_message_input;
            TIMMentionEditText chatMessageInput = ViewBindings.findChildViewById(rootView, viewId);
            if (chatMessageInput == null) {
                break missingId;
            }

            viewId = R.id.chat_voice_input;
            Button chatVoiceInput = ViewBindings.findChildViewById(rootView, viewId);
            if (chatVoiceInput == null) {
                break missingId;
            }

            viewId = R.id.face_btn;
            ImageView faceBtn = ViewBindings.findChildViewById(rootView, viewId);
            if (faceBtn == null) {
                break missingId;
            }

            viewId = R.id.more_btn;
            ImageView moreBtn = ViewBindings.findChildViewById(rootView, viewId);
            if (moreBtn == null) {
                break missingId;
            }

            viewId = R.id.more_groups;
            RelativeLayout moreGroups = ViewBindings.findChildViewById(rootView, viewId);
            if (moreGroups == null) {
                break missingId;
            }

            viewId = R.id.reply_preview_bar;
            ReplyPreviewBar replyPreviewBar = ViewBindings.findChildViewById(rootView, viewId);
            if (replyPreviewBar == null) {
                break missingId;
            }

            viewId = R.id.send_btn;
            Button sendBtn = ViewBindings.findChildViewById(rootView, viewId);
            if (sendBtn == null) {
                break missingId;
            }

            viewId = R.id.tv_live;
            TextView tvLive = ViewBindings.findChildViewById(rootView, viewId);
            if (tvLive == null) {
                break missingId;
            }

            viewId = R.id.voice_input_switch;
            ImageView voiceInputSwitch = ViewBindings.findChildViewById(rootView, viewId);
            if (voiceInputSwitch == null) {
                break missingId;
            }

            return new ChatInputLayoutBinding((LinearLayout) rootView, btnLive, chatMessageInput,
                    chatVoiceInput, faceBtn, moreBtn, moreGroups, replyPreviewBar, sendBtn, tvLive,
                    voiceInputSwitch);
        }
        // getResourceName gives the package:type/entry form, so the message names the ID instead
        // of a bare integer.
        String missingId2 = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    public static ChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatInputLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, LayoutInflater returns the inflated root itself, while the parent
        // still supplies layout params. Attaching is done by hand so that bind always gets the
        // layout's own root.
        View root = inflater.inflate(R.layout.chat_input_layout, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
