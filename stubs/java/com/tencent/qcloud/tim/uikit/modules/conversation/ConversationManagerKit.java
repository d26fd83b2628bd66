// Stand-in for Tencent TUIKit's ConversationManagerKit: without a signed-in IM account, loading conversations always reports "not logged in".
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.List;

public class ConversationManagerKit {

    public static final String MODULE = "ConversationManagerKit";
    public static final int ERR_NOT_LOGGED_IN = 6014;

    private static ConversationManagerKit sInstance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<MessageUnreadWatcher> unreadWatchers = new ArrayList<>();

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

    public void loadConversation(final IUIKitCallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onError(MODULE, ERR_NOT_LOGGED_IN, "not logged in");
                }
            }
        });
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (watcher != null && !unreadWatchers.contains(watcher)) {
            unreadWatchers.add(watcher);
        }
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        unreadWatchers.remove(watcher);
    }

    public List<MessageUnreadWatcher> getUnreadWatchers() {
        return unreadWatchers;
    }

    public void destroyConversation() {
        unreadWatchers.clear();
    }
}
