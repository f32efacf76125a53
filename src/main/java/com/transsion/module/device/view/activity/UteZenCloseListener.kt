/*
 * Closes the UteZenActivity it was built with on any click.
 */
package com.transsion.module.device.view.activity

import android.view.View

internal class UteZenCloseListener(private val activity: UteZenActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
