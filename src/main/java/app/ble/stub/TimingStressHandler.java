/*
 * Casts one owner object into four roles: a timed remote audio-manager task, a device
 * task-completed hook, a Single source that stores its emitter as the pending stress-state
 * callback before querying the device, and a channel handler that returns the result of a
 * one-argument call.
 */
package app.ble.stub;

import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.core.media.TranThubAudioManager;
import com.transsion.dalnolix.qiwo.HwLordanixDevice;

import function.throwing.QueryAction;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;

import stress.StressCallback;

public final class TimingStressHandler implements SingleOnSubscribe,
        TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable, QueryAction,
        BasicMessageChannel.MessageHandler {

    public final Object owner;

    @Override
    public Object runForResult() {
        return TranThubAudioManager.runRemoteTask((TranThubAudioManager) owner);
    }

    @Override
    public void run() {
        HwLordanixDevice.onTaskCompleted((HwLordanixDevice) owner);
    }

    public TimingStressHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(SingleEmitter callback) {
        DeviceApiHolder holder = (DeviceApiHolder) owner;
        // The store holds one emitter, not a list, so a second subscription made before an answer
        // arrives overwrites the earlier emitter.
        StressCallback.Holder.INSTANCE.queryStressStateCallback = callback;
        holder.getConnection().queryTimingStressState();
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        GeneratedCameraXLibrary.e_2 api = (GeneratedCameraXLibrary.e_2) owner;
        ArrayList<Object> list = new ArrayList<>();
        Number number = (Number) ((ArrayList) message).get(0);
        try {
            Long id = number == null ? null : Long.valueOf(number.longValue());
            // The returned value is the only element of the success reply.
            list.add(0, api.c(id));
        } catch (Throwable e) {
            list = GeneratedCameraXLibrary.wrapError(e);
        }
        reply.reply(list);
    }
}
