/*
 * Declares a continuation that resumes its coroutine through resumeWith, passing a success or
 * failure Result.
 */
package yc

import kotlin.coroutines.CoroutineContext

public interface Continuation<in T> {
    /**
     * 与此续延对应的协程的上下文。
     */
    public val context: CoroutineContext

    /**
     * 以[成功][Result.success]或[失败][Result.failure]的结果恢复对应协程的执行。
     */
    public fun resumeWith(result: Result<T>)
}
