/*
 * Closes the step-source dialog without any other action.
 */
package com.transsion.module.health.view

import android.view.View

class StepSourceCancelListener(private val dialog: StepSourceDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
