package com.transsion.module.health.view

import android.view.View
import com.transsion.common.flutter.MainEngineManager

class StepSourceConfirmListener(private val dialog: StepSourceDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Runs before dismiss, while requireContext still succeeds, opening the step-counter page.
        MainEngineManager.openPage(dialog.requireContext(), "id_step_counter")
        dialog.dismiss()
    }

}
