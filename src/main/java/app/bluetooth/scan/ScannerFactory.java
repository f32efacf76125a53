package app.bluetooth.scan;

import android.content.Context;
import android.os.Build;

/**
 * scanner factory
 * if Android L use lollipop scanner
 * else use legacy scanner
 */
public final class ScannerFactory {
    public final BleScanner scanner;

    /**
     * create ble scanner according to android build version
     *
     * @param context context
     * @param version android build version
     */
    public ScannerFactory(Context context, int version) {
        // Checks run from newest to oldest, so each version gets the newest scanner it supports.
        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            /*
            android build version >= Android_L, use lollipop scanner
             */
            scanner = new LollipopScanner(context);
        } else if (version >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            /*
            android build version >= JELLY_BEAN_MR2, use legacy scanner
             */
            scanner = new LegacyScanner(context);
        } else {
            // Below JELLY_BEAN_MR2 no scanner is built, so callers must check scanner for null.
            scanner = null;
        }
    }
}
