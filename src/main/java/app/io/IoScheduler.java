/*
 * Hands every caller RxJava's shared io scheduler, a growable thread pool meant for blocking work
 * such as network calls.
 */
package app.io;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The scheduler that requests run on.
 */
public class IoScheduler {

    private IoScheduler() {
    }

    public static Scheduler get() {
        return Schedulers.io();
    }
}
