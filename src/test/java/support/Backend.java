package support;

import android.os.Looper;

import app.build.AppConfig;
import backend.LocalBackend;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Starts the local backend once per Robolectric sandbox and points the app at it. */
public final class Backend {
    private static LocalBackend backend;

    private Backend() {
    }

    public static synchronized LocalBackend start() {
        if (backend == null) {
            try {
                backend = new LocalBackend().start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        AppConfig.baseUrl = backend.baseUrl();
        return backend;
    }

    /** Each test starts with the seeded state, as each starts a fresh process (TestApp). */
    static synchronized void resetIfRunning() {
        if (backend != null) restart();
    }

    /** A new backend (fresh state) on the same port, after the old one stopped. */
    public static synchronized LocalBackend restart() {
        int port = backend.port();
        backend.stop();
        try {
            backend = new LocalBackend().start(port);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return backend;
    }

    /** Runs the main looper until the condition holds (requests run on other threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
