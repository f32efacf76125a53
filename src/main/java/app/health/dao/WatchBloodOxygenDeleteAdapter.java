/*
 * Deletes the WatchBloodOxygenEntity row whose time equals the entity's time. Only time is bound,
 * so the entity's other fields do not affect which row is removed.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.transsion.common.db.entity.WatchBloodOxygenEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class WatchBloodOxygenDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public WatchBloodOxygenDeleteAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `WatchBloodOxygenEntity` WHERE `time` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object o) {
    statement.bindLong(1, ((WatchBloodOxygenEntity) o).getTime());
  }
}
