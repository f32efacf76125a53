/*
 * Shared singleton holding the compression type for watch-face layouts; it starts as ORIGINAL and
 * can be changed through its public field.
 */
package watchface;

import com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo;

public final class WatchFaceConfig {

    public CRPWatchFaceLayoutInfo.CompressionType compressionType = CRPWatchFaceLayoutInfo.CompressionType.ORIGINAL;


    public static final class WatchFaceConfigHolder {
        public static final WatchFaceConfig instance = new WatchFaceConfig();
    }

}
