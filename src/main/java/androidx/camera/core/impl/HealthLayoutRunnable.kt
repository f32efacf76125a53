/*
 * Runs one of three tasks chosen by the type code. Type 0 cancels a ListenableFuture with
 * interruption allowed, 1 unregisters a BluetoothOTAManager's Bluetooth receiver, and any other
 * value adjusts the heart-rate card layout on the health screen.
 */
package androidx.camera.core.impl

import android.content.res.Configuration
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.common.util.concurrent.ListenableFuture
import com.jieli.jl_bt_ota.impl.BluetoothOTAManager
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.isTablet
import com.transsion.module.health.R
import com.transsion.module.health.view.fragment.HealthFragment

class HealthLayoutRunnable(private val target: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val responseState = target as ListenableFuture<*>
                responseState.cancel(true)
            }

            1 -> {
                val manager = target as BluetoothOTAManager
                BluetoothOTAManager.unregisterBluetoothReceiver(manager)
            }

            else -> {
                val healthFragment = target as HealthFragment
                // A fragment that is not added has no context, so requireContext below would
                // throw. The task logs and returns instead.
                if (!healthFragment.isAdded) {
                    LogMessages.appendAndLog(
                        StringBuilder(),
                        healthFragment.logTag,
                        "#onGlobalLayout, HealthFragment is not added",
                        LogUtil
                    )
                    return
                }

                // The card is changed only on tablets in landscape. Resources is checked for null
                // before the orientation is read.
                if (isTablet(healthFragment.requireContext())) {
                    val h = healthFragment.requireContext()
                    if (h.getResources() != null && h.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        val binding = healthFragment.binding!!
                        // Only text longer than 10 characters (for example 11) gets its top
                        // constrained to the bottom of tv_kcal. Shorter text keeps its layout.
                        // setLayoutParams then reapplies the changed params to the view.
                        if (binding.heartRateCard.valueText.length() > 10) {
                            val layoutParams = binding.heartRateCard.valueText.getLayoutParams()
                                    as ConstraintLayout.LayoutParams
                            layoutParams.topToBottom = R.id.tv_kcal
                            binding.heartRateCard.valueText.setLayoutParams(layoutParams)
                        }
                    }
                }
            }
        }
    }
}
