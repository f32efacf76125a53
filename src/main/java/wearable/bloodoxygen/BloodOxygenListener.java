/*
 * Receives blood-oxygen results through CRPBloodOxygenChangeListener, stores them in the local
 * database tagged with the connected device address, and forwards them to an optional
 * OnBloodOxygenChangeListener. A single instance is held in Holder. Live readings are split into
 * plain values and the codes 252 to 255, which map to measurement errors. History batches are
 * checked against the store for duplicates before being saved and reported.
 */
package wearable.bloodoxygen;

import com.caltenex.ble.conn.bean.CRPBloodOxygenInfo;
import com.caltenex.ble.conn.bean.CRPHistoryBloodOxygenInfo;
import com.caltenex.ble.conn.listener.CRPBloodOxygenChangeListener;
import com.caltenex.c0.CommonHelpers;
import com.tencent.qgame.animplayer.i_2;
import com.transsion.wearablelinksdk.bean.WatchBloodOxygenBean;
import com.transsion.wearablelinksdk.listener.MeasureState;
import com.transsion.wearablelinksdk.listener.OnBloodOxygenChangeListener;

import ble.connect.BleConnectionManager;
import dao.BloodOxygenStore;
import app.db.DatabaseHolder;
import entity.BloodOxygenRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 血氧结果监听
 *
 */
public final class BloodOxygenListener implements CRPBloodOxygenChangeListener {

    /**
     * Set by the caller; while it is null, live readings are neither stored nor reported, but
     * history is still stored.
     */
    public OnBloodOxygenChangeListener listener;


    public static final class Holder {
        /**
         * Built when Holder is first loaded, which gives one lazily created instance.
         */
        public static final BloodOxygenListener instance = new BloodOxygenListener();
    }

    @Override
    public final void onBloodOxygen(int bloodOxygen) {
        i_2.a("", bloodOxygen);

        if (this.listener != null) {
            MeasureState errorState;
            // Example: 254 yields BUSY and an onMeasureError call, while 97 falls to default and
            // is saved and sent as a measurement; 253 and 255 both give UNKNOWN.
            switch (bloodOxygen) {
                case 252:
                    errorState = MeasureState.LOW_BATTERY;
                    break;
                case 253:
                    errorState = MeasureState.UNKNOWN;
                    break;
                case 254:
                    errorState = MeasureState.BUSY;
                    break;
                case 255:
                    errorState = MeasureState.UNKNOWN;
                    break;
                default:
                    // Live readings are stamped with the phone's current time in milliseconds, and
                    // the same value goes into the database record.
                    WatchBloodOxygenBean watchBloodOxygenBean = new WatchBloodOxygenBean(System.currentTimeMillis(), bloodOxygen);
                    CommonHelpers.info("WatchBloodOxygenBean time: " + watchBloodOxygenBean.getTime());

                    DatabaseHolder.InstanceHolder.INSTANCE.database.getDao().insert(new BloodOxygenRecord(bloodOxygen, BleConnectionManager.Holder.instance.address, watchBloodOxygenBean.getTime()));
                    listener.onMeasureComplete(watchBloodOxygenBean);

                    // Returning here means the error callback after the switch runs only for the
                    // four reserved codes.
                    return;
            }

            listener.onMeasureError(errorState);
        }
    }

    @Override
    public final void onContinueBloodOxygen(CRPBloodOxygenInfo crpBloodOxygenInfo) {

    }

    @Override
    public final void onContinueState(boolean isOpen) {

    }

    @Override
    public final void onHistoryBloodOxygen(List<CRPHistoryBloodOxygenInfo> dataList) {
        // Null or empty batches are ignored entirely, including the listener call.
        if (dataList != null && !dataList.isEmpty()) {
            CommonHelpers.info("onHistoryBloodOxygen: " + dataList);

            BloodOxygenStore store = DatabaseHolder.InstanceHolder.INSTANCE.database.getDao();
            ArrayList<WatchBloodOxygenBean> watchHeartRates = new ArrayList<>();
            for (CRPHistoryBloodOxygenInfo crpHistoryBloodOxygenInfo : dataList) {
                WatchBloodOxygenBean watchBloodOxygenBean = new WatchBloodOxygenBean(crpHistoryBloodOxygenInfo.getDate().getTime(), crpHistoryBloodOxygenInfo.getBo());

                String address = BleConnectionManager.Holder.instance.address;

                // already stored records are skipped
                if (store.find(crpHistoryBloodOxygenInfo.getBo(), crpHistoryBloodOxygenInfo.getDate().getTime(), address) != null) {
                    continue;
                }
                store.insert(new BloodOxygenRecord(crpHistoryBloodOxygenInfo.getBo(), address, crpHistoryBloodOxygenInfo.getDate().getTime()));

                CommonHelpers.info("onHistoryBloodOxygen time: " + watchBloodOxygenBean.getTime());
                watchHeartRates.add(watchBloodOxygenBean);
            }

            // Called even when every entry was a duplicate, in which case the list is empty; only
            // newly stored readings are reported.
            if (this.listener != null) {
                this.listener.onHistoryOxygenData(watchHeartRates);
            }

        }
    }

    @Override
    public final void onTimingMeasure(int enable) {

    }
}
