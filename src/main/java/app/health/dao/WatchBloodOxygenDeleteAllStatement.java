/*
 * Shared statement that deletes every WatchBloodOxygenEntity row; where 1=1 matches all rows and
 * the statement binds no arguments.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WatchBloodOxygenDeleteAllStatement extends SharedSQLiteStatement {
  public WatchBloodOxygenDeleteAllStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    String query = "delete from WatchBloodOxygenEntity where 1=1";
    return query;
  }
}
