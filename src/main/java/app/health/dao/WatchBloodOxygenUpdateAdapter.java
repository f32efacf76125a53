/*
 * Overwrites all five columns of the WatchBloodOxygenEntity row whose time equals the entity's
 * time. UPDATE OR ABORT makes a constraint conflict fail the statement.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.transsion.common.db.entity.WatchBloodOxygenEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class WatchBloodOxygenUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public WatchBloodOxygenUpdateAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `WatchBloodOxygenEntity` SET `time` = ?,`bloodOxygen` = ?,`mac` = ?,`openId` = ?,`did` = ? WHERE `time` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object o) {
    WatchBloodOxygenEntity entity = (WatchBloodOxygenEntity) o;
    // Index 1 rewrites time with the same value that index 6 matches on, so the row keeps its
    // time.
    statement.bindLong(1, entity.getTime());
    statement.bindLong(2, entity.getBloodOxygen());
    if (entity.getMac() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getMac());
    }
    if (entity.getOpenId() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getOpenId());
    }
    if (entity.getDid() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getDid());
    }
    // WHERE argument; an entity whose time matches no row updates zero rows without error.
    statement.bindLong(6, entity.getTime());
  }
}
