/*
 * Deletes the MenstrualEntity row keyed by its month string. bind passes the month, or NULL when
 * it is null. Because SQL's = never matches NULL, such an entity deletes no row.
 */
package app.health.dao;

import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.MenstrualEntity;

public final class MenstrualDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<MenstrualEntity> {
    public MenstrualDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `MenstrualEntity` WHERE `month` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqlStatement, MenstrualEntity entity) {
        if (entity.getMonth() == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, entity.getMonth());
        }
    }
}
