/*
 * Binding adapter "selected" sets a weekday TextView's isSelected from one bit of
 * alarmViewModel.weekdayMask, chosen by the view's tag.
 */
@file:JvmName("AlarmBindingAdapter")

package com.transsion.module.device.view.adapter

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.transsion.module.device.viewmodel.AlarmViewModel

@BindingAdapter("selected")
fun bindSelected(
    view: TextView,
    alarmViewModel: AlarmViewModel
) {
    val mask = alarmViewModel.weekdayMask
    val tag = view.tag
    // The tag is compared with weekDayNames, and name i tests bit i, so a mask of 5 (binary 101)
    // selects the views tagged weekDayNames[0] and weekDayNames[2].
    view.isSelected = when (tag) {
        alarmViewModel.weekDayNames[6] -> {
            ((mask shr 6) and 1) == 1
        }
        alarmViewModel.weekDayNames[5] -> {
            ((mask shr 5) and 1) == 1
        }
        alarmViewModel.weekDayNames[4] -> {
            ((mask shr 4) and 1) == 1
        }
        alarmViewModel.weekDayNames[3] -> {
            ((mask shr 3) and 1) == 1
        }
        alarmViewModel.weekDayNames[2] -> {
            ((mask shr 2) and 1) == 1
        }
        alarmViewModel.weekDayNames[1] -> {
            ((mask shr 1) and 1) == 1
        }
        alarmViewModel.weekDayNames[0] -> {
            ((mask shr 0) and 1) == 1
        }
        else -> {
            // A tag that matches no name returns early and leaves isSelected as it was.
            return
        }
    }
}
