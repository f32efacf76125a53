package com.transsion.module.device.utils

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.view.OrientationEventListener
import android.view.Surface
import androidx.lifecycle.LiveData

/**
 * The remote camera's picture orientation: the angle (0, 90, 180 or 270) between the camera sensor
 * and the way the phone is held, updated while observed. SavePicAction rotates saved photos by it.
 */
class OkHttpClientFactory(context: Context, characteristics: CameraCharacteristics) : LiveData<Int>() {
    private val listener = object : OrientationEventListener(context.applicationContext) {
        override fun onOrientationChanged(orientation: Int) {
            if (orientation == ORIENTATION_UNKNOWN) {
                return
            }
            val rotation = when {
                orientation <= 45 -> Surface.ROTATION_0
                orientation <= 135 -> Surface.ROTATION_90
                orientation <= 225 -> Surface.ROTATION_180
                orientation <= 315 -> Surface.ROTATION_270
                else -> Surface.ROTATION_0
            }
            val relative = relativeRotation(characteristics, rotation)
            if (relative != value) {
                postValue(relative)
            }
        }
    }

    override fun onActive() {
        listener.enable()
    }

    override fun onInactive() {
        listener.disable()
    }

    private fun relativeRotation(characteristics: CameraCharacteristics, surfaceRotation: Int): Int {
        val sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
        val degrees = when (surfaceRotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        // The front lens mirrors the picture, so its rotation turns the other way.
        val sign = if (characteristics.get(CameraCharacteristics.LENS_FACING) ==
            CameraCharacteristics.LENS_FACING_FRONT) 1 else -1
        return (sensorOrientation - degrees * sign + 360) % 360
    }
}
