// Stand-in for Rong IM's RongIMClient: no IM service here, so it never connects and holds no conversations.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class RongIMClient {

    private static final RongIMClient sInstance = new RongIMClient();

    public enum ErrorCode {
        UNKNOWN(-1), RC_NET_UNAVAILABLE(30002), RC_CONN_USER_OR_PASSWD_ERROR(31004);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public abstract static class ResultCallback<T> {

        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {

        public abstract void onTokenIncorrect();
    }

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return sInstance;
    }

    /** Never connected, so there are no conversations. */
    public List<Conversation> getConversationList() {
        return new ArrayList<>();
    }
}
