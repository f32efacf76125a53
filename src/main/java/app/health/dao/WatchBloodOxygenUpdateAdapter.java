package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.p_2;

import com.transsion.common.db.entity.WatchBloodOxygenEntity;

import q3.f_2;

public final class WatchBloodOxygenUpdateAdapter extends p_2 {
  public WatchBloodOxygenUpdateAdapter(RoomDatabase db) {
    super(db);
  }

  /**
   * With OR ABORT, a constraint clash stops this statement and undoes only its own changes.
   */
  @Override
  public final String c() {
    return "UPDATE OR ABORT `WatchBloodOxygenEntity` SET `time` = ?,`bloodOxygen` = ?,`mac` = ?,`openId` = ?,`did` = ? WHERE `time` = ?";
  }

  @Override
  public final void e(f_2 statement, Object o) {
    WatchBloodOxygenEntity entity = (WatchBloodOxygenEntity) o;
    statement.J0(1, entity.getTime());
    statement.J0(2, entity.getBloodOxygen());
    if (entity.getMac() == null) {
      statement.Z0(3);
    } else {
      statement.u0(3, entity.getMac());
    }
    if (entity.getOpenId() == null) {
      statement.Z0(4);
    } else {
      statement.u0(4, entity.getOpenId());
    }
    if (entity.getDid() == null) {
      statement.Z0(5);
    } else {
      statement.u0(5, entity.getDid());
    }
    // time is bound both as the new value and as the WHERE key, so an update can never move a row
    // to another time.
    statement.J0(6, entity.getTime());
  }
}
