package app.lazyload

/**
 * Every callback has an empty default body, so implementers override only the ones they need.
 */
interface LazyVisible {
    /**
     * fragment 第一次可见的回调
     */
    fun onFirstVisible() {}

    /**
     * fragment 可见时 并且并且非第一次回调
     */
    fun onVisibleResume() {}

    /**
     * fragment 可见开始的回调
     */
    fun onVisibleStart() {}

    /**
     * fragment 不可见的回调
     */
    fun onInvisible() {}
}
