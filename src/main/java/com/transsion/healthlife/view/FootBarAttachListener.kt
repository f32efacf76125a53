package com.transsion.healthlife.view

import android.view.View
import com.transsion.common.utils.LogUtil
import com.transsion.widgetslib.widget.FootOperationBar

/**
 * A one-shot listener that does the same attach-time steps as onViewCreated, for a bar that was
 * not yet attached.
 */
class FootBarAttachListener(
    private val bar: FootOperationBar,
    private val fragment: FootBarFragment,
) : View.OnAttachStateChangeListener {

    /**
     * Called when the view is attached to a window.
     *
     * @param v The view that was attached
     */
    override fun onViewAttachedToWindow(v: View) {
        // Removed first so the steps run only once, even if the bar is detached and attached
        // again.
        bar.removeOnAttachStateChangeListener(this)
        fragment.mirrorIconForRtl()
        if (fragment.selectedIndex == -1)
            // Assumes the host is MainActivity, or a ClassCastException is thrown.
            fragment.selectedIndex = (fragment.requireActivity() as MainActivity).selectedIndex

        if (fragment.selectedIndex >= 0) {
            LogUtil.logInfo("MainActivity FootBarViewFragment: doOnAttach ${fragment.selectedIndex}")
            fragment.mBinding.root.setItemSelectState(fragment.selectedIndex)

        }
    }

    /**
     * Called when the view is detached from a window.
     *
     * @param v The view that was detached
     */
    override fun onViewDetachedFromWindow(v: View) {
        // Do nothing
    }
}
