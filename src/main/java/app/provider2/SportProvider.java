/*
 * Pulls workout history from the watch one record at a time, converts each record into a
 * WatchSportBean and hands it to sportDataListener. querySportHistory starts a pass: it raises
 * appState.supportsSleep as an in-progress flag and calls getSportData. Each non-null
 * onSportDataReceived posts the converted record to SportHandler and queues another getSportData.
 * A null record or the 10-second timeout lowers the flag again. Listener delivery and re-requests
 * run on SportHandler's looper, and convertSportRecord maps watch sport types to the app's integer
 * codes.
 */
package app.provider2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.transsion.wearablelinksdk.bean.WatchSportBean;
import com.transsion.wearablelinksdk.listener.OnSportDataListener;
import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.beans.sport.SportInfoBean;
import com.lormeza.syncservice.sdk.beans.sport.SportRecordBean;
import com.lormeza.syncservice.sdk.beans.sport.SportRecordResultBean;
import com.lormeza.syncservice.sdk.beans.sport.SportTopListBean;
import com.lormeza.syncservice.sdk.beans.sport.gps.GpsTrackHisBean;
import com.lormeza.syncservice.sdk.interfaces.OnWizSportListener;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;
import com.lormeza.syncservice.sdk.property.WizSportType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import annotation.NonNull;
import app.wiz.core.WizDeviceProvider;
import app.wiz.log.SleepDataStore;
import thread.HandlerThreadFactory;

public final class SportProvider implements OnWizSportListener {

    private static final String KEY_SPORT = "ProviderSport";

    public final WizManager wizManager;
    public final SportHandler handler;
    public final WizDeviceProvider appState;

    /**
     * App receiver of converted records and of workout-end events; when it is null, records posted
     * to the handler are discarded.
     */
    public OnSportDataListener sportDataListener;

    /**
     * Message codes for SportHandler: deliver a list of records, deliver a single bean, end a
     * query on timeout, and request the next record.
     */
    private static final int MSG_QUERY_HIS_SPORT_UNSOL = 1538;
    private static final int MSG_UNSOL_LAST_SPORT_RECORD = 1539;
    private static final int MSG_QUERY_HIS_SPORT_TIME_OUT = 1540;
    private static final int MSG_OBTAIN_HIS_SPORT_RECORD = 1537;

    /**
     * Emptied at the start of each history query.
     */
    public final CopyOnWriteArrayList<WatchSportBean> pendingSports = new CopyOnWriteArrayList<>();

    /**
     * Returns at once while a query is running, so overlapping triggers do not start a second
     * pass. For example, two converted latest-record callbacks within one pass produce only one
     * initial getSportData.
     */
    public void querySportHistory() {
        WizDeviceProvider provider = appState;
        boolean inQuery = provider.supportsSleep;
        SleepDataStore.logInfo(KEY_SPORT, "queryHistorySports, inQueryHisSport = " + inQuery);
        if (inQuery) {
            return;
        }
        // The flag is set before the request, so a trigger that arrives during getSportData
        // already sees the query as running.
        provider.supportsSleep = true;
        pendingSports.clear();
        wizManager.getSportData();
        // Clear the in-progress flag if the watch does not answer within 10 seconds
        handler.removeMessages(MSG_QUERY_HIS_SPORT_TIME_OUT);
        // Removing the old timeout first keeps a single pending timeout, so the 10 seconds count
        // from this request.
        handler.sendEmptyMessageDelayed(MSG_QUERY_HIS_SPORT_TIME_OUT, 10000L);
    }

