/*
 * Ties a Runnable to the Future that runs it and makes the pair disposable by holding that Future
 * in this atomic reference. Two sentinel FutureTasks mark the end states: FINISHED once the task
 * has run and DISPOSED once dispose succeeds. After either state, dispose does nothing and
 * setFuture keeps no new Future, though in the DISPOSED state it cancels a Future that arrives
 * late.
 */
package schedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.functions.Functions;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

abstract class AbstractFutureHolder extends AtomicReference<Future<?>> implements Disposable {
    private static final long serialVersionUID = 1811839108042568751L;

    protected static final FutureTask<Void> FINISHED;
    protected static final FutureTask<Void> DISPOSED;

    static {
        FINISHED = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);
        DISPOSED = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);
    }

    protected final Runnable task;
    /**
     * Thread running the task at the moment. Cancellation interrupts only when the caller is
     * another thread, so a task that disposes itself is not interrupted.
     */
    protected Thread runner;

    AbstractFutureHolder(Runnable task) {
        this.task = task;
    }

    @Override
    public final void dispose() {
        Future<?> f = get();
        if (f != FINISHED && f != DISPOSED) {
            if (compareAndSet(f, DISPOSED)) {
                if (f != null) {
                    f.cancel(runner != Thread.currentThread());
                }
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        Future<?> f = get();
        return f == FINISHED || f == DISPOSED;
    }

    public final void setFuture(Future<?> f) {
        for (; ; ) {
            Future<?> o = get();
            if (o == FINISHED) {
                return;
            }
            if (o == DISPOSED) {
                f.cancel(runner != Thread.currentThread());
                return;
            }

            if (compareAndSet(o, f)) {
                return;
            }
        }
    }
}
