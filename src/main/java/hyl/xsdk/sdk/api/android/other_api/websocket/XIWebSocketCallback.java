package hyl.xsdk.sdk.api.android.other_api.websocket;

import org.java_websocket.handshake.ServerHandshake;

/**
 * XWebSocketClient forwards each of its own events here and passes itself first, so one callback
 * can serve several clients. If a client's callback is null, its events are dropped.
 */
public interface XIWebSocketCallback {
    /**
     * Called when the WebSocket connection is successfully established.
     *
     * @param webSocket   The WebSocket instance.
     * @param handshakeData The handshake data associated with the connection.
     */
    void onConnect(XWebSocketClient webSocket, ServerHandshake handshakeData);

    /**
     * Called when a text message is received from the WebSocket server.
     *
     * @param webSocket The WebSocket instance.
     * @param message   The received message.
     */
    void onMessage(XWebSocketClient webSocket, String message);

    /**
     * Called when the WebSocket connection is closed.
     *
     * @param webSocket The WebSocket instance.
     * @param code      The close code indicating the reason for the closure.
     * @param reason    The reason for the closure.
     * @param remote    True if the closure was initiated by the remote endpoint; false if it was initiated locally.
     */
    void onClose(XWebSocketClient webSocket, int code, String reason, boolean remote);

    /**
     * Called when an error occurs during the WebSocket connection.
     *
     * @param webSocket The WebSocket instance.
     * @param ex        The exception that caused the error.
     */
    void onError(XWebSocketClient webSocket, Exception ex);
}
