package com.transsion.module.sport.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.transsion.module.sport.utils.EventBusFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The sport tab's order: loaded from the saved order (or the default one), replaced by the order
 * that the Flutter page "id_sport_order" sends back with "set_sport_sort_result".
 */
class AiServiceViewModel(application: Application) : AndroidViewModel(application) {
    val tabSortList = MutableStateFlow<List<Int>>(emptyList())

    init {
        viewModelScope.launch(Dispatchers.IO) { loadTabSortList() }
        val callback = TabSortListCallback(this)
        @Suppress("UNCHECKED_CAST")
        EventBusFlow.observeEvent("set_sport_sort_result", viewModelScope) { callback(it as? List<Int>) }
    }
}
