// Routes of the league area for the local backend (see backend.LocalBackend): the Special tab
// (league covers, a league's promotion, upcoming matches, standings, the league's expert ranking
// and tips), the Expert tab (popularity ranks, search, an expert's month/league statistics), the
// IxlaRen level ranking, the World Cup card activity, and the AI models (picks, records, odds).
//
// State (top-level keys of stubs/backend/data/league.json):
//  - "leagueTabs": the Special tab's covers {id, league_num, match_type, title, image, cover, type
//    (where a tap on the image leads: 1 expert, 2 tip, 3 news, 4 football match, 5 basketball
//    match), oid (its id; empty for 4/5 = the league's next match), status, deleted, sort, ...}
//  - "ixlaren": the level season {the_season, dates, season_activity_start, content [{type, content}]}
//  - "aiModels": {id, title, logo, desc, status}
//  - "aiPicks": the models' picks {resource_id, model_id, ref_kind ("history" = a row of the match
//    area's "match_history" by match_id, "match" = a row of "matches" by match_num), ref,
//    schedule_id, round, recommend ("3" the host wins on the handicap, "0" the guest does), price
//    (coins), w/d/l (odds), release_hours_before}. Teams, league, time, handicap and score come
//    from the match; a pick settles when its match is finished: 1 hit, 2 missed, 3 push.
//  - "aiOdds": the odds trend of a pick's match {match_id (= schedule_id), list [{days_before,
//    leftIndex, centerIndex, rightIndex}]}
//  - "worldCup" (draw cost, dates, exchange table, rules), "worldCupTasks" {task_type, name,
//    team_values, task_count (per day; 0 = no limit)}, "worldCupCards" {id, name, img,
//    uncheck_img}; per user "worldCupUserCards" {user_id, card_id, count} and "worldCupValues"
//    (team value records {id, user_id, source_type_name, type 0 gain / 1 spend, team_values,
//    create_time epoch s (or days_ago in the seed), event}).
// Read from other areas: "leagues", "matches", "match_teams", "match_history", "match_follows"
// {user_id, match_num, created_at}
// and the league table (MatchRoutes.standings) (match); "experts" (with the record recommend
// writes back: recent_red, max_red_num, recent_record, red_count, max_star, pro_num), "resources"
// (tips; bet_status 1 hit, 3 missed, 5 push), "expert_follows" (recommend); "users" (account); "orders"
// (mine; an AI pick is sold as order type 11 through MineRoutes.sell); "live_joins" {room_id,
// user_id, time}, "live_room_users" {room_id, user_id, join_time} and "live_messages" {room_id,
// from_uid, time} (news) for the live tasks.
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
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class LeagueRoutes {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");
    /** TeamPointRecordActivity parses create_time with "MM月dd日mm:ss" and prints "MM/dd mm:ss". */
    private static final DateTimeFormatter RECORD_TIME = DateTimeFormatter.ofPattern("MM月dd日HH:mm");

    /** Bet states of the AI picks (the AI adapters' badges: 1 hit, 2 missed, 3 push). */
    static final int OPEN = 0, RED = 1, BLACK = 2, PUSH = 3;
    /** Bet states of the experts' tips as the recommend area writes them: 1 hit, 3 missed, 5 push. */
    static final int TIP_RED = 1, TIP_BLACK = 3, TIP_PUSH = 5;

    private final LocalBackend b;
    private final Store store;

    public LeagueRoutes(LocalBackend b) {
        this.b = b;
        this.store = b.store;
        seedTimes();

        // ---- Special tab ----
        b.route("app/special/getAllCoverList", req -> covers());
        b.route("app/special/getLeagueSpecialInfo", this::specialInfo);
        b.route("app/match/futureMatchs", this::futureMatches);
        b.route("app/match/standings", this::standings);
        b.route("app/expert/getEuroByExpertRank", this::leagueExpertRank);
        b.route("app/resource/getEuroRecommendList", this::leagueTips);

        // ---- experts ----
        b.route("app/expert/expertFans", this::fansRank);
        b.route("app/expert/searchExpert", this::searchExperts);
        b.route("app/expert/getExpertRecordTotal", this::recordTotal);
        b.route("app/resource/getExpertRecordResourceList", this::recordTips);
        b.route("app/expert/ixlaRenList", this::ixlaRenList);
        b.route("app/expert/ixlaRenConfig", req -> ixlaRenConfig());

        // ---- World Cup cards ----
        b.route("app/card/getWorldCupConfig", req -> worldCupConfig());
        b.route("app/card/worldCupTaskList", this::worldCupTasks);
        b.route("app/card/teamValues", this::teamValues);
        b.route("app/card/myCardList", this::myCards);
        b.route("app/card/drawCard", this::drawCard);
        b.route("app/card/getTeamValuesList", this::teamValueRecords);

        // ---- AI models ----
        b.route("app/ai/getAiRate", req -> aiRates());
        b.route("app/ai/getModelInfo", req -> modelInfo(req.integer("id", 1)));
        b.route("app/ai/modelRace", req -> modelRace(req.integer("model_id", 1)));
        b.route("app/ai/getLeagueCount", req -> leagueCount(req.integer("modelId", req.integer("model_id", 1))));
        b.route("app/ai/getResourceAiList", this::aiList);
        b.route("app/ai/getHistory", this::aiHistory);
        b.route("app/ai/getHistoryDetail", this::aiYesterday);
        b.route("app/ai/getResourceAiInfo", this::aiInfo);
        b.route("app/ai/getOdds", this::aiOdds);
        b.route("app/ai/leagueRecordByMonth", this::recordByMonth);

        // An AI pick is bought with coins through the order routes (order type 11).
        MineRoutes.sell(store, MineRoutes.ORDER_AI_PLAN, new MineRoutes.Goods() {
            @Override
            public int price(JsonObject user, int resourceId) throws ApiError {
                JsonObject pick = store.find("aiPicks", "resource_id", resourceId);
                Game g = pick == null ? null : game(pick);
                if (g == null || !released(pick, g)) throw new ApiError(300017, "方案不存在");
                if (g.started()) throw new ApiError(300019, "比赛已开始，方案停止售卖");
                return num(pick, "price", 0);
            }

            @Override
            public JsonObject row(JsonObject user, int resourceId) {
                JsonObject pick = store.find("aiPicks", "resource_id", resourceId);
                Game g = pick == null ? null : game(pick);
                return g == null ? null : pickRow(pick, g, user);
            }
        });
    }

    /** The seed's value records carry days_ago; they get a time from today. */
    private void seedTimes() {
        long now = now();
        for (JsonObject r : store.where("worldCupValues", x -> !x.has("create_time"))) {
            r.addProperty("create_time", now - num(r, "days_ago", 0) * 86400L - num(r, "id", 0) * 60L);
        }
    }

    // ================================================================ Special tab

    /** The leagues shown as tabs, in their order; a tab carries the league's name and numbers. */
    private Object covers() {
        List<JsonObject> tabs = store.where("leagueTabs", t -> num(t, "status", 0) == 1 && num(t, "deleted", 0) == 0);
        tabs.sort(Comparator.comparingInt(t -> num(t, "sort", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject t : tabs) {
            JsonObject r = tab(t);
            if (r != null) out.add(r);
        }
        return out;
    }

    private Object specialInfo(Request req) {
        String leagueNum = req.str("league_num");
        for (JsonObject t : store.where("leagueTabs", x -> str(x, "league_num").equals(leagueNum) && num(x, "deleted", 0) == 0)) {
            JsonObject r = tab(t);
            if (r != null) return r;
        }
        // No promotion for this league: an entry without create_time, which the page ignores.
        return new JsonObject();
    }

    private JsonObject tab(JsonObject t) {
        JsonObject league = store.find("leagues", "league_num", str(t, "league_num"));
        if (league == null) return null;
        JsonObject r = t.deepCopy();
        r.addProperty("league_num", Long.parseLong(str(league, "league_num")));
        r.addProperty("league_name", str(league, "league_short_name"));
        r.addProperty("match_type", num(league, "match_type", 1));
        int type = num(t, "type", 0);
        if ((type == 4 || type == 5) && str(t, "oid").isEmpty()) {
            // The image opens the league's next match (the latest one once none is left).
            JsonObject next = null;
            for (JsonObject m : leagueMatches(str(league, "league_num"))) {
                next = m;
                if (num(m, "result", 0) == 0) break;
            }
            r.addProperty("oid", next == null ? "" : str(next, "match_num"));
        }
        return r;
    }

    /** The matches of a league from today on, by time; the strip shows live and finished ones too. */
    private Object futureMatches(Request req) {
        String leagueNum = req.str("league_num");
        JsonArray out = new JsonArray();
        for (JsonObject m : leagueMatches(leagueNum)) {
            if (num(m, "day", 0) < 0) continue;
            boolean basketball = num(m, "match_type", 1) == 2;
            String[] score = str(m, "score_all").split("-");
            String first = score.length == 2 ? score[0].trim() : "";
            String second = score.length == 2 ? score[1].trim() : "";
            JsonObject r = new JsonObject();
            r.addProperty("match_num", str(m, "match_num"));
            r.add("host", team(str(m, "host_team_name"), str(m, "host_team_logo"), basketball ? second : first));
            r.add("guest", team(str(m, "guest_team_name"), str(m, "guest_team_logo"), basketball ? first : second));
            r.addProperty("result", num(m, "result", 0));
            r.addProperty("match_time", matchTime(m).format(MINUTE));
            r.addProperty("league_cn_alias", str(m, "league_short_name"));
            r.addProperty("match_type", num(m, "match_type", 1));
            out.add(r);
        }
        return out;
    }

    private static JsonObject team(String name, String logo, String score) {
        JsonObject t = new JsonObject();
        t.addProperty("name", name);
        t.addProperty("logo", logo);
        t.addProperty("score_all", score);
        return t;
    }

    /** The matches (the match area's "matches") of a league, by time. */
    private List<JsonObject> leagueMatches(String leagueNum) {
        List<JsonObject> ms = store.where("matches", m -> str(m, "league_num").equals(leagueNum));
        ms.sort(Comparator.comparing(this::matchTime));
        return ms;
    }

    /**
     * The league table of the current season as the match area computes it (MatchRoutes.standings),
     * in one group; football shows points, basketball the win rate.
     */
    private Object standings(Request req) {
        String leagueNum = req.str("league_num");
        JsonObject league = store.find("leagues", "league_num", leagueNum);
        JsonArray out = new JsonArray();
        MatchRoutes matches = MatchRoutes.of(b);
        if (league == null || matches == null) return out;
        JsonArray list = new JsonArray();
        for (JsonObject row : matches.standings(leagueNum)) {
            JsonObject team = store.find("match_teams", "team_id", str(row, "team_id"));
            JsonObject r = new JsonObject();
            r.addProperty("rank", num(row, "rank", 0));
            r.addProperty("logo", team == null ? "" : str(team, "logo"));
            r.addProperty("name", str(row, "name"));
            r.addProperty("match", num(row, "matchs", 0));
            r.addProperty("win", num(row, "win", 0));
            r.addProperty("draw", num(row, "draw", 0));
            r.addProperty("loss", num(row, "loss", 0));
            r.addProperty("goal", num(row, "goals_for", 0));
            r.addProperty("fumble", num(row, "goals_against", 0));
            r.addProperty("point", num(row, "points", 0));
            r.addProperty("win_per", str(row, "win_rate"));
            list.add(r);
        }
        JsonObject group = new JsonObject();
        group.addProperty("group_name", str(league, "league_short_name") + " " + str(league, "season") + "赛季");
        group.add("data", list);
        out.add(group);
        return out;
    }

    /** The league's experts by their settled tips in it: hit rate, then count. */
    private Object leagueExpertRank(Request req) {
        String leagueNum = req.str("league_id");
        JsonObject user = store.user(req);
        Map<Integer, int[]> stats = new LinkedHashMap<>(); // red, black, settled
        for (JsonObject r : tips(r -> true)) {
            int status = num(r, "bet_status", OPEN);
            if (status == OPEN || !inLeague(r, leagueNum)) continue;
            int[] s = stats.computeIfAbsent(expertIdOf(r), k -> new int[3]);
            if (status == TIP_RED) s[0]++;
            if (status == TIP_BLACK) s[1]++;
            s[2]++;
        }
        List<Map.Entry<Integer, int[]>> rows = new ArrayList<>(stats.entrySet());
        rows.removeIf(e -> expert(e.getKey()) == null);
        rows.sort(Comparator.comparingDouble((Map.Entry<Integer, int[]> e) -> rate(e.getValue()[0], e.getValue()[0] + e.getValue()[1]))
                .thenComparingInt(e -> e.getValue()[2]).reversed());
        JsonArray out = new JsonArray();
        int rank = 0;
        for (Map.Entry<Integer, int[]> e : rows) {
            JsonObject x = expert(e.getKey());
            int[] s = e.getValue();
            JsonObject r = new JsonObject();
            r.addProperty("expert_id", e.getKey());
            r.addProperty("rank", ++rank);
            r.addProperty("expert_name", str(x, "expert_name"));
            r.addProperty("headimgurl", str(x, "headimgurl"));
            r.addProperty("isFollowExpert", follows(user, e.getKey()) ? 1 : 0);
            r.addProperty("league_count", s[2]);
            r.addProperty("hitRate", Math.round(rate(s[0], s[0] + s[1]) * 100) + "%");
            out.add(r);
        }
        return out;
    }

    /** The open tips of a league's matches, newest first, by offset and page size. */
    private Object leagueTips(Request req) {
        String leagueNum = req.str("league_num");
        boolean freeOnly = req.integer("is_free", 0) == 1;
        JsonObject user = store.user(req);
        List<JsonObject> tips = tips(r -> num(r, "bet_status", OPEN) == OPEN && inLeague(r, leagueNum)
                && (!freeOnly || num(r, "is_free", 0) == 1));
        tips.sort(Comparator.comparingLong((JsonObject r) -> num(r, "release_time", 0)).reversed());
        int offset = Math.max(0, req.integer("offset", 0));
        int size = req.integer("pagesize", 20);
        JsonArray out = new JsonArray();
        for (int i = offset; i < Math.min(tips.size(), offset + size); i++) out.add(tipRow(tips.get(i), user));
        return out;
    }

    // ================================================================ experts

    /** 周人气榜 (week_fans: followers gained in the last 7 days) or 总粉丝榜 (fans), the whole list. */
    private Object fansRank(Request req) {
        String type = req.str("type", "fans");
        JsonObject user = store.user(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : experts()) rows.add(expertRow(x, user));
        String key = "week_fans".equals(type) ? "week_fans" : "fans";
        rows.sort(Comparator.comparingInt((JsonObject r) -> num(r, key, 0)).reversed());
        return expertPage(rows);
    }

    /** Experts whose name holds the text; an empty text finds none. */
    private Object searchExperts(Request req) {
        String name = req.str("expert_name").trim();
        JsonObject user = store.user(req);
        List<JsonObject> rows = new ArrayList<>();
        if (!name.isEmpty()) {
            for (JsonObject x : experts()) {
                if (str(x, "expert_name").toLowerCase().contains(name.toLowerCase())) rows.add(expertRow(x, user));
            }
        }
        return expertPage(rows);
    }

    private static JsonObject expertPage(List<JsonObject> rows) {
        JsonObject out = new JsonObject();
        out.addProperty("total", rows.size());
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        out.add("data", list);
        return out;
    }

    /** An expert as the ranking rows read it (recent_red, fans and week_fans as text). */
    private JsonObject expertRow(JsonObject x, JsonObject user) {
        int id = num(x, "expert_id", 0);
        long weekAgo = now() - 7 * 86400L;
        int followers = 0, weekFollowers = 0;
        for (JsonObject f : store.where("expert_follows", f -> num(f, "expert_id", -1) == id)) {
            followers++;
            if (!f.has("create_time") || num(f, "create_time", 0) >= weekAgo) weekFollowers++;
        }
        JsonObject r = new JsonObject();
        r.addProperty("expert_id", id);
        r.addProperty("isFollowExpert", follows(user, id) ? 1 : 0);
        r.addProperty("expert_name", str(x, "expert_name"));
        r.addProperty("identity_desc", str(x, "identity_desc"));
        r.addProperty("headimgurl", str(x, "headimgurl"));
        r.addProperty("on_sale", tips(t -> expertIdOf(t) == id && num(t, "bet_status", OPEN) == OPEN).size());
        r.addProperty("recent_red", String.valueOf(num(x, "recent_red", 0)));
        r.addProperty("fans", String.valueOf(num(x, "fans", 0) + followers));
        r.addProperty("week_fans", String.valueOf(num(x, "week_fans", 0) + weekFollowers));
        return r;
    }

    /**
     * The tips behind one row of an expert's statistics: type "my" = released in the month
     * (yyyy-MM), "lszj" = in the league (month carries its number).
     */
    private List<JsonObject> recordTipsOf(Request req) {
        int expertId = req.integer("expert_id", 0);
        String type = req.str("type", "my");
        String month = req.str("month");
        List<JsonObject> tips = tips(r -> expertIdOf(r) == expertId && ("lszj".equals(type)
                ? inLeague(r, month) : month.equals(time(num(r, "release_time", 0)).format(MONTH))));
        tips.sort(Comparator.comparingLong((JsonObject r) -> num(r, "release_time", 0)).reversed());
        return tips;
    }

    /** "发N场中M场" and the net wins of those tips. */
    private Object recordTotal(Request req) {
        int red = 0, black = 0, total = 0;
        for (JsonObject r : recordTipsOf(req)) {
            int s = num(r, "bet_status", OPEN);
            if (s == OPEN) continue;
            total++;
            if (s == TIP_RED) red++;
            if (s == TIP_BLACK) black++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", total);
        out.addProperty("red", red);
        out.addProperty("race", red - black);
        return out;
    }

    private Object recordTips(Request req) {
        JsonObject user = store.user(req);
        JsonArray out = new JsonArray();
        for (JsonObject r : Store.page(recordTipsOf(req), req.integer("page", 1), req.integer("pagesize", 20))) {
            out.add(tipRow(r, user));
        }
        return out;
    }

    /** The experts by the stars of the current season, then their best; 20 a page. */
    private Object ixlaRenList(Request req) {
        JsonObject user = store.user(req);
        int started = num(store.object("ixlaren"), "season_activity_start", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : experts()) {
            int id = num(x, "expert_id", 0);
            JsonObject r = new JsonObject();
            r.addProperty("expert_id", id);
            r.addProperty("expert_name", str(x, "expert_name"));
            r.addProperty("headimgurl", str(x, "headimgurl"));
            r.addProperty("isFollowExpert", follows(user, id) ? 1 : 0);
            r.addProperty("season_activity_start", started);
            r.addProperty("pro_num", num(x, "pro_num", 0));
            r.addProperty("max_star", Math.max(num(x, "max_star", 0), num(x, "red_count", 0)));
            r.addProperty("recent_red", num(x, "recent_red", 0));
            r.addProperty("max_red_num", num(x, "max_red_num", 0));
            r.addProperty("recent_record", str(x, "recent_record"));
            r.addProperty("red_count", num(x, "red_count", 0));
            rows.add(r);
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> num(r, "red_count", 0))
                .thenComparingInt(r -> num(r, "max_star", 0)).reversed());
        JsonArray list = new JsonArray();
        Store.page(rows, req.integer("page", 1), req.integer("pagesize", 20)).forEach(list::add);
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", rows.size());
        return out;
    }

    private Object ixlaRenConfig() {
        JsonObject c = store.object("ixlaren");
        JsonObject out = new JsonObject();
        out.addProperty("dates", str(c, "dates"));
        out.addProperty("the_season", num(c, "the_season", 1));
        out.add("content", c.has("content") ? c.get("content").deepCopy() : new JsonArray());
        return out;
    }

    // ================================================================ World Cup cards

    private Object worldCupConfig() {
        JsonObject c = store.object("worldCup");
        JsonObject out = new JsonObject();
        out.addProperty("team_values", num(c, "draw_cost", 50));
        out.addProperty("activity_time", str(c, "activity_time"));
        for (String k : new String[]{"table", "activity_rules", "task_explain"}) {
            out.add(k, c.has(k) ? c.get(k).deepCopy() : new JsonArray());
        }
        return out;
    }

    /** The tasks with today's progress; reaching them credits their team values first. */
    private Object worldCupTasks(Request req) {
        JsonObject user = store.user(req);
        if (user != null) credit(user);
        JsonArray out = new JsonArray();
        for (JsonObject t : store.where("worldCupTasks", x -> true)) {
            JsonObject r = new JsonObject();
            int type = num(t, "task_type", 0);
            int count = num(t, "task_count", 0);
            r.addProperty("name", str(t, "name"));
            r.addProperty("task_type", type);
            r.addProperty("team_values", num(t, "team_values", 0));
            r.addProperty("task_count", count);
            int done = user == null ? 0 : store.where("worldCupValues", v -> num(v, "user_id", -1) == uid(user)
                    && num(v, "task_type", 0) == type && today(num(v, "create_time", 0))).size();
            r.addProperty("complete_count", count > 0 ? Math.min(done, count) : done);
            out.add(r);
        }
        return out;
    }

    private Object teamValues(Request req) {
        JsonObject user = store.user(req);
        JsonObject out = new JsonObject();
        if (user != null) credit(user);
        out.addProperty("team_values", user == null ? 0 : balance(user));
        return out;
    }

    /** All cards, with how many of each the user holds (none when logged out). */
    private Object myCards(Request req) {
        JsonObject user = store.user(req);
        JsonArray out = new JsonArray();
        for (JsonObject c : store.where("worldCupCards", x -> true)) {
            JsonObject r = c.deepCopy();
            JsonObject held = user == null ? null : heldCard(user, num(c, "id", 0));
            r.addProperty("my_card", held == null ? 0 : num(held, "count", 0));
            out.add(r);
        }
        return out;
    }

    /** Spends the draw cost on one card at random. */
    private Object drawCard(Request req) throws ApiError {
        JsonObject user = store.requireUser(req);
        credit(user);
        int cost = num(store.object("worldCup"), "draw_cost", 50);
        if (balance(user) < cost) throw new ApiError(300, "球队值不足，完成任务可获得球队值");
        List<JsonObject> cards = store.where("worldCupCards", x -> true);
        if (cards.isEmpty()) throw new ApiError(300, "暂无可抽取的球队卡");
        JsonObject card = cards.get(store.random.nextInt(cards.size()));
        JsonObject held = heldCard(user, num(card, "id", 0));
        if (held == null) {
            held = new JsonObject();
            held.addProperty("user_id", uid(user));
            held.addProperty("card_id", num(card, "id", 0));
            held.addProperty("count", 0);
            store.list("worldCupUserCards").add(held);
        }
        held.addProperty("count", num(held, "count", 0) + 1);
        addValue(user, "幸运抽卡", 1, cost, 0, "draw:" + System.nanoTime());
        JsonObject out = new JsonObject();
        out.addProperty("id", num(card, "id", 0));
        out.addProperty("name", str(card, "name"));
        out.addProperty("img", str(card, "img"));
        return out;
    }

    /** The user's team value records, newest first, each with the balance after it. */
    private Object teamValueRecords(Request req) throws ApiError {
        JsonObject user = store.requireUser(req);
        credit(user);
        List<JsonObject> all = values(user);
        int total = 0;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : all) {
            total += num(v, "type", 0) == 0 ? num(v, "team_values", 0) : -num(v, "team_values", 0);
            JsonObject r = new JsonObject();
            r.addProperty("source_type_name", str(v, "source_type_name"));
            r.addProperty("type", num(v, "type", 0));
            r.addProperty("team_values", num(v, "team_values", 0));
            r.addProperty("create_time", time(num(v, "create_time", 0)).format(RECORD_TIME));
            r.addProperty("total", total);
            rows.add(0, r);
        }
        JsonArray list = new JsonArray();
        Store.page(rows, req.integer("page", 1), req.integer("pagesize", 20)).forEach(list::add);
        JsonObject out = new JsonObject();
        out.addProperty("total", rows.size());
        out.add("list", list);
        return out;
    }

    private JsonObject heldCard(JsonObject user, int cardId) {
        for (JsonObject h : store.where("worldCupUserCards", x -> num(x, "user_id", -1) == uid(user) && num(x, "card_id", -1) == cardId)) {
            return h;
        }
        return null;
    }

    /** The user's value records, oldest first. */
    private List<JsonObject> values(JsonObject user) {
        List<JsonObject> all = store.where("worldCupValues", v -> num(v, "user_id", -1) == uid(user));
        all.sort(Comparator.comparingLong((JsonObject v) -> num(v, "create_time", 0)).thenComparingInt(v -> num(v, "id", 0)));
        return all;
    }

    private int balance(JsonObject user) {
        int total = 0;
        for (JsonObject v : values(user)) total += num(v, "type", 0) == 0 ? num(v, "team_values", 0) : -num(v, "team_values", 0);
        return total;
    }

    private void addValue(JsonObject user, String source, int type, int value, int taskType, String event) {
        JsonObject v = new JsonObject();
        v.addProperty("id", store.nextId("worldCupValues"));
        v.addProperty("user_id", uid(user));
        v.addProperty("source_type_name", source);
        v.addProperty("type", type);
        v.addProperty("team_values", value);
        v.addProperty("create_time", now());
        if (taskType > 0) v.addProperty("task_type", taskType);
        v.addProperty("event", event);
        store.list("worldCupValues").add(v);
    }

    /**
     * Credits the team values of what the user did today: paid tips and AI picks (task 1), live
     * rooms joined (2), messages in live rooms (3), matches followed today (4), experts
     * followed today (5). Each deed counts once, and at most task_count a day.
     */
    private void credit(JsonObject user) {
        int id = uid(user);
        Set<String> seen = new HashSet<>();
        for (JsonObject v : store.where("worldCupValues", v -> num(v, "user_id", -1) == id && v.has("event"))) {
            seen.add(str(v, "event"));
        }
        Map<Integer, List<String>> deeds = new TreeMap<>();
        deeds.put(1, events(store.where("orders", o -> num(o, "user_id", -1) == id && num(o, "status", 0) == 1
                && (num(o, "order_type", 0) == 2 || num(o, "order_type", 0) == MineRoutes.ORDER_AI_PLAN)
                && today(num(o, "pay_time", num(o, "create_time", 0)))), "order:", "id"));
        List<String> joins = events(store.where("live_joins", x -> num(x, "user_id", -1) == id && today(num(x, "time", 0))), "join:", "time");
        for (String e : events(store.where("live_room_users", x -> num(x, "user_id", -1) == id && today(num(x, "join_time", 0))), "join:", "join_time")) {
            if (!joins.contains(e)) joins.add(e);
        }
        deeds.put(2, joins);
        deeds.put(3, events(store.where("live_messages", x -> num(x, "from_uid", -1) == id && today(num(x, "time", 0))), "speak:", "time"));
        String day = LocalDate.now().format(DAY);
        deeds.put(4, events(store.where("match_follows", x -> num(x, "user_id", -1) == id
                && str(x, "created_at").startsWith(day)), "match:" + day + ":", "match_num"));
        deeds.put(5, events(store.where("expert_follows", x -> num(x, "user_id", -1) == id
                && today(num(x, "create_time", now()))), "expert:" + day + ":", "expert_id"));
        for (JsonObject t : store.where("worldCupTasks", x -> true)) {
            int type = num(t, "task_type", 0);
            int limit = num(t, "task_count", 0);
            int done = store.where("worldCupValues", v -> num(v, "user_id", -1) == id && num(v, "task_type", 0) == type
                    && today(num(v, "create_time", 0))).size();
            for (String e : deeds.getOrDefault(type, List.of())) {
                if (limit > 0 && done >= limit) break;
                if (!seen.add(e)) continue;
                addValue(user, str(t, "name"), 0, num(t, "team_values", 0), type, e);
                done++;
            }
        }
    }

    private static List<String> events(List<JsonObject> rows, String prefix, String key) {
        List<String> out = new ArrayList<>();
        // A live deed is a room and a time; the others are their own ids.
        for (JsonObject r : rows) out.add(prefix + str(r, key) + (r.has("room_id") ? ":" + str(r, "room_id") : ""));
        return out;
    }

    // ================================================================ AI models

    /** Each model's hit rate over its last ten settled picks. */
    private Object aiRates() {
        JsonArray out = new JsonArray();
        for (JsonObject m : store.where("aiModels", x -> true)) {
            List<Pick> settled = settled(num(m, "id", 0));
            List<Pick> last = settled.subList(Math.max(0, settled.size() - 10), settled.size());
            int red = 0, black = 0;
            for (Pick p : last) {
                if (p.status == RED) red++;
                if (p.status == BLACK) black++;
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", num(m, "id", 0));
            r.addProperty("rate", Math.round(rate(red, red + black) * 100) + "%");
            r.addProperty("rateType", "近" + last.size() + "场命中率");
            out.add(r);
        }
        return out;
    }

    /** The model with its record in total and yesterday's. */
    private Object modelInfo(int id) throws ApiError {
        JsonObject m = store.find("aiModels", "id", id);
        if (m == null) throw new ApiError(300, "模型不存在");
        int total = 0, red = 0, black = 0, yTotal = 0, yRed = 0;
        LocalDate yesterday = LocalDate.now().minusDays(1);
        for (Pick p : settled(id)) {
            total++;
            if (p.status == RED) red++;
            if (p.status == BLACK) black++;
            if (p.game.time.toLocalDate().equals(yesterday)) {
                yTotal++;
                if (p.status == RED) yRed++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("logo", str(m, "logo"));
        out.addProperty("title", str(m, "title"));
        out.addProperty("desc", str(m, "desc"));
        out.addProperty("status", num(m, "status", 0));
        JsonObject all = new JsonObject();
        all.addProperty("total", total);
        all.addProperty("red", red);
        all.addProperty("race", red - black);
        out.add("totalData", all);
        JsonObject y = new JsonObject();
        y.addProperty("total", yTotal);
        y.addProperty("red", yRed);
        out.add("yesterDay", y);
        return out;
    }

    /** Red and black per month of the model's settled picks, oldest month first. */
    private Object modelRace(int modelId) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, int[]> e : byMonth(settled(modelId)).entrySet()) {
            JsonObject r = new JsonObject();
            r.addProperty("month", Integer.parseInt(e.getKey().substring(5)) + "月");
            r.addProperty("red", e.getValue()[1]);
            r.addProperty("black", e.getValue()[2]);
            r.addProperty("race", e.getValue()[1] - e.getValue()[2]);
            out.add(r);
        }
        return out;
    }

    /** The model's record per league, best net wins first. */
    private Object leagueCount(int modelId) {
        Map<String, int[]> stats = new LinkedHashMap<>(); // total, red, black
        for (Pick p : settled(modelId)) {
            int[] s = stats.computeIfAbsent(p.game.leagueName, k -> new int[3]);
            s[0]++;
            if (p.status == RED) s[1]++;
            if (p.status == BLACK) s[2]++;
        }
        List<Map.Entry<String, int[]>> rows = new ArrayList<>(stats.entrySet());
        rows.sort(Comparator.comparingInt((Map.Entry<String, int[]> e) -> e.getValue()[1] - e.getValue()[2])
                .thenComparingInt(e -> e.getValue()[0]).reversed());
        JsonArray out = new JsonArray();
        for (Map.Entry<String, int[]> e : rows) {
            JsonObject r = new JsonObject();
            r.addProperty("leagueName", e.getKey());
            r.addProperty("total", e.getValue()[0]);
            r.addProperty("red", e.getValue()[1]);
            r.addProperty("black", e.getValue()[2]);
            r.addProperty("race", e.getValue()[1] - e.getValue()[2]);
            out.add(r);
        }
        return out;
    }

    /** The month rows (newest first) of the model, in one league when league_id is given. */
    private Object recordByMonth(Request req) {
        int modelId = req.integer("model_id", 1);
        String league = req.integer("league_id", 0) > 0 ? String.valueOf(req.integer("league_id", 0)) : null;
        List<Pick> picks = new ArrayList<>();
        for (Pick p : settled(modelId)) if (league == null || league.equals(p.game.leagueNum)) picks.add(p);
        List<Map.Entry<String, int[]>> months = new ArrayList<>(byMonth(picks).entrySet());
        int limit = req.integer("limit", 0);
        JsonArray out = new JsonArray();
        for (int i = months.size() - 1; i >= 0 && (limit <= 0 || out.size() < limit); i--) {
            int[] s = months.get(i).getValue();
            JsonObject r = new JsonObject();
            r.addProperty("month", months.get(i).getKey());
            r.addProperty("total", s[0]);
            r.addProperty("red", s[1]);
            r.addProperty("black", s[2]);
            r.addProperty("race", s[1] - s[2]);
            out.add(r);
        }
        return out;
    }

    /** month (yyyy-MM) -> total, red, black, in month order. */
    private static TreeMap<String, int[]> byMonth(List<Pick> picks) {
        TreeMap<String, int[]> out = new TreeMap<>();
        for (Pick p : picks) {
            int[] s = out.computeIfAbsent(p.game.time.format(MONTH), k -> new int[3]);
            s[0]++;
            if (p.status == RED) s[1]++;
            if (p.status == BLACK) s[2]++;
        }
        return out;
    }

    /**
     * The model's current picks: the open ones by kick-off, then those settled since yesterday,
     * newest first. The page is 1-based (0 counts as 1).
     */
    private Object aiList(Request req) {
        int modelId = req.integer("model_id", 1);
        JsonObject user = store.user(req);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        List<Pick> open = new ArrayList<>(), recent = new ArrayList<>();
        for (Pick p : picks(modelId)) {
            if (p.status == OPEN) open.add(p);
            else if (!p.game.time.toLocalDate().isBefore(yesterday)) recent.add(p);
        }
        open.sort(Comparator.comparing(p -> p.game.time));
        recent.sort(Comparator.comparing((Pick p) -> p.game.time).reversed());
        open.addAll(recent);
        JsonArray out = new JsonArray();
        for (Pick p : Store.page(open, req.integer("page", 1), req.integer("pagesize", 20))) out.add(pickRow(p.row, p.game, user));
        return out;
    }

    /** The model's settled picks, newest first, 20 a page. */
    private Object aiHistory(Request req) {
        int modelId = req.integer("model_id", 1);
        JsonObject user = store.user(req);
        List<Pick> settled = settled(modelId);
        java.util.Collections.reverse(settled);
        JsonArray out = new JsonArray();
        for (Pick p : Store.page(settled, req.integer("page", 1), req.integer("pagesize", 20))) out.add(pickRow(p.row, p.game, user));
        return out;
    }

    /** Yesterday's settled picks of the model. */
    private Object aiYesterday(Request req) {
        int modelId = req.integer("model_id", 1);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        JsonArray out = new JsonArray();
        for (Pick p : settled(modelId)) {
            if (!p.game.time.toLocalDate().equals(yesterday)) continue;
            JsonObject r = new JsonObject();
            r.addProperty("league_name", p.game.leagueName);
            r.addProperty("match_date", p.game.time.format(MINUTE));
            r.addProperty("round", str(p.row, "round"));
            r.addProperty("bet_status", p.status);
            r.add("team_info", teamInfo(p.game));
            out.add(r);
        }
        return out;
    }

    /** One pick in full, for its buyer (a free pick for everyone logged in). */
    private Object aiInfo(Request req) throws ApiError {
        JsonObject user = store.requireUser(req);
        JsonObject pick = store.find("aiPicks", "resource_id", req.integer("resource_id", 0));
        Game g = pick == null ? null : game(pick);
        if (g == null || !released(pick, g)) throw new ApiError(300017, "方案不存在");
        if (!bought(user, pick)) throw new ApiError(300020, "购买后可查看该方案");
        int status = status(pick, g);
        JsonObject r = new JsonObject();
        r.addProperty("id", num(pick, "resource_id", 0));
        r.addProperty("resource_id", num(pick, "resource_id", 0));
        r.addProperty("model_id", num(pick, "model_id", 0));
        r.addProperty("title", title(pick, g));
        r.addProperty("price", num(pick, "price", 0));
        r.addProperty("is_free", num(pick, "price", 0) == 0 ? 1 : 0);
        r.addProperty("bet_status", status);
        r.addProperty("recommend", str(pick, "recommend"));
        r.addProperty("lottery_result", g.finished ? Integer.parseInt(outcome(g)) : -1);
        r.addProperty("lottery_type", 1);
        r.addProperty("w", str(pick, "w"));
        r.addProperty("d", str(pick, "d"));
        r.addProperty("l", str(pick, "l"));
        r.addProperty("h", g.handicap);
        r.addProperty("league_id", Integer.parseInt(g.leagueNum));
        r.addProperty("league_name", g.leagueName);
        r.addProperty("match_type", 1);
        r.addProperty("match_date", g.time.format(MINUTE));
        r.addProperty("round", str(pick, "round"));
        r.addProperty("schedule_id", num(pick, "schedule_id", 0));
        r.addProperty("schedule_status", g.finished ? 2 : g.started() ? 1 : 0);
        r.addProperty("schedule_time", (int) g.time.atZone(MineRoutes.ZONE).toEpochSecond());
        r.addProperty("release_time", releaseTime(pick, g).format(SECOND));
        r.addProperty("create_time", releaseTime(pick, g).format(SECOND));
        r.addProperty("resource_status", 1);
        r.addProperty("resource_type", 1);
        JsonObject teams = teamInfo(g);
        teams.addProperty("host_team_id", num(g.hostId));
        teams.addProperty("guest_team_id", num(g.guestId));
        r.add("team_info", teams);
        return r;
    }

    /** The odds trend of a pick's match (match_id = the pick's schedule_id), a point a day. */
    private Object aiOdds(Request req) {
        int matchId = req.integer("match_id", 0);
        JsonObject odds = store.find("aiOdds", "match_id", matchId);
        JsonObject pick = store.find("aiPicks", "schedule_id", matchId);
        Game g = pick == null ? null : game(pick);
        JsonArray list = new JsonArray();
        if (odds != null && g != null) {
            for (JsonElement e : odds.getAsJsonArray("list")) {
                JsonObject p = e.getAsJsonObject();
                LocalDateTime at = g.time.minusDays(num(p, "days_before", 0));
                if (at.isAfter(LocalDateTime.now())) continue;
                JsonObject r = new JsonObject();
                r.add("leftIndex", p.get("leftIndex"));
                r.add("centerIndex", p.get("centerIndex"));
                r.add("rightIndex", p.get("rightIndex"));
                r.addProperty("day", at.format(DateTimeFormatter.ofPattern("MM-dd")));
                list.add(r);
            }
        }
        JsonObject out = new JsonObject();
        out.add("indexList", list);
        return out;
    }

    /** A pick as the AI lists read it, with the user's purchase and the model's league form. */
    private JsonObject pickRow(JsonObject pick, Game g, JsonObject user) {
        JsonObject model = store.find("aiModels", "id", num(pick, "model_id", 0));
        JsonObject r = new JsonObject();
        r.addProperty("resource_id", num(pick, "resource_id", 0));
        r.addProperty("model_id", num(pick, "model_id", 0));
        r.addProperty("model_title", model == null ? "" : str(model, "title"));
        r.addProperty("league_id", Integer.parseInt(g.leagueNum));
        r.addProperty("league_name", g.leagueName);
        r.addProperty("match_date", g.time.format(MINUTE));
        r.addProperty("round", str(pick, "round"));
        r.addProperty("title", title(pick, g));
        r.addProperty("price", num(pick, "price", 0));
        r.addProperty("is_buy", user != null && bought(user, pick) ? 1 : 0);
        r.addProperty("bet_status", status(pick, g));
        r.add("team_info", teamInfo(g));
        // The model's form in this league before this match: the streak, the last ten, all.
        List<Pick> before = new ArrayList<>();
        for (Pick p : settled(num(pick, "model_id", 0))) {
            if (p.game.leagueNum.equals(g.leagueNum) && p.game.time.isBefore(g.time)) before.add(p);
        }
        int streak = 0;
        for (int i = before.size() - 1; i >= 0 && before.get(i).status == RED; i--) streak++;
        r.addProperty("recent_red", streak);
        List<Pick> ten = before.subList(Math.max(0, before.size() - 10), before.size());
        r.add("recent_record_ten", form(ten));
        r.add("recent_record_all", form(before));
        return r;
    }

    private static JsonObject form(List<Pick> picks) {
        int red = 0, black = 0;
        for (Pick p : picks) {
            if (p.status == RED) red++;
            if (p.status == BLACK) black++;
        }
        JsonObject f = new JsonObject();
        f.addProperty("hit", Math.round(rate(red, red + black) * 100));
        f.addProperty("red", red);
        f.addProperty("black", black);
        return f;
    }

    private static JsonObject teamInfo(Game g) {
        JsonObject t = new JsonObject();
        t.addProperty("host_team_name", g.hostName);
        t.addProperty("guest_team_name", g.guestName);
        t.addProperty("host_team_logo", g.hostLogo);
        t.addProperty("guest_team_logo", g.guestLogo);
        return t;
    }

    private String title(JsonObject pick, Game g) {
        JsonObject model = store.find("aiModels", "id", num(pick, "model_id", 0));
        return (model == null ? "" : str(model, "title") + " ") + g.hostName + "VS" + g.guestName;
    }

    private boolean bought(JsonObject user, JsonObject pick) {
        return num(pick, "price", 0) == 0
                || MineRoutes.bought(store, uid(user), MineRoutes.ORDER_AI_PLAN, num(pick, "resource_id", 0));
    }

    /** A released pick with its match and state. */
    private static final class Pick {
        JsonObject row;
        Game game;
        int status;
    }

    /** The model's released picks, by kick-off. */
    private List<Pick> picks(int modelId) {
        List<Pick> out = new ArrayList<>();
        for (JsonObject row : store.where("aiPicks", x -> num(x, "model_id", 0) == modelId)) {
            Game g = game(row);
            if (g == null || !released(row, g)) continue;
            Pick p = new Pick();
            p.row = row;
            p.game = g;
            p.status = status(row, g);
            out.add(p);
        }
        out.sort(Comparator.comparing(p -> p.game.time));
        return out;
    }

    private List<Pick> settled(int modelId) {
        List<Pick> out = picks(modelId);
        out.removeIf(p -> p.status == OPEN);
        return out;
    }

    private LocalDateTime releaseTime(JsonObject pick, Game g) {
        return g.time.minusHours(num(pick, "release_hours_before", 12));
    }

    private boolean released(JsonObject pick, Game g) {
        return !releaseTime(pick, g).isAfter(LocalDateTime.now());
    }

    /** 3 the host wins on the handicap, 1 push, 0 the guest wins. */
    private static String outcome(Game g) {
        double diff = g.hostScore + Double.parseDouble(g.handicap.isEmpty() ? "0" : g.handicap) - g.guestScore;
        return diff > 0 ? "3" : diff < 0 ? "0" : "1";
    }

    private static int status(JsonObject pick, Game g) {
        if (!g.finished) return OPEN;
        String o = outcome(g);
        if (o.equals(str(pick, "recommend"))) return RED;
        return "1".equals(o) ? PUSH : BLACK;
    }

    /** A pick's match, from the match area's data. */
    private static final class Game {
        String leagueNum, leagueName, hostId, guestId, hostName, guestName, hostLogo = "", guestLogo = "", handicap;
        LocalDateTime time;
        boolean finished, live;
        int hostScore, guestScore;

        boolean started() {
            return finished || live || !time.isAfter(LocalDateTime.now());
        }
    }

    private Game game(JsonObject pick) {
        Game g = new Game();
        if ("history".equals(str(pick, "ref_kind"))) {
            JsonObject h = store.find("match_history", "match_id", str(pick, "ref"));
            if (h == null) return null;
            g.leagueNum = str(h, "league_num");
            g.hostId = str(h, "host_team_id");
            g.guestId = str(h, "guest_team_id");
            JsonObject host = store.find("match_teams", "team_id", g.hostId);
            JsonObject guest = store.find("match_teams", "team_id", g.guestId);
            g.hostName = host == null ? "" : str(host, "name");
            g.guestName = guest == null ? "" : str(guest, "name");
            g.hostLogo = host == null ? "" : str(host, "logo");
            g.guestLogo = guest == null ? "" : str(guest, "logo");
            g.time = matchTime(h);
            g.handicap = str(h, "handicap");
            g.finished = true;
            g.hostScore = num(h, "host_score", 0);
            g.guestScore = num(h, "guest_score", 0);
        } else {
            JsonObject m = store.find("matches", "match_num", str(pick, "ref"));
            if (m == null) return null;
            g.leagueNum = str(m, "league_num");
            g.hostId = str(m, "host_team");
            g.guestId = str(m, "guest_team");
            g.hostName = str(m, "host_team_name");
            g.guestName = str(m, "guest_team_name");
            g.hostLogo = str(m, "host_team_logo");
            g.guestLogo = str(m, "guest_team_logo");
            g.time = matchTime(m);
            g.handicap = str(m, "handicap");
            int[] score = hostGuestScore(m);
            g.finished = finished(m) && score != null;
            g.live = num(m, "result", 0) != 0 && !g.finished;
            if (score != null) {
                g.hostScore = score[0];
                g.guestScore = score[1];
            }
        }
        JsonObject league = store.find("leagues", "league_num", g.leagueNum);
        g.leagueName = league == null ? "" : str(league, "league_short_name");
        return g;
    }

    // ================================================================ shared reads

    /** A match's kick-off: its day (from today) and hour, as the match area places it. */
    private LocalDateTime matchTime(JsonObject m) {
        String hour = str(m, "schedule_hour");
        if (hour.isEmpty()) hour = "00:00";
        return LocalDate.now().plusDays(num(m, "day", 0)).atTime(
                Integer.parseInt(hour.substring(0, 2)), Integer.parseInt(hour.substring(3, 5)));
    }

    private static boolean finished(JsonObject m) {
        int result = num(m, "result", 0);
        return num(m, "match_type", 1) == 1 ? result == 4 : result == 12;
    }

    /** host, guest score of a match's score_all (basketball writes guest-host), or null. */
    private static int[] hostGuestScore(JsonObject m) {
        String[] p = str(m, "score_all").split("-");
        if (p.length != 2) return null;
        try {
            int a = Integer.parseInt(p[0].trim()), b = Integer.parseInt(p[1].trim());
            return num(m, "match_type", 1) == 2 ? new int[]{b, a} : new int[]{a, b};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private List<JsonObject> experts() {
        return store.where("experts", x -> x.has("expert_id"));
    }

    private JsonObject expert(int id) {
        return store.find("experts", "expert_id", id);
    }

    private boolean follows(JsonObject user, int expertId) {
        return user != null && !store.where("expert_follows", f -> num(f, "user_id", -1) == uid(user)
                && num(f, "expert_id", -1) == expertId).isEmpty();
    }

    private List<JsonObject> tips(java.util.function.Predicate<JsonObject> p) {
        return store.where("resources", p);
    }

    private static int expertIdOf(JsonObject tip) {
        if (tip.has("expert_id")) return num(tip, "expert_id", 0);
        JsonElement e = tip.get("expert");
        return e != null && e.isJsonObject() ? num(e.getAsJsonObject(), "expert_id", 0) : 0;
    }

    /** Whether a tip has a match of the league (by league_num, or by the match's number). */
    private boolean inLeague(JsonObject tip, String leagueNum) {
        JsonElement schedule = tip.get("schedule");
        if (schedule == null || !schedule.isJsonArray()) return false;
        for (JsonElement e : schedule.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject s = e.getAsJsonObject();
            String league = str(s, "league_num");
            if (league.isEmpty()) {
                JsonObject m = store.find("matches", "match_num", str(s, "match_num"));
                league = m == null ? "" : str(m, "league_num");
            }
            if (league.equals(leagueNum)) return true;
        }
        return false;
    }

    /** A tip as the tip lists read it (ResourceResult), built as the recommend routes build it. */
    private JsonObject tipRow(JsonObject tip, JsonObject user) {
        return RecommendRoutes.of(b).tipRow(user, tip);
    }

    private static boolean today(long epochSeconds) {
        return time(epochSeconds).toLocalDate().equals(LocalDate.now(MineRoutes.ZONE));
    }

    private static LocalDateTime time(long epochSeconds) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(epochSeconds), MineRoutes.ZONE);
    }

    private static long now() {
        return Instant.now().getEpochSecond();
    }

    private static double rate(int part, int whole) {
        return whole == 0 ? 0 : (double) part / whole;
    }

    private static int uid(JsonObject user) {
        return num(user, "id", 0);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k, int def) {
        return (int) num(o, k, (long) def);
    }

    static long num(JsonObject o, String k, long def) {
        String s = str(o, k);
        if (s.isEmpty()) return def;
        try {
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
