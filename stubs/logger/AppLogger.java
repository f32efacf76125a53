// Stand-in for the Athena analytics SDK's entry (shrunk name logger.AppLogger), not served: initialising it
// reaches no analytics service.
package logger;

import android.content.Context;
import android.util.Log;

public final class AppLogger {
  private AppLogger() {}

  public static void init(Context context, String packageName, int appId, boolean enable) {
    Log.i("Athena", "init " + packageName + " " + appId + " " + enable);
  }
}
