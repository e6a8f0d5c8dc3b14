/*
 * Creates daemon threads with a fixed priority and names them from the prefix plus a counter held
 * in this AtomicLong, so the prefix RxNewThreadScheduler gives RxNewThreadScheduler-1, then
 * RxNewThreadScheduler-2. The namedThread flag picks the NamedThread subclass instead of a plain
 * Thread.
 */
package schedulers;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {

    private static final long serialVersionUID = -7789753024099756196L;

    final String prefix;

    final int priority;

    final boolean namedThread;

    public NamedThreadFactory(String prefix) {
        this(prefix, Thread.NORM_PRIORITY, false);
    }

    public NamedThreadFactory(String prefix, int priority) {
        this(prefix, priority, false);
    }

    public NamedThreadFactory(String prefix, int priority, boolean namedThread) {
        this.prefix = prefix;
        this.priority = priority;
        this.namedThread = namedThread;
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet keeps names unique even when threads are created concurrently.
        String name = prefix + '-' + incrementAndGet();
        Thread t;
        if (namedThread) {
            t = new NamedThread(r, name);
        } else {
            t = new Thread(r, name);
        }
        t.setPriority(priority);
        // Daemon threads do not keep the JVM running once they are all that remains.
        t.setDaemon(true);
        return t;
    }

    @Override
    public String toString() {
        return "RxThreadFactory[" + prefix + "]";
    }

    static final class NamedThread extends Thread {

        NamedThread(Runnable run, String name) {
            super(run, name);
        }
    }
}
