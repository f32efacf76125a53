/*
 * Shared statement that empties WatchConfigEntity; where 1=1 matches every row and the statement
 * takes no arguments.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WatchConfigDeleteAllStatement extends SharedSQLiteStatement {
  public WatchConfigDeleteAllStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    String query = "delete from WatchConfigEntity where 1=1";
    return query;
  }
}
