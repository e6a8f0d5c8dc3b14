// Routes of the "My" tab and its screens for the local backend (see backend.LocalBackend): daily
// sign-in, tasks and gold, gold -> coupon exchange, coupon composing, the user's coupons, push
// settings, profile changes and uploads (the Qiniu stand-in posts to "qiniu/upload"), feedback,
// coin recharge and the order routes (orders stay unpaid until a test marks them paid), the coin
// record, the message centre, and the lists of what the user bought or collected.
//
// State (top-level keys of stubs/backend/data/mine.json): "coupons", "tasks", "signRewards",
// "goldExchange", "composeRules", "buyConfig", "avatars", "messages", "systemConfig", "orders",
// "vcRecords", "collections", plus lists the requests fill: "signs", "taskEvents", "taskRewards",
// "inviteCodes", "helps", "pushConfigs", "uploadTokens", "uploads", "feedbacks".
// Users ("users", the account area's) are read and changed in place: "vc_balance" (coins),
// "gold_balance" (gold), "nick_name", "headimgurl", "sex".
package backend.routes;

import backend.LocalBackend;
import backend.LocalBackend.ApiError;
import backend.LocalBackend.Request;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class MineRoutes {

    /** Dates and "today" are those of the app's users. */
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Coupons given by sign-in, exchange and composing stay valid this many days. */
    static final int COUPON_DAYS = 30;
    /** An AI expert bought through unifiedOrder (order type 9) is open this many days. */
    static final int EXPERT_DAYS = 7;

    // order types (order_type) and payment methods (payment_method)
    public static final int ORDER_RECHARGE = 1;
    public static final int ORDER_TIP = 2;
    public static final int ORDER_AI_EXPERT = 9;
    public static final int ORDER_AI_PLAN = 11;
    static final int PAY_WECHAT = 1;
    static final int PAY_ALIPAY = 2;
    static final int PAY_BALANCE = 100;

    // task types (tasks[].task_type)
    static final int TASK_RED_MAN = 1;
    static final int TASK_FOLLOW = 2;
    static final int TASK_INVITE = 3;
    static final int TASK_GIFT = 4;
    static final int TASK_BUY = 5;
    static final int TASK_SHARE = 6;

    /**
     * What another area sells through the order routes: its price in coins (before a coupon) and
     * the row that the buyer's lists show. Register it with {@link #sell}.
     */
    public interface Goods {
        /** Coins item {@code param} costs this user, or an ApiError when it can't be bought. */
        int price(JsonObject user, int param) throws ApiError;

        /** The item as a row of the buyer's lists, or null when it is gone. */
        JsonObject row(JsonObject user, int param);
    }

    private static final Map<Store, Map<Integer, Goods>> GOODS = Collections.synchronizedMap(new WeakHashMap<>());

    /** Lets another area's routes price what it sells under an order type (2 tips, 9, 11 AI). */
    public static void sell(Store store, int orderType, Goods goods) {
        GOODS.computeIfAbsent(store, s -> new HashMap<>()).put(orderType, goods);
    }

    private final Store store;

    public MineRoutes(LocalBackend b) {
        this.store = b.store;
        freshen();

        // sign-in, tasks, gold
        b.route("app/task/isSign", this::isSign);
        b.route("app/task/sign", this::sign);
        b.route("app/task/getSignList", this::signList);
        b.route("app/task/getTaskList", this::taskList);
        b.route("app/task/completeTask", this::completeTask);
        b.route("app/task/receiveGold", this::receiveGold);
        b.route("app/task/getInviteCode", this::inviteCode);
        b.route("app/task/hasHelp", this::hasHelp);
        b.route("app/task/helpFriends", this::helpFriends);
        // coupons
        b.route("app/coupon/userCoupons", this::userCoupons);
        b.route("app/task/getGoldExchange", this::goldExchangeList);
        b.route("app/task/goldExchange", this::goldExchange);
        b.route("app/task/getComposeList", this::composeList);
        b.route("app/task/getComposeText", this::composeText);
        b.route("app/task/composeCoupon", this::composeCoupon);
        // push settings (the general, football and basketball screens share one route)
        b.route("app/user/pushConfigInfo", req -> pushConfigOut(pushConfig(me(req))));
        b.route("app/user/modifyPushConfig", this::modifyPushConfig);
        b.route("app/user/updatePush", this::updatePush);
        // profile, uploads, feedback, account
        b.route("index.php/login/updateUserInfo", this::updateUserInfo);
        b.route("app/avatar/getAvatarList", req -> store.list("avatars"));
        b.route("index.php/file/getUploadToken", this::uploadToken);
        b.route("qiniu/upload", this::upload);
        b.route("index.php/complaint/feedback", this::feedback);
        b.route("app/user/cancelAccount", this::cancelAccount);
        b.route("app/system/getConfig", this::systemConfig);
        // coins and orders
        b.route("index.php/vc/getBuyConfig", this::buyConfig);
        b.route("index.php/pay/vcOrder", this::vcOrder);
        b.route("index.php/pay/orderInsufBce", this::orderInsufficientBalance);
        b.route("index.php/pay/unifiedOrder", this::unifiedOrder);
        b.route("app/order/checkOrderStatus", this::checkOrderStatus);
        b.route("app/user/getUserVcRecord", this::vcRecords);
        // lists
        b.route("index.php/pushmsg/msgcenter", this::messageCentre);
        b.route("app/resource/buyList", req -> boughtRows(req, ORDER_TIP));
        b.route("app/ai/aiBuyList", req -> boughtRows(req, ORDER_AI_PLAN));
        b.route("app/resource/getAttentionList", this::collections);
    }

    /**
     * Seed rows give their times relative to the start ("days_ago", "hours_ago", "valid_days"), so
     * the seeded coupons, messages and records are as fresh on every start.
     */
    private void freshen() {
        long now = now();
        for (JsonObject c : store.where("coupons", c -> !c.has("start_at"))) {
            long start = now - num(c, "days_ago", 0) * 86400L;
            c.addProperty("start_at", start);
            c.addProperty("end_at", start + num(c, "valid_days", COUPON_DAYS) * 86400L);
            c.remove("days_ago");
            c.remove("valid_days");
        }
        for (String list : new String[]{"messages", "vcRecords", "orders", "collections", "signs"}) {
            String field = list.equals("messages") ? "send_time" : "create_time";
            for (JsonObject o : store.where(list, o -> !o.has(field))) {
                long t = now - num(o, "days_ago", 0) * 86400L - num(o, "hours_ago", 0) * 3600L;
                o.addProperty(field, t);
                if (list.equals("orders") && num(o, "status", 0) == 1) o.addProperty("pay_time", t);
                if (list.equals("signs")) o.addProperty("date", dayOf(t).toString());
                o.remove("days_ago");
                o.remove("hours_ago");
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The logged-in user: the token header, else the "token" field the index.php routes send. */
    private JsonObject me(Request req) throws ApiError {
        JsonObject u = store.user(req);
        if (u == null && req.has("token")) {
            Integer id = store.sessions.get(req.str("token"));
            if (id != null) u = store.find("users", "id", id);
        }
        if (u == null) throw new ApiError(102, "请先登录");
        // orders a test marked paid ("status" 1 or "paid" true) take effect on the user's next request
        int id = uid(u);
        for (JsonObject o : store.where("orders", o -> num(o, "user_id", -1) == id && !o.has("settled"))) {
            if (o.has("paid") && o.get("paid").getAsBoolean()) o.addProperty("status", 1);
            settle(store, o);
        }
        return u;
    }

    static int uid(JsonObject user) {
        return num(user, user.has("id") ? "id" : "user_id", 0);
    }

    static int num(JsonObject o, String field, int def) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) return def;
        try {
            return (int) e.getAsDouble();
        } catch (RuntimeException notNumber) {
            return def;
        }
    }

    static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static void add(JsonObject o, String field, int delta) {
        o.addProperty(field, num(o, field, 0) + delta);
    }

    static long now() {
        return Instant.now().getEpochSecond();
    }

    static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    static LocalDate dayOf(long epochSecond) {
        return Instant.ofEpochSecond(epochSecond).atZone(ZONE).toLocalDate();
    }

    static String format(long epochSecond, DateTimeFormatter f) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(epochSecond), ZONE).format(f);
    }

    private List<JsonObject> mine(String list, JsonObject user) {
        int id = uid(user);
        return store.where(list, o -> num(o, "user_id", -1) == id);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String timeField) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingLong((JsonObject o) -> (long) num(o, timeField, 0)).reversed()
                .thenComparing(Comparator.comparingInt((JsonObject o) -> num(o, "id", 0)).reversed()));
        return out;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }

    private void message(JsonObject user, String title, String body, String afterOpen) {
        JsonObject m = new JsonObject();
        m.addProperty("id", store.nextId("messages"));
        m.addProperty("user_id", uid(user));
        m.addProperty("title", title);
        JsonObject t = new JsonObject();
        t.addProperty("text1", body);
        m.addProperty("text", t.toString());
        m.addProperty("send_time", now());
        m.addProperty("after_open", afterOpen);
        store.list("messages").add(m);
    }

    /** A coin movement of the cost history: model 10 recharge, 11 refund, 20 spending. */
    private void vcRecord(JsonObject user, int model, String what, int amount) {
        JsonObject r = new JsonObject();
        r.addProperty("id", store.nextId("vcRecords"));
        r.addProperty("user_id", uid(user));
        r.addProperty("model", model);
        r.addProperty("modelStr", what);
        r.addProperty("vcAmount", amount);
        r.addProperty("create_time", now());
        store.list("vcRecords").add(r);
    }

    // ---------------------------------------------------------------- sign-in

    /** The user's sign-in days, newest first. */
    private List<LocalDate> signDays(JsonObject user) {
        List<LocalDate> days = new ArrayList<>();
        for (JsonObject s : mine("signs", user)) days.add(LocalDate.parse(text(s, "date")));
        days.sort(Comparator.reverseOrder());
        return days;
    }

    /** Days signed in a row up to today (or up to yesterday when today is not signed yet). */
    private int streak(List<LocalDate> days) {
        LocalDate expect = today();
        if (!days.isEmpty() && !days.get(0).equals(expect)) expect = expect.minusDays(1);
        int n = 0;
        for (LocalDate d : days) {
            if (!d.equals(expect)) break;
            n++;
            expect = expect.minusDays(1);
        }
        return n;
    }

    private boolean signedToday(JsonObject user) {
        List<LocalDate> days = signDays(user);
        return !days.isEmpty() && days.get(0).equals(today());
    }

    /** Days of the current 7-day round already signed (a round restarts after day 7 or a gap). */
    private int signedInRound(JsonObject user) {
        List<LocalDate> days = signDays(user);
        int streak = streak(days);
        if (streak == 0) return 0;
        boolean today = days.get(0).equals(today());
        int inRound = streak % 7;
        if (inRound == 0) inRound = today ? 7 : 0;
        return inRound;
    }

    private Object isSign(Request req) throws ApiError {
        JsonObject out = new JsonObject();
        out.addProperty("sign", signedToday(me(req)));
        return out;
    }

    private Object signList(Request req) throws ApiError {
        int signed = signedInRound(me(req));
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("signRewards")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("day", num(r, "day", 0));
            row.addProperty("reward", num(r, "reward", 0));
            row.addProperty("reward_type", num(r, "reward_type", 1));
            row.addProperty("package_name", text(r, "package_name"));
            row.addProperty("is_sign", num(r, "day", 0) <= signed);
            out.add(row);
        }
        return out;
    }

    private Object sign(Request req) throws ApiError {
        JsonObject user = me(req);
        if (signedToday(user)) throw new ApiError(300001, "今天已经签到过了");
        int day = signedInRound(user) + 1;
        JsonObject s = new JsonObject();
        s.addProperty("id", store.nextId("signs"));
        s.addProperty("user_id", uid(user));
        s.addProperty("date", today().toString());
        s.addProperty("day", day);
        store.list("signs").add(s);
        JsonObject reward = store.find("signRewards", "day", day);
        if (reward != null) {
            if (num(reward, "reward_type", 1) == 1) {
                add(user, "gold_balance", num(reward, "reward", 0));
            } else {
                for (int i = 0; i < Math.max(1, num(reward, "reward", 1)); i++) {
                    giveCoupon(user, num(reward, "coupon_full", 0), num(reward, "coupon_reduce", 0), "签到奖励");
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("day", day);
        out.add("reward", reward);
        return out;
    }

    // ---------------------------------------------------------------- tasks

    /** How far the user is with a task: daily tasks (welfare_type 1) count today only. */
    private int progress(JsonObject user, JsonObject task) {
        boolean daily = num(task, "welfare_type", 1) == 1;
        LocalDate today = today();
        int id = uid(user);
        int type = num(task, "task_type", 0);
        switch (type) {
            case TASK_GIFT:
                return num(task, "task_count", 1);
            case TASK_INVITE:
                return store.where("helps", h -> num(h, "inviter_id", -1) == id
                        && (!daily || dayOf(num(h, "create_time", 0)).equals(today))).size();
            case TASK_BUY:
                return store.where("orders", o -> num(o, "user_id", -1) == id && num(o, "order_type", 0) != ORDER_RECHARGE
                        && o.has("delivered") && o.get("delivered").getAsBoolean()
                        && (!daily || dayOf(num(o, "pay_time", 0)).equals(today))).size();
            default:
                return store.where("taskEvents", ev -> num(ev, "user_id", -1) == id && num(ev, "task_type", 0) == type
                        && (!daily || dayOf(num(ev, "create_time", 0)).equals(today))).size();
        }
    }

    private boolean received(JsonObject user, JsonObject task) {
        boolean daily = num(task, "welfare_type", 1) == 1;
        int id = uid(user);
        int taskId = num(task, "id", 0);
        String today = today().toString();
        return !store.where("taskRewards", r -> num(r, "user_id", -1) == id && num(r, "task_id", -1) == taskId
                && (!daily || today.equals(text(r, "date")))).isEmpty();
    }

    private JsonObject taskRow(JsonObject user, JsonObject task) {
        JsonObject row = task.deepCopy();
        int count = num(task, "task_count", 1);
        row.addProperty("complete_count", Math.min(count, progress(user, task)));
        row.addProperty("is_receive", received(user, task) ? 1 : 0);
        return row;
    }

    private Object taskList(Request req) throws ApiError {
        JsonObject user = me(req);
        int welfare = req.integer("welfare_type", 1);
        JsonArray out = new JsonArray();
        for (JsonObject t : store.where("tasks", t -> num(t, "welfare_type", 1) == welfare)) out.add(taskRow(user, t));
        return out;
    }

    /** A step of the tasks the app can't see done by itself (rank viewed, expert followed, shared). */
    private Object completeTask(Request req) throws ApiError {
        JsonObject user = me(req);
        int type = req.integer("task_type", 0);
        if (store.find("tasks", "task_type", type) == null) throw new ApiError(300002, "任务不存在");
        JsonObject ev = new JsonObject();
        ev.addProperty("id", store.nextId("taskEvents"));
        ev.addProperty("user_id", uid(user));
        ev.addProperty("task_type", type);
        ev.addProperty("create_time", now());
        store.list("taskEvents").add(ev);
        return new JsonObject();
    }

    private Object receiveGold(Request req) throws ApiError {
        JsonObject user = me(req);
        JsonObject task = store.find("tasks", "id", req.integer("task_id", 0));
        if (task == null) throw new ApiError(300002, "任务不存在");
        if (received(user, task)) throw new ApiError(300003, "奖励已领取");
        if (progress(user, task) < num(task, "task_count", 1)) throw new ApiError(300004, "任务未完成");
        JsonObject r = new JsonObject();
        r.addProperty("id", store.nextId("taskRewards"));
        r.addProperty("user_id", uid(user));
        r.addProperty("task_id", num(task, "id", 0));
        r.addProperty("date", today().toString());
        r.addProperty("gold", num(task, "reward", 0));
        store.list("taskRewards").add(r);
        add(user, "gold_balance", num(task, "reward", 0));
        JsonObject out = new JsonObject();
        out.addProperty("gold", num(task, "reward", 0));
        out.addProperty("gold_balance", num(user, "gold_balance", 0));
        return out;
    }

    private String inviteCodeOf(JsonObject user) {
        JsonObject row = store.find("inviteCodes", "user_id", uid(user));
        if (row != null) return text(row, "invite_code");
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(alphabet.charAt(store.random.nextInt(alphabet.length())));
            code = sb.toString();
        } while (store.find("inviteCodes", "invite_code", code) != null);
        row = new JsonObject();
        row.addProperty("user_id", uid(user));
        row.addProperty("invite_code", code);
        store.list("inviteCodes").add(row);
        return code;
    }

    private Object inviteCode(Request req) throws ApiError {
        JsonObject user = me(req);
        JsonObject out = new JsonObject();
        out.addProperty("invite_code", inviteCodeOf(user));
        return out;
    }

    /** count: how many friends the user may still help (one each). */
    private Object hasHelp(Request req) throws ApiError {
        JsonObject user = me(req);
        JsonObject out = new JsonObject();
        out.addProperty("count", store.find("helps", "helper_id", uid(user)) == null ? 1 : 0);
        return out;
    }

    private Object helpFriends(Request req) throws ApiError {
        JsonObject user = me(req);
        String code = req.str("invite_code").trim().toUpperCase();
        JsonObject owner = store.find("inviteCodes", "invite_code", code);
        if (owner == null) throw new ApiError(300005, "邀请码不存在");
        if (num(owner, "user_id", -1) == uid(user)) throw new ApiError(300006, "不能为自己助力");
        if (store.find("helps", "helper_id", uid(user)) != null) throw new ApiError(300007, "您已经助力过好友了");
        JsonObject h = new JsonObject();
        h.addProperty("id", store.nextId("helps"));
        h.addProperty("helper_id", uid(user));
        h.addProperty("inviter_id", num(owner, "user_id", 0));
        h.addProperty("create_time", now());
        store.list("helps").add(h);
        return new JsonObject();
    }

    // ---------------------------------------------------------------- coupons

    private JsonObject giveCoupon(JsonObject user, int full, int reduce, String source) {
        long start = now();
        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextId("coupons"));
        c.addProperty("user_id", uid(user));
        c.addProperty("full", full);
        c.addProperty("reduce", reduce);
        c.addProperty("source", source);
        c.addProperty("start_at", start);
        c.addProperty("end_at", start + COUPON_DAYS * 86400L);
        c.addProperty("status", 0);
        store.list("coupons").add(c);
        return c;
    }

    /** 0 unused, 1 used, 2 expired (an unused coupon past its end). */
    static int couponStatus(JsonObject c) {
        int s = num(c, "status", 0);
        return s == 0 && num(c, "end_at", Integer.MAX_VALUE) < now() ? 2 : s;
    }

    static JsonObject couponOut(JsonObject c) {
        int full = num(c, "full", 0);
        int reduce = num(c, "reduce", 0);
        JsonObject o = new JsonObject();
        o.addProperty("id", num(c, "id", 0));
        o.addProperty("discount", String.valueOf(reduce));
        o.addProperty("pname", full > 0 ? "满" + full + "减" + reduce + "优惠券" : reduce + "料豆抵扣券");
        o.addProperty("start_time", format(num(c, "start_at", 0), DAY));
        o.addProperty("end_time", format(num(c, "end_at", 0), DAY));
        o.addProperty("status", couponStatus(c));
        o.addProperty("type", 1);
        o.addProperty("type_text", "全部方案可用");
        o.addProperty("full", full);
        o.addProperty("reduce", reduce);
        return o;
    }

    private Object userCoupons(Request req) throws ApiError {
        JsonObject user = me(req);
        int status = req.integer("status", 0);
        // with a price (the tip about to be bought) only the coupons whose threshold it reaches
        int price = req.integer("price", -1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : mine("coupons", user)) {
            if (couponStatus(c) == status && (price < 0 || num(c, "full", 0) <= price)) rows.add(c);
        }
        // unused ones by the nearest end first, the others newest first
        rows.sort(status == 0 ? Comparator.comparingInt((JsonObject c) -> num(c, "end_at", 0))
                : Comparator.comparingInt((JsonObject c) -> num(c, "end_at", 0)).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject c : rows) out.add(couponOut(c));
        return out;
    }

    private Object goldExchangeList(Request req) {
        return store.list("goldExchange");
    }

    private Object goldExchange(Request req) throws ApiError {
        JsonObject user = me(req);
        JsonObject item = store.find("goldExchange", "id", req.integer("id", 0));
        if (item == null) throw new ApiError(300008, "兑换项不存在");
        int gold = num(item, "gold", 0);
        if (num(user, "gold_balance", 0) < gold) throw new ApiError(300009, "金币不足");
        add(user, "gold_balance", -gold);
        JsonObject c = giveCoupon(user, num(item, "full", 0), num(item, "reduce", 0), "金币兑换");
        return couponOut(c);
    }

    /** The user's unused coupons of one kind, those ending first first. */
    private List<JsonObject> usable(JsonObject user, int full, int reduce) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : mine("coupons", user)) {
            if (couponStatus(c) == 0 && num(c, "full", 0) == full && num(c, "reduce", 0) == reduce) out.add(c);
        }
        out.sort(Comparator.comparingInt((JsonObject c) -> num(c, "end_at", 0)));
        return out;
    }

    private Object composeList(Request req) throws ApiError {
        JsonObject user = me(req);
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("composeRules")) {
            JsonObject rule = e.getAsJsonObject().deepCopy();
            rule.addProperty("user_coupon_count", usable(user, num(rule, "full", 0), num(rule, "reduce", 0)).size());
            out.add(rule);
        }
        return out;
    }

    private Object composeText(Request req) {
        JsonObject out = new JsonObject();
        out.addProperty("compose_text", text(store.object("systemConfig"), "composeText"));
        return out;
    }

    private Object composeCoupon(Request req) throws ApiError {
        JsonObject user = me(req);
        JsonObject rule = store.find("composeRules", "id", req.integer("id", 0));
        if (rule == null) throw new ApiError(300010, "合成项不存在");
        int need = num(rule, "count", 1);
        List<JsonObject> have = usable(user, num(rule, "full", 0), num(rule, "reduce", 0));
        if (have.size() < need) throw new ApiError(300011, "优惠券数量不足");
        for (int i = 0; i < need; i++) {
            have.get(i).addProperty("status", 1);
            have.get(i).addProperty("used_for", "compose");
            have.get(i).addProperty("use_time", now());
        }
        return couponOut(giveCoupon(user, num(rule, "target_full", 0), num(rule, "target_reduce", 0), "优惠券合成"));
    }

    // ---------------------------------------------------------------- push settings

    private static final String[] SOCCER = {"match_begin_switch", "match_over_switch", "goal_switch",
            "red_card_switch", "corner_switch", "first_lineup_switch", "yellow_card_switch"};
    private static final String[] BASKETBALL = {"match_begin_switch", "match_over_switch"};

    private JsonObject pushConfig(JsonObject user) {
        JsonObject c = store.find("pushConfigs", "user_id", uid(user));
        if (c != null) return c;
        c = new JsonObject();
        c.addProperty("id", store.nextId("pushConfigs"));
        c.addProperty("user_id", uid(user));
        for (String f : new String[]{"push_switch", "match_begin_switch", "match_over_switch", "new_resource_switch",
                "main_soccer_switch", "main_basketball_switch", "sign_switch"}) {
            c.addProperty(f, 1);
        }
        c.addProperty("night_switch", 0);
        JsonObject soccer = new JsonObject();
        for (String f : SOCCER) soccer.addProperty(f, 1);
        c.add("soccer_config", soccer);
        JsonObject basketball = new JsonObject();
        for (String f : BASKETBALL) basketball.addProperty(f, 1);
        c.add("basketball_config", basketball);
        String t = format(now(), SECOND);
        c.addProperty("created_at", t);
        c.addProperty("update_at", t);
        store.list("pushConfigs").add(c);
        return c;
    }

    private static int open(JsonObject o, String[] fields) {
        int n = 0;
        for (String f : fields) n += num(o, f, 0) == 1 ? 1 : 0;
        return n;
    }

    private static JsonObject pushConfigOut(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("soccer_open_count", open(c.getAsJsonObject("soccer_config"), SOCCER));
        o.addProperty("soccer_total", SOCCER.length);
        o.addProperty("basketball_open_count", open(c.getAsJsonObject("basketball_config"), BASKETBALL));
        o.addProperty("basketball_total", BASKETBALL.length);
        return o;
    }

    private static void copy(Request req, JsonObject to, String... fields) {
        for (String f : fields) {
            if (req.has(f)) to.addProperty(f, req.integer(f, 0) == 1 ? 1 : 0);
        }
    }

    /** match_type absent: the general switches; 1 the football ones; 2 the basketball ones. */
    private Object modifyPushConfig(Request req) throws ApiError {
        JsonObject c = pushConfig(me(req));
        int type = req.integer("match_type", 0);
        if (type == 1) {
            copy(req, c, "main_soccer_switch");
            copy(req, c.getAsJsonObject("soccer_config"), SOCCER);
        } else if (type == 2) {
            copy(req, c, "main_basketball_switch");
            copy(req, c.getAsJsonObject("basketball_config"), BASKETBALL);
        } else {
            copy(req, c, "push_switch", "night_switch", "new_resource_switch", "main_basketball_switch", "main_soccer_switch");
        }
        c.addProperty("update_at", format(now(), SECOND));
        return pushConfigOut(c);
    }

    private Object updatePush(Request req) throws ApiError {
        JsonObject c = pushConfig(me(req));
        copy(req, c, "sign_switch");
        c.addProperty("update_at", format(now(), SECOND));
        return pushConfigOut(c);
    }

    // ---------------------------------------------------------------- profile, uploads, feedback

    private Object updateUserInfo(Request req) throws ApiError {
        JsonObject user = me(req);
        if (req.has("nick_name")) {
            String nick = req.str("nick_name").trim();
            if (nick.isEmpty() || nick.length() > 16) throw new ApiError(300012, "昵称长度为1-16个字");
            for (JsonObject other : store.where("users", u -> nick.equals(text(u, "nick_name")))) {
                if (uid(other) != uid(user)) throw new ApiError(300013, "昵称已被使用");
            }
            user.addProperty("nick_name", nick);
        }
        if (req.has("headimgurl")) user.addProperty("headimgurl", req.str("headimgurl"));
        if (req.has("sex")) {
            int sex = req.integer("sex", 0);
            if (sex < 0 || sex > 2) throw new ApiError(300014, "性别参数错误");
            user.addProperty("sex", sex);
        }
        user.addProperty("modify_time", now());
        return user;
    }

    private Object uploadToken(Request req) throws ApiError {
        JsonObject user = me(req);
        byte[] r = new byte[12];
        store.random.nextBytes(r);
        long deadline = now() + 3600;
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "local");
        policy.addProperty("deadline", deadline);
        // Qiniu builds an upload token as access key, HMAC-SHA1 signature of the put policy, then
        // the encoded policy; here the middle part is random bytes rather than a signature, and
        // the policy holds only scope and deadline.
        String token = "local:" + Base64.getUrlEncoder().withoutPadding().encodeToString(r) + ":"
                + Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject t = new JsonObject();
        t.addProperty("token", token);
        t.addProperty("user_id", uid(user));
        t.addProperty("deadline", deadline);
        store.list("uploadTokens").add(t);
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        return out;
    }

    /** Qiniu's etag of a small file: 0x16 then the SHA-1 of the bytes, URL-safe Base64. */
    static String etag(byte[] data) {
        try {
            byte[] sha = MessageDigest.getInstance("SHA-1").digest(data);
            byte[] tagged = new byte[sha.length + 1];
            tagged[0] = 0x16;
            System.arraycopy(sha, 0, tagged, 1, sha.length);
            return Base64.getUrlEncoder().encodeToString(tagged);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The Qiniu stand-in's upload: the bytes are the body; key and token come in the query. Answers as Qiniu does. */
    private Object upload(Request req) {
        // Qiniu checks the token's signature against the account's key; this stub only looks the
        // token up among those uploadToken issued and compares its deadline, so any token it
        // stored is accepted until then.
        JsonObject t = store.find("uploadTokens", "token", req.str("token"));
        if (t == null || num(t, "deadline", 0) < now()) {
            JsonObject err = new JsonObject();
            err.addProperty("error", t == null ? "bad token" : "expired token");
            return new LocalBackend.Raw(err);
        }
        String hash = etag(req.rawBody);
        String key = req.has("key") ? req.str("key") : hash;
        JsonObject u = new JsonObject();
        u.addProperty("key", key);
        u.addProperty("hash", hash);
        u.addProperty("size", req.rawBody.length);
        u.addProperty("user_id", num(t, "user_id", 0));
        u.addProperty("data", Base64.getEncoder().encodeToString(req.rawBody));
        u.addProperty("create_time", now());
        store.list("uploads").add(u);
        JsonObject out = new JsonObject();
        out.addProperty("key", key);
        out.addProperty("hash", hash);
        return new LocalBackend.Raw(out);
    }

    /** image comes as a JSON list or as the text of a Java list ("[u1, u2]"). */
    private static JsonArray images(Request req) {
        JsonElement e = req.body.get("image");
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        JsonArray out = new JsonArray();
        String s = req.str("image").trim();
        if (s.startsWith("[") && s.endsWith("]")) s = s.substring(1, s.length() - 1);
        for (String part : s.split(",")) {
            if (!part.trim().isEmpty()) out.add(part.trim());
        }
        return out;
    }

    private Object feedback(Request req) throws ApiError {
        JsonObject user = me(req);
        String content = req.str("content").trim();
        if (content.length() < 5 || content.length() > 200) throw new ApiError(300015, "反馈内容为5-200个字");
        int type = req.integer("type", 0);
        if (type < 1 || type > 3) throw new ApiError(300016, "请选择反馈类型");
        JsonObject f = new JsonObject();
        f.addProperty("id", store.nextId("feedbacks"));
        f.addProperty("user_id", uid(user));
        f.addProperty("type", type);
        f.addProperty("phone", req.str("phone"));
        f.add("image", images(req));
        f.addProperty("content", content);
        f.addProperty("create_time", now());
        store.list("feedbacks").add(f);
        JsonObject out = new JsonObject();
        out.addProperty("id", num(f, "id", 0));
        return out;
    }

    /** The account and its logins are gone; what it bought stays on record. */
    private Object cancelAccount(Request req) throws ApiError {
        JsonObject user = me(req);
        int id = uid(user);
        store.list("users").remove(user);
        store.sessions.values().removeIf(v -> v == id);
        return new JsonObject();
    }

    /** This one reply carries its text under "msg" (the caller reads it there) as well as "message". */
    private Object systemConfig(Request req) {
        JsonObject env = new JsonObject();
        env.addProperty("code", 200);
        env.addProperty("msg", "success");
        env.addProperty("message", "success");
        JsonObject data = new JsonObject();
        JsonObject cfg = store.object("systemConfig");
        for (String f : new String[]{"serviceWechat", "serviceEmail"}) data.addProperty(f, text(cfg, f));
        env.add("data", data);
        return new LocalBackend.Raw(env);
    }

    // ---------------------------------------------------------------- coins and orders

    /** enable 1: the option covers min_vc (the coins still owed) and is on sale. */
    private Object buyConfig(Request req) {
        int min = req.integer("min_vc", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("buyConfig")) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "on_sale", 1) != 1) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", num(c, "id", 0));
            o.addProperty("money", text(c, "money"));
            o.addProperty("vc", num(c, "vc", 0));
            o.addProperty("gift_vc", num(c, "gift_vc", 0));
            o.addProperty("tags", text(c, "tags"));
            o.addProperty("enable", num(c, "vc", 0) + num(c, "gift_vc", 0) >= min ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    private Goods goods(int orderType) throws ApiError {
        Map<Integer, Goods> m = GOODS.get(store);
        Goods g = m == null ? null : m.get(orderType);
        if (g != null) return g;
        if (orderType == ORDER_TIP) return new Goods() {
            @Override
            public int price(JsonObject user, int param) throws ApiError {
                JsonObject r = store.find("resources", "resource_id", param);
                if (r == null) throw new ApiError(300017, "方案不存在");
                return num(r, "price_int", 0);
            }

            @Override
            public JsonObject row(JsonObject user, int param) {
                JsonObject r = store.find("resources", "resource_id", param);
                return r == null ? null : r.deepCopy();
            }
        };
        throw new ApiError(300017, "商品不存在");
    }

    /** Whether the user owns what a paid order of this type bought (an AI expert: for 7 days). */
    public static boolean bought(Store store, int userId, int orderType, int param) {
        long since = orderType == ORDER_AI_EXPERT ? now() - EXPERT_DAYS * 86400L : 0;
        return !store.where("orders", o -> num(o, "user_id", -1) == userId && num(o, "order_type", 0) == orderType
                && num(o, "order_param", -1) == param && o.has("delivered") && o.get("delivered").getAsBoolean()
                && num(o, "pay_time", 0) >= since).isEmpty();
    }

    /** A test's own call: the payment of an order went through (the user's coins follow at once). */
    public static JsonObject markPaid(Store store, String orderNum) {
        synchronized (store) {
            JsonObject o = store.find("orders", "order_num", orderNum);
            if (o == null) return null;
            o.addProperty("status", 1);
            settle(store, o);
            return o;
        }
    }

    private String newOrderNum() {
        String n;
        do {
            n = LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                    + String.format("%06d", store.random.nextInt(1_000_000));
        } while (store.find("orders", "order_num", n) != null);
        return n;
    }

    private JsonObject newOrder(JsonObject user, Request req, int orderType, int payment) {
        JsonObject o = new JsonObject();
        o.addProperty("id", store.nextId("orders"));
        o.addProperty("order_num", newOrderNum());
        o.addProperty("user_id", uid(user));
        o.addProperty("order_type", orderType);
        o.addProperty("payment_method", payment);
        o.addProperty("trade_type", req.integer("trade_type", 0));
        o.addProperty("vcbc_id", req.integer("vcbc_id", 0));
        o.addProperty("order_param", req.integer("order_param", 0));
        o.addProperty("coupon_id", req.integer("coupon_id", 0));
        o.addProperty("channel", req.str("channel"));
        o.addProperty("status", 0);
        o.addProperty("create_time", now());
        store.list("orders").add(o);
        return o;
    }

    /** Prices the thing an order buys: coins after the coupon, which must be the user's and unused. */
    private void price(JsonObject user, JsonObject order) throws ApiError {
        int type = num(order, "order_type", 0);
        int param = num(order, "order_param", 0);
        if (bought(store, uid(user), type, param)) throw new ApiError(300018, "您已购买过");
        int price = goods(type).price(user, param);
        int discount = 0;
        int couponId = num(order, "coupon_id", 0);
        if (couponId > 0) {
            JsonObject c = store.find("coupons", "id", couponId);
            if (c == null || num(c, "user_id", -1) != uid(user) || couponStatus(c) != 0) {
                throw new ApiError(300019, "优惠券不可用");
            }
            if (num(c, "full", 0) > price) throw new ApiError(300019, "未满" + num(c, "full", 0) + "料豆，不能使用该优惠券");
            discount = Math.min(price, num(c, "reduce", 0));
        }
        order.addProperty("full_price", price);
        order.addProperty("price", price - discount);
    }

    /** What a recharge option gives: money to pay and coins credited. */
    private JsonObject rechargeOption(Request req) throws ApiError {
        JsonObject c = store.find("buyConfig", "id", req.integer("vcbc_id", 0));
        if (c == null || num(c, "on_sale", 1) != 1) throw new ApiError(300020, "请选择充值项");
        return c;
    }

    /** The pay parameters the app hands to WeChat (an object) or Alipay (an order string). */
    private Object payData(JsonObject order, int payment, String money, String subject) throws ApiError {
        String num = text(order, "order_num");
        if (payment == PAY_WECHAT) {
            JsonObject w = new JsonObject();
            w.addProperty("order_num", num);
            w.addProperty("appid", text(store.object("systemConfig"), "wechatAppId"));
            w.addProperty("partnerid", "1000000001");
            // In WeChat Pay the prepayid comes back from WeChat's own order call; here it is made
            // from the order number, and nothing is sent anywhere.
            w.addProperty("prepayid", "wx" + num);
            w.addProperty("package", "Sign=WXPay");
            w.addProperty("noncestr", Long.toHexString(store.random.nextLong()));
            w.addProperty("timestamp", String.valueOf(now()));
            // WeChat's app-pay sign is computed over the other pay fields with the merchant's key;
            // here it is the etag of the order number alone, so no field but the order number
            // affects it.
            w.addProperty("sign", etag(num.getBytes(StandardCharsets.UTF_8)));
            return w;
        }
        if (payment == PAY_ALIPAY) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", num);
            biz.addProperty("total_amount", money);
            biz.addProperty("subject", subject);
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            // With sign_type RSA2, Alipay expects an RSA-SHA256 signature of the sorted
            // parameters; here sign is the etag of the order number and app_id is a fixed value,
            // so the string is not one Alipay's own servers would take.
            return "app_id=local&biz_content=" + URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + URLEncoder.encode(format(now(), SECOND), StandardCharsets.UTF_8) + "&version=1.0&sign="
                    + etag(num.getBytes(StandardCharsets.UTF_8));
        }
        throw new ApiError(300021, "不支持的支付方式");
    }

    /** Recharge (payment 1/2 with vcbc_id) or, with payment_method 100, buying with the balance. */
    private Object vcOrder(Request req) throws ApiError {
        JsonObject user = me(req);
        int payment = req.integer("payment_method", 0);
        if (payment == PAY_BALANCE) {
            JsonObject order = newOrder(user, req, req.integer("order_type", ORDER_TIP), PAY_BALANCE);
            try {
                price(user, order);
                if (num(user, "vc_balance", 0) < num(order, "price", 0)) throw new ApiError(300022, "余额不足，请先充值");
            } catch (ApiError e) {
                store.list("orders").remove(order);
                throw e;
            }
            order.addProperty("status", 1);
            settle(store, order);
            JsonObject out = new JsonObject();
            out.addProperty("orderNum", text(order, "order_num"));
            out.addProperty("order_num", text(order, "order_num"));
            return out;
        }
        JsonObject option = rechargeOption(req);
        JsonObject order = newOrder(user, req, ORDER_RECHARGE, payment);
        order.addProperty("money", text(option, "money"));
        order.addProperty("vc", num(option, "vc", 0) + num(option, "gift_vc", 0));
        try {
            return payData(order, payment, text(option, "money"), "充值" + num(order, "vc", 0) + "料豆");
        } catch (ApiError e) {
            store.list("orders").remove(order);
            throw e;
        }
    }

    /** Balance short: pay a recharge option by WeChat/Alipay; once paid, the thing is bought from the balance. */
    private Object orderInsufficientBalance(Request req) throws ApiError {
        JsonObject user = me(req);
        int payment = req.integer("payment_method", 0);
        JsonObject option = rechargeOption(req);
        JsonObject order = newOrder(user, req, req.integer("order_type", ORDER_TIP), payment);
        try {
            price(user, order);
            int credit = num(option, "vc", 0) + num(option, "gift_vc", 0);
            if (num(user, "vc_balance", 0) + credit < num(order, "price", 0)) throw new ApiError(300023, "充值金额不足以支付");
            order.addProperty("money", text(option, "money"));
            order.addProperty("vc", credit);
            return payData(order, payment, text(option, "money"), "充值并购买方案");
        } catch (ApiError e) {
            store.list("orders").remove(order);
            throw e;
        }
    }

    /** Paid straight with money (an AI expert for 7 days): the price is in yuan. */
    private Object unifiedOrder(Request req) throws ApiError {
        JsonObject user = me(req);
        int payment = req.integer("payment_method", 0);
        JsonObject order = newOrder(user, req, req.integer("order_type", ORDER_AI_EXPERT), payment);
        try {
            int param = num(order, "order_param", 0);
            int type = num(order, "order_type", 0);
            if (bought(store, uid(user), type, param)) throw new ApiError(300018, "您已购买过");
            int price = goods(type).price(user, param);
            order.addProperty("money", String.valueOf(price));
            order.addProperty("direct", true);
            return payData(order, payment, String.valueOf(price), "购买AI专家" + EXPERT_DAYS + "天");
        } catch (ApiError e) {
            store.list("orders").remove(order);
            throw e;
        }
    }

    /**
     * Applies a paid order once: a recharge credits its coins; a purchase takes its price from
     * the balance (after the recharge of the same order), uses the coupon and counts for the
     * buying tasks.
     */
    static void settle(Store store, JsonObject order) {
        if (num(order, "status", 0) != 1 || order.has("settled")) return;
        order.addProperty("settled", true);
        order.addProperty("pay_time", now());
        JsonObject user = store.find("users", "id", num(order, "user_id", 0));
        if (user == null) return;
        MineRoutes self = new MineRoutes(store);
        int credit = num(order, "vc", 0);
        if (credit > 0) {
            add(user, "vc_balance", credit);
            self.vcRecord(user, 10, "充值", credit);
            self.message(user, "充值成功", "您充值的" + credit + "料豆已到账", "go_app");
        }
        int type = num(order, "order_type", 0);
        if (type == ORDER_RECHARGE) return;
        boolean direct = order.has("direct") && order.get("direct").getAsBoolean();
        int price = num(order, "price", 0);
        if (!direct) {
            if (num(user, "vc_balance", 0) < price) {
                order.addProperty("delivered", false);
                return;
            }
            add(user, "vc_balance", -price);
            if (price > 0) self.vcRecord(user, 20, type == ORDER_AI_PLAN ? "购买AI方案" : "购买方案", -price);
        }
        JsonObject c = store.find("coupons", "id", num(order, "coupon_id", 0));
        if (c != null) {
            c.addProperty("status", 1);
            c.addProperty("used_for", text(order, "order_num"));
            c.addProperty("use_time", now());
        }
        order.addProperty("delivered", true);
        if (type == ORDER_TIP) {
            JsonObject rid = new JsonObject();
            rid.addProperty("rid", String.valueOf(num(order, "order_param", 0)));
            JsonObject open = new JsonObject();
            open.addProperty("route", "Content");
            open.add("data", rid);
            self.message(user, "购买成功", "您已成功购买方案，点击查看", open.toString());
        }
    }

    /** For settle() called outside a request (markPaid): only the store is needed. */
    private MineRoutes(Store store) {
        this.store = store;
    }

    private Object checkOrderStatus(Request req) throws ApiError {
        JsonObject user = me(req);
        JsonObject o = store.find("orders", "order_num", req.str("order_num"));
        if (o == null || num(o, "user_id", -1) != uid(user)) throw new ApiError(300024, "订单不存在");
        JsonObject out = new JsonObject();
        out.addProperty("order_num", text(o, "order_num"));
        out.addProperty("status", num(o, "status", 0));
        out.addProperty("order_status", num(o, "status", 0));
        // a delivered tip order: whether it is the user's first, and the tip's kind
        int type = num(o, "order_type", 0);
        boolean tip = type == ORDER_TIP && o.has("delivered") && o.get("delivered").getAsBoolean();
        out.addProperty("is_first", tip && store.where("orders", x -> num(x, "user_id", -1) == uid(user)
                && num(x, "order_type", 0) == ORDER_TIP && x.has("delivered") && x.get("delivered").getAsBoolean()
                && num(x, "id", 0) < num(o, "id", 0)).isEmpty() ? 1 : 0);
        Goods goods = GOODS.getOrDefault(store, Collections.emptyMap()).get(type);
        JsonObject row = type == ORDER_TIP && goods != null ? goods.row(user, num(o, "order_param", 0)) : null;
        out.addProperty("resource_type", row == null ? 0 : num(row, "resource_type", 0));
        return out;
    }

    private Object vcRecords(Request req) throws ApiError {
        JsonObject user = me(req);
        int page = req.integer("page", 1);
        int size = req.integer("pagesize", 20);
        List<JsonObject> all = newestFirst(mine("vcRecords", user), "create_time");
        JsonArray list = new JsonArray();
        for (JsonObject r : Store.page(all, page, size)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", num(r, "id", 0));
            o.addProperty("model", num(r, "model", 0));
            o.addProperty("modelStr", text(r, "modelStr"));
            o.addProperty("vcAmount", num(r, "vcAmount", 0));
            o.addProperty("createTimeFormat", format(num(r, "create_time", 0), MINUTE));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("isLastPage", Math.max(page, 1) * Math.max(size, 1) >= all.size());
        out.addProperty("total", all.size());
        return out;
    }

    // ---------------------------------------------------------------- lists

    /** Messages to everyone (user_id 0) and to the user, newest first; data.data is the page. */
    private Object messageCentre(Request req) throws ApiError {
        JsonObject user = me(req);
        int id = uid(user);
        List<JsonObject> all = newestFirst(store.where("messages", m -> num(m, "user_id", -1) == id
                || num(m, "user_id", -1) == 0), "send_time");
        int page = req.integer("page", 1);
        int size = req.integer("pagesize", 15);
        JsonArray rows = new JsonArray();
        for (JsonObject m : Store.page(all, page, size)) {
            JsonObject o = m.deepCopy();
            o.remove("user_id");
            o.addProperty("send_time", format(num(m, "send_time", 0), MINUTE));
            rows.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("data", rows);
        out.addProperty("page", page);
        out.addProperty("total", all.size());
        return out;
    }

    /** A row of the buyer's lists, with the expert's fields at the top level as MyBuyList reads them. */
    private JsonObject boughtRow(JsonObject user, JsonObject order) throws ApiError {
        JsonObject row = goods(num(order, "order_type", 0)).row(user, num(order, "order_param", 0));
        if (row == null) return null;
        JsonElement expert = row.get("expert");
        if (expert != null && expert.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : expert.getAsJsonObject().entrySet()) {
                if (!row.has(e.getKey())) row.add(e.getKey(), e.getValue());
            }
        }
        row.addProperty("buy_time", format(num(order, "pay_time", 0), MINUTE));
        row.addProperty("order_num", text(order, "order_num"));
        return row;
    }

    private Object boughtRows(Request req, int orderType) throws ApiError {
        JsonObject user = me(req);
        List<JsonObject> orders = newestFirst(store.where("orders", o -> num(o, "user_id", -1) == uid(user)
                && num(o, "order_type", 0) == orderType && o.has("delivered") && o.get("delivered").getAsBoolean()), "pay_time");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders) {
            JsonObject row = boughtRow(user, o);
            if (row != null) rows.add(row);
        }
        return array(Store.page(rows, req.integer("page", 1), req.integer("pagesize", 10)));
    }

    /** The plans the user collected (recommend's setAttentStatus keeps "collections"), newest first. */
    private Object collections(Request req) throws ApiError {
        JsonObject user = me(req);
        List<JsonObject> rows = new ArrayList<>();
        Goods tips = goods(ORDER_TIP);
        for (JsonObject c : newestFirst(mine("collections", user), "create_time")) {
            JsonObject row = tips.row(user, num(c, "resource_id", 0));
            if (row != null) rows.add(row);
        }
        return array(Store.page(rows, req.integer("page", 1), req.integer("pagesize", 20)));
    }
}
