// Stand-in for the Umeng analytics SDK (not served): keeps page starts / ends and events in this
// process only (a short in-memory log); nothing leaves the process.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    private static final int MAX_RECORDS = 200;
    private static final Deque<String> openPages = new ArrayDeque<>();
    private static final List<String> records = new ArrayList<>();

    public static synchronized void onPageStart(String viewName) {
        openPages.push(viewName == null ? "" : viewName);
        record("page_start " + viewName);
    }

    public static synchronized void onPageEnd(String viewName) {
        openPages.remove(viewName == null ? "" : viewName);
        record("page_end " + viewName);
    }

    public static synchronized void onEvent(Context context, String eventId, Map<String, String> map) {
        record("event " + eventId + " " + (map == null ? "{}" : new HashMap<>(map).toString()));
    }

    private static synchronized void record(String line) {
        if (records.size() >= MAX_RECORDS) {
            records.remove(0);
        }
        records.add(line);
    }
}
