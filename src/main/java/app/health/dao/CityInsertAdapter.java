package app.health.dao;

import androidx.room.EntityInsertionAdapter;

import com.transsion.common.db.HealthDataBase;
import com.transsion.common.db.entity.City;

import androidx.sqlite.db.SupportSQLiteStatement;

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
  public void bind(SupportSQLiteStatement statement, City city) {
    if (city.getCityId() == null) {
      statement.bindNull(1);
    }
    else {
      statement.bindString(1, city.getCityId());
    }

    if (city.getCityName() == null) {
      statement.bindNull(2);
    }
    else {
      statement.bindString(2, city.getCityName());
    }

    statement.bindDouble(3, city.getLatitude());
    statement.bindDouble(4, city.getLongitude());

    // Uses the converter instance held by the owning CityDao, so keyString shares that dao's text
    // form.
    String _tmp = this.cityDao.stringListConverter.objectToString(city.getKeyString());
    if (_tmp == null) {
      statement.bindNull(5);
    }
    else {
      statement.bindString(5, _tmp);
    }
  }
}
