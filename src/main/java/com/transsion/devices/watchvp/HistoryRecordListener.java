/*
 * Receives a second read of one past day's history, which FiveMinuteOriginListener starts when
 * that day's stored records are missing or incomplete. Heart-rate lists are saved under the
 * datetime given at construction, and half-hour step data under the date the watch reports. All
 * other callbacks, including completion, only log, so no further read starts from here.
 */
package com.transsion.devices.watchvp;

import app.annotation3.Nullable2;
import com.transsion.common.utils.LogUtil;
import com.evmero.protocol.listener.data.IOriginData3Listener;
import com.evmero.protocol.model.datas.HRVOriginData;
import com.evmero.protocol.model.datas.OriginData3;
import com.evmero.protocol.model.datas.OriginHalfHourData;
import com.evmero.protocol.model.datas.Spo2hOriginData;

import java.util.List;

public final class HistoryRecordListener implements IOriginData3Listener
{
    public HistoryRecordListener(long datetime)
    {
        this.datetime = datetime;
    }

    @Override
    public final void onOriginFiveMinuteListDataChange(@Nullable2 List<OriginData3> originDataList)
    {
        LogUtil.INSTANCE.logDebug("WatchVpConnection#getHistoryWatchRecordData#onOriginFiveMinuteListDataChange, originDataList: " + (originDataList != null ? originDataList.size() : null));

        // Uses the constructor's datetime instead of the current clock, so records from an earlier
        // day are not filed under today.
        WatchVpConnection.instance.saveHeartRate(datetime, originDataList);
    }

    @Override
    public final void onOriginHRVOriginListDataChange(@Nullable2 List<HRVOriginData> hrvOriginDatas)
    {
        LogUtil.INSTANCE.logDebug("WatchVpConnection#getHistoryWatchRecordData#onOriginHRVOriginListDataChange, hrvOriginDatas: " + hrvOriginDatas);
    }

    @Override
    public final void onOriginHalfHourDataChange(@Nullable2 OriginHalfHourData originDataList)
    {
        LogUtil.INSTANCE.logDebug("WatchVpConnection#getHistoryWatchRecordData#onOriginHalfHourDataChange, originDataList: " + originDataList);

        // A null half-hour payload passes null for both the date and the sport data.
        WatchVpConnection.instance.saveSteps(
                originDataList != null ? originDataList.getDate() : null,
                originDataList != null ? originDataList.getHalfHourSportDatas() : null
        );
    }

    @Override
    public final void onOriginSpo2OriginListDataChange(@Nullable2 List<Spo2hOriginData> spo2hOriginData)
    {
        LogUtil.INSTANCE.logDebug("WatchVpConnection#getHistoryWatchRecordData#onOriginSpo2OriginListDataChange, spo2hOriginData: " + spo2hOriginData);
    }

    @Override
    public final void onReadOriginProgressDetail(int day, @Nullable2 String date, int allPackage, int currentPackage)
    {
        LogUtil.INSTANCE.logDebug("WatchVpConnection#getHistoryWatchRecordData#onReadOriginProgressDetail, day: " + day +  ", date: " + date + ", allPackage: " + allPackage + ", currentPackage: " + currentPackage);
    }
    @Override
    public final void onReadOriginProgress(float progressCurrent)
    {
        LogUtil.INSTANCE.logDebug("WatchVpConnection#getHistoryWatchRecordData#onReadOriginProgressDetail, progress: " + progressCurrent);
    }
    @Override
    public final void onReadOriginComplete()
    {
        LogUtil.INSTANCE.logDebug("WatchVpConnection#getHistoryWatchRecordData#onReadOriginComplete");
    }

    /**
     * Midnight timestamp of the day being read again, computed by the caller as one or two days
     * before today.
     */
    public final long datetime;
}