    public final class SportHandler extends Handler {
        public SportHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // Expects msg.obj to be a List of WatchSportBean. The listener is checked first,
                // so with no listener the list is dropped without being read.
                case MSG_QUERY_HIS_SPORT_UNSOL:
                    SleepDataStore.logDebug(KEY_SPORT, "MSG_QUERY_HIS_SPORT_UNSOL mOnSportDataListener:" + sportDataListener);
                    if (sportDataListener == null) {
                        return;
                    }
                    List<WatchSportBean> hisSport = (List<WatchSportBean>) msg.obj;
                    SleepDataStore.logDebug(KEY_SPORT, "MSG_QUERY_HIS_SPORT_UNSOL hisSport:" + hisSport.size());
                    // An empty list is not forwarded, so the listener only receives calls with at
                    // least one record.
                    if (hisSport.size() > 0) {
                        sportDataListener.onSportData(hisSport);
                    } else {
                        SleepDataStore.logDebug(KEY_SPORT, "MSG_QUERY_HIS_SPORT_COMPLE hisSport is null so don't unsol");
                    }
                    break;
                // Continues the pass. Each record answered re-arms the timeout, so the 10 seconds
                // apply per record, not to the whole history. N records followed by a null end
                // take N + 1 getSportData calls, counting the first one from querySportHistory.
                case MSG_OBTAIN_HIS_SPORT_RECORD:
                    wizManager.getSportData();
                    handler.removeMessages(MSG_QUERY_HIS_SPORT_TIME_OUT);
                    handler.sendEmptyMessageDelayed(MSG_QUERY_HIS_SPORT_TIME_OUT, 10000L);
                    break;
                // Delivers one bean wrapped in a one-element list, the same shape the history case
                // uses; a null bean or a missing listener ends the case with nothing sent.
                case MSG_UNSOL_LAST_SPORT_RECORD:
                    WatchSportBean bean = (WatchSportBean) msg.obj;
                    SleepDataStore.logDebug(KEY_SPORT, "MSG_UNSOL_LAST_SPORT_RECORD bean:" + bean);
                    if (bean == null) {
                        return;
                    }
                    if (sportDataListener == null) {
                        SleepDataStore.logDebug(KEY_SPORT, "MSG_UNSOL_LAST_SPORT_RECORD no mOnSportDataListener");
                        return;
                    }
                    ArrayList<WatchSportBean> list = new ArrayList<>();
                    list.add(bean);
                    sportDataListener.onSportData(list);
                    break;
                // Fires only if no null end marker cancelled it and no later record re-armed it in
                // time; it lowers the in-progress flag so querySportHistory can start again.
                case MSG_QUERY_HIS_SPORT_TIME_OUT:
                    SleepDataStore.logDebug(KEY_SPORT, "MSG_QUERY_HIS_SPORT_TIME_OUT");
                    appState.supportsSleep = false;
                    break;
            }
        }
    }

    /**
     * The handler is built before the listener is registered, so callbacks that post to it find it
     * assigned.
     */
    public SportProvider(WizDeviceProvider appState, WizManager wizManager) {
        this.appState = appState;
        this.wizManager = wizManager;
        HandlerThread handlerThread = HandlerThreadFactory.create("SportHander");
        this.handler = new SportHandler(handlerThread.getLooper());
        wizManager.setSportListener(this);
    }

    @Override
    public void onGpsDataReceived(GpsTrackHisBean gpsTrackHisBean) {
        SleepDataStore.logDebug(KEY_SPORT, " onGpsDataReceived gpsTrackHisBean:" + gpsTrackHisBean);
    }

    @Override
    public void onLatestSportDataReceived(SportRecordBean sportRecordBean) {
        SleepDataStore.logDebug(KEY_SPORT, " onLatestSportDataReceived sportRecordBean:" + sportRecordBean);
        // Here the conversion only serves as a test: the bean is logged but not delivered, and a
        // record that converts asks for a history pass.
        WatchSportBean bean = convertSportRecord(sportRecordBean);
        if (bean != null) {
            SleepDataStore.logDebug(KEY_SPORT, " onLatestSportDataReceived bean:" + bean.toString());
            SleepDataStore.logDebug(KEY_SPORT, " onLatestSportDataReceived sport record exist, evoke obtaining sport history");
            querySportHistory();
        }
    }

    @Override
    public void onSetSportSettingResult(WizCommonResultCode resultCode) {
        CommonResultLogger.logResult(" onSetSportSettingResult result:", resultCode, KEY_SPORT);
    }

    @Override
    public void onSetSportTypeDisplaySettingResult(WizCommonResultCode resultCode) {
        CommonResultLogger.logResult(" onSetSportTypeDisplaySettingResult result:", resultCode, KEY_SPORT);
    }

    @Override
    public void onSportDataReceived(SportRecordBean sportRecordBean) {
        SleepDataStore.logInfo(KEY_SPORT, " onSportDataReceived sportRecordBean:" + sportRecordBean);
        if (sportRecordBean != null) {
            WatchSportBean bean = convertSportRecord(sportRecordBean);
            if (bean != null) {
                SleepDataStore.logInfo(KEY_SPORT, " onSportDataReceived bean:" + bean.toString());
                // The single bean goes into a list because the MSG_QUERY_HIS_SPORT_UNSOL case
                // casts msg.obj to a List.
                Message msg = new Message();
                msg.what = MSG_QUERY_HIS_SPORT_UNSOL;
                ArrayList<WatchSportBean> list = new ArrayList<>();
                list.add(bean);
                msg.obj = list;
                handler.sendMessage(msg);
            } else {
                // A record that fails conversion is skipped, but the next record is still
                // requested below, so an unsupported sport type does not stop the pass.
                SleepDataStore.logInfo(KEY_SPORT, " onSportDataReceived bean NULL");
            }
            // Ask the watch for the next history record
            handler.obtainMessage(MSG_OBTAIN_HIS_SPORT_RECORD).sendToTarget();
        } else {
            // A null record ends the history query
            handler.removeMessages(MSG_QUERY_HIS_SPORT_TIME_OUT);
            // Lowering the flag lets the next querySportHistory call start a new pass.
            appState.supportsSleep = false;
        }
    }

    @Override
    public void onSportFinished(WizSportType sportType) {
        SleepDataStore.logDebug(KEY_SPORT, " onSportFinished sportType:" + sportType);
        // Only signals the end of a workout; the sport type is logged and not passed on.
        if (sportDataListener != null) {
            sportDataListener.onSportEnd();
        }
    }

    @Override
    public void onSportSettingsReceived(SportInfoBean sportInfoBean) {
        SleepDataStore.logDebug(KEY_SPORT, " onSportSettingsReceived sportInfoBean:" + sportInfoBean);
    }

    @Override
    public void onSportTypeDisplaySettingReceived(SportTopListBean sportTopListBean) {
        SleepDataStore.logDebug(KEY_SPORT, " onSportTypeDisplaySettingReceived sportTopListBean:" + sportTopListBean);
    }

    /**
     * Returns null when the bean is missing, when its result record is missing, or when the sport
     * type has no mapping; callers treat null as "skip". Several watch types share one code; for
     * example, nine dance types all give 14 and five strength types give 15.
     */
    public static WatchSportBean convertSportRecord(SportRecordBean sportRecordBean) {
        if (sportRecordBean == null) {
            SleepDataStore.logDebug(KEY_SPORT, " createWatchSportBean FAIL reason SportRecordBean NULL");
            return null;
        }

        SportRecordResultBean record = sportRecordBean.getRecordResult();
        if (record == null) {
            SleepDataStore.logDebug(KEY_SPORT, " createWatchSportBean FAIL reason SportRecordResultBean NULL");
            return null;
        }

        // Both timestamps are multiplied by 1000 in long arithmetic, so a start time of 1500
        // becomes 1500000; the duration is passed through unscaled.
        long startTs = 1000L * Long.valueOf(record.getStartTime());
        long endTs = 1000L * Long.valueOf(record.getEndTime());
        int durationS = record.getDuration();
        SleepDataStore.logDebug(KEY_SPORT, " createWatchSportBean covert before sport sport id:" + record.getSportId());

        // Map the watch sport type to the app's sport type code; -1 when unsupported
        int sportType;
        if (record.getSportId() == WizSportType.SPORT_TYPE_INDOOR_RUN) {
            sportType = 16;
        } else if (record.getSportId() == WizSportType.SPORT_TYPE_OUTDOOR_RUN) {
            sportType = 1;
        } else if (record.getSportId() == WizSportType.SPORT_TYPE_OUTDOOR_CYCLE) {
            sportType = 2;
        } else if (record.getSportId() == WizSportType.SPORT_TYPE_INDOOR_CYCLING || record.getSportId() == WizSportType.SPORT_TYPE_INDOOR_CYCLE) {
            sportType = 10;
        } else if (record.getSportId() == WizSportType.SPORT_TYPE_JUMP_ROPE) {
            sportType = 3;
        } else if (record.getSportId() == WizSportType.SPORT_TYPE_BADMINTON) {
            sportType = 4;
        } else if (record.getSportId() == WizSportType.SPORT_TYPE_BASKETBALL) {
            sportType = 5;
        } else if (record.getSportId() == WizSportType.SPORT_TYPE_AMERICAN_FOOTBALL || record.getSportId() == WizSportType.SPORT_TYPE_SOCCER) {
            sportType = 6;
        } else if (record.getSportId() == WizSportType.SPORT_TYPE_POOL_SWIM || record.getSportId() == WizSportType.SPORT_TYPE_ART_SWIM) {
            sportType = 7;
        } else if (record.getSportId() == WizSportType.SPORT_TYPE_MOUNTAIN_CLIMBING) {
            sportType = 8;
        } else if (record.getSportId() == WizSportType.SPORT_TYPE_ELLIPTICAL) {
            sportType = 11;
        } else if (record.getSportId() == WizSportType.SPORT_TYPE_YOGA) {
            sportType = 12;
        } else if (record.getSportId() == WizSportType.SPORT_TYPE_CRICKET) {
            sportType = 13;
        } else if (record.getSportId() == WizSportType.SPORT_TYPE_STREET_DANCE || record.getSportId() == WizSportType.SPORT_TYPE_BALLET || record.getSportId() == WizSportType.SPORT_TYPE_ZUMBA_DANCE || record.getSportId() == WizSportType.SPORT_TYPE_LATIN_DANCE || record.getSportId() == WizSportType.SPORT_TYPE_JAZZ_DANCE || record.getSportId() == WizSportType.SPORT_TYPE_FOLK_DANCE || record.getSportId() == WizSportType.SPORT_TYPE_OTHER_DANCES || record.getSportId() == WizSportType.SPORT_TYPE_SQUARE_DANCING || record.getSportId() == WizSportType.SPORT_TYPE_SOCIAL_DANCE) {
            sportType = 14;
        } else if (record.getSportId() == WizSportType.SPORT_TYPE_WEIGHTLIFTING || record.getSportId() == WizSportType.SPORT_TYPE_DEADLIFT || record.getSportId() == WizSportType.SPORT_TYPE_BARBELL || record.getSportId() == WizSportType.SPORT_TYPE_DUMBBELLS || record.getSportId() == WizSportType.SPORT_TYPE_BENCH_PRESS) {
            sportType = 15;
        } else if (record.getSportId() == WizSportType.SPORT_TYPE_OUTDOOR_WALK) {
            sportType = 0;
        } else {
            sportType = -1;
        }

        androidx.core.text.ProviderLog.debug(" createWatchSportBean covert after sport type:", sportType, KEY_SPORT);
        // Types outside the mapping above return here, before any step, distance or heart-rate
        // data is read.
        if (sportType == -1) {
            SleepDataStore.logDebug(KEY_SPORT, " createWatchSportBean FAIL reason sport type invail");
            return null;
        }

        int steps = record.getSteps();
        // Code 3 comes only from the jump-rope branch, so for that type the rope count takes the
        // place of the step count in the steps slot.
        if (sportType == 3) {
            steps = record.getRopes();
        }
        int distance = record.getDistance();
        int calorie = record.getCalorie();
        byte[] hrData = sportRecordBean.getHrData();
        ArrayList<Integer> hrList = new ArrayList<>();

        for (byte hr : hrData) {
            // Masking reads each byte as unsigned, so heart rates range from 0 to 255; for
            // example, byte -100 becomes 156 instead of a negative value.
            int hrValue = hr & 255;
            SleepDataStore.logDebug(KEY_SPORT, " createWatchSportBean hr:" + hrValue);
            hrList.add(hrValue);
        }

        // The heart-rate list holds one entry per byte, in the order received.
        return new WatchSportBean(startTs, endTs, durationS, sportType, steps, distance, calorie, hrList, 5, null, null);
    }
}
