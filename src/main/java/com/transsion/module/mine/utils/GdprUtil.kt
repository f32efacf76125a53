/*
 * Implements the GDPR interface by passing every argument unchanged to GdprHelper.showGdpr, so
 * callers reach the helper only through the interface.
 */
package com.transsion.module.mine.utils

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.transsion.spi.common.GdprSpi

class GdprUtil : GdprSpi {
    /**
     * Suspends until the helper's showGdpr returns; the fragment manager arrives under the name
     * lifecycleOwner, and either callback may be null.
     */
    override suspend fun showGdpr(
        context: Context,
        lifecycleOwner: FragmentManager,
        onApplyAgreed: (() -> Unit)?,
        onCancel: (() -> Unit)?,
        applyAgreedInstantly: Boolean,
        enableExchange: Boolean,
    ) {
        GdprHelper.showGdpr(
            context,
            lifecycleOwner,
            onApplyAgreed,
            onCancel, applyAgreedInstantly, enableExchange
        )
    }
}
