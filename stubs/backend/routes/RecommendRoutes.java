// Routes of the recommend area for the local backend (see backend.LocalBackend): the experts and
// their tips ("resources"), the Recommend tab's lists (discover, free, recent red, high profit, hit
// rate, all experts, by league, followed), the expert detail (record, near ten, leagues, months,
// chart), the tip detail (content hidden until bought, free or settled; buyers, other experts on the
// same match, collect, view record, report), following experts, the free-tip subscription, the
// red-man rank and the AI expert (the banners are the news area's). Buying goes through the mine area's order routes:
// this class prices what is sold there (MineRoutes.sell: order type 2 a tip, 9 the AI expert).
//
// State (top-level keys of stubs/backend/data/recommend.json):
//  - "experts": {expert_id (< 10001; users start there), expert_name, initial (letter of the
//    all-experts index), expert_type 1 football / 2 basketball, identity_desc, desc, headimgurl,
//    leagues (league_num of the specialty leagues), fans (fans before this server's follows),
//    red_top_level; the AI expert has is_ai 1 and price (yuan for 7 days)}. Each expert's record
//    is also written back into its object whenever it is computed (recent_red, max_red_num,
//    max_bet_record, profit_all, recent_record, pro_num, red_count, max_star) for other areas.
//  - "resources" (tips): {resource_id, expert_id, title, is_free, price_int (coins), resource_type
//    (2 = refund if missed), label, sort (rank 1-3, 0 none), lead_hours (released this long before
//    kick-off), view_num / sold_num (counts before this server's views and orders), content
//    (paragraphs, shown once bought, free or settled), schedule: [{match_num, match_type,
//    lottery_id (1 win-draw-loss, 2 handicap win-draw-loss, 3 basketball handicap, 4 basketball
//    total), h (handicap or total line), odds {w, d, l[, play_method]}, recommend ("w", "d", "l",
//    or two of them "w,d")}]}. A schedule entry whose match_num is in the match area's "matches"
//    follows that match (time, teams, score, result); older ones carry their own snapshot (day,
//    schedule_hour, league_num, league_name, host_team_name, guest_team_name, score_all, half,
//    host_score_all / guest_score_all for basketball, result). At start each entry gets
//    "schedule_time" and each tip "release_time" (epoch seconds).
//    A tip's result (bet_status, also written into the tip) is computed from the scores: 0 not
//    settled, 1 hit, 3 missed, 5 push (the app's codes: ResourceDetailsActivity, the near-ten
//    strip). Experts' records (near ten, red runs, hit rate, profit, months, leagues) are
//    computed from their settled tips.
//  - "expert_follows": {user_id, expert_id, create_time} (folowExpert toggles, batchFollowExpert adds)
//  - "ai_resources": the AI expert's picks {id, expert_id, schedule: one entry as above}
//  - "ai_rules": texts
//  - filled by requests: "resource_views", "free_subscriptions", "complaints"
// Read from other areas: "users" (account), "matches" and "leagues" (match), "orders" (a purchase
// is a delivered order: MineRoutes.bought), "coupons" (best coupon shown on the rows) and
// "collections" (setAttentStatus writes it; mine's collected list reads it), "taskEvents" (viewing
// the red-man rank and following a red-man complete the daily tasks 1 and 2).
package backend.routes;

import backend.LocalBackend;
import backend.LocalBackend.ApiError;
import backend.LocalBackend.Request;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;

import static backend.routes.MineRoutes.num;
import static backend.routes.MineRoutes.text;
import static backend.routes.MineRoutes.uid;

public class RecommendRoutes {
    /** Match times are local times of the match area's days (it counts "day" from LocalDate.now()). */
    static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter FULL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MONTH_DAY = DateTimeFormatter.ofPattern("MM-dd");
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter MONTH_DAY_HOUR = DateTimeFormatter.ofPattern("MM-dd HH:mm");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");

    // tip results (bet_status)
    static final int OPEN = 0;
    static final int HIT = 1;
    static final int MISS = 3;
    static final int PUSH = 5;

    /** Months shown by the expert's chart and month records. */
    static final int MONTHS = 6;

    private static final Map<LocalBackend, RecommendRoutes> BY_BACKEND = new WeakHashMap<>();

    private final Store store;

    /** The recommend routes of a running backend (null before they are registered), for tipRow/expertOut. */
    public static synchronized RecommendRoutes of(LocalBackend b) {
        return BY_BACKEND.get(b);
    }

    public RecommendRoutes(LocalBackend b) {
        this.store = b.store;
        synchronized (RecommendRoutes.class) {
            BY_BACKEND.put(b, this);
        }
        prepare();

        // expert detail
        b.route("app/expert/expertInfo", this::expertInfo);
        b.route("app/betrecord/nearTenRecord", this::nearTen);
        b.route("app/expert/leagueTopThree", req -> leagueStats(req, 3));
        b.route("app/expert/specialtyLeague", req -> leagueStats(req, Integer.MAX_VALUE));
        b.route("app/expert/getExpertLeagueRecord", this::leagueRecords);
        b.route("app/expert/getExpertMonthRecord", this::monthRecords);
        b.route("app/expert/getExpertRecordByMonth", this::monthChart);
        b.route("app/betrecord/expertStatChartV2", this::betChart);
        b.route("app/resource/getExpertResourceListV2", this::expertTips);
        // following
        b.route("app/expert/folowExpert", this::toggleFollow);
        b.route("app/expert/batchFollowExpert", this::batchFollow);
        b.route("app/expert/myExpertList", this::myExperts);
        b.route("app/resource/followExpertResource", this::followedTips);
        // tip lists
        b.route("app/resource/recommendListV2", this::tipList);
        b.route("app/resource/newRecommendList", this::newTips);
        b.route("app/resource/caseList", this::caseList);
        b.route("app/match/getResourceByLeague", this::tipLeagues);
        // expert lists
        b.route("app/expert/recommendExpert", this::popularExperts);
        b.route("app/expert/soccerBasketRecommend", this::soccerBasket);
        b.route("app/expert/highProfit", req -> rankedExperts(req, "profit_all"));
        b.route("app/expert/redRecord", req -> rankedExperts(req, "recent_red"));
        b.route("app/expert/hitRate", this::hitRateExperts);
        b.route("app/expert/allExpert", this::allExperts);
        b.route("app/expert/getLeagueByExpertRank", this::leagueExperts);
        b.route("index.php/expert/hotExpert", this::hotExperts);
        // red-man rank
        b.route("app/expert/redMan", this::redMan);
        b.route("app/expert/redManResource", this::redManTips);
        b.route("admin/expert/refreshRedMan", req -> refreshTime());
        // tip detail
        b.route("app/resource/resourceInfo", this::resourceInfo);
        b.route("app/resource/viewRecord", this::viewRecord);
        b.route("app/resource/setAttentStatus", this::setCollected);
        b.route("app/avatar/getBuyAvatar", this::buyers);
        b.route("app/expert/otherSale", this::otherSale);
        b.route("index.php/complaint/submit", this::complaint);
        // free tips
        b.route("app/resource/getFreeBet", req -> freeBet());
        b.route("app/resource/isSubscribe", this::isSubscribed);
        b.route("app/resource/resourceSubscribe", this::toggleSubscription);
        // AI expert
        b.route("app/expert/getAiExpert", this::aiExpert);
        b.route("app/resource/getAiResource", this::aiToday);
        b.route("app/resource/getAiHistoryResource", this::aiHistory);
        b.route("app/resource/aiResourceRule", req -> store.list("ai_rules"));
        b.route("app/resource/getAiExpertStat", this::aiStat);

        MineRoutes.sell(store, MineRoutes.ORDER_TIP, new MineRoutes.Goods() {
            @Override
            public int price(JsonObject user, int resourceId) throws ApiError {
                JsonObject r = tip(resourceId);
                if (r == null) throw new ApiError(300030, "方案不存在");
                if (num(r, "is_free", 0) == 1) throw new ApiError(300031, "免费方案无需购买");
                if (!onSale(r)) throw new ApiError(300032, "比赛已开始，方案已停止售卖");
                return num(r, "price_int", 0);
            }

            @Override
            public JsonObject row(JsonObject user, int resourceId) {
                JsonObject r = tip(resourceId);
                return r == null ? null : tipRow(user, r);
            }
        });
        MineRoutes.sell(store, MineRoutes.ORDER_AI_EXPERT, new MineRoutes.Goods() {
            @Override
            public int price(JsonObject user, int expertId) throws ApiError {
                JsonObject e = expert(expertId);
                if (e == null || num(e, "is_ai", 0) != 1) throw new ApiError(300033, "该专家不支持订阅");
                return num(e, "price", 0);
            }

            @Override
            public JsonObject row(JsonObject user, int expertId) {
                JsonObject e = expert(expertId);
                return e == null ? null : expertOut(user, e);
            }
        });
    }

