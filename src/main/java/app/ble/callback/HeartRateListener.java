/*
 * Receives heart-rate sync events: start and end markers, single readings, reading lists, status
 * results and sample caches.
 */
package app.ble.callback;

import java.util.List;

import model.EcgCache;
import model.HeartRateData;

/**
 * 心率数据回调
 */
public interface HeartRateListener {

    /**
     * 开始同步
     */
    void onHeartRateStart();

    void onHeartRateData(HeartRateData heartRate);

    void onHeartRateList(List<HeartRateData> data);

    void onHeartRateStatus(int status, boolean result);

    /**
     * 同步结束
     */
    void onHeartRateEnd();

    void onHeartRateSample(EcgCache cache);
}
