// Stand-in for TUIKit's tuichat (not served): a view of the chat input layout.
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class TIMMentionEditText extends EditText {
    public TIMMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
