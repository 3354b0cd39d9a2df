/*
 * Declares a static helper taking a UI kit callback and a data object.
 */
package ui.callback;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;

public final class UiKitCallbackHelper<T> {
    public static void invokeCallback(IUIKitCallback callback, Object data) {
    }
}
