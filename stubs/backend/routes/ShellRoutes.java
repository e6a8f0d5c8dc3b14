// Routes of the app shell: what the launcher (SplashActivity) and ConfigManager load at start-up,
// the open-screen picture, and the update check of the hot-update module. The news categories
// (app/news/getCategoryList) are NewsRoutes', the league covers (app/special/getAllCoverList)
// LeagueRoutes', the device report (app/deviceInfo) AccountRoutes' and app/system/getConfig
// MineRoutes'.
//
// State (top-level keys of stubs/backend/data/shell.json, all owned by this area):
//  - "app_config": the display switches of app/config/showList {show_discount, show_comment_model,
//    bindmobile, show, display, show_phone} (ints; display 1 = paid content shown, show 1 = prices
//    shown, show_phone 0 = no phone login)
//  - "main_tabs": the main tabs {name (the key NewMainActivity switches on: Recommend, Competition,
//    Information, Video, Expert, Special, IxlaRen, Cup, AI, My), title, sort, enabled}
//  - "recommend_tabs": the inner tabs of 推荐 {key (1 发现 .. 7 AI, RecommendFragment's switch),
//    value (the title), sort, enabled}
//  - "open_screens": the open-screen pictures {id, title, android, ios (URLs; a relative one is
//    taken from this server), status 1 = in use, sort}
//  - "app_versions": the published versions {id, channel ("" = every channel), version_code,
//    version_name, package_url (relative = this server), update_info ("\n" pairs become line
//    breaks in the app)}
package backend.routes;

import backend.LocalBackend;
import backend.LocalBackend.ApiError;
import backend.LocalBackend.Request;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

public class ShellRoutes {
    private final LocalBackend b;
    private final Store store;

    public ShellRoutes(LocalBackend b) {
        this.b = b;
        this.store = b.store;

        b.route("app/config/showList", req -> showList());
        b.route("app/screen/getOpenScreenInfo", req -> openScreen());
        // UpdateUtil posts the form field channel to index.php?p=user&c=user&do=upgrade.
        b.route("index.php/user/upgrade", this::upgrade);
    }

    private static int num(JsonObject o, String field, int def) {
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) return def;
        try {
            return (int) e.getAsDouble();
        } catch (RuntimeException notNumber) {
            return def;
        }
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A URL of the seeds: absolute ones as they are, relative ones on this server. */
    private String url(String u) {
        if (u.isEmpty() || u.startsWith("http://") || u.startsWith("https://")) return u;
        return b.baseUrl() + "/" + u.replaceFirst("^/+", "");
    }

    private List<JsonObject> enabledSorted(String list) {
        List<JsonObject> out = store.where(list, t -> num(t, "enabled", 1) == 1);
        out.sort(Comparator.comparingInt(t -> num(t, "sort", 0)));
        return out;
    }

    /**
     * TabListResultBean: the switches of app_config, tablist = the names of the enabled main tabs
     * and tablist1 = [{key, value}] of the enabled inner tabs of 推荐, both in sort order.
     */
    private Object showList() {
        JsonObject cfg = store.object("app_config");
        JsonObject out = new JsonObject();
        for (String k : new String[]{"show_discount", "show_comment_model", "bindmobile", "show", "display"}) {
            out.addProperty(k, num(cfg, k, 0));
        }
        out.addProperty("show_phone", num(cfg, "show_phone", 1));
        JsonArray tablist = new JsonArray();
        for (JsonObject t : enabledSorted("main_tabs")) tablist.add(str(t, "name"));
        out.add("tablist", tablist);
        JsonArray tablist1 = new JsonArray();
        for (JsonObject t : enabledSorted("recommend_tabs")) {
            JsonObject tab = new JsonObject();
            tab.addProperty("key", num(t, "key", 0));
            tab.addProperty("value", str(t, "value"));
            tablist1.add(tab);
        }
        out.add("tablist1", tablist1);
        return out;
    }

    /** The first open-screen picture in use (OpenScreenBean {android, ...}), or null when none is. */
    private Object openScreen() {
        List<JsonObject> screens = enabledSorted("open_screens");
        for (JsonObject s : screens) {
            if (num(s, "status", 0) != 1) continue;
            JsonObject out = new JsonObject();
            out.addProperty("id", num(s, "id", 0));
            out.addProperty("title", str(s, "title"));
            out.addProperty("android", url(str(s, "android")));
            out.addProperty("ios", url(str(s, "ios")));
            return out;
        }
        return null;
    }

    /**
     * The newest version published for the request's channel (or for every channel). The app goes
     * on only when the envelope's message is "SUCCESS", and reads version_code as a string.
     */
    private Object upgrade(Request req) throws ApiError {
        String channel = req.str("channel");
        JsonObject best = null;
        for (JsonObject v : store.where("app_versions", v -> str(v, "channel").isEmpty() || str(v, "channel").equals(channel))) {
            if (best == null || num(v, "version_code", 0) > num(best, "version_code", 0)) best = v;
        }
        if (best == null) throw new ApiError(300, "暂无版本信息");
        JsonObject out = new JsonObject();
        out.addProperty("version_code", String.valueOf(num(best, "version_code", 0)));
        out.addProperty("version_name", str(best, "version_name"));
        out.addProperty("package_url", url(str(best, "package_url")));
        out.addProperty("update_info", str(best, "update_info"));
        return new LocalBackend.Reply("SUCCESS", out);
    }
}
