/*
 * Sets new line data on the chart and redraws it; invalidate() comes after the data is assigned so
 * that the next draw uses the new data.
 */
package com.transsion.module.health.view.fragment

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineData

class ChartDataSetter(private val chart: LineChart) : (LineData) -> Unit {
    override fun invoke(data: LineData) {
        chart.data = data
        chart.m()
        chart.invalidate()
    }
}
