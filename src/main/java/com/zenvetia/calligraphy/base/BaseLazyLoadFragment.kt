/*
 * Fragment base that calls onLazyLoad only when the page is both marked visible to the user and
 * resumed. Either event can trigger the check.
 */
package com.zenvetia.calligraphy.base

open class BaseLazyLoadFragment: BaseFragment() {

    private var isVisibleToUser = false
    private var isResumed = false

    override fun onResume() {
        super.onResume()
        isResumed = true
        tryLoad()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        tryLoad()
    }

    /**
     * Runs on every qualifying event and not just once. For example, each resume while the page is
     * visible calls onLazyLoad again, so subclasses must tolerate repeats.
     */
    private fun tryLoad() {
        if (isVisibleToUser && isResumed) {
            onLazyLoad()
        }
    }

    protected open fun onLazyLoad() {
    }
}
