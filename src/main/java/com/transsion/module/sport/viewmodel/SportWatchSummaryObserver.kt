/*
 * Recomputes a summary string from the view model's isCalMode and watchRecord whenever a mediator
 * source changes, and posts it to the mediator.
 */
package com.transsion.module.sport.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.transsion.module.sport.utils.formatFloat
import com.transsion.module.sport.utils.formatInt
import com.transsion.module.sport.utils.metersToKm

class SportWatchSummaryObserver(
    private val viewModel: SportWatchDetailViewModel,
    private val mediator: MediatorLiveData<String>
) : Observer<Any?> {

    override fun onChanged(
        value: Any?
    ) {
        val isCalMode = viewModel.isCalMode.value
        val record = viewModel.watchRecord.value
        // Nothing is posted until both values are set.
        if (isCalMode == null || record == null) {
            return
        }
        // When isCalMode is true the distance in km is posted, otherwise the calories.
        mediator.postValue(
            if (isCalMode) {
                metersToKm(record.distance).formatFloat()
            } else {
                record.calories.formatInt()
            }
        )
    }

}
