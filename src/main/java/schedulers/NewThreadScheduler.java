/*
 * RxJava Scheduler in which each worker gets its own executor built from the given thread factory.
 * The default factory's priority comes from the rx2.newthread-priority system property clamped to
 * 1..10, so 15 becomes 10 and a missing property falls back to 5.
 */
package schedulers;

import io.reactivex.Scheduler;

import java.util.concurrent.ThreadFactory;

public final class NewThreadScheduler extends Scheduler {

    private static final NamedThreadFactory DEFAULT_FACTORY;

    static {
        int priority = Math.max(
                Thread.MIN_PRIORITY,
                Math.min(Thread.MAX_PRIORITY,
                        Integer.getInteger("rx2.newthread-priority", Thread.NORM_PRIORITY)));
        DEFAULT_FACTORY = new NamedThreadFactory("RxNewThreadScheduler", priority);
    }

    final ThreadFactory threadFactory;

    public NewThreadScheduler() {
        this(DEFAULT_FACTORY);
    }

    public NewThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new NewThreadWorker(threadFactory);
    }

}
