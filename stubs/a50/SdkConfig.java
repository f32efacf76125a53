package a50;

/**
 * Stand-in for the watch push SDK's settings (shrunk name): whether it logs.
 */
public final class SdkConfig {
    public static boolean printLog;
}
