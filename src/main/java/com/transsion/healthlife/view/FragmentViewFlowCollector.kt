/*
 * Creates the fragment a FragmentParmBean describes and mounts it in the MainActivity container
 * whose id the bean carries, swapping out any fragment already added under the same tag. The tag's
 * text before the first colon picks the fragment type. If the container view does not exist yet,
 * only a log line is written.
 */
package com.transsion.healthlife.view

import android.view.View
import com.transsion.common.flutter.FragmentParmBean
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.view.fragment.DeviceFragment
import com.transsion.module.health.view.fragment.HealthFragment
import com.transsion.module.mine.view.fragment.MineFragment
import com.transsion.module.sport.view.SportFragment

internal val fragmentViewFlow: MainActivity.(FragmentParmBean) -> Unit = { it ->
    LogUtil.logInfo("MainActivity fragmentViewFlow:1 $it")
    val id = it.viewId
    val tag = it.toKey()

    if (findViewById<View?>(id) == null) {
        LogUtil.logInfo("MainActivity createFragment:view null $id, $tag")
    } else {
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        LogUtil.logInfo("MainActivity createFragment: $fragment, $tag")
        val transaction = supportFragmentManager.beginTransaction()
        if (fragment != null && fragment.isAdded) {
            transaction.remove(fragment)
        }
        // Example: a tag of "health:2" splits to "health" and yields a HealthFragment, while a tag
        // with no colon is compared whole.
        val targetFragment = when (tag.split(":")[0]) {
            "sport" -> {
                SportFragment()
            }

            "health" -> {
                HealthFragment()
            }

            "bottom_navigation_bar" -> {
                // The navigation bar fragment is also kept as tabController and told to select the
                // current selectedIndex before it is added.
                FootBarFragment().also {
                    tabController = it
                    LogUtil.logInfo("FootBarViewFragment:  $selectedIndex")
                    selectTab(selectedIndex, null)
                }
            }

            "device" -> {
                DeviceFragment()
            }

            "mine" -> {
                MineFragment()
            }

            else -> {
                null
            }
        }
        if (targetFragment != null) {
            transaction.add(id, targetFragment, tag)
            // Committing now while allowing state loss runs the remove and add at once, even after
            // the activity has saved its state.
            transaction.commitNowAllowingStateLoss()
        }
    }
}
