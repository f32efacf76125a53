package com.transsion.module.sport.viewmodel

import com.transsion.module.sport.global.feature.FeatureFactory

// Falls back to the default tab order when no saved order exists
suspend fun AiServiceViewModel.loadTabSortList() {
    // An empty stored list is treated the same as no stored list.
    tabSortList.value = FeatureFactory.outPutHomeSportTabList()
        .takeIf { it.isNotEmpty() } ?: FeatureFactory.DefaultSportTabConfig().defaultTabOrder()
}
