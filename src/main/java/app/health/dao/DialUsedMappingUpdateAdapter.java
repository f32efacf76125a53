/*
 * Rewrites every column of a DialUsedMappingEntity row, finding the row by mac. UPDATE OR ABORT
 * makes a constraint conflict fail the statement instead of skipping it.
 */
package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.transsion.common.db.HealthDataBase;
import com.transsion.common.db.entity.DialUsedMappingEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DialUsedMappingUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public DialUsedMappingUpdateAdapter(HealthDataBase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `DialUsedMappingEntity` SET `mac` = ?,`dialStoreId` = ?,`cloudDialThumb` = ?,`used` = ?,`dialIndex` = ?,`isInnerDial` = ?,`time` = ?,`openId` = ? WHERE `mac` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object o) {
    DialUsedMappingEntity entity = (DialUsedMappingEntity) o;
    // Index 1 sets mac to the same value that index 9 matches on, so an entity whose mac has
    // changed finds no row.
    if (entity.getMac() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getMac());
    }
    statement.bindLong(2, entity.getDialStoreId());
    if (entity.getCloudDialThumb() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getCloudDialThumb());
    }
    final int _tmp;
    // Booleans are stored as integers, true as 1 and false as 0; isInnerDial below follows the
    // same rule.
    _tmp = entity.getUsed() ? 1 : 0;
    statement.bindLong(4, _tmp);
    statement.bindLong(5, entity.getDialIndex());
    final int _tmp_1;
    _tmp_1 = entity.isInnerDial() ? 1 : 0;
    statement.bindLong(6, _tmp_1);
    statement.bindLong(7, entity.getTime());
    if (entity.getOpenId() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getOpenId());
    }
    // WHERE argument; a null mac matches no row.
    if (entity.getMac() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getMac());
    }
  }
}
