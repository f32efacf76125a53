// Stands in for androidx.core.app.NotificationCompat.BigTextStyle under its shrunk name androidx.core.app.v_2:
// the shrunk field b holds the big text, which w_2 hands to bigText() when it builds.
package androidx.core.app;

public class v_2 extends NotificationCompat.BigTextStyle {
    /** big text */
    public CharSequence b;
}
