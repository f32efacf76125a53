// Stand-in for the Athena analytics SDK's event logger (shrunk name analytics.AppLogger), not served: events
// are written to logcat only.
package analytics;

import android.util.Log;
import com.transsion.athena.data.TrackData;

public class AppLogger {
  private static final AppLogger INSTANCE = new AppLogger();

  public static AppLogger getInstance(long appId) {
    return INSTANCE;
  }

  public void log(String event, TrackData data, long appId) {
    Log.d("Athena", event + " " + appId + " " + data);
  }
}
