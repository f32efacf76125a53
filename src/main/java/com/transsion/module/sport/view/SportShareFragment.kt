/*
 * Connects a share fragment to the activity-scoped SportActivityShareViewModel. The device name
 * text and the background type LiveData are passed to the CommonShareFragment base as flows. A
 * second click on the share button is logged with an event bundle keyed by sport type.
 */
package com.transsion.module.sport.view

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asFlow
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.common.view.CommonShareFragment
import com.transsion.module.sport.viewmodel.SportActivityShareViewModel
import kotlinx.coroutines.flow.Flow
import androidx.viewbinding.ViewBinding

abstract class SportShareFragment<T : ViewBinding> : CommonShareFragment<T>() {

    /**
     * Scoped to the host activity, so sibling fragments of the same activity read the same share
     * state.
     */
    val shareViewModel by activityViewModels<SportActivityShareViewModel>()

    final override fun getShareTextFlow(): Flow<String>? = shareViewModel.deviceNameText.asFlow()

    override fun getShareTypeFlow(): Flow<Int>? = shareViewModel.shareBgLiveData.asFlow()

    final override fun reportSecondShareClick() {
        val bundle = Bundle()
        // This is null before the LiveData is first set, and the when below then falls through to
        // "others".
        val type = shareViewModel.sportTypeLiveData.value
        // Sport type codes: 0 walking, 1 running, 2 riding
        val action = when (type) {
            0 -> "walking1"
            1 -> "jogging1"
            2 -> "riding1"
            else -> "others"
        }
        bundle.putString("button", action)
        BaseLibLogger.INSTANCE.info("sendAthenaData:second_click_of_share_button")
        // The ?.also call skips sending the event when athenaDeviceType is null.
        AthenaSender.athenaDeviceType
            ?.also { com.caltenex.ble.lordanix.dfu.a_2.c("second_click_of_share_button", it.toInt(), bundle) }
    }

}
