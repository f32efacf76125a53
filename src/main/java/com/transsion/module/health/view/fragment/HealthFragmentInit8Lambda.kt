/*
 * Click handler for the rings card. In the fragment's lifecycle scope it reads two guide flags
 * from DataStore, sends an event through a_2.c, marks an active click, then opens one of two pages
 * through MainEngineManager. The three-circle guide opens only when it has been closed at least
 * twice and is not yet marked seen; every other case opens the step page.
 */
package com.transsion.module.health.view.fragment

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.caltenex.ble.lordanix.dfu.a_2
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.flutter.MainEngineManager
import com.transsion.common.utils.AthenaActiveUtil
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.launch

class HealthFragmentInit8Lambda (private val fragment: HealthFragment): () -> Unit {
    override fun invoke() {
        // The coroutine is cancelled with the fragment's lifecycle, so a pending DataStore read
        // cannot lead to a page opening after the fragment is destroyed.
        fragment.lifecycleScope.launch {
            // 获取关闭次数
            val closeCount = DataStoreUtil.output<Int>(fragment.viewModel.getApplication<Application>(), "close_three_circle_guide_count", 0)
            // 是否查看过引导
            val isSeenGuide = DataStoreUtil.output<Boolean>(fragment.viewModel.getApplication<Application>(), "has_seen_three_circle_guide", false)
            LogUtil.logInfo("${fragment.TAG},getGuideCloseCount=${closeCount}")
            LogUtil.logInfo("${fragment.TAG},isSeenGuide=${isSeenGuide}")
            // 根据关闭次数和是否查看过引导来自动弹出引导
            // 点击圆环打个点
            val bundle = Bundle()
            bundle.putString("type", "rings")
            BaseLibLogger.INSTANCE.log("sendAthenaData:cards_on_the_front_page_cl")
            val tid = AthenaSender.athenaDeviceType
            // The tracking call is skipped when AthenaSender.athenaDeviceType is null; the page still opens
            // below.
            if (tid != null) {
                a_2.c("cards_on_the_front_page_cl", tid.toInt(), bundle)
            }
            AthenaActiveUtil.markActiveClick()
            val route: String
            val context: Context
            // Example: closeCount 2 with isSeenGuide false calls recordIsSeenGuide and opens the
            // guide; closeCount 1, or isSeenGuide true, opens the step page.
            if(closeCount >= 2 && isSeenGuide == false){
                fragment.viewModel.recordIsSeenGuide()
                route = MainEngineManager.currentRoute
                context = fragment.requireContext()
                MainEngineManager.openPage(context, "id_three_circle_guide")
            }else{
                route = MainEngineManager.currentRoute
                context = fragment.requireContext()
                MainEngineManager.openPage(context, "id_step")
            }

        }
    }
}
