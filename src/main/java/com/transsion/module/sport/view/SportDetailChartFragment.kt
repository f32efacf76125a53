/*
 * Shows a run's per-kilometre breakdown, either as a pace line chart or as a list of split rows.
 * The activity-scoped detail view model supplies the motion record, kilometre splits and location
 * segments. This fragment copies the record into its own chart view model and sets the chart mode
 * from the motion type. When splits are missing but the run covered at least 1000, each
 * location-segment update calls getPaceChartData, and paceChartData emissions draw the chart
 * through setLineChart. Otherwise the rows are built on a background coroutine and handed to the
 * RecyclerView through a posted updater.
 */
package com.transsion.module.sport.view

import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.transsion.common.db.entity.OneKmRecord
import com.transsion.common.view.SensorBindingFragment
import com.transsion.module.sport.R
import sport.databinding.SportRunDetailChartBaseBinding
import com.transsion.module.sport.utils.SportFormatKt
import com.transsion.module.sport.view.adapter.ChartRecordItem
import com.transsion.module.sport.viewmodel.SportRunDetailChartViewModel
import com.transsion.module.sport.viewmodel.SportRunDetailViewModel
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The y axis used for labels depends on layout direction: it is the right axis in left-to-right
 * locales and the left axis in right-to-left ones, and the other y axis is turned off.
 */
