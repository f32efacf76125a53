/*
 * Single-method contract that sets personal info from a Context.
 */
package com.transsion.spi.mine

import android.content.Context

interface SetPersonMesSpi {
    fun setMes(context: Context)
}
