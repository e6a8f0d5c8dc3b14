/*
 * Runs the wrapped Runnable as a Callable for an executor, records its thread while it runs, and
 * marks itself FINISHED afterwards, even when the task throws.
 */
package schedulers;

import java.util.concurrent.Callable;

public final class CallableTask extends AbstractFutureHolder implements Callable<Void> {

    private static final long serialVersionUID = 1811839108042568751L;

    public CallableTask(Runnable task) {
        super(task);
    }

    @Override
    public Void call() throws Exception {
        runner = Thread.currentThread();
        try {
            task.run();
        } finally {
            lazySet(FINISHED);
            runner = null;
        }
        return null;
    }
}
