/*
 * Shared statement that sets hasWatchHeartRate for one month; parameter 1 is the value and
 * parameter 2 the month, and clearFlag binds 1.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateWatchHeartRateQuery extends SharedSQLiteStatement {
   public UpdateWatchHeartRateQuery(final RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "update DataEntity set hasWatchHeartRate=? where month = ?";
   }
}
