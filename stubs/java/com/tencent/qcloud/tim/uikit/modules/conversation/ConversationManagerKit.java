// Stand-in for Tencent TUIKit's ConversationManagerKit: loads the signed-in user's conversations through the IM SDK stand-in and tells the unread watchers the total.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationManagerKit {

    public static final String MODULE = "ConversationManagerKit";
    private static final int PAGE = 100;

    private static ConversationManagerKit sInstance;

    private final List<MessageUnreadWatcher> unreadWatchers = new ArrayList<>();
    private ConversationProvider provider;
    private int unreadTotal;

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    private ConversationManagerKit() {
    }

    public static synchronized ConversationManagerKit getInstance() {
        if (sInstance == null) {
            sInstance = new ConversationManagerKit();
        }
        return sInstance;
    }

    /** Every conversation, page by page; the callback gets the provider holding them, the watchers the unread total. */
    public void loadConversation(final IUIKitCallBack callBack) {
        loadPage(0, new ArrayList<ConversationInfo>(), callBack);
    }

    private void loadPage(long nextSeq, final List<ConversationInfo> loaded, final IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                for (V2TIMConversation c : result.getConversationList()) {
                    loaded.add(info(c));
                }
                if (!result.isFinished()) {
                    loadPage(result.getNextSeq(), loaded, callBack);
                    return;
                }
                provider = new ConversationProvider();
                provider.setDataSource(loaded);
                unreadTotal = 0;
                for (ConversationInfo info : loaded) {
                    unreadTotal += info.getUnRead();
                }
                for (MessageUnreadWatcher watcher : new ArrayList<>(unreadWatchers)) {
                    watcher.updateUnread(unreadTotal);
                }
                if (callBack != null) {
                    callBack.onSuccess(provider);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError(MODULE, code, desc);
                }
            }
        });
    }

    private static ConversationInfo info(V2TIMConversation c) {
        ConversationInfo info = new ConversationInfo();
        boolean group = c.getType() == V2TIMConversation.V2TIM_GROUP;
        info.setGroup(group);
        info.setId(group ? c.getGroupID() : c.getUserID());
        info.setTitle(c.getShowName().isEmpty() ? info.getId() : c.getShowName());
        info.setUnRead(c.getUnreadCount());
        List<Object> icons = new ArrayList<>();
        if (!c.getFaceUrl().isEmpty()) {
            icons.add(c.getFaceUrl());
        }
        info.setIconUrlList(icons);
        V2TIMMessage last = c.getLastMessage();
        if (last != null) {
            MessageInfo msg = new MessageInfo();
            msg.setExtra(last.getTextElem() == null ? "" : last.getTextElem().getText());
            msg.setMsgTime(last.getTimestamp());
            msg.setFromUser(last.getSender());
            info.setLastMessage(msg);
        }
        return info;
    }

    /** A new watcher is told the unread total known so far at once. */
    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (watcher != null && !unreadWatchers.contains(watcher)) {
            unreadWatchers.add(watcher);
            watcher.updateUnread(unreadTotal);
        }
    }

    /** Forgets the loaded conversations, the watchers and the unread total. */
    public void destroyConversation() {
        provider = null;
        unreadWatchers.clear();
        unreadTotal = 0;
    }
}
