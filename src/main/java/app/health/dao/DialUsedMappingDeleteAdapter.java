/*
 * Deletes one DialUsedMappingEntity row chosen by mac, binding the entity's mac as the only
 * argument.
 */
package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.transsion.common.db.HealthDataBase;
import com.transsion.common.db.entity.DialUsedMappingEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DialUsedMappingDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public DialUsedMappingDeleteAdapter(HealthDataBase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `DialUsedMappingEntity` WHERE `mac` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object o) {
    DialUsedMappingEntity entity = (DialUsedMappingEntity) o;
    // A null mac binds SQL NULL, and mac = NULL matches no row, so such an entity deletes nothing.
    if (entity.getMac() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getMac());
    }
  }
}
