/*
 * Runs one of three deferred tasks chosen by the type code. Type 0 converts a processing request
 * with AudioBondHelper and posts either the result or any failure to the camera IO executor, so
 * conversion errors of the caught kinds never escape run. Type 1 runs a wrapped Runnable and then
 * advances a TransactionExecutor. Other values pass BpData to a BpDetector's listener.
 */
package androidx.camera.core.imagecapture

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.utils.executor.CameraExecutors
import androidx.room.TransactionExecutor
import com.evmero.protocol.model.datas.BpData
import app.bluetooth.device.BpDetector

class ProcessingRunnable(
    private val type: Int,
    private val target: Any,
    private val argument: Any
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val helper = target as AudioBondHelper
                val request = argument as AudioBondHelper.ProcessingRequest

                // The holder is read before the try so that every catch block can send its error
                // to the same callback holder.
                val holder = request.getHolder()
                try {
                    // A null captureResult selects conversion to an ImageProxy. A non-null one
                    // selects conversion to a processing result. Each outcome is delivered through
                    // its own runnable on the IO executor.
                    if (request.getHolder().captureResult == null) {
                        val imageProxy = helper.toImageProxy(request)
                        CameraExecutors.ioExecutor().execute(
                            ProcessingTaskRunnable(holder, imageProxy)
                        )
                        return
                    } else {
                        val processingResultImageProxy = helper.toProcessingResult(request)
                        CameraExecutors.ioExecutor().execute(
                            ProcessingFailureRunnable(
                                0,
                                holder,
                                processingResultImageProxy
                            )
                        )
                        return
                    }
                } catch (e: ImageCaptureException) {
                    // Errors that are already ImageCaptureException are passed on unchanged.
                    CameraExecutors.ioExecutor().execute(ErrorDispatchRunnable(holder, e, 0))
                } catch (e2: OutOfMemoryError) {
                    // OutOfMemoryError is an Error, not an Exception, so it needs its own catch.
                    // It is wrapped as ERROR_UNKNOWN with the low-memory message and keeps the
                    // original as its cause.
                    val error = ImageCaptureException(
                        ImageCapture.ERROR_UNKNOWN, "Processing failed due to low memory.", e2
                    )
                    CameraExecutors.ioExecutor().execute(
                        ErrorDispatchRunnable(
                            holder,
                            error,
                            0
                        )
                    )
                } catch (e3: RuntimeException) {
                    // Any other RuntimeException becomes a generic ERROR_UNKNOWN failure. Other
                    // Errors still propagate out of run.
                    val error2 = ImageCaptureException(
                        ImageCapture.ERROR_UNKNOWN, "Processing failed.", e3
                    )
                    CameraExecutors.ioExecutor().execute(
                        ErrorDispatchRunnable(
                            holder,
                            error2,
                            0
                        )
                    )
                }
            }

            1 -> {
                val runnable = target as Runnable
                val executor = argument as TransactionExecutor
                try {
                    runnable.run()
                } finally {
                    // scheduleNext is in finally so the executor is advanced whether the wrapped
                    // task returns or throws.
                    executor.scheduleNext()
                }
            }

            else -> {
                // The bare cast smart-casts target to BpDetector for the lines that follow.
                target as BpDetector
                val data = argument as BpData
                target.dataListener.onDataChange(data)
            }
        }
    }
}
