/*
 * Fetches training records from the watch one at a time and hands them to an OnSportDataListener.
 * A history list arrives in onHistoryTrainingChange and is filtered into a queue of ids.
 * dispatchNext sends a query for the first id. Each reply arrives in onTrainingChange, which adds
 * a WatchSportBean for supported types and calls dispatchNext again. Once the queue is empty, the
 * collected list goes to the listener. Start times of finished records are remembered so that
 * later history lists skip them.
 */
package sport.training;

import com.caltenex.ble.conn.bean.CRPHistoryTrainingInfo;
import com.caltenex.ble.conn.bean.CRPTrainingInfo;
import com.caltenex.ble.conn.bean.CRPTrainingRealtimeInfo;
import com.caltenex.ble.conn.listener.CRPTrainingChangeListener;
import com.caltenex.c0.CommonHelpers;
import com.tencent.qgame.animplayer.i_2;
import com.transsion.wearablelinksdk.bean.WatchSportBean;
import com.transsion.wearablelinksdk.listener.OnSportDataListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ble.connect.BleConnectionManager;

public final class TrainingSportTracker implements CRPTrainingChangeListener {
    public OnSportDataListener listener;
    /**
     * Ids still to fetch, in history order; dispatchNext consumes them from the front.
     */
    public final ArrayList pendingHistoryIds = new ArrayList();
    /**
     * Records built from replies since the last history update; it is emptied when a new history
     * list arrives.
     */
    public final ArrayList sportRecords = new ArrayList();
    /**
     * Start times of delivered records whose end time is positive. The list is never cleared here,
     * so matching history entries are skipped for the life of this tracker.
     */
    public final ArrayList recordedStartTimes = new ArrayList();

    public static final class InstanceHolder {
        public static final TrainingSportTracker HANDLER = new TrainingSportTracker();
    }

    // Queries the next pending history record, or hands the collected records to the listener.
    public final void dispatchNext() {
        ArrayList arrayList = this.pendingHistoryIds;
        if (!arrayList.isEmpty()) {
            Integer num = (Integer) arrayList.remove(0);
            // Only one query is outstanding at a time. Its reply comes back through
            // onTrainingChange, which calls this method again for the next id.
            BleConnectionManager.InstanceHolder.INSTANCE.getClient().getConnection().queryTraining(num);
            return;
        }
        OnSportDataListener onSportDataListener = this.listener;
        if (onSportDataListener != null) {
            ArrayList arrayList2 = this.sportRecords;
            // The live list is passed, and it is cleared at the start of the next history update.
            onSportDataListener.onSportData(arrayList2);
            ArrayList arrayList3 = this.recordedStartTimes;
            if (!arrayList2.isEmpty()) {
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    WatchSportBean watchSportBean = (WatchSportBean) it.next();
                    // Only records with an end time above 0 are remembered. A record with end time
                    // 0 is queried again if it appears in a later history list.
                    if (0 < watchSportBean.getEndTime()) {
                        arrayList3.add(Long.valueOf(watchSportBean.getStartTime()));
                    }
                }
            }
        }
    }

    @Override // com.caltenex.ble.conn.listener.CRPTrainingChangeListener
    public final void onHistoryTrainingChange(List<CRPHistoryTrainingInfo> historyList) {
        CommonHelpers.info("onHistoryTrainingChange isQueryHistoryTraining: " + TrainingFlags.isQueryingHistory);
        // When no history query is running, a history update is treated as the end of a sport, and
        // the listener is told before the batch is rebuilt.
        if (!TrainingFlags.isQueryingHistory) {
            OnSportDataListener onSportDataListener = this.listener;
            if (onSportDataListener != null) {
                CommonHelpers.info("onHistoryTrainingChange onSportEnd");
                onSportDataListener.onSportEnd();
            }
        }
        CommonHelpers.info("onHistoryTrainingChange: " + historyList);
        ArrayList arrayList = this.pendingHistoryIds;
        // Both lists are reset so each update starts a fresh batch. An empty history list leads
        // straight to delivering an empty record list.
        arrayList.clear();
        this.sportRecords.clear();
        for (int i = 0; i < historyList.size(); i++) {
            CRPHistoryTrainingInfo cRPHistoryTrainingInfo = historyList.get(i);
            CommonHelpers.info("CRPHistoryTrainingInfo: " + cRPHistoryTrainingInfo);
            long startTime = cRPHistoryTrainingInfo.getStartTime();
            int mapTrainingType = TrainingTypeMapper.mapTrainingType(cRPHistoryTrainingInfo.getType());
            // Entries are skipped when the start time is 86400 or less, or when the type maps to
            // -1. For example, a start of 86400 is skipped and 86401 is kept.
            if (86400 < startTime && mapTrainingType >= 0) {
                // startTime is boxed to a Long here, matching the Long values stored in
                // recordedStartTimes.
                if (!this.recordedStartTimes.contains(startTime)) {
                    arrayList.add(Integer.valueOf(cRPHistoryTrainingInfo.getId()));
                }
            }
        }
        dispatchNext();
        // Cleared right after the first query is sent, not when the whole batch finishes.
        TrainingFlags.isQueryingHistory = false;
    }

    @Override // com.caltenex.ble.conn.listener.CRPTrainingChangeListener
    public final void onRealtimeTrainingChange(CRPTrainingRealtimeInfo info) {
    }

    @Override // com.caltenex.ble.conn.listener.CRPTrainingChangeListener
    public final void onTrainingChange(CRPTrainingInfo trainingInfo) {
        CommonHelpers.info("onTrainingChange: " + trainingInfo);
        int mapTrainingType = TrainingTypeMapper.mapTrainingType(trainingInfo.getType());
        i_2.a("onTrainingChange trainingType: ", mapTrainingType);
        // An unsupported type adds no record but still advances the queue through dispatchNext.
        if (mapTrainingType >= 0) {
            WatchSportBean watchSportBean = new WatchSportBean(trainingInfo.getStartTime(), trainingInfo.getEndTime(), trainingInfo.getValidTime(), mapTrainingType, trainingInfo.getSteps(), trainingInfo.getDistance(), trainingInfo.getCalories(), trainingInfo.getHrList(), 1, null, null);
            ArrayList arrayList = this.sportRecords;
            arrayList.add(watchSportBean);
        }
        dispatchNext();
    }
}
