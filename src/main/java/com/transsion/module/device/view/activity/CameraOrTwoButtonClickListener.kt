/*
 * Mode 0 treats the target as a CameraActivity and switches camera, and any other mode forwards a
 * TwoButtonView click with a 300 ms debounce. Both fit KeyEvent.Callback, which Activity and View
 * implement.
 */
package com.transsion.module.device.view.activity

import android.view.KeyEvent
import com.sybenex.widgetlib.TwoButtonView
import com.transsion.common.utils.checkAllPermissions

class CameraOrTwoButtonClickListener(private val target: KeyEvent.Callback, private val mode: Int) :
    android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (mode) {
            0 -> {
                val activity = target as CameraActivity
                if (activity.checkAllPermissions(activity.requiredPermissions)) {
                    activity.cameraHelper?.apply {
                        switchCamera()
                    }
                } else {
                    // The flag is true when camera permission itself is missing, and false when
                    // only other required permissions are.
                    activity.showPermissionDialog(!activity.checkAllPermissions(activity.cameraPermissions))
                }
            }

            else -> {
                val view = target as TwoButtonView

                // Ignore repeated clicks within 300 ms
                val currentTimeMillis = System.currentTimeMillis()
                val isClickAllowed = currentTimeMillis - com.caltenex.u0.o_2.a >= 300L
                // The time is stored on every click, allowed or not, so clicks at 0, 200 and 400
                // ms pass only the first.
                com.caltenex.u0.o_2.a = currentTimeMillis

                if (isClickAllowed) {
                    view.topClickListener?.onClick(v)
                }
            }
        }
    }
}
