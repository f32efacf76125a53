/*
 * Routes one owner object through four roles, casting it in each call: a remote audio-manager call
 * run under the timeout wrapper, a device end hook, a device-info query that completes a Single
 * through a DeviceInfoCallback, and a channel handler taking two numeric arguments. Calling a
 * method of a role the instance was not built for fails at the cast.
 */
package app.ble.stub;

import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.core.media.TranThubAudioManager;
import com.transsion.kolun.oxygenbus.common.DeviceInfoCallback;
import com.transsion.dalnolix.qiwo.HwLordanixDevice;

import function.throwing.QueryAction;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;

public final class DeviceInfoHandler implements SingleOnSubscribe,
        TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable, QueryAction,
        BasicMessageChannel.MessageHandler {

    public final Object owner;

    @Override
    public Object runForResult() {
        return TranThubAudioManager.runRemoteCall((TranThubAudioManager) owner);
    }

    @Override
    public void run() {
        HwLordanixDevice.onActionEnded((HwLordanixDevice) owner);
    }

    public DeviceInfoHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(SingleEmitter callback) {
        ((DeviceApiHolder) owner).getConnection().queryDeviceInfo(new DeviceInfoCallback(callback));
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        GeneratedCameraXLibrary.d_2 api = (GeneratedCameraXLibrary.d_2) owner;
        ArrayList<Object> list = new ArrayList<>();
        // The message is a list whose positions 0 and 1 hold nullable numbers that may arrive as
        // Integer or Long, so each is read as Number and widened, e.g. 5 becomes 5L and null stays
        // null.
        ArrayList args = (ArrayList) message;
        Number number = (Number) args.get(0);
        Number number1 = (Number) args.get(1);
        try {
            api.a(number == null ? null : Long.valueOf(number.longValue()),
                    number1 == null ? null : Long.valueOf(number1.longValue()));
            list.add(0, null);
        } catch (Throwable e) {
            // Only errors thrown by the call itself are wrapped into the error list; a malformed
            // message fails at the casts above, before the try.
            list = GeneratedCameraXLibrary.wrapError(e);
        }
        reply.reply(list);
    }
}
