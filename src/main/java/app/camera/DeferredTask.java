/*
 * Runnable whose kind picks one of three actions. Kind 0 applies a capture-options request to a
 * Camera2Controls. Kind 1 passes an exception to TransferTask.j. Any other kind passes a
 * DatabaseRequest to e_2.e. TempUnitListener.attachCompleter queues kind 0 on the controls'
 * executor, with the controls as target and the future's completer as argument.
 */
package app.camera;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.utils.futures.m_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.jieli.jl_rcsp.task.TransferTask;

public final class DeferredTask implements Runnable {
    // Selects which behaviour run performs
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredTask(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (kind) {
            case 0:
                Camera2Controls camera2Controls = (Camera2Controls) obj2;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) obj;
                // Marks an update as pending, then fails any earlier completer so that only the
                // newest request stays outstanding.
                camera2Controls.pendingUpdate = true;
                CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                CallbackToFutureAdapter.Completer<Void> completer2 = camera2Controls.pendingCompleter;
                if (completer2 != null) {
                    completer2.setException(operationCanceledException);
                    camera2Controls.pendingCompleter = null;
                }
                camera2Controls.pendingCompleter = completer;
                // Only when the controls are active is a future built from cameraControl.
                // InitRunnable kind 0 is registered on it and runs on the controls' executor, and
                // pendingUpdate is then cleared. When inactive, the completer is kept and
                // pendingUpdate stays true.
                if (camera2Controls.isActive) {
                    m_2.e(CallbackToFutureAdapter.getFuture(new androidx.camera.camera2.internal.i_2(camera2Controls.cameraControl))).a(new InitRunnable(camera2Controls, 0), camera2Controls.executor);
                    camera2Controls.pendingUpdate = false;
                    return;
                }
                return;
            case 1:
                TransferTask.j((TransferTask) obj2, (Exception) obj);
                return;
            default:
                ((com.tekartik.sqflite.e_2) obj2).e((database.DatabaseRequest) obj);
                return;
        }
    }
}
