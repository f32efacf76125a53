package app.health.dao;

import androidx.room.f_2;
import androidx.room.k0_2;
import androidx.room.x0_2;

import com.transsion.common.db.entity.City;

import java.util.ArrayList;

import app.annotation3.q_2;
import app.annotation3.r_2;

/**
 * Both list queries return a raw ArrayList, so the compiler does not check their element type.
 */
@SupportSQLiteStatement
public abstract class CityDao implements EntityInserter<City> {
    @k0_2
    @x0_2
    @r_2
    public abstract ArrayList queryList(@q_2 final String key);

    @k0_2
    @r_2
    public abstract City query(@q_2 final String key);

    @k0_2
    @r_2
    public abstract ArrayList queryAll();
}
