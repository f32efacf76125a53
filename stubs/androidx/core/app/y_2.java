// Stands in for androidx.core.app.NotificationCompat.DecoratedCustomViewStyle under its shrunk name androidx.core.app.y_2.
package androidx.core.app;

public class y_2 extends NotificationCompat.DecoratedCustomViewStyle {
}
