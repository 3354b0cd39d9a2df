// Stand-in for TUIKit's tuichat (not served): a view of the chat input layout.
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ReplyPreviewBar extends FrameLayout {
    public ReplyPreviewBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
