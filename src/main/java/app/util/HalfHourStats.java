package app.util;

/**
 * The UTE driver's sport listener object, handed to the watch's device when the watch has the
 * half-hour function (bit 256 of group h); its callers call no member of it.
 */
public final class HalfHourStats {
}
