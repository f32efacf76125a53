package dialsync;

import android.graphics.Bitmap;

/** Stand-in for the UTE SDK's dial sync manager (the vendor SDK: not rebuilt): it keeps the dial preview to send; there is none to keep without a bitmap. */
public class DialSyncManager {
    private static final DialSyncManager INSTANCE = new DialSyncManager();
    public Bitmap preview;

    public static DialSyncManager getInstance() {
        return INSTANCE;
    }

    public boolean prepare(Bitmap bitmap) {
        preview = bitmap;
        return bitmap != null;
    }
}
