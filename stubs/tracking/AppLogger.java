// Stand-in for the Athena analytics SDK's core (shrunk name tracking.AppLogger), not served: never
// initialised here, so instance stays null and callers take their "not initialised" branch.
package tracking;

public class AppLogger {
  public static AppLogger instance;
  public static int state;

  public Controller controller() {
    return null;
  }

  public interface Controller {
    void disable();
  }
}
