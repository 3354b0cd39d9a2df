// Stand-in for TUIKit's tuichat (not served): the message list view of the chat layout.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MessageRecyclerView extends RecyclerView {
    public MessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
