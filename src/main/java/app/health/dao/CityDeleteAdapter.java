package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.transsion.common.db.HealthDataBase;
import com.transsion.common.db.entity.City;

import q3.f_2;

public final class CityDeleteAdapter extends EntityDeletionOrUpdateAdapter<City> {
  public CityDeleteAdapter(HealthDataBase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `City` WHERE `cityId` = ?";
  }

  @Override
  public void bind(f_2 statement, City city) {
    // A null cityId binds NULL, and `cityId = NULL` is never true in SQL, so nothing is deleted.
    if (city.getCityId() == null) {
      statement.Z0(1);
    }
    else {
      statement.u0(1, city.getCityId());
    }
  }
}
