/*
 * Both methods are identity functions, so a null argument comes back as null and passing text
 * through here changes nothing.
 */
package app.chart;

/**
 * Review-mode pass over replies and resource texts (used while UserManager.isDisplay() is false).
 * Both return their input unchanged, so a reply keeps its code/message/data envelope.
 */
public class ResponseParser {

    private ResponseParser() {
    }

    public static String parse(String response) {
        return response;
    }

    public static String filterContent(String content) {
        return content;
    }
}
