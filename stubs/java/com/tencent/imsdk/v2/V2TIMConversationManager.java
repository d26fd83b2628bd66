// Stand-in for Tencent IM SDK's V2TIMConversationManager: the signed-in user's conversations, as the stand-in server's IM service computes them.
package com.tencent.imsdk.v2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class V2TIMConversationManager {

    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    /** One page of conversations, latest message first, from position nextSeq. */
    public void getConversationList(long nextSeq, int count, final V2TIMValueCallback<V2TIMConversationResult> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("nextSeq", nextSeq);
        body.addProperty("count", count);
        V2TIMManager.getInstance().call("conversations", body, new V2TIMManager.Answer() {
            @Override
            public void ok(JsonElement data) {
                JsonObject page = data.getAsJsonObject();
                V2TIMConversationResult result = new V2TIMConversationResult();
                result.nextSeq = page.get("nextSeq").getAsLong();
                result.finished = page.get("isFinished").getAsBoolean();
                for (JsonElement e : page.getAsJsonArray("conversationList")) {
                    result.conversations.add(new V2TIMConversation(e.getAsJsonObject()));
                }
                if (callback != null) callback.onSuccess(result);
            }

            @Override
            public void fail(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }
}
