/*
 * Casts one owner object into five roles: a timed remote audio-manager request, a device
 * task-finished hook, a reply forwarder, a Single source that joins the shared boolean observers
 * before asking whether physiological-period tracking is supported, and a value listener that
 * copies per-tid counts into cached track records after clearing the owner list.
 */
package app.ble.stub;

import android.util.LongSparseArray;

import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.core.media.TranThubAudioManager;
import com.transsion.dalnolix.qiwo.HwLordanixDevice;

import function.throwing.QueryAction;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.g0_2;

import java.util.List;

import menstrual.MenstrualCallback;

import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;

import trackapi.ValueListener;

import trackdb.TrackCache;

import trackmodel.TrackRecord;

import trackutil.TidUtils;
import trackutil.TrackLog;

public final class PhysiologicalPeriodHandler implements SingleOnSubscribe,
        ValueListener, TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable, QueryAction,
        BasicMessageChannel.Reply {

    public final Object owner;

    @Override
    public Object runForResult() {
        return TranThubAudioManager.runRemoteRequest((TranThubAudioManager) owner);
    }

    @Override
    public void run() {
        HwLordanixDevice.onTaskFinished((HwLordanixDevice) owner);
    }

    public PhysiologicalPeriodHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onValue(Object value) {
        List list = (List) owner;
        LongSparseArray tidCountArray = (LongSparseArray) value;
        TrackLog.log("saveMemCacheToDb tidCountArray = " + tidCountArray);
        list.clear();
        // Each key is a tid and each value its count; tids with no cached record are skipped, so
        // their counts are dropped.
        for (int i = 0; i < tidCountArray.size(); i++) {
            long tid = tidCountArray.keyAt(i);
            TrackRecord record = TrackCache.getInstance().findByTid(tid);
            if (record != null) {
                int intValue = (Integer) tidCountArray.valueAt(i);
                record.stats.count = intValue;
                // A record of type device whose tid yields code 9999 also triggers the cache's
                // device-counter handling, after its count is set.
                if ("device".equals(record.type) && 9999 == TidUtils.extractCode(tid)) {
                    TrackCache.getInstance().handleDeviceCounter();
                }
            }
        }
    }

    @Override
    public void subscribe(SingleEmitter callback) {
        DeviceApiHolder holder = (DeviceApiHolder) owner;
        // Registered before the query is sent, so an immediate answer can reach this emitter.
        MenstrualCallback.Holder.INSTANCE.boolObservers.add(callback);
        holder.getConnection().querySupportPhysiologcalPeriod();
    }

    @Override
    public void reply(Object reply) {
        ((g0_2) owner).a();
    }
}
