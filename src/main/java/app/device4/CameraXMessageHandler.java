/*
 * Handles a channel message by calling the host API with two numeric arguments and replying with a
 * result list. The same captured object also goes to a static call when the class is used as a
 * callback task or as a throwing action.
 */
package app.device4;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspCallback;
import com.jieli.jl_rcsp.tool.callback.BaseCallbackManager;
import com.jieli.jl_rcsp.tool.callback.RcspCallbackManager;
import com.transsion.dalnolix.qiwo.HwLordanixDevice;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import java.util.ArrayList;

import function.throwing.QueryAction;

// Shared holder: the captured object is used as the CameraX host API, a Bluetooth device or a device, depending on the entry point.
public final class CameraXMessageHandler implements BaseCallbackManager.CallbackImpl, QueryAction, BasicMessageChannel.MessageHandler {
    public final Object target;

    public CameraXMessageHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        ArrayList<Object> wrapped;
        GeneratedCameraXLibrary.s0_2 api = (GeneratedCameraXLibrary.s0_2) this.target;
        ArrayList<Object> result = new ArrayList<>();
        ArrayList args = (ArrayList) message;
        // The message must be a list with at least two entries. Both reads sit outside the try, so
        // a shorter list throws before any reply is sent.
        Number number = (Number) args.get(0);
        Number number2 = (Number) args.get(1);
        try {
            // Each Number is widened to Long and null stays null; for example, Integer 5 becomes
            // 5L. The API result is stored at index 0 of the reply list.
            result.add(0, api.b(number == null ? null : Long.valueOf(number.longValue()), number2 == null ? null : Long.valueOf(number2.longValue())));
            wrapped = result;
        } catch (Throwable exception) {
            wrapped = GeneratedCameraXLibrary.a(exception);
        }
        reply.reply(wrapped);
    }

    @Override // com.jieli.jl_rcsp.tool.callback.BaseCallbackManager.CallbackImpl
    public final void onPost(Object callback) {
        RcspCallbackManager.h((BluetoothDevice) this.target, (OnRcspCallback) callback);
    }

    @Override // function.throwing.QueryAction
    public final void run() {
        HwLordanixDevice.runAction((HwLordanixDevice) this.target);
    }
}
