// Routes of the news/video/live area for the local backend (see backend.LocalBackend): news and
// video categories, the headline and category news lists, news detail (text/image, injury list or
// formation), view counts, related news and videos, comments and replies with their likes, the
// like of a news or video, reports, the banners, and the live rooms (list, detail, join/leave,
// chat, likes and heat, plans pushed, settings, start/close, mute and blacklist, user lists).
//
// State (top-level keys of stubs/backend/data/news.json, all owned by this area):
//  - "news_categories": {id, type 1 news / 2 video, title}
//  - "news": {nid, cid, data_type 0 text+image / 1 injury list / 2 formation, title, target (source),
//    icon [urls], is_recommend (1 推荐, 2 置顶), show_comment_model (1 = comments allowed), views,
//    fabulous (likes), description, content (shape by data_type), hours_ago -> create_time}
//  - "videos": {id, cid, title, img_url, video_url, width, height, size, seconds, views, fabulous,
//    is_recommend, show_comment_model, hours_ago -> create_time}
//  - "comments": {id, topic_type 1 news / 2 video, topic_id, user_id, nick_name, headimgurl, content,
//    prase_count, create_time}; "comment_replies": {id, comment_id, reply_id, user_id, nick_name,
//    headimgurl, to_uid, to_nick_name, content, prase_count, create_time}
//  - "fabulous": the likes {id, type 1 news / 2 video / 3 comment / 4 reply, topic_id, user_id}
//  - "report_categories": {id, title}; "reports": what users reported
//  - "banners": {id, source (0 recommend home, 1 news), title, image, type (1 expert, 2 tip, 3 news,
//    4 match), oid, nid, show_comment_model, match_type}
//  - "live_rooms": {id, title, notice, expert_id (the anchor: the user whose id equals it), nickname,
//    p_url, g_url, image, live_status 0 not started / 1 live / 2 ended, match_type, match_num, heat,
//    assistants [user ids]}; the heat seeded is kept as original_heat
//  - "live_room_users" (who is in a room), "live_forbidden" (muted, with forbidden_option 1-4),
//    "live_blacklist", "live_resources" (plans pushed to a room: resource_id, recommend_type),
//    "live_messages" (chat said in rooms), "live_joins" (every entry into a room: room_id, user_id,
//    time; the league area's live tasks read it), "live_actions" (sendRoomType reports)
// Read from other areas: "users" (account), "experts" and "resources" (recommend), "matches" (match).
// Times in the seeds are given as hours_ago / minutes_ago and become epoch seconds at start.
// Live-room socket frames (group_say, start_live, close_live, heat, addblack, forbidden, resource)
// are broadcast by the routes that cause them.
package backend.routes;

