package app.chart;

public class Logger2 {
    /**
     * Defaults to false, and every logging method drops its message while it is false.
     */
    private static boolean enabled;

    public static void logInfo(String s) {
        if(enabled) k8.f_2.b(s);
    }

    public static void logWarning(String s) {
        if(enabled) k8.f_2.c(s);
    }

    public static void logError(String s) {
        if(enabled) k8.f_2.d(s);
    }

    public static void logTagged(String tag, String message) {
        if(enabled) k8.f_2.e(tag).c(message);
    }

    public static void initFileLogger(String directoryName) {
        final k8.h_2 format = k8.h_2.k()
                .c(false)
                .b(2)
                .d(directoryName)
                .a();
        k8.f_2.a(new k8.a_2(format) {
            @Override
            public boolean b(int priority, String tag) {
                k8.f_2.e(tag);
                return false;
            }
        });
    }

    public static void logLongMessage(String msg) {
        if(!enabled) return;
        // 按3000字符分段输出
        final int MAX_LOG_LENGTH = 3000;
        int strLength = msg.length();
        // Splits into 3000-character chunks. For 7000 chars, max is 3 and the chunks are 0–3000,
        // 3000–6000 and 6000–7000.
        int max   = strLength / MAX_LOG_LENGTH + 1;
        for(int i = 0; i < max; i++) {
            if(max - 1 == i) k8.f_2.b(msg.substring(i * MAX_LOG_LENGTH, msg.length()));
            else
        		k8.f_2.b(msg.substring(i * MAX_LOG_LENGTH, (i + 1) * MAX_LOG_LENGTH));
        }
    }

    public static void initDefaultLogger() {
        Logger2.initFileLogger("AppLog");
    }
}
