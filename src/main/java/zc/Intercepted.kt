package zc

import ad.ContinuationImpl
import yc.Continuation

/**
 * 若此续延是 [ContinuationImpl]，返回其经拦截后的续延，否则返回自身。
 */
public fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() ?: this
