package yc

import kotlin.coroutines.CoroutineContext

/**
 * 拦截对协程的所有继续调用。
 */
public interface ContinuationInterceptor : CoroutineContext.Element {
    /**
     * [ContinuationInterceptor] 在上下文中的键。
     */
    companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    /**
     * 返回一个封装了给定[续写][continuation]的续写，从而拦截它的所有调用。
     */
    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    /**
     * 通知拦截器该续写已被释放。
     */
    public fun releaseInterceptedContinuation(continuation: Continuation<*>) {
    }
}
