/*
 * Binds a City into a Room UPDATE statement keyed by cityId, turning the keyString list into text
 * with the owning CityDao2's converter.
 */
package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.transsion.common.db.HealthDataBase;
import com.transsion.common.db.entity.City;

public final class CityUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final CityDao2 cityDao;

    @Override
    public final String createQuery() {
        // Six placeholders: the first five set every column and the sixth picks the row by cityId;
        // OR ABORT rolls back this statement on a constraint violation.
        return "UPDATE OR ABORT `City` SET `cityId` = ?,`cityName` = ?,`latitude` = ?,`longitude` = ?,`keyString` = ? WHERE `cityId` = ?";
    }

    public CityUpdateAdapter(CityDao2 cityDao2, HealthDataBase healthDataBase) {
        super(healthDataBase);
        this.cityDao = cityDao2;
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        City city = (City) item;
        if (city.getCityId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, city.getCityId());
        }
        if (city.getCityName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, city.getCityName());
        }
        statement.bindDouble(3, city.getLatitude());
        statement.bindDouble(4, city.getLongitude());
        String objectToString = this.cityDao.stringListConverter.objectToString(city.getKeyString());
        if (objectToString == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, objectToString);
        }
        // Parameter 6 repeats cityId for the WHERE clause, so a City whose cityId is null binds
        // NULL and matches no row.
        if (city.getCityId() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, city.getCityId());
        }
    }
}
