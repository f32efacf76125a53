/*
 * Watches the today-sport flow of each ISportTodayDistSpi implementation found by ServiceLoader.
 * When a finished count above zero arrives, it reloads today's three-circle data and hands it to
 * both the view model and the fragment.
 */
package com.transsion.module.health.view.fragment

import com.transsion.common.flutter.FlutterDataUtil
import com.transsion.common.utils.LogUtil
import com.transsion.spi.sport.ISportTodayDistSpi
import kotlinx.coroutines.flow.collectLatest
import java.util.ServiceLoader

class SportTodayDistCollector(private val fragment: HealthFragment) {
    suspend operator fun invoke() {

        val services = ServiceLoader.load(
            ISportTodayDistSpi::class.java,
            fragment.javaClass.classLoader
        )
        // Services are handled one after another, because collectLatest suspends until its flow
        // completes. A later service's flow is only collected after the earlier flow ends.
        services.forEach {

            it.getTodaySportDataChangeFlow().collectLatest { isFinished ->
                LogUtil.logDebug("HealthFragment, the sport is finished: $isFinished !!!")
                if (isFinished <= 0) { //如果无运动完成，则不处理
                    return@collectLatest
                }
                // The query uses the current time, so each emission reloads the data for now.
                val threeCircleEntity = FlutterDataUtil.queryThreeCircleData(System.currentTimeMillis())
                fragment.viewModel.updateThreeCircle(threeCircleEntity)
                fragment.updateThreeCircleData(threeCircleEntity)
            }

        }
    }
}
