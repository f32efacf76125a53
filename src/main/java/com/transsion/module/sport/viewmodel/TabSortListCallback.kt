package com.transsion.module.sport.viewmodel

import androidx.lifecycle.viewModelScope
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TabSortListCallback(private val viewModel: AiServiceViewModel) :
    (List<Int>?) -> Unit {
    override fun invoke(data: List<Int>?) {
        LogUtil.logInfo("set_sport_sort_result $data")
        // A null result is ignored, and the current order is kept.
        data?.let {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // Persist the new order in a child job while publishing it right away
                launch { saveTabSortList(it) }
                // The order is published without waiting for the save, so a failed save does not
                // undo it.
                viewModel.tabSortList.value = it
            }
        }
    }
}
