/*
 * Exposes two Void futures, one for the capture itself and one for closing it.
 */
package androidx.camera.core.imagecapture

import androidx.annotation.RestrictTo
import com.google.common.util.concurrent.ListenableFuture

@RestrictTo
interface PendingCaptureFutures {
    val captureFuture: ListenableFuture<Void?>

    val closeFuture: ListenableFuture<Void?>
}
