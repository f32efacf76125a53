/*
 * Adapts one stored object to three callback interfaces by casting it, in each method, to the type
 * that method needs. onMessage sends the result of a() back over the Flutter channel, run_2 hands
 * the object to TranThubFontManager.c, and run hands it to HwLordanixDevice.runTask.
 */
package app.bridge2;

import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.core.os.typeface.TranThubFontManager;
import com.transsion.dalnolix.qiwo.HwLordanixDevice;

import function.throwing.QueryAction;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import java.util.ArrayList;

public final class ForwardingHandler
        implements BasicMessageChannel.MessageHandler, TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable, QueryAction {
    public final Object target;

    public ForwardingHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        GeneratedCameraXLibrary.i0_2 api = (GeneratedCameraXLibrary.i0_2) this.target;
        ArrayList<Object> list = new ArrayList<>();
        try {
            // The value goes at index 0. If a() throws anything, the list is replaced by what
            // GeneratedCameraXLibrary.a builds from the error, so a reply is sent on both paths.
            // The cast above sits outside the try, so a target of another type throws
            // ClassCastException out of onMessage instead.
            list.add(0, api.a());
        } catch (Throwable e) {
            list = GeneratedCameraXLibrary.a(e);
        }
        reply.reply(list);
    }

    @Override
    public Object run_2() {
        return TranThubFontManager.c((TranThubFontManager) this.target);
    }

    @Override
    public void run() {
        HwLordanixDevice.runTask((HwLordanixDevice) this.target);
    }
}
