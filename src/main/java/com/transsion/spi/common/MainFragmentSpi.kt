/*
 * Supplies a main-screen Fragment with its title and icon ids, an index and a dialog hook.
 */
package com.transsion.spi.common

import android.content.Context

import androidx.fragment.app.Fragment

interface MainFragmentSpi {

    val fragment: Fragment

    val titleId: Int

    val iconId: Int

    val index: Int

    fun afterTargetDialog(context: Context)
}
