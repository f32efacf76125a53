/*
 * Serializable holder of a title and its list of GroupState cells.
 */
package com.sybenex.widgetlib.timeSelect.bean

import java.io.Serializable

import app.calendar.GroupState

class CalendarGroup: Serializable {
    var title: String? = null
    var calendarBeanList: MutableList<GroupState>? = null
}
