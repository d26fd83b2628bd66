// Stand-in for Tencent TUIKit's GroupChatManagerKit (group chat state; the stand-in holds none).
package com.tencent.qcloud.tim.uikit.modules.chat;

public class GroupChatManagerKit {

    private static GroupChatManagerKit sInstance;

    private GroupChatManagerKit() {
    }

    public static synchronized GroupChatManagerKit getInstance() {
        if (sInstance == null) {
            sInstance = new GroupChatManagerKit();
        }
        return sInstance;
    }
}
