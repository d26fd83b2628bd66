/*
 * Starts a ChatServer on port 8887 whose handshake uses a Draft_6455 with no extensions and a
 * one-entry subprotocol list, so clients must request ocpp2.0. A second draft with a two-entry
 * protocol list shows the more permissive setup. Passing it to the ChatServer constructor instead
 * of draftOnly changes which clients the handshake accepts.
 */
package hyl.xsdk.sdk.api.android.other_api.websocket.demo;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.extensions.IExtension;
import org.java_websocket.protocols.IProtocol;
import org.java_websocket.protocols.Protocol;

public class SecWebSocketProtocolServerExample {
    public static void main(String[] args) throws URISyntaxException {
        // accepts only the "ocpp2.0" subprotocol
        Draft_6455 draftOnly = new Draft_6455(Collections.<IExtension>emptyList(), Collections.singletonList(new Protocol("ocpp2.0")));

        // accepts "ocpp2.0" or any other / no subprotocol
        List<IProtocol> protocols = new ArrayList<>();
        protocols.add(new Protocol("ocpp2.0"));
        protocols.add(new Protocol(""));
        Draft_6455 draftDefaultCreate = new Draft_6455(Collections.<IExtension>emptyList(), protocols);

        ChatServer chatServer = new ChatServer(8887, draftOnly);
        chatServer.start();
    }
}
