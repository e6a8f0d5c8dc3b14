/*
 * WebSocket client whose four lifecycle callbacks only write to the Android log. Subclasses supply
 * the message handling, and nothing here reconnects or keeps state.
 */
package socket;

import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * The chat/score socket client. The service subclasses it for the messages; this base only logs
 * the connection's life.
 */
public class JWebSocketClient extends WebSocketClient {

    private static final String TAG = "JWebSocketClient";

    public JWebSocketClient(URI serverUri) {
        // Draft_6455 selects the standard WebSocket handshake and framing for this connection.
        super(serverUri, new Draft_6455());
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Log.i(TAG, "onOpen");
    }

    @Override
    public void onMessage(String message) {
        // The whole incoming text is logged, so large payloads appear in full in the log.
        Log.i(TAG, "onMessage " + message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // remote is true when the server closed the connection and false when this side did.
        Log.i(TAG, "onClose " + code + " " + reason + " remote=" + remote);
    }

    @Override
    public void onError(Exception ex) {
        // The exception goes to the error log with its stack trace; the connection is not retried
        // here.
        Log.e(TAG, "onError", ex);
    }
}
