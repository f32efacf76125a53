// Stands in for androidx.core.app.NotificationCompat.Builder under its shrunk name androidx.core.app.w_2,
// kept for the shrunk int field h that createNotification sets (its real field is not known; not applied).
package androidx.core.app;

import android.content.Context;

public class w_2 extends NotificationCompat.Builder {
    /** a shrunk int field that callers set; not applied */
    public int h;

    public w_2(Context context, String channelId) {
        super(context, channelId);
    }
}
