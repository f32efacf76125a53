package com.transsion.module.health.view.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.valmebex.DebugLogger
import com.caltenex.ble.lordanix.dfu.a_2
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.common.flutter.DeviceConnectConsumer
import com.transsion.common.utils.AthenaActiveUtil
import com.transsion.common.utils.BatteryOptimizationUtil
import com.transsion.common.utils.LogUtil
import com.transsion.hubsdk.api.os.TranSystemProperties
import com.transsion.module.health.viewmodel.HealthViewModel
import com.transsion.spi.sport.ToSportActivitySpi
import java.util.ServiceLoader
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HealthFragment : Fragment() {
    private fun afterTargetDialogCheck(
        isBackFromDebugAct: Boolean, context: Context,
    ) {
        // Skipped on return from the debug screen and once the background-process dialog has been
        // shown.
        if (!isBackFromDebugAct && !isBgProcessDialogShown) {
            val systemType = TranSystemProperties.get("ro.tranos.type").toString()
            DeviceConnectConsumer.logWithPrefix("ToolsUtil, isTranOsType() systemType: ", systemType, LogUtil)
            var isTranOS = false
            // Case-sensitive match, so an upper-case value such as "HIOS" does not count. Any one
            // match sets the flag; later entries cannot clear it.
            for (type in arrayOf("hios", "xos", "itel")) {
                if (systemType.contains(type, false)) {
                    isTranOS = true
                }
            }
            // Only reached when none of the three names appears in the system type.
            if (!isTranOS) {
                BatteryOptimizationUtil.isIgnoringBatteryOptimizations()
            }
        }
        // Runs whether or not the block above ran.
        if (isStarted) {
            requestPermissionsAndroidQ(context)
        }
    }

    private class FunctionObserver(private val functionDelegate: (v: Any?) -> Unit) :
        Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> {
            return functionDelegate
        }

        override fun onChanged(t: Any?) {
            functionDelegate(t)
        }

        /**
         * Two wrappers around the same delegate are equal, so a new wrapper can stand in for the
         * registered one when matching observers. hashCode must stay consistent with this.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return functionDelegate == other.functionDelegate
            }
            return false
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }

    }

    private fun sendSleepAthena(){
        val map = Bundle()
        map.putString("type", "sleep")
        BaseLibLogger.INSTANCE.log("sendAthenaData:cards_on_the_front_page_cl")
        val eventId = AthenaSender.eventId
        if (eventId != null) {
            a_2.c("cards_on_the_front_page_cl", eventId.toInt(), map)
        }
    }

    /**
     * True starts the endless spinner on ivLoading. False stops it.
     */
    private class LoadingAnimationAction(private val fragment: HealthFragment) : (Boolean) -> Unit {
        override fun invoke(show: Boolean) {
            if (show) {
                val view = fragment.mBinding.ivLoading
                // Cancel the old animator before replacing it so two rotations never drive the
                // same view.
                fragment.animator?.cancel()
                fragment.animator = ObjectAnimator.ofFloat(
                    view, "rotation", 0f, 360f
                )
                fragment.animator?.apply {
                    interpolator = LinearInterpolator()
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                    // One full 0 to 360 turn every 1000 ms at constant speed, repeating until
                    // called with false.
                    duration = 1000
                    start()
                }
            } else {
                fragment.animator?.cancel()
                fragment.mBinding.ivLoading.clearAnimation()
            }
        }
    }

    private class SportButtonClick(private val fragment: HealthFragment) : () -> Unit {
        override fun invoke() {
            // Runs on the IO dispatcher. If the fragment is detached by then, requireContext
            // throws, and the catch below logs it.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                val map = Bundle()
                map.putString("type", "sportbutton")
                BaseLibLogger.INSTANCE.log("sendAthenaData:cards_on_the_front_page_cl")
                val eventId = AthenaSender.eventId
                if (eventId != null) {
                    a_2.c("cards_on_the_front_page_cl", eventId.toInt(), map)
                }
                // The tracking event above is sent even when navigation fails.
                try {
                    ServiceLoader.load(ToSportActivitySpi::class.java, fragment.javaClass.classLoader)
                        .forEach {
                            it.toRecentRecord(fragment.requireContext())
                        }
                } catch (e: Exception) {
                    LogUtil.logError("${fragment.logTag},${e.message}")
                }
            }
        }
    }

    private class SportClick(private val fragment: HealthFragment) : () -> Unit {
        override fun invoke() {
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                val map = Bundle()
                map.putString("type", "sport")
                BaseLibLogger.INSTANCE.log("sendAthenaData:cards_on_the_front_page_cl")
                val eventId = AthenaSender.eventId
                if (eventId != null) {
                    a_2.c("cards_on_the_front_page_cl", eventId.toInt(), map)
                }
                try {
                    val serviceLoader =
                        ServiceLoader.load(ToSportActivitySpi::class.java, fragment.javaClass.classLoader)
                    serviceLoader.forEach {
                        // Read again for each provider. When it is null, the flow falls back to
                        // the recent-record screen.
                        val commonEntity = fragment.viewModel.sportCommonEntity.value
                        if (commonEntity != null) {
                            it.toRecordDetail(fragment.requireContext(), commonEntity)
                        } else {
                            it.toRecentRecord(fragment.requireContext())
                        }
                    }
                } catch (e: Exception) {
                    DebugLogger.logWithPrefix("error:", e.message, LogUtil)
                }

            }
        }
    }

    private class ActiveWeightClick(private val fragment: HealthFragment) : () -> Unit {
        override fun invoke() {
            // Same as WeightClick, except the click is marked as active first.
            AthenaActiveUtil.markActiveClick()
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                fragment.startWeight()
            }
        }
    }

    private class WeightClick(private val fragment: HealthFragment) : () -> Unit {
        override fun invoke() {
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                fragment.startWeight()
            }
        }
    }

    private class HeartRateClick(private val fragment: HealthFragment) : () -> Unit {
        override fun invoke() {
            // Sent in the background. The navigation below does not wait for it.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                val map = Bundle()
                map.putString("type", "rate")
                BaseLibLogger.INSTANCE.log("sendAthenaData:cards_on_the_front_page_cl")
                val eventId = AthenaSender.eventId
                if (eventId != null) {
                    a_2.c("cards_on_the_front_page_cl", eventId.toInt(), map)
                }
            }
            // Phone maps to 2 and watch maps to 1. Any other type, including null, opens the
            // description with "1".
            when (fragment.viewModel.heartRateType.value) {
                HealthViewModel.EHearRateType.PHONE_HEART_RATE -> {
                    fragment.openHeartRateTable(2)
                }

                HealthViewModel.EHearRateType.WATCH_HEART_RATE -> {
                    fragment.openHeartRateTable(1)
                }

                else -> {
                    fragment.openHeartBloodDes("1")
                }
            }
        }
    }
}
