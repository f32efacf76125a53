/*
 * Shared statement that sets hasPhoneStep for one month; parameter 1 is the value, parameter 2 the
 * month, and setFlag binds 1.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdatePhoneStepQuery extends SharedSQLiteStatement {
   public UpdatePhoneStepQuery(final RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "update DataEntity set hasPhoneStep=? where month = ?";
   }
}
