/*
 * Keeps a picked date-time no later than minTime. Each onDateSet stores either the picked millis
 * or minTime in the shared LongRef, which SelectTimeClickListener later returns. When the pick is
 * too late, the picker calendar is set to minTime's hour and minute, and every wheel is detached
 * from the picker. The wheels are then rebuilt, and the date listener is notified so the picker
 * shows the change.
 */
package com.transsion.common.flutter

import com.transsion.widgetslib.dialog.DateTimeDialog
import java.util.Calendar
import kotlin.jvm.internal.Ref

class TimeSelectListener(
    val minTime: Long,
    val dialog: DateTimeDialog,
    val selectTime: Ref.LongRef
) : DateTimeDialog.OnDateSetListener {

    override fun onDateSet(date: Calendar?, year: Int, month: Int, day: Int) {
        var time = minTime
        // A selection later than the limit is clamped to it and the picker is reset to the limit's hour and minute
        if (date!!.timeInMillis > minTime) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = minTime
            // Only the hour and minute are copied, so the picker calendar keeps its own year,
            // month and day.
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            val picker = dialog.picker
            if (picker != null) {
                val c = picker.calendar
                if (c != null) {
                    c.set(Calendar.HOUR_OF_DAY, hour)
                    c.set(Calendar.MINUTE, minute)
                    val timePicker = picker.timeWheel
                    if (timePicker != null) {
                        // Each block hands a wheel the picker's stored listener, then nulls the
                        // picker's wheel and listener fields. The day and hour blocks also clear
                        // their item lists. This way initWheels is called with all these fields
                        // null.
                        timePicker.setOnWheelChangedListener(picker.timeWheelListener)
                        picker.timeWheelListener = null
                        picker.timeWheel = null
                    }
                    val dayPicker = picker.dayWheel
                    if (dayPicker != null) {
                        dayPicker.setOnWheelChangedListener(picker.dayWheelListener)
                        picker.dayWheelListener = null
                        picker.dayItems.clear()
                        picker.dayWheel = null
                    }
                    val monthPicker = picker.monthWheel
                    if (monthPicker != null) {
                        monthPicker.setOnWheelChangedListener(picker.monthWheelListener)
                        picker.monthWheelListener = null
                        picker.monthWheel = null
                    }
                    val yearPicker = picker.yearWheel
                    if (yearPicker != null) {
                        yearPicker.setOnWheelChangedListener(picker.yearWheelListener)
                        picker.yearWheelListener = null
                        picker.yearWheel = null
                    }
                    val minPicker = picker.minuteWheel
                    if (minPicker != null) {
                        minPicker.setOnWheelChangedListener(picker.minuteWheelListener)
                        picker.minuteWheelListener = null
                        picker.minuteWheel = null
                    }
                    val amPmPicker = picker.amPmWheel
                    if (amPmPicker != null) {
                        amPmPicker.setOnWheelChangedListener(picker.amPmWheelListener)
                        picker.amPmWheelListener = null
                        picker.amPmWheel = null
                    }
                    val hourPicker = picker.hourWheel
                    if (hourPicker != null) {
                        picker.hourItems.clear()
                        hourPicker.setOnWheelChangedListener(picker.hourWheelListener)
                        picker.hourWheelListener = null
                        picker.hourWheel = null
                    }
                    // Runs only after every wheel block, so no wheel field is still set when the
                    // wheels are rebuilt.
                    picker.initWheels()
                    if (picker.onDateChangedListener != null) {
                        // Called only when a date listener is registered.
                        picker.notifyDateChanged()
                    }
                }
            }
        } else {
            time = date.timeInMillis
        }
        // Both branches give a value at or below minTime. The clamped case stores minTime itself,
        // not the picker's adjusted calendar value.
        selectTime.element = time
    }
}
