/*
 * Listener whose single target is cast to a different type depending on which interface method is
 * called. attachCompleter queues DeferredTask kind 0 on a Camera2Controls executor. onMessage
 * decodes three numbers for a host API and replies with a result list. onTempUnitChange maps a
 * unit code to a TemperatureFormat. run and run_2 delegate to static helpers on the target's
 * class.
 */
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.caltenex.ble.conn.callback.CRPTempUnitCallback;
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.core.os.TranThubPowerManager;
import com.transsion.wearablelinksdk.bean.TemperatureFormat;
import com.transsion.dalnolix.qiwo.HwLordanixDevice;

import device.ResultCallback;

import function.throwing.QueryAction;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import java.util.ArrayList;

public final class TempUnitListener implements CallbackToFutureAdapter.Resolver, CRPTempUnitCallback, TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable, QueryAction, BasicMessageChannel.MessageHandler {
    public final Object target;

    public TempUnitListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        final Camera2Controls camera2Controls = (Camera2Controls) this.target;
        camera2Controls.getClass();
        // DeferredTask kind 0 runs on the controls' executor and takes over the completer. The
        // returned string only labels the future.
        camera2Controls.executor.execute(new DeferredTask(0, camera2Controls, completer));
        return "clearCaptureRequestOptions";
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        GeneratedCameraXLibrary.x_2 hostApi = (GeneratedCameraXLibrary.x_2) this.target;
        ArrayList arrayList = new ArrayList();
        // The message must be an ArrayList with at least three entries, each a Number or null.
        // These casts and reads sit outside the try, so bad input throws before any reply is sent.
        ArrayList arrayList2 = (ArrayList) obj;
        Number number = (Number) arrayList2.get(0);
        Number number2 = (Number) arrayList2.get(1);
        Number number3 = (Number) arrayList2.get(2);
        try {
            // Nulls stay null and other numbers are widened to Long; for example, Integer 5
            // becomes 5L.
            Long lValueOf = number == null ? null : Long.valueOf(number.longValue());
            Long lValueOf2 = number2 == null ? null : Long.valueOf(number2.longValue());
            Long lValueOf3 = number3 == null ? null : Long.valueOf(number3.longValue());
            hostApi.b(lValueOf, lValueOf2, lValueOf3);
            // On success the reply is a one-element list holding null. Any Throwable from the host
            // call is replaced by the error list from GeneratedCameraXLibrary.a.
            arrayList.add(0, null);
        } catch (Throwable th) {
            arrayList = GeneratedCameraXLibrary.a(th);
        }
        // Reached on both the success and failure paths, so each message that decodes gets exactly
        // one reply.
        reply.reply(arrayList);
    }

    @Override
    public final void onTempUnitChange(int tempUnit) {
        ResultCallback resultCallback = (ResultCallback) this.target;
        com.tencent.qgame.animplayer.i_2.a("onTempUnitChange: ", tempUnit);
        TemperatureFormat temperatureFormat = TemperatureFormat.TEMPERATURE_CELSIUS;
        // Only code 1 selects Fahrenheit. Code 0 and any other value, such as 2, keep Celsius.
        if (tempUnit == 1) {
            temperatureFormat = TemperatureFormat.TEMPERATURE_FAHRENHEIT;
        }
        resultCallback.onSuccess(temperatureFormat);
    }

    @Override
    public final void run() {
        HwLordanixDevice.runSelectedDialSuccess72((HwLordanixDevice) this.target);
    }

    @Override
    public final Object run_2() {
        return TranThubPowerManager.e((TranThubPowerManager) this.target);
    }
}
