/*
 * Plain holder for query results, one public field per column; each @ColumnInfo given no name maps
 * to a column named like its field.
 */
package app.health.dao;

import androidx.room.ColumnInfo;

public final class MetricCounters {
   @ColumnInfo
   public long duration;
   @ColumnInfo
   public long timestamp;
   @ColumnInfo
   public int stepCount;
   @ColumnInfo
   public int heartRateCount;
   @ColumnInfo
   public int sportCount;
   @ColumnInfo
   public int sleepCount;
   @ColumnInfo
   public int bloodOxygenCount;
}
