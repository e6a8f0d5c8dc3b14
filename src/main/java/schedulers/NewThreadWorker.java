/*
 * RxJava worker that runs tasks, either at once or after a delay, on one ScheduledExecutorService
 * that it creates and owns. schedule goes through scheduleActual, which wraps the work in a
 * ScheduledRunnable tracked by an optional parent container, while scheduleDirect wraps it in a
 * CallableTask. dispose stops the executor with shutdownNow and shutdown lets queued work finish;
 * after either, schedule returns an empty Disposable.
 */
package schedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.disposables.EmptyDisposable;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ScheduledRunnable;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class NewThreadWorker extends Scheduler.Worker {

    private final ScheduledExecutorService executor;

    volatile boolean disposed;

    public NewThreadWorker(ThreadFactory factory) {
        executor = SchedulerPoolFactory.create(factory);
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            executor.shutdownNow();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public Disposable schedule(Runnable run) {
        // Passes a zero delay, so the null unit is never read, since only delays above zero reach
        // executor.schedule.
        return schedule(run, 0L, null);
    }

    @Override
    public Disposable schedule(Runnable action, long delayTime, TimeUnit unit) {
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return scheduleActual(action, delayTime, unit, null);
    }


    public ScheduledRunnable scheduleActual(final Runnable run, long delayTime, TimeUnit unit, DisposableContainer parent) {
        // The RxJavaPlugins schedule hook may replace the Runnable before it is wrapped.
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        ScheduledRunnable sr = new ScheduledRunnable(decoratedRun, parent);

        if (parent != null) {
            // When parent.add rejects sr, sr is returned without ever being submitted.
            if (!parent.add(sr)) {
                return sr;
            }
        }

        Future<?> f;
        try {
            // A zero or negative delay submits at once; a delay of 2 with SECONDS waits two
            // seconds.
            if (delayTime <= 0) {
                f = executor.submit((Callable<Object>) sr);
            } else {
                f = executor.schedule((Callable<Object>) sr, delayTime, unit);
            }
            sr.setFuture(f);
        } catch (RejectedExecutionException ex) {
            if (parent != null) {
                parent.delete(sr);
            }
            RxJavaPlugins.onError(ex);
        }

        return sr;
    }

    public Disposable scheduleDirect(Runnable run, long delayTime, TimeUnit unit) {
        CallableTask task = new CallableTask(RxJavaPlugins.onSchedule(run));
        Future<?> f;
        try {
            if (delayTime <= 0) {
                f = executor.submit(task);
            } else {
                f = executor.schedule(task, delayTime, unit);
            }
            task.setFuture(f);
            return task;
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    public void shutdown() {
        if (!disposed) {
            disposed = true;
            executor.shutdown();
        }
    }
}