import backend.LocalBackend;
import backend.LocalBackend.ApiError;
import backend.LocalBackend.Request;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class NewsRoutes {
    /** Times go out as wall-clock text the phone reads in its own zone, so the server uses the same one. */
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final int NEWS_PAGE_SIZE = 10;
    static final int LIVE_PAGE_SIZE = 10;
    /** Replies shown under a comment in the comment list (the thread screen shows them all). */
    static final int REPLY_PREVIEW = 3;
    /** The reply to joining a room the user is blacklisted from. */
    static final int CODE_BLACKLISTED = 200005;
    /** Mute levels 1-4 of the app's mute dialogs, in hours. */
    static final int[] MUTE_HOURS = {0, 1, 10, 12, 24};

    // like types
    static final int LIKE_NEWS = 1, LIKE_VIDEO = 2, LIKE_COMMENT = 3, LIKE_REPLY = 4;

    // heat added by what happens in a room
    static final int HEAT_JOIN = 10, HEAT_LIKE = 1, HEAT_MESSAGE = 2, HEAT_SHARE = 5, HEAT_ORDER = 20;

    private final LocalBackend b;
    private final Store store;

    public NewsRoutes(LocalBackend b) {
        this.b = b;
        this.store = b.store;
        seedTimes();

        // ---- news ----
        b.route("app/news/getCategoryList", this::categories);
        b.route("app/news/newsList", this::newsList);
        b.route("index.php/news/getNewsInfoV2", this::newsDetail);
        b.route("index.php/news/updateViews", this::newsViews);
        b.route("app/news/newsListRelated", this::relatedNews);
        b.route("app/banner/lists", this::banners);

        // ---- video ----
        b.route("app/news/getVideoList", this::videoList);
        b.route("app/news/relatedVideos", this::relatedVideos);
        b.route("index.php/video/viewVideo", this::videoViews);

        // ---- comments, likes, reports ----
        b.route("app/comment/commentList", this::commentList);
        b.route("app/comment/releaseComent", this::releaseComment);
        b.route("app/comment/commentReply", this::replyComment);
        b.route("app/comment/commentInfo", this::commentInfo);
        b.route("app/comment/replyList", this::replyList);
        b.route("app/fabulous", this::fabulous);
        b.route("app/report/getReportCate", req -> categoryRows(store.list("report_categories")));
        b.route("app/report/submitReport", this::submitReport);

        // ---- live rooms ----
        b.route("app/live/getLiveList", this::liveList);
        b.route("app/live/getLiveInfo", req -> roomView(room(req), store.user(req)));
        b.route("app/groupChat/joinRoom", this::joinRoom);
        b.route("app/groupChat/leaveRoom", this::leaveRoom);
        b.route("app/live/sendRoomType", this::roomAction);
        b.route("app/groupChat/getLiveResource", this::roomResources);
        b.route("app/groupChat/onMessage", this::roomMessage);
        b.route("app/live/liveLikes", this::roomLike);
        b.route("app/groupChat/pushResource", this::pushResource);
        b.route("app/live/liveSet", this::roomSettings);
        b.route("app/live/liveStart", req -> setLiveStatus(req, 1));
        b.route("app/live/closeLive", req -> setLiveStatus(req, 2));
        b.route("app/groupChat/forbidden", this::forbid);
        b.route("app/groupChat/addBlacklist", this::blacklist);
        b.route("app/groupChat/getRoomUserList", this::roomUsers);
    }

    // =====================================================================================
    // news
    // =====================================================================================

    /** type 1: the news tabs, type 2: the video tabs. */
    private Object categories(Request req) {
        int type = req.integer("type", 1);
        return categoryRows(store.where("news_categories", c -> num(c, "type", 1) == type));
    }

    private static JsonArray categoryRows(Iterable<? extends JsonElement> rows) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", num(c, "id", 0));
            o.addProperty("title", str(c, "title"));
            out.add(o);
        }
        return out;
    }

    /**
     * One page of a news tab. cid 0 is the headline tab: every news and video, the pinned ones
     * (is_recommend 2) first, then the newest; another cid lists the news of that category.
     */
    private Object newsList(Request req) {
        int cid = req.integer("cid", 0);
        int page = req.integer("page", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : store.where("news", n -> cid == 0 || num(n, "cid", 0) == cid)) rows.add(newsRow(n));
        if (cid == 0) {
            for (JsonElement v : store.list("videos")) rows.add(videoRow(v.getAsJsonObject()));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> num(o, "is_recommend", 0) == 2 ? 0 : 1)
                .thenComparing(Comparator.comparingLong(NewsRoutes::rowTime).reversed()));
        JsonObject data = new JsonObject();
        data.add("data", array(Store.page(rows, page, NEWS_PAGE_SIZE)));
        return data;
    }

    private static long rowTime(JsonObject row) {
        JsonElement t = row.get("_time");
        return t == null ? 0 : t.getAsLong();
    }

    /** A news as a list row (NewsVideoBean): create_time as text, video fields empty. */
    private JsonObject newsRow(JsonObject n) {
        JsonObject o = new JsonObject();
        int nid = num(n, "nid", 0);
        o.addProperty("id", 0);
        o.addProperty("nid", nid);
        o.addProperty("cid", num(n, "cid", 0));
        o.addProperty("title", str(n, "title"));
        o.addProperty("views", num(n, "views", 0));
        o.addProperty("commentCount", commentCount(1, nid));
        o.addProperty("fabulous", num(n, "fabulous", 0));
        o.addProperty("create_time", format(time(n), SECOND));
        o.add("icon", n.has("icon") ? n.get("icon").deepCopy() : new JsonArray());
        o.addProperty("is_recommend", num(n, "is_recommend", 0));
        o.addProperty("show_comment_model", num(n, "show_comment_model", 0));
        o.addProperty("_time", time(n));
        return o;
    }

    /** A video as a list row: create_time as epoch seconds, as the app's video rows read it. */
    private JsonObject videoRow(JsonObject v) {
        JsonObject o = new JsonObject();
        int id = num(v, "id", 0);
        o.addProperty("id", id);
        o.addProperty("nid", 0);
        o.addProperty("cid", num(v, "cid", 0));
        o.addProperty("title", str(v, "title"));
        o.addProperty("views", num(v, "views", 0));
        o.addProperty("commentCount", commentCount(2, id));
        o.addProperty("fabulous", num(v, "fabulous", 0));
        o.addProperty("create_time", time(v));
        o.addProperty("img_url", str(v, "img_url"));
        o.addProperty("video_url", str(v, "video_url"));
        o.addProperty("width", num(v, "width", 0));
        o.addProperty("height", num(v, "height", 0));
        o.addProperty("size", lnum(v, "size"));
        o.addProperty("seconds", lnum(v, "seconds"));
        o.add("icon", new JsonArray());
        o.addProperty("is_recommend", num(v, "is_recommend", 0));
        o.addProperty("show_comment_model", num(v, "show_comment_model", 0));
        o.addProperty("_time", time(v));
        return o;
    }

    private JsonObject news(int nid) throws ApiError {
        JsonObject n = store.find("news", "nid", nid);
        if (n == null) throw new ApiError(404, "资讯不存在");
        return n;
    }

    private JsonObject video(int id) throws ApiError {
        JsonObject v = store.find("videos", "id", id);
        if (v == null) throw new ApiError(404, "视频不存在");
        return v;
    }

    /** The detail of a news: its fields and content as stored, the counts and time computed. */
    private Object newsDetail(Request req) throws ApiError {
        JsonObject n = news(req.integer("nid", 0));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"nid", "cid", "data_type", "title", "target", "description", "is_recommend"}) {
            if (n.has(k)) o.add(k, n.get(k).deepCopy());
        }
        o.addProperty("data_type", num(n, "data_type", 0));
        o.addProperty("create_time", format(time(n), SECOND));
        o.addProperty("views", num(n, "views", 0));
        o.addProperty("fabulous", num(n, "fabulous", 0));
        o.addProperty("comment", commentCount(1, num(n, "nid", 0)));
        o.addProperty("icon", n.has("icon") && n.getAsJsonArray("icon").size() > 0 ? n.getAsJsonArray("icon").get(0).getAsString() : "");
        o.add("content", n.has("content") ? n.get("content").deepCopy() : new JsonArray());
        return o;
    }

    private Object newsViews(Request req) throws ApiError {
        JsonObject n = news(req.integer("nid", 0));
        add(n, "views", 1);
        JsonObject o = new JsonObject();
        o.addProperty("views", num(n, "views", 0));
        return o;
    }

    /** Up to 5 other news of the same category, newest first; only news with a picture (the card shows it). */
    private Object relatedNews(Request req) {
        int cid = req.integer("cid", 0);
        int nid = req.integer("nid", 0);
        List<JsonObject> rows = store.where("news", n -> num(n, "cid", 0) == cid && num(n, "nid", 0) != nid
                && n.has("icon") && n.getAsJsonArray("icon").size() > 0);
        rows.sort(Comparator.comparingLong(NewsRoutes::time).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject n : rows.subList(0, Math.min(5, rows.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("nid", num(n, "nid", 0));
            o.addProperty("title", str(n, "title"));
            o.add("icon", n.has("icon") ? n.get("icon").deepCopy() : new JsonArray());
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        return data;
    }

    /** The banners of a page: source 1 the news tab, 0 the recommend home. */
    private Object banners(Request req) {
        int source = req.integer("source", 0);
        JsonArray out = new JsonArray();
        for (JsonObject bn : store.where("banners", o -> num(o, "source", 0) == source)) {
            JsonObject o = bn.deepCopy();
            o.remove("source");
            out.add(o);
        }
        return out;
    }

    // =====================================================================================
    // video
    // =====================================================================================

    /** One page of videos, newest first; cid 0 = every category. */
    private Object videoList(Request req) {
        int cid = req.integer("cid", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : store.where("videos", v -> cid == 0 || num(v, "cid", 0) == cid)) rows.add(videoRow(v));
        rows.sort(Comparator.comparingLong(NewsRoutes::rowTime).reversed());
        JsonObject data = new JsonObject();
        data.add("data", array(Store.page(rows, req.integer("page", 1), req.integer("pagesize", 20))));
        return data;
    }

    /** Up to 6 other videos, those of the same category first. */
    private Object relatedVideos(Request req) throws ApiError {
        JsonObject v = video(req.integer("id", 0));
        int id = num(v, "id", 0);
        int cid = num(v, "cid", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.where("videos", o -> num(o, "id", 0) != id)) rows.add(o);
        rows.sort(Comparator.comparing((JsonObject o) -> num(o, "cid", 0) == cid ? 0 : 1)
                .thenComparing(Comparator.comparingLong(NewsRoutes::time).reversed()));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows.subList(0, Math.min(6, rows.size()))) list.add(videoRow(o));
        JsonObject data = new JsonObject();
        data.add("data", array(list));
        return data;
    }

    private Object videoViews(Request req) throws ApiError {
        JsonObject v = video(req.integer("id", 0));
        add(v, "views", 1);
        JsonObject o = new JsonObject();
        o.addProperty("views", num(v, "views", 0));
        return o;
    }

    // =====================================================================================
    // comments, replies, likes, reports
    // =====================================================================================

    /** The news (topic_type 1) or video (2) a comment is on. */
    private JsonObject topic(int topicType, int topicId) throws ApiError {
        if (topicType == 1) return news(topicId);
        if (topicType == 2) return video(topicId);
        throw new ApiError(400, "topic_type 错误");
    }

    private int commentCount(int topicType, int topicId) {
        return store.where("comments", c -> num(c, "topic_type", 0) == topicType && num(c, "topic_id", 0) == topicId).size();
    }

    /**
     * One page of a topic's comments, newest first, each with its latest replies; with the count and
     * whether the user likes the topic (fabulous_id as text, "0" when not liked).
     */
    private Object commentList(Request req) throws ApiError {
        int topicType = req.integer("topic_type", 1);
        int topicId = req.integer("topic_id", 0);
        topic(topicType, topicId);
        JsonObject me = store.user(req);
        List<JsonObject> rows = store.where("comments", c -> num(c, "topic_type", 0) == topicType && num(c, "topic_id", 0) == topicId);
        rows.sort(Comparator.comparingLong(NewsRoutes::time).reversed()
                .thenComparing(Comparator.comparingInt((JsonObject c) -> num(c, "id", 0)).reversed()));
        JsonArray list = new JsonArray();
        for (JsonObject c : Store.page(rows, req.integer("page", 1), req.integer("pagesize", 20))) {
            JsonObject o = commentView(c, me);
            List<JsonObject> replies = replies(num(c, "id", 0));
            List<JsonObject> latest = replies.subList(Math.max(0, replies.size() - REPLY_PREVIEW), replies.size());
            JsonArray rl = new JsonArray();
            for (JsonObject r : latest) rl.add(replyView(r, me));
            o.add("replyList", rl);
            list.add(o);
        }
        JsonObject like = like(me, topicType == 1 ? LIKE_NEWS : LIKE_VIDEO, topicId);
        JsonObject data = new JsonObject();
        data.addProperty("commentCount", rows.size());
        data.addProperty("is_fabulous", like == null ? 0 : 1);
        data.addProperty("fabulous_id", String.valueOf(like == null ? 0 : num(like, "id", 0)));
        data.add("commentList", list);
        return data;
    }

    private List<JsonObject> replies(int commentId) {
        List<JsonObject> rows = store.where("comment_replies", r -> num(r, "comment_id", 0) == commentId);
        rows.sort(Comparator.comparingLong(NewsRoutes::time).thenComparingInt(r -> num(r, "id", 0)));
        return rows;
    }

    private JsonObject commentView(JsonObject c, JsonObject me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(c, "id", 0));
        o.addProperty("user_id", num(c, "user_id", 0));
        author(o, c);
        o.addProperty("create_time", format(time(c), MINUTE));
        o.addProperty("prase_count", num(c, "prase_count", 0));
        o.addProperty("content", str(c, "content"));
        JsonObject like = like(me, LIKE_COMMENT, num(c, "id", 0));
        o.addProperty("is_fabulous", like == null ? 0 : 1);
        o.addProperty("fabulous_id", like == null ? 0 : num(like, "id", 0));
        return o;
    }

    private JsonObject replyView(JsonObject r, JsonObject me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(r, "id", 0));
        o.addProperty("comment_id", num(r, "comment_id", 0));
        o.addProperty("user_id", num(r, "user_id", 0));
        author(o, r);
        JsonObject to = store.find("users", "id", num(r, "to_uid", 0));
        o.addProperty("to_nick_name", to != null ? str(to, "nick_name") : str(r, "to_nick_name"));
        o.addProperty("create_time", format(time(r), MINUTE));
        o.addProperty("prase_count", num(r, "prase_count", 0));
        o.addProperty("content", str(r, "content"));
        JsonObject like = like(me, LIKE_REPLY, num(r, "id", 0));
        o.addProperty("is_fabulous", like == null ? 0 : 1);
        o.addProperty("fabulous_id", like == null ? 0 : num(like, "id", 0));
        return o;
    }

    /** Name and avatar of who wrote a comment or reply: the user's current ones, else those kept with it. */
    private void author(JsonObject out, JsonObject row) {
        JsonObject u = store.find("users", "id", num(row, "user_id", 0));
        out.addProperty("nick_name", u != null ? str(u, "nick_name") : str(row, "nick_name"));
        out.addProperty("headimgurl", u != null ? str(u, "headimgurl") : str(row, "headimgurl"));
    }

    /** The text of a comment or reply: refused when empty after trimming, as the app's dialog sends it. */
    private static String content(Request req) throws ApiError {
        String text = req.str("content").trim();
        if (text.isEmpty()) throw new ApiError(400, "评论内容不能为空");
        return text;
    }

    /** Users the account area muted everywhere (forbidden_say 1) may not comment. */
    private static void checkMayComment(JsonObject me, JsonObject topic) throws ApiError {
        if (num(me, "forbidden_say", 0) == 1) throw new ApiError(400, "您已被禁言");
        if (num(topic, "show_comment_model", 0) != 1) throw new ApiError(400, "暂时不能发布评论");
    }

    private Object releaseComment(Request req) throws ApiError {
        JsonObject me = store.requireUser(req);
        int topicType = req.integer("topic_type", 1);
        int topicId = req.integer("topic_id", 0);
        JsonObject topic = topic(topicType, topicId);
        String text = content(req);
        checkMayComment(me, topic);
        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextId("comments"));
        c.addProperty("topic_type", topicType);
        c.addProperty("topic_id", topicId);
        c.addProperty("content_type", req.integer("content_type", 1));
        c.addProperty("user_id", num(me, "id", 0));
        c.addProperty("nick_name", str(me, "nick_name"));
        c.addProperty("headimgurl", str(me, "headimgurl"));
        c.addProperty("content", text);
        c.addProperty("prase_count", 0);
        c.addProperty("create_time", now());
        store.list("comments").add(c);
        return commentView(c, me);
    }

    /** A reply to a comment (reply_id 0) or to a reply in its thread. */
    private Object replyComment(Request req) throws ApiError {
        JsonObject me = store.requireUser(req);
        JsonObject c = comment(req.integer("comment_id", 0));
        String text = content(req);
        checkMayComment(me, topic(num(c, "topic_type", 1), num(c, "topic_id", 0)));
        int replyId = req.integer("reply_id", 0);
        JsonObject to = replyId > 0 ? store.find("comment_replies", "id", replyId) : null;
        if (replyId > 0 && (to == null || num(to, "comment_id", 0) != num(c, "id", 0))) throw new ApiError(404, "回复不存在");
        int toUid = req.integer("to_uid", to != null ? num(to, "user_id", 0) : num(c, "user_id", 0));
        String toNick;
        JsonObject toUser = store.find("users", "id", toUid);
        if (toUser != null) toNick = str(toUser, "nick_name");
        else if (to != null && num(to, "user_id", 0) == toUid) toNick = str(to, "nick_name");
        else toNick = str(c, "nick_name");
        JsonObject r = new JsonObject();
        r.addProperty("id", store.nextId("comment_replies"));
        r.addProperty("comment_id", num(c, "id", 0));
        r.addProperty("reply_id", replyId);
        r.addProperty("user_id", num(me, "id", 0));
        r.addProperty("nick_name", str(me, "nick_name"));
        r.addProperty("headimgurl", str(me, "headimgurl"));
        r.addProperty("to_uid", toUid);
        r.addProperty("to_nick_name", toNick);
        r.addProperty("content", text);
        r.addProperty("prase_count", 0);
        r.addProperty("create_time", now());
        store.list("comment_replies").add(r);
        return replyView(r, me);
    }

    private JsonObject comment(int id) throws ApiError {
        JsonObject c = store.find("comments", "id", id);
        if (c == null) throw new ApiError(404, "评论不存在");
        return c;
    }

    /** One comment, its fabulous_id as text (as the thread screen reads it). */
    private Object commentInfo(Request req) throws ApiError {
        JsonObject me = store.user(req);
        JsonObject o = commentView(comment(req.integer("comment_id", 0)), me);
        o.addProperty("fabulous_id", String.valueOf(o.get("fabulous_id").getAsInt()));
        return o;
    }

    /** Every reply of a comment, oldest first. */
    private Object replyList(Request req) throws ApiError {
        JsonObject me = store.user(req);
        JsonObject c = comment(req.integer("comment_id", 0));
        List<JsonObject> rows = replies(num(c, "id", 0));
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) list.add(replyView(r, me));
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", rows.size());
        data.add("replyList", list);
        return data;
    }

    private JsonObject like(JsonObject me, int type, int topicId) {
        if (me == null) return null;
        int uid = num(me, "id", 0);
        for (JsonObject f : store.where("fabulous", f -> num(f, "type", 0) == type && num(f, "topic_id", 0) == topicId
                && num(f, "user_id", 0) == uid)) {
            return f;
        }
        return null;
    }

    /** The liked thing and the field that counts its likes. */
    private JsonObject liked(int type, int topicId) throws ApiError {
        switch (type) {
            case LIKE_NEWS:
                return news(topicId);
            case LIKE_VIDEO:
                return video(topicId);
            case LIKE_COMMENT:
                return comment(topicId);
            case LIKE_REPLY: {
                JsonObject r = store.find("comment_replies", "id", topicId);
                if (r == null) throw new ApiError(404, "回复不存在");
                return r;
            }
            default:
                throw new ApiError(400, "点赞类型错误");
        }
    }

    /**
     * Like (no fabulous_id) or unlike (the fabulous_id of the user's like) a news (1), video (2),
     * comment (3) or reply (4). Answers the like's id (0 after an unlike).
     */
    private Object fabulous(Request req) throws ApiError {
        JsonObject me = store.requireUser(req);
        int type = req.integer("type", 0);
        int topicId = req.integer("topic_id", 0);
        JsonObject target = liked(type, topicId);
        String counter = type == LIKE_NEWS || type == LIKE_VIDEO ? "fabulous" : "prase_count";
        int fabulousId = req.integer("fabulous_id", 0);
        JsonObject existing = like(me, type, topicId);
        JsonObject data = new JsonObject();
        if (fabulousId != 0) {
            if (existing == null || num(existing, "id", 0) != fabulousId) throw new ApiError(400, "未点赞");
            store.list("fabulous").remove(existing);
            target.addProperty(counter, Math.max(0, num(target, counter, 0) - 1));
            data.addProperty("fabulous_id", 0);
        } else {
            if (existing != null) throw new ApiError(400, "已点赞");
            JsonObject f = new JsonObject();
            f.addProperty("id", store.nextId("fabulous"));
            f.addProperty("type", type);
            f.addProperty("topic_id", topicId);
            f.addProperty("user_id", num(me, "id", 0));
            store.list("fabulous").add(f);
            add(target, counter, 1);
            data.addProperty("fabulous_id", num(f, "id", 0));
        }
        data.addProperty("count", num(target, counter, 0));
        return data;
    }

    /** A report: its type must be one of the categories and its reason 5 to 200 characters long. */
    private Object submitReport(Request req) throws ApiError {
        JsonObject me = store.requireUser(req);
        int type = req.integer("report_type", 0);
        if (store.find("report_categories", "id", type) == null) throw new ApiError(400, "请选择举报类型");
        String reason = req.str("reason").trim();
        if (reason.length() < 5 || reason.length() > 200) throw new ApiError(400, "举报内容需5~200字");
        JsonObject r = new JsonObject();
        r.addProperty("id", store.nextId("reports"));
        r.addProperty("user_id", num(me, "id", 0));
        r.addProperty("to_user_id", req.integer("to_user_id", 0));
        r.addProperty("author_id", req.integer("author_id", 0));
        r.addProperty("report_type", type);
        r.addProperty("topic_id", req.integer("topic_id", 0));
        r.addProperty("report_cate", req.integer("report_cate", 0));
        r.addProperty("reason", reason);
        r.addProperty("create_time", now());
        store.list("reports").add(r);
        JsonObject data = new JsonObject();
        data.addProperty("id", num(r, "id", 0));
        return data;
    }

    // =====================================================================================
    // live rooms
    // =====================================================================================

    private JsonObject room(Request req) throws ApiError {
        JsonObject r = store.find("live_rooms", "id", req.integer("room_id", 0));
        if (r == null) throw new ApiError(404, "直播间不存在");
        return r;
    }

    private static int roomId(JsonObject room) {
        return num(room, "id", 0);
    }

    static boolean isAnchor(JsonObject room, JsonObject user) {
        return user != null && num(user, "id", -1) == num(room, "expert_id", -2);
    }

    static boolean isAssistant(JsonObject room, JsonObject user) {
        if (user == null || !room.has("assistants")) return false;
        for (JsonElement e : room.getAsJsonArray("assistants")) {
            if (e.getAsInt() == num(user, "id", -1)) return true;
        }
        return false;
    }

    /**
     * is_live as the app reads it from userInfo: 1 for a room's anchor, 2 for a room's assistant,
     * else the stored flag.
     */
    static int liveFlag(Store store, JsonObject user) {
        int flag = num(user, "is_live", 0);
        for (JsonElement room : store.list("live_rooms")) {
            if (isAnchor(room.getAsJsonObject(), user)) return 1;
            if (isAssistant(room.getAsJsonObject(), user)) flag = 2;
        }
        return flag;
    }

    /**
     * The room's anchor, or an assistant: the app keeps is_live 2 in every room and offers the
     * manager menu there, so such a user manages any room.
     */
    private boolean isManager(JsonObject room, JsonObject user) {
        return user != null && (isAnchor(room, user) || liveFlag(store, user) == 2);
    }

    /** The anchor of the room or an assistant, or the reply 403. */
    private JsonObject requireManager(Request req, JsonObject room) throws ApiError {
        JsonObject me = store.requireUser(req);
        if (!isManager(room, me)) throw new ApiError(403, "没有权限");
        return me;
    }

    private JsonObject roomRow(String list, JsonObject room, int userId) {
        for (JsonObject o : store.where(list, o -> num(o, "room_id", 0) == roomId(room) && num(o, "user_id", 0) == userId)) {
            return o;
        }
        return null;
    }

    private boolean isBlack(JsonObject room, JsonObject user) {
        return user != null && roomRow("live_blacklist", room, num(user, "id", 0)) != null;
    }

    /** The user's mute in the room while it lasts; a mute that ran out is dropped. */
    private JsonObject activeMute(JsonObject room, int userId) {
        JsonObject m = roomRow("live_forbidden", room, userId);
        if (m != null && lnum(m, "until") <= now()) {
            store.list("live_forbidden").remove(m);
            return null;
        }
        return m;
    }

    /** A room as the app's VideoLivingListResultBean.Data, for the given user (may be null). */
    private JsonObject roomView(JsonObject room, JsonObject user) {
        JsonObject o = new JsonObject();
        int id = roomId(room);
        o.addProperty("id", id);
        o.addProperty("title", str(room, "title"));
        o.addProperty("notice", str(room, "notice"));
        boolean manager = isManager(room, user);
        o.addProperty("p_url", manager ? str(room, "p_url") : "");
        o.addProperty("g_url", str(room, "g_url"));
        o.addProperty("image", str(room, "image"));
        JsonObject expert = store.find("experts", "expert_id", num(room, "expert_id", 0));
        if (expert == null) expert = store.find("experts", "id", num(room, "expert_id", 0));
        o.addProperty("nickname", expert != null && expert.has("expert_name") ? str(expert, "expert_name") : str(room, "nickname"));
        o.addProperty("live_status", num(room, "live_status", 0));
        o.addProperty("expert_id", num(room, "expert_id", 0));
        o.addProperty("resource_count", store.where("live_resources", r -> num(r, "room_id", 0) == id).size());
        o.addProperty("is_black", isBlack(room, user) ? 1 : 0);
        o.addProperty("match_type", num(room, "match_type", 0));
        o.addProperty("match_num", str(room, "match_num"));
        o.add("matchInfo", matchInfo(room));
        o.addProperty("heat", num(room, "heat", 0));
        o.addProperty("original_heat", num(room, "original_heat", num(room, "heat", 0)));
        return o;
    }

    /** Teams and score of the room's match (the match area's "matches"). */
    private JsonObject matchInfo(JsonObject room) {
        JsonObject o = new JsonObject();
        JsonObject m = null;
        for (JsonObject x : store.where("matches", x -> str(x, "match_num").equals(str(room, "match_num"))
                && num(x, "match_type", 1) == num(room, "match_type", 1))) {
            m = x;
        }
        if (m == null) return o;
        o.addProperty("host_team_name", str(m, "host_team_name"));
        o.addProperty("host_team_logo", str(m, "host_team_logo"));
        o.addProperty("guest_team_name", str(m, "guest_team_name"));
        o.addProperty("guest_team_logo", str(m, "guest_team_logo"));
        String[] score = str(m, "score_all").split("-");
        String host = "", guest = "";
        if (score.length == 2) {
            // football scores read host-guest, basketball ones guest-host
            boolean basketball = num(m, "match_type", 1) == 2;
            host = basketball ? score[1] : score[0];
            guest = basketball ? score[0] : score[1];
        }
        o.addProperty("host_score", host);
        o.addProperty("guest_score", guest);
        return o;
    }

    /** One page of rooms: live ones first, then those not started, then ended; hotter first. */
    private Object liveList(Request req) {
        JsonObject me = store.user(req);
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonElement e : store.list("live_rooms")) rooms.add(e.getAsJsonObject());
        rooms.sort(Comparator.comparingInt((JsonObject r) -> statusOrder(num(r, "live_status", 0)))
                .thenComparing(Comparator.comparingInt((JsonObject r) -> num(r, "heat", 0)).reversed()));
        JsonArray out = new JsonArray();
        for (JsonObject r : Store.page(rooms, req.integer("page", 1), req.integer("pagesize", LIVE_PAGE_SIZE))) {
            out.add(roomView(r, me));
        }
        return out;
    }

    private static int statusOrder(int liveStatus) {
        return liveStatus == 1 ? 0 : liveStatus == 0 ? 1 : 2;
    }

    private void addHeat(JsonObject room, int delta) {
        add(room, "heat", delta);
        JsonObject data = new JsonObject();
        data.addProperty("room_id", roomId(room));
        data.addProperty("heat", num(room, "heat", 0));
        broadcast("heat", data);
    }

    private void broadcast(String type, JsonObject data) {
        JsonObject frame = new JsonObject();
        frame.addProperty("type", type);
        frame.add("data", data);
        if (b.socket() != null) b.socket().broadcastFrame(frame);
    }

    /** Enters a room: refused with 200005 for a blacklisted user; the user joins its online list. */
    private Object joinRoom(Request req) throws ApiError {
        JsonObject me = store.requireUser(req);
        JsonObject room = room(req);
        if (isBlack(room, me)) throw new ApiError(CODE_BLACKLISTED, "您已被主播拉黑，无法进入直播间");
        int uid = num(me, "id", 0);
        JsonObject row = roomRow("live_room_users", room, uid);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("room_id", roomId(room));
            row.addProperty("user_id", uid);
            store.list("live_room_users").add(row);
            addHeat(room, HEAT_JOIN);
        }
        row.addProperty("nick_name", req.has("nick_name") ? req.str("nick_name") : str(me, "nick_name"));
        row.addProperty("headimgurl", str(me, "headimgurl"));
        row.addProperty("client_id", req.str("client_id"));
        row.addProperty("join_time", now());
        JsonObject log = new JsonObject();
        log.addProperty("room_id", roomId(room));
        log.addProperty("user_id", uid);
        log.addProperty("time", now());
        store.list("live_joins").add(log);
        return roomView(room, me);
    }

    private Object leaveRoom(Request req) throws ApiError {
        JsonObject me = store.requireUser(req);
        JsonObject room = room(req);
        JsonObject row = roomRow("live_room_users", room, num(me, "id", 0));
        if (row != null) store.list("live_room_users").remove(row);
        return new JsonObject();
    }

    /** What a viewer did in a room (6 shared a screenshot, 7 ordered a plan from it): adds heat. */
    private Object roomAction(Request req) throws ApiError {
        JsonObject room = room(req);
        JsonObject me = store.user(req);
        int type = req.integer("type", 0);
        JsonObject a = new JsonObject();
        a.addProperty("room_id", roomId(room));
        a.addProperty("user_id", me == null ? 0 : num(me, "id", 0));
        a.addProperty("type", type);
        a.addProperty("time", now());
        store.list("live_actions").add(a);
        if (type == 6) addHeat(room, HEAT_SHARE);
        else if (type == 7) addHeat(room, HEAT_ORDER);
        JsonObject data = new JsonObject();
        data.addProperty("heat", num(room, "heat", 0));
        return data;
    }

    /** The plans pushed to a room, newest first, with their count. */
    private Object roomResources(Request req) throws ApiError {
        JsonObject room = room(req);
        JsonObject me = store.user(req);
        List<JsonObject> rows = store.where("live_resources", r -> num(r, "room_id", 0) == roomId(room));
        rows.sort(Comparator.comparingLong((JsonObject r) -> lnum(r, "push_time")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject res = resourceView(num(r, "resource_id", 0), me);
            if (res != null) list.add(res);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", list.size());
        data.add("list", list);
        return data;
    }

    /** What a user says in a room goes out to the room as a group_say frame. */
    private Object roomMessage(Request req) throws ApiError {
        JsonObject me = store.requireUser(req);
        JsonObject room = room(req);
        String text = req.str("content").trim();
        if (text.isEmpty()) throw new ApiError(400, "发言内容不能为空");
        if (isBlack(room, me)) throw new ApiError(CODE_BLACKLISTED, "您已被主播拉黑");
        int uid = num(me, "id", 0);
        JsonObject mute = activeMute(room, uid);
        if (mute != null) throw new ApiError(400, "您已被禁言，解除时间：" + format(lnum(mute, "until"), MINUTE));
        String userType = isAnchor(room, me) ? "1" : isManager(room, me) ? "2" : "0";
        if (userType.equals("0") && num(room, "live_status", 0) != 1) throw new ApiError(400, "直播未开始，暂不能发言");
        JsonObject m = new JsonObject();
        m.addProperty("room_id", String.valueOf(roomId(room)));
        m.addProperty("from_uid", String.valueOf(uid));
        m.addProperty("user_type", userType);
        m.addProperty("is_system_msg", 0);
        m.addProperty("nick_name", str(me, "nick_name"));
        m.addProperty("content", text);
        JsonObject kept = m.deepCopy();
        kept.addProperty("time", now());
        store.list("live_messages").add(kept);
        broadcast("group_say", m);
        addHeat(room, HEAT_MESSAGE);
        return new JsonObject();
    }

    private Object roomLike(Request req) throws ApiError {
        JsonObject room = room(req);
        add(room, "likes", 1);
        addHeat(room, HEAT_LIKE);
        JsonObject data = new JsonObject();
        data.addProperty("likes", num(room, "likes", 0));
        data.addProperty("heat", num(room, "heat", 0));
        return data;
    }

    /** The anchor (recommend_type 1) or an assistant (0) pushes a plan to the room. */
    private Object pushResource(Request req) throws ApiError {
        JsonObject room = room(req);
        JsonObject me = requireManager(req, room);
        int resourceId = req.integer("resource_id", 0);
        JsonObject view = resourceView(resourceId, null);
        if (view == null) throw new ApiError(404, "方案不存在");
        int recommendType = req.integer("recommend_type", 0);
        JsonObject row = null;
        for (JsonObject r : store.where("live_resources", r -> num(r, "room_id", 0) == roomId(room) && num(r, "resource_id", 0) == resourceId)) {
            row = r;
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("room_id", roomId(room));
            row.addProperty("resource_id", resourceId);
            store.list("live_resources").add(row);
        }
        row.addProperty("recommend_type", recommendType);
        row.addProperty("nick_name", str(me, "nick_name"));
        row.addProperty("push_time", now());
        JsonObject frame = new JsonObject();
        frame.addProperty("type", "resource");
        frame.addProperty("room_id", roomId(room));
        frame.addProperty("recommend_type", recommendType);
        frame.addProperty("nick_name", str(me, "nick_name"));
        frame.add("data", view);
        if (b.socket() != null) b.socket().broadcastFrame(frame);
        JsonObject data = new JsonObject();
        data.addProperty("total", store.where("live_resources", r -> num(r, "room_id", 0) == roomId(room)).size());
        return data;
    }

    private Object roomSettings(Request req) throws ApiError {
        JsonObject room = room(req);
        requireManager(req, room);
        String title = req.str("title").trim();
        if (title.isEmpty()) throw new ApiError(400, "请输入直播间标题");
        room.addProperty("title", title);
        room.addProperty("notice", req.str("notice").trim());
        return roomView(room, store.user(req));
    }

    /** Start (1) or close (2) the live: the anchor or an assistant; the room hears start_live / close_live. */
    private Object setLiveStatus(Request req, int status) throws ApiError {
        JsonObject room = room(req);
        JsonObject me = requireManager(req, room);
        int current = num(room, "live_status", 0);
        if (status == 1 && current == 1) throw new ApiError(400, "正在直播中");
        if (status == 2 && current != 1) throw new ApiError(400, "直播未开始");
        room.addProperty("live_status", status);
        JsonObject data = new JsonObject();
        data.addProperty("room_id", roomId(room));
        if (status == 1) {
            data.addProperty("live_status", 1);
            broadcast("start_live", data);
        } else {
            broadcast("close_live", data);
        }
        return roomView(room, me);
    }

    /** The user named by a manager's request; the anchor and the assistants can't be acted on. */
    private JsonObject target(Request req, JsonObject room) throws ApiError {
        int uid = req.integer("user_id", 0);
        JsonObject u = store.find("users", "id", uid);
        if (u == null) throw new ApiError(404, "用户不存在");
        if (isManager(room, u)) throw new ApiError(400, "不能对主播或助理操作");
        return u;
    }

    /** Mute (status 1, forbidden_option 1-4 = 1/10/12/24 hours) or unmute (0) a user in the room. */
    private Object forbid(Request req) throws ApiError {
        JsonObject room = room(req);
        requireManager(req, room);
        JsonObject u = target(req, room);
        int uid = num(u, "id", 0);
        int status = req.integer("status", 1);
        JsonObject row = roomRow("live_forbidden", room, uid);
        if (status == 1) {
            int option = req.integer("forbidden_option", 1);
            if (option < 1 || option >= MUTE_HOURS.length) throw new ApiError(400, "禁言时长错误");
            if (row == null) {
                row = new JsonObject();
                row.addProperty("room_id", roomId(room));
                row.addProperty("user_id", uid);
                store.list("live_forbidden").add(row);
            }
            row.addProperty("nick_name", req.has("nick_name") ? req.str("nick_name") : str(u, "nick_name"));
            row.addProperty("headimgurl", str(u, "headimgurl"));
            row.addProperty("forbidden_option", option);
            row.addProperty("add_time", now());
            row.addProperty("until", now() + MUTE_HOURS[option] * 3600L);
        } else if (row != null) {
            store.list("live_forbidden").remove(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("room_id", roomId(room));
        data.addProperty("user_id", uid);
        data.addProperty("status", status);
        broadcast("forbidden", data);
        return data;
    }

    /** Blacklist (status 1: the user leaves the room and hears addblack) or take off it (0). */
    private Object blacklist(Request req) throws ApiError {
        JsonObject room = room(req);
        requireManager(req, room);
        JsonObject u = target(req, room);
        int uid = num(u, "id", 0);
        int status = req.integer("status", 1);
        JsonObject row = roomRow("live_blacklist", room, uid);
        if (status == 1) {
            if (row == null) {
                row = new JsonObject();
                row.addProperty("room_id", roomId(room));
                row.addProperty("user_id", uid);
                store.list("live_blacklist").add(row);
            }
            row.addProperty("nick_name", req.has("nick_name") ? req.str("nick_name") : str(u, "nick_name"));
            row.addProperty("headimgurl", str(u, "headimgurl"));
            row.addProperty("add_time", now());
            JsonObject online = roomRow("live_room_users", room, uid);
            if (online != null) store.list("live_room_users").remove(online);
            JsonObject data = new JsonObject();
            data.addProperty("room_id", roomId(room));
            data.addProperty("user_id", uid);
            broadcast("addblack", data);
        } else if (row != null) {
            store.list("live_blacklist").remove(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("room_id", roomId(room));
        data.addProperty("user_id", uid);
        data.addProperty("status", status);
        return data;
    }

    /** The room's users for its managers: type 1 online, 2 muted, 3 blacklisted; paged. */
    private Object roomUsers(Request req) throws ApiError {
        JsonObject room = room(req);
        requireManager(req, room);
        int type = req.integer("type", 1);
        List<JsonObject> rows = new ArrayList<>();
        if (type == 2) {
            for (JsonObject m : store.where("live_forbidden", m -> num(m, "room_id", 0) == roomId(room))) {
                if (activeMute(room, num(m, "user_id", 0)) != null) rows.add(m);
            }
        } else {
            rows.addAll(store.where(type == 3 ? "live_blacklist" : "live_room_users", m -> num(m, "room_id", 0) == roomId(room)));
        }
        String timeField = type == 1 ? "join_time" : "add_time";
        rows.sort(Comparator.comparingLong((JsonObject m) -> lnum(m, timeField)).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject m : Store.page(rows, req.integer("page", 1), req.integer("pagesize", 20))) {
            JsonObject o = new JsonObject();
            int uid = num(m, "user_id", 0);
            JsonObject u = store.find("users", "id", uid);
            o.addProperty("user_id", uid);
            o.addProperty("nick_name", u != null ? str(u, "nick_name") : str(m, "nick_name"));
            o.addProperty("headimgurl", u != null ? str(u, "headimgurl") : str(m, "headimgurl"));
            if (type == 3) o.addProperty("add_blacklist_time", format(lnum(m, "add_time"), MINUTE));
            if (type == 2) {
                int option = num(m, "forbidden_option", 1);
                o.addProperty("add_forbidden_time", format(lnum(m, "add_time"), MINUTE));
                o.addProperty("forbidden_time", MUTE_HOURS[Math.max(1, Math.min(4, option))] + "小时");
                o.addProperty("forbidden_option", option);
            }
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", rows.size());
        data.add("list", list);
        return data;
    }

    /**
     * A plan (the recommend area's "resources", its expert from "experts") in the shape of the app's
     * ResourceResult; null when there is no such plan.
     */
    private JsonObject resourceView(int resourceId, JsonObject me) {
        JsonObject r = store.find("resources", "resource_id", resourceId);
        if (r == null) r = store.find("resources", "id", resourceId);
        if (r == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("resource_id", resourceId);
        o.addProperty("title", str(r, "title"));
        o.addProperty("data_type", num(r, "data_type", 0));
        o.addProperty("is_free", num(r, "is_free", 0));
        o.addProperty("price_int", num(r, "price_int", num(r, "price", 0)));
        o.addProperty("view_num", num(r, "view_num", 0));
        o.addProperty("sold_num", num(r, "sold_num", 0));
        o.addProperty("bet_status", num(r, "bet_status", 0));
        o.addProperty("resource_type", num(r, "resource_type", 0));
        o.addProperty("label", str(r, "label"));
        long release = lnum(r, "release_time");
        o.addProperty("release_time_friendly", r.has("release_time_friendly") ? str(r, "release_time_friendly")
                : release > 0 ? format(release, SECOND) : "");
        JsonObject ex = r.has("expert") && r.get("expert").isJsonObject() ? r.getAsJsonObject("expert") : null;
        int expertId = ex != null ? num(ex, "expert_id", 0) : num(r, "expert_id", 0);
        JsonObject e = store.find("experts", "expert_id", expertId);
        if (e == null) e = store.find("experts", "id", expertId);
        if (e == null) e = ex;
        JsonObject expert = new JsonObject();
        expert.addProperty("expert_id", expertId);
        // an expert not found still gets every field the chat card reads
        expert.addProperty("expert_name", str(e, "expert_name"));
        expert.addProperty("identity_desc", str(e, "identity_desc"));
        expert.addProperty("headimgurl", str(e, "headimgurl"));
        // the chat card reads a number as "N满意" and "" as "最高 max_red_num 满意"
        JsonElement red = e == null ? null : e.get("recent_red");
        boolean redNumber = red != null && red.isJsonPrimitive() && !str(e, "recent_red").isEmpty()
                && str(e, "recent_red").matches("-?\\d+(\\.\\d+)?");
        if (redNumber) expert.addProperty("recent_red", red.getAsDouble());
        else expert.addProperty("recent_red", "");
        expert.addProperty("max_red_num", num(e, "max_red_num", 0));
        expert.addProperty("recent_record", str(e, "recent_record"));
        expert.addProperty("max_bet_record", e != null && e.has("max_bet_record") ? str(e, "max_bet_record") : "--");
        o.add("expert", expert);
        return o;
    }

    // =====================================================================================
    // helpers
    // =====================================================================================

    /** Seeds give times as hours_ago / minutes_ago; they become epoch seconds once, at start. */
    private void seedTimes() {
        long now = now();
        for (String list : new String[]{"news", "videos", "comments", "comment_replies"}) {
            for (JsonElement e : store.list(list)) toTime(e.getAsJsonObject(), "create_time", now);
        }
        for (String list : new String[]{"live_room_users", "live_forbidden", "live_blacklist", "live_resources"}) {
            String field = list.equals("live_room_users") ? "join_time" : list.equals("live_resources") ? "push_time" : "add_time";
            for (JsonElement e : store.list(list)) {
                JsonObject o = e.getAsJsonObject();
                toTime(o, field, now);
                if (list.equals("live_forbidden") && !o.has("until")) {
                    int option = Math.max(1, Math.min(4, num(o, "forbidden_option", 1)));
                    o.addProperty("until", lnum(o, field) + MUTE_HOURS[option] * 3600L);
                }
            }
        }
        for (JsonElement e : store.list("live_rooms")) {
            JsonObject r = e.getAsJsonObject();
            if (!r.has("original_heat")) r.addProperty("original_heat", num(r, "heat", 0));
        }
    }

    private static void toTime(JsonObject o, String field, long now) {
        if (o.has(field)) return;
        if (o.has("hours_ago")) {
            o.addProperty(field, now - (long) (o.get("hours_ago").getAsDouble() * 3600));
            o.remove("hours_ago");
        } else if (o.has("minutes_ago")) {
            o.addProperty(field, now - (long) (o.get("minutes_ago").getAsDouble() * 60));
            o.remove("minutes_ago");
        } else {
            o.addProperty(field, now);
        }
    }

    private static long time(JsonObject o) {
        return lnum(o, "create_time");
    }

    static long now() {
        return Instant.now().getEpochSecond();
    }

    static String format(long epochSecond, DateTimeFormatter f) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(epochSecond), ZONE).format(f);
    }

    static int num(JsonObject o, String field, int def) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return def;
        try {
            return (int) e.getAsDouble();
        } catch (NumberFormatException notNumber) {
            return def;
        }
    }

    static long lnum(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return 0;
        try {
            return (long) e.getAsDouble();
        } catch (NumberFormatException notNumber) {
            return 0;
        }
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static void add(JsonObject o, String field, int delta) {
        o.addProperty(field, num(o, field, 0) + delta);
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            JsonObject c = o.deepCopy();
            c.remove("_time");
            a.add(c);
        }
        return a;
    }
}
