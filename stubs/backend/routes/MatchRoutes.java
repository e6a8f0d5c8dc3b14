// Routes of the match area: match lists (results / live / schedule / followed), league and index
// filters, match detail (info, live data, lineups, injuries, basketball stats), the analysis page,
// following a match, and the per-user match notification settings.
//
// Seed keys (stubs/backend/data/match.json), all owned by the match area:
//  - "leagues": {league_num, match_type 1 football / 2 basketball, league_short_name, league_color,
//    initial, is_jc, is_bd, level (1 = top league), season}
//  - "matches": the NewMatch fields as the app reads them (ids and scores as strings) plus league_num,
//    handicap ("-0.5": the host gives half a goal), overunder, "day" (days from today) and
//    "lottery_seq"; at start "date"/"schedule_date" ("yyyy-MM-dd"), "match_time"
//    ("yyyy-MM-dd HH:mm:ss") and "lottery_num" (周三001) are filled from them. result: 0 not started;
//    football 1 first half, 2 half time, 3 second half, 4 finished; basketball 1..7 quarters and
//    breaks, 12 finished. Basketball score_all/half read guest-host, ascore = host quarters.
//  - "match_teams": {team_id, name, formation, players [{name, shit_num, pos, photo, line}], injuries}
//  - "match_history": earlier results (two seasons) used by standings and the analysis page
//  - "match_details": match_num -> {team_stat, phrases, events, injury_analysis, player_stat}
//  - "match_follows": {user_id, match_num, match_type, match_date} (attentMatch toggles a row)
//  - "match_configs": per-user notification settings {id, user_id, match_type, ...}
// Other areas' routes reach these through MatchRoutes.of(backend): render(match, user) gives a
// match as the app's NewMatch, standings(leagueNum) the current league table.
package backend.routes;

import backend.LocalBackend;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;

public class MatchRoutes {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter SHORT_DAY = DateTimeFormatter.ofPattern("yy-MM-dd");
    private static final DateTimeFormatter MONTH_MINUTE = DateTimeFormatter.ofPattern("MM-dd HH:mm");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private static final Map<LocalBackend, MatchRoutes> BY_BACKEND = new WeakHashMap<>();

    private final LocalBackend b;
    private final Store store;

    /** The match routes of a running backend (null before they are registered). */
    public static synchronized MatchRoutes of(LocalBackend b) {
        return BY_BACKEND.get(b);
    }

    public MatchRoutes(LocalBackend b) {
        this.b = b;
        this.store = b.store;
        synchronized (MatchRoutes.class) {
            BY_BACKEND.put(b, this);
        }
        materializeDates();

        b.route("app/match/getNewMatchList", this::matchList);
        b.route("app/match/getAttentionList", this::attentionList);
        b.route("app/match/attentMatch", this::attentMatch);
        b.route("app/match/getNewLeague", this::leagueFilter);
        b.route("app/match/screenIndexList", this::screenIndexList);
        b.route("app/match/matchInfo", req -> render(requireMatch(req), store.user(req)));
        b.route("app/match/soccerLiveInfo", this::soccerLiveInfo);
        b.route("app/match/matchLineup", this::lineup);
        b.route("app/match/matchInjury", this::injury);
        b.route("app/match/basketballLiveInfo", this::basketballLiveInfo);
        b.route("app/match/basketballStat", this::basketballStat);
        b.route("app/match/matchanalyze", this::analyze);
        b.route("app/match/getMatchConfigInfo", this::configInfo);
        b.route("app/match/updateMatchConfig", this::updateConfig);
    }

    // ---------------------------------------------------------------- dates

    /** Turns the seeds' day offsets into dates counted from today, so the lists stay current. */
    private void materializeDates() {
        LocalDate today = LocalDate.now();
        for (JsonObject m : store.where("matches", x -> x.has("day"))) {
            LocalDate d = today.plusDays(m.get("day").getAsInt());
            m.addProperty("date", d.format(DAY));
            m.addProperty("schedule_date", d.format(DAY));
            m.addProperty("match_time", d.format(DAY) + " " + str(m, "schedule_hour") + ":00");
            if (m.has("lottery_seq")) {
                m.addProperty("lottery_num", WEEK[d.getDayOfWeek().getValue() - 1]
                        + String.format("%03d", m.get("lottery_seq").getAsInt()));
            }
        }
        for (JsonObject h : store.where("match_history", x -> x.has("day"))) {
            LocalDate d = today.plusDays(h.get("day").getAsInt());
            h.addProperty("match_time", d.format(DAY) + " " + str(h, "schedule_hour") + ":00");
        }
        for (JsonObject t : store.where("match_teams", x -> true)) {
            if (!t.has("injuries")) continue;
            for (JsonElement e : t.getAsJsonArray("injuries")) {
                JsonObject in = e.getAsJsonObject();
                if (in.has("day")) in.addProperty("date", today.plusDays(in.get("day").getAsInt()).format(DAY));
            }
        }
    }

    // ---------------------------------------------------------------- lists

