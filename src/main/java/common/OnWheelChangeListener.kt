package common

import com.transsion.common.view.OnIntPairListener

/**
 * The wheel dialog's change callback as the weight page writes it: the value wheel's and the
 * decimal wheel's positions, as the dialog reports them.
 */
fun interface OnWheelChangeListener : OnIntPairListener {
    fun onWheelChanged(newGoal: Int, newDecimal: Int)

    override fun onIntPair(first: Int, second: Int) = onWheelChanged(first, second)
}
