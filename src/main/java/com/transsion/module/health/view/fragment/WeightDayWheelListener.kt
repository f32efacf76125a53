/*
 * Records each wheel change into the IntRefs shared with the confirm listener, which reads the
 * last selected goal and decimal positions.
 */
package com.transsion.module.health.view.fragment

import kotlin.jvm.internal.Ref
import common.OnWheelChangeListener

class WeightDayWheelListener(
    private val goal: Ref.IntRef,
    private val decimal: Ref.IntRef
) : OnWheelChangeListener {

    override fun onWheelChanged(newGoal: Int, newDecimal: Int) {
        goal.element = newGoal
        decimal.element = newDecimal
    }
}
