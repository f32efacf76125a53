// Stands in for the shrunk name of RxAndroidBle 3's LogOptions (not served): the log level, MAC
// address and UUID log settings, whether the logger shows its thread, and whether it logs scans.
package lk;

public final class j0_2 {
    public final int logLevel;
    public final int macAddressLogSetting;
    public final int uuidLogSetting;
    public final boolean shouldLogAttributeValues;
    public final boolean shouldLogScannedPeripherals;

    public j0_2(int logLevel, int macAddressLogSetting, int uuidLogSetting, boolean shouldLogAttributeValues,
                boolean shouldLogScannedPeripherals) {
        this.logLevel = logLevel;
        this.macAddressLogSetting = macAddressLogSetting;
        this.uuidLogSetting = uuidLogSetting;
        this.shouldLogAttributeValues = shouldLogAttributeValues;
        this.shouldLogScannedPeripherals = shouldLogScannedPeripherals;
    }

    @Override
    public String toString() {
        return "LogOptions{logLevel=" + logLevel + ", macAddressLogSetting=" + macAddressLogSetting
                + ", uuidLogSetting=" + uuidLogSetting + ", shouldLogAttributeValues=" + shouldLogAttributeValues
                + ", shouldLogScannedPeripherals=" + shouldLogScannedPeripherals + "}";
    }
}
