// Stands in for androidx.core.app.NotificationCompat.Builder under its shrunk name androidx.core.app.w_2:
// the shrunk methods hand on to the real ones, and the shrunk fields the callers set are applied in b().
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

public class w_2 extends NotificationCompat.Builder {
    /** contentIntent */
    public PendingIntent g;
    /** ticker text */
    public CharSequence n;
    /** custom content view */
    public RemoteViews r;
    /** custom big content view */
    public RemoteViews s;
    /** a shrunk int field that callers set; not applied */
    public int h;

    public w_2(Context context, String channelId) {
        super(context, channelId);
    }

    /** limitCharSequenceLength */
    public static CharSequence c(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    /** setContentTitle */
    public w_2 e(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    /** setContentText */
    public w_2 d(CharSequence text) {
        setContentText(text);
        return this;
    }

    /** setStyle */
    public w_2 h(NotificationCompat.Style style) {
        setStyle(style);
        return this;
    }

    /** build */
    public Notification b() {
        if (g != null) setContentIntent(g);
        if (n != null) setTicker(n);
        if (r != null) setCustomContentView(r);
        if (s != null) setCustomBigContentView(s);
        if (mStyle instanceof v_2) ((v_2) mStyle).bigText(((v_2) mStyle).b);
        return build();
    }
}
