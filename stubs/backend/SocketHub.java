// The local backend's socket (see LocalBackend): text frames of JSON with a "type", as the app's
// socket service reads them. A new connection gets {"type":"init","client_id":...}; the app answers
// a ping with the plain text "pong". The backend pushes match, live-room and chat frames through
// send/broadcast.
package backend;

import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SocketHub extends WebSocketServer {
    private final LocalBackend backend;
    private final AtomicInteger ids = new AtomicInteger();
    private final CountDownLatch started = new CountDownLatch(1);
    /** client_id -> connection */
    public final Map<String, WebSocket> clients = new ConcurrentHashMap<>();
    /** client_id -> user id, set by the app's bind route */
    public final Map<String, Integer> bound = new ConcurrentHashMap<>();
    /** Texts the clients sent (e.g. "pong"). */
    public final List<String> received = new ArrayList<>();

    SocketHub(LocalBackend backend, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.backend = backend;
        setReuseAddr(true);
    }

    void startAndWait() {
        start();
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    void shutdown() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String id = "c" + ids.incrementAndGet();
        conn.setAttachment(id);
        clients.put(id, conn);
        JsonObject init = new JsonObject();
        init.addProperty("type", "init");
        init.addProperty("client_id", id);
        conn.send(init.toString());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Object id = conn.getAttachment();
        if (id != null) {
            clients.remove(id.toString());
            bound.remove(id.toString());
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        synchronized (received) {
            received.add(message);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    /** Sends a frame to every connection. */
    public void broadcastFrame(JsonObject frame) {
        for (WebSocket c : clients.values()) {
            if (c.isOpen()) c.send(frame.toString());
        }
    }

    /** Sends a frame to the connections bound to a user. */
    public void sendToUser(int userId, JsonObject frame) {
        for (Map.Entry<String, Integer> e : bound.entrySet()) {
            WebSocket c = clients.get(e.getKey());
            if (e.getValue() == userId && c != null && c.isOpen()) c.send(frame.toString());
        }
    }
}
