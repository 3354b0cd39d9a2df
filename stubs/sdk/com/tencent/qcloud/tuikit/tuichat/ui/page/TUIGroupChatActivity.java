// Stand-in for TUIKit's tuichat (not served): the group chat screen that TUICore opens by name. It reads what
// LiveGroupManager.openGroupChat hands it (chatId, chatName), joins the group, lists the group's messages as
// "nickname (else IM id): text", adds the ones that come while it is open, and sends its box's text as a text message.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.MsgCustomBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.List;

/**
 * This stub builds a bare title, message list, input box and send button in code, and shows and
 * sends plain text only. TUIKit's group chat page instead hosts the kit's chat fragment and its
 * full chat layout.
 */
public class TUIGroupChatActivity extends Activity {
    private static final int HISTORY_COUNT = 50;
    private static final int ERR_ALREADY_MEMBER = 10013;

    private String groupId;
    private ArrayAdapter<String> messages;
    private EditText input;
    private final V2TIMAdvancedMsgListener listener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (groupId != null && groupId.equals(msg.getGroupID())) {
                show(msg);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupId = getIntent().getStringExtra("chatId");
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("chatName"));
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        ListView list = new ListView(this);
        messages = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(messages);
        input = new EditText(this);
        input.setHint("说点什么…");
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        LinearLayout box = new LinearLayout(this);
        box.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        box.addView(send);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(box);
        setContentView(root);

        V2TIMManager.getInstance().joinGroup(groupId, null, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loadMessages();
            }

            @Override
            public void onError(int code, String desc) {
                if (code == ERR_ALREADY_MEMBER) {
                    loadMessages();
                } else {
                    ToastUtil.toastLongMessage(ErrorMessageConverter.convertIMError(code, desc));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
        super.onDestroy();
    }

    /** The group's latest messages, oldest first, then the new ones as they come. */
    private void loadMessages() {
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupId, HISTORY_COUNT, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> history) {
                        for (int i = history.size() - 1; i >= 0; i--) {
                            show(history.get(i));
                        }
                        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastLongMessage(ErrorMessageConverter.convertIMError(code, desc));
                    }
                });
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        V2TIMManager.getMessageManager().sendMessage(message, null, groupId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage sent) {
                input.setText("");
                show(sent);
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastLongMessage(ErrorMessageConverter.convertIMError(code, desc));
            }
        });
    }

    /** Adds a text message, or a live room's chat text (custom "msg_type_text"); room events, gifts and the like are not shown. */
    private void show(V2TIMMessage msg) {
        String text = null;
        if (msg.getTextElem() != null) {
            text = msg.getTextElem().getText();
        } else {
            TUIMessageBean bean = ChatMessageParser.parseMessage(msg);
            if (bean instanceof MsgCustomBean && "msg_type_text".equals(((MsgCustomBean) bean).type)) {
                text = ((MsgCustomBean) bean).text;
            }
        }
        if (text == null || text.isEmpty()) {
            return;
        }
        String name = msg.getNickName() == null || msg.getNickName().isEmpty() ? msg.getSender() : msg.getNickName();
        messages.add(name + ": " + text);
    }
}
