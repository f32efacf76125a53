/*
 * Adapts one stored target to several unrelated callback interfaces, so a single object can be
 * handed to whichever API needs a listener. Each interface method casts the shared target to the
 * type that interface needs and forwards to it, so the target's type must match the interface the
 * adapter is used through, or the cast throws ClassCastException. The drink-water callback also
 * turns the reported reminder schedule into a start and end time and delivers it to a
 * ResultCallback.
 */
package app.drinkwater;

import com.caltenex.ble.conn.bean.CRPDrinkWaterPeriodInfo;
import com.caltenex.ble.conn.callback.CRPDeviceDrinkWaterPeriodCallback;
import com.caltenex.dfu.DfuUtils;
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.core.nfc.TranThubNfcManager;
import com.transsion.wearablelinksdk.bean.WatchDrinkWaterBean;

import callbacks.ResultCallback;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import function.throwing.ThrowingConsumer;


import events.Listener;

public final class DrinkWaterCallbackAdapter implements
        Listener,
        CRPDeviceDrinkWaterPeriodCallback,
        TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable,
        ThrowingConsumer,
        BasicMessageChannel.Reply {

    // The object each callback forwards to; its type depends on which interface is in use.
    public final Object target;

    public DrinkWaterCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final Object run() {
        // Casts the target to TranThubNfcManager and returns whatever its service call produces.
        return TranThubNfcManager.callService((TranThubNfcManager) target);
    }

    /**
     * The target must be a Kotlin Function1; its return value is discarded.
     */
    @Override
    public final void accept(Object arg) {
        ((kotlin.jvm.functions.Function1) target).invoke(arg);
    }

    @Override
    public final void onDrinkWaterPeriod(CRPDrinkWaterPeriodInfo crpDrinkWaterPeriodInfo) {
        ResultCallback resultCallback = (ResultCallback) target;
        DfuUtils.logDebug("queryDrinkWaterInfo: " + crpDrinkWaterPeriodInfo);
        int min = crpDrinkWaterPeriodInfo.getStartHour() * 60;
        int startMin = min + crpDrinkWaterPeriodInfo.getStartMinute();
        // Minutes since midnight of the last reminder, found by adding period times count to the
        // start time; for example, 8:30 with period 60 and count 10 gives 510 + 600 = 1110, so the
        // end is 18:30, and a total past midnight wraps through the modulo 24, so 1500 minutes
        // gives 1:00.
        int startTotalMin = startMin + (crpDrinkWaterPeriodInfo.getPeriod() * crpDrinkWaterPeriodInfo.getCount());
        // 最后一次提醒的时间
        DfuUtils.logDebug("queryDrinkWaterInfo endMinutes: " + startTotalMin);
        // 小时（24小时制）
        int endHour = (startTotalMin / 60) % 24;
        // 分钟
        int endMin = startTotalMin % 60;

        WatchDrinkWaterBean waterBean = new WatchDrinkWaterBean(
                crpDrinkWaterPeriodInfo.isEnable(),
                crpDrinkWaterPeriodInfo.getStartHour(),
                crpDrinkWaterPeriodInfo.getStartMinute(),
                endHour,
                endMin,
                crpDrinkWaterPeriodInfo.getPeriod()
        );

        // The bean carries the period, not the count.
        resultCallback.onSuccess(waterBean);
    }

    /**
     * Ignores its argument and always replies with null.
     */
    @Override
    public final void reply(Object ignored) {
        ((GeneratedCameraXLibrary.FlutterApi.Reply) target).reply(null);
    }
}
