package com.transsion.module.health.view.adapter

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.transsion.module.health.R
import health.bloodmarker.PlanOfWeekBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The exercise plan's week row shows each day with its plan state (done, missed, to come).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlanOfWeekAdapterTest {

    private fun bean(day: Int, week: String, today: Boolean, state: PlanOfWeekAdapter.PlanState) =
        PlanOfWeekBean(day * 86_400_000L, week, day.toString(), today).apply { this.state = state }

    @Test
    fun weekRowShowsEachDaysPlanState() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val adapter = PlanOfWeekAdapter()
        list.adapter = adapter
        activity.setContentView(list)
        adapter.setList(
            listOf(
                bean(12, "Mon", false, PlanOfWeekAdapter.PlanState.PLAN_FINISH),
                bean(13, "Tue", true, PlanOfWeekAdapter.PlanState.PLAN_UNFINISH),
                bean(14, "Wed", false, PlanOfWeekAdapter.PlanState.FUTURE_PLAN),
                bean(15, "Thu", false, PlanOfWeekAdapter.PlanState.NO_PLAN),
            )
        )
        list.measure(View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1400, 400)

        fun item(i: Int): View = list.findViewHolderForAdapterPosition(i)!!.itemView
        fun state(i: Int) = item(i).findViewById<ImageView>(R.id.iv_state)!!
        fun planning(i: Int) = item(i).findViewById<View>(R.id.view_planing)!!.visibility

        assertEquals(4, list.childCount)
        assertEquals("Tue", item(1).findViewById<TextView>(R.id.tv_week)!!.text.toString())
        assertEquals("13", item(1).findViewById<TextView>(R.id.tv_date)!!.text.toString())
        // the seven columns share the row less 20 dp
        val margin = (20 * activity.resources.displayMetrics.density + 0.5f).toInt()
        assertEquals((1400 - margin) / 7, item(0).layoutParams!!.width)

        assertEquals(View.VISIBLE, state(0).visibility)
        assertEquals(R.mipmap.health_plan_finish, shadowOf(state(0).drawable!!).createdFromResId)
        assertEquals(R.mipmap.health_plan_unfinish, shadowOf(state(1).drawable!!).createdFromResId)
        assertEquals(View.GONE, planning(0))
        assertEquals(View.GONE, state(2).visibility)
        assertEquals(View.VISIBLE, planning(2))
        assertEquals(View.GONE, state(3).visibility)
        assertEquals(View.GONE, planning(3))
    }
}
