/*
 * Turns a back press in an update-screen dialog into a call to abortUpgrade, launched on
 * UpdateActivity's lifecycle scope.
 */
package com.transsion.module.device.view.activity

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.launch

class UpdateKeyListener(
    val updateActivity: UpdateActivity
):DialogInterface.OnKeyListener{
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Acting only on the down event keeps a single press from launching the abort twice.
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                LogUtil.logVerbose("UpdateActivity, back and abort upgrade!!!")
                updateActivity.lifecycleScope.launch {
                    abortUpgrade(updateActivity)
                }
            }
        }
        // Consuming every key stops the dialog from handling back itself.
        return true
    }
}
