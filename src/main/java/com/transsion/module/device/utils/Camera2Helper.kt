/*
 * Shows a live Camera2 preview on a TextureView and captures JPEG stills from it. initCameraInfo,
 * run when the texture becomes available, picks the camera whose facing matches lensFacing and
 * opens it on cameraThread. deviceStateCallback then sizes and transforms the texture, creates the
 * JPEG ImageReader and opens a session holding both surfaces. sessionStateCallback starts the
 * repeating preview, and captureCallback marks the helper ready after each frame. takePic sends
 * one still request; the reader's listener copies the bytes and hands them to SavePicAction on an
 * IO coroutine. releaseCamera runs on texture destruction and before the lens-switch and rotation
 * reopens.
 */
package com.transsion.module.device.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.TextureView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.journeyapps.barcodescanner.RotationListener
import com.journeyapps.barcodescanner.camera.CenterCropStrategy
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.isTablet
import com.transsion.module.device.view.widget.RoundImageView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.jessyan.autosize.utils.ScreenUtils

/**
 * activity supplies the context, the display rotation, the permission check and the UI thread that
 * later saving work is posted to.
 */
class Camera2Helper(
    internal val activity: AppCompatActivity,
    private val textureView: TextureView,
    internal val imageView: RoundImageView,
    internal val callback: (Any?) -> Unit,
) {
    /**
     * Overwritten by initCameraInfo with the last listed id whose facing equals lensFacing; if
     * none matches, the previous id stays.
     */
    private var cameraId = "0"
    private var imageReader: ImageReader? = null

    // A CameraDevice is a connection to a single camera.
    internal var cameraDevice: CameraDevice? = null

    // Once the session is created you can post repeating requests to capture frames or single
    // requests to capture one still photo
    private var captureSession: CameraCaptureSession? = null

    // Camera sensor orientation to rotate preview and photo according to display orientation
    internal var sensorOrientation = 0

    /**
     * Cleared by releaseCamera and set again by each completed preview frame, so switchCamera is
     * refused until a reopened camera has delivered a frame.
     */
    private var previewReady = false

    /**
     * Toggled by switchCamera and read when a still arrives, where front facing means the saved
     * picture is mirrored.
     */
    private var lensFacing = CameraCharacteristics.LENS_FACING_BACK

    // Each of the camera streams is associated with a `Surface` that you use to configure the session
    private var previewSurface: Surface? = null


    /**
     * Lazy, so the system service is fetched only when initCameraInfo or onOpened first needs it.
     */
    private val cameraManagerLazy = lazy {
        activity.applicationContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }

    /**
     * releaseCamera does not clear this; initCameraInfo only replaces it when a camera matches
     * lensFacing.
     */
    private var cameraCharacteristics: CameraCharacteristics? = null


    /**
     * Started in init; its looper backs cameraHandler, which receives the device, session, capture
     * and image callbacks.
     */
    internal val cameraThread = HandlerThread("CameraThread")

    // Instead of using AsyncTasks for background work, we can use a pair of Handlers that
    // accomplish something similar and are also agnostic to the Activity lifecycle
    private lateinit var cameraHandler: Handler

    /**
     * Checked by takePic and set to true on every completed preview capture.
     */
    private var captureEnabled = true

    /**
     * Used only on tablets, to reopen the camera when the display rotation changes.
     */
    private val rotationListener = RotationListener()

    /**
     * Replaced on every open; SavePicAction reads its value as the picture rotation in degrees.
     */
    internal var orientationLiveData: OkHttpClientFactory? = null

    /**
     * Holds the Surface.ROTATION_* constant recorded just before openCamera. It starts at -1, so
     * the rotation listener sees any real rotation as different until a camera has been opened.
     */
    internal var displayRotation = -1;


    /**
     * The camera is closed before initCameraInfo reopens it, so the old device is released before
     * the other lens is requested.
     */
    fun switchCamera() {
        // 切换前置和后置摄像头时，要将之前的关闭

        if (previewReady) {
            // 必须要再Camera打开的前提下才能切换成功
            if (textureView.isAvailable) {
                lensFacing = if (lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                    CameraCharacteristics.LENS_FACING_BACK
                } else {
                    CameraCharacteristics.LENS_FACING_FRONT
                }
                releaseCamera()
                initCameraInfo()
            }
        }
    }

    /**
     * The thread must be started before its looper can back cameraHandler, and the handler must
     * exist before any texture callback can open the camera.
     */
    init {
        cameraThread.start()
        cameraHandler = Handler(cameraThread.looper)
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            @Override
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture, width: Int, height: Int
            ) {
                Log.d("Camera2Helper", "onSurfaceTextureAvailable")
                initCameraInfo()

            }

            // Returning true lets the TextureView release the SurfaceTexture itself once the
            // camera has been closed here.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                Log.d("Camera2Helper", "onSurfaceTextureDestroyed")
                releaseCamera()

                return true
            }

            @Override
            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture, width: Int, height: Int
            ) {
                LogUtil.logDebug("Camera2Helper#onSurfaceTextureSizeChanged, width: $width, height: $height")
            }

            @Override
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
        }

    }


    /**
     * The steps run in a fixed order: select the camera, set up rotation tracking, read the sensor
     * orientation, check permission, then open. It returns early on an empty camera list, on no
     * ever-matched lens and on missing permission.
     */
    fun initCameraInfo() {
        // 1.获取 CameraManager
        val cameraManager = cameraManagerLazy.value
        // 2.获取摄像头列表
        val cameraList = cameraManager.cameraIdList

        // 3.获取指定摄像头的特征值
        val characteristicsFunc: (cameraId: String) -> CameraCharacteristics = {
            cameraManager.getCameraCharacteristics(it)
        }

        // 如果摄像头列表为空，则返回并提示
        if (cameraList.isEmpty()) {
            LogUtil.logVerbose("no camera")
            return
        } else {
            // Every id is checked without stopping early, so if two cameras share the wanted
            // facing, the later one in the list is used.
            cameraList.forEach { cameraId ->
                val characteristics = characteristicsFunc(cameraId)
                val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
                if (facing == lensFacing) {
                    this@Camera2Helper.cameraId = cameraId
                    cameraCharacteristics = characteristics
                }
                LogUtil.logVerbose("mCameraId: $cameraId")
            }
        }

        // Marking previewReady here keeps switchCamera usable, so the user can toggle back even
        // when no camera has the requested facing.
        val characteristics = cameraCharacteristics ?: kotlin.run {
            previewReady = true
            return
        }

        // The listener is stopped before listen is called so repeated opens do not stack
        // listeners. Example: opened at ROTATION_0, then turned to ROTATION_90, the listener sees
        // 1 != 0 and reopens the camera.
        if (activity.isTablet()) {
            rotationListener.stop()
            // Reopen the camera when the display rotation differs from the one it was opened with
            rotationListener.listen(activity) { rotation ->
                if (rotation != displayRotation) {
                    releaseCamera()
                    initCameraInfo()
                }
            }
        }

        // A new instance is made for each open; its observer only logs changes.
        val relativeOrientation = OkHttpClientFactory(activity, characteristics).apply {
            observe(activity) { value: Int? ->
                LogUtil.logInfo("relativeOrientation change $value")
            }
        }
        orientationLiveData = relativeOrientation

        //默认情况下，相机会以全屏分辨率拍摄，可以通过以下读取相机是否支持
        val support: Int =
            characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) ?: -1
        // A LEGACY device is only logged; opening continues as for any other level.
        when (support) {
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY -> {
                LogUtil.logVerbose("Camera not support!!!")
            }

            else -> {
            }
        }

        // 传感器顺时针旋转为了使图像和其在设备屏幕上显示的方向匹配，我们能读取这个相对于设备自然方向的角度
        sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)!!
        // Without permission the camera is never opened, so no preview starts; sensorOrientation
        // has already been updated.
        if (ContextCompat.checkSelfPermission(
                activity, Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            LogUtil.logVerbose("no camera permission！")

            return

        } else {
            // The rotation is recorded before opening so the tablet listener compares against the
            // orientation the preview is set up for.
            displayRotation = activity.windowManager.defaultDisplay.rotation
            LogUtil.logInfo("openCamera setOpenedOrientation $displayRotation")
            // A failure to open is only logged; the helper stays without a device and takePic
            // refuses to run.
            try {
                cameraManager.openCamera(
                    cameraId, deviceStateCallback, cameraHandler
                )
            } catch (e: Throwable) {
                LogUtil.logInfo("open Camera exception $e")
            }
        }
    }

    /**
     * Closes the session, then the device, then the reader. Each step checks for null and clears
     * its field, so a second call changes nothing.
     */
    fun releaseCamera() {
        LogUtil.logInfo("releaseCamera")
        captureSession?.close()
        captureSession = null

        cameraDevice?.close()
        cameraDevice = null

        imageReader?.close()
        imageReader = null
        previewReady = false
        rotationListener.stop()
    }


    /**
     * The repeating request targets only the preview surface; the JPEG reader is fed only by
     * takePic's single requests.
     */
    private val sessionStateCallback = object : CameraCaptureSession.StateCallback() {
        @Override
        override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
            captureSession = cameraCaptureSession
            LogUtil.logInfo("Camera2Helper onConfigured")
            try {
                cameraDevice?.let { cameraDevice ->
                    previewSurface?.let { surface ->
                        cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
                            addTarget(surface)
                        }.let {
                            val request = it.build()
                            cameraCaptureSession.setRepeatingRequest(request, captureCallback, cameraHandler)
                        }
                    }
                }


            } catch (e: Throwable) {
                LogUtil.logError("setRepeatingRequest error $e")
            }
        }

        override fun onConfigureFailed(session: CameraCaptureSession) {
        }
    }

    /**
     * Only repeating preview frames report here, because takePic passes no callback, so these
     * flags reflect a running preview.
     */
    private val captureCallback = object : CameraCaptureSession.CaptureCallback() {

        override fun onCaptureCompleted(
            session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult
        ) {
            super.onCaptureCompleted(session, request, result)
            previewReady = true
            captureEnabled = true

        }

        override fun onCaptureFailed(
            session: CameraCaptureSession, request: CaptureRequest, failure: CaptureFailure
        ) {
            super.onCaptureFailed(session, request, failure)
            LogUtil.logVerbose("onCaptureFailed")
        }
    }

    /**
     * onOpened closes the device straight away if the texture has gone in the meantime; otherwise
     * it stores the device and builds the preview pipeline.
     */
    @SuppressLint("MissingPermission")
    private val deviceStateCallback: CameraDevice.StateCallback = object : CameraDevice.StateCallback() {
        // 打开摄像头
        override fun onOpened(device: CameraDevice) {
            LogUtil.logVerbose("onOpened")
            if (!textureView.isAvailable) {
                device.close()
                return
            }
            cameraDevice = device
            val texture = textureView
            if (texture.surfaceTexture != null && texture.isAvailable) {

                val characteristics = cameraManagerLazy.value.getCameraCharacteristics(cameraId)
                // Turns the Surface.ROTATION_* index into degrees, e.g. ROTATION_270 (3) gives
                // 270.
                val rotation = activity.windowManager.defaultDisplay.rotation * 90


                // Index 0 is the raw screen width and index 1 the height.
                val widthHeight2 = ScreenUtils.getRawScreenSize(texture.context.applicationContext)

                val size = Size(widthHeight2[0], widthHeight2[1])

                val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                val canvasSize = map?.getOutputSizes(SurfaceTexture::class.java)?.let { sizes ->

                    //防止预览图像拉伸变形 CenterCrop
                    val dataSources = CenterCropStrategy()
                    val sizeList = sizes.map {
                        Size(it.width, it.height)
                    }.map { size ->
                        com.journeyapps.barcodescanner.Size(size.width, size.height)
                    }
                    // The target has width and height swapped; e.g. a 1080x2400 screen asks for
                    // sizes near 2400x1080.
                    val bestPreviewSize = dataSources.getBestPreviewSize(sizeList, com.journeyapps.barcodescanner.Size(size.height, size.width))
                    LogUtil.logInfo("bestPreviewSize $bestPreviewSize")

                    Size(bestPreviewSize.width, bestPreviewSize.height)
                } ?: Size(0, 0)

                val sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
                val sensorOrientation2 = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
                // True when sensor and display differ by 90 or 270 degrees. Front cameras subtract
                // the display rotation: for a back sensor at 90 and rotation 0, (90+0+360)%360 =
                // 90, and 90%180 is non-zero, so the result is true. For a front sensor at 270
                // with rotation 90, (270-90+360)%360 = 180, and 180%180 is 0, so the result is
                // false.
                val isLandscape = when (characteristics.get(CameraCharacteristics.LENS_FACING)) {
                    CameraCharacteristics.LENS_FACING_FRONT -> ((sensorOrientation2 + rotation * -1) + 360) % 360 % 180 != 0
                    else -> ((sensorOrientation2 + rotation) + 360) % 360 % 180 != 0
                }

                val matrix = Matrix()
                // Screen-to-buffer ratios per axis. For a sensor at 90, landscape, a 1080x2400
                // screen and a 1920x1080 canvas: videoWidth = 1080/1080 = 1 and videoHeight =
                // 2400/1920 = 1.25.
                val (videoWidth, videoHeight) = if (sensorOrientation == 0) {
                    size.width.toFloat() / (if (isLandscape) canvasSize.width else canvasSize.height) to
                            size.height.toFloat() / (if (isLandscape) canvasSize.height else canvasSize.width)
                } else {
                    size.width.toFloat() / (if (isLandscape) canvasSize.height else canvasSize.width) to size.height.toFloat() / (if (!isLandscape) canvasSize.height else canvasSize.width)
                }
                // Taking the larger ratio makes the image cover the whole view and crop the other
                // axis; in that example scale = 1.25, so the x-scale is 1.25 and the y-scale is 1.
                val scale = Math.max(videoWidth, videoHeight)

                val pivotX = size.width / 2f
                val pivotY = size.height / 2f
                if (isLandscape) matrix.setScale(1f / videoWidth * scale, 1f / videoHeight * scale, pivotX, pivotY)
                else matrix.setScale((size.height.toFloat() / size.width) / videoHeight * scale, (size.width.toFloat() / size.height) / videoWidth * scale, pivotX, pivotY)
                // After scaling about the centre, the display rotation is undone about the same
                // centre.
                matrix.postRotate(rotation.toFloat() * -1, pivotX, pivotY)
                texture.setTransform(matrix)
                LogUtil.logInfo("buildTargetTexture $scale")



                val surfaceTexture = texture.surfaceTexture


                // The camera renders the preview at this chosen size into the texture.
                surfaceTexture?.setDefaultBufferSize(canvasSize.width, canvasSize.height)


                // Initialize an image reader which will be used to capture still photos
                if (imageReader == null) {
                    // The reader is built only while none exists, i.e. once per open after
                    // releaseCamera. The largest JPEG size is chosen by area, computed as Long to
                    // avoid Int overflow. If no sizes are listed, the texture's measured size is
                    // used.
                    val jpegSize = map?.getOutputSizes(ImageFormat.JPEG)
                        ?.maxByOrNull { it.width.toLong() * it.height }
                        ?: Size(texture.measuredWidth, texture.measuredHeight)
                    imageReader = ImageReader.newInstance(
                        jpegSize.width, jpegSize.height, ImageFormat.JPEG, 1
                    ).apply {
                        setOnImageAvailableListener(imageAvailableListener, cameraHandler)
                    }
                }


                // This is the output Surface we need to start preview
                val surface = Surface(surfaceTexture)
                // Saved so sessionStateCallback can target it once the session is configured.
                previewSurface = surface

                try {
                    // Both surfaces must be outputs of the session, because takePic later targets
                    // the reader's surface in the same session.
                    val list = listOf(surface, imageReader?.surface)
                    device.createCaptureSession(
                        list, sessionStateCallback as CameraCaptureSession.StateCallback, cameraHandler
                    )
                } catch (e: Throwable) {
                    LogUtil.logError("createCaptureSession error $e")
                }

            }


        }

        // Releases the preview surface and closes the device; the session and reader are left for
        // releaseCamera.
        override fun onDisconnected(device: CameraDevice) {
            LogUtil.logVerbose("onDisconnected")
            cameraDevice = device
            try {
                previewSurface?.release()
                cameraDevice?.close()
                cameraDevice = null
            } catch (e: Throwable) {
                LogUtil.logInfo("release failed")
            }
        }

        // After 500 ms on the main thread the activity is recreated, rebuilding the screen that
        // owns this helper.
        override fun onError(device: CameraDevice, error: Int) {
            LogUtil.logVerbose("onError $error")
            cameraDevice = device
            CoroutineScope(Dispatchers.Main).launch {
                delay(500)
                activity.recreate()
            }
        }


        /**
         * This a callback object for the [ImageReader]. "onImageAvailable" will be called when a
         * still image is ready to be saved.
         */
        private val imageAvailableListener = ImageReader.OnImageAvailableListener { reader ->

            val image = reader.acquireLatestImage()
            // A JPEG image carries its whole compressed data in plane 0.
            val planes = image.planes

            val buffer = planes[0].buffer
            // The bytes are copied out because the image's buffer is no longer usable after
            // image.close below.
            val bytes = ByteArray(buffer.remaining())
            buffer[bytes]

            // The current lens decides mirroring at the moment the still arrives.
            val isFront = lensFacing == CameraCharacteristics.LENS_FACING_FRONT

            // Decoding and saving run on an IO coroutine. The image can be closed at once because
            // the bytes were already copied, which frees the reader's single image slot.
            CoroutineScope(Dispatchers.IO).launch { SavePicAction(bytes, this@Camera2Helper, isFront)() }
            image.close()
        }
    }

    /**
     * Returns without capturing unless a device, an available texture, the capture flag and a
     * reader all exist. If there is no session, no request is sent.
     */
    fun takePic() {
        if (cameraDevice == null || !textureView.isAvailable || !captureEnabled || imageReader == null) {
            LogUtil.logInfo("takePic not enable")
            return
        }

        cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)?.apply {
            addTarget(imageReader!!.surface)

            captureSession?.let { session ->
                session.capture(build(), null, cameraHandler)

            }

        }


    }


}
