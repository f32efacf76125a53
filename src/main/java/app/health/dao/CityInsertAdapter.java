package app.health.dao;

import androidx.room.EntityInsertionAdapter;

import com.transsion.common.db.HealthDataBase;
import com.transsion.common.db.entity.City;

import q3.f_2;

public final class CityInsertAdapter extends EntityInsertionAdapter<City> {
  public final CityDao cityDao;

  public CityInsertAdapter(CityDao cityDao, HealthDataBase database) {
    super(database);
    this.cityDao = cityDao;
  }

  @Override
  public String createQuery() {
    // When a row clashes on a unique column, it is deleted and replaced rather than rejected.
    return "INSERT OR REPLACE INTO `City` (`cityId`,`cityName`,`latitude`,`longitude`,`keyString`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(f_2 statement, City city) {
    if (city.getCityId() == null) {
      statement.Z0(1);
    }
    else {
      statement.u0(1, city.getCityId());
    }

    if (city.getCityName() == null) {
      statement.Z0(2);
    }
    else {
      statement.u0(2, city.getCityName());
    }

    statement.Y0(city.getLatitude(), 3);
    statement.Y0(city.getLongitude(), 4);

    // Uses the converter instance held by the owning CityDao, so keyString shares that dao's text
    // form.
    String _tmp = this.cityDao.stringListConverter.objectToString(city.getKeyString());
    if (_tmp == null) {
      statement.Z0(5);
    }
    else {
      statement.u0(5, _tmp);
    }
  }
}
