/*
 * Wraps an inflated chat screen layout with a RelativeLayout root and holds typed references to
 * fifteen of its descendant views, including custom input, message list, title bar and notice
 * views. inflate loads the layout resource and passes the root to bind. bind resolves every ID in
 * declaration order and returns a fully populated object only when all fifteen are present;
 * otherwise it throws with the resource name of the first absent one. The fields are final and
 * public, so callers read views directly, and none can be null once construction succeeds.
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

import com.tencent.qcloud.tuicore.component.NoticeLayout;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;

public final class ChatLayoutBinding implements ViewBinding {
    /**
     * getRoot returns this view. bind casts the root to RelativeLayout, so inflating a layout
     * whose root is another class fails with ClassCastException at that cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final NoticeLayout chatGroupApplyLayout;

    /**
     * Typed as InputView, so the view at chat_input_layout must be that class. A view of another
     * class throws ClassCastException at its assignment in bind rather than being reported as
     * missing.
     */
    @NonNull
    public final InputView chatInputLayout;

    /**
     * Likewise, the view at chat_message_layout must be a MessageRecyclerView for bind to succeed.
     */
    @NonNull
    public final MessageRecyclerView chatMessageLayout;

    @NonNull
    public final NoticeLayout chatNoticeLayout;

    @NonNull
    public final TitleBarLayout chatTitleBar;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final Button forwardButton;

    @NonNull
    public final LinearLayout forwardLayout;

    @NonNull
    public final TextView jumpMessageContent;

    @NonNull
    public final LinearLayout jumpMessageLayout;

    @NonNull
    public final ImageView recordingIcon;

    @NonNull
    public final TextView recordingTips;

    /**
     * Typed as plain View, so any view class at view_line is accepted. Only its absence can make
     * bind fail for this ID.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final RelativeLayout voiceRecordingView;

    private ChatLayoutBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView arrowIcon,
            @NonNull NoticeLayout chatGroupApplyLayout,
            @NonNull InputView chatInputLayout,
            @NonNull MessageRecyclerView chatMessageLayout,
            @NonNull NoticeLayout chatNoticeLayout,
            @NonNull TitleBarLayout chatTitleBar,
            @NonNull Button deleteButton,
            @NonNull Button forwardButton,
            @NonNull LinearLayout forwardLayout,
            @NonNull TextView jumpMessageContent,
            @NonNull LinearLayout jumpMessageLayout,
            @NonNull ImageView recordingIcon,
            @NonNull TextView recordingTips,
            @NonNull View viewLine,
            @NonNull RelativeLayout voiceRecordingView) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.chatGroupApplyLayout = chatGroupApplyLayout;
        this.chatInputLayout = chatInputLayout;
        this.chatMessageLayout = chatMessageLayout;
        this.chatNoticeLayout = chatNoticeLayout;
        this.chatTitleBar = chatTitleBar;
        this.deleteButton = deleteButton;
        this.forwardButton = forwardButton;
        this.forwardLayout = forwardLayout;
        this.jumpMessageContent = jumpMessageContent;
        this.jumpMessageLayout = jumpMessageLayout;
        this.recordingIcon = recordingIcon;
        this.recordingTips = recordingTips;
        this.viewLine = viewLine;
        this.voiceRecordingView = voiceRecordingView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatLayoutBinding bind(@NonNull View rootView) {
        // Set just before each lookup. A failed lookup breaks out while this still holds the ID
        // that was not found.
        int viewId;
        // A null result breaks out of this block to the error path. The block ends in a return, so
        // the error code runs only when some view is missing.
        missingId:
        {
            // IDs are checked in this fixed sequence and the first absent one ends the search. For
            // example, if recording_icon and view_line are both missing, the first eleven lookups
            // pass, recording_icon breaks, and view_line is never checked or named.
            viewId = R.id.arrow_icon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, viewId);
            if (arrowIcon == null) {
                break missingId;
            }

            viewId = R.id.chat_group_apply_layout;
            NoticeLayout chatGroupApplyLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (chatGroupApplyLayout == null) {
                break missingId;
            }

            viewId = R.id.chat_input_layout;
            InputView chatInputLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (chatInputLayout == null) {
                break missingId;
            }

            viewId = R.id.chat_message_layout;
            MessageRecyclerView chatMessageLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (chatMessageLayout == null) {
                break missingId;
            }

            viewId = R.id.chat_notice_layout;
            NoticeLayout chatNoticeLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (chatNoticeLayout == null) {
                break missingId;
            }

            viewId = R.id.chat_title_bar;
            TitleBarLayout chatTitleBar = ViewBindings.findChildViewById(rootView, viewId);
            if (chatTitleBar == null) {
                break missingId;
            }

            viewId = R.id.delete_button;
            Button deleteButton = ViewBindings.findChildViewById(rootView, viewId);
            if (deleteButton == null) {
                break missingId;
            }

            viewId = R.id.forward_button;
            Button forwardButton = ViewBindings.findChildViewById(rootView, viewId);
            if (forwardButton == null) {
                break missingId;
            }

            viewId = R.id.forward_layout;
            LinearLayout forwardLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (forwardLayout == null) {
                break missingId;
            }

            viewId = R.id.jump_message_content;
            TextView jumpMessageContent = ViewBindings.findChildViewById(rootView, viewId);
            if (jumpMessageContent == null) {
                break missingId;
            }

            viewId = R.id.jump_message_layout;
            LinearLayout jumpMessageLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (jumpMessageLayout == null) {
                break missingId;
            }

            viewId = R.id.recording_icon;
            ImageView recordingIcon = ViewBindings.findChildViewById(rootView, viewId);
            if (recordingIcon == null) {
                break missingId;
            }

            viewId = R.id.recording_tips;
            TextView recordingTips = ViewBindings.findChildViewById(rootView, viewId);
            if (recordingTips == null) {
                break missingId;
            }

            viewId = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, viewId);
            if (viewLine == null) {
                break missingId;
            }

            viewId = R.id.voice_recording_view;
            RelativeLayout voiceRecordingView = ViewBindings.findChildViewById(rootView, viewId);
            if (voiceRecordingView == null) {
                break missingId;
            }

            // All fifteen lookups succeeded at this point, so every constructor argument is
            // non-null.
            return new ChatLayoutBinding((RelativeLayout) rootView, arrowIcon, chatGroupApplyLayout,
                    chatInputLayout, chatMessageLayout, chatNoticeLayout, chatTitleBar, deleteButton,
                    forwardButton, forwardLayout, jumpMessageContent, jumpMessageLayout, recordingIcon,
                    recordingTips, viewLine, voiceRecordingView);
        }
        // Turns the numeric ID into its package:type/entry name, so the exception says which
        // layout entry is absent.
        String missingId2 = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes LayoutInflater return the layout's own root rather
        // than the parent, while still using the parent to build layout params. bind therefore
        // always searches the chat layout itself.
        View root = inflater.inflate(R.layout.chat_layout, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
