// The local replacement of the app's backend (its real server can't be had): a plain JDK HTTP
// server that answers every route the app calls with the envelope {"code","message","data"} the
// callers read, computed from in-memory state seeded from stubs/backend/data.json. Each route is
// served under both "/" and "/api/". The chat/live socket runs beside it on the next port.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class LocalBackend {
    /** A route's work: reads the request and the state, returns the reply's data. */
    public interface Handler {
        Object handle(Request req) throws ApiError;
    }

    /** A reply other than success: code and message go into the envelope. */
    public static class ApiError extends Exception {
        public final int code;
        public final Object data;

        public ApiError(int code, String message) {
            this(code, message, null);
        }

        public ApiError(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /** Route groups: each area's class in backend.routes with a (LocalBackend) constructor. */
    private static final String[] ROUTE_GROUPS = {
            "backend.routes.AccountRoutes", "backend.routes.MatchRoutes", "backend.routes.MineRoutes",
            "backend.routes.NewsRoutes", "backend.routes.LeagueRoutes", "backend.routes.RecommendRoutes",
            "backend.routes.ShellRoutes",
    };

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final Store store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer http;
    private SocketHub socket;
    private int port;

    public LocalBackend() {
        store = Store.load();
        for (String name : ROUTE_GROUPS) {
            try {
                Class.forName(name).getConstructor(LocalBackend.class).newInstance(this);
            } catch (ClassNotFoundException e) {
                // that area has no routes yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }
    }

    /** Registers a route by its path without a leading slash, e.g. "app/user/userInfo". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public SocketHub socket() {
        return socket;
    }

    /** Starts on a free port (0) or the given one; the socket takes the next port. */
    public LocalBackend start(int port) throws IOException {
        if (port == 0) port = freePortPair();
        this.port = port;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-backend");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        socket = new SocketHub(this, port + 1);
        socket.startAndWait();
        return this;
    }

    public int port() {
        return port;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (socket != null) socket.shutdown();
        http = null;
        socket = null;
    }

    private static int freePortPair() throws IOException {
        for (int i = 0; i < 50; i++) {
            try (ServerSocket a = new ServerSocket(0)) {
                int p = a.getLocalPort();
                try (ServerSocket b = new ServerSocket(p + 1)) {
                    return p;
                } catch (IOException taken) {
                    // try another pair
                }
            }
        }
        throw new IOException("no free port pair");
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String key = path.replaceFirst("^/+", "");
        if (key.startsWith("api/")) key = key.substring(4);
        Request req = new Request(ex.getRequestMethod(), key, ex.getRequestHeaders().getFirst("token"),
                query(ex.getRequestURI().getRawQuery()), readBody(ex.getRequestBody()),
                ex.getRequestHeaders().getFirst("Content-Type"));
        if (key.equals("index.php") && req.query.containsKey("do")) {
            key = "index.php/" + req.query.get("c") + "/" + req.query.get("do");
        }
        if (key.startsWith("static/") && !key.contains("..")) {
            serveFile(ex, new java.io.File(STATIC, key.substring(7)));
            return;
        }
        Handler h = routes.get(key);
        JsonObject env = new JsonObject();
        int status = 200;
        if (h == null) {
            status = 404;
            env.addProperty("code", 404);
            env.addProperty("message", "no route " + key);
            env.add("data", null);
        } else {
            try {
                Object data;
                synchronized (store) {
                    data = h.handle(req);
                }
                if (data instanceof Raw) {
                    send(ex, 200, ((Raw) data).json);
                    return;
                }
                env.addProperty("code", 200);
                env.addProperty("message", data instanceof Reply ? ((Reply) data).message : "success");
                env.add("data", GSON.toJsonTree(data instanceof Reply ? ((Reply) data).data : data));
            } catch (ApiError e) {
                env.addProperty("code", e.code);
                env.addProperty("message", e.getMessage());
                env.add("data", GSON.toJsonTree(e.data));
            } catch (RuntimeException e) {
                e.printStackTrace();
                env.addProperty("code", 500);
                env.addProperty("message", String.valueOf(e));
                env.add("data", null);
            }
        }
        send(ex, status, GSON.toJson(env));
    }

    /** A success whose message the app shows. */
    public static class Reply {
        final String message;
        final Object data;

        public Reply(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    /** A reply sent as it is, without the envelope (for the few callers that read another shape). */
    public static class Raw {
        final String json;

        public Raw(Object body) {
            this.json = body instanceof String ? (String) body : GSON.toJson(body);
        }
    }

    /** Files the replies link to (pictures), from stubs/backend/static. */
    static final String STATIC = "stubs/backend/static";

    private static void serveFile(HttpExchange ex, java.io.File f) throws IOException {
        if (!f.isFile()) {
            send(ex, 404, "{\"code\":404,\"message\":\"no file\",\"data\":null}");
            return;
        }
        byte[] out = java.nio.file.Files.readAllBytes(f.toPath());
        String type = java.net.URLConnection.guessContentTypeFromName(f.getName());
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Starts the backend alone: `java ... backend.LocalBackend [port]`. */
    public static void main(String[] args) throws Exception {
        LocalBackend b = new LocalBackend().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("local backend at " + b.baseUrl() + " (socket ws://127.0.0.1:" + (b.port() + 1) + ")");
        Thread.currentThread().join();
    }

    /** One request: its route, token header, and the fields of the JSON body and the query string. */
    public static class Request {
        public final String method;
        public final String path;
        public final String token;
        public final Map<String, String> query;
        public final byte[] rawBody;
        public final String contentType;
        public final JsonObject body;

        Request(String method, String path, String token, Map<String, String> query, byte[] rawBody, String contentType) {
            this.method = method;
            this.path = path;
            this.token = token;
            this.query = query;
            this.rawBody = rawBody;
            this.contentType = contentType;
            JsonObject b = new JsonObject();
            String text = new String(rawBody, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                try {
                    b = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException bad) {
                    b = new JsonObject();
                }
            } else if (contentType != null && contentType.contains("form-urlencoded")) {
                for (Map.Entry<String, String> e : query(text).entrySet()) b.addProperty(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, String> e : query.entrySet()) {
                if (!b.has(e.getKey())) b.addProperty(e.getKey(), e.getValue());
            }
            this.body = b;
        }

        public boolean has(String name) {
            JsonElement e = body.get(name);
            return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
        }

        public String str(String name, String def) {
            JsonElement e = body.get(name);
            if (e == null || e.isJsonNull()) return def;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public String str(String name) {
            return str(name, "");
        }

        /** A number sent as a number or as text ("3", "3.0"). */
        public int integer(String name, int def) {
            String s = str(name, null);
            if (s == null || s.isEmpty()) return def;
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public long number(String name, long def) {
            String s = str(name, null);
            if (s == null || s.isEmpty()) return def;
            try {
                return new java.math.BigDecimal(s).longValue();
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }
}
