/*
 * Deletes the WatchConfigEntity row whose mac equals the entity's mac. Only that field is bound,
 * so the entity's other settings play no part.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.transsion.common.db.entity.WatchConfigEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class WatchConfigDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public WatchConfigDeleteAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `WatchConfigEntity` WHERE `mac` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object o) {
    WatchConfigEntity entity = (WatchConfigEntity) o;
    // A null mac binds SQL NULL, which matches no row.
    if (entity.getMac() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getMac());
    }
  }
}
