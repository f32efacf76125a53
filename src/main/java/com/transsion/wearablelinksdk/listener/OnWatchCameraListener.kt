package com.transsion.wearablelinksdk.listener

/**
 * The drivers call the first four; the last three are the names the other device version overrides.
 */
interface OnWatchCameraListener {
    fun phoneEnterCameraView() {}

    fun takePicture() {}

    fun exitCamera() {}

    fun exchangeCamera() {}

    fun onWatchCameraEnterResult(success: Boolean) {}

    fun onWatchCameraExitResult() {}

    fun cameraQuery(success: Boolean) {}
}
