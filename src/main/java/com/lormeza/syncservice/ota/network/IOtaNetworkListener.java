/*
 * Callbacks OtaNetworkManager uses to report version-query results and firmware download start,
 * progress and outcome.
 */
package com.lormeza.syncservice.ota.network;

public interface IOtaNetworkListener {

    void queryOtaVersionResult(OtaData otaData);

    void downloadOtaDfuResult(int resultCode, String result);

    void downloadOtaDfuProgress(int progress);

    void downloadOtaDfuStart();
}
