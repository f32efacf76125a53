// Stands in for the shrunk name of RxAndroidBle 3's LoggerSetup (not served): the log settings in
// force; f is the logger they write to.
package qk;

public final class a_2 {
    public final int a;
    public final int b;
    public final int c;
    public final boolean d;
    public final boolean e;
    public final Object f;

    public a_2(int logLevel, int macAddressLogSetting, int uuidLogSetting, boolean shouldLogAttributeValues,
               boolean shouldLogScannedPeripherals, Object logger) {
        a = logLevel;
        b = macAddressLogSetting;
        c = uuidLogSetting;
        d = shouldLogAttributeValues;
        e = shouldLogScannedPeripherals;
        f = logger;
    }

    @Override
    public String toString() {
        return "LoggerSetup{logLevel=" + a + ", macAddressLogSetting=" + b + ", uuidLogSetting=" + c
                + ", shouldLogAttributeValues=" + d + ", shouldLogScannedPeripherals=" + e + ", logger=" + f + "}";
    }
}
