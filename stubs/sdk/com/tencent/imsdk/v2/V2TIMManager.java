// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, native): the client of the user logged in on this device,
// talking to the in-process IMCloud. Callbacks and listeners run later on the main thread, as the SDK delivers them.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Login state here is just the stored user ID, which login and logout set or clear at once, so
 * getLoginUser shows the change before the callback runs; in the SDK, login finishes only after
 * the server answers.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private volatile String loginUser;
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return V2TIMGroupManager.INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    /** Runs a callback or listener call on the main thread, after the call that caused it has returned. */
    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Answers the callback (if any) on the main thread: success for code 0, else the IM error. */
    static void answer(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            post(() -> {
                if (code == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(code, desc);
                }
            });
        }
    }

    /**
     * Any non-empty userID and userSig are accepted, with no initSDK step and no signature check,
     * whereas the SDK needs initSDK first and rejects a userSig the server does not verify.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            answer(callback, IMCloud.ERR_INVALID_PARAMETERS, "invalid userID or userSig");
            return;
        }
        loginUser = userID;
        answer(callback, 0, null);
    }

    public void logout(V2TIMCallback callback) {
        if (loginUser == null) {
            answer(callback, IMCloud.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        loginUser = null;
        answer(callback, 0, null);
    }

    public String getLoginUser() {
        return loginUser;
    }

    /**
     * Never gives V2TIM_STATUS_LOGINING, because login completes inside the call; the SDK reports
     * that status while a login is under way.
     */
    public int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String user = loginUser;
        int code = user == null ? IMCloud.ERR_NOT_LOGGED_IN : IMCloud.join(user, groupID);
        if (code != 0) {
            answer(callback, code, describe(code));
            return;
        }
        V2TIMConversation conversation = IMCloud.conversation(user, groupID);
        post(() -> {
            for (V2TIMConversationListener listener : conversationListeners) {
                listener.onNewConversation(Collections.singletonList(conversation));
            }
        });
        answer(callback, 0, null);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        String user = loginUser;
        int code = user == null ? IMCloud.ERR_NOT_LOGGED_IN : IMCloud.quit(user, groupID);
        answer(callback, code, code == 0 ? null : describe(code));
    }

    /** Tells this client's listeners of a group message: the conversation changed, and a message came from another user. */
    void deliver(V2TIMMessage received, String groupID) {
        String user = loginUser;
        if (user == null) {
            return;
        }
        V2TIMConversation conversation = IMCloud.conversation(user, groupID);
        post(() -> {
            if (conversation != null) {
                List<V2TIMConversation> changed = new ArrayList<>();
                changed.add(conversation);
                for (V2TIMConversationListener listener : conversationListeners) {
                    listener.onConversationChanged(changed);
                }
            }
            if (received != null) {
                for (V2TIMAdvancedMsgListener listener : msgListeners) {
                    listener.onRecvNewMessage(received);
                }
            }
        });
    }

    static String describe(int code) {
        switch (code) {
            case IMCloud.ERR_NOT_LOGGED_IN:
                return "not logged in";
            case IMCloud.ERR_NO_PERMISSION:
                return "not a member of the group";
            case IMCloud.ERR_GROUP_NOT_FOUND:
                return "group not found";
            case IMCloud.ERR_ALREADY_MEMBER:
                return "already a member of the group";
            default:
                return "invalid parameters";
        }
    }
}
