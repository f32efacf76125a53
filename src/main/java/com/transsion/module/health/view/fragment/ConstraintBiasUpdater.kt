/*
 * Moves the menstrual card's sivLine sideways by changing its constraint horizontal bias; for
 * example, 0f places it at the start, 0.5f centres it and 1f places it at the end between its
 * horizontal constraints.
 */
package com.transsion.module.health.view.fragment

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Updates constraint layout bias for menstrual card positioning.
 */
internal class ConstraintBiasUpdater(private val fragment: HealthFragment) : (Float) -> Unit {
    override fun invoke(bias: Float) {
        val layoutParams = HealthFragment.getBinding(fragment).menstrualCard.sivLine.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.horizontalBias = bias
        // Assigning the params back calls requestLayout, so the new bias takes effect. Changing
        // the field alone would not trigger a new layout pass.
        HealthFragment.getBinding(fragment).menstrualCard.sivLine.layoutParams = layoutParams
    }
}
