/*
 * Adds, replaces, removes and hides fragments through extension functions that each build and
 * commit one FragmentTransaction. Each public function picks a FragmentManager: the activity's
 * supportFragmentManager, a fragment's parentFragmentManager or childFragmentManager, or the
 * manager that holds its parent fragment. It then hands animation resources and one operation to
 * the private inTransaction helper, which sets the animations, applies the operation and commits.
 * Most functions default to no enter animation and a fade-out exit, while replaceFragment derives
 * slide animations from a direction flag. No state is kept between calls.
 */
package com.transsion.baselib.view.fragment

import androidx.annotation.AnimRes
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.transsion.baselib.R

/**
 * Fragment工具类
 */
@Keep
object FragmentUtil {

    /**
     * Adds the fragment next to this one in the same manager, so the container must be a view that
     * the parent host owns. An exitAnim of R.anim.fade_out only plays on a fragment that later
     * leaves through a pop of this transaction or a removal.
     */
    fun Fragment.addFragment(
        fragment: Fragment,
        containerId: Int,
        tag: String? = null,
        @AnimRes enterAnim: Int = 0,
        @AnimRes exitAnim: Int = R.anim.fade_out,
    ) {
        //childFragmentManager或者parentFragmentManager根据需求而定
        parentFragmentManager.inTransaction(enterAnim, exitAnim) {
            /* FragmentTransaction.TRANSIT_NONE	无动画
               FragmentTransaction.TRANSIT_FRAGMENT_OPEN 打开展示动画，链接启动一个Fragment
               FragmentTransaction.TRANSIT_FRAGMENT_CLOSE 关闭的Fragment动画
               FragmentTransaction.TRANSIT_FRAGMENT_FADE 两个Fragment之间切换动画
             */
            add(containerId, fragment, tag)
        }
    }

    /**
     * Removes the fragment from this fragment's own manager, so the fragment must have been added
     * there and not to a child manager.
     */
    fun Fragment.removeFragment(
        fragment: Fragment,
        @AnimRes enterAnim: Int = 0,
        @AnimRes exitAnim: Int = R.anim.fade_out,
    ) {
        //childFragmentManager或者parentFragmentManager根据需求而定
        parentFragmentManager.inTransaction(enterAnim, exitAnim) {
            // Nothing enters in a remove-only transaction, so only exitAnim plays here.
            remove(fragment)

        }
    }

    /**
     * fromRight controls the animation: true slides the new fragment in from the right, false
     * slides it in from the left, and null gives no animation.
     */
    fun Fragment.replaceFragment(
        fragment: Fragment,
        containerId: Int,
        tag: String? = null,
        fromRight: Boolean? = null
    ) {
        // Zero means no animation, which stays in effect when fromRight is null.
        var enterAnim = 0
        var exitAnim = 0
        // Runs only for a non-null flag, so null leaves both values at 0.
        fromRight?.let {
            // Example: fromRight = true gives enter slide_in_right and exit slide_out_left, so the
            // old fragment leaves toward the side opposite the new one.
            enterAnim = if (it) R.anim.slide_in_right else R.anim.slide_in_left
            exitAnim = if (it) R.anim.slide_out_left else R.anim.slide_out_right
        }
        //childFragmentManager或者parentFragmentManager根据需求而定
        parentFragmentManager.inTransaction(enterAnim, exitAnim) {
            /* FragmentTransaction.TRANSIT_NONE	无动画
               FragmentTransaction.TRANSIT_FRAGMENT_OPEN 打开展示动画，链接启动一个Fragment
               FragmentTransaction.TRANSIT_FRAGMENT_CLOSE 关闭的Fragment动画
               FragmentTransaction.TRANSIT_FRAGMENT_FADE 两个Fragment之间切换动画
             */
            replace(containerId, fragment, tag)
        }
    }

