// State of the local backend (see LocalBackend): the seed data from stubs/backend/data.json, kept
// in memory and changed by the requests (users, sessions, follows, purchases, coins ...).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {
    /** The seed file; the system property backend.data points elsewhere. */
    public static final String DATA = "stubs/backend/data.json";

    public final JsonObject data;
    /** token -> user id */
    public final Map<String, Integer> sessions = new HashMap<>();
    /** phone -> the last SMS code sent to it (the SMS gateway stand-in prints it too) */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final SecureRandom random = new SecureRandom();

    Store(JsonObject data) {
        this.data = data;
    }

    static Store load() {
        File f = new File(System.getProperty("backend.data", DATA));
        try {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            return new Store(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("seed data not found: " + f.getAbsolutePath(), e);
        }
    }

    /** A top-level list of the seed data, created empty when missing. */
    public JsonArray list(String name) {
        JsonElement e = data.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            data.add(name, e);
        }
        return e.getAsJsonArray();
    }

    /** A top-level object of the seed data, created empty when missing. */
    public JsonObject object(String name) {
        JsonElement e = data.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            data.add(name, e);
        }
        return e.getAsJsonObject();
    }

    public synchronized List<JsonObject> where(String list, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(list)) {
            if (e.isJsonObject() && p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    public synchronized JsonObject find(String list, String field, Object value) {
        for (JsonElement e : list(list)) {
            if (!e.isJsonObject()) continue;
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && same(v, value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Compares a stored value with a requested one, numbers by value ("3" == 3 == 3.0). */
    public static boolean same(JsonElement v, Object value) {
        String a = v.isJsonPrimitive() ? v.getAsString() : v.toString();
        String b = String.valueOf(value);
        if (a.equals(b)) return true;
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public int nextId(String list) {
        int max = 0;
        for (JsonElement e : list(list)) {
            if (e.isJsonObject() && e.getAsJsonObject().has("id")) {
                try {
                    max = Math.max(max, (int) e.getAsJsonObject().get("id").getAsDouble());
                } catch (RuntimeException notNumber) {
                    // ids that are not numbers don't count
                }
            }
        }
        return max + 1;
    }

    /** The logged-in user of the request, or null. */
    public JsonObject user(LocalBackend.Request req) {
        if (req.token == null || req.token.isEmpty()) return null;
        Integer id = sessions.get(req.token);
        return id == null ? null : find("users", "id", id);
    }

    /** The logged-in user, or the reply 102 (token invalid) the app clears its login on. */
    public JsonObject requireUser(LocalBackend.Request req) throws LocalBackend.ApiError {
        JsonObject u = user(req);
        if (u == null) throw new LocalBackend.ApiError(102, "请先登录");
        return u;
    }

    public String newToken(int userId) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        sessions.put(sb.toString(), userId);
        return sb.toString();
    }

    /** One page (1-based) of a list. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        if (page < 1) page = 1;
        if (size < 1) size = 10;
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
