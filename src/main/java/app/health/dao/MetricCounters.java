package app.health.dao;

import androidx.room.d_2;

/**
 * Public-field holder for one duration, one timestamp and five counts.
 */
public final class MetricCounters {
   @d_2
   public long duration;
   @d_2
   public long timestamp;
   @d_2
   public int stepCount;
   @d_2
   public int heartRateCount;
   @d_2
   public int sportCount;
   @d_2
   public int sleepCount;
   @d_2
   public int bloodOxygenCount;
}
