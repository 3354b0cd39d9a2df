// Stand-in for TUIKit's tuicore (not served): the title bar view of the chat layout.
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TitleBarLayout extends LinearLayout {
    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
