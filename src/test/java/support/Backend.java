/*
 * Holds one LocalBackend in a static field and sends the app's Rx io work through a scheduler that
 * counts unfinished tasks, so tests can tell when requests are done. Every start call points
 * AppConfig.baseUrl at the server and reinstalls the io scheduler handler. restart and
 * resetIfRunning swap in a freshly seeded server on the same port. waitFor polls by idling
 * Robolectric's main looper, and quiet waits on that plus the in-flight count.
 */
package support;

import android.os.Looper;

import app.build.AppConfig;
import backend.LocalBackend;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/** Starts the local backend once per Robolectric sandbox and points the app at it. */
public final class Backend {
    /**
     * Null until the first start; restart reads its port, so start must have run before restart is
     * called.
     */
    private static LocalBackend backend;
    /** The app's requests run on Rx's io scheduler: here one that counts the tasks it has not finished. */
    private static final AtomicInteger running = new AtomicInteger();
    /**
     * Daemon threads, so io work still running at the end of a run does not keep the JVM alive;
     * the cached pool adds a thread whenever all are busy.
     */
    private static final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "app-io");
        t.setDaemon(true);
        return t;
    });
    private static final Scheduler io = Schedulers.from(task -> {
        // The count rises before the task is handed to the pool and falls in finally, so a task
        // counts as running from submission until it ends, even if it throws.
        running.incrementAndGet();
        pool.execute(() -> {
            try {
                task.run();
            } finally {
                running.decrementAndGet();
            }
        });
    });

    private Backend() {
    }

    public static synchronized LocalBackend start() {
        if (backend == null) {
            try {
                // Port 0 lets LocalBackend pick a free port pair; restart later reuses that port.
                backend = new LocalBackend().start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        AppConfig.baseUrl = backend.baseUrl();
        // The handler is set again on every call, replacing any earlier one with the counting
        // scheduler.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        return backend;
    }

    /** Each test starts with the seeded state, as each starts a fresh process (TestApp). */
    static synchronized void resetIfRunning() {
        if (backend != null) restart();
    }

    /** A new backend (fresh state) on the same port, after the old one stopped. */
    public static synchronized LocalBackend restart() {
        // Reusing the port keeps the URL that start wrote into AppConfig.baseUrl valid for the new
        // server.
        int port = backend.port();
        // Stopping first frees the HTTP port and the socket's next port so the new server can bind
        // them.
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
        // Ten-second deadline; the condition is checked right after each idle, so one that already
        // holds returns without sleeping.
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

    /**
     * Runs the main looper until no request of the app is in flight and what their replies posted
     * has run: a screen's start-up traffic, or the requests a tap sent, have landed.
     */
    public static void quiet() {
        // Both checks matter: a finished request may have posted a result the looper has not run
        // yet, and an idle looper can still have requests running.
        waitFor(() -> running.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }
}
