// Stand-in for Tencent IM SDK's V2TIMConversationResult (one page of conversations).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationResult {

    long nextSeq;
    boolean finished;
    final List<V2TIMConversation> conversations = new ArrayList<>();

    public long getNextSeq() {
        return nextSeq;
    }

    public boolean isFinished() {
        return finished;
    }

    public List<V2TIMConversation> getConversationList() {
        return conversations;
    }
}
