// Stand-in for the Athena analytics SDK's log (shrunk name analyticslog.SdkLogger), not served: logcat.
package analyticslog;

import android.util.Log;

public final class SdkLogger {
  private SdkLogger() {}

  public static void info(String msg) {
    Log.i("Athena", msg);
  }

  public static void warn(String msg) {
    Log.w("Athena", msg);
  }
}
