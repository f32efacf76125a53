/*
 * Room DAO for weight rows. The abstract, annotated queries select by time, and the concrete
 * methods are aliases that forward to them. latestNow supplies the current time, and insert goes
 * through EntityInserter.InserterUtil.insertIfAbsent.
 */
package app.health.dao;

import androidx.room.Dao;
import androidx.room.k0_2;

import com.transsion.common.db.entity.WeightEntity;

import java.util.ArrayList;

@Dao
public abstract class WeightDao implements EntityInserter<WeightEntity> {

  @k0_2
  @w70.r_2
  public abstract ArrayList getRecentBefore(long maxTime_exclusive);

  @k0_2
  @w70.r_2
  public abstract WeightEntity getLatestBefore(long atMaxTime_inclusive);

  /**
   * Passes System.currentTimeMillis() as the inclusive upper bound, so only rows with time at or
   * before now are candidates.
   */
  public static WeightEntity latestNow(WeightDao dao) {
    return dao.getLatestBefore(System.currentTimeMillis());
  }

  @k0_2
  @w70.r_2
  public abstract WeightEntity getLatestInRange(long minTime_inclusive, long maxOffsetTime_inclusive);

  @k0_2
  @w70.r_2
  public abstract ArrayList getBetween(long minTime_inclusive, long maxTime_inclusive);

  @k0_2
  public abstract void deleteAll();

  public void insert(WeightEntity entity) {
    EntityInserter.InserterUtil.insertIfAbsent(this, entity);
  }

  public void insert(java.util.List<WeightEntity> entities) {
    for (WeightEntity entity : entities) {
      insert(entity);
    }
  }

  public WeightEntity queryLatest() {
    return latestNow(this);
  }

  public WeightEntity getLatest() {
    return latestNow(this);
  }

  public ArrayList getLastList(long time) {
    return getRecentBefore(time);
  }

  public ArrayList<WeightEntity> queryByEndTime(long endTime) {
    return getRecentBefore(endTime);
  }

  /**
   * getLatestInRange adds offset to time, so time 1000 with offset 500 covers 1000 to 1500.
   */
  public WeightEntity queryWeight(long time, long offset) {
    return getLatestInRange(time, offset);
  }
}
