/*
 * Adapts one owner object to three callback roles, casting it to a different type in each method,
 * so each instance is only usable through the role it was built for. subscribe starts a query for
 * connect-confirm support, onMessage runs a no-argument channel call, and run forwards to a device
 * completion hook.
 */
package app.ble.stub;

import com.transsion.dalnolix.qiwo.HwLordanixDevice;

import function.throwing.QueryAction;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;

public final class ConnectConfirmHandler implements SingleOnSubscribe,
        QueryAction, BasicMessageChannel.MessageHandler {

    public final Object owner;

    public ConnectConfirmHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(SingleEmitter callback) {
        ((DeviceApiHolder) owner).getConnection().supportConnectConfirm(new GoalCallback(callback));
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        GeneratedCameraXLibrary.q_2 api = (GeneratedCameraXLibrary.q_2) owner;
        ArrayList<Object> list = new ArrayList<>();
        try {
            api.b();
            // A null at position 0 is the success reply for a call that returns nothing.
            list.add(0, null);
        } catch (Throwable e) {
            list = GeneratedCameraXLibrary.wrapError(e);
        }
        reply.reply(list);
    }

    @Override
    public void run() {
        HwLordanixDevice.onActionCompleted((HwLordanixDevice) owner);
    }
}
