/*
 * Wraps one target object and implements three unrelated callback interfaces. Each callback casts
 * target to a different type, so only the callback matching the target's real type can run without
 * a ClassCastException.
 */
package app.task;

import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.core.persistentdata.TranThubPersistentDataBlockManager;
import com.transsion.dalnolix.qiwo.HwLordanixDevice;

import function.throwing.QueryAction;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

public final class ActionAdapter implements TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable, QueryAction, BasicMessageChannel.Reply {
    public final Object target;

    public ActionAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        // Casts target to the device type and hands it to a static helper.
        final HwLordanixDevice adapter = (HwLordanixDevice) target;
        HwLordanixDevice.runPushMessageSuccess44(adapter);
    }

    @Override
    public final Object run_2() {
        // Returns whatever the static data-block query returns for the cast target.
        TranThubPersistentDataBlockManager dataBlockManager = (TranThubPersistentDataBlockManager) target;
        return TranThubPersistentDataBlockManager.queryDataBlock(dataBlockManager);
    }

    @Override
    public final void reply(Object reply) {
        // The incoming reply is ignored; the target always receives null.
        final GeneratedCameraXLibrary.m0_2.a_2 media = (GeneratedCameraXLibrary.m0_2.a_2) target;
        media.reply(null);
    }
}
