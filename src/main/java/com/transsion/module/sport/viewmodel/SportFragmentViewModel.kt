/*
 * Loads the tab order on IO at creation, reloads it on each sort result event, and exposes it as a
 * state flow. It requests the AI service at start and on each open event, and unbinds any held
 * connection when cleared.
 */
package com.transsion.module.sport.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.transsion.module.sport.service.AiServiceConnManager
import com.transsion.module.sport.utils.EventBusFlow
import com.transsion.module.sport.utils.SportTabSortUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * 运动页viewmodel：维护tab排序列表，绑定ai运动的aiService
 */
internal class SportFragmentViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Starts empty, so collectors see an empty list until the first load finishes.
     */
    val tabSortList = MutableStateFlow<List<Int>>(emptyList())

    init {
        initTabSortList()
        setAiService()
    }

    private fun initTabSortList() {
        viewModelScope.launch(Dispatchers.IO) {
            tabSortList.value = SportTabSortUtil.getTabSortList(getApplication())
        }
        // Re-reads the stored order whenever a sort result event arrives, so the flow follows
        // later changes.
        EventBusFlow.observeEvent<String>("set_sport_sort_result", viewModelScope) {
            tabSortList.value = SportTabSortUtil.getTabSortList(getApplication())
        }
    }

    private fun setAiService() {
        // Runs on the default dispatcher of viewModelScope (main), unlike the IO tab load.
        viewModelScope.launch {
            AiServiceConnManager.getAiService()
        }
        EventBusFlow.observeEvent<String>("event_ai_open", viewModelScope) {
            AiServiceConnManager.getAiService()
        }
    }

    override fun onCleared() {
        super.onCleared()
        val context: Context = getApplication()
        AiServiceConnManager.connection?.let {
            // Wrapped so that a failed unbind, such as for a connection that is not bound, cannot
            // throw out of onCleared.
            runCatching {
                context.applicationContext.unbindService(it)
            }
        }
    }

}
