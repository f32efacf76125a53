/*
 * Serves four roles on one owner object: a timed remote power-manager call, a device task-done
 * hook, a channel handler decoding a number and two enum indices, and a period-time callback that
 * turns the device's do-not-disturb window into a WatchDoNotDisturbBean for a SingleEmitter. Each
 * method casts the owner to the type its own role expects.
 */
package app.ble.stub;

import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo;
import com.caltenex.ble.conn.callback.CRPDevicePeriodTimeCallback;
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.core.os.TranThubPowerManager;
import com.transsion.wearablelinksdk.bean.WatchDoNotDisturbBean;
import com.transsion.dalnolix.qiwo.HwLordanixDevice;

import function.throwing.QueryAction;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.SingleEmitter;

public final class DoNotDisturbHandler implements CRPDevicePeriodTimeCallback,
        TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable, QueryAction,
        BasicMessageChannel.MessageHandler {

    public final Object owner;

    @Override
    public Object runForResult() {
        return TranThubPowerManager.runRemoteCall((TranThubPowerManager) owner);
    }

    @Override
    public void run() {
        HwLordanixDevice.onTaskDone((HwLordanixDevice) owner);
    }

    public DoNotDisturbHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        GeneratedCameraXLibrary.t api = (GeneratedCameraXLibrary.t) owner;
        ArrayList<Object> list = new ArrayList<>();
        ArrayList args = (ArrayList) message;
        Number number = (Number) args.get(0);
        // Enums travel as their ordinal and are mapped back through values(), so 0 selects the
        // first VideoQuality constant; an index outside the array throws
        // ArrayIndexOutOfBoundsException before the try block.
        GeneratedCameraXLibrary.VideoQuality quality = args.get(1) == null ? null
                : GeneratedCameraXLibrary.VideoQuality.values()[((Integer) args.get(1)).intValue()];
        GeneratedCameraXLibrary.VideoResolutionFallbackRule rule = args.get(2) == null ? null
                : GeneratedCameraXLibrary.VideoResolutionFallbackRule.values()[((Integer) args.get(2)).intValue()];
        try {
            api.a(number == null ? null : Long.valueOf(number.longValue()), quality, rule);
            list.add(0, null);
        } catch (Throwable e) {
            list = GeneratedCameraXLibrary.wrapError(e);
        }
        reply.reply(list);
    }

    @Override
    public void onPeriodTime(int type, CRPPeriodTimeInfo info) {
        SingleEmitter callback = (SingleEmitter) owner;
        com.caltenex.c0.CommonHelpers.info("queryDoNotDisturbInfo: " + type + "-" + info);
        // An equal start and end time means disabled: 22:00 to 07:00 gives true, while 00:00 to
        // 00:00 gives false.
        boolean enable = info.getStartHour() != info.getEndHour() || info.getStartMinute() != info.getEndMinute();
        // The raw hours and minutes are passed on even when the window is disabled.
        WatchDoNotDisturbBean watchDoNotDisturbBean = new WatchDoNotDisturbBean(enable, info.getStartHour(), info.getStartMinute(), info.getEndHour(), info.getEndMinute());
        callback.onSuccess(watchDoNotDisturbBean);
    }
}
