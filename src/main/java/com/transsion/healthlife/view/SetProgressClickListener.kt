/*
 * Reads a number from the debug input field and stores it as the SDK progress. Text that is not an
 * integer shows a toast instead.
 */
package com.transsion.healthlife.view

import android.app.Application
import android.view.View
import com.transsion.baselib.utils.ToastUtil
import config.SdkConfig
import kotlin.math.min

internal class SetProgressClickListener(
    private val activity: DebugActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(activity) {
            val viewModel = mDebugViewModel
            val text = mBinding.inputField.text.toString()
            val parsedInt = text.toIntOrNull()
            if (parsedInt == null) {
                ToastUtil.showToast(viewModel.getApplication<Application>(), "bad text")
            } else {
                // The value is capped at 100, so "150" stores 100f and "42" stores 42f.
                SdkConfig.progress = min(100f, parsedInt.toFloat())
            }
        }
    }
}
