package app.health.dao;

import androidx.room.p_2;

import com.transsion.common.db.HealthDataBase;
import com.transsion.common.db.entity.DialUsedMappingEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DialUsedMappingDeleteAdapter extends p_2 {
  public DialUsedMappingDeleteAdapter(HealthDataBase db) {
    super(db);
  }

  @Override
  public final String c() {
    return "DELETE FROM `DialUsedMappingEntity` WHERE `mac` = ?";
  }

  /**
   * Matches on mac only. A null mac makes the WHERE `mac` = NULL, which SQL never treats as true,
   * so nothing is deleted.
   */
  @Override
  public final void e(SupportSQLiteStatement statement, Object o) {
    DialUsedMappingEntity entity = (DialUsedMappingEntity) o;
    if (entity.getMac() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getMac());
    }
  }
}
