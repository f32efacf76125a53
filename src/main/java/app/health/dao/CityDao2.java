/*
 * Implements the City DAO over a Room database: writes go through the insert and update adapters,
 * each wrapped in its own transaction, while reads build a RoomSQLiteQuery, run it through DBUtil
 * and map each cursor row to a City by column name. The stringListConverter field is shared with
 * CityUpdateAdapter, so the keyString list is turned into text and back the same way on write and
 * read. Every query method closes its cursor and releases its pooled query in finally, so both are
 * freed even when mapping throws.
 */
package app.health.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.transsion.common.db.HealthDataBase;
import com.transsion.common.db.entity.City;
import com.transsion.common.db.entity.StringListConvert;

import java.util.ArrayList;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CityDao2 extends CityDao {
    public final RoomDatabase __db;
    public final CityInsertAdapter __insertionAdapterOfCity;
    public final CityUpdateAdapter __updateAdapterOfCity;
    /**
     * One converter instance serves this class and CityUpdateAdapter, which reaches it through its
     * cityDao field.
     */
    public final StringListConvert stringListConverter = new StringListConvert();

    public CityDao2(HealthDataBase healthDataBase) {
        this.__db = healthDataBase;
        this.__insertionAdapterOfCity = new CityInsertAdapter(this, healthDataBase);
        new CityDeleteAdapter(healthDataBase);
        this.__updateAdapterOfCity = new CityUpdateAdapter(this, healthDataBase);
    }

    @Override
    public final void update(City item) {
        City city = (City) item;
        // Room throws here when this blocking call is made from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfCity.handle(city);
            // Marked successful only after handle returns; if handle throws, endTransaction rolls
            // the update back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final long insertAndReturnId(City item) {
        City city = (City) item;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long id = this.__insertionAdapterOfCity.insertAndReturnId(city);
            this.__db.setTransactionSuccessful();
            return id;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final ArrayList getAll() {
        // Acquired from Room's shared query pool with zero bind arguments and handed back by
        // release in finally; rows come back sorted by cityName ascending.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM City order by cityName asc", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column positions are resolved by name once, before the loop; a missing column throws
            // instead of reading the wrong field.
            int cityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cityId");
            int cityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cityName");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int keyStringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keyString");
            ArrayList<City> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL cityId, cityName or keyString column becomes null, and a null keyString
                // text reaches stringToObject as null; latitude and longitude are read as floats
                // with no null check.
                arrayList.add(new City(cursor.isNull(cityIdIndex) ? null : cursor.getString(cityIdIndex), cursor.isNull(cityNameIndex) ? null : cursor.getString(cityNameIndex), cursor.getFloat(latitudeIndex), cursor.getFloat(longitudeIndex), this.stringListConverter.stringToObject(cursor.isNull(keyStringIndex) ? null : cursor.getString(keyStringIndex))));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final ArrayList findCitiesByName(String keyString) {
        // The argument is matched with LIKE against the stored keyString text exactly as given,
        // with no wildcards added, so a substring search needs the caller to pass something like
        // "%par%". A null argument binds NULL, which LIKE never matches, giving an empty list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM City where `keyString` like ?", 1);
        if (keyString == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, keyString);
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.__db, query, false, null);
            try {
                int cityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cityId");
                int cityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cityName");
                int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                int keyStringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keyString");
                ArrayList<City> arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    arrayList.add(new City(cursor.isNull(cityIdIndex) ? null : cursor.getString(cityIdIndex), cursor.isNull(cityNameIndex) ? null : cursor.getString(cityNameIndex), cursor.getFloat(latitudeIndex), cursor.getFloat(longitudeIndex), this.stringListConverter.stringToObject(cursor.isNull(keyStringIndex) ? null : cursor.getString(keyStringIndex))));
                }
                // Success is marked only after every row is mapped; the inner finally closes the
                // cursor and releases the query before the outer finally ends the transaction.
                this.__db.setTransactionSuccessful();
                return arrayList;
            } finally {
                cursor.close();
                query.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final City findCityByName(String cityId) {
        // Matches on the cityId column; binding NULL makes cityId=NULL false for every row, so a
        // null argument returns null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM City where cityId=?", 1);
        if (cityId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, cityId);
        }
        this.__db.assertNotSuspendingTransaction();
        City city = null;
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int cityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cityId");
            int cityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cityName");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int keyStringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keyString");
            // Only the first row is mapped; with no matching row the method returns null.
            if (cursor.moveToFirst()) {
                city = new City(cursor.isNull(cityIdIndex) ? null : cursor.getString(cityIdIndex), cursor.isNull(cityNameIndex) ? null : cursor.getString(cityNameIndex), cursor.getFloat(latitudeIndex), cursor.getFloat(longitudeIndex), this.stringListConverter.stringToObject(cursor.isNull(keyStringIndex) ? null : cursor.getString(keyStringIndex)));
            }
            return city;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
