/*
 * Puts a static on/off gate in front of the Logs facade: every log method forwards only while
 * enabled is true. initFileLogger plants a DelegatingTree built around a PrettyFormatWriter that
 * uses the given name as its tag, and initDefaultLogger calls it with a fixed name.
 */
package app.chart;

import app.logging.DelegatingTree;
import app.logging.LogWriter;
import app.logging.Logs;
import app.logging.PrettyFormatWriter;

public class Logger2 {
    /**
     * Starts false, and every logging method checks it before forwarding.
     */
    private static boolean enabled;

    public static void logInfo(String s) {
        if(enabled) Logs.debug(s);
    }

    public static void logWarning(String s) {
        if(enabled) Logs.error(s);
    }

    public static void logError(String s) {
        if(enabled) Logs.info(s);
    }

    public static void logTagged(String tag, String message) {
        if(enabled) Logs.tag(tag).info(message);
    }

    public static void initFileLogger(String directoryName) {
        final LogWriter format = PrettyFormatWriter.newBuilder()
                .showThreadInfo(false)
                .methodCount(2)
                .tag(directoryName)
                .build();
        Logs.plant(new DelegatingTree(format) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                Logs.tag(tag);
                return false;
            }
        });
    }

    public static void logLongMessage(String msg) {
        if(!enabled) return;
        // 按3000字符分段输出
        final int MAX_LOG_LENGTH = 3000;
        int strLength = msg.length();
        // Splits the message into chunks of 3000 characters. A 7000-character message gives max =
        // 3 and logs 0–3000, 3000–6000, then 6000–7000. An empty message logs one empty chunk.
        int max   = strLength / MAX_LOG_LENGTH + 1;
        for(int i = 0; i < max; i++) {
            if(max - 1 == i) Logs.debug(msg.substring(i * MAX_LOG_LENGTH, msg.length()));
            else
        		Logs.debug(msg.substring(i * MAX_LOG_LENGTH, (i + 1) * MAX_LOG_LENGTH));
        }
    }

    public static void initDefaultLogger() {
        Logger2.initFileLogger("AppLog");
    }
}
