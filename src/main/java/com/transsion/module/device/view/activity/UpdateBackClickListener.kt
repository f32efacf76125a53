/*
 * Click handler that finishes UpdateActivity, whichever view was clicked.
 */
package com.transsion.module.device.view.activity

import android.view.View

class UpdateBackClickListener(
    val updateActivity: UpdateActivity
):View.OnClickListener{
    override fun onClick(view:View?){
        updateActivity.finish()
    }
}
