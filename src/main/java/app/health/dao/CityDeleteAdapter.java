/*
 * Binds a City's cityId into a one-parameter delete so Room removes that city's row.
 */
package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.transsion.common.db.HealthDataBase;
import com.transsion.common.db.entity.City;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CityDeleteAdapter extends EntityDeletionOrUpdateAdapter<City> {
  public CityDeleteAdapter(HealthDataBase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `City` WHERE `cityId` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, City city) {
    // SQL NULL never compares equal to anything, so a null cityId matches and deletes no row.
    if (city.getCityId() == null) {
      statement.bindNull(1);
    }
    else {
      statement.bindString(1, city.getCityId());
    }
  }
}
