package m6;

/**
 * Stand-in for the watch push SDK's connection helper (shrunk name); with no watch nothing calls it.
 */
public final class ConnectionHelper {
}
