/*
 * Connects the watch's health sync SDK to the app's heart rate, blood oxygen and sleep listeners.
 * It implements the SDK health callback interface and turns raw records into the watch-link beans
 * those listeners take. SDK replies are processed on whatever thread the SDK calls them from.
 * Next-page requests, completion deliveries and 10-second query timeouts run through a
 * HealthHandler on a HandlerThread of its own. History queries gather pages into heartRateCache,
 * todayBloodOxygenList and sleepCache. A history reply that reports more data posts a "next"
 * message, and the last page posts a "complete" message that carries a copy of the gathered data.
 * The busy flags on WizDeviceProvider are cleared by the complete message, by a timeout message,
 * or by a null or empty reply. Today's sleep is also saved to SharedPreferences and compared with
 * the saved copy, so an unchanged night is not delivered again.
 */
package app.provider2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import app.wiz.annotation.NonNull;
import app.wiz.core.WizDeviceProvider;
import app.wiz.date.DateUtil;
import app.wiz.log.SleepDataStore;
import app.wiz.sleep.SleepDayBean;
import app.wiz.sleep.SleepSegment;
import thread.HandlerThreadFactory;
import com.transsion.wearablelinksdk.bean.SleepBean;
import com.transsion.wearablelinksdk.bean.WatchBloodOxygenBean;
import com.transsion.wearablelinksdk.bean.WatchHeartRateBean;
import com.transsion.wearablelinksdk.bean.WatchSleepListBean;
import com.transsion.wearablelinksdk.listener.MeasureState;
import com.transsion.wearablelinksdk.listener.OnBloodOxygenChangeListener;
import com.transsion.wearablelinksdk.listener.OnHeartRateChangeListener;
import com.transsion.wearablelinksdk.listener.OnSleepChangeListener;
import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.beans.health.DrinkWaterRemindInfoBean;
import com.lormeza.syncservice.sdk.beans.health.HealthRecordInfoBean;
import com.lormeza.syncservice.sdk.beans.health.HealthRecordItemBean;
import com.lormeza.syncservice.sdk.beans.health.HrRemindInfoBean;
import com.lormeza.syncservice.sdk.beans.health.PressureRemindInfoBean;
import com.lormeza.syncservice.sdk.beans.health.SedentaryRemindInfoBean;
import com.lormeza.syncservice.sdk.beans.health.SleepRecordInfoBean;
import com.lormeza.syncservice.sdk.beans.health.SleepRecordItemBean;
import com.lormeza.syncservice.sdk.beans.health.Spo2DataInfoBean;
import com.lormeza.syncservice.sdk.beans.health.Spo2DataItemBean;
import com.lormeza.syncservice.sdk.beans.health.Spo2RemindInfoBean;
import com.lormeza.syncservice.sdk.interfaces.OnWizHealthListener;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;
import com.lormeza.syncservice.sdk.property.WizHeartRateMeasuringStatus;
import com.lormeza.syncservice.sdk.property.WizSpo2MeasuringStatus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HealthProvider implements OnWizHealthListener {
    /**
     * Receives live blood oxygen samples, completion, error and history results. While it is null,
     * live samples are neither collected nor forwarded, and history data is dropped when
     * delivered.
     */
    public OnBloodOxygenChangeListener bloodOxygenListener;
    /**
     * Used to load the saved day of sleep data and to open the SharedPreferences where today's
     * sleep is written.
     */
    public final Context context;
    /**
     * Last drink reminder setting reported by the watch. It is refreshed whenever a set call
     * reports success.
     */
    public DrinkWaterRemindInfoBean drinkWaterRemindInfo;
    /**
     * Holds at most one WatchHeartRateBean per day, gathered over the history heart rate pages. A
     * day already present is not replaced, and nothing in this class clears the list, so each
     * later history delivery also includes days from earlier queries.
     */
    public final CopyOnWriteArrayList heartRateCache = new CopyOnWriteArrayList();
    public OnHeartRateChangeListener heartRateListener;
    /**
     * Last heart rate reminder setting reported by the watch, re-read after a successful set.
     */
    public HrRemindInfoBean hrRemindInfo;
    /**
     * Set by the first live SpO2 sample and reset by any status other than measuring.
     */
    public boolean isSpo2Measuring;
    /**
     * Handler on the health thread. Every next-page request, timeout and listener delivery in this
     * class is posted here.
     */
    public final HealthHandler msgProcessing;
    /**
     * Live heart rate samples of the current measurement. They only decide whether a completion is
     * reported.
     */
    public final CopyOnWriteArrayList onceHrList;
    /**
     * Live SpO2 samples of the current measurement. Its size decides whether a completion triggers
     * the today SpO2 query.
     */
    public final CopyOnWriteArrayList onceSpo2List;
    /**
     * Last sedentary reminder setting reported by the watch, re-read after a successful set.
     */
    public SedentaryRemindInfoBean sedentaryRemindInfo;
    /**
     * Nights gathered over history sleep pages, each stored under its wake date. Nothing in this
     * class clears it, so later deliveries still include earlier nights.
     */
    public final CopyOnWriteArrayList sleepCache;
    /**
     * Blood oxygen points for a history SpO2 delivery. Today's reply adds its points while a
     * history query is flagged, and each history page with items adds its points too. Each
     * completion sends a copy, and the list itself is not cleared here.
     */
    public final CopyOnWriteArrayList todayBloodOxygenList;
    public final CopyOnWriteArrayList todayHeartRateList;
    /**
     * Receives today's sleep and the history sleep list. Deliveries are skipped while it is null,
     * but the busy flags are still cleared.
     */
    public OnSleepChangeListener sleepChangeListener;
    /**
     * Holds the busy flags (isQueryingTodayHr, isQueryingHisHr, isQueryingHisSpo2,
     * isQueryingTodaySleep, isQueryingHisSleep, isSpo2MeasureCompleteQuery) that this class reads
     * and resets.
     */
    public final WizDeviceProvider wizDeviceProvider;
    /**
     * Entry point for every request to the watch. Its health callbacks come back to this object
     * once the constructor registers it.
     */
    public final WizManager wizManager;

    /**
     * Handles what codes in groups. 512, 514, 518, 528 and 530 request the next page. 513, 515,
     * 519, 529 and 531 finish a query and call the listener. 532 to 536 are timeouts that only
     * clear a flag. 537 and 544 request SpO2 data, and 592 to 594 re-read reminder settings.
     * Unknown codes are ignored.
     */
    public final class HealthHandler extends Handler {
        public HealthHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(@NonNull Message msg) {
            int i = msg.what;
            // Timeout message that is re-armed after a "next" query
            int timeoutWhat = 534;
            HealthProvider healthProvider = HealthProvider.this;
            switch (i) {
                // Requests today's heart rate again, passing msg.arg1 through as the request
                // argument. No timeout is armed on this path.
                case 512:
                    SleepDataStore.logDebug("ProviderHealth", "MSG_QUERY_TODAY_HR_NEXT");
                    healthProvider.wizManager.getTodayHeartRateData(msg.arg1);
                    return;
                case 513:
                    SleepDataStore.logDebug("ProviderHealth", "MSG_QUERY_TODAY_HR_COMPLE mHeartRateChangeListener:" + healthProvider.heartRateListener);
                    // The query has finished, so the pending timeout is cancelled before the flag
                    // is cleared.
                    if (hasMessages(532)) {
                        removeMessages(532);
                    }
                    healthProvider.wizDeviceProvider.isQueryingTodayHr = false;
                    // obj is the bean built by onTodayHeartRateDataReceived, which always sets it.
                    // The size log needs it non-null.
                    WatchHeartRateBean watchHeartRateBean = (WatchHeartRateBean) msg.obj;
                    SleepDataStore.logDebug("ProviderHealth", "MSG_QUERY_TODAY_HR_COMPLE bean:" + watchHeartRateBean.toString() + " size:" + watchHeartRateBean.getHeartRateList().size());
                    OnHeartRateChangeListener todayHeartRateListener = healthProvider.heartRateListener;
                    if (todayHeartRateListener != null) {
                        todayHeartRateListener.onTodayHeartRateData(watchHeartRateBean);
                    }
                    return;
                // Requests the next history heart rate page, then breaks out of the switch so the
                // shared code below re-arms timeout 533.
                case 514:
                    SleepDataStore.logDebug("ProviderHealth", "MSG_QUERY_HIS_HR_NEXT");
                    healthProvider.wizManager.getHistoryHeartRateData();
                    timeoutWhat = 533;
                    break;
                case 515:
                    SleepDataStore.logDebug("ProviderHealth", "MSG_QUERY_HIS_HR_COMPLE mHeartRateChangeListener:" + healthProvider.heartRateListener);
                    // Cancels timeout 533 so it cannot fire after this query has already ended.
                    if (hasMessages(533)) {
                        removeMessages(533);
                    }
                    healthProvider.wizDeviceProvider.isQueryingHisHr = false;
                    // obj holds the per-day beans copied from heartRateCache in
                    // onHistoryHeartRateDataReceived, so the listener never shares lists with the
                    // cache.
                    List list = (List) msg.obj;
                    SleepDataStore.logDebug("ProviderHealth", "MSG_QUERY_HIS_HR_COMPLE size:" + list.size());
                    OnHeartRateChangeListener onHeartRateChangeListener = healthProvider.heartRateListener;
                    if (onHeartRateChangeListener != null) {
                        onHeartRateChangeListener.onHistoryHeartRateData(list);
                    }
                    return;
                // Requests the next history SpO2 page. Timeout 534 is re-armed below.
                case 518:
                    SleepDataStore.logDebug("ProviderHealth", "MSG_QUERY_HIS_BO_NEXT");
                    healthProvider.wizManager.getHistorySpo2Data();
                    timeoutWhat = 534;
                    break;
                case 519:
                    SleepDataStore.logDebug("ProviderHealth", "MSG_QUERY_HIS_BO_COMPLE mBloodOxygenChangeListener:" + healthProvider.bloodOxygenListener);
                    if (hasMessages(534)) {
                        removeMessages(534);
                    }
                    healthProvider.wizDeviceProvider.isQueryingHisSpo2 = false;
                    // obj is a fresh copy of todayBloodOxygenList, so the listener can keep it
                    // while the cache keeps growing.
                    List records = (List) msg.obj;
                    SleepDataStore.logDebug("ProviderHealth", "MSG_QUERY_HIS_BO_COMPLE size:" + records.size());
                    OnBloodOxygenChangeListener onBloodOxygenChangeListener = healthProvider.bloodOxygenListener;
                    if (onBloodOxygenChangeListener != null) {
                        onBloodOxygenChangeListener.onHistoryOxygenData(records);
                    }
                    return;
                // Today's sleep request returns from inside the switch, so it arms its own 535
                // timeout here instead of using the shared code below.
                case 528:
                    SleepDataStore.logDebug("ProviderHealth", "MSG_QUERY_TODAY_SLEEP_NEXT");
                    healthProvider.wizManager.getTodaySleepData(msg.arg1);
                    healthProvider.msgProcessing.removeMessages(535);
                    healthProvider.msgProcessing.sendEmptyMessageDelayed(535, 10000L);
                    return;
                case 529:
                    SleepDataStore.logDebug("ProviderHealth", "MSG_QUERY_TODAY_SLEEP_COMPLE mOnSleepChangeListener:" + healthProvider.sleepChangeListener);
                    // Cancels timeout 535 because the night is being delivered now.
                    if (hasMessages(535)) {
                        removeMessages(535);
                    }
                    healthProvider.wizDeviceProvider.isQueryingTodaySleep = false;
                    // obj holds only the segments that onTodaySleepDataReceived decided to
                    // deliver, converted to SleepBean.
                    WatchSleepListBean watchSleepListBean = (WatchSleepListBean) msg.obj;
                    SleepDataStore.logDebug("ProviderHealth", "MSG_QUERY_TODAY_SLEEP_COMPLE bean:" + watchSleepListBean + " size:" + watchSleepListBean.getSleepList().size());
                    OnSleepChangeListener onSleepChangeListener = healthProvider.sleepChangeListener;
                    if (onSleepChangeListener != null) {
                        onSleepChangeListener.onSleepChange(watchSleepListBean);
                    }
                    return;
                case 530:
                    // Requests the next history night. Timeout 536 is re-armed below.
                    SleepDataStore.logDebug("ProviderHealth", "MSG_QUERY_HIS_SLEEP_NEXT");
                    healthProvider.wizManager.getHistorySleepData();
                    timeoutWhat = 536;
                    break;
                case 531:
                    SleepDataStore.logDebug("ProviderHealth", "MSG_QUERY_HIS_SLEEP_COMPLE mOnSleepChangeListener:" + healthProvider.sleepChangeListener);
                    if (hasMessages(536)) {
                        removeMessages(536);
                    }
                    healthProvider.wizDeviceProvider.isQueryingHisSleep = false;
                    // obj is the rebuilt copy of sleepCache, one WatchSleepListBean per wake date.
                    List allSleepList = (List) msg.obj;
                    SleepDataStore.logDebug("ProviderHealth", "MSG_QUERY_HIS_SLEEP_COMPLE size:" + allSleepList.size());
                    OnSleepChangeListener onSleepChangeListener2 = healthProvider.sleepChangeListener;
                    if (onSleepChangeListener2 != null) {
                        onSleepChangeListener2.onHistorySleepChange(allSleepList);
                    }
                    return;
                // Timeouts only clear their matching busy flag. A reply that arrives later still
                // goes to its callback.
                case 532:
                    SleepDataStore.logDebug("ProviderHealth", "MSG_QUERY_QUERYING_TODAY_HR_TIMEOUT");
                    healthProvider.wizDeviceProvider.isQueryingTodayHr = false;
                    return;
                case 533:
                    SleepDataStore.logDebug("ProviderHealth", "MSG_QUERY_QUERYING_HIS_HR_TIMEOUT");
                    healthProvider.wizDeviceProvider.isQueryingHisHr = false;
                    return;
                case 534:
                    SleepDataStore.logDebug("ProviderHealth", "MSG_QUERY_QUERYING_HIS_SPO_TIMEOUT");
                    healthProvider.wizDeviceProvider.isQueryingHisSpo2 = false;
                    return;
                case 535:
                    SleepDataStore.logDebug("ProviderHealth", "MSG_QUERY_QUERYING_TODAY_SLEEP_TIMEOUT");
                    healthProvider.wizDeviceProvider.isQueryingTodaySleep = false;
                    return;
                case 536:
                    SleepDataStore.logDebug("ProviderHealth", "MSG_QUERY_QUERYING_HIS_SLEEP_TIMEOUT");
                    healthProvider.wizDeviceProvider.isQueryingHisSleep = false;
                    return;
                // Posted by onTodaySpo2DataReceived while a history SpO2 query runs. Today's
                // points are collected first, then the history pages are requested. No timeout is
                // re-armed here; paging from 518 arms 534.
                case 537:
                    SleepDataStore.logDebug("ProviderHealth", "MSG_QUERY_TODAY_BO_COMPLE");
                    healthProvider.wizManager.getHistorySpo2Data();
                    return;
                // Requests today's SpO2 after a live measurement completes. The reply arrives in
                // onTodaySpo2DataReceived with isSpo2MeasureCompleteQuery already set.
                case 544:
                    healthProvider.wizManager.getTodaySpo2Data(0);
                    return;
                // Settings re-reads posted after a successful set. Each reply arrives in the
                // matching setting callback, which stores it in a field.
                case 592:
                    SleepDataStore.logDebug("ProviderHealth", "MSG_CHECK_HR_REMIND");
                    healthProvider.wizManager.getHeartRateSetting();
                    return;
                case 593:
                    SleepDataStore.logDebug("ProviderHealth", "MSG_CHECK_DRINK_REMIND");
                    healthProvider.wizManager.getDrinkRemindSetting();
                    return;
                case 594:
                    SleepDataStore.logDebug("ProviderHealth", "MSG_CHECK_STAND_REMIND");
                    healthProvider.wizManager.getSedentaryRemindSetting();
                    return;
                default:
                    return;
            }
            // Only the history heart rate, history SpO2 and history sleep "next" cases break out to
            // here; every other case returns first. Removing before sending keeps a single timeout pending and
            // restarts the 10-second window for each page.
            healthProvider.msgProcessing.removeMessages(timeoutWhat);
            healthProvider.msgProcessing.sendEmptyMessageDelayed(timeoutWhat, 10000L);
        }
    }

    /**
     * Each instance starts its own HandlerThread named "HealthHander". The handler is built before
     * this object registers as the SDK health listener, so a callback cannot post to a null
     * handler.
     */
    public HealthProvider(Context context, WizDeviceProvider deviceProvider, WizManager wizManager) {
        new CopyOnWriteArrayList();
        this.todayBloodOxygenList = new CopyOnWriteArrayList();
        new WatchSleepListBean(new Date(), new CopyOnWriteArrayList());
        this.sleepCache = new CopyOnWriteArrayList();
        this.todayHeartRateList = new CopyOnWriteArrayList();
        this.onceHrList = new CopyOnWriteArrayList();
        this.isSpo2Measuring = false;
        this.onceSpo2List = new CopyOnWriteArrayList();
        this.context = context;
        this.wizDeviceProvider = deviceProvider;
        this.wizManager = wizManager;
        HandlerThread handlerThreadB = HandlerThreadFactory.startHandlerThread("HealthHander");
        this.msgProcessing = new HealthHandler(handlerThreadB.getLooper());
        wizManager.setHealthListener(this);
    }

    /**
     * Spreads the heart rate records of one day over 288 slots of five minutes each.
     */
    public static CopyOnWriteArrayList createOneDayHrList(HealthRecordInfoBean bean) {
        // Every slot starts at 0, which means no reading for those five minutes.
        CopyOnWriteArrayList positionList = new CopyOnWriteArrayList();
        for (int i = 0; i < 288; i++) {
            positionList.add(0);
        }
        // Returns null rather than an all-zero list when the record has no items. Both callers
        // treat null as "no data".
        int itemCount = bean.getItemCount();
        List items = bean.getHealthRecordItemList();
        if (itemCount == 0 || items == null || items.isEmpty()) {
            SleepDataStore.logError("ProviderHealth", " createOneDayHrList, no hr data");
            return null;
        }
        // hrMin starts at 0 and takes the first value seen. Values 72, 60 and 110 give hrMax 110
        // and hrMin 60.
        int hrMax = 0;
        int hrMin = 0;
        for (int i = 0; i < items.size(); i++) {
            int val = ((HealthRecordItemBean) items.get(i)).getValue();
            if (hrMax < val) {
                hrMax = val;
            }
            if (hrMin == 0 || hrMin > val) {
                hrMin = val;
            }
        }
        int startTime = bean.getStartTime();
        SleepDataStore.logDebug("ProviderHealth", StringBuilderUtils.buildString(" createOneDayHrList, hrMax = ", hrMax, ", hrMin = ", hrMin, ", startMinutes = ").append(startTime).toString());
        // Offsets are cumulative. Each item's time is startTime plus the sum of the offsets so
        // far, not plus its own offset alone.
        int itemOffsetTotal = 0;
        for (int i = 0; i < items.size(); i++) {
            int value = ((HealthRecordItemBean) items.get(i)).getValue();
            int offset = ((HealthRecordItemBean) items.get(i)).getOffset();
            itemOffsetTotal += offset;
            // Each slot covers five minutes. With startTime 480 and offsets 0, 5 and 7, the
            // running totals are 0, 5 and 12, and the items land in slots 96, 97 and 98.
            int dataPosition = (startTime + itemOffsetTotal) / 5;
            // Times at or past minute 1440 are clamped into the last slot so they cannot index
            // past the 288 entries.
            if (dataPosition >= 288) {
                SleepDataStore.logError("ProviderHealth", " createOneDayHrList, index exceed 288, reset index as last");
                dataPosition = 287;
            }
            int oldItemValue = ((Integer) positionList.get(dataPosition)).intValue();
            StringBuilder builderBuildString2 = StringBuilderUtils.buildString(" createOneDayHrList, offsetMinutesCount = ", itemOffsetTotal, ", hrItem[", i, "]: val = ");
            builderBuildString2.append(value).append(", offset = ").append(offset).append(", index = ");
            SleepDataStore.logDebug("ProviderHealth", builderBuildString2.append(dataPosition).append(", oldVal = ").append(oldItemValue).toString());
            // A stored max/min value is only replaced by the opposite extreme, which moves it to the previous slot
            if (oldItemValue != 0 && (oldItemValue == hrMax || oldItemValue == hrMin)) {
                // Take hrMax 120 and hrMin 60. A slot holding 120 keeps it when 80 arrives for the
                // same slot. When 60 arrives, 120 moves to the previous slot and 60 takes this
                // one. In slot 0 there is no previous slot, so the old extreme is simply replaced.
                if (!((oldItemValue == hrMax && value == hrMin) || (oldItemValue == hrMin && value == hrMax))) {
                    continue;
                }
                if (dataPosition > 0) {
                    positionList.set(dataPosition - 1, Integer.valueOf(oldItemValue));
                }
            }
            // An empty slot, or one holding a value that is neither extreme, is overwritten, so
            // the later item for that slot wins.
            positionList.set(dataPosition, Integer.valueOf(value));
        }
        return positionList;
    }

    /**
     * Posts 593 so the drink reminder setting is re-read on the health thread. The reply is stored
     * by onDrinkWaterRemindSettingReceived.
     */
    public final void checkDrinkRemind() {
        this.msgProcessing.sendEmptyMessage(593);
    }

    /**
     * Posts 594 so the sedentary reminder setting is re-read on the health thread. The reply is
     * stored by onSedentaryRemindSettingReceived.
     */
    public final void checkSedentaryRemind() {
        this.msgProcessing.sendEmptyMessage(594);
    }

    /**
     * Stores the reply as is, including null. This is the only place drinkWaterRemindInfo is
     * assigned.
     */
    @Override
    public final void onDrinkWaterRemindSettingReceived(DrinkWaterRemindInfoBean drinkWaterRemindInfoBean) {
        SleepDataStore.logDebug("ProviderHealth", " onDrinkWaterRemindSettingReceived drinkWaterRemindInfoBean:" + drinkWaterRemindInfoBean);
        this.drinkWaterRemindInfo = drinkWaterRemindInfoBean;
    }

    /**
     * Samples are collected only while a listener is set. onMeasureComplete fires only if at least
     * one sample arrived during this measurement, so a completion with no samples before it is
     * dropped. Any status other than measuring ends the measurement and empties the sample list,
     * even without a listener.
     */
    @Override
    public final void onHeartRateMeasuringDataReceived(WizHeartRateMeasuringStatus status, int hr) {
        SleepDataStore.logDebug("ProviderHealth", " onHeartRateMeasuringDataReceived status:" + status + " mHeartRateChangeListener:" + this.heartRateListener);
        SleepDataStore.logDebug("ProviderHealth", " onHeartRateMeasuringDataReceived value:" + hr);
        OnHeartRateChangeListener onHeartRateChangeListener = this.heartRateListener;
        CopyOnWriteArrayList copyOnWriteArrayList = this.onceHrList;
        if (onHeartRateChangeListener != null) {
            if (status == WizHeartRateMeasuringStatus.WIZ_HEART_RATE_MEASURING) {
                copyOnWriteArrayList.add(Integer.valueOf(hr));
                this.heartRateListener.onMeasuring(hr);
            } else if (status == WizHeartRateMeasuringStatus.WIZ_HEART_RATE_MEASURE_COMPLETED) {
                SleepDataStore.logDebug("ProviderHealth", "onHeartRateMeasuringDataReceived STATUS_MEATURE_COMPLE mOnceHrList size:" + copyOnWriteArrayList.size());
                if (copyOnWriteArrayList.size() > 0) {
                    this.heartRateListener.onMeasureComplete(hr);
                }
            }
        }
        // Clearing comes after the completion check, so that check still sees this measurement's
        // samples.
        if (status != WizHeartRateMeasuringStatus.WIZ_HEART_RATE_MEASURING) {
            copyOnWriteArrayList.clear();
        }
    }

    /**
     * Stores the reply as is, including null. The field is refreshed here after each successful
     * heart rate setting change.
     */
    @Override
    public final void onHeartRateSettingReceived(HrRemindInfoBean hrRemindInfoBean) {
        SleepDataStore.logDebug("ProviderHealth", " onHeartRateSettingReceived hrRemindInfoBean:" + hrRemindInfoBean);
        this.hrRemindInfo = hrRemindInfoBean;
    }

    /**
     * Each reply carries one day. A null reply ends the history query by clearing its flag and
     * cancelling timeout 533. A day already in heartRateCache is skipped, so a repeated day keeps
     * the version stored first.
     */
    @Override
    public final void onHistoryHeartRateDataReceived(HealthRecordInfoBean healthRecordInfoBean) {
        SleepDataStore.logDebug("ProviderHealth", " onHistoryHeartRateDataReceived healthRecordInfoBean:" + healthRecordInfoBean);
        Handler handler = this.msgProcessing;
        if (healthRecordInfoBean == null) {
            SleepDataStore.logDebug("ProviderHealth", " onHistoryHeartRateDataReceived FAIL reason NULL");
            this.wizDeviceProvider.isQueryingHisHr = false;
            handler.removeMessages(533);
            return;
        }
        boolean zHasMoreData = healthRecordInfoBean.hasMoreData();
        // Midnight of the record's day. It is used only for the same-day match and as the bean
        // date.
        Date dateA = DateUtil.toDate(healthRecordInfoBean.getYear(), healthRecordInfoBean.getMonth(), healthRecordInfoBean.getDay(), 0, 0);
        int iSize = this.heartRateCache.size();
        SleepDataStore.logDebug("ProviderHealth", " onHistoryHeartRateDataReceived date:" + dateA + " isHave:" + zHasMoreData + ", cacheSize = " + iSize);
        int sameDate = 0;
        if (this.heartRateCache.size() > 0) {
            for (int j = 0; j < this.heartRateCache.size(); j++) {
                if (DateUtil.isSameDay(dateA, ((WatchHeartRateBean) this.heartRateCache.get(j)).getDate())) {
                    sameDate = 1;
                    break;
                }
            }
        }
        // New days are stored with a 5-minute interval, matching the 288 slots from
        // createOneDayHrList. A day without items is logged and not cached.
        if (sameDate == 0) {
            CopyOnWriteArrayList oneDayHrList = createOneDayHrList(healthRecordInfoBean);
            if (oneDayHrList != null) {
                this.heartRateCache.add(new WatchHeartRateBean(dateA, 5, oneDayHrList));
            } else {
                SleepDataStore.logError("ProviderHealth", " onHistoryHeartRateDataReceived no data got");
            }
        }
        // With more pages, 514 asks for the next one and re-arms timeout 533. The cache is
        // delivered only after the last page.
        if (zHasMoreData) {
            handler.sendEmptyMessage(514);
            return;
        }
        // The delivery list is built from every cached day, not only the days received in this
        // query.
        CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList();
        for (int cacheStoreIndex = 0; cacheStoreIndex < this.heartRateCache.size(); cacheStoreIndex++) {
            Date date = ((WatchHeartRateBean) this.heartRateCache.get(cacheStoreIndex)).getDate();
            List dataCopy = ((WatchHeartRateBean) this.heartRateCache.get(cacheStoreIndex)).getHeartRateList();
            int hrInterval = ((WatchHeartRateBean) this.heartRateCache.get(cacheStoreIndex)).getTimeInterval();
            List list;
            // Deep copy of the cached list through serialization
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                new ObjectOutputStream(byteArrayOutputStream).writeObject(dataCopy);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                list = (List) new ObjectInputStream(byteArrayInputStream).readObject();
            } catch (Exception e) {
                e.printStackTrace();
                list = null;
            }
            SleepDataStore.logDebug("ProviderHealth", new StringBuilder(" onHistoryHeartRateDataReceived, hisHrData[").append(cacheStoreIndex).append("]: cacheDataDate = ").append(date).append(", cacheDataHrData.len = ").append(dataCopy.size()).append(", cpyList.len = ").append(list == null ? 0 : list.size()).toString());
            // If serialization fails, the day is still delivered but as 288 zero slots, so each
            // bean keeps the full one-day length.
            if (list == null) {
                SleepDataStore.logError("ProviderHealth", " onHistoryHeartRateDataReceived, cpyList is null");
                CopyOnWriteArrayList zeroSlots = new CopyOnWriteArrayList();
                list = zeroSlots;
                for (int i = 0; i < 288; i++) {
                    zeroSlots.add(0);
                }
            }
            copyOnWriteArrayList.add(new WatchHeartRateBean(date, hrInterval, list));
        }
        // 515 clears the busy flag and timeout on the handler thread, then calls
        // onHistoryHeartRateData with this list.
        Message msg = new Message();
        msg.what = 515;
        msg.obj = copyOnWriteArrayList;
        handler.sendMessage(msg);
    }

    /**
     * Pressure records are only logged. Nothing is stored or forwarded.
     */
    @Override
    public final void onHistoryPressureDataReceived(HealthRecordInfoBean healthRecordInfoBean) {
        SleepDataStore.logDebug("ProviderHealth", " onHistoryPressureDataReceived healthRecordInfoBean:" + healthRecordInfoBean);
    }

    /**
     * Each reply is one night. It is cached under its wake date unless that date is the saved
     * today's sleep day, a night with that wake date is already cached, or the night has no items.
     * The reply then posts 530 for the next night or 531 with a copy of the cache. A null reply
     * ends the query by clearing the flag and timeout 536.
     */
    @Override
    public final void onHistorySleepDataReceived(SleepRecordInfoBean sleepRecordInfoBean) {
        SleepDataStore.logDebug("ProviderHealth", " onHistorySleepDataReceived sleepRecordInfoBean:" + sleepRecordInfoBean);
        Handler handler = this.msgProcessing;
        if (sleepRecordInfoBean != null) {
            int asleepYear = sleepRecordInfoBean.getAsSleepYear();
            int asleepMonth = sleepRecordInfoBean.getAsSleepMonth();
            int asleepDay = sleepRecordInfoBean.getAsSleepDay();
            int asleepHour = sleepRecordInfoBean.getAsSleepHour();
            int asleepMin = sleepRecordInfoBean.getAsSleepMinute();
            int upYear = sleepRecordInfoBean.getUpSleepYear();
            int upMonth = sleepRecordInfoBean.getUpSleepMonth();
            int upDay = sleepRecordInfoBean.getUpSleepDay();
            int upHour = sleepRecordInfoBean.getUpSleepHour();
            int upMin = sleepRecordInfoBean.getUpSleepMinute();
            StringBuilder llHistorySleepYearSb = StringBuilderUtils.buildString(" onHistorySleepDataReceived sleepYear:", asleepYear, " sleepMonth:", asleepMonth, " sleepDay:");
            llHistorySleepYearSb.append(asleepDay).append(" sleepHour:").append(asleepHour).append(" sleepMin:");
            SleepDataStore.logDebug("ProviderHealth", llHistorySleepYearSb.append(asleepMin).toString());
            StringBuilder llHistorySleepYearSb2 = new StringBuilder(" onHistorySleepDataReceived upYear:");
            llHistorySleepYearSb2.append(upYear);
            llHistorySleepYearSb2.append(" upMonth:");
            llHistorySleepYearSb2.append(upMonth).append(" upDay:").append(upDay).append(" upHour:");
            SleepDataStore.logDebug("ProviderHealth", llHistorySleepYearSb2.append(upHour).append(" upMin:").append(upMin).toString());
            // The wake time is the cache key. The fall-asleep time anchors the first segment.
            Date dateUpSleep = DateUtil.toDate(upYear, upMonth, upDay, upHour, upMin);
            Date dateAsSleep = DateUtil.toDate(asleepYear, asleepMonth, asleepDay, asleepHour, asleepMin);
            SleepDataStore.logDebug("ProviderHealth", " onHistorySleepDataReceived sleepdate:" + dateAsSleep + " upDate:" + dateUpSleep);
            Date todayDate = null;
            SleepDayBean sleepDayBean = SleepDataStore.loadSleepData(this.context);
            if (sleepDayBean != null) {
                todayDate = sleepDayBean.date;
            }

            // The night already held as today's saved sleep is left out, so history does not
            // repeat today's delivery.
            boolean isSameCacheDate = todayDate != null && DateUtil.isSameDay(todayDate, dateUpSleep);
            SleepDataStore.logDebug("ProviderHealth", "isSameCacheDate:" + isSameCacheDate + " upDate:" + dateUpSleep + " cacheTodayDate:" + todayDate);
            if (!isSameCacheDate) {
                int hisSize = this.sleepCache.size();
                SleepDataStore.logDebug("ProviderHealth", " onHistorySleepDataReceived hisSize:" + hisSize + " upDate:" + dateUpSleep);
                boolean shouldCreateNew = true;
                if (hisSize > 0) {
                    for (int i = 0; i < hisSize; i++) {
                        // The cache is checked against the wake date, under which new entries
                        // below are stored.
                        if (DateUtil.isSameDay(((WatchSleepListBean) this.sleepCache.get(i)).getDate(), dateUpSleep)) {
                            shouldCreateNew = false;
                            break;
                        }
                    }
                }

                SleepDataStore.logDebug("ProviderHealth", " onHistorySleepDataReceived check cache createNew:" + shouldCreateNew);
                // An empty night is not cached, so a later reply with the same wake date can still
                // add it.
                if (shouldCreateNew && (sleepRecordInfoBean.getSleepRecordItemList() == null || sleepRecordInfoBean.getSleepRecordItemList().size() < 1)) {
                    shouldCreateNew = false;
                }

                SleepDataStore.logDebug("ProviderHealth", " onHistorySleepDataReceived check sleepRecord createNew:" + shouldCreateNew);
                if (shouldCreateNew) {
                    ArrayList<SleepBean> arrayList = new ArrayList<>();
                    if (sleepRecordInfoBean.getSleepRecordItemList() != null) {
                        long endTime = 0L;
                        for (int i = 0; i < sleepRecordInfoBean.getSleepRecordItemList().size(); i++) {
                            // Stage 4 is folded into 2, then type = stage - 1, so stages 1, 2, 3
                            // and 4 become types 0, 1, 2 and 1.
                            int stage = sleepRecordInfoBean.getSleepRecordItemList().get(i).getStage();
                            if (stage == 4) {
                                stage = 2;
                            }
                            int type = stage - 1;
                            int duration = sleepRecordInfoBean.getSleepRecordItemList().get(i).getDuration();
                            // Segments are laid end to end. The first starts at the fall-asleep
                            // time and each later one at the previous end. Falling asleep at 23:00
                            // with durations 30 and 45 gives 23:00 to 23:30 and 23:30 to 00:15.
                            long startMills = dateAsSleep.getTime();
                            if (i > 0) {
                                startMills = endTime;
                            }
                            // The long literals keep the minutes-to-milliseconds product in long
                            // arithmetic, so long durations cannot overflow int.
                            endTime = duration * 60L * 1000L + startMills;
                            SleepBean sleepBean = new SleepBean(startMills, endTime, duration, type, 0);
                            SleepDataStore.logDebug("ProviderHealth", " onGetHistorySleep bean:" + sleepBean.toString());
                            arrayList.add(sleepBean);
                        }
                    }

                    this.sleepCache.add(new WatchSleepListBean(dateUpSleep, arrayList));
                }
            }
            // 530 asks for the next night and re-arms timeout 536. 531 carries the copy built
            // below and clears the flag on the handler thread.
            boolean haveMoreData = sleepRecordInfoBean.haveMoreData();
            SleepDataStore.logDebug("ProviderHealth", " onGetHistorySleep isHave:" + haveMoreData);
            Message msgSendHisdata = new Message();
            if (haveMoreData) {
                msgSendHisdata.what = 530;
            } else {
                msgSendHisdata.what = 531;
                CopyOnWriteArrayList dataList = new CopyOnWriteArrayList();
                // Every cached night is rebuilt as new SleepBean objects, so the delivered list
                // stays separate from sleepCache.
                for (int index = 0; index < this.sleepCache.size(); index++) {
                    WatchSleepListBean watchSleepListBean = (WatchSleepListBean) this.sleepCache.get(index);
                    ArrayList<SleepBean> sleepList = new ArrayList<>();
                    for (int j = 0; j < watchSleepListBean.getSleepList().size(); j++) {
                        sleepList.add(new SleepBean(watchSleepListBean.getSleepList().get(j).getStartTime(), watchSleepListBean.getSleepList().get(j).getEndTime(), watchSleepListBean.getSleepList().get(j).getTotalTime(), watchSleepListBean.getSleepList().get(j).getType(), 0));
                    }
                    dataList.add(new WatchSleepListBean(watchSleepListBean.getDate(), sleepList));
                }

                msgSendHisdata.obj = dataList;
                SleepDataStore.logDebug("ProviderHealth", " onGetHistorySleep unsol size :" + dataList.size());
            }

            handler.sendMessage(msgSendHisdata);
        } else {
            // A null reply ends the history sleep query without delivering anything.
            this.wizDeviceProvider.isQueryingHisSleep = false;
            handler.removeMessages(536);
        }
    }

    /**
     * Each reply holds one day of points. A reply without items ends the query at once by posting
     * 519 with whatever has been gathered, whatever hasMoreData says. Otherwise its points are
     * appended, and either 518 asks for the next page or 519 delivers.
     */
    @Override
    public final void onHistorySpo2DataReceived(Spo2DataInfoBean spo2DataInfoBean) {
        SleepDataStore.logDebug("ProviderHealth", " onHistorySpo2DataReceived spo2DataInfoBean:" + spo2DataInfoBean);
        Handler handler = this.msgProcessing;
        if (spo2DataInfoBean == null) {
            SleepDataStore.logDebug("ProviderHealth", " onHistorySpo2DataReceived FAIL reason NULL");
            this.wizDeviceProvider.isQueryingHisSpo2 = false;
            handler.removeMessages(534);
            return;
        }
        boolean zHasMoreData = spo2DataInfoBean.haveMoreData();
        int year = spo2DataInfoBean.getYear();
        int month = spo2DataInfoBean.getMonth();
        int day = spo2DataInfoBean.getDay();
        SleepDataStore.logDebug("ProviderHealth", " onHistorySpo2DataReceived date:" + DateUtil.toDate(year, month, day, 0, 0) + " isHave:" + zHasMoreData);
        // Ending on an empty page still delivers the points already in todayBloodOxygenList,
        // including today's points added before paging began.
        if (spo2DataInfoBean.getmItemData() == null || spo2DataInfoBean.getmItemData().isEmpty()) {
            Message message = new Message();
            message.what = 519;
            CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList();
            for (int i = 0; i < this.todayBloodOxygenList.size(); i++) {
                copyOnWriteArrayList.add(new WatchBloodOxygenBean(((WatchBloodOxygenBean) this.todayBloodOxygenList.get(i)).getTime(), ((WatchBloodOxygenBean) this.todayBloodOxygenList.get(i)).getBloodOxygen()));
            }

            message.obj = copyOnWriteArrayList;
            handler.sendMessage(message);
            return;
        }

        // Offsets are cumulative minutes after startTime, split into hour and minute. startTime
        // 600 with offsets 0 and 10 gives 10:00 and 10:10 on that day.
        int timeOffsetTotal = 0;
        for (Spo2DataItemBean spo2DataItem : spo2DataInfoBean.getmItemData()) {
            timeOffsetTotal += spo2DataItem.getOffset();
            int timeOffset = spo2DataInfoBean.getStartTime() + timeOffsetTotal;
            Date date = DateUtil.toDate(year, month, day, timeOffset / 60, timeOffset % 60);
            WatchBloodOxygenBean watchBloodOxygenBean = new WatchBloodOxygenBean(date.getTime(), spo2DataItem.getValue());
            this.todayBloodOxygenList.add(watchBloodOxygenBean);
        }

        Message message = new Message();
        if (zHasMoreData) {
            message.what = 518;
        } else {
            message.what = 519;
            // Each point is copied into a new bean, so the delivered list does not change as
            // todayBloodOxygenList grows.
            CopyOnWriteArrayList copies = new CopyOnWriteArrayList();
            for (int i = 0; i < this.todayBloodOxygenList.size(); i++) {
                copies.add(new WatchBloodOxygenBean(((WatchBloodOxygenBean) this.todayBloodOxygenList.get(i)).getTime(), ((WatchBloodOxygenBean) this.todayBloodOxygenList.get(i)).getBloodOxygen()));
            }

            message.obj = copies;
        }

        handler.sendMessage(message);
    }

    /**
     * The SpO2 reminder and pressure settings are only logged, unlike the heart rate, drink and
     * sedentary settings, which are stored.
     */
    @Override
    public final void onPressureSettingReceived(PressureRemindInfoBean pressureRemindInfoBean) {
        SleepDataStore.logDebug("ProviderHealth", " onPressureSettingReceived pressureRemindInfoBean:" + pressureRemindInfoBean);
    }

    /**
     * Stores the reply as is. It is reached through checkSedentaryRemind, including after a
     * successful set.
     */
    @Override
    public final void onSedentaryRemindSettingReceived(SedentaryRemindInfoBean sedentaryRemindInfoBean) {
        SleepDataStore.logDebug("ProviderHealth", " onSedentaryRemindSettingReceived sedentaryRemindInfoBean:" + sedentaryRemindInfoBean);
        this.sedentaryRemindInfo = sedentaryRemindInfoBean;
    }

    /**
     * On success the setting is re-read, so drinkWaterRemindInfo matches the watch. Failures are
     * only logged and leave the stored value unchanged.
     */
    @Override
    public final void onSetDrinkWaterRemindSettingResult(WizCommonResultCode wizCommonResultCode) {
        CommonResultLogger.logResult(" onSetDrinkWaterRemindSettingResult result:", wizCommonResultCode, "ProviderHealth");
        if (wizCommonResultCode == WizCommonResultCode.WIZ_SUCCESS) {
            checkDrinkRemind();
        }
    }

    /**
     * On success 592 re-reads the heart rate setting into hrRemindInfo. Failures are only logged.
     */
    @Override
    public final void onSetHeartRateSettingResult(WizCommonResultCode wizCommonResultCode) {
        CommonResultLogger.logResult(" onSetHeartRateSettingResult result:", wizCommonResultCode, "ProviderHealth");
        if (wizCommonResultCode == WizCommonResultCode.WIZ_SUCCESS) {
            this.msgProcessing.sendEmptyMessage(592);
        }
    }

    /**
     * Only logged. A pressure setting result triggers no re-read.
     */
    @Override
    public final void onSetPressureSettingResult(WizCommonResultCode wizCommonResultCode) {
        CommonResultLogger.logResult(" onSetStressSetting status:", wizCommonResultCode, "ProviderHealth");
    }

    /**
     * On success the sedentary setting is re-read into sedentaryRemindInfo. Failures are only
     * logged.
     */
    @Override
    public final void onSetSedentarySettingResult(WizCommonResultCode wizCommonResultCode) {
        CommonResultLogger.logResult(" onSetSedentarySettingResult result:", wizCommonResultCode, "ProviderHealth");
        if (wizCommonResultCode == WizCommonResultCode.WIZ_SUCCESS) {
            checkSedentaryRemind();
        }
    }

    @Override
    public final void onSetSpo2SettingResult(WizCommonResultCode wizCommonResultCode) {
        SleepDataStore.logInfo("ProviderHealth", " onSetSpo2SettingResult result:" + wizCommonResultCode);
    }

    /**
     * Works like the heart rate measurement: samples count only while a listener is set. A
     * completion with samples does not report a value itself. It sets isSpo2MeasureCompleteQuery
     * and posts 544, and onTodaySpo2DataReceived reports the last point of that reply as the
     * result.
     */
    @Override
    public final void onSpo2MeasuringDataReceived(WizSpo2MeasuringStatus wizSpo2MeasuringStatus, int i) {
        SleepDataStore.logDebug("ProviderHealth", " onSpo2MeasuringDataReceived status:" + wizSpo2MeasuringStatus + " value:" + i);
        OnBloodOxygenChangeListener onBloodOxygenChangeListener = this.bloodOxygenListener;
        CopyOnWriteArrayList copyOnWriteArrayList = this.onceSpo2List;
        if (onBloodOxygenChangeListener != null) {
            if (wizSpo2MeasuringStatus == WizSpo2MeasuringStatus.WIZ_SPO2_MEASURING) {
                if (!this.isSpo2Measuring) {
                    this.isSpo2Measuring = true;
                }
                copyOnWriteArrayList.add(Integer.valueOf(i));
                this.bloodOxygenListener.onMeasuring(i);
            } else if (wizSpo2MeasuringStatus == WizSpo2MeasuringStatus.WIZ_SPO2_MEASURE_COMPLETED) {
                SleepDataStore.logDebug("ProviderHealth", "STATUS_MEATURE_COMPLE mOnceSpo2List size:" + copyOnWriteArrayList.size());
                if (copyOnWriteArrayList.size() > 0) {
                    this.wizDeviceProvider.isSpo2MeasureCompleteQuery = true;
                    this.msgProcessing.obtainMessage(544).sendToTarget();
                }
            } else {
                // Every status other than measuring or completed is an error. Device busy maps to
                // BUSY, power save mode or charging to LOW_BATTERY, and anything else to UNKNOWN.
                onBloodOxygenChangeListener.onMeasureError(wizSpo2MeasuringStatus == WizSpo2MeasuringStatus.WIZ_SPO2_MEASURE_DEVICE_BUSY ? MeasureState.BUSY : (wizSpo2MeasuringStatus == WizSpo2MeasuringStatus.WIZ_SPO2_MEASURE_IN_POWER_SAVE_MODE || wizSpo2MeasuringStatus == WizSpo2MeasuringStatus.WIZ_SPO2_MEASURE_IN_CHARGING) ? MeasureState.LOW_BATTERY : MeasureState.UNKNOWN);
            }
        }
        // Runs for completion and for errors, after the checks above have used the sample list.
        if (wizSpo2MeasuringStatus != WizSpo2MeasuringStatus.WIZ_SPO2_MEASURING) {
            this.isSpo2Measuring = false;
            copyOnWriteArrayList.clear();
        }
    }

    @Override
    public final void onSpo2SettingReceived(Spo2RemindInfoBean spo2RemindInfoBean) {
        SleepDataStore.logDebug("ProviderHealth", " onSpo2SettingReceived spo2RemindInfoBean:" + spo2RemindInfoBean);
    }

    /**
     * Builds one day of 5-minute slots from the reply and posts it as 513. A null reply, or a
     * record without items, clears the busy flag and cancels timeout 532 without calling the
     * listener.
     */
    @Override
    public final void onTodayHeartRateDataReceived(HealthRecordInfoBean healthRecordInfoBean) {
        SleepDataStore.logDebug("ProviderHealth", " onTodayHeartRateDataReceived healthRecordInfoBean:" + healthRecordInfoBean);
        Handler myHandler = this.msgProcessing;
        if (healthRecordInfoBean == null) {
            SleepDataStore.logDebug("ProviderHealth", " onTodayHeartRateDataReceived FAIL reason NULL");
            this.wizDeviceProvider.isQueryingTodayHr = false;
            myHandler.removeMessages(532);
            return;
        }
        boolean zHasMoreData = healthRecordInfoBean.hasMoreData();
        Date dateA = DateUtil.toDate(healthRecordInfoBean.getYear(), healthRecordInfoBean.getMonth(), healthRecordInfoBean.getDay(), 0, 0);
        SleepDataStore.logDebug("ProviderHealth", " onTodayHeartRateDataReceived isHave :" + zHasMoreData);
        SleepDataStore.logDebug("ProviderHealth", " onTodayHeartRateDataReceived date :" + dateA);
        SleepDataStore.logDebug("ProviderHealth", " onTodayHeartRateDataReceived HeartRateList size:" + this.todayHeartRateList.size());
        CopyOnWriteArrayList dataList = createOneDayHrList(healthRecordInfoBean);
        if (dataList == null) {
            SleepDataStore.logDebug("ProviderHealth", " onGetTodayRate no data got");
            this.wizDeviceProvider.isQueryingTodayHr = false;
            myHandler.removeMessages(532);
            return;
        }
        // Interval 5 matches the slot width used by createOneDayHrList.
        WatchHeartRateBean watchHeartRateBean = new WatchHeartRateBean(dateA, 5, dataList);
        SleepDataStore.logDebug("ProviderHealth", " onGetTodayRate watchHrBean date:" + watchHeartRateBean.getDate());
        SleepDataStore.logDebug("ProviderHealth", " onGetTodayRate watchHrBean hrList:" + watchHeartRateBean.getHeartRateList());
        Message message = new Message();
        message.obj = watchHeartRateBean;
        message.what = 513;
        myHandler.sendMessage(message);
    }

    @Override
    public final void onTodayPressureDataReceived(HealthRecordInfoBean healthRecordInfoBean) {
        SleepDataStore.logDebug("ProviderHealth", " onTodayPressureDataReceived healthRecordInfoBean:" + healthRecordInfoBean);
    }

    /**
     * Rebuilds today's night as SleepSegment objects, saves it, and delivers it through 529 only
     * when it differs from the saved day. Every path that does not post 529 ends by clearing
     * isQueryingTodaySleep and cancelling timeout 535. On the 529 path the handler does that
     * instead.
     */
    @Override
    public final void onTodaySleepDataReceived(SleepRecordInfoBean sleepRecordInfoBean) {
        SleepDataStore.logDebug("ProviderHealth", " onTodaySleepDataReceived sleepRecordInfoBean:" + sleepRecordInfoBean);
        WizDeviceProvider deviceProvider = this.wizDeviceProvider;
        HealthHandler handler = this.msgProcessing;
        if (sleepRecordInfoBean != null) {
            int asleepYear = sleepRecordInfoBean.getAsSleepYear();
            int asleepMonth = sleepRecordInfoBean.getAsSleepMonth();
            int asleepDay = sleepRecordInfoBean.getAsSleepDay();
            int asleepHour = sleepRecordInfoBean.getAsSleepHour();
            int asleepMin = sleepRecordInfoBean.getAsSleepMinute();
            int upYear = sleepRecordInfoBean.getUpSleepYear();
            int upMonth = sleepRecordInfoBean.getUpSleepMonth();
            int upDay = sleepRecordInfoBean.getUpSleepDay();
            int upHour = sleepRecordInfoBean.getUpSleepHour();
            int upMin = sleepRecordInfoBean.getUpSleepMinute();
            StringBuilder llTodaySleepYearSb = StringBuilderUtils.buildString(" onTodaySleepDataReceived sleepYear:", asleepYear, " sleepMonth:", asleepMonth, " sleepDay:");
            llTodaySleepYearSb.append(asleepDay).append(" sleepHour:").append(asleepHour).append(" sleepMin:");
            SleepDataStore.logDebug("ProviderHealth", llTodaySleepYearSb.append(asleepMin).toString());
            StringBuilder llTodaySleepYearSb2 = new StringBuilder(" onTodaySleepDataReceived upYear:");
            llTodaySleepYearSb2.append(upYear);
            llTodaySleepYearSb2.append(" upMonth:");
            llTodaySleepYearSb2.append(upMonth).append(" upDay:").append(upDay).append(" upHour:");
            SleepDataStore.logDebug("ProviderHealth", llTodaySleepYearSb2.append(upHour).append(" upMin:").append(upMin).toString());
            Date dateAsSleep = DateUtil.toDate(asleepYear, asleepMonth, asleepDay, asleepHour, asleepMin);
            Date dateUpSleep = DateUtil.toDate(upYear, upMonth, upDay, upHour, upMin);
            SleepDataStore.logDebug("ProviderHealth", " onTodaySleepDataReceived sleepdate:" + dateAsSleep + " upDate:" + dateUpSleep);
            ArrayList<SleepSegment> sleepList = new ArrayList<>();
            SleepDayBean sleepDayBean = new SleepDayBean();
            SleepDataStore.logDebug("ProviderHealth", " onTodaySleepDataReceived SleepRecordItem:" + sleepRecordInfoBean.getSleepRecordItemList());
            if (sleepRecordInfoBean.getSleepRecordItemList() != null) {
                int size = sleepRecordInfoBean.getSleepRecordItemList().size();
                androidx.core.text.ProviderLog.debug(" onTodaySleepDataReceived size:", size, "ProviderHealth");
                long currentStartTime = 0L;
                for (int i = 0; i < size; i++) {
                    // Uses the same stage mapping as history sleep: 4 becomes 2, then one is
                    // subtracted.
                    int stage = sleepRecordInfoBean.getSleepRecordItemList().get(i).getStage();
                    if (stage == 4) {
                        stage = 2;
                    }
                    int type = stage - 1;
                    int duration = sleepRecordInfoBean.getSleepRecordItemList().get(i).getDuration();
                    long time = dateAsSleep.getTime();
                    // Only the first segment starts at the fall-asleep time. currentStartTime then
                    // carries each segment's end into the next one.
                    if (i <= 0) {
                        currentStartTime = time;
                    }
                    long currentEndTime = duration * 60L * 1000L + currentStartTime;
                    SleepSegment sleepSegment = new SleepSegment();
                    sleepSegment.startTime = currentStartTime;
                    sleepSegment.endTime = currentEndTime;
                    sleepSegment.type = type;
                    sleepSegment.duration = duration;
                    SleepDataStore.logDebug("ProviderHealth", " onTodaySleepDataReceived bean:" + sleepSegment.toString());
                    sleepList.add(sleepSegment);
                    currentStartTime = currentEndTime;
                }
            }

            // The day is keyed by wake time, the date that history sleep compares against.
            sleepDayBean.date = dateUpSleep;
            sleepDayBean.sleepList = sleepList;
            SleepDataStore.logDebug("ProviderHealth", " onTodaySleepDataReceived todaySleepListBean sleep size:" + sleepDayBean.sleepList.size());
            SleepDataStore.logInfo("ProviderHealth", " onTodaySleepDataReceived isHave:" + sleepRecordInfoBean.haveMoreData());
            if (!sleepDayBean.sleepList.isEmpty()) {
                Context context = this.context;
                // The saved day is read before the new one is written below, so the comparison is
                // made against the previous data.
                SleepDayBean _bean = SleepDataStore.loadSleepData(context);
                if (_bean != null) {
                    SleepDataStore.logInfo("ProviderHealth", " dataSleepBean date:" + _bean.date + " todayList date:" + sleepDayBean.date);
                } else {
                    SleepDataStore.logInfo("ProviderHealth", " dataSleepBean null");
                }

                boolean isSameDay = false;
                if (_bean != null && DateUtil.isSameDay(_bean.date, sleepDayBean.date)) {
                    isSameDay = true;
                }

                SleepDataStore.logInfo("ProviderHealth", " isSameDay:" + isSameDay);
                if (_bean == null || _bean.sleepList == null) {
                    SleepDataStore.logInfo("ProviderHealth", " dataSleepBean sleepList null");
                }

                ArrayList unsolList = new ArrayList();
                // A different day, or a saved day with no segments, delivers everything. The same
                // day delivers everything only when the segment count changed. A saved day of 5
                // segments with a new reply of 5 delivers nothing, while a reply of 6 delivers all
                // 6.
                if (isSameDay) {
                    if (_bean.sleepList != null && !_bean.sleepList.isEmpty()) {
                        int dataSize = _bean.sleepList.size();
                        int todaySize = sleepDayBean.sleepList.size();
                        SleepDataStore.logInfo("ProviderHealth", " dataSize:" + dataSize + "  todaySize:" + todaySize);
                        if (todaySize != dataSize) {
                            unsolList.addAll(sleepDayBean.sleepList);
                        }
                    } else {
                        SleepDataStore.logInfo("ProviderHealth", " isSameDay data all null unsol all list");
                        unsolList.addAll(sleepDayBean.sleepList);
                    }
                } else {
                    unsolList.addAll(sleepDayBean.sleepList);
                    SleepDataStore.logInfo("ProviderHealth", " not SameDay unsolList size:" + unsolList.size());
                }

                SleepDataStore.logInfo("ProviderHealth", "unsolList size:" + unsolList.size());
                // Store today's sleep data as a Base64 encoded serialized object
                boolean putresult;
                ByteArrayOutputStream byteArrayOutputStream = null;
                ObjectOutputStream objectOutputStream = null;
                try {
                    // The day is saved whether or not anything is delivered. Base64 flag 0 is the
                    // default encoding, and commit writes synchronously before delivery starts.
                    SharedPreferences.Editor editor = context.getSharedPreferences("sleep_preference", Context.MODE_PRIVATE).edit();
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                    objectOutputStream.writeObject(sleepDayBean);
                    editor.putString("sleep_data", new String(Base64.encode(byteArrayOutputStream.toByteArray(), 0)));
                    editor.commit();
                    putresult = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    putresult = false;
                } finally {
                    try {
                        if (byteArrayOutputStream != null) {
                            byteArrayOutputStream.close();
                        }
                        if (objectOutputStream != null) {
                            objectOutputStream.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                SleepDataStore.logInfo("ProviderHealth", " saveWizWatchSleepList ret:" + putresult);
                SleepDataStore.logInfo("ProviderHealth", " onTodaySleepDataReceived final sleep size:" + unsolList.size());
                // Segments are converted to SleepBean for the listener. Returning here skips the
                // flag clearing at the end, which case 529 does instead.
                if (unsolList.size() > 0) {
                    SleepDataStore.logInfo("ProviderHealth", " onTodaySleepDataReceived unsol sleep size:" + unsolList.size());
                    Date date = sleepDayBean.date;
                    ArrayList<SleepBean> covertSleepList = new ArrayList<>();
                    for (int i = 0; i < unsolList.size(); i++) {
                        long startTime = ((SleepSegment) unsolList.get(i)).startTime;
                        long endTime = ((SleepSegment) unsolList.get(i)).endTime;
                        int duration2 = ((SleepSegment) unsolList.get(i)).duration;
                        int type2 = ((SleepSegment) unsolList.get(i)).type;
                        SleepDataStore.logInfo("ProviderHealth", LongMessageBuilder.buildLongMessage(" covertSleepBean startTime:", startTime, " endTime:").append(endTime).append(" totalTime:").append(duration2).append(" type:").append(type2).toString());
                        SleepBean sleepBean = new SleepBean(startTime, endTime, duration2, type2, 0);
                        covertSleepList.add(sleepBean);
                    }

                    WatchSleepListBean watchSleepBean = new WatchSleepListBean(date, covertSleepList);
                    Message msg = new Message();
                    msg.what = 529;
                    msg.obj = watchSleepBean;
                    handler.sendMessage(msg);
                    return;
                }
                SleepDataStore.logInfo("ProviderHealth", " onTodaySleepDataReceived unsol sleep size 0 don't unsol");

            } else {
                SleepDataStore.logInfo("ProviderHealth", " onTodaySleepDataReceived  todaySleepListBean sleep size 0 don't unsol");
            }
        }
        // Reached for a null reply, an empty night or an unchanged night. The query ends without a
        // listener call.
        deviceProvider.isQueryingTodaySleep = false;
        handler.removeMessages(535);
    }

    /**
     * Serves two requests. A running history SpO2 query gets today's points added to
     * todayBloodOxygenList, then 537 requests the history pages. A finished live measurement gets
     * the last point of the reply through onMeasureComplete. Both flags are read once on entry.
     */
    @Override
    public final void onTodaySpo2DataReceived(Spo2DataInfoBean spo2DataInfoBean) {
        WizDeviceProvider wizDeviceProvider = this.wizDeviceProvider;
        boolean queryingHistory = wizDeviceProvider.isQueryingHisSpo2;
        boolean measureCompleteQuery = wizDeviceProvider.isSpo2MeasureCompleteQuery;
        SleepDataStore.logDebug("ProviderHealth", " onTodaySpo2DataReceived spo2DataInfoBean:" + spo2DataInfoBean + "isQueryingHisSPO:" + queryingHistory + " isSpo2MeatrueCompleQuerySPO:" + measureCompleteQuery);
        Handler handler = this.msgProcessing;
        if (spo2DataInfoBean == null) {
            SleepDataStore.logDebug("ProviderHealth", " onTodaySpo2DataReceived FAIL reason NULL");
            // A null reply ends any pending measurement query, and triggers the history SpO2
            // request only while a history query is running.
            wizDeviceProvider.isSpo2MeasureCompleteQuery = false;
            if (queryingHistory) {
                handler.sendEmptyMessage(537);
            }
            return;
        }
        boolean zHasMoreData = spo2DataInfoBean.haveMoreData();
        int year = spo2DataInfoBean.getYear();
        int month = spo2DataInfoBean.getMonth();
        int day = spo2DataInfoBean.getDay();
        SleepDataStore.logDebug("ProviderHealth", " onGetTodaySpo2 date:" + DateUtil.toDate(year, month, day, 0, 0) + " isHave:" + zHasMoreData);
        if (spo2DataInfoBean.getmItemData() != null && !spo2DataInfoBean.getmItemData().isEmpty()) {
            int timeOffsetTotal = 0;
            for (int i = 0; i < spo2DataInfoBean.getmItemData().size(); i++) {
                timeOffsetTotal += spo2DataInfoBean.getmItemData().get(i).getOffset();
                int timeOffset = spo2DataInfoBean.getStartTime() + timeOffsetTotal;
                Date date = DateUtil.toDate(year, month, day, timeOffset / 60, timeOffset % 60);
                WatchBloodOxygenBean watchBloodOxygenBean = new WatchBloodOxygenBean(date.getTime(), spo2DataInfoBean.getmItemData().get(i).getValue());
                // queryingHistory was read before the loop. While a history SpO2 query runs, today's items join
                // the list it will deliver.
                if (queryingHistory) {
                    this.todayBloodOxygenList.add(watchBloodOxygenBean);
                }

                // Only the final item is the measurement result. The flag is cleared after
                // reporting, so a later today reply is not taken as a measurement.
                if (measureCompleteQuery && i == spo2DataInfoBean.getmItemData().size() - 1) {
                    SleepDataStore.logDebug("ProviderHealth", " onGetTodaySpo2 unsol MeasureComplete " + watchBloodOxygenBean);
                    OnBloodOxygenChangeListener onBloodOxygenChangeListener2 = this.bloodOxygenListener;
                    if (onBloodOxygenChangeListener2 != null) {
                        onBloodOxygenChangeListener2.onMeasureComplete(watchBloodOxygenBean);
                    }

                    wizDeviceProvider.isSpo2MeasureCompleteQuery = false;
                }
            }
        }
        // 537 is posted even when the reply had no items, so history paging still starts.
        if (queryingHistory) {
            handler.sendEmptyMessage(537);
        }
    }

}
