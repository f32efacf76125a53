/*
 * Unregisters the given activity result launcher once the observed lifecycle reaches ON_DESTROY,
 * so the launcher is released together with its owner.
 */
package com.transsion.common.utils

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class BgProcessDestroyObserver(
    private val launcher: ActivityResultLauncher<*>,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        if (event == Lifecycle.Event.ON_DESTROY) launcher.unregister()
    }
}
