/*
 * Adapts the Java-WebSocket client to a callback interface: each of the library's four event hooks
 * passes its arguments, plus this client, to the XIWebSocketCallback held in the callback field.
 * The String constructors parse the URL into a URI, throwing URISyntaxException on bad input, and
 * then delegate. The Draft constructors set no callback, so events are dropped until the public
 * field is assigned. Passing this lets one callback object serve several clients and reply on the
 * right one.
 */
package hyl.xsdk.sdk.api.android.other_api.websocket;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.handshake.ServerHandshake;

/**
 * WebSocket client that forwards its events to an {@link XIWebSocketCallback}.
 */
public class XWebSocketClient extends WebSocketClient {

    /**
     * Public and mutable, and it may be null, in which case every event hook below does nothing.
     * Assign it before connect() so the open event is not missed.
     */
    public XIWebSocketCallback callback;

    public XWebSocketClient(String url, XIWebSocketCallback callback) throws URISyntaxException {
        this(new URI(url), callback);
    }

    public XWebSocketClient(String url, Map<String, String> headers, XIWebSocketCallback callback) throws URISyntaxException {
        this(new URI(url), headers, callback);
    }

    public XWebSocketClient(URI serverUri, XIWebSocketCallback callback) {
        super(serverUri);
        this.callback = callback;
    }

    public XWebSocketClient(URI serverUri, Map<String, String> httpHeaders, XIWebSocketCallback callback) {
        super(serverUri, httpHeaders);
        this.callback = callback;
    }

    /**
     * Leaves callback null; assign the field afterwards to receive events.
     */
    public XWebSocketClient(URI serverUri, Draft draft) {
        super(serverUri, draft);
    }

    public XWebSocketClient(URI serverUri, Draft draft, Map<String, String> httpHeaders) {
        super(serverUri, draft, httpHeaders);
    }

    public XWebSocketClient(URI serverUri, Draft draft, Map<String, String> httpHeaders, int connectTimeout) {
        super(serverUri, draft, httpHeaders, connectTimeout);
    }

    /**
     * Runs once the server handshake succeeds. Each hook checks for null again because the public
     * field can be replaced or cleared between events.
     */
    @Override
    public void onOpen(ServerHandshake handshakeData) {
        if (callback != null){
            callback.onConnect(this, handshakeData);
        }
    }

    @Override
    public void onMessage(String message) {
        if (callback != null){
            callback.onMessage(this, message);
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        if (callback != null){
            callback.onClose(this, code, reason, remote);
        }
    }

    @Override
    public void onError(Exception ex) {
        if (callback != null){
            callback.onError(this, ex);
        }
    }

    /**
     * The greeting is sent from onConnect, after the connection is open, because connect() returns
     * before the handshake finishes.
     */
    public static void main(String[] args) throws URISyntaxException {
        XWebSocketClient c = new XWebSocketClient("ws://localhost:8887", new XIWebSocketCallback() {
            @Override
            public void onConnect(XWebSocketClient webSocket, ServerHandshake handshakeData) {
                webSocket.send("Hello, it is me. Mario :)");
            }

            @Override
            public void onMessage(XWebSocketClient webSocket, String message) {

            }

            @Override
            public void onClose(XWebSocketClient webSocket, int code, String reason, boolean remote) {

            }

            @Override
            public void onError(XWebSocketClient webSocket, Exception ex) {

            }
        });
        c.connect();
    }
}
