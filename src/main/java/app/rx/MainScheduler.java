/*
 * Gives the RxJava scheduler of the Android main thread from one place; the class cannot be
 * instantiated.
 */
package app.rx;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The scheduler that results are delivered on: the Android main thread.
 */
public class MainScheduler {

    private MainScheduler() {
    }

    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
