/*
 * Shared statement that deletes every DataEntity row; the condition 1=1 is true for each row, so
 * none is kept.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllDataQuery extends SharedSQLiteStatement {
   public DeleteAllDataQuery(final RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "delete from DataEntity where 1=1";
   }
}
