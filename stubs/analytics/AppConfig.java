// Stand-in for the Athena analytics SDK's configuration (shrunk name analytics.AppConfig), not served.
package analytics;

public final class AppConfig {
  private AppConfig() {}

  public static boolean isEnable = true;
}
