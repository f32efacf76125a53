/*
 * Shared, reusable statement that deletes every DialUsedMappingEntity row with a given mac; the
 * caller binds that mac at index 1.
 */
package app.health.dao;

import androidx.room.SharedSQLiteStatement;

import com.transsion.common.db.HealthDataBase;

public final class DialUsedMappingDeleteByMacStatement extends SharedSQLiteStatement {
  public DialUsedMappingDeleteByMacStatement(HealthDataBase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    String query = "DELETE FROM DialUsedMappingEntity WHERE mac=?";
    return query;
  }
}