class SportDetailChartFragment :
    SensorBindingFragment<SportRunDetailChartBaseBinding>() {

    /**
     * Scoped to the host activity, so it holds the same record and splits the activity loaded; the
     * chart view model below belongs to this fragment only.
     */
    private val mSportRunDetailViewModel: SportRunDetailViewModel by viewModels(ownerProducer = { requireActivity() })
    val runDetailChartViewModel: SportRunDetailChartViewModel by viewModels()

    /**
     * Inflates through the fragment's own layoutInflater with no parent, so the given inflater and
     * container go unused.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SportRunDetailChartBaseBinding {
        return SportRunDetailChartBaseBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Lets LiveData bound in the layout follow the view lifecycle rather than the fragment's.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setViewModel(runDetailChartViewModel)
        // Tints the navigation bar of the whole activity window, not just this fragment's area.
        requireActivity().window.navigationBarColor =
            ContextCompat.getColor(requireContext(), R.color.sport_color_FFF_111)
        mBinding.lineChart.apply {
            // Legend style
            legend.isEnabled = false

            // 1.Hide Border
            setDrawBorders(false)

            // 2.Axis Style
            getAxis(if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())==View.LAYOUT_DIRECTION_RTL)YAxis.AxisDependency.LEFT else YAxis.AxisDependency.RIGHT).apply {
                setDrawGridLines(false)
                setDrawAxisLine(true)
                textColor = ContextCompat.getColor(requireContext(), R.color.sport_color_999_666) // 文字颜色
                textSize = 10f // 文字尺寸
                // Five labels, not forced to the axis ends; setLineChart later switches to forced
                // spacing.
                setLabelCount(5, false)
                gridColor = ContextCompat.getColor(requireContext(), R.color.sport_color_DDD_444) // grid color
                labelPosition = YAxis.YAxisLabelPosition.OUTSIDE_CHART // 标签位置
                xOffset = -5f
                axisLineWidth = 0.33f
                // Starting formatter only; setLineChart replaces it with the empty-state or pace
                // formatter once data arrives.
                valueFormatter = SportDetailChartLabelFormatter(this@SportDetailChartFragment)
            }

            xAxis.apply {
                textColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.sport_color_999_666
                )
                setLabelCount(4, false)
            }
            // getAxisDependency returns the side opposite the labelled axis, so only one y axis is
            // drawn.
            getAxis(getAxisDependency()).isEnabled = false


            // Bottom axis style
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                setDrawAxisLine(false)
            }

            // Description style
            description.isEnabled = false
            // Interactive style
            setTouchEnabled(false)

        }
        // Each emission rebuilds the chart; an empty outer list draws the zero placeholder
        // instead.
        runDetailChartViewModel.paceChartData.observe(viewLifecycleOwner) {
            mBinding.apply {
                setLineChart(
                    lineChartView = lineChart,
                    paceData = it
                )
            }
        }

        mSportRunDetailViewModel.motionRecordLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Null records are dropped, so the chart view model keeps its last non-null record.
            runDetailChartViewModel.motionRecordLiveData.value = it
        }
        runDetailChartViewModel.chartMode = mSportRunDetailViewModel.getMotionType()
        // In this file the flag is cleared only at the end of the list-building coroutine.
        runDetailChartViewModel.isLoading2.postValue(true)
        // A split update that arrives before the record is ignored. Chart mode is used only when
        // splits are missing for a run of 1000 or more; every other case, including runs under
        // 1000, uses the list.
        mSportRunDetailViewModel.oneKmRecords.observe(viewLifecycleOwner) { oneKmRecords ->
            val record = mSportRunDetailViewModel.motionRecordLiveData.value ?: return@observe
            if (oneKmRecords.isNullOrEmpty() && record.mTotalDistance >= 1000) {
                mBinding.emptyGroup.visibility = View.GONE
                mSportRunDetailViewModel.locationSegments.observe(viewLifecycleOwner
                ) {
                    runDetailChartViewModel.getPaceChartData()
                }
            } else {
                mBinding.recyclerView.layoutManager = LinearLayoutManager(
                    requireContext()
                )
                // With clipToPadding off, the 42dp bottom padding lets the last rows scroll clear
                // of the bottom edge while the list still draws underneath it.
                mBinding.recyclerView.clipToPadding=false
                mBinding.recyclerView.setPadding(0,0,0,com.caltenex.c0.CommonHelpers.dpToPx(42f))
                mBinding.chartGroup.visibility = View.GONE // Gone chart group
                mBinding.emptyGroup.visibility = View.VISIBLE
                // Rows are built off the main thread, so text goes out through postValue and rows
                // through recyclerView.post rather than being set directly.
                lifecycleScope.launch(Dispatchers.Default) {
                    val model = runDetailChartViewModel
                    // Rows come from the record's own oneKmRecords, not from the list the observer
                    // received.
                    val kmRecords = record.oneKmRecords
                    val items = ArrayList<ChartRecordItem>()
                    // Whole kilometres by integer division: 5230 gives 5.
                    val fullKm = record.mTotalDistance / 1000
                    val paceText = model.heartRateText
                    // -1 means no kilometre seen yet. It stays -1 when kmRecords is null or empty,
                    // and that value still goes to formatPace.
                    var minTimeCost = -1
                    var maxTimeCost = 0
                    if (record.mTotalDistance < 1000) {
                        // Less than one kilometre: a single partial item
                        items.add(ChartRecordItem(2, time = record.mDurationInSecond))
                        // Under 1000 the text comes from the record's average pace and type, not
                        // from split times.
                        paceText.postValue(
                            SportFormatKt.formatPace(model.getApplication<Application>(), record.mAvgPace.toInt(), record.type, false)
                        )
                    } else {
                        var usedTime = 0
                        if (kmRecords != null) {
                            var sectionTime = 0
                            for ((index, oneKm) in kmRecords.withIndex()) {
                                maxTimeCost = max(oneKm.mTimeCost, maxTimeCost)
                                minTimeCost = if (minTimeCost == -1) {
                                    oneKm.mTimeCost
                                } else {
                                    min(oneKm.mTimeCost, minTimeCost)
                                }
                                usedTime += oneKm.mTimeCost
                                sectionTime += oneKm.mTimeCost
                                // A split that would push the running total past the recorded
                                // duration gets no row, and its time is taken back out of
                                // usedTime. It still counts in maxTimeCost, minTimeCost and
                                // sectionTime.
                                if (usedTime > record.mDurationInSecond) {
                                    usedTime -= oneKm.mTimeCost
                                } else {
                                    items.add(ChartRecordItem(0, oneKm))
                                    // Summary row after every fifth kilometre
                                    if (index > 0 && (index + 1) % 5 == 0) {
                                        // Type 1 row: time of the last five splits since the
                                        // previous summary, plus the running total; indexes 4, 9
                                        // and 14 trigger it.
                                        items.add(ChartRecordItem(1, time = sectionTime, totalTime = usedTime))
                                        sectionTime = 0
                                    }
                                }
                            }
                        }
                        val remainDistance = record.mTotalDistance % 1000
                        // Time not covered by kept splits is credited to the remaining distance.
                        val remainTime = record.mDurationInSecond - usedTime
                        // An exact-kilometre run with missing splits gets one full-kilometre row
                        // carrying the leftover time, and remainders of 1 to 9 add no row.
                        // Example: 5230 with five 360 s splits and a 1900 s duration gives five
                        // rows, one summary, then a partial row of 100 s.
                        if (remainDistance == 0 && (kmRecords?.size ?: 0) < fullKm) {
                            items.add(ChartRecordItem(0, OneKmRecord(remainTime, fullKm)))
                        } else if (remainDistance > 9) {
                            // At least 1, so the partial row never shows zero or negative time.
                            items.add(ChartRecordItem(2, time = max(1, remainTime)))
                        }
                        // At 1000 or more, the shown text is the fastest split's time formatted
                        // for chartMode.
                        paceText.postValue(
                            SportFormatKt.formatPace(model.getApplication<Application>(), minTimeCost, model.chartMode, false)
                        )
                    }
                    // The maximum and minimum split times travel with the rows to the updater,
                    // which post runs on the main thread.
                    Triple(items, maxTimeCost, minTimeCost).apply {
                        mBinding.recyclerView.post(
                            SportDetailChartAdapterUpdater(
                                this@SportDetailChartFragment,
                                this
                            )
                        )
                    }
                    runDetailChartViewModel.isLoading2.postValue(false)
                }
            }
        }
    }

    /**
     * Each inner list of entries becomes its own LineDataSet, so segments are drawn as separate
     * lines. The chart group is made visible in both the empty case and the data case.
     */
    private fun setLineChart(
        lineChartView: LineChart,
        paceData: List<List<Entry>>
    ) {
        lineChartView.apply {
            lineChartView.apply {
                mBinding.chartGroup.visibility = View.VISIBLE
                if (paceData.isEmpty()) {
                    getAxis(if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())==View.LAYOUT_DIRECTION_RTL) YAxis.AxisDependency.LEFT else YAxis.AxisDependency.RIGHT).apply {
                        setLabelCount(5, true)
                        valueFormatter = SportDetailChartValueFormatter(this@SportDetailChartFragment)
                    }
                    // Show empty view for Chart area
                    xAxis.setLabelCount(5, true)
                    xAxis.valueFormatter = ZeroValueFormatter()
                    // A lone point at the origin gives the chart some data, so the axes and zero
                    // labels still render.
                    val values = ArrayList<Entry>()
                    values.add(Entry(0f, 0f))
                    val set2 = LineDataSet(values, "DataSet empty").apply {
                        // Style
                        setDrawCircles(false)
                        setDrawValues(false)
                    }
                    // Datas binding
                    data = LineData(set2)
                    invalidate()
                } else {
                    // In this file the only chart passed in is lineChart, so this is always true
                    // here.
                    val isPace = (lineChartView == mBinding.lineChart)
                    // Create line data by pace data
                    val dataSets = ArrayList<ILineDataSet>()
                    // Every set gets the same colour, fill drawable and fill formatter.
                    paceData.forEachIndexed { index, paces ->
                        LineDataSet(paces, "DataSet $index").apply {
                            // Style
                            setDrawIcons(false)
                            setDrawValues(false)
                            val color = if (isPace) {
                                ContextCompat.getColor(requireContext(), R.color.sport_color_4D5_1D4)
                            } else {
                                Color.parseColor("#FE5E47")
                            }
                            setColor(color) // Line color
                            setDrawCircles(false)
                            lineWidth = 1f // Line width
                            setDrawHorizontalHighlightIndicator(false)
                            setDrawVerticalHighlightIndicator(false)
                            setDrawCircleHole(false)
                            formLineWidth = 1f
                            formSize = 15f
                            valueTextSize = 9f

                            // Fill style
                            setDrawFilled(true)
                            fillDrawable = ContextCompat.getDrawable(requireContext(),
                                if (isPace) R.drawable.sport_chart_paces_linear else R.drawable.sport_chart_heart_rate_linear
                            )
                            fillFormatter = FloatMinLimitProvider()
                            dataSets.add(this)
                        }
                    }
                    LineData(dataSets).let {
                        data = it
                        if (isPace) {
                            // X axis range taken from the data's maximum x value
                            with(it.xMax) {
                                // The range is at least 1, so a run whose points all sit at x 0
                                // does not get a zero-width axis; the axis starts at 0.
                                xAxis.mAxisRange = max(this, 1f)
                                xAxis.mAxisMinimum = 0f
                                // Under 10, the label count is picked so that labels can fall on
                                // whole steps. Up to 2 gives 2 forced labels; otherwise it is the
                                // largest of 5, 4, 3 and 2 that divides the integer part, else 2.
                                // Example: 6.4 gives 6, so 3; 7.5 gives 7, with no divisor, so 2.
                                // At 10 or more it is 4.
                                if (this < 10) {
                                    if (this in 0f..2f)
                                        xAxis.setLabelCount(2, true)
                                    else {
                                        var intervals = this.toInt()
                                        val divisors = 5
                                        var max = -1
                                        for (i in divisors downTo 2) {
                                            if (intervals % i == 0) {
                                                max = i
                                                break
                                            }
                                        }
                                        xAxis.setLabelCount(
                                            max.takeIf { num -> num > 0 } ?: 2, false)
                                    }
                                } else
                                    xAxis.setLabelCount(4, false)
                                // Takes the x maximum the axis already holds, not the range set
                                // just above.
                                val granularity = xAxis.mAxisMaximum
                                xAxis.valueFormatter = DistanceAxisFormatter(granularity)
                                // Y轴，配速
                                val leftAxis = lineChartView.getAxis(
                                    if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())==View.LAYOUT_DIRECTION_RTL) YAxis.AxisDependency.LEFT else YAxis.AxisDependency.RIGHT)
                                // Despite the names, leftAxis is the labelled side for the locale
                                // and rightAxis the hidden one; both take the data's y maximum as
                                // their top.
                                val rightAxis = lineChartView.getAxis(getAxisDependency())
                                rightAxis.axisMaximum = lineChartView.yMax
                                leftAxis.axisMaximum = lineChartView.yMax
                                // In mode 2 both minimums go back to automatic, so the bottom of
                                // the axis follows the data.
                                if (runDetailChartViewModel.chartMode == 2) {
                                    leftAxis.resetAxisMinimum()
                                    lineChartView.getAxis(getAxisDependency()).resetAxisMinimum()
                                }
                                leftAxis.valueFormatter = PaceAxisFormatter(this@SportDetailChartFragment)
                                // Five labels, forced evenly from bottom to top.
                                leftAxis.setLabelCount(5, true)
                            }
                        }
                    }
                    invalidate()
                }
            }
        }
    }

    companion object {
        internal const val DEFAULT_INDEX = 0
        /**
         * The side opposite the labelled y axis: left in left-to-right locales, right in
         * right-to-left ones.
         */
        private fun getAxisDependency(): YAxis.AxisDependency {
            return if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())==View.LAYOUT_DIRECTION_RTL) YAxis.AxisDependency.RIGHT else YAxis.AxisDependency.LEFT
        }
    }
}
