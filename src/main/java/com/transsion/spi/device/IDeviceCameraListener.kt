package com.transsion.spi.device

/**
 * The watch's remote-camera requests, handed to the phone's camera page.
 */
interface IDeviceCameraListener {
    fun takePicture()

    fun exchangeCamera()

    fun exitCamera() {}

    fun onCameraEnterResult(success: Boolean) {}

    fun onCameraExitResult() {}

    fun onCameraQuery(success: Boolean) {}
}
