// Stand-in for the Athena analytics SDK's core (shrunk name analyticscore.AppLogger), not served: never
// initialised here, so instance stays null and callers take their "not initialised" branch.
package analyticscore;

public class AppLogger {
  public static AppLogger instance;
  public static int initState;

  public Reporter obtainReporter() {
    return null;
  }

  public interface Reporter {
    void stop();
  }
}