    /*****************************activity 扩展*****************************/
    fun FragmentActivity.addFragment(
        fragment: Fragment,
        containerId: Int,
        tag: String? = null,
        @AnimRes enterAnim: Int = 0,
        @AnimRes exitAnim: Int = R.anim.fade_out,
    ) {
        //childFragmentManager或者parentFragmentManager根据需求而定
        supportFragmentManager.inTransaction(enterAnim, exitAnim) {
            /* FragmentTransaction.TRANSIT_NONE	无动画
               FragmentTransaction.TRANSIT_FRAGMENT_OPEN 打开展示动画，链接启动一个Fragment
               FragmentTransaction.TRANSIT_FRAGMENT_CLOSE 关闭的Fragment动画
               FragmentTransaction.TRANSIT_FRAGMENT_FADE 两个Fragment之间切换动画
             */
            add(containerId, fragment, tag)
        }
    }

    /**
     * Works like the fragment version, but uses the activity's top-level manager.
     */
    fun FragmentActivity.removeFragment(
        fragment: Fragment,
        @AnimRes enterAnim: Int = 0,
        @AnimRes exitAnim: Int = R.anim.fade_out,
    ) {
        //childFragmentManager或者parentFragmentManager根据需求而定
        supportFragmentManager.inTransaction(enterAnim, exitAnim) {
            remove(fragment)

        }
    }

    /**
     * Uses the same direction rule as the fragment replaceFragment, applied to the activity's
     * supportFragmentManager.
     */
    fun FragmentActivity.replaceFragment(
        fragment: Fragment,
        containerId: Int,
        tag: String? = null,
        fromRight: Boolean? = null
    ) {
        var enterAnim = 0
        var exitAnim = 0
        // With fromRight = false, the new fragment enters with slide_in_left and the old one exits
        // with slide_out_right.
        fromRight?.let {
            enterAnim = if (it) R.anim.slide_in_right else R.anim.slide_in_left
            exitAnim = if (it) R.anim.slide_out_left else R.anim.slide_out_right
        }
        //childFragmentManager或者parentFragmentManager根据需求而定
        supportFragmentManager.inTransaction(enterAnim, exitAnim) {
            /* FragmentTransaction.TRANSIT_NONE	无动画
               FragmentTransaction.TRANSIT_FRAGMENT_OPEN 打开展示动画，链接启动一个Fragment
               FragmentTransaction.TRANSIT_FRAGMENT_CLOSE 关闭的Fragment动画
               FragmentTransaction.TRANSIT_FRAGMENT_FADE 两个Fragment之间切换动画
             */
            replace(containerId, fragment, tag)
        }
    }

    /*****************************express 扩展*****************************/
    fun Fragment.addChildFragment(
        fragment: Fragment,
        containerId: Int,
        tag: String? = null,
        @AnimRes enterAnim: Int = 0,
        @AnimRes exitAnim: Int = R.anim.fade_out,
    ) {
        //childFragmentManager或者parentFragmentManager根据需求而定
        childFragmentManager.inTransaction(enterAnim, exitAnim) {
            /* FragmentTransaction.TRANSIT_NONE	无动画
               FragmentTransaction.TRANSIT_FRAGMENT_OPEN 打开展示动画，链接启动一个Fragment
               FragmentTransaction.TRANSIT_FRAGMENT_CLOSE 关闭的Fragment动画
               FragmentTransaction.TRANSIT_FRAGMENT_FADE 两个Fragment之间切换动画
             */
            add(containerId, fragment, tag)
        }
    }

