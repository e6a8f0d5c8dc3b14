/*
 * Turns a JSON string into indented text by parsing it with Gson and writing it back through a
 * pretty-printing Gson. Null input gives null.
 */
package app.formation;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Pretty prints a JSON body for the request log. Text that is not JSON is returned as it is.
 */
public class ResponseFormatter {

    private ResponseFormatter() {
    }

    public static String format(String json) {
        if (json == null) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            return new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(element);
        } catch (Exception e) {
            // Any exception, not only a syntax error, falls back to the raw text, so formatting
            // never makes a log call throw.
            return json;
        }
    }
}
