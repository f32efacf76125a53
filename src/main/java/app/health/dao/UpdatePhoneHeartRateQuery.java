/*
 * Shared statement that sets hasPhoneHeartRate for one month; parameter 1 is the value and
 * parameter 2 the month, and removeEntry binds 1.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdatePhoneHeartRateQuery extends SharedSQLiteStatement {
   public UpdatePhoneHeartRateQuery(final RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "update DataEntity set hasPhoneHeartRate=? where month = ?";
   }
}
