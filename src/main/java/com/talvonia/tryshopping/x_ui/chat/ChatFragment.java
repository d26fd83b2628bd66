package com.talvonia.tryshopping.x_ui.chat;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.talvonia.tryshopping.R;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import hyl.xsdk.sdk.api.android.utils.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One conversation (the "chatInfo" argument, single or group chat): shows the latest text
 * messages, new ones as they arrive, and sends what is typed.
 */
public class ChatFragment extends Fragment {

    private static final int HISTORY_COUNT = 20;

    private ChatInfo chatInfo;
    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;
    private EditText etInput;

    private final V2TIMSimpleMsgListener msgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            if (!isGroup() && sender != null && chatInfo.getId().equals(sender.getUserID())) {
                addLine(sender.getNickName(), text);
            }
        }

        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            if (isGroup() && chatInfo.getId().equals(groupID)) {
                addLine(sender != null ? sender.getNickName() : "", text);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chatInfo = getArguments() != null ? (ChatInfo) getArguments().getSerializable("chatInfo") : null;

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(getActivity());
        listView.setId(R.id.listview);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, lines);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(getActivity());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        etInput = new EditText(getActivity());
        etInput.setId(R.id.et_input);
        bar.addView(etInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button btSend = new Button(getActivity());
        btSend.setId(R.id.bt_send);
        btSend.setText("发送");
        btSend.setOnClickListener(v -> send());
        bar.addView(btSend, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (chatInfo == null) return;
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener);
        lines.clear();
        loadHistory();
    }

    @Override
    public void onDestroyView() {
        V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
        super.onDestroyView();
    }

    private boolean isGroup() {
        return chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    private void loadHistory() {
        V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                if (messages == null) return;
                // The SDK answers newest first; the list shows oldest first.
                List<V2TIMMessage> ordered = new ArrayList<>(messages);
                Collections.reverse(ordered);
                for (V2TIMMessage msg : ordered) {
                    if (msg.getTextElem() != null) {
                        addLine(msg.isSelf() ? "我" : msg.getNickName(), msg.getTextElem().getText());
                    }
                }
                // what is shown now counts as read
                if (isGroup()) {
                    V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), null);
                } else {
                    V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                L.sdk("chat history error " + code + ":" + desc);
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), HISTORY_COUNT, null, callback);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), HISTORY_COUNT, null, callback);
        }
    }

    private void send() {
        final String text = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) return;
        V2TIMMessage msg = V2TIMManager.getMessageManager().createTextMessage(text);
        V2TIMManager.getMessageManager().sendMessage(msg,
                isGroup() ? null : chatInfo.getId(),
                isGroup() ? chatInfo.getId() : null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        etInput.setText("");
                        addLine("我", text);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), desc, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void addLine(String who, String text) {
        lines.add((who == null ? "" : who) + ": " + text);
        adapter.notifyDataSetChanged();
        listView.setSelection(lines.size() - 1);
    }
}
