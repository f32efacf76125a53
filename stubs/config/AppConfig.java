// Stand-in for the Athena analytics SDK's configuration (shrunk name config.AppConfig), not served.
package config;

public final class AppConfig {
  private AppConfig() {}

  public static boolean enabled = true;
  public static String environment;
  /** The hashed account value the SDK sends with its events, and how it was hashed. */
  public static int hashType;
  public static String hashedValue;
}
