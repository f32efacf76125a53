/*
 * Writes one WatchBloodOxygenEntity as a row, binding time, bloodOxygen, mac, openId and did to
 * the five placeholders in column order. INSERT OR REPLACE replaces any existing row the new one
 * conflicts with on a unique key.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.transsion.common.db.entity.WatchBloodOxygenEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class WatchBloodOxygenInsertAdapter extends EntityInsertionAdapter {
  public WatchBloodOxygenInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `WatchBloodOxygenEntity` (`time`,`bloodOxygen`,`mac`,`openId`,`did`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object o) {
    WatchBloodOxygenEntity entity = (WatchBloodOxygenEntity) o;
    statement.bindLong(1, entity.getTime());
    statement.bindLong(2, entity.getBloodOxygen());
    // The three string fields may be null and are then bound as SQL NULL; time and bloodOxygen are
    // primitives and are always bound as integers.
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
  }
}
