/*
 * Opens the Flutter page with id id_heart_blood_test from the debug activity when clicked.
 */
package com.transsion.healthlife.view

import android.view.View
import com.transsion.common.flutter.MainEngineManager

internal class HeartBloodTestClickListener(
    private val activity: DebugActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        MainEngineManager.openPage(activity, "id_heart_blood_test")
    }
}