    // ---------------------------------------------------------------- state

    /** Times of the seed: each schedule entry's kick-off and each tip's release (epoch seconds). */
    private void prepare() {
        long now = MineRoutes.now();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store.list("resources")) all.add(e.getAsJsonObject());
        for (JsonElement e : store.list("ai_resources")) all.add(e.getAsJsonObject());
        for (JsonObject r : all) {
            for (JsonObject s : entries(r)) {
                if (!s.has("schedule_time")) s.addProperty("schedule_time", kickoff(s));
            }
            if (!r.has("release_time")) {
                long first = firstKickoff(r);
                long release = first - num(r, "lead_hours", 4) * 3600L;
                // a tip on a match far ahead is out already: released a little before now
                long latest = now - 600L * (num(r, "resource_id", num(r, "id", 0)) % 6 + 1);
                r.addProperty("release_time", Math.min(release, latest));
            }
        }
        for (JsonObject f : store.where("expert_follows", f -> !f.has("create_time"))) {
            f.addProperty("create_time", now - num(f, "days_ago", 0) * 86400L);
        }
        // results and records written into the objects for the other areas' routes
        for (JsonObject e : store.where("experts", e -> e.has("expert_id"))) record(num(e, "expert_id", 0));
    }

    private long kickoff(JsonObject entry) {
        JsonObject src = match(entry);
        if (src == null) src = entry;
        String hour = text(src, "schedule_hour");
        LocalTime t = hour.isEmpty() ? LocalTime.MIDNIGHT : LocalTime.parse(hour);
        return LocalDate.now(ZONE).plusDays(num(src, "day", 0)).atTime(t).atZone(ZONE).toEpochSecond();
    }

    JsonObject tip(int resourceId) {
        return store.find("resources", "resource_id", resourceId);
    }

    JsonObject expert(int expertId) {
        return store.find("experts", "expert_id", expertId);
    }

    /** The experts of the lists (the AI expert has its own screen). */
    private List<JsonObject> experts() {
        return store.where("experts", e -> num(e, "is_ai", 0) != 1);
    }

    /** The match area's match of a schedule entry, or null for an older match with its own snapshot. */
    private JsonObject match(JsonObject entry) {
        return store.find("matches", "match_num", text(entry, "match_num"));
    }

    private JsonObject source(JsonObject entry) {
        JsonObject m = match(entry);
        return m == null ? entry : m;
    }

    private static List<JsonObject> entries(JsonObject r) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement s = r.get("schedule");
        if (s == null || s.isJsonNull()) return out;
        if (s.isJsonObject()) {
            out.add(s.getAsJsonObject());
        } else {
            for (JsonElement e : s.getAsJsonArray()) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static long time(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0L : e.getAsLong();
    }

    private static long firstKickoff(JsonObject r) {
        long t = Long.MAX_VALUE;
        for (JsonObject s : entries(r)) t = Math.min(t, time(s, "schedule_time"));
        return t == Long.MAX_VALUE ? 0 : t;
    }

    private int matchType(JsonObject entry) {
        return num(source(entry), "match_type", num(entry, "match_type", 1));
    }

    /** Match result code: football 4 and basketball 12 are finished (the match area's codes). */
    private int result(JsonObject entry) {
        return num(source(entry), "result", 0);
    }

    private boolean finished(JsonObject entry) {
        return result(entry) == (matchType(entry) == 1 ? 4 : 12);
    }

    /** Host and guest points; basketball score_all reads guest-host. */
    private int[] score(JsonObject entry) {
        JsonObject src = source(entry);
        String hs = text(src, "host_score_all");
        String gs = text(src, "guest_score_all");
        try {
            if (!hs.isEmpty() && !gs.isEmpty()) return new int[]{Integer.parseInt(hs), Integer.parseInt(gs)};
            String[] p = text(src, "score_all").split("-");
            int a = Integer.parseInt(p[0].trim());
            int b = Integer.parseInt(p[1].trim());
            return matchType(entry) == 1 ? new int[]{a, b} : new int[]{b, a};
        } catch (RuntimeException noScore) {
            return null;
        }
    }

    private static double line(JsonObject entry) {
        try {
            return Double.parseDouble(text(entry, "h").isEmpty() ? "0" : text(entry, "h"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "w", "d" or "l" of the entry's play once the match is over, else null. */
    private String outcome(JsonObject entry) {
        if (!finished(entry)) return null;
        int[] s = score(entry);
        if (s == null) return null;
        int lottery = num(entry, "lottery_id", 1);
        double diff = lottery == 4 ? s[0] + s[1] - line(entry) : s[0] - s[1] + (lottery == 1 ? 0 : line(entry));
        return diff > 0 ? "w" : diff < 0 ? "l" : "d";
    }

    private static int lotteryResult(String outcome) {
        if (outcome == null) return 0;
        return outcome.equals("w") ? 1 : outcome.equals("d") ? 2 : 3;
    }

    private static List<String> picks(JsonObject entry) {
        List<String> out = new ArrayList<>();
        for (String p : text(entry, "recommend").split(",")) {
            if (!p.trim().isEmpty()) out.add(p.trim());
        }
        return out;
    }

    /** 0 while a match is open; 1 every pick hit; 3 a pick missed; 5 a basketball line landed exactly. */
    int betStatus(JsonObject r) {
        boolean push = false;
        for (JsonObject s : entries(r)) {
            String out = outcome(s);
            if (out == null) return OPEN;
            if (!picks(s).contains(out)) {
                if (out.equals("d") && matchType(s) == 2) {
                    push = true;
                } else {
                    return MISS;
                }
            }
        }
        return push ? PUSH : HIT;
    }

    private static boolean won(int betStatus) {
        return betStatus == HIT || betStatus == 4 || betStatus == 6;
    }

    private static boolean lost(int betStatus) {
        return betStatus == MISS || betStatus == 7;
    }

    /** Profit of one coin staked on the tip (odds of the hit picks, a double pick stakes half on each). */
    private double profit(JsonObject r, int betStatus) {
        if (lost(betStatus)) return -1;
        if (!won(betStatus)) return 0;
        double back = 1;
        for (JsonObject s : entries(r)) {
            String out = outcome(s);
            JsonObject odds = s.has("odds") ? s.getAsJsonObject("odds") : new JsonObject();
            double o;
            try {
                o = Double.parseDouble(text(odds, out));
            } catch (NumberFormatException e) {
                o = 1.9;
            }
            back *= o / Math.max(1, picks(s).size());
        }
        return back - 1;
    }

    /** On sale: not free-settled, every match still ahead. */
    private boolean onSale(JsonObject r) {
        if (betStatus(r) != OPEN) return false;
        long now = MineRoutes.now();
        for (JsonObject s : entries(r)) {
            if (result(s) != 0 || time(s, "schedule_time") <= now) return false;
        }
        return true;
    }

    private JsonObject league(JsonObject entry) {
        return store.find("leagues", "league_num", text(source(entry), "league_num"));
    }

    private String leagueName(JsonObject entry) {
        JsonObject src = source(entry);
        String n = text(src, "league_short_name");
        if (n.isEmpty()) n = text(src, "league_name");
        if (n.isEmpty()) n = text(league(entry), "league_short_name");
        return n;
    }

    private static String fmt(long epochSecond, DateTimeFormatter f) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(epochSecond), ZONE).format(f);
    }

    // ---------------------------------------------------------------- users, follows

    /** The user of the request's token (header, or the body's token as some callers send it), or null. */
    private JsonObject viewer(Request req) {
        JsonObject u = store.user(req);
        if (u == null && req.has("token")) {
            Integer id = store.sessions.get(req.str("token"));
            if (id != null) u = store.find("users", "id", id);
        }
        return u;
    }

    private JsonObject login(Request req) throws ApiError {
        JsonObject u = viewer(req);
        if (u == null) throw new ApiError(102, "请先登录");
        return u;
    }

    private boolean follows(JsonObject user, int expertId) {
        if (user == null) return false;
        int id = uid(user);
        return !store.where("expert_follows", f -> num(f, "user_id", -1) == id && num(f, "expert_id", -1) == expertId).isEmpty();
    }

    private int fans(JsonObject e) {
        int id = num(e, "expert_id", 0);
        return num(e, "fans", 0) + store.where("expert_follows", f -> num(f, "expert_id", -1) == id).size();
    }

    private boolean bought(JsonObject user, JsonObject r) {
        return user != null && MineRoutes.bought(store, uid(user), MineRoutes.ORDER_TIP, num(r, "resource_id", 0));
    }

    private boolean collected(JsonObject user, int resourceId) {
        if (user == null) return false;
        int id = uid(user);
        return !store.where("collections", c -> num(c, "user_id", -1) == id && num(c, "resource_id", -1) == resourceId).isEmpty();
    }

    /** A daily task step the app can't report itself (mine's task list counts "taskEvents"). */
    private void taskEvent(JsonObject user, int taskType) {
        JsonObject ev = new JsonObject();
        ev.addProperty("id", store.nextId("taskEvents"));
        ev.addProperty("user_id", uid(user));
        ev.addProperty("task_type", taskType);
        ev.addProperty("create_time", MineRoutes.now());
        store.list("taskEvents").add(ev);
    }

    // ---------------------------------------------------------------- expert records

    /** An expert's record, from the settled tips. */
    final class Record {
        final List<JsonObject> settled = new ArrayList<>();   // newest first
        final List<Integer> statuses = new ArrayList<>();     // same order
        int open;      // tips not settled
        int onSale;    // tips still on sale
        int red;
        int black;
        int recentRed; // hits in a row, from the newest
        int maxRed;    // longest run of hits
        double profit;

        Record(int expertId) {
            List<JsonObject> tips = store.where("resources", r -> num(r, "expert_id", -1) == expertId);
            tips.sort(Comparator.comparingLong(RecommendRoutes::firstKickoff).reversed());
            for (JsonObject r : tips) {
                int st = betStatus(r);
                r.addProperty("bet_status", st);
                if (st == OPEN) {
                    open++;
                    if (onSale(r)) onSale++;
                    continue;
                }
                settled.add(r);
                statuses.add(st);
                if (won(st)) red++;
                if (lost(st)) black++;
                profit += profit(r, st);
            }
            boolean run = true;
            int current = 0;
            for (int st : statuses) {
                if (won(st)) {
                    current++;
                    if (run) recentRed++;
                    maxRed = Math.max(maxRed, current);
                } else if (lost(st)) {
                    run = false;
                    current = 0;
                }
            }
            JsonObject e = expert(expertId);
            if (e != null) {
                e.addProperty("recent_red", recentRed);
                e.addProperty("max_red_num", maxRed);
                e.addProperty("max_bet_record", hitRate(0));
                e.addProperty("profit_all", profitPercent());
                e.addProperty("recent_record", recentRecord());
                e.addProperty("pro_num", settled.size());
                e.addProperty("red_count", red);
                e.addProperty("max_star", num(e, "red_top_level", 0));
            }
        }

        int total() {
            return red + black;
        }

        /** Hit rate in percent over the last n settled tips (all when n is 0). */
        int hitRate(int n) {
            int r = 0;
            int t = 0;
            for (int i = 0; i < statuses.size() && (n == 0 || i < n); i++) {
                if (won(statuses.get(i))) r++;
                if (won(statuses.get(i)) || lost(statuses.get(i))) t++;
            }
            return t == 0 ? 0 : Math.round(r * 100f / t);
        }

        /** Return on the coins staked, percent. */
        int profitPercent() {
            return settled.isEmpty() ? 0 : (int) Math.round(profit * 100 / settled.size());
        }

        List<Integer> nearTen() {
            return statuses.subList(0, Math.min(10, statuses.size()));
        }

        /** "近10中7" over the last ten settled tips, "" before any. */
        String recentRecord() {
            List<Integer> ten = nearTen();
            if (ten.isEmpty()) return "";
            int hit = 0;
            for (int st : ten) if (won(st)) hit++;
            return "近" + ten.size() + "中" + hit;
        }

        String showContent() {
            return recentRed >= 2 ? recentRed + "连红" : recentRecord();
        }
    }

    private final Map<Integer, Record> records = new LinkedHashMap<>();
    private long recordsAt = -1;

    /** Records are cached within a second (a list screen asks for each of its experts). */
    Record record(int expertId) {
        long now = MineRoutes.now();
        if (now != recordsAt) {
            records.clear();
            recordsAt = now;
        }
        return records.computeIfAbsent(expertId, Record::new);
    }

    /** An expert as the app's expert beans read it (their names differ: both spellings are sent). */
    JsonObject expertOut(JsonObject user, JsonObject e) {
        int id = num(e, "expert_id", 0);
        Record rec = record(id);
        boolean followed = follows(user, id);
        JsonObject o = new JsonObject();
        o.addProperty("expert_id", id);
        o.addProperty("expert_name", text(e, "expert_name"));
        o.addProperty("headimgurl", text(e, "headimgurl"));
        o.addProperty("identity_desc", text(e, "identity_desc"));
        o.addProperty("desc", text(e, "desc"));
        o.addProperty("expert_type", num(e, "expert_type", 1));
        o.addProperty("profit_all", rec.profitPercent());
        o.addProperty("max_bet_record", rec.hitRate(0));
        o.addProperty("max_bet_record_v2", rec.hitRate(0));
        o.addProperty("max_red_num", rec.maxRed);
        o.addProperty("recent_red", rec.recentRed);
        o.addProperty("recent_record", rec.recentRecord());
        o.addProperty("show_content", rec.showContent());
        o.addProperty("red_top_level", num(e, "red_top_level", 0));
        o.addProperty("fans", fans(e));
        o.addProperty("isFollowExpert", followed ? 1 : 0);
        o.addProperty("is_follow_expert", followed ? 1 : 0);
        o.addProperty("on_sale", rec.onSale);
        o.addProperty("onsale", rec.onSale);
        o.addProperty("resource_num", rec.onSale);
        o.addProperty("pro_num", rec.settled.size());
        o.addProperty("red_count", rec.red);
        o.addProperty("max_star", num(e, "red_top_level", 0));
        o.addProperty("the_season", seasonReds(rec));
        if (num(e, "is_ai", 0) == 1) {
            o.addProperty("is_ai", 1);
            o.addProperty("price", num(e, "price", 0));
        }
        return o;
    }

    /** Hits since the season began (1 August). */
    private int seasonReds(Record rec) {
        LocalDate today = LocalDate.now(ZONE);
        LocalDate start = LocalDate.of(today.getMonthValue() >= 8 ? today.getYear() : today.getYear() - 1, 8, 1);
        long from = start.atStartOfDay(ZONE).toEpochSecond();
        int n = 0;
        for (int i = 0; i < rec.settled.size(); i++) {
            if (won(rec.statuses.get(i)) && firstKickoff(rec.settled.get(i)) >= from) n++;
        }
        return n;
    }

    private JsonObject expertOf(Request req) throws ApiError {
        JsonObject e = expert(req.integer("expert_id", 0));
        if (e == null) throw new ApiError(300034, "专家不存在");
        return e;
    }

    // ---------------------------------------------------------------- tip rows

    /** The user's best unused coupon for a price (most off among those whose threshold it reaches). */
    private int bestCoupon(JsonObject user, int price) {
        if (user == null || price <= 0) return 0;
        int id = uid(user);
        int best = 0;
        for (JsonObject c : store.where("coupons", c -> num(c, "user_id", -1) == id)) {
            if (MineRoutes.couponStatus(c) != 0 || num(c, "full", 0) > price) continue;
            best = Math.max(best, Math.min(price, num(c, "reduce", 0)));
        }
        return best;
    }

    /** 1 once the user has bought any tip (the first-order refund line shows for 0). */
    private int firstOrderDone(JsonObject user) {
        if (user == null) return 0;
        int id = uid(user);
        return store.where("orders", o -> num(o, "user_id", -1) == id && num(o, "order_type", 0) == MineRoutes.ORDER_TIP
                && o.has("delivered") && o.get("delivered").getAsBoolean()).isEmpty() ? 0 : 1;
    }

    private int viewCount(JsonObject r) {
        int rid = num(r, "resource_id", 0);
        Set<String> devices = new HashSet<>();
        for (JsonObject v : store.where("resource_views", v -> num(v, "resource_id", -1) == rid)) devices.add(text(v, "device"));
        return num(r, "view_num", 0) + devices.size();
    }

    private int soldCount(JsonObject r) {
        int rid = num(r, "resource_id", 0);
        return num(r, "sold_num", 0) + store.where("orders", o -> num(o, "order_type", 0) == MineRoutes.ORDER_TIP
                && num(o, "order_param", -1) == rid && o.has("delivered") && o.get("delivered").getAsBoolean()).size();
    }

    /** A schedule entry as the list rows read it (ResourceResult.Schedule). */
    private JsonObject rowSchedule(JsonObject s) {
        JsonObject src = source(s);
        long t = time(s, "schedule_time");
        JsonObject o = new JsonObject();
        o.addProperty("match_type", matchType(s));
        o.addProperty("lottery_type", 1);
        o.addProperty("match_num", text(s, "match_num"));
        o.addProperty("league_name", leagueName(s));
        o.addProperty("schedule_date", fmt(t, MONTH_DAY));
        o.addProperty("schedule_hour", fmt(t, HOUR));
        o.addProperty("master_team", text(src, "host_team_name"));
        o.addProperty("host_team", text(src, "host_team_name"));
        o.addProperty("guest_team", text(src, "guest_team_name"));
        return o;
    }

    /** A tip as the list rows read it (ResourceResult and the red-man row). */
    JsonObject tipRow(JsonObject user, JsonObject r) {
        int status = betStatus(r);
        int price = num(r, "price_int", 0);
        JsonObject o = new JsonObject();
        o.addProperty("resource_id", num(r, "resource_id", 0));
        o.addProperty("data_type", 0);
        o.addProperty("title", text(r, "title"));
        o.addProperty("is_free", num(r, "is_free", 0));
        o.addProperty("view_num", viewCount(r));
        o.addProperty("sold_num", soldCount(r));
        o.addProperty("release_time", time(r, "release_time"));
        o.addProperty("release_time_friendly", fmt(time(r, "release_time"), FULL));
        o.addProperty("price_int", price);
        o.addProperty("discount_price", num(r, "is_free", 0) == 1 ? 0 : bestCoupon(user, price));
        o.addProperty("is_first_order", firstOrderDone(user));
        o.addProperty("resource_type", num(r, "resource_type", 1));
        o.addProperty("label", text(r, "label"));
        o.addProperty("bet_status", status);
        o.addProperty("sort", num(r, "sort", 0));
        o.addProperty("is_buy", bought(user, r) ? 1 : 0);
        o.addProperty("is_attented", collected(user, num(r, "resource_id", 0)) ? 1 : 0);
        JsonArray sched = new JsonArray();
        for (JsonObject s : entries(r)) sched.add(rowSchedule(s));
        o.add("schedule", sched);
        JsonObject e = expert(num(r, "expert_id", 0));
        o.add("expert", e == null ? new JsonObject() : expertOut(user, e));
        return o;
    }

    private JsonArray rows(JsonObject user, List<JsonObject> tips) {
        JsonArray out = new JsonArray();
        for (JsonObject r : tips) out.add(tipRow(user, r));
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> tips) {
        List<JsonObject> out = new ArrayList<>(tips);
        out.sort(Comparator.comparingLong((JsonObject r) -> time(r, "release_time")).reversed()
                .thenComparing(Comparator.comparingInt((JsonObject r) -> num(r, "resource_id", 0)).reversed()));
        return out;
    }

    private static <T> List<T> slice(List<T> all, int offset, int size) {
        if (offset < 0) offset = 0;
        if (size < 1) size = 20;
        int from = Math.min(all.size(), offset);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int page(Request req) {
        return Math.max(1, req.integer("page", 1));
    }

    // ---------------------------------------------------------------- expert detail

    private Object expertInfo(Request req) throws ApiError {
        return expertOut(viewer(req), expertOf(req));
    }

    private Object nearTen(Request req) throws ApiError {
        Record rec = record(num(expertOf(req), "expert_id", 0));
        JsonArray out = new JsonArray();
        for (int st : rec.nearTen()) {
            JsonObject o = new JsonObject();
            o.addProperty("bet_status", st);
            out.add(o);
        }
        return out;
    }

    /** Per league of the settled tips: red, black, total, net wins (reac). */
    private Map<String, int[]> byLeague(Record rec) {
        Map<String, int[]> m = new LinkedHashMap<>();
        for (int i = 0; i < rec.settled.size(); i++) {
            JsonObject first = entries(rec.settled.get(i)).get(0);
            String key = text(source(first), "league_num") + "|" + leagueName(first);
            int[] c = m.computeIfAbsent(key, k -> new int[2]);
            int st = rec.statuses.get(i);
            if (won(st)) c[0]++;
            if (lost(st)) c[1]++;
        }
        return m;
    }

    /** leagueTopThree / specialtyLeague: the leagues the expert tipped most, with the hit rate. */
    private Object leagueStats(Request req, int limit) throws ApiError {
        Record rec = record(num(expertOf(req), "expert_id", 0));
        List<Map.Entry<String, int[]>> list = new ArrayList<>(byLeague(rec).entrySet());
        list.sort(Comparator.comparingInt((Map.Entry<String, int[]> x) -> x.getValue()[0] + x.getValue()[1]).reversed());
        JsonArray out = new JsonArray();
        for (Map.Entry<String, int[]> x : list.subList(0, Math.min(limit, list.size()))) {
            int total = x.getValue()[0] + x.getValue()[1];
            JsonObject o = new JsonObject();
            o.addProperty("league_name", x.getKey().substring(x.getKey().indexOf('|') + 1));
            o.addProperty("match_count", total);
            o.addProperty("hitRate", (total == 0 ? 0 : Math.round(x.getValue()[0] * 100f / total)) + "%");
            out.add(o);
        }
        return out;
    }

    private static JsonObject recordRow(int red, int black) {
        JsonObject o = new JsonObject();
        o.addProperty("red", red);
        o.addProperty("black", black);
        o.addProperty("total", red + black);
        o.addProperty("reac", red - black);
        return o;
    }

    private Object leagueRecords(Request req) throws ApiError {
        Record rec = record(num(expertOf(req), "expert_id", 0));
        List<Map.Entry<String, int[]>> list = new ArrayList<>(byLeague(rec).entrySet());
        list.sort(Comparator.comparingInt((Map.Entry<String, int[]> x) -> x.getValue()[0] + x.getValue()[1]).reversed());
        JsonArray out = new JsonArray();
        for (Map.Entry<String, int[]> x : list) {
            String num = x.getKey().substring(0, x.getKey().indexOf('|'));
            JsonObject o = recordRow(x.getValue()[0], x.getValue()[1]);
            int id;
            try {
                id = Integer.parseInt(num);
            } catch (NumberFormatException e) {
                id = 0;
            }
            o.addProperty("league_id", id);
            o.addProperty("league_name", x.getKey().substring(x.getKey().indexOf('|') + 1));
            o.addProperty("logo", "");
            out.add(o);
        }
        return out;
    }

    /** The last MONTHS months, oldest first: month key "yyyy-MM" of the release -> {red, black}. */
    private TreeMap<String, int[]> byMonth(Record rec) {
        TreeMap<String, int[]> m = new TreeMap<>();
        YearMonth now = YearMonth.now(ZONE);
        for (int i = MONTHS - 1; i >= 0; i--) m.put(now.minusMonths(i).format(MONTH), new int[2]);
        for (int i = 0; i < rec.settled.size(); i++) {
            int[] c = m.get(fmt(time(rec.settled.get(i), "release_time"), MONTH));
            if (c == null) continue;
            if (won(rec.statuses.get(i))) c[0]++;
            if (lost(rec.statuses.get(i))) c[1]++;
        }
        return m;
    }

    private static String monthLabel(String key) {
        return Integer.parseInt(key.substring(5)) + "月";
    }

    /** Month records, newest month first (month2 is the month the statistic screens ask for). */
    private Object monthRecords(Request req) throws ApiError {
        Record rec = record(num(expertOf(req), "expert_id", 0));
        JsonArray out = new JsonArray();
        for (Map.Entry<String, int[]> x : byMonth(rec).descendingMap().entrySet()) {
            JsonObject o = recordRow(x.getValue()[0], x.getValue()[1]);
            o.addProperty("month", monthLabel(x.getKey()));
            o.addProperty("month2", x.getKey());
            o.addProperty("league_id", 0);
            o.addProperty("league_name", x.getKey());
            o.addProperty("logo", "");
            out.add(o);
        }
        return out;
    }

    /** The chart: net wins per month, oldest first. */
    private Object monthChart(Request req) throws ApiError {
        Record rec = record(num(expertOf(req), "expert_id", 0));
        JsonArray out = new JsonArray();
        for (Map.Entry<String, int[]> x : byMonth(rec).entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("reac", x.getValue()[0] - x.getValue()[1]);
            o.addProperty("month", monthLabel(x.getKey()));
            out.add(o);
        }
        return out;
    }

    /** The bet chart of the older detail screen: cumulative net wins over the last 20 settled tips. */
    private Object betChart(Request req) throws ApiError {
        Record rec = record(num(expertOf(req), "expert_id", 0));
        int n = Math.min(20, rec.statuses.size());
        JsonArray list = new JsonArray();
        int winning = 0;
        for (int i = n - 1, round = 1; i >= 0; i--, round++) {
            int st = rec.statuses.get(i);
            winning += won(st) ? 1 : lost(st) ? -1 : 0;
            JsonObject o = new JsonObject();
            o.addProperty("round", round);
            o.addProperty("winning", winning);
            o.addProperty("red", won(st) ? 1 : 0);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("winning_bet_record", list);
        return out;
    }

    /** finished 0: the open tips (but resource_id, the one on screen); finished 1: settled ones, paged. */
    private Object expertTips(Request req) throws ApiError {
        int id = num(expertOf(req), "expert_id", 0);
        boolean finished = req.integer("finished", 0) == 1;
        int except = req.integer("resource_id", 0);
        List<JsonObject> tips = store.where("resources", r -> num(r, "expert_id", -1) == id
                && num(r, "resource_id", 0) != except && (betStatus(r) != OPEN) == finished);
        List<JsonObject> sorted = newestFirst(tips);
        int size = req.integer("pagesize", 20);
        return rows(viewer(req), slice(sorted, (page(req) - 1) * size, size));
    }

    // ---------------------------------------------------------------- following

    private void follow(JsonObject user, JsonObject e) {
        JsonObject f = new JsonObject();
        f.addProperty("user_id", uid(user));
        f.addProperty("expert_id", num(e, "expert_id", 0));
        f.addProperty("create_time", MineRoutes.now());
        store.list("expert_follows").add(f);
        // following a red-man (an expert on a red run) is the daily task 2
        if (record(num(e, "expert_id", 0)).recentRed >= 2) taskEvent(user, MineRoutes.TASK_FOLLOW);
    }

    private JsonObject followState(JsonObject user, JsonObject e) {
        JsonObject out = new JsonObject();
        out.addProperty("expert_id", num(e, "expert_id", 0));
        out.addProperty("is_follow", follows(user, num(e, "expert_id", 0)) ? 1 : 0);
        out.addProperty("fans", fans(e));
        return out;
    }

    /** One route for both: follows the expert, or unfollows when already followed. */
    private Object toggleFollow(Request req) throws ApiError {
        JsonObject user = login(req);
        JsonObject e = expertOf(req);
        int id = uid(user);
        int eid = num(e, "expert_id", 0);
        List<JsonObject> rows = store.where("expert_follows", f -> num(f, "user_id", -1) == id && num(f, "expert_id", -1) == eid);
        if (rows.isEmpty()) {
            follow(user, e);
        } else {
            for (JsonObject f : rows) store.list("expert_follows").remove(f);
        }
        return followState(user, e);
    }

    private Object batchFollow(Request req) throws ApiError {
        JsonObject user = login(req);
        JsonArray done = new JsonArray();
        for (int eid : intList(req, "expert_ids")) {
            JsonObject e = expert(eid);
            if (e == null) continue;
            if (!follows(user, eid)) follow(user, e);
            done.add(eid);
        }
        JsonObject out = new JsonObject();
        out.add("expert_ids", done);
        return out;
    }

    /** A list field sent as a JSON list or as text ("[1, 2]" or "1,2"). */
    private static List<Integer> intList(Request req, String field) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = req.body.get(field);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                try {
                    out.add((int) x.getAsDouble());
                } catch (RuntimeException notNumber) {
                    // skipped
                }
            }
            return out;
        }
        for (String s : stringList(req, field)) {
            try {
                out.add((int) Double.parseDouble(s));
            } catch (NumberFormatException notNumber) {
                // skipped
            }
        }
        return out;
    }

    private static List<String> stringList(Request req, String field) {
        List<String> out = new ArrayList<>();
        JsonElement e = req.body.get(field);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
            return out;
        }
        String s = req.str(field).trim();
        if (s.startsWith("[") && s.endsWith("]")) s = s.substring(1, s.length() - 1);
        for (String part : s.split(",")) {
            String p = part.trim().replace("\"", "");
            if (!p.isEmpty()) out.add(p);
        }
        return out;
    }

    private List<JsonObject> followedExperts(JsonObject user) {
        int id = uid(user);
        List<JsonObject> rows = store.where("expert_follows", f -> num(f, "user_id", -1) == id);
        rows.sort(Comparator.comparingLong((JsonObject f) -> time(f, "create_time")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : rows) {
            JsonObject e = expert(num(f, "expert_id", 0));
            if (e != null && !out.contains(e)) out.add(e);
        }
        return out;
    }

    /** The experts the user follows, newest follow first, each with its tips on sale. */
    private Object myExperts(Request req) throws ApiError {
        JsonObject user = login(req);
        int size = req.integer("pagesize", 10);
        JsonArray out = new JsonArray();
        for (JsonObject e : slice(followedExperts(user), (page(req) - 1) * size, size)) {
            JsonObject o = expertOut(user, e);
            int eid = num(e, "expert_id", 0);
            o.add("resource_list", rows(user, newestFirst(store.where("resources", r -> num(r, "expert_id", -1) == eid && onSale(r)))));
            out.add(o);
        }
        return out;
    }

    /** Tips of the followed experts released in the last seven days, newest first. */
    private Object followedTips(Request req) throws ApiError {
        JsonObject user = login(req);
        Set<Integer> ids = new HashSet<>();
        for (JsonObject e : followedExperts(user)) ids.add(num(e, "expert_id", 0));
        long since = MineRoutes.now() - 7 * 86400L;
        List<JsonObject> tips = newestFirst(store.where("resources", r -> ids.contains(num(r, "expert_id", -1))
                && time(r, "release_time") >= since));
        int size = req.integer("pagesize", 10);
        return rows(user, slice(tips, (page(req) - 1) * size, size));
    }

    // ---------------------------------------------------------------- tip lists

    private boolean typeMatches(JsonObject r, int matchType) {
        if (matchType == 0) return true;
        for (JsonObject s : entries(r)) if (matchType(s) != matchType) return false;
        return true;
    }

    private boolean inLeague(JsonObject r, String leagueNum) {
        for (JsonObject s : entries(r)) if (text(source(s), "league_num").equals(leagueNum)) return true;
        return false;
    }

    /**
     * The Recommend tab's lists (recommendListV2): paid lists
     * hold the tips not yet settled; the free list also keeps the free tips of the last three days
     * after they settle. is_recent_red keeps the experts on a red run (longest run first),
     * is_profit_all those in profit (most first). offset/pagesize page the list.
     */
    private Object tipList(Request req) {
        JsonObject user = viewer(req);
        int free = req.integer("is_free", 0);
        int matchType = req.integer("match_type", 0);
        boolean recentRed = req.integer("is_recent_red", 0) == 1;
        boolean profit = req.integer("is_profit_all", 0) == 1;
        long since = MineRoutes.now() - 3 * 86400L;
        List<JsonObject> tips = new ArrayList<>();
        for (JsonObject r : store.where("resources", r -> num(r, "is_free", 0) == free)) {
            if (!typeMatches(r, matchType)) continue;
            boolean open = betStatus(r) == OPEN;
            if (!open && !(free == 1 && time(r, "release_time") >= since)) continue;
            Record rec = record(num(r, "expert_id", 0));
            if (recentRed && rec.recentRed < 2) continue;
            if (profit && rec.profitPercent() <= 0) continue;
            tips.add(r);
        }
        List<JsonObject> sorted = newestFirst(tips);
        // the open ones before the settled ones
        sorted.sort(Comparator.comparingInt((JsonObject r) -> betStatus(r) == OPEN ? 0 : 1));
        if (recentRed) {
            sorted.sort(Comparator.comparingInt((JsonObject r) -> record(num(r, "expert_id", 0)).recentRed).reversed());
        } else if (profit) {
            sorted.sort(Comparator.comparingInt((JsonObject r) -> record(num(r, "expert_id", 0)).profitPercent()).reversed());
        }
        return rows(user, slice(sorted, req.integer("offset", 0), req.integer("pagesize", 20)));
    }

    /** The paid tips released after start_time (seconds) that are still open, newest first. */
    private Object newTips(Request req) {
        JsonObject user = viewer(req);
        long start = req.number("start_time", MineRoutes.now());
        int free = req.integer("is_free", 0);
        return rows(user, newestFirst(store.where("resources", r -> num(r, "is_free", 0) == free
                && time(r, "release_time") > start && betStatus(r) == OPEN)));
    }

    /** The tips on one match (the match detail's tab); page is the row offset, page_num the size. */
    private Object caseList(Request req) {
        String num = req.str("match_num");
        int type = req.integer("match_type", 0);
        List<JsonObject> tips = new ArrayList<>();
        for (JsonElement x : store.list("resources")) {
            JsonObject r = x.getAsJsonObject();
            for (JsonObject s : entries(r)) {
                if (text(s, "match_num").equals(num) && (type == 0 || matchType(s) == type)) {
                    tips.add(r);
                    break;
                }
            }
        }
        return rows(viewer(req), slice(newestFirst(tips), req.integer("page", 0), req.integer("page_num", 20)));
    }

    /** The leagues with open tips, in the match area's league order. */
    private Object tipLeagues(Request req) {
        Set<String> nums = new HashSet<>();
        for (JsonObject r : store.where("resources", r -> betStatus(r) == OPEN)) {
            for (JsonObject s : entries(r)) nums.add(text(source(s), "league_num"));
        }
        JsonArray out = new JsonArray();
        for (JsonElement x : store.list("leagues")) {
            JsonObject l = x.getAsJsonObject();
            if (!nums.contains(text(l, "league_num"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("league_num", text(l, "league_num"));
            o.addProperty("league_short_name", text(l, "league_short_name"));
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- expert lists

    private List<JsonObject> sortedExperts(Comparator<JsonObject> order) {
        List<JsonObject> list = experts();
        list.sort(order);
        return list;
    }

    private Comparator<JsonObject> by(java.util.function.ToIntFunction<Record> f) {
        return Comparator.comparingInt((JsonObject e) -> f.applyAsInt(record(num(e, "expert_id", 0)))).reversed()
                .thenComparingInt(e -> num(e, "expert_id", 0));
    }

    /** The popular experts the user doesn't follow yet (the batch-follow block), most fans first. */
    private Object popularExperts(Request req) {
        JsonObject user = viewer(req);
        List<JsonObject> list = experts();
        list.removeIf(e -> follows(user, num(e, "expert_id", 0)));
        list.sort(Comparator.comparingInt(this::fans).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject e : list.subList(0, Math.min(6, list.size()))) data.add(expertOut(user, e));
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** expert_type 0 all / 1 football / 2 basketball; is_red 1: the experts on a red run, longest first. */
    private Object soccerBasket(Request req) {
        JsonObject user = viewer(req);
        int type = req.integer("expert_type", 0);
        boolean red = req.integer("is_red", 0) == 1;
        JsonArray out = new JsonArray();
        for (JsonObject e : sortedExperts(red ? by(r -> r.recentRed) : by(r -> r.hitRate(10)))) {
            if (type != 0 && num(e, "expert_type", 1) != type) continue;
            if (red && record(num(e, "expert_id", 0)).recentRed < 2) continue;
            out.add(expertOut(user, e));
        }
        return out;
    }

    /** highProfit / redRecord: {data: {total, data: page}} ranked by profit or by the current red run. */
    private Object rankedExperts(Request req, String field) {
        JsonObject user = viewer(req);
        List<JsonObject> list = sortedExperts(field.equals("profit_all") ? by(Record::profitPercent) : by(r -> r.recentRed));
        if (field.equals("recent_red")) list.removeIf(e -> record(num(e, "expert_id", 0)).recentRed < 1);
        if (field.equals("profit_all")) list.removeIf(e -> record(num(e, "expert_id", 0)).profitPercent() <= 0);
        return paged(user, list, page(req), req.integer("pagesize", 20), null);
    }

    private JsonObject paged(JsonObject user, List<JsonObject> experts, int page, int size, java.util.function.BiConsumer<JsonObject, JsonObject> extra) {
        JsonArray data = new JsonArray();
        for (JsonObject e : Store.page(experts, page, size)) {
            JsonObject o = expertOut(user, e);
            o.addProperty("week_fans", weekFans(e));
            if (extra != null) extra.accept(e, o);
            data.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", experts.size());
        out.add("data", data);
        return out;
    }

    private int weekFans(JsonObject e) {
        int id = num(e, "expert_id", 0);
        long since = MineRoutes.now() - 7 * 86400L;
        return store.where("expert_follows", f -> num(f, "expert_id", -1) == id && time(f, "create_time") >= since).size();
    }

    /** tab_type 5/10/30: the hit rate over the last that many settled tips, best first. */
    private Object hitRateExperts(Request req) {
        int n = req.integer("tab_type", 5);
        List<JsonObject> list = sortedExperts(by(r -> r.hitRate(n)));
        list.removeIf(e -> record(num(e, "expert_id", 0)).settled.isEmpty());
        return paged(viewer(req), list, page(req), req.integer("pagesize", 20),
                (e, o) -> o.addProperty("bet_rate", record(num(e, "expert_id", 0)).hitRate(n)));
    }

    /** All experts in sections by the initial of the name. */
    private Object allExperts(Request req) {
        JsonObject user = viewer(req);
        TreeMap<String, JsonArray> groups = new TreeMap<>();
        List<JsonObject> list = experts();
        list.sort(Comparator.comparing((JsonObject e) -> text(e, "expert_name")));
        for (JsonObject e : list) {
            String letter = text(e, "initial").isEmpty() ? "#" : text(e, "initial").substring(0, 1).toUpperCase();
            groups.computeIfAbsent(letter, k -> new JsonArray()).add(expertOut(user, e));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("title", g.getKey());
            o.add("data", g.getValue());
            out.add(o);
        }
        return out;
    }

    /** The experts ranked by their hit rate in one league (league_id is the league_num). */
    private Object leagueExperts(Request req) {
        JsonObject user = viewer(req);
        String league = req.str("league_id");
        List<JsonObject[]> ranked = new ArrayList<>();
        Map<Integer, int[]> counts = new LinkedHashMap<>();
        for (JsonObject e : experts()) {
            Record rec = record(num(e, "expert_id", 0));
            int[] c = new int[2];
            for (int i = 0; i < rec.settled.size(); i++) {
                if (!inLeague(rec.settled.get(i), league)) continue;
                if (won(rec.statuses.get(i))) c[0]++;
                if (lost(rec.statuses.get(i))) c[1]++;
            }
            if (c[0] + c[1] == 0) continue;
            counts.put(num(e, "expert_id", 0), c);
            ranked.add(new JsonObject[]{e});
        }
        ranked.sort(Comparator.comparingDouble((JsonObject[] x) -> {
            int[] c = counts.get(num(x[0], "expert_id", 0));
            return -(double) c[0] / (c[0] + c[1]);
        }));
        JsonArray out = new JsonArray();
        for (JsonObject[] x : ranked) {
            int[] c = counts.get(num(x[0], "expert_id", 0));
            JsonObject o = expertOut(user, x[0]);
            o.addProperty("league_count", c[0] + c[1]);
            o.addProperty("hitRate", Math.round(c[0] * 100f / (c[0] + c[1])) + "%");
            out.add(o);
        }
        return out;
    }

    /** count experts with the most fans. */
    private Object hotExperts(Request req) {
        JsonObject user = viewer(req);
        List<JsonObject> list = experts();
        list.sort(Comparator.comparingInt(this::fans).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject e : list.subList(0, Math.min(Math.max(1, req.integer("count", 6)), list.size()))) out.add(expertOut(user, e));
        return out;
    }

    // ---------------------------------------------------------------- red-man rank

    private List<JsonObject> redMen() {
        List<JsonObject> list = sortedExperts(by(r -> r.recentRed * 1000 + r.hitRate(10)));
        list.removeIf(e -> record(num(e, "expert_id", 0)).recentRed < 1);
        return list;
    }

    /** The rank; a logged-in viewer completes the daily task 1 (浏览红人榜). */
    private Object redMan(Request req) {
        JsonObject user = viewer(req);
        if (user != null) taskEvent(user, MineRoutes.TASK_RED_MAN);
        JsonArray out = new JsonArray();
        for (JsonObject e : redMen()) out.add(expertOut(user, e));
        return out;
    }

    /** The red-men's tips on sale, by rank then newest; sort is the expert's place. {data: {data}} */
    private Object redManTips(Request req) {
        JsonObject user = viewer(req);
        List<JsonObject> men = redMen();
        List<JsonObject> tips = new ArrayList<>();
        for (JsonObject e : men) {
            int eid = num(e, "expert_id", 0);
            tips.addAll(newestFirst(store.where("resources", r -> num(r, "expert_id", -1) == eid && onSale(r))));
        }
        JsonArray data = new JsonArray();
        for (JsonObject r : Store.page(tips, page(req), req.integer("pagesize", 10))) {
            JsonObject o = tipRow(user, r);
            o.addProperty("sort", men.indexOf(expert(num(r, "expert_id", 0))) + 1);
            data.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", tips.size());
        out.add("data", data);
        return out;
    }

    /** The rank is refreshed daily at red_man_refresh_hour: the time of the last refresh. */
    private Object refreshTime() {
        int hour = num(store.data, "red_man_refresh_hour", 10);
        LocalDateTime now = LocalDateTime.now(ZONE);
        LocalDateTime at = now.toLocalDate().atTime(hour, 0);
        if (at.isAfter(now)) at = at.minusDays(1);
        return at.format(FULL);
    }

    // ---------------------------------------------------------------- tip detail

    private JsonObject tipOf(Request req) throws ApiError {
        JsonObject r = tip(req.integer("resource_id", 0));
        if (r == null) throw new ApiError(300030, "方案不存在");
        return r;
    }

    private Object resourceInfo(Request req) throws ApiError {
        JsonObject user = viewer(req);
        JsonObject r = tipOf(req);
        int status = betStatus(r);
        boolean isBuy = bought(user, r);
        boolean shown = num(r, "is_free", 0) == 1 || isBuy || status != OPEN;

        JsonObject res = new JsonObject();
        int rid = num(r, "resource_id", 0);
        res.addProperty("resource_id", rid);
        res.addProperty("title", text(r, "title"));
        res.addProperty("price", num(r, "price_int", 0) + "料豆");
        res.addProperty("price_int", num(r, "price_int", 0));
        res.addProperty("is_free", num(r, "is_free", 0));
        res.addProperty("is_attented", collected(user, rid) ? 1 : 0);
        res.addProperty("bet_status", status);
        res.addProperty("view_num", viewCount(r));
        res.addProperty("sold_num", soldCount(r));
        res.addProperty("release_time_friendly", fmt(time(r, "release_time"), FULL));
        res.addProperty("resource_type", num(r, "resource_type", 1));
        res.addProperty("is_first_order", firstOrderDone(user));

        JsonArray schedule = new JsonArray();
        JsonArray matchInfo = new JsonArray();
        for (JsonObject s : entries(r)) {
            JsonObject src = source(s);
            long t = time(s, "schedule_time");
            String out = outcome(s);
            JsonObject o = new JsonObject();
            int id;
            try {
                id = Integer.parseInt(text(s, "match_num"));
            } catch (NumberFormatException e) {
                id = 0;
            }
            o.addProperty("schedule_id", id);
            o.addProperty("schedule_time", t);
            o.addProperty("match_type", matchType(s));
            o.addProperty("match_num", text(s, "match_num"));
            o.addProperty("lottery_type", 1);
            o.addProperty("league_name", leagueName(s));
            o.addProperty("date", fmt(t, MONTH_DAY_HOUR));
            o.addProperty("result", result(s));
            o.addProperty("lottery_id", num(s, "lottery_id", 1));
            o.addProperty("recommend", shown ? text(s, "recommend") : "");
            o.addProperty("lottery_result", lotteryResult(out));
            schedule.add(o);

            JsonObject mi = new JsonObject();
            mi.addProperty("match_num", text(s, "match_num"));
            mi.addProperty("lottery_tag", text(src, "lottery_num"));
            mi.addProperty("host_team_name", text(src, "host_team_name"));
            mi.addProperty("guest_team_name", text(src, "guest_team_name"));
            mi.addProperty("host_team_logo", text(src, "host_team_logo"));
            mi.addProperty("guest_team_logo", text(src, "guest_team_logo"));
            mi.addProperty("score_all", text(src, "score_all"));
            mi.addProperty("half", text(src, "half"));
            JsonArray odds = new JsonArray();
            if (s.has("odds")) {
                JsonObject od = s.getAsJsonObject("odds").deepCopy();
                for (String k : new String[]{"w", "d", "l"}) if (!od.has(k)) od.addProperty(k, "");
                od.addProperty("h", text(s, "h"));
                if (!od.has("play_method")) od.addProperty("play_method", num(s, "lottery_id", 1) == 4 ? "3" : "1");
                od.addProperty("lottery_id", num(s, "lottery_id", 1));
                odds.add(od);
            }
            mi.add("odds", odds);
            matchInfo.add(mi);
        }
        JsonArray content = new JsonArray();
        if (shown) {
            for (JsonElement p : r.has("content") ? r.getAsJsonArray("content") : new JsonArray()) {
                JsonObject c = new JsonObject();
                c.addProperty("text", p.getAsString());
                c.addProperty("h", true);
                content.add(c);
            }
        }
        JsonObject detail = new JsonObject();
        detail.add("schedule", schedule);
        detail.add("new_content", content);
        JsonArray details = new JsonArray();
        details.add(detail);
        res.add("detail", details);

        JsonObject out = new JsonObject();
        out.add("resource", res);
        JsonObject e = expert(num(r, "expert_id", 0));
        out.add("expert", e == null ? new JsonObject() : expertOut(user, e));
        out.addProperty("is_buy", isBuy ? 1 : 0);
        out.add("match_info", matchInfo);
        return out;
    }

    /** Counts a view once per device (and user). */
    private Object viewRecord(Request req) throws ApiError {
        JsonObject r = tipOf(req);
        JsonObject user = viewer(req);
        String device = req.str("device");
        if (device.isEmpty() && user != null) device = "user-" + uid(user);
        int rid = num(r, "resource_id", 0);
        String dev = device;
        if (!dev.isEmpty() && store.where("resource_views", v -> num(v, "resource_id", -1) == rid && text(v, "device").equals(dev)).isEmpty()) {
            JsonObject v = new JsonObject();
            v.addProperty("resource_id", rid);
            v.addProperty("device", dev);
            v.addProperty("user_id", user == null ? 0 : uid(user));
            v.addProperty("create_time", MineRoutes.now());
            store.list("resource_views").add(v);
        }
        JsonObject out = new JsonObject();
        out.addProperty("view_num", viewCount(r));
        return out;
    }

    /** status 1 collects the tip, 0 drops it (mine's collected list reads "collections"). */
    private Object setCollected(Request req) throws ApiError {
        JsonObject user = login(req);
        JsonObject r = tipOf(req);
        int id = uid(user);
        int rid = num(r, "resource_id", 0);
        List<JsonObject> rows = store.where("collections", c -> num(c, "user_id", -1) == id && num(c, "resource_id", -1) == rid);
        if (req.integer("status", 0) == 1) {
            if (rows.isEmpty()) {
                JsonObject c = new JsonObject();
                c.addProperty("user_id", id);
                c.addProperty("resource_id", rid);
                c.addProperty("create_time", MineRoutes.now());
                store.list("collections").add(c);
            }
        } else {
            for (JsonObject c : rows) store.list("collections").remove(c);
        }
        JsonObject out = new JsonObject();
        out.addProperty("is_attented", collected(user, rid) ? 1 : 0);
        return out;
    }

    /** The avatars of the tip's buyers, the viewer first when the viewer bought it. */
    private Object buyers(Request req) throws ApiError {
        JsonObject r = tipOf(req);
        JsonObject user = viewer(req);
        int rid = num(r, "resource_id", 0);
        List<JsonObject> orders = store.where("orders", o -> num(o, "order_type", 0) == MineRoutes.ORDER_TIP
                && num(o, "order_param", -1) == rid && o.has("delivered") && o.get("delivered").getAsBoolean());
        orders.sort(Comparator.comparingLong((JsonObject o) -> time(o, "pay_time")).reversed());
        List<Integer> ids = new ArrayList<>();
        if (user != null && bought(user, r)) ids.add(uid(user));
        for (JsonObject o : orders) {
            int u = num(o, "user_id", 0);
            if (!ids.contains(u)) ids.add(u);
        }
        JsonArray list = new JsonArray();
        for (int u : ids) {
            JsonObject buyer = store.find("users", "id", u);
            if (buyer != null) list.add(text(buyer, "headimgurl"));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** Other experts with open tips on the same matches (match_nums). */
    private Object otherSale(Request req) throws ApiError {
        JsonObject r = tipOf(req);
        JsonObject user = viewer(req);
        Set<String> nums = new HashSet<>(stringList(req, "match_nums"));
        if (nums.isEmpty()) for (JsonObject s : entries(r)) nums.add(text(s, "match_num"));
        int own = num(r, "expert_id", 0);
        Set<Integer> ids = new HashSet<>();
        for (JsonObject t : store.where("resources", t -> num(t, "expert_id", -1) != own && betStatus(t) == OPEN)) {
            for (JsonObject s : entries(t)) if (nums.contains(text(s, "match_num"))) ids.add(num(t, "expert_id", 0));
        }
        JsonArray out = new JsonArray();
        for (JsonObject e : sortedExperts(by(Record::profitPercent))) {
            if (ids.contains(num(e, "expert_id", 0))) out.add(expertOut(user, e));
        }
        return out;
    }

    /** A report of a tip: 5-200 characters, up to 4 pictures. */
    private Object complaint(Request req) throws ApiError {
        JsonObject user = login(req);
        JsonObject r = tipOf(req);
        String content = req.str("content").trim();
        if (content.length() < 5 || content.length() > 200) throw new ApiError(300035, "举报内容为5-200个字");
        List<String> images = stringList(req, "image");
        if (images.size() > 4) throw new ApiError(300036, "最多上传4张图片");
        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextId("complaints"));
        c.addProperty("user_id", uid(user));
        c.addProperty("resource_id", num(r, "resource_id", 0));
        c.addProperty("price", req.str("price"));
        JsonArray img = new JsonArray();
        for (String s : images) img.add(s);
        c.add("image", img);
        c.addProperty("content", content);
        c.addProperty("create_time", MineRoutes.now());
        store.list("complaints").add(c);
        JsonObject out = new JsonObject();
        out.addProperty("id", num(c, "id", 0));
        return out;
    }

    // ---------------------------------------------------------------- free tips

    /** Yesterday's free tips: "3中2" (settled count and hits), "" when none settled. */
    private Object freeBet() {
        LocalDate yesterday = LocalDate.now(ZONE).minusDays(1);
        int total = 0;
        int hit = 0;
        for (JsonObject r : store.where("resources", r -> num(r, "is_free", 0) == 1)) {
            if (!LocalDateTime.ofInstant(Instant.ofEpochSecond(firstKickoff(r)), ZONE).toLocalDate().equals(yesterday)) continue;
            int st = betStatus(r);
            if (st == OPEN) continue;
            total++;
            if (won(st)) hit++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("bet_status", total == 0 ? "" : total + "中" + hit);
        return out;
    }

    private List<JsonObject> subscriptions(JsonObject user) {
        int id = uid(user);
        return store.where("free_subscriptions", s -> num(s, "user_id", -1) == id);
    }

    /** A guest has no subscription. */
    private Object isSubscribed(Request req) {
        JsonObject user = viewer(req);
        JsonObject out = new JsonObject();
        out.addProperty("subscribe", user != null && !subscriptions(user).isEmpty());
        return out;
    }

    /** Subscribes to the free tips, or cancels when subscribed. */
    private Object toggleSubscription(Request req) throws ApiError {
        JsonObject user = login(req);
        List<JsonObject> rows = subscriptions(user);
        if (rows.isEmpty()) {
            JsonObject s = new JsonObject();
            s.addProperty("user_id", uid(user));
            s.addProperty("create_time", MineRoutes.now());
            store.list("free_subscriptions").add(s);
        } else {
            for (JsonObject s : rows) store.list("free_subscriptions").remove(s);
        }
        JsonObject out = new JsonObject();
        out.addProperty("subscribe", rows.isEmpty());
        return out;
    }

    // ---------------------------------------------------------------- AI expert

    private JsonObject aiExpertRow() throws ApiError {
        List<JsonObject> ai = store.where("experts", e -> num(e, "is_ai", 0) == 1);
        if (ai.isEmpty()) throw new ApiError(300033, "暂无AI专家");
        return ai.get(0);
    }

    private boolean subscribedAi(JsonObject user, int expertId) {
        return user != null && MineRoutes.bought(store, uid(user), MineRoutes.ORDER_AI_EXPERT, expertId);
    }

    private List<JsonObject> aiPicks(int expertId) {
        List<JsonObject> list = store.where("ai_resources", p -> num(p, "expert_id", -1) == expertId);
        list.sort(Comparator.comparingLong(RecommendRoutes::firstKickoff).reversed());
        return list;
    }

    /** An AI pick as the AI screen reads it; the recommendation shows to subscribers and once settled. */
    private JsonObject aiRow(JsonObject pick, boolean subscribed) {
        JsonObject s = entries(pick).get(0);
        JsonObject src = source(s);
        long t = time(s, "schedule_time");
        int status = betStatus(pick);
        JsonObject o = new JsonObject();
        o.addProperty("id", num(pick, "id", 0));
        o.addProperty("league_name", leagueName(s));
        o.addProperty("schedule_date", fmt(t, MONTH_DAY));
        o.addProperty("schedule_hour", fmt(t, HOUR));
        o.addProperty("type", matchType(s));
        o.addProperty("host_team", text(src, "host_team_name"));
        o.addProperty("guest_team", text(src, "guest_team_name"));
        o.addProperty("content", subscribed || status != OPEN ? pickText(s) : "");
        o.addProperty("is_aiSubscribe", subscribed);
        o.addProperty("bet_status", status);
        return o;
    }

    private static String pickText(JsonObject s) {
        int lottery = num(s, "lottery_id", 1);
        JsonObject odds = s.has("odds") ? s.getAsJsonObject("odds") : new JsonObject();
        StringBuilder sb = new StringBuilder();
        String[] names = {"胜平负", "让球胜平负", "让分胜负", "大小分"};
        sb.append(names[Math.max(0, Math.min(3, lottery - 1))]).append("：");
        List<String> picks = picks(s);
        for (int i = 0; i < picks.size(); i++) {
            String p = picks.get(i);
            String name = lottery == 4 ? (p.equals("w") ? "大分" : "小分")
                    : p.equals("w") ? "主胜" : p.equals("d") ? "平局" : "客胜";
            if (i > 0) sb.append("、");
            sb.append(name);
            if (!text(odds, p).isEmpty()) sb.append(" @").append(text(odds, p));
        }
        if (lottery != 1) sb.append("（").append(text(s, "h")).append("）");
        return sb.toString();
    }

    private Object aiExpert(Request req) throws ApiError {
        JsonObject user = viewer(req);
        JsonObject e = aiExpertRow();
        int id = num(e, "expert_id", 0);
        int maxRed = 0;
        int run = 0;
        List<JsonObject> picks = aiPicks(id);
        for (int i = picks.size() - 1; i >= 0; i--) {
            int st = betStatus(picks.get(i));
            if (won(st)) maxRed = Math.max(maxRed, ++run);
            else if (lost(st)) run = 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("expert_id", id);
        o.addProperty("expert_name", text(e, "expert_name"));
        o.addProperty("headimgurl", text(e, "headimgurl"));
        o.addProperty("desc", text(e, "desc"));
        o.addProperty("price", num(e, "price", 0));
        o.addProperty("max_red_num", maxRed);
        o.addProperty("isFollowExpert", follows(user, id) ? 1 : 0);
        o.addProperty("is_aiSubscribe", subscribedAi(user, id));
        return o;
    }

    /** Today's picks: {list}. */
    private Object aiToday(Request req) throws ApiError {
        JsonObject user = viewer(req);
        int id = req.has("expert_id") ? req.integer("expert_id", 0) : num(aiExpertRow(), "expert_id", 0);
        boolean sub = subscribedAi(user, id);
        LocalDate today = LocalDate.now(ZONE);
        JsonArray list = new JsonArray();
        List<JsonObject> picks = aiPicks(id);
        picks.sort(Comparator.comparingLong(RecommendRoutes::firstKickoff));
        for (JsonObject p : picks) {
            if (LocalDateTime.ofInstant(Instant.ofEpochSecond(firstKickoff(p)), ZONE).toLocalDate().equals(today)) list.add(aiRow(p, sub));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** The settled picks, newest first, paged. */
    private Object aiHistory(Request req) throws ApiError {
        JsonObject user = viewer(req);
        int id = req.has("expert_id") ? req.integer("expert_id", 0) : num(aiExpertRow(), "expert_id", 0);
        boolean sub = subscribedAi(user, id);
        List<JsonObject> settled = new ArrayList<>();
        for (JsonObject p : aiPicks(id)) if (betStatus(p) != OPEN) settled.add(p);
        JsonArray out = new JsonArray();
        for (JsonObject p : Store.page(settled, page(req), req.integer("pagesize", 15))) out.add(aiRow(p, sub));
        return out;
    }

    /** yesterHit "3中2" (yesterday's settled picks), totalHit the hit rate of all settled picks. */
    private Object aiStat(Request req) throws ApiError {
        int id = req.has("expert_id") ? req.integer("expert_id", 0) : num(aiExpertRow(), "expert_id", 0);
        LocalDate yesterday = LocalDate.now(ZONE).minusDays(1);
        int yTotal = 0;
        int yHit = 0;
        int total = 0;
        int hit = 0;
        for (JsonObject p : aiPicks(id)) {
            int st = betStatus(p);
            if (!won(st) && !lost(st)) continue;
            total++;
            if (won(st)) hit++;
            if (LocalDateTime.ofInstant(Instant.ofEpochSecond(firstKickoff(p)), ZONE).toLocalDate().equals(yesterday)) {
                yTotal++;
                if (won(st)) yHit++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("yesterHit", yTotal == 0 ? "--" : yTotal + "中" + yHit);
        out.addProperty("totalHit", total == 0 ? "--" : Math.round(hit * 100f / total) + "%");
        return out;
    }
}
