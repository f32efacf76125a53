/*
 * Sets the service solicitation UUID that a BLE scan filter built from the given builder will
 * match.
 */
package app.bluetooth.scan;

import android.bluetooth.le.ScanFilter;
import android.os.ParcelUuid;

public final class ScanFilterHelper {
    public static void addServiceSolicitationUuid(ScanFilter.Builder builder, ParcelUuid serviceSolicitationUuid) {
        builder.setServiceSolicitationUuid(serviceSolicitationUuid);
    }
}
