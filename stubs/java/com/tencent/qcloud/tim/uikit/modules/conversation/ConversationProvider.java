// Stand-in for Tencent TUIKit's ConversationProvider (the loaded conversation rows).
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationProvider {

    private List<ConversationInfo> mDataSource = new ArrayList<>();

    public List<ConversationInfo> getDataSource() {
        return mDataSource;
    }

    public boolean setDataSource(List<ConversationInfo> dataSource) {
        mDataSource = dataSource == null ? new ArrayList<ConversationInfo>() : dataSource;
        return true;
    }
}
