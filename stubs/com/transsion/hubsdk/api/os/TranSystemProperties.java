// Stand-in for com.transsion.hubsdk.api.os.TranSystemProperties of the phone maker's OS service
// library (not available here): system properties read through the OS. No such property is set on
// this host, so every read gives the caller's default.
package com.transsion.hubsdk.api.os;

public final class TranSystemProperties {
    private TranSystemProperties() {
    }

    public static String get(String key, String def) {
        return def;
    }

    public static boolean getBoolean(String key, boolean def) {
        return def;
    }
}
