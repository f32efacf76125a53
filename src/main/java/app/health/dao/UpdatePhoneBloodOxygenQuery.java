/*
 * Shared statement that sets hasPhoneBloodOxygen for one month; parameter 1 is the value and
 * parameter 2 the month, and putEntry binds 1.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdatePhoneBloodOxygenQuery extends SharedSQLiteStatement {
   public UpdatePhoneBloodOxygenQuery(final RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "update DataEntity set hasPhoneBloodOxygen=? where month = ?";
   }
}
