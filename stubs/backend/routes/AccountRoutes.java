// Routes of the account/chat area: SMS-code login (autograph sign, sendMessage, login), the one-key
// login (the carrier SDK's stand-in issues no token, so it refuses), the WeChat login and binding,
// bind phone, user info, device/push registration, the online gift package, and the private chat
// (bind the socket, messages, friends). The followed matches and the match-tip config that the
// app also reads at start-up are served by MatchRoutes.
//
// The top-level "users" list is kept here. Each user is a JSON object with the fields the app's
// UserInfo bean reads, and other areas' routes change some of them (coins, gold, nick name ...):
//   id, user_id       the user's id (the same number; Store finds users by "id")
//   phone, mobile     the phone number (phone as a number, as UserInfo reads it; mobile as text)
//   nick_name, headimgurl, sex (0 unknown, 1 male, 2 female), identity (1 = ordinary user)
//   vc_balance        coins (球币), gold_balance  gold (金币)
//   wx                the bound WeChat identity ("" = none), is_live, forbidden_say, is_reg (1 = new)
//   create_time, last_login_time (seconds), device, device_token, registration_id
// Ids of users start at 10001, apart from the expert ids the chat uses as partners; an expert whose
// expert_id equals a user id is that user (e.g. 1, the expert 老K看球 who is a live-room anchor).
// Also kept here: "chat_messages", "friends", "online_packages", "online_package_receipts",
// "devices" and "device_infos".
package backend.routes;

