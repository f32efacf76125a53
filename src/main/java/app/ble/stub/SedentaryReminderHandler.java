/*
 * Provides a sedentary-reminder query as a Single source completed through a DispatchTask, a
 * device action-done hook, and a channel handler for an asynchronous two-argument call. Each
 * method casts the owner to the type its role requires.
 */
package app.ble.stub;

import app.camera.DispatchTask;

import com.transsion.dalnolix.qiwo.HwLordanixDevice;

import function.throwing.QueryAction;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.k0_2;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;

public final class SedentaryReminderHandler implements SingleOnSubscribe,
        QueryAction, BasicMessageChannel.MessageHandler {

    public final Object owner;

    public SedentaryReminderHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(SingleEmitter callback) {
        ((DeviceApiHolder) owner).getConnection().querySedentaryReminder(new DispatchTask(callback, 2));
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        GeneratedCameraXLibrary.f_2 api = (GeneratedCameraXLibrary.f_2) owner;
        ArrayList list = new ArrayList<>();
        ArrayList args = (ArrayList) message;
        Number number = (Number) args.get(0);
        Number number1 = (Number) args.get(1);
        // The reply is not sent here: the list and the reply go into the result object passed to
        // the call, so answering the channel is left to that object, and errors are not caught in
        // this method.
        k0_2 result = new k0_2(list, reply);
        api.b(number == null ? null : Long.valueOf(number.longValue()),
                number1 != null ? Long.valueOf(number1.longValue()) : null, result);
    }

    @Override
    public void run() {
        HwLordanixDevice.onActionDone((HwLordanixDevice) owner);
    }
}
