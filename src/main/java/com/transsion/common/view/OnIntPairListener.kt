/*
 * A fun interface that receives two Int values in a single call.
 */
package com.transsion.common.view

fun interface OnIntPairListener {
    fun onIntPair(first: Int, second: Int)
}
