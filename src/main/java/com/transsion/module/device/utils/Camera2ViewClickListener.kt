package com.transsion.module.device.utils

import android.content.Intent
import android.net.Uri
import android.os.StrictMode
import android.view.View

class Camera2ViewClickListener(private val uri: Uri?, private val helper: Camera2Helper) : View.OnClickListener {
    override fun onClick(v: View) {
        // A VmPolicy built with no detections turns off checks such as file Uri exposure for this
        // process.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "image/*")
        helper.activity.startActivity(intent)
    }
}
