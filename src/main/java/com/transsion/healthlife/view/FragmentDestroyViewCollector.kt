/*
 * Removes the fragment tagged with the bean's key from MainActivity's fragment manager; a null
 * bean or a tag that matches no fragment does nothing.
 */
package com.transsion.healthlife.view

import com.transsion.common.flutter.FragmentParmBean
import com.transsion.common.utils.LogUtil

internal val fragmentDestroyViewFlow: MainActivity.(FragmentParmBean?) -> Unit = fragmentDestroyViewFlow@{
    if (it == null) {
        return@fragmentDestroyViewFlow
    }
    val fragment = supportFragmentManager.findFragmentByTag(it.toKey())
    if (fragment != null) {
        LogUtil.logInfo("MainActivity fragmentDestroyViewFlow: $it")
        val transaction = supportFragmentManager.beginTransaction()
        transaction.remove(fragment)
        // commit() only schedules the removal, so the fragment is gone only after a later pass of
        // the fragment manager.
        transaction.commit()
    }
}
