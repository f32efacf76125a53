/*
 * A Runnable that puts a new SportRecordAdapter on the detail chart fragment's recycler view. It
 * builds the adapter from the triple's first and third parts and the list's measured width.
 */
package com.transsion.module.sport.view

import com.transsion.module.sport.view.adapter.ChartRecordItem
import com.transsion.module.sport.view.adapter.SportRecordAdapter
import sport.databinding.SportRunDetailChartBaseBinding

class SportDetailChartAdapterUpdater(
    private val fragment: SportDetailChartFragment,
    private val chartData: Triple<MutableList<ChartRecordItem>, Int, Int>
) : Runnable {
    override fun run() {
        // Does nothing when viewDestroyed is set, so a run queued before the view went away leaves
        // the binding alone.
        if (!fragment.viewDestroyed) {
            val binding = fragment.binding as SportRunDetailChartBaseBinding
            val dataList = chartData.first
            // The triple's second Int is not read here.
            val mode = chartData.third

            // measuredWidth is 0 until the recycler view has been measured.
            val listWidth = binding.recyclerView.measuredWidth
            val adapter = SportRecordAdapter(dataList, mode, listWidth)
            binding.recyclerView.adapter = adapter
        }
    }
}
