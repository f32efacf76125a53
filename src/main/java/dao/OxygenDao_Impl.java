package dao;

import androidx.room.RoomDatabase;

public final class OxygenDao_Impl extends OxygenDao {
    private final RoomDatabase __db;

    public OxygenDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