import backend.LocalBackend;
import backend.LocalBackend.ApiError;
import backend.LocalBackend.Request;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AccountRoutes {
    /** The reply to a sendMessage whose sign doesn't verify: the app fetches a new autograph and re-sends. */
    static final int CODE_SIGN_INVALID = 103;
    /** The reply to a WeChat login whose identity no user has yet: data is the pending binding (rowData). */
    static final int CODE_NEED_BIND_PHONE = 201;
    static final int PAGE_SIZE = 20;

    private final LocalBackend b;
    private final Store store;
    /** The autographs handed out (newest last); a sign made with any of them verifies. */
    private final LinkedList<JsonObject> autographs = new LinkedList<>();
    /** user id -> the partner whose conversation the user has open (openChat .. closeChat) */
    private final Map<Integer, Integer> openChats = new HashMap<>();
    /** rowData -> the WeChat identity waiting for bindPhone */
    private final Map<String, String> pendingWechat = new HashMap<>();

    public AccountRoutes(LocalBackend b) {
        this.b = b;
        this.store = b.store;

        // ---- login ----
        b.route("app/user/autograph", req -> autograph());
        b.route("app/login/sendMessage", this::sendMessage);
        b.route("app/login/login", this::login);
        b.route("app/login/flashLogin", this::flashLogin);
        b.route("app/login/wxLogin", this::wxLogin);
        b.route("app/login/bind", this::bindPhone);
        b.route("app/user/userInfo", req -> userInfo(store.requireUser(req), req.token));

        // ---- device and push ----
        b.route("app/user/updateDevice", this::updateDevice);
        b.route("app/user/setJGInfo", this::setJGInfo);
        b.route("app/deviceInfo", this::deviceInfo);

        // ---- online gift package ----
        b.route("app/coupon/onlinePackage", this::onlinePackage);
        b.route("app/coupon/receiveCoupon", this::receivePackage);

        // ---- chat ----
        b.route("app/chat/bind", this::bindChat);
        b.route("app/chat/messageList", this::messageList);
        b.route("app/chat/onMessage", this::onMessage);
        b.route("app/chat/openChat", this::openChat);
        b.route("app/chat/closeChat", this::closeChat);
        b.route("app/chat/follow", this::followChat);
        b.route("app/chat/cancel", this::cancelChat);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private String randomHex(int bytes) {
        byte[] r = new byte[bytes];
        store.random.nextBytes(r);
        StringBuilder sb = new StringBuilder();
        for (byte x : r) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int intOf(JsonObject o, String field) {
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return (int) e.getAsDouble();
        } catch (RuntimeException notNumber) {
            return 0;
        }
    }

    private static String strOf(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // =================================================================== login

    /** Sign values {v,d,w} for the SMS request: the app sends MD5(v + mobile + d). Random per call. */
    private Object autograph() {
        JsonObject a = new JsonObject();
        a.addProperty("v", randomHex(8));
        a.addProperty("d", randomHex(8));
        a.addProperty("w", randomHex(4));
        autographs.addLast(a);
        while (autographs.size() > 100) autographs.removeFirst();
        return a;
    }

    private static String checkedMobile(Request req) throws ApiError {
        String mobile = req.has("mobile") ? String.valueOf(req.number("mobile", 0)) : "";
        if (!mobile.matches("1\\d{10}")) throw new ApiError(400, "请输入正确的手机号");
        return mobile;
    }

    /** Sends an SMS code (the gateway stand-in prints it) once the sign token verifies. */
    private Object sendMessage(Request req) throws ApiError {
        String mobile = checkedMobile(req);
        String sign = req.str("signToken").toLowerCase();
        boolean signed = false;
        for (JsonObject a : autographs) {
            if (md5(strOf(a, "v") + mobile + strOf(a, "d")).equals(sign)) {
                signed = true;
                break;
            }
        }
        if (!signed) throw new ApiError(CODE_SIGN_INVALID, "签名已失效，请重试");
        // 6 digits without a leading zero: the app sends the code as a number
        String code = String.valueOf(100000 + store.random.nextInt(900000));
        store.smsCodes.put(mobile, code);
        System.out.println("[SMS] " + mobile + " 验证码 " + code);
        return null;
    }

    /** Checks the SMS code of a login or bind request; a used code is gone. */
    private void checkSmsCode(String mobile, Request req) throws ApiError {
        int given = req.integer("mobile_code", 0);
        if (given <= 0) throw new ApiError(400, "请输入验证码");
        String sent = store.smsCodes.get(mobile);
        if (sent == null) throw new ApiError(400, "请先获取验证码");
        if (Integer.parseInt(sent) != given) throw new ApiError(400, "验证码错误");
        store.smsCodes.remove(mobile);
    }

    private JsonObject userByPhone(String mobile) {
        return store.find("users", "phone", mobile);
    }

    private JsonObject newUser(String mobile) {
        int id = Math.max(10001, store.nextId("users"));
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("user_id", id);
        u.addProperty("phone", Long.parseLong(mobile));
        u.addProperty("mobile", mobile);
        u.addProperty("nick_name", "球迷" + mobile.substring(mobile.length() - 4));
        u.addProperty("headimgurl", "");
        u.addProperty("sex", 0);
        u.addProperty("identity", 1);
        u.addProperty("vc_balance", 0);
        u.addProperty("gold_balance", 0);
        u.addProperty("wx", "");
        u.addProperty("is_live", 0);
        u.addProperty("forbidden_say", 0);
        u.addProperty("is_reg", 1);
        u.addProperty("create_time", now());
        store.list("users").add(u);
        return u;
    }

    /** A login of the user: stamps the device and answers the user with a new token. */
    private Object loggedIn(JsonObject user, Request req) {
        user.addProperty("last_login_time", now());
        if (req.has("device")) user.addProperty("device", req.str("device"));
        if (req.has("device_token")) user.addProperty("device_token", req.str("device_token"));
        return userInfo(user, store.newToken(intOf(user, "id")));
    }

    /**
     * The user as UserInfo reads it, with the token of the session. is_live follows the live rooms:
     * 1 for a room's anchor, 2 for a room's assistant.
     */
    private JsonObject userInfo(JsonObject user, String token) {
        JsonObject out = user.deepCopy();
        out.addProperty("token", token);
        out.addProperty("is_live", NewsRoutes.liveFlag(store, user));
        return out;
    }

    /** {target:"mobile", mobile, mobile_code, device, device_token}: creates the user if new. */
    private Object login(Request req) throws ApiError {
        if (!"mobile".equals(req.str("target", "mobile"))) throw new ApiError(400, "不支持的登录方式");
        String mobile = checkedMobile(req);
        checkSmsCode(mobile, req);
        JsonObject user = userByPhone(mobile);
        if (user == null) {
            user = newUser(mobile);
        } else {
            user.addProperty("is_reg", 0);
        }
        return loggedIn(user, req);
    }

    /**
     * One-key login: the token comes from the carrier SDK, whose stand-in never issues one, so no
     * token can be verified here and every one is refused.
     */
    private Object flashLogin(Request req) throws ApiError {
        if (!req.has("token")) throw new ApiError(400, "缺少一键登录凭证");
        throw new ApiError(401, "本机号码校验失败，请使用验证码登录");
    }

    /**
     * WeChat's exchange of an auth code for the WeChat identity (openid). WeChat's server can't be
     * had here, so this is a plain stand-in: the code names the identity.
     */
    private static String wechatOpenid(String code) {
        // Unlike WeChat's own exchange, where an auth code works once, expires after a few minutes
        // and gives no hint of the openid, any code here is accepted again and again, and the same
        // code always yields the same identity.
        return "wx_" + code;
    }

    /**
     * WeChat login, or binding WeChat to the token's user when user_id is sent. A user whose "wx"
     * is the identity logs in; an unknown identity answers 201 with a pending binding (rowData)
     * that bindPhone takes.
     */
    private Object wxLogin(Request req) throws ApiError {
        if (!req.has("code")) throw new ApiError(400, "缺少微信授权码");
        String openid = wechatOpenid(req.str("code"));
        JsonObject owner = store.find("users", "wx", openid);
        if (req.integer("user_id", 0) > 0) {
            JsonObject me = store.requireUser(req);
            if (intOf(me, "id") != req.integer("user_id", 0)) throw new ApiError(403, "没有权限");
            if (owner != null && owner != me) throw new ApiError(400, "该微信已绑定其他账号");
            if (boundElsewhere(me, openid)) throw new ApiError(400, "该账号已绑定其他微信");
            me.addProperty("wx", openid);
            return userInfo(me, req.token);
        }
        if (owner != null) {
            owner.addProperty("is_reg", 0);
            return loggedIn(owner, req);
        }
        String rowData = randomHex(16);
        pendingWechat.put(rowData, openid);
        throw new ApiError(CODE_NEED_BIND_PHONE, "请绑定手机号", rowData);
    }

    /** The user is bound to a WeChat identity other than openid; an account is bound once. */
    private static boolean boundElsewhere(JsonObject user, String openid) {
        return user != null && !strOf(user, "wx").isEmpty() && !strOf(user, "wx").equals(openid);
    }

    /**
     * Binds a phone to the WeChat identity that wxLogin answered 201 for (rowData): after the SMS
     * code, finds or creates the user by phone, binds the identity and logs in.
     */
    private Object bindPhone(Request req) throws ApiError {
        String mobile = checkedMobile(req);
        checkSmsCode(mobile, req);
        String openid = pendingWechat.get(req.str("rowData"));
        if (openid == null) throw new ApiError(400, "微信授权已失效，请重新登录");
        JsonObject user = userByPhone(mobile);
        if (boundElsewhere(user, openid)) throw new ApiError(400, "该手机号已绑定其他微信");
        pendingWechat.remove(req.str("rowData"));
        if (user == null) {
            user = newUser(mobile);
        } else {
            user.addProperty("is_reg", 0);
        }
        user.addProperty("wx", openid);
        return loggedIn(user, req);
    }

    // =================================================================== device and push

    /** {platform, version, device, registration_id, device_token}; an empty registration_id stops pushes. */
    private Object updateDevice(Request req) throws ApiError {
        String device = req.str("device");
        if (device.isEmpty()) throw new ApiError(400, "缺少设备号");
        JsonObject d = store.find("devices", "device", device);
        if (d == null) {
            d = new JsonObject();
            d.addProperty("device", device);
            store.list("devices").add(d);
        }
        d.addProperty("platform", req.str("platform"));
        d.addProperty("version", req.str("version"));
        d.addProperty("registration_id", req.str("registration_id"));
        d.addProperty("device_token", req.str("device_token"));
        JsonObject user = store.user(req);
        d.addProperty("user_id", user == null ? 0 : intOf(user, "id"));
        d.addProperty("update_time", now());
        if (user != null) {
            user.addProperty("registration_id", req.str("registration_id"));
            if (req.has("device_token")) user.addProperty("device_token", req.str("device_token"));
        }
        return d;
    }

    /** {registration_id, user_id}: the push registration of the logged-in user. */
    private Object setJGInfo(Request req) throws ApiError {
        JsonObject user = store.requireUser(req);
        if (req.has("user_id") && req.integer("user_id", 0) != intOf(user, "id")) {
            throw new ApiError(403, "用户不一致");
        }
        String regId = req.str("registration_id");
        user.addProperty("registration_id", regId);
        if (!regId.isEmpty()) {
            for (JsonObject d : store.where("devices", x -> regId.equals(strOf(x, "registration_id")))) {
                d.addProperty("user_id", intOf(user, "id"));
            }
        }
        return null;
    }

    /** The device description the app reports at start, kept by its UniqueId. */
    private Object deviceInfo(Request req) throws ApiError {
        String id = req.str("UniqueId", req.str("AndroidId"));
        if (id.isEmpty()) throw new ApiError(400, "缺少设备标识");
        JsonObject d = store.find("device_infos", "UniqueId", id);
        if (d == null) {
            d = new JsonObject();
            store.list("device_infos").add(d);
        }
        for (Map.Entry<String, JsonElement> e : req.body.entrySet()) d.add(e.getKey(), e.getValue());
        d.addProperty("UniqueId", id);
        d.addProperty("update_time", now());
        return null;
    }

    // =================================================================== online gift package

    private boolean packageReceived(int packageId, String device, int userId) {
        return !store.where("online_package_receipts", r -> intOf(r, "package_id") == packageId
                && ((!device.isEmpty() && device.equals(strOf(r, "device_number")))
                || (userId > 0 && intOf(r, "user_id") == userId))).isEmpty();
    }

    /** {area, device_number, user_id}: the packages of that area this device and user haven't received. */
    private Object onlinePackage(Request req) {
        int area = req.integer("area", 1);
        String device = req.str("device_number");
        JsonObject user = store.user(req);
        int userId = user != null ? intOf(user, "id") : req.integer("user_id", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.where("online_packages", p -> intOf(p, "area") == area)) {
            if (packageReceived(intOf(p, "id"), device, userId)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", intOf(p, "id"));
            o.addProperty("img", strOf(p, "img"));
            out.add(o);
        }
        return out;
    }

    /**
     * {package_id, device_number}: gives the logged-in user the coupons of the package, once per
     * user and device. The coupons go into the mine area's "coupons" list.
     */
    private Object receivePackage(Request req) throws ApiError {
        JsonObject user = store.requireUser(req);
        int userId = intOf(user, "id");
        int packageId = req.integer("package_id", 0);
        JsonObject p = store.find("online_packages", "id", packageId);
        if (p == null) throw new ApiError(404, "礼包不存在");
        String device = req.str("device_number");
        if (packageReceived(packageId, device, userId)) throw new ApiError(400, "您已领取过该礼包");
        JsonObject receipt = new JsonObject();
        receipt.addProperty("package_id", packageId);
        receipt.addProperty("device_number", device);
        receipt.addProperty("user_id", userId);
        receipt.addProperty("time", now());
        store.list("online_package_receipts").add(receipt);

        // coupons as the mine area keeps them: {id, user_id, full, reduce, source, start_at, end_at, status}
        JsonArray given = new JsonArray();
        JsonElement coupons = p.get("coupons");
        if (coupons != null && coupons.isJsonArray()) {
            long start = now();
            for (JsonElement e : coupons.getAsJsonArray()) {
                JsonObject t = e.getAsJsonObject();
                JsonObject c = new JsonObject();
                c.addProperty("id", store.nextId("coupons"));
                c.addProperty("user_id", userId);
                c.addProperty("full", intOf(t, "full"));
                c.addProperty("reduce", intOf(t, "reduce"));
                c.addProperty("source", strOf(p, "name"));
                c.addProperty("start_at", start);
                c.addProperty("end_at", start + intOf(t, "valid_days") * 86400L);
                c.addProperty("status", 0);
                store.list("coupons").add(c);
                given.add(c);
            }
        }
        // a success whose message the app shows as the toast (the envelope's default is "success")
        return new LocalBackend.Reply("领取成功", given);
    }

    // =================================================================== chat

    /** A chat partner: an expert (the chat's partners are experts, by expert_id) or else a user. */
    private JsonObject partner(int id) {
        JsonObject e = store.find("experts", "expert_id", id);
        JsonObject p = new JsonObject();
        p.addProperty("user_id", id);
        if (e != null) {
            p.addProperty("nick_name", e.has("expert_name") ? strOf(e, "expert_name") : strOf(e, "nick_name"));
            p.addProperty("headimgurl", strOf(e, "headimgurl"));
            return p;
        }
        JsonObject u = store.find("users", "id", id);
        if (u == null) return null;
        p.addProperty("nick_name", strOf(u, "nick_name"));
        p.addProperty("headimgurl", strOf(u, "headimgurl"));
        return p;
    }

    /** A stored message as the app's ChatMessage: {_id, text, createdAt, contentType, user:{_id, name, avatar}}. */
    private JsonObject chatMessage(JsonObject m) {
        JsonObject out = new JsonObject();
        out.addProperty("_id", String.valueOf(intOf(m, "id")));
        out.addProperty("text", strOf(m, "text"));
        out.addProperty("createdAt", m.get("createdAt").getAsLong());
        out.addProperty("contentType", intOf(m, "contentType"));
        JsonObject from = partner(intOf(m, "from_uid"));
        JsonObject user = new JsonObject();
        user.addProperty("_id", intOf(m, "from_uid"));
        user.addProperty("name", from == null ? "" : strOf(from, "nick_name"));
        user.addProperty("avatar", from == null ? "" : strOf(from, "headimgurl"));
        out.add("user", user);
        return out;
    }

    private List<JsonObject> conversation(int a, int c) {
        return store.where("chat_messages", m -> (intOf(m, "from_uid") == a && intOf(m, "to_uid") == c)
                || (intOf(m, "from_uid") == c && intOf(m, "to_uid") == a));
    }

    private static Comparator<JsonObject> newestFirst() {
        return Comparator.comparingLong((JsonObject m) -> m.get("createdAt").getAsLong())
                .thenComparingInt(m -> intOf(m, "id")).reversed();
    }

    /** The user's friends: the followed experts (friends) and everyone the user has messages with. */
    JsonArray friendList(int userId) {
        Map<Integer, JsonObject> friends = new LinkedHashMap<>();
        for (JsonObject f : store.where("friends", f -> intOf(f, "user_id") == userId || intOf(f, "friend_id") == userId)) {
            int other = intOf(f, "user_id") == userId ? intOf(f, "friend_id") : intOf(f, "user_id");
            friends.put(other, null);
        }
        for (JsonObject m : store.where("chat_messages", m -> intOf(m, "from_uid") == userId || intOf(m, "to_uid") == userId)) {
            friends.put(intOf(m, "from_uid") == userId ? intOf(m, "to_uid") : intOf(m, "from_uid"), null);
        }
        JsonArray out = new JsonArray();
        for (int other : friends.keySet()) {
            JsonObject p = partner(other);
            if (p == null) continue;
            List<JsonObject> talk = conversation(userId, other);
            talk.sort(newestFirst());
            int unread = 0;
            for (JsonObject m : talk) {
                if (intOf(m, "to_uid") == userId && intOf(m, "read") == 0) unread++;
            }
            p.addProperty("msgCount", unread);
            if (talk.isEmpty()) {
                p.add("msgInfo", JsonNull.INSTANCE);
            } else {
                JsonObject last = talk.get(0);
                JsonObject info = new JsonObject();
                info.addProperty("contentType", intOf(last, "contentType"));
                info.addProperty("createdAt", last.get("createdAt").getAsLong());
                info.addProperty("text", strOf(last, "text"));
                p.add("msgInfo", info);
            }
            out.add(p);
        }
        return out;
    }

    int unreadCount(int userId) {
        return store.where("chat_messages", m -> intOf(m, "to_uid") == userId && intOf(m, "read") == 0).size();
    }

    private JsonObject friendsFrame(int userId) {
        JsonObject f = new JsonObject();
        f.addProperty("type", "friendsList");
        f.add("data", friendList(userId));
        return f;
    }

    private JsonObject unreadFrame(int userId) {
        JsonObject f = new JsonObject();
        f.addProperty("type", "unreadCount");
        f.addProperty("msgCount", unreadCount(userId));
        return f;
    }

    /** Pushes the friend list and unread count to the user's bound connections. */
    private void pushChatState(int userId) {
        if (b.socket() == null) return;
        b.socket().sendToUser(userId, friendsFrame(userId));
        b.socket().sendToUser(userId, unreadFrame(userId));
    }

    /** {client_id, user_id}: binds the socket connection to the logged-in user and sends its chat state. */
    private Object bindChat(Request req) throws ApiError {
        JsonObject user = store.requireUser(req);
        int userId = intOf(user, "id");
        if (req.has("user_id") && req.integer("user_id", 0) != userId) throw new ApiError(403, "用户不一致");
        String clientId = req.str("client_id");
        if (b.socket() == null || !b.socket().clients.containsKey(clientId)) throw new ApiError(404, "连接不存在");
        b.socket().bound.put(clientId, userId);
        org.java_websocket.WebSocket conn = b.socket().clients.get(clientId);
        if (conn.isOpen()) {
            conn.send(friendsFrame(userId).toString());
            conn.send(unreadFrame(userId).toString());
        }
        return null;
    }

    private int chatUser(Request req) throws ApiError {
        int userId = intOf(store.requireUser(req), "id");
        if (req.has("from_uid") && req.integer("from_uid", 0) != userId) throw new ApiError(403, "用户不一致");
        return userId;
    }

    /** {from_uid, to_uid, page}: a page of the conversation, newest first. */
    private Object messageList(Request req) throws ApiError {
        int userId = chatUser(req);
        int other = req.integer("to_uid", 0);
        List<JsonObject> talk = conversation(userId, other);
        talk.sort(newestFirst());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : Store.page(talk, req.integer("page", 1), PAGE_SIZE)) out.add(chatMessage(m));
        return out;
    }

    /** {from_uid, to_uid, text, contentType}: saves the message and pushes it to both sides' sockets. */
    private Object onMessage(Request req) throws ApiError {
        int userId = chatUser(req);
        int to = req.integer("to_uid", 0);
        String text = req.str("text").trim();
        if (text.isEmpty()) throw new ApiError(400, "请输入消息内容");
        if (to == userId || partner(to) == null) throw new ApiError(404, "对方不存在");
        JsonObject m = new JsonObject();
        m.addProperty("id", store.nextId("chat_messages"));
        m.addProperty("from_uid", userId);
        m.addProperty("to_uid", to);
        m.addProperty("text", text);
        m.addProperty("contentType", req.integer("contentType", 1));
        m.addProperty("createdAt", now());
        // read at once when the receiver has this conversation open
        Integer open = openChats.get(to);
        m.addProperty("read", open != null && open == userId ? 1 : 0);
        store.list("chat_messages").add(m);

        JsonObject saved = chatMessage(m);
        if (b.socket() != null) {
            // to_uid is the sender; take_id the partner of the frame's receiver (see the app's socket service)
            b.socket().sendToUser(to, messageFrame(userId, userId, saved));
            b.socket().sendToUser(userId, messageFrame(userId, to, saved));
            pushChatState(to);
            pushChatState(userId);
        }
        return saved;
    }

    private static JsonObject messageFrame(int toUid, int takeId, JsonObject message) {
        JsonObject f = new JsonObject();
        f.addProperty("type", "message");
        f.addProperty("to_uid", toUid);
        f.addProperty("take_id", takeId);
        JsonArray data = new JsonArray();
        data.add(message);
        f.add("data", data);
        return f;
    }

    /** {from_uid, to_uid}: the user opens the conversation; its messages become read. */
    private Object openChat(Request req) throws ApiError {
        int userId = chatUser(req);
        int other = req.integer("to_uid", 0);
        openChats.put(userId, other);
        for (JsonObject m : conversation(userId, other)) {
            if (intOf(m, "to_uid") == userId) m.addProperty("read", 1);
        }
        pushChatState(userId);
        return null;
    }

    private Object closeChat(Request req) throws ApiError {
        int userId = chatUser(req);
        openChats.remove(userId, req.integer("to_uid", 0));
        return null;
    }

    /** {from_uid, identity, to_uid}: following an expert's chat makes the expert a chat friend. */
    private Object followChat(Request req) throws ApiError {
        int userId = chatUser(req);
        int expert = req.integer("to_uid", 0);
        if (partner(expert) == null) throw new ApiError(404, "专家不存在");
        if (store.where("friends", f -> intOf(f, "user_id") == userId && intOf(f, "friend_id") == expert).isEmpty()) {
            JsonObject f = new JsonObject();
            f.addProperty("user_id", userId);
            f.addProperty("friend_id", expert);
            f.addProperty("create_time", now());
            store.list("friends").add(f);
        }
        pushChatState(userId);
        return null;
    }

    private Object cancelChat(Request req) throws ApiError {
        int userId = chatUser(req);
        int expert = req.integer("to_uid", 0);
        for (JsonObject f : store.where("friends", f -> intOf(f, "user_id") == userId && intOf(f, "friend_id") == expert)) {
            store.list("friends").remove(f);
        }
        pushChatState(userId);
        return null;
    }
}
