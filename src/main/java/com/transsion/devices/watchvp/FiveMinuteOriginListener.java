/*
 * Receives one read of the watch's stored health history and saves heart-rate and step records
 * through WatchVpConnection.instance. Five-minute data is saved under today's midnight timestamp,
 * and half-hour step data under the date the watch reports. HRV, SpO2 and progress callbacks are
 * only logged. When the read completes, it looks up the day one or two days back, chosen by
 * dayIndex, in the database. It starts a new read with HistoryRecordListener if that day's
 * heart-rate or step record is missing or not complete.
 */
package com.transsion.devices.watchvp;

import app.annotation3.Nullable2;
import com.transsion.common.db.HealthDataBase;
import com.transsion.common.db.entity.WatchHeartRateListEntity;
import com.transsion.common.db.entity.WatchStepListEntity;
import com.transsion.common.device.DeviceDataUtils;
import com.transsion.common.utils.LogUtil;
import com.evmero.protocol.VPOperateManager;
import com.evmero.protocol.listener.data.IOriginData3Listener;
import com.evmero.protocol.model.datas.HRVOriginData;
import com.evmero.protocol.model.datas.HalfHourBpData;
import com.evmero.protocol.model.datas.HalfHourRateData;
import com.evmero.protocol.model.datas.HalfHourSportData;
import com.evmero.protocol.model.datas.OriginData3;
import com.evmero.protocol.model.datas.OriginHalfHourData;
import com.evmero.protocol.model.datas.Spo2hOriginData;

import java.util.Calendar;
import java.util.List;

public final class FiveMinuteOriginListener implements IOriginData3Listener
{
    /**
     * Chooses which earlier day onReadOriginComplete checks: 0 means one day back, and any other
     * value means two days back.
     */
    public final int dayIndex;

    public FiveMinuteOriginListener(int dayIndex)
    {
        this.dayIndex = dayIndex;
    }

    @Override
    public final void onOriginFiveMinuteListDataChange(@Nullable2 List<OriginData3> originDataList)
    {
        LogUtil.INSTANCE.logDebug("WatchVpConnection#get5MinuteOriginalData#onOriginFiveMinuteListDataChange, originDataList: " + originDataList);

        Calendar calendar = Calendar.getInstance();
        // A delivery during the minute 00:00 local time is dropped without saving; data arriving
        // in any other minute goes on.
        if (calendar.get(Calendar.HOUR_OF_DAY) == 0 && calendar.get(Calendar.MINUTE) == 0) {
            LogUtil.INSTANCE.logDebug("WatchVpConnection#onOriginFiveMinuteListDataChange, Ignore the first heart rate data synchronization at point 0");
            return;
        }


        WatchVpConnection watch = WatchVpConnection.instance;

        long currentTimeMillis = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        // Field 11 is Calendar.HOUR_OF_DAY. The hour and minute are cleared here, and the seconds
        // (field 13) and milliseconds (field 14) go to calendarToMillis with value 0. The result
        // is the heart-rate key, built the same way as in onReadOriginComplete.
        c.setTimeInMillis(currentTimeMillis); c.set(11, 0);
        c.set(Calendar.MINUTE, 0);

        long datetime = DeviceDataUtils.calendarToMillis(c, 13, 0, 14, 0);
        watch.saveHeartRate(datetime, originDataList);
    }

    @Override
    public final void onOriginHRVOriginListDataChange(@Nullable2 List<HRVOriginData> originHrvDataList)
    {
        LogUtil.INSTANCE.logDebug(
                "WatchVpConnection#get5MinuteOriginalData#onOriginHRVOriginListDataChange, originHrvDataList: "
                        + (originHrvDataList != null ? originHrvDataList.size() : null)
        );
    }

