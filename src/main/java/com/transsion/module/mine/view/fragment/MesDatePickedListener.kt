/*
 * Each picked date-time is formatted with Contants.getDateFormat() and stored in a shared Ref
 * holder.
 */
package com.transsion.module.mine.view.fragment

import com.transsion.common.global.Contants
import com.transsion.widgetslib.dialog.DateTimeDialog
import java.util.Calendar
import kotlin.jvm.internal.Ref

class MesDatePickedListener(val selectTime: Ref.ObjectRef<String>) : DateTimeDialog.OnDateSetListener {
    override fun onDateSet(calendar: Calendar?, hour: Int, minute: Int, second: Int) {
        // Hour, minute and second are ignored; only the calendar's time is formatted, and a null
        // calendar throws.
        selectTime.element = Contants.getDateFormat().format(calendar!!.time)
    }

}
