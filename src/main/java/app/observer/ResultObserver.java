package app.observer;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of one request result. Being a Disposable, a subscribed observer can be collected and
 * disposed with the presenter's other subscriptions.
 */
public abstract class ResultObserver<T> extends DisposableObserver<T> {
}
