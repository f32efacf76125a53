package app.ble.callback;

/**
 * Firmware-version query.
 */
public interface FirmwareVersionListener {

    /**
     * The success and error callbacks share one dispatcher slot.
     */
    void onFirmwareVersion(String version);

    /** Reading firmware version failed. */
    void onFirmwareVersionError();
}
