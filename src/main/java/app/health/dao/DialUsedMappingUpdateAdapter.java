package app.health.dao;

import androidx.room.p_2;

import com.transsion.common.db.HealthDataBase;
import com.transsion.common.db.entity.DialUsedMappingEntity;

import q3.f_2;

public final class DialUsedMappingUpdateAdapter extends p_2 {
  public DialUsedMappingUpdateAdapter(HealthDataBase db) {
    super(db);
  }

  @Override
  public final String c() {
    // mac is both the first SET value and the WHERE key, so a row keeps its mac. A null mac
    // updates nothing.
    return "UPDATE OR ABORT `DialUsedMappingEntity` SET `mac` = ?,`dialStoreId` = ?,`cloudDialThumb` = ?,`used` = ?,`dialIndex` = ?,`isInnerDial` = ?,`time` = ?,`openId` = ? WHERE `mac` = ?";
  }

  @Override
  public final void e(f_2 statement, Object o) {
    DialUsedMappingEntity entity = (DialUsedMappingEntity) o;
    if (entity.getMac() == null) {
      statement.Z0(1);
    } else {
      statement.u0(1, entity.getMac());
    }
    statement.J0(2, entity.getDialStoreId());
    if (entity.getCloudDialThumb() == null) {
      statement.Z0(3);
    } else {
      statement.u0(3, entity.getCloudDialThumb());
    }
    final int _tmp;
    // Booleans are stored as 1 or 0.
    _tmp = entity.getUsed() ? 1 : 0;
    statement.J0(4, _tmp);
    statement.J0(5, entity.getDialIndex());
    final int _tmp_1;
    _tmp_1 = entity.isInnerDial() ? 1 : 0;
    statement.J0(6, _tmp_1);
    statement.J0(7, entity.getTime());
    if (entity.getOpenId() == null) {
      statement.Z0(8);
    } else {
      statement.u0(8, entity.getOpenId());
    }
    // Must match index 1. Positions 1–8 follow the SET order, and 9 is the WHERE value.
    if (entity.getMac() == null) {
      statement.Z0(9);
    } else {
      statement.u0(9, entity.getMac());
    }
  }
}
