/*
 * Turns three separate visibility signals into one visible or invisible state with callbacks:
 * resume and pause, hide and show, and the user-visible hint. showFragment fires only when all
 * three agree and the parent, if it is a LazyFragment, is itself marked visible. hideFragment
 * reverses that state. Both pass the change down to child LazyFragments, so nested fragments
 * follow their parent. visibleDispatched keeps repeated signals from firing callbacks twice, and
 * firstLoad makes the first-visible callback fire instead of the resume callback exactly once.
 */
package app.lazyload

import androidx.fragment.app.Fragment

/**
 * 优化懒加载。
 */
open class LazyFragment : Fragment, LazyVisible {

    /**
     * Guards every transition: show proceeds only while this is false and hide only while it is
     * true, so the callbacks alternate.
     */
    private var visibleDispatched = false //fragment 可见状态是否已经dispatch
    private var firstLoad = true //是否第一次加载

    private fun dispatchHideToChildren() {
        val fragments = childFragmentManager.fragments
        fragments.forEach {
            if (it is LazyFragment) {
                it.hideFragment()
            }
        }
    }

    private fun dispatchShowToChildren() {
        val fragments = childFragmentManager.fragments
        fragments.forEach {
            if (it is LazyFragment) {
                it.showFragment()
            }
        }
    }

    private fun hideFragment() {
        if (visibleDispatched) {
            visibleDispatched = false
            onInvisible()
            dispatchHideToChildren()
        }
    }

    private fun showFragment() {
        //判断父fragment是否已经是LazyFrage的不可见状态
        val parent = parentFragment
        if (parent != null && parent is LazyFragment) {
            // A child stays silent until its parent has dispatched; the parent later reaches it
            // through dispatchShowToChildren.
            if (!parent.isDispatched()) return
        }
        if (isResumed && !isHidden && userVisibleHint && !visibleDispatched) {
            visibleDispatched = true
            onVisibleStart()
            if (firstLoad) {
                firstLoad = false
                onFirstVisible()
            } else {
                onVisibleResume()
            }
            dispatchShowToChildren()
        }
    }

    /**
     * 构造器
     */
    constructor() : this(0)

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            hideFragment()
        } else {
            showFragment()
        }
    }

    override fun onPause() {
        super.onPause()
        hideFragment()
    }

    override fun onResume() {
        super.onResume()
        showFragment()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            showFragment()
        } else {
            hideFragment()
        }
    }

    override fun onInvisible() {}

    override fun onVisibleResume() {}

    override fun onVisibleStart() {}

    override fun onFirstVisible() {}

    open fun isDispatched(): Boolean {
        return visibleDispatched
    }
}
