/*
 * Starts RunAppBgActivity from the health fragment with an explicit intent that carries no extras.
 */
package com.transsion.module.health.view.fragment

import android.content.Intent
import com.transsion.common.view.activity.RunAppBgActivity

/**
 * Opens RunAppBgActivity.
 */
internal class RunAppBgOpener(private val fragment: HealthFragment) : () -> Unit {
    override fun invoke() {
        // requireContext() throws if the fragment is not attached, so this must only be called
        // while it is attached.
        fragment.startActivity(
            Intent(fragment.requireContext(), RunAppBgActivity::class.java)
        )
    }
}
