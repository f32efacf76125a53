/*
 * Manager listener that calls startOta with its stored path and listener once the device is ready.
 * On disconnect, or once the upgrade query finishes, it only clears the manager's otaListener and
 * so detaches itself.
 */
package app.ota;

public final class OtaStartCallback implements HBandOtaManager.OtaManagerListener
{
    public final OtaController otaController;
    public final String firmwarePath;
    public final OtaController.OtaListener listener;

    public OtaStartCallback(final OtaController.OtaListener listener, final OtaController otaController, final String firmwarePath) {
        this.otaController = otaController;
        this.firmwarePath = firmwarePath;
        this.listener = listener;
    }

    @Override
    public final void onDisconnected() {
        final String log_TAG = HBandOtaManager.LOG_TAG;
        HBandOtaManager.InstanceHolder.instance.otaListener = null;
    }

    @Override
    public final void onUpgradeQueried() {
        final String log_TAG = HBandOtaManager.LOG_TAG;
        HBandOtaManager.InstanceHolder.instance.otaListener = null;
    }

    @Override
    public final void onReadyToUpgrade() {
        otaController.startOta(firmwarePath, listener);
    }
}