    /**
     * Adds to the manager that holds this fragment's parent. If there is no parent fragment, the
     * safe call stops the chain and nothing is committed or reported.
     */
    fun Fragment.addParentFragment(
        fragment: Fragment,
        containerId: Int,
        tag: String? = null,
        @AnimRes enterAnim: Int = 0,
        @AnimRes exitAnim: Int = R.anim.fade_out,
    ) {
        //childFragmentManager或者parentFragmentManager根据需求而定
        parentFragment?.parentFragmentManager?.inTransaction(enterAnim, exitAnim) {
            /* FragmentTransaction.TRANSIT_NONE	无动画
               FragmentTransaction.TRANSIT_FRAGMENT_OPEN 打开展示动画，链接启动一个Fragment
               FragmentTransaction.TRANSIT_FRAGMENT_CLOSE 关闭的Fragment动画
               FragmentTransaction.TRANSIT_FRAGMENT_FADE 两个Fragment之间切换动画
             */
            add(containerId, fragment, tag)
        }
    }


    /*****************************private 扩展*****************************/
    private inline fun FragmentManager.inTransaction(
        @AnimRes enterAnim: Int = 0,
        @AnimRes exitAnim: Int = 0,
        block: FragmentTransaction.() -> FragmentTransaction
    ) {
        // setCustomAnimations only affects operations added after it, so it must run before block.
        // The block must return the transaction so that commit() runs on it. commit() schedules
        // the change instead of running it at once, and it throws if called after the host has
        // saved its state.
        beginTransaction()
            .setCustomAnimations(enterAnim, exitAnim)
            .block()
            .commit()
    }

    /**
     * Replaces whatever sits in containerId inside this fragment's own child manager, so the
     * container must be in this fragment's view.
     */
    fun Fragment.replaceChildFragment(
        fragment: Fragment,
        containerId: Int,
        tag: String? = null,
        @AnimRes enterAnim: Int = 0,
        @AnimRes exitAnim: Int = R.anim.fade_out,
    ) {
        //childFragmentManager或者parentFragmentManager根据需求而定
        childFragmentManager.inTransaction(enterAnim, exitAnim) {
            /* FragmentTransaction.TRANSIT_NONE	无动画
               FragmentTransaction.TRANSIT_FRAGMENT_OPEN 打开展示动画，链接启动一个Fragment
               FragmentTransaction.TRANSIT_FRAGMENT_CLOSE 关闭的Fragment动画
               FragmentTransaction.TRANSIT_FRAGMENT_FADE 两个Fragment之间切换动画
             */
            replace(containerId, fragment, tag)
        }
    }

    /**
     * Like addParentFragment, this silently does nothing when parentFragment is null.
     */
    fun Fragment.replaceParentFragment(
        fragment: Fragment,
        containerId: Int,
        tag: String? = null,
        @AnimRes enterAnim: Int = 0,
        @AnimRes exitAnim: Int = R.anim.fade_out,
    ) {
        //childFragmentManager或者parentFragmentManager根据需求而定
        parentFragment?.parentFragmentManager?.inTransaction(enterAnim, exitAnim) {
            /* FragmentTransaction.TRANSIT_NONE	无动画
               FragmentTransaction.TRANSIT_FRAGMENT_OPEN 打开展示动画，链接启动一个Fragment
               FragmentTransaction.TRANSIT_FRAGMENT_CLOSE 关闭的Fragment动画
               FragmentTransaction.TRANSIT_FRAGMENT_FADE 两个Fragment之间切换动画
             */
            replace(containerId, fragment, tag)
        }
    }

    /**
     * Hides the fragment with no animation, because 0, 0 is passed. The fragment stays added and
     * keeps its state, so it can be shown again later.
     */
    fun FragmentActivity.hideFragment(
        fragment: Fragment,
    ) {
        //childFragmentManager或者parentFragmentManager根据需求而定
        supportFragmentManager.inTransaction(0, 0) {
            /* FragmentTransaction.TRANSIT_NONE	无动画
               FragmentTransaction.TRANSIT_FRAGMENT_OPEN 打开展示动画，链接启动一个Fragment
               FragmentTransaction.TRANSIT_FRAGMENT_CLOSE 关闭的Fragment动画
               FragmentTransaction.TRANSIT_FRAGMENT_FADE 两个Fragment之间切换动画
             */
            hide(fragment)
        }
    }

}
