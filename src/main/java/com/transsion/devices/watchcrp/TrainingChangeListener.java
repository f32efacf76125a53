/*
 * Receives exercise records from the watch for a CrpWatchConnection. A completed training is
 * converted to a WatchSportListEntity and saved through CommonDeviceDataRepo, after which
 * completeCallback always runs. A history list is passed unchanged to historyCallback, and
 * realtime updates are only logged. Callers can use completeCallback to learn that one training
 * callback was handled, whether or not anything was saved.
 */
package com.transsion.devices.watchcrp;

import com.caltenex.ble.conn.bean.CRPHistoryTrainingInfo;
import com.caltenex.ble.conn.bean.CRPTrainingInfo;
import com.caltenex.ble.conn.bean.CRPTrainingRealtimeInfo;
import com.caltenex.ble.conn.listener.CRPTrainingChangeListener;
import com.transsion.common.db.entity.WatchSportListEntity;
import com.transsion.common.device.CommonDeviceDataRepo;
import com.transsion.common.utils.LogUtil;

import annotations.Nullable;

import base.Unit;

import java.util.List;

import functions.BatteryDataAction;
import functions.NoArgFunction;

/**
 * 运动记录同步
 */
public final class TrainingChangeListener implements CRPTrainingChangeListener {
    public final BatteryDataAction<List<? extends CRPHistoryTrainingInfo>, Unit> historyCallback;
    public final NoArgFunction<Unit> completeCallback;
    public final CrpWatchConnection connection;

    public TrainingChangeListener(
            BatteryDataAction<? super List<? extends CRPHistoryTrainingInfo>, Unit> historyCallback,
            NoArgFunction<Unit> completeCallback,
            CrpWatchConnection connection
    ) {
        // The double cast through the raw type lets a callback declared for any supertype of the
        // list type be stored in the narrower field; the cast is unchecked.
        this.historyCallback = (BatteryDataAction<List<? extends CRPHistoryTrainingInfo>, Unit>) (BatteryDataAction) historyCallback;
        this.completeCallback = completeCallback;
        this.connection = connection;
    }

    @Override
    public final void onRealtimeTrainingChange(@Nullable CRPTrainingRealtimeInfo info) {
        LogUtil.INSTANCE.logInfo("sport onRealtimeTrainingChange " + info);
    }

    @Override
    public final void onTrainingChange(@Nullable CRPTrainingInfo trainingInfo) {
        LogUtil.INSTANCE.logInfo("sport onTrainingChange " + trainingInfo);
        if (trainingInfo != null) {
            // typeConverter turns the watch's training type into an int type id; -1 marks a type
            // with no match, and such a training is skipped without saving.
            int typeId = ((Number) connection.typeConverter.invoke(trainingInfo.getType())).intValue();
            if (typeId != -1) {
                WatchSportListEntity watchSportEntity = new WatchSportListEntity(
                        trainingInfo.getStartTime(),
                        trainingInfo.getEndTime(),
                        trainingInfo.getValidTime(),
                        typeId,
                        trainingInfo.getSteps(),
                        trainingInfo.getDistance(),
                        trainingInfo.getCalories(),
                        trainingInfo.getHrList(),
                        connection.address,
                        connection.device.getDeviceName(),
                        0,
                        null,
                        null,
                        7168,
                        null
                );
                String address = connection.address;

                // 保存运动数据
                CommonDeviceDataRepo.saveSportData(watchSportEntity, address == null ? "" : address, null);
            }
        }

        // Runs for a null training and for skipped types too.
        completeCallback.invoke();
    }

    @Override
    public final void onHistoryTrainingChange(@Nullable List<CRPHistoryTrainingInfo> list) {
        LogUtil.INSTANCE.logInfo("sport sportSyncWithNewApi onHistoryTrainingChange " + list);
        // A null history list is ignored and historyCallback is not called.
        if (list != null) {
            historyCallback.invoke(list);
        }
    }
}
