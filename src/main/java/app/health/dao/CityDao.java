/*
 * Room DAO for City rows, with three abstract lookups for Room to implement and a list insert that
 * hands each city in turn to EntityInserter.InserterUtil.insertIfAbsent.
 */
package app.health.dao;

import androidx.room.Dao;
import androidx.room.k0_2;
import androidx.room.Upsert;

import com.transsion.common.db.entity.City;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import app.annotation3.r_2;

@Dao
public abstract class CityDao implements EntityInserter<City> {
    @k0_2
    @Upsert
    @r_2
    public abstract ArrayList findCitiesByName(@NotNull final String key);

    @k0_2
    @r_2
    public abstract City findCityByName(@NotNull final String key);

    @k0_2
    @r_2
    public abstract ArrayList getAll();

    /** Stores each city, replacing a stored one with the same id. */
    public void insert(java.util.List<City> cities) {
        for (City city : cities) {
            // Makes one call per element, in list order. An empty list makes no call.
            EntityInserter.InserterUtil.insertIfAbsent(this, city);
        }
    }
}
