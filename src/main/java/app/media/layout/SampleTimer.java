/*
 * Mutable holder for timing values, with a microseconds-per-second constant and enabled starting
 * true.
 */
package app.media.layout;

public final class SampleTimer {
    public final long microsPerSecond = 1000000L;

    public long startTime;
    public long lastSampleTime;
    public long totalDuration;
    public boolean enabled = true;
}
