/*
 * Shared statement that sets hasWatchSleep for one month; parameter 1 is the value, parameter 2
 * the month, and markPending binds 1.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateWatchSleepQuery extends SharedSQLiteStatement {
   public UpdateWatchSleepQuery(final RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "update DataEntity set hasWatchSleep=? where month = ?";
   }
}
