/*
 * Fills the marker's text views when the highlighted entry's x value has a matching map item, and
 * records whether it did in hasData. In both cases the base marker refresh runs afterwards.
 */
package com.transsion.module.health.widget

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.widget.TextView
import health.bloodmarker.BloodMarkerBean
import com.github.mikephil.charting.data.Entry
import com.transsion.module.health.R
import java.util.Date
import java.util.Locale
import w9.d_2

class BloodMarkerView(context: Context, layoutResource: Int) :
    BaseMarkerView<BloodMarkerBean>(context, layoutResource) {
    /**
     * Reflects only the most recent highlight, so code reading it sees whether that entry had a
     * map item.
     */
    var hasData = false
    override fun a(posX: Float, posY: Float) {
        super.a(posX, posY)
    }

    override fun b(entry: Entry, highlight: d_2) {
        // The key must equal entry.x exactly as a Float, so an x that differs by rounding finds no
        // item and takes the else branch.
        mMarkerMap[entry.x]?.let {
            hasData = true
            findViewById<TextView>(R.id.tv_data)!!
                .text = "%s%%".format(0)
            val month = SimpleDateFormat("MMM").format(Date(0L))
            val day =
                SimpleDateFormat("d", Locale.US).format(Date(0L))
            // Languages starting with "zh" get the 日 suffix after the day, and all others get a
            // plain "month day" string.
            findViewById<TextView>(R.id.tv_step_date)!!.text =
                if (Locale.getDefault().language.startsWith("zh")) {
                    "$month ${day}日"
                } else {
                    "$month $day"
                }
        } ?: kotlin.run {
            hasData = false
        }
        // Called after both branches, so the base refresh still happens when no item was found.
        super.b(entry, highlight)
    }
}