    /** getNewMatchList: one page of a tab (1 results, 2 live/today, 3 schedule) with the filters. */
    private Object matchList(LocalBackend.Request req) {
        int type = req.integer("match_type", 1);
        int tab = req.integer("tab_type", 2);
        JsonObject user = store.user(req);
        List<JsonObject> rows = tabMatches(type, tab);

        Set<String> leagueNums = csv(req.str("league_num"));
        int leagueType = req.integer("league_type", 1);
        int indexType = req.integer("index_type", 0);
        Set<String> indexes = csv(req.str("indexs"));
        boolean information = req.integer("has_information", 0) == 1;
        boolean cases = req.integer("has_cases", 0) == 1;

        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : rows) {
            if (!leagueNums.isEmpty() && !leagueNums.contains(str(m, "league_num"))) continue;
            if (!ofLeagueType(m, leagueType)) continue;
            if (indexType == 1 && !indexes.isEmpty() && !indexes.contains(handicapName(str(m, "handicap")))) continue;
            if (indexType == 3 && !indexes.isEmpty() && !indexes.contains(str(m, "overunder"))) continue;
            if (information && integer(m, "is_injury") != 1) continue;
            if (cases && caseCount(m) == 0) continue;
            out.add(m);
        }
        List<JsonObject> page = Store.page(out, req.integer("page", 1), req.integer("page_num", 15));
        JsonArray data = new JsonArray();
        for (JsonObject m : page) data.add(render(m, user));
        return data;
    }

    /** The matches of a tab in the order the tab shows them. */
    private List<JsonObject> tabMatches(int type, int tab) {
        String today = LocalDate.now().format(DAY);
        List<JsonObject> all = store.where("matches", m -> integer(m, "match_type") == type);
        List<JsonObject> out = new ArrayList<>();
        Comparator<JsonObject> byTime = Comparator.comparing(m -> str(m, "match_time"));
        if (tab == 1) {
            for (JsonObject m : all) if (finished(m)) out.add(m);
            out.sort(byTime.reversed());
        } else if (tab == 3) {
            for (JsonObject m : all) if (notStarted(m)) out.add(m);
            out.sort(byTime);
        } else {
            // live matches first, then today's matches still to come, then today's results
            List<JsonObject> live = new ArrayList<>(), coming = new ArrayList<>(), done = new ArrayList<>();
            for (JsonObject m : all) {
                if (live(m)) live.add(m);
                else if (today.equals(str(m, "date"))) (notStarted(m) ? coming : done).add(m);
            }
            live.sort(byTime);
            coming.sort(byTime);
            done.sort(byTime.reversed());
            out.addAll(live);
            out.addAll(coming);
            out.addAll(done);
        }
        return out;
    }

    /** league_type of the filters: 1 all, 2 top leagues (一级赛事), 3 lottery (竞彩), 4 北单 (football). */
    private boolean ofLeagueType(JsonObject m, int leagueType) {
        switch (leagueType) {
            case 2:
                JsonObject league = store.find("leagues", "league_num", str(m, "league_num"));
                return league != null && integer(league, "level") == 1;
            case 3:
                return integer(m, "is_jc") == 1;
            case 4:
                return integer(m, "is_bd") == 1;
            default:
                return true;
        }
    }

    /** getAttentionList: the user's followed matches of one sport (none for a guest). */
    private Object attentionList(LocalBackend.Request req) {
        JsonObject user = store.user(req);
        JsonArray data = new JsonArray();
        if (user == null) return data;
        int type = req.integer("match_type", 1);
        List<JsonObject> followed = new ArrayList<>();
        for (JsonObject f : follows(user)) {
            if (integer(f, "match_type") != type) continue;
            JsonObject m = findMatch(str(f, "match_num"), type);
            if (m != null) followed.add(m);
        }
        followed.sort(Comparator.comparing(m -> str(m, "match_time")));
        for (JsonObject m : followed) data.add(render(m, user));
        return data;
    }

    /** attentMatch: follows the match, or unfollows it when the user already follows it. */
    private Object attentMatch(LocalBackend.Request req) throws LocalBackend.ApiError {
        JsonObject user = store.requireUser(req);
        int type = req.integer("match_type", 1);
        String num = req.str("match_num");
        JsonObject m = findMatch(num, type);
        if (m == null) throw new LocalBackend.ApiError(404, "比赛不存在");
        int uid = integer(user, "id");
        JsonArray list = store.list("match_follows");
        for (int i = 0; i < list.size(); i++) {
            JsonObject f = list.get(i).getAsJsonObject();
            if (integer(f, "user_id") == uid && integer(f, "match_type") == type && num.equals(str(f, "match_num"))) {
                list.remove(i);
                JsonObject r = new JsonObject();
                r.addProperty("is_attention", 0);
                return r;
            }
        }
        JsonObject f = new JsonObject();
        f.addProperty("user_id", uid);
        f.addProperty("match_num", num);
        f.addProperty("match_type", type);
        f.addProperty("match_date", req.has("match_date") ? req.str("match_date")
                : str(m, "date") + " " + str(m, "schedule_hour"));
        f.addProperty("created_at", LocalDateTime.now().format(TIME));
        list.add(f);
        JsonObject r = new JsonObject();
        r.addProperty("is_attention", 1);
        return r;
    }

    private List<JsonObject> follows(JsonObject user) {
        int uid = integer(user, "id");
        return store.where("match_follows", f -> integer(f, "user_id") == uid);
    }

    private boolean follows(JsonObject user, JsonObject m) {
        if (user == null) return false;
        for (JsonObject f : follows(user)) {
            if (integer(f, "match_type") == integer(m, "match_type") && str(f, "match_num").equals(str(m, "match_num"))) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- filters

    /** getNewLeague: the leagues of a tab's matches, in sections by initial letter. */
    private Object leagueFilter(LocalBackend.Request req) {
        int type = req.integer("match_type", 1);
        int leagueType = req.integer("league_type", 1);
        Map<String, Integer> counts = new LinkedHashMap<>();
        int total = 0;
        for (JsonObject m : tabMatches(type, req.integer("tab_type", 2))) {
            if (!ofLeagueType(m, leagueType)) continue;
            counts.merge(str(m, "league_num"), 1, Integer::sum);
            total++;
        }
        Map<String, JsonArray> sections = new TreeMap<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject league = store.find("leagues", "league_num", e.getKey());
            if (league == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("initial", str(league, "initial"));
            row.addProperty("league_num", e.getKey());
            row.addProperty("league_short_name", str(league, "league_short_name"));
            row.addProperty("match_count", e.getValue());
            sections.computeIfAbsent(str(league, "initial"), k -> new JsonArray()).add(row);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> e : sections.entrySet()) {
            JsonObject section = new JsonObject();
            section.addProperty("title", e.getKey());
            section.add("data", e.getValue());
            data.add(section);
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.addProperty("match_count", total);
        return result;
    }

    /** screenIndexList: the handicap (index_type 1) or over/under (3) lines of a tab, with counts. */
    private Object screenIndexList(LocalBackend.Request req) {
        int indexType = req.integer("index_type", 1);
        Map<Double, JsonObject> lines = new TreeMap<>();
        for (JsonObject m : tabMatches(req.integer("match_type", 1), req.integer("tab_type", 2))) {
            String value = indexType == 3 ? str(m, "overunder") : str(m, "handicap");
            if (value.isEmpty()) continue;
            double key = Double.parseDouble(value);
            JsonObject row = lines.get(key);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("pan", indexType == 3 ? value : handicapName(value));
                row.addProperty("match_count", 0);
                lines.put(key, row);
            }
            row.addProperty("match_count", row.get("match_count").getAsInt() + 1);
        }
        JsonArray data = new JsonArray();
        for (JsonObject row : lines.values()) data.add(row);
        return data;
    }

    /** The Chinese name of a handicap line: "-0.5" (the host gives) is 半球, "0.5" is 受半球. */
    static String handicapName(String handicap) {
        if (handicap == null || handicap.isEmpty()) return "";
        double v = Double.parseDouble(handicap);
        String[] names = {"平手", "平手/半球", "半球", "半球/一球", "一球", "一球/球半", "球半", "球半/两球", "两球",
                "两球/两球半", "两球半", "两球半/三球", "三球"};
        int q = (int) Math.round(Math.abs(v) * 4);
        String name = q < names.length ? names[q] : String.valueOf(Math.abs(v));
        return v > 0 ? "受" + name : name;
    }

    // ---------------------------------------------------------------- detail

    private JsonObject requireMatch(LocalBackend.Request req) throws LocalBackend.ApiError {
        String num = req.str("match_num");
        JsonObject m = req.has("match_type") ? findMatch(num, req.integer("match_type", 1)) : store.find("matches", "match_num", num);
        if (m == null) throw new LocalBackend.ApiError(404, "比赛不存在");
        return m;
    }

    private JsonObject findMatch(String num, int type) {
        for (JsonObject m : store.where("matches", x -> integer(x, "match_type") == type && num.equals(str(x, "match_num")))) {
            return m;
        }
        return null;
    }

    /** A match as the app's NewMatch reads it, with the user's follow flag, tip count and ranks. */
    public JsonObject render(JsonObject m, JsonObject user) {
        JsonObject r = m.deepCopy();
        r.remove("day");
        r.remove("lottery_seq");
        r.addProperty("is_attention", follows(user, m) ? 1 : 0);
        r.addProperty("cases", caseCount(m));
        Map<String, String> ranks = new LinkedHashMap<>();
        for (JsonObject row : standings(str(m, "league_num"))) ranks.put(str(row, "team_id"), str(row, "rank"));
        r.addProperty("host_team_rank", ranks.getOrDefault(str(m, "host_team"), ""));
        r.addProperty("guest_team_rank", ranks.getOrDefault(str(m, "guest_team"), ""));
        r.addProperty("host_score_add", 0);
        r.addProperty("guest_score_add", 0);
        return r;
    }

    /** The tips (recommend area's "resources") whose schedule holds this match. */
    private int caseCount(JsonObject m) {
        int n = 0;
        for (JsonElement e : store.list("resources")) {
            if (!e.isJsonObject() || !e.getAsJsonObject().has("schedule")) continue;
            JsonElement schedule = e.getAsJsonObject().get("schedule");
            if (!schedule.isJsonArray()) continue;
            for (JsonElement s : schedule.getAsJsonArray()) {
                if (!s.isJsonObject()) continue;
                JsonObject o = s.getAsJsonObject();
                boolean sameType = !o.has("match_type") || integer(o, "match_type") == integer(m, "match_type");
                if (sameType && str(m, "match_num").equals(str(o, "match_num"))) {
                    n++;
                    break;
                }
            }
        }
        return n;
    }

    private JsonObject details(JsonObject m) {
        JsonObject all = store.object("match_details");
        JsonElement d = all.get(str(m, "match_num"));
        return d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    /** soccerLiveInfo: team stats, text live and events (newest first) of a football match. */
    private Object soccerLiveInfo(LocalBackend.Request req) throws LocalBackend.ApiError {
        JsonObject m = requireMatch(req);
        JsonObject d = details(m);
        JsonObject r = new JsonObject();
        r.add("team_stat", array(d, "team_stat"));
        r.add("phrases", array(d, "phrases"));
        r.add("events", array(d, "events"));
        return r;
    }

    /**
     * matchLineup: the formation rows (host from the goalkeeper forwards, then the guest from its
     * forwards back to its goalkeeper) and both benches, built from the teams' squads.
     */
    private Object lineup(LocalBackend.Request req) throws LocalBackend.ApiError {
        JsonObject m = requireMatch(req);
        JsonObject host = team(str(m, "host_team"));
        JsonObject guest = team(str(m, "guest_team"));
        boolean has = integer(m, "has_lineup") == 1 && host != null && guest != null;
        JsonArray map = new JsonArray();
        JsonObject r = new JsonObject();
        if (has) {
            List<JsonArray> hostRows = rows(host);
            List<JsonArray> guestRows = rows(guest);
            hostRows.forEach(map::add);
            for (int i = guestRows.size() - 1; i >= 0; i--) map.add(guestRows.get(i));
        }
        r.add("map", map);
        r.add("host_formation", formation(has ? host : null));
        r.add("guest_formation", formation(has ? guest : null));
        return r;
    }

    private List<JsonArray> rows(JsonObject team) {
        TreeMap<Integer, JsonArray> rows = new TreeMap<>();
        for (JsonElement e : array(team, "players")) {
            JsonObject p = e.getAsJsonObject();
            int line = integer(p, "line");
            if (line >= 0) rows.computeIfAbsent(line, k -> new JsonArray()).add(player(p));
        }
        return new ArrayList<>(rows.values());
    }

    private JsonObject formation(JsonObject team) {
        JsonObject f = new JsonObject();
        JsonArray back = new JsonArray();
        f.addProperty("formation", team == null ? "" : str(team, "formation"));
        if (team != null) {
            for (JsonElement e : array(team, "players")) {
                if (integer(e.getAsJsonObject(), "line") < 0) back.add(player(e.getAsJsonObject()));
            }
        }
        f.add("back", back);
        return f;
    }

    private static JsonObject player(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("name", str(p, "name"));
        o.addProperty("shit_num", str(p, "shit_num"));
        o.addProperty("photo", str(p, "photo"));
        o.addProperty("pos", str(p, "pos"));
        return o;
    }

    private JsonObject team(String id) {
        return store.find("match_teams", "team_id", id);
    }

    /** matchInjury: the analysis text and each team's injury table (time, player, injury, status, return). */
    private Object injury(LocalBackend.Request req) throws LocalBackend.ApiError {
        JsonObject m = requireMatch(req);
        JsonArray teams = new JsonArray();
        for (String side : new String[]{"host", "guest"}) {
            JsonObject t = team(str(m, side + "_team"));
            JsonObject row = new JsonObject();
            row.addProperty("short_name", str(m, side + "_team_name"));
            JsonArray injuries = new JsonArray();
            if (t != null) {
                for (JsonElement e : array(t, "injuries")) {
                    JsonObject in = e.getAsJsonObject();
                    JsonArray cols = new JsonArray();
                    for (String k : new String[]{"date", "player", "description", "status", "expected"}) cols.add(str(in, k));
                    injuries.add(cols);
                }
            }
            row.add("injury", injuries);
            teams.add(row);
        }
        JsonObject r = new JsonObject();
        r.addProperty("injury_analysis", str(details(m), "injury_analysis"));
        r.add("teamList", teams);
        return r;
    }

    /** basketballLiveInfo: the quarter table (host row, then guest row) and the text live. */
    private Object basketballLiveInfo(LocalBackend.Request req) throws LocalBackend.ApiError {
        JsonObject m = requireMatch(req);
        JsonArray scores = new JsonArray();
        scores.add(quarterRow(str(m, "host_team_name"), array(m, "ascore"), str(m, "host_score_all")));
        scores.add(quarterRow(str(m, "guest_team_name"), array(m, "bscore"), str(m, "guest_score_all")));
        JsonObject r = new JsonObject();
        r.add("livescores", notStarted(m) ? new JsonArray() : scores);
        r.add("phrases", array(details(m), "phrases"));
        return r;
    }

    private static JsonObject quarterRow(String team, JsonArray quarters, String total) {
        JsonObject row = new JsonObject();
        row.addProperty("team_name", team);
        for (int i = 0; i < 4; i++) row.addProperty("period" + (i + 1), i < quarters.size() ? quarters.get(i).getAsString() : "");
        row.addProperty("OT", quarters.size() > 4 ? quarters.get(4).getAsString() : "");
        row.addProperty("total", total);
        return row;
    }

    /** basketballStat: player stats ([0] host, [1] guest) and team stats summed from them. */
    private Object basketballStat(LocalBackend.Request req) throws LocalBackend.ApiError {
        JsonObject m = requireMatch(req);
        JsonObject ps = details(m).has("player_stat") ? details(m).getAsJsonObject("player_stat") : new JsonObject();
        JsonArray host = array(ps, "host");
        JsonArray guest = array(ps, "guest");
        JsonArray playerStat = new JsonArray();
        JsonArray teamStat = new JsonArray();
        if (host.size() > 0 && guest.size() > 0) {
            playerStat.add(playerRows(host));
            playerStat.add(playerRows(guest));
            teamStat.add(teamRow("得分", host, guest, "points", null, null));
            teamStat.add(teamRow("投篮命中率", host, guest, null, "fgm", "fga"));
            teamStat.add(teamRow("三分命中率", host, guest, null, "tpm", "tpa"));
            teamStat.add(teamRow("罚球命中率", host, guest, null, "ftm", "fta"));
            teamStat.add(teamRow("篮板", host, guest, "rebounds", null, null));
            teamStat.add(teamRow("助攻", host, guest, "assists", null, null));
            teamStat.add(teamRow("抢断", host, guest, "steals", null, null));
            teamStat.add(teamRow("盖帽", host, guest, "blocks", null, null));
            teamStat.add(teamRow("失误", host, guest, "turnovers", null, null));
        }
        JsonObject r = new JsonObject();
        r.add("player_stat", playerStat);
        r.add("team_stat", teamStat);
        return r;
    }

    private static JsonArray playerRows(JsonArray players) {
        JsonArray out = new JsonArray();
        for (JsonElement e : players) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            for (String k : new String[]{"player_name", "points", "assists", "rebounds", "minutes_played", "position"}) {
                o.addProperty(k, str(p, k));
            }
            out.add(o);
        }
        return out;
    }

    private static int sum(JsonArray players, String key) {
        int n = 0;
        for (JsonElement e : players) n += integer(e.getAsJsonObject(), key);
        return n;
    }

    /** One team stat row: a plain total, or a percentage with made/attempted. */
    private static JsonObject teamRow(String name, JsonArray host, JsonArray guest, String key, String made, String attempted) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        if (key != null) {
            row.addProperty("host", String.valueOf(sum(host, key)));
            row.addProperty("guest", String.valueOf(sum(guest, key)));
        } else {
            int hm = sum(host, made), ha = sum(host, attempted), gm = sum(guest, made), ga = sum(guest, attempted);
            row.addProperty("host", String.valueOf(ha == 0 ? 0 : hm * 100 / ha));
            row.addProperty("guest", String.valueOf(ga == 0 ? 0 : gm * 100 / ga));
            row.addProperty("host_made", String.valueOf(hm));
            row.addProperty("host_attempted", String.valueOf(ha));
            row.addProperty("guest_made", String.valueOf(gm));
            row.addProperty("guest_attempted", String.valueOf(ga));
        }
        return row;
    }

    // ---------------------------------------------------------------- standings and analysis

    /** A finished result: {time, league, host, guest, hs, gs, hh, gh, corner, handicap, overunder, id}. */
    private static final class Result {
        String id, time, league, host, guest, corner, handicap, overunder;
        int hs, gs;
        String hh, gh;
    }

    private List<Result> results() {
        List<Result> out = new ArrayList<>();
        for (JsonObject h : store.where("match_history", x -> true)) {
            Result r = new Result();
            r.id = str(h, "match_id");
            r.time = str(h, "match_time");
            r.league = str(h, "league_num");
            r.host = str(h, "host_team_id");
            r.guest = str(h, "guest_team_id");
            r.hs = integer(h, "host_score");
            r.gs = integer(h, "guest_score");
            r.hh = str(h, "host_half");
            r.gh = str(h, "guest_half");
            r.corner = str(h, "corner");
            r.handicap = str(h, "handicap");
            r.overunder = str(h, "overunder");
            out.add(r);
        }
        for (JsonObject m : store.where("matches", this::finished)) {
            Result r = new Result();
            r.id = str(m, "match_num");
            r.time = str(m, "match_time");
            r.league = str(m, "league_num");
            r.host = str(m, "host_team");
            r.guest = str(m, "guest_team");
            r.corner = str(m, "corner");
            r.handicap = str(m, "handicap");
            r.overunder = str(m, "overunder");
            if (integer(m, "match_type") == 1) {
                int[] s = pair(str(m, "score_all"));
                int[] half = pair(str(m, "half"));
                r.hs = s[0];
                r.gs = s[1];
                r.hh = String.valueOf(half[0]);
                r.gh = String.valueOf(half[1]);
            } else {
                r.hs = integer(m, "host_score_all");
                r.gs = integer(m, "guest_score_all");
                int[] half = pair(str(m, "half")); // guest-host
                r.hh = String.valueOf(half[1]);
                r.gh = String.valueOf(half[0]);
            }
            out.add(r);
        }
        out.sort(Comparator.comparing((Result r) -> r.time).reversed());
        return out;
    }

    private static int[] pair(String score) {
        String[] p = score.split("-");
        try {
            return new int[]{Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim())};
        } catch (RuntimeException e) {
            return new int[]{0, 0};
        }
    }

    /**
     * The league table of the current season, from the season's history and the finished matches:
     * rows {team_id, name, matchs, win, draw, loss, goals_for, goals_against, points, win_rate, rank}.
     */
    public List<JsonObject> standings(String leagueNum) {
        JsonObject league = store.find("leagues", "league_num", leagueNum);
        if (league == null) return new ArrayList<>();
        boolean football = integer(league, "match_type") == 1;
        String season = str(league, "season");
        Set<String> seasonIds = new HashSet<>();
        for (JsonObject h : store.where("match_history", x -> leagueNum.equals(str(x, "league_num")))) {
            if (season.equals(str(h, "season"))) seasonIds.add(str(h, "match_id"));
        }
        Map<String, int[]> table = new LinkedHashMap<>(); // played, w, d, l, gf, ga
        for (JsonObject t : store.where("match_teams", x -> leagueNum.equals(str(x, "league_num")))) {
            table.put(str(t, "team_id"), new int[6]);
        }
        for (Result r : results()) {
            if (!leagueNum.equals(r.league)) continue;
            if (r.id.startsWith("h") && !seasonIds.contains(r.id)) continue;
            int[] h = table.computeIfAbsent(r.host, k -> new int[6]);
            int[] g = table.computeIfAbsent(r.guest, k -> new int[6]);
            h[0]++;
            g[0]++;
            h[4] += r.hs;
            h[5] += r.gs;
            g[4] += r.gs;
            g[5] += r.hs;
            if (r.hs > r.gs) {
                h[1]++;
                g[3]++;
            } else if (r.hs < r.gs) {
                h[3]++;
                g[1]++;
            } else {
                h[2]++;
                g[2]++;
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, int[]> e : table.entrySet()) {
            int[] s = e.getValue();
            JsonObject team = team(e.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("team_id", e.getKey());
            row.addProperty("name", team == null ? "" : str(team, "name"));
            row.addProperty("matchs", s[0]);
            row.addProperty("win", s[1]);
            row.addProperty("draw", s[2]);
            row.addProperty("loss", s[3]);
            row.addProperty("goals_for", s[4]);
            row.addProperty("goals_against", s[5]);
            row.addProperty("points", s[1] * 3 + s[2]);
            row.addProperty("win_rate", s[0] == 0 ? 0 : Math.round(s[1] * 1000.0 / s[0]) / 10.0);
            rows.add(row);
        }
        Comparator<JsonObject> order = football
                ? Comparator.comparingInt((JsonObject r) -> integer(r, "points"))
                .thenComparingInt(r -> integer(r, "goals_for") - integer(r, "goals_against"))
                .thenComparingInt(r -> integer(r, "goals_for"))
                : Comparator.comparingDouble((JsonObject r) -> r.get("win_rate").getAsDouble())
                .thenComparingInt(r -> integer(r, "win"));
        rows.sort(order.reversed());
        for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("rank", i + 1);
        return rows;
    }

    /**
     * matchanalyze: standings of both teams, head-to-head (meet_option), recent results
     * (history_option) and upcoming fixtures. Options: +1 the same competition, +2 the same
     * home/away side as in this match.
     */
    private Object analyze(LocalBackend.Request req) throws LocalBackend.ApiError {
        JsonObject m = requireMatch(req);
        JsonObject user = store.user(req);
        String host = str(m, "host_team"), guest = str(m, "guest_team"), league = str(m, "league_num");
        String time = str(m, "match_time");
        int meetOption = req.integer("meet_option", 0);
        int recentOption = req.integer("history_option", 0);
        List<Result> past = new ArrayList<>();
        for (Result r : results()) if (r.time.compareTo(time) < 0 && !r.id.equals(str(m, "match_num"))) past.add(r);

        JsonObject out = new JsonObject();
        JsonObject rank = new JsonObject();
        rank.add("host", rankTeam(league, host));
        rank.add("guest", rankTeam(league, guest));
        out.add("rank", rank);

        List<Result> meeting = new ArrayList<>();
        for (Result r : past) {
            boolean pair = (r.host.equals(host) && r.guest.equals(guest)) || (r.host.equals(guest) && r.guest.equals(host));
            if (!pair) continue;
            if ((meetOption & 1) != 0 && !r.league.equals(league)) continue;
            if ((meetOption & 2) != 0 && !r.host.equals(host)) continue;
            meeting.add(r);
        }
        out.add("meeting", recentResult(meeting, host));

        JsonObject recent = new JsonObject();
        recent.add("host", recentResult(recentOf(past, host, true, league, recentOption), host));
        recent.add("guest", recentResult(recentOf(past, guest, false, league, recentOption), guest));
        out.add("recent", recent);

        JsonObject later = new JsonObject();
        later.add("host", later(host, time, user));
        later.add("guest", later(guest, time, user));
        out.add("later", later);
        return out;
    }

    private static List<Result> recentOf(List<Result> past, String team, boolean atHome, String league, int option) {
        List<Result> out = new ArrayList<>();
        for (Result r : past) {
            if (!r.host.equals(team) && !r.guest.equals(team)) continue;
            if ((option & 1) != 0 && !r.league.equals(league)) continue;
            if ((option & 2) != 0 && !(atHome ? r.host : r.guest).equals(team)) continue;
            out.add(r);
            if (out.size() == 10) break;
        }
        return out;
    }

    /** RecentResult: up to 10 matches read from the side of `team`, with its win/draw/loss count. */
    private JsonObject recentResult(List<Result> list, String team) {
        JsonArray matches = new JsonArray();
        int win = 0, draw = 0, loss = 0;
        for (Result r : list.subList(0, Math.min(10, list.size()))) {
            int own = r.host.equals(team) ? r.hs : r.gs;
            int other = r.host.equals(team) ? r.gs : r.hs;
            String result = own > other ? "胜" : own < other ? "负" : "平";
            if (own > other) win++;
            else if (own < other) loss++;
            else draw++;
            JsonObject o = new JsonObject();
            o.addProperty("match_id", r.id);
            o.addProperty("match_time", r.time);
            o.addProperty("date", LocalDateTime.parse(r.time, TIME).format(SHORT_DAY));
            o.addProperty("days", "");
            o.addProperty("league_alias", leagueName(r.league));
            o.addProperty("host_team_id", r.host);
            o.addProperty("guest_team_id", r.guest);
            o.addProperty("host_team_alias", teamName(r.host));
            o.addProperty("guest_team_alias", teamName(r.guest));
            o.addProperty("host_score", String.valueOf(r.hs));
            o.addProperty("guest_score", String.valueOf(r.gs));
            o.addProperty("host_half", r.hh);
            o.addProperty("guest_half", r.gh);
            o.addProperty("corner", r.corner);
            o.addProperty("result", result);
            o.addProperty("handicap", r.handicap);
            o.addProperty("handicap_result", handicapResult(r, team));
            o.addProperty("overunder", r.overunder);
            o.addProperty("overunder_result", overUnderResult(r));
            o.addProperty("is_attention", 0);
            matches.add(o);
        }
        JsonObject stat = new JsonObject();
        stat.addProperty("match_count", win + draw + loss);
        stat.addProperty("win", String.valueOf(win));
        stat.addProperty("draw", String.valueOf(draw));
        stat.addProperty("loss", String.valueOf(loss));
        JsonObject out = new JsonObject();
        out.add("matches", matches);
        out.add("stat", stat);
        return out;
    }

    /** 赢/输/走 of the handicap for `team` (a negative handicap is given by the host). */
    private static String handicapResult(Result r, String team) {
        if (r.handicap.isEmpty()) return "";
        double hostMargin = r.hs - r.gs + Double.parseDouble(r.handicap);
        double margin = r.host.equals(team) ? hostMargin : -hostMargin;
        return margin > 0 ? "赢" : margin < 0 ? "输" : "走";
    }

    private static String overUnderResult(Result r) {
        if (r.overunder.isEmpty()) return "";
        double total = r.hs + r.gs - Double.parseDouble(r.overunder);
        return total > 0 ? "大" : total < 0 ? "小" : "走";
    }

    /** A team's row of the standings as the analysis page's RankTeam, or "" when it has none. */
    private JsonElement rankTeam(String league, String team) {
        JsonObject l = store.find("leagues", "league_num", league);
        boolean football = l == null || integer(l, "match_type") == 1;
        for (JsonObject row : standings(league)) {
            if (!team.equals(str(row, "team_id")) || integer(row, "matchs") == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("name", str(row, "name"));
            o.addProperty("matchs", str(row, "matchs"));
            o.addProperty("wdl", football ? row.get("win") + "/" + row.get("draw") + "/" + row.get("loss")
                    : row.get("win") + "/" + row.get("loss"));
            o.addProperty("gfg", row.get("goals_for") + "/" + row.get("goals_against"));
            o.addProperty("total_score", str(row, "points"));
            o.addProperty("win_rate", str(row, "win_rate") + "%");
            o.addProperty("rank", str(row, "rank"));
            return o;
        }
        return new JsonPrimitive("");
    }

    /** Up to 3 of the team's matches after `time` that have not started yet. */
    private JsonArray later(String team, String time, JsonObject user) {
        List<JsonObject> next = store.where("matches", x -> notStarted(x) && str(x, "match_time").compareTo(time) > 0
                && (team.equals(str(x, "host_team")) || team.equals(str(x, "guest_team"))));
        next.sort(Comparator.comparing(x -> str(x, "match_time")));
        JsonArray out = new JsonArray();
        LocalDate today = LocalDate.now();
        for (JsonObject x : next.subList(0, Math.min(3, next.size()))) {
            LocalDateTime at = LocalDateTime.parse(str(x, "match_time"), TIME);
            JsonObject o = new JsonObject();
            o.addProperty("match_id", str(x, "match_num"));
            o.addProperty("match_time", str(x, "match_time"));
            o.addProperty("date", at.format(MONTH_MINUTE));
            o.addProperty("days", String.valueOf(ChronoUnit.DAYS.between(today, at.toLocalDate())));
            o.addProperty("league_alias", str(x, "league_short_name"));
            o.addProperty("host_team_id", str(x, "host_team"));
            o.addProperty("guest_team_id", str(x, "guest_team"));
            o.addProperty("host_team_alias", str(x, "host_team_name"));
            o.addProperty("guest_team_alias", str(x, "guest_team_name"));
            for (String k : new String[]{"host_score", "guest_score", "host_half", "guest_half", "corner", "result",
                    "handicap", "handicap_result", "overunder", "overunder_result"}) {
                o.addProperty(k, "");
            }
            o.addProperty("is_attention", follows(user, x) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    private String leagueName(String num) {
        JsonObject l = store.find("leagues", "league_num", num);
        return l == null ? "" : str(l, "league_short_name");
    }

    private String teamName(String id) {
        JsonObject t = team(id);
        return t == null ? "" : str(t, "name");
    }

    // ---------------------------------------------------------------- notification settings

    /** getMatchConfigInfo: the user's settings of one sport, created with defaults on first read. */
    private Object configInfo(LocalBackend.Request req) throws LocalBackend.ApiError {
        JsonObject user = store.requireUser(req);
        int type = req.integer("match_type", 1);
        JsonObject c = config(user, type);
        JsonObject r = c.deepCopy();
        int[] push = pushCount(user, type);
        r.addProperty("open_count", push[0]);
        r.addProperty("total", push[1]);
        return r;
    }

    private JsonObject config(JsonObject user, int type) {
        int uid = integer(user, "id");
        for (JsonObject c : store.where("match_configs", x -> integer(x, "user_id") == uid && integer(x, "match_type") == type)) {
            return c;
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextId("match_configs"));
        c.addProperty("user_id", uid);
        c.addProperty("match_type", type);
        c.addProperty("notice_type", 0);
        c.addProperty("show_card", 1);
        c.addProperty("show_ranking", 1);
        JsonObject goal = new JsonObject();
        goal.addProperty("goal_is_tips", 1);
        goal.addProperty("goal_is_voice", 1);
        goal.addProperty("goal_is_shock", 1);
        goal.addProperty("host_voice", 1);
        goal.addProperty("guest_voice", 1);
        c.add("goal_notice", goal);
        JsonObject red = new JsonObject();
        red.addProperty("red_is_tips", 1);
        red.addProperty("red_is_voice", 1);
        red.addProperty("red_is_shock", 1);
        c.add("red_notice", red);
        store.list("match_configs").add(c);
        return c;
    }

    /**
     * open_count/total of the followed-match push switches of a sport, read from the user's push
     * settings (mine area's "pushConfigs" row, the soccer_config / basketball_config switches);
     * all on while the user has none yet.
     */
    private int[] pushCount(JsonObject user, int type) {
        JsonObject push = store.find("pushConfigs", "user_id", integer(user, "id"));
        String key = type == 1 ? "soccer_config" : "basketball_config";
        if (push == null || !push.has(key) || !push.get(key).isJsonObject()) {
            return type == 1 ? new int[]{7, 7} : new int[]{2, 2};
        }
        int open = 0, total = 0;
        for (Map.Entry<String, JsonElement> e : push.getAsJsonObject(key).entrySet()) {
            if (!e.getKey().endsWith("_switch") || !e.getValue().isJsonPrimitive()) continue;
            total++;
            if (e.getValue().getAsInt() == 1) open++;
        }
        return new int[]{open, total};
    }

    /** updateMatchConfig: stores the settings sent for the user's config of that id. */
    private Object updateConfig(LocalBackend.Request req) throws LocalBackend.ApiError {
        JsonObject user = store.requireUser(req);
        int id = req.integer("id", 0);
        int uid = integer(user, "id");
        JsonObject c = null;
        for (JsonObject x : store.where("match_configs", x -> integer(x, "id") == id && integer(x, "user_id") == uid)) {
            c = x;
        }
        if (c == null) throw new LocalBackend.ApiError(404, "配置不存在");
        for (String k : new String[]{"notice_type", "show_card", "show_ranking"}) {
            if (req.has(k)) c.addProperty(k, req.integer(k, 0));
        }
        for (String k : new String[]{"goal_is_tips", "goal_is_voice", "goal_is_shock", "host_voice", "guest_voice"}) {
            if (req.has(k)) c.getAsJsonObject("goal_notice").addProperty(k, req.integer(k, 0));
        }
        for (String k : new String[]{"red_is_tips", "red_is_voice", "red_is_shock"}) {
            if (req.has(k)) c.getAsJsonObject("red_notice").addProperty(k, req.integer(k, 0));
        }
        return null;
    }

    // ---------------------------------------------------------------- states and values

    public boolean notStarted(JsonObject m) {
        return integer(m, "result") == 0;
    }

    public boolean finished(JsonObject m) {
        int result = integer(m, "result");
        return integer(m, "match_type") == 1 ? result == 4 : result == 12;
    }

    public boolean live(JsonObject m) {
        return !notStarted(m) && !finished(m);
    }

    private static Set<String> csv(String s) {
        Set<String> out = new HashSet<>();
        for (String p : s.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int integer(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return 0;
        try {
            return (int) Double.parseDouble(e.getAsString());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }
}