    @Override
    public final void onOriginHalfHourDataChange(@Nullable2 OriginHalfHourData originHalfoHourData)
    {
        List<HalfHourRateData> halfHourRateDatas = originHalfoHourData != null ? originHalfoHourData.getHalfHourRateDatas() : null;
        LogUtil.INSTANCE.logDebug(
                "WatchVpConnection#get5MinuteOriginalData#onOriginHalfHourDataChange, halfHourRateDatas: "
                + (halfHourRateDatas != null ? halfHourRateDatas.size() : null)
        );

        // Steps are keyed by the date the watch reports, not by the local clock; with null data,
        // both arguments are null.
        WatchVpConnection.instance.saveSteps(
                originHalfoHourData != null ? originHalfoHourData.getDate() : null,
                originHalfoHourData != null ? originHalfoHourData.getHalfHourSportDatas() : null
        );

        List<HalfHourBpData> halfHourBps = originHalfoHourData != null ? originHalfoHourData.getHalfHourBps() : null;
        LogUtil.INSTANCE.logDebug(
                "WatchVpConnection#get5MinuteOriginalData#onOriginHalfHourDataChange, halfHourBps: "
                + (halfHourBps != null ? halfHourBps.size() : null)
        );

        List<HalfHourSportData> halfHourSportDatas = originHalfoHourData != null ? originHalfoHourData.getHalfHourSportDatas() : null;
        LogUtil.INSTANCE.logDebug(
                "WatchVpConnection#get5MinuteOriginalData#onOriginHalfHourDataChange, halfHourSportDatas: "
                        + (halfHourSportDatas != null ? halfHourSportDatas.size() : null)
        );
    }

    @Override
    public final void onOriginSpo2OriginListDataChange(@Nullable2 List<Spo2hOriginData> originSpo2hDataList)
    {
        LogUtil.INSTANCE.logDebug(
                "WatchVpConnection#get5MinuteOriginalData#onOriginSpo2OriginListDataChange, originSpo2hDataList: "
                        + (originSpo2hDataList != null ? originSpo2hDataList.size() : null)
        );
    }


    @Override
    public final void onReadOriginProgressDetail(int day, @Nullable2 String date, int allPackage, int currentPackage)
    {
        LogUtil.INSTANCE.logDebug(
                "WatchVpConnection#get5MinuteOriginalData#onReadOriginProgress, day: " + day
                        +  ", date: " + date
                        + ", allPackage: " + allPackage
                        + ", currentPackage: " + currentPackage
        );
    }


    @Override
    public final void onReadOriginProgress(float progress)
    {
        LogUtil.INSTANCE.logDebug("WatchVpConnection#get5MinuteOriginalData#onReadOriginProgress, progress: " + progress);
    }


    @Override
    public final void onReadOriginComplete()
    {
        LogUtil.INSTANCE.logDebug("WatchVpConnection#get5MinuteOriginalData#onReadOriginComplete");

        long currentTimeMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeMillis); calendar.set(11, 0);
        calendar.set(Calendar.MINUTE, 0);
        long todayMillis = DeviceDataUtils.calendarToMillis(calendar, 13, 0, 14, 0);
        // Example: dayIndex 0 gives day 1 and datetime = todayMillis − 86,400,000; any other
        // dayIndex gives day 2 and todayMillis − 172,800,000. The product is computed in int and
        // stays below Integer.MAX_VALUE for both values.
        int day = dayIndex == 0 ? 1 : 2;
        long datetime = todayMillis - (day * 24*3600*1000);

        // Locking on the shared connection instance keeps the database check and the read request
        // for one day together, so another thread that synchronizes on the same instance cannot
        // run between them.
        synchronized (WatchVpConnection.instance) {
            LogUtil.INSTANCE.logDebug("WatchVpConnection#getHistoryWatchRecordData, day: " + day + ", datetime: " + datetime);

            WatchHeartRateListEntity heartRateEntity = HealthDataBase.Companion.getInstance().watchHeartRateListDao().findByTime(datetime);
            WatchStepListEntity watchStepListEntity = HealthDataBase.Companion.getInstance().watchStepListDao().findByTime(datetime);

            // Read that day's history from the watch again while its stored records are missing or incomplete
            if (heartRateEntity == null || !heartRateEntity.getComplete() || watchStepListEntity == null || !watchStepListEntity.getComplete()) {
                // The new listener carries datetime, so the heart-rate records it saves go under
                // the same key that was just checked.
                VPOperateManager.getInstance().readOriginDataFromDay(new WatchVpConnection.NamedWriteResponse("getHistoryWatchRecordData"),
                        new HistoryRecordListener(datetime),
                        day,
                        1,
                        WatchVpConnection.heartRateIntervalHours
                );
            }
        }
    }
}
