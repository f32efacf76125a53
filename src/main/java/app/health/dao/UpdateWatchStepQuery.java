/*
 * Shared statement that sets hasWatchStep for one month; parameter 1 is the value, parameter 2 the
 * month, and markSynced binds 1.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateWatchStepQuery extends SharedSQLiteStatement {
   public UpdateWatchStepQuery(final RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "update DataEntity set hasWatchStep=? where month = ?";
   }
}
