// Stand-in for Tencent IM SDK's V2TIMManager (no native library): signs in to the stand-in server's IM service, keeps the session and hands the message listeners what others sent, each time the app talks to the service.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    private static final int LOGGED_OUT = 0;

    private static final int ERR_NOT_INITIALIZED = 1;
    private static final int ERR_NOT_LOGGED_IN = 2;
    private static final int ERR_NETWORK = 3;

    /** The IM service: a setting, the stand-in server on this machine unless -Dim.host says otherwise. */
    private static final String HOST = System.getProperty("im.host",
            "http://127.0.0.1:" + Integer.getInteger("stub.port", 18090) + "/im/");
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private int sdkAppID;
    private String loginUser;
    private String userSig;
    private int loginStatus = LOGGED_OUT;
    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new ArrayList<>();
    /** Where the service's message list stood when the listeners were last told (messages from there on are new). */
    private int receivedUpTo;
    /** Messages the app already has (told to the listeners or shown by a history answer): never handed on again. */
    final Set<String> knownMsgIDs = new HashSet<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        this.sdkAppID = sdkAppID;
        return true;
    }

    public void unInitSDK() {
        sdkAppID = 0;
        loginUser = null;
        userSig = null;
        loginStatus = LOGGED_OUT;
    }

    /** Checks the user's signature with the IM service; only then is the user signed in. */
    public void login(final String userID, final String userSig, final V2TIMCallback callback) {
        if (sdkAppID == 0) {
            post(() -> callback.onError(ERR_NOT_INITIALIZED, "sdk not init"));
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("sdkAppID", sdkAppID);
        body.addProperty("userID", userID);
        body.addProperty("userSig", userSig);
        send("login", body, new Answer() {
            @Override
            public void ok(JsonElement data) {
                loginUser = userID;
                V2TIMManager.this.userSig = userSig;
                loginStatus = V2TIM_STATUS_LOGINED;
                // what is on the service at login is history, not news
                receivedUpTo = data.getAsJsonObject().get("next").getAsInt();
                knownMsgIDs.clear();
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void fail(int code, String desc) {
                loginStatus = LOGGED_OUT;
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    public void logout(final V2TIMCallback callback) {
        loginUser = null;
        userSig = null;
        loginStatus = LOGGED_OUT;
        post(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) simpleMsgListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    /** What the IM service answers: ok(data) or fail(code, desc), on the main thread. */
    interface Answer {
        void ok(JsonElement data);

        void fail(int code, String desc);
    }

    /** A call of the signed-in user; fails at once when nobody is signed in. Once answered, the listeners hear of new messages. */
    void call(String path, JsonObject body, final Answer answer) {
        if (loginStatus != V2TIM_STATUS_LOGINED) {
            post(() -> answer.fail(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        send(path, signed(body), new Answer() {
            @Override
            public void ok(JsonElement data) {
                answer.ok(data);
                receive();
            }

            @Override
            public void fail(int code, String desc) {
                answer.fail(code, desc);
                receive();
            }
        });
    }

    private JsonObject signed(JsonObject body) {
        body.addProperty("sdkAppID", sdkAppID);
        body.addProperty("userID", loginUser);
        body.addProperty("userSig", userSig);
        return body;
    }

    /** Asks the service for messages others sent since the last look and tells the listeners (no push: only when called). */
    private void receive() {
        if (loginStatus != V2TIM_STATUS_LOGINED) return;
        JsonObject body = new JsonObject();
        body.addProperty("after", receivedUpTo);
        send("incoming", signed(body), new Answer() {
            @Override
            public void ok(JsonElement data) {
                JsonObject page = data.getAsJsonObject();
                receivedUpTo = Math.max(receivedUpTo, page.get("next").getAsInt());
                for (JsonElement e : page.getAsJsonArray("messages")) {
                    JsonObject m = e.getAsJsonObject();
                    String msgID = V2TIMMessage.str(m, "msgID");
                    if (!knownMsgIDs.add(msgID)) continue;
                    String groupID = V2TIMMessage.str(m, "groupID");
                    String text = V2TIMMessage.str(m, "text");
                    for (V2TIMSimpleMsgListener listener : new ArrayList<>(simpleMsgListeners)) {
                        if (groupID.isEmpty()) {
                            V2TIMUserInfo sender = new V2TIMUserInfo();
                            sender.userID = V2TIMMessage.str(m, "sender");
                            sender.nickName = V2TIMMessage.str(m, "nickName");
                            listener.onRecvC2CTextMessage(msgID, sender, text);
                        } else {
                            V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo();
                            sender.nickName = V2TIMMessage.str(m, "nickName");
                            listener.onRecvGroupTextMessage(msgID, groupID, sender, text);
                        }
                    }
                }
            }

            @Override
            public void fail(int code, String desc) {
                // nothing new this time; the next call asks again
            }
        });
    }

    /** POSTs the body to the IM service off the main thread and hands the answer back on it. */
    private static void send(final String path, final JsonObject body, final Answer answer) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            int code;
            String desc;
            JsonElement data = null;
            try (Response r = HTTP.newCall(new Request.Builder().url(HOST + path)
                    .post(RequestBody.create(JSON, body.toString())).build()).execute()) {
                JsonObject json = JsonParser.parseString(r.body().string()).getAsJsonObject();
                code = "200".equals(json.get("code").getAsString()) ? 0 : Integer.parseInt(json.get("code").getAsString());
                desc = json.has("message") ? json.get("message").getAsString() : "";
                data = json.get("data");
            } catch (Exception e) {
                code = ERR_NETWORK;
                desc = String.valueOf(e.getMessage());
            }
            final int c = code;
            final String d = desc;
            final JsonElement result = data;
            post(() -> {
                if (c == 0) answer.ok(result);
                else answer.fail(c, d);
            });
        });
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
