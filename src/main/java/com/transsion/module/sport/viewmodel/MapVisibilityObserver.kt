/*
 * Recomputes map visibility whenever a watched source changes, reading the owner's pause flag and
 * location segments and posting the result to the mediator it was given.
 */
package com.transsion.module.sport.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.transsion.common.utils.LogUtil

/**
 * 定位点总数至少为2个且isPaused为true时显示地图
 */

class MapVisibilityObserver(
    private val owner: SportRunDetailViewModel,
    private val mapVisible: MediatorLiveData<Boolean>
) : Observer<Any> {

    override fun onChanged(it: Any) {
        val s = owner.isPaused
        val q = owner.locationSegments
        // Does nothing until both sources hold a value, so the map keeps its last posted
        // visibility.
        if (s.value != null && q.value != null) {
            var p = 0
            q.value?.forEach { p += it.size }
            LogUtil.logInfo("isShowMap Observer $p,${s.value}")
            val p1 = p > 1
            val s1 = (s.value == true) and p1
            mapVisible.postValue(s1)
        }
    }

}
