/*
 * Holds the shared state for queued capture-option updates: an executor that runs the update
 * steps, the completer of the newest outstanding request, and two flags. DeferredTask reads and
 * writes all of these fields.
 */
package app.camera;

import androidx.annotation.RestrictTo;
import androidx.camera.camera2.internal.s_2;
import androidx.camera.core.impl.utils.executor.SequentialExecutor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

import annotation.GuardedBy;
import annotation.NonNull;

@ExperimentalApi
public final class Camera2Controls {

    /**
     * Completer of the latest request. DeferredTask fails any previous one with
     * OperationCanceledException before it stores a new one.
     */
    public CallbackToFutureAdapter.Completer<Void> pendingCompleter;

    @GuardedBy
    public androidx.camera.camera2.impl.a_2.a_3 captureOptions = new androidx.camera.camera2.impl.a_2.a_3();

    public final s_2 cameraControl;

    @RestrictTo
    public Camera2Controls(@NonNull s_2 cameraControl, @NonNull SequentialExecutor executor) {
        this.cameraControl = cameraControl;
        this.executor = executor;
    }

    public final Executor executor;
    /**
     * Decides whether DeferredTask pushes an update at once. While this is false, pendingUpdate
     * stays true.
     */
    public boolean isActive = false;
    public boolean pendingUpdate = false;
    public final Object lock = new Object();
}
