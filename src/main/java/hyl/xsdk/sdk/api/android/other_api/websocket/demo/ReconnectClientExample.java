package hyl.xsdk.sdk.api.android.other_api.websocket.demo;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * 演示: 连接, 发送消息, 关闭后再重新连接.
 */
public class ReconnectClientExample {
    public static void main(String[] args) throws URISyntaxException, InterruptedException {
        ExampleClient c = new ExampleClient( new URI( "ws://localhost:8887" ) );

        // This blocks until the handshake ends, so the send below runs on an open connection.
        c.connectBlocking();

        c.send( "hi" );
        Thread.sleep( 10 );

        c.closeBlocking();
        // I trust it closed.

        c.reconnectBlocking(); // Sync.
        // We now should have connected.

        c.send( "it's" );
        Thread.sleep( 10000 ); // Wait for the recv. thread to process it.

        c.closeBlocking();

        // reconnect() does not wait for the handshake, so the 100 ms sleep only makes it likely
        // that the send at 175 finds an open connection.
        c.reconnect();

        // connecting immediately will probably fail?
        Thread.sleep( 100 ); // Wait for the recv. thread to process it.
        c.send( "me" );
        Thread.sleep( 100 ); // Wait for the recv. thread to process it.
        c.closeBlocking();
    }
}
