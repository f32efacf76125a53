/*
 * Click listener that runs the given Runnable on every click. The secondary constructor takes a
 * FragmentActivity and supplies a null callback.
 */
package com.transsion.module.sport.utils

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope

class RunnableClickListener(
    scope: LifecycleCoroutineScope,
    activity: Activity,
    fragmentManager: FragmentManager,
    val callback : (() -> Unit)?,
    val action: Runnable
) : View.OnClickListener {
    /**
     * Keeps the lifecycle scope, exposed under the wider CoroutineScope type.
     */
    val scope: CoroutineScope = scope

    constructor(
        scope: LifecycleCoroutineScope,
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        action: Runnable
    ) : this(scope, activity, fragmentManager, null, action)

    override fun onClick(v: View?) {
        action.run()
    }
}
