// Stand-in for the phone maker's OS system-properties service behind the hub SDK
// (com.transsion.hubsdk.api.os.TranSystemProperties): the OS properties are not set on this host, so every
// read gives its default.
package com.transsion.hubsdk.api.os;

public final class TranSystemProperties {
  private TranSystemProperties() {}

  public static String get(String key) {
    return "";
  }

  public static String get(String key, String def) {
    return def;
  }

  public static boolean getBoolean(String key, boolean def) {
    return def;
  }
}
