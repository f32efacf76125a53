/*
 * Callback whose single target is cast to a different type depending on which interface method is
 * called. As a Resolver, kind 0 queues a ControlTask on a Camera2Controls executor. Any other kind
 * registers InitRunnable kind 1 with the completer on an a0_2 future, run through the executor
 * from c_2.a(). The remaining methods treat the target as a result callback, a message reply, a
 * device, or a power manager.
 */
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.caltenex.ble.conn.callback.CRPDeviceSedentaryReminderCallback;
import com.google.common.util.concurrent.a0_2;
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.core.os.TranThubPowerManager;
import com.transsion.dalnolix.qiwo.HwLordanixDevice;

import device.ResultCallback;

import function.throwing.QueryAction;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.s0_2;

public final class DispatchTask implements CallbackToFutureAdapter.Resolver, CRPDeviceSedentaryReminderCallback, TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable, QueryAction, BasicMessageChannel.Reply {
    // Selects which behaviour attachCompleter runs
    public final int kind;
    public final Object target;

    public DispatchTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                Camera2Controls camera2Controls = (Camera2Controls) obj;
                camera2Controls.getClass();
                // The completer goes to ControlTask on the controls' executor, so this step is
                // ordered with the other work queued there.
                camera2Controls.executor.execute(new ControlTask(0, camera2Controls, completer));
                return "addCaptureRequestOptions";
            default:
                a0_2 future = (a0_2) obj;
                future.a(new InitRunnable(completer, 1), androidx.camera.core.impl.utils.executor.c_2.a());
                // The label includes the wrapped future's toString.
                return "transformVoidFuture [" + future + "]";
        }
    }

    @Override
    public final void onSedentaryReminder(boolean enabled) {
        ResultCallback resultCallback = (ResultCallback) this.target;
        com.caltenex.c0.CommonHelpers.info("onSedentaryReminder: " + enabled);
        // Logs the reminder state first, then reports it to the callback as a Boolean success.
        resultCallback.onSuccess(Boolean.valueOf(enabled));
    }

    @Override
    public final void reply(Object obj) {
        ((s0_2) this.target).reply(null);
    }

    @Override
    public final void run() {
        // Delegates to the device class's static runSelectedDialSuccess70 with the target.
        HwLordanixDevice.runSelectedDialSuccess70((HwLordanixDevice) this.target);
    }

    @Override
    public final Object run_2() {
        // Returns whatever the power manager's static h gives for the target.
        return TranThubPowerManager.h((TranThubPowerManager) this.target);
    }
}
