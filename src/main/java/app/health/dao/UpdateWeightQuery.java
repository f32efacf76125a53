/*
 * Shared statement that sets hasWeight for one month; parameter 1 is the value, parameter 2 the
 * month, and markCached binds 1.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateWeightQuery extends SharedSQLiteStatement {
   public UpdateWeightQuery(final RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "update DataEntity set hasWeight=? where month = ?";
   }
}
