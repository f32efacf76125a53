/*
 * Updates a MenstrualEntity row located by month, rewriting all four columns from the entity under
 * UPDATE OR ABORT. The same month is bound both as the new month and as the WHERE key, so the key
 * itself never changes through this statement.
 */
package app.health.dao;

import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.MenstrualEntity;

public final class MenstrualUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<MenstrualEntity> {
    public MenstrualUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `MenstrualEntity` SET `month` = ?,`monthData` = ?,`complete` = ?,`openId` = ? WHERE `month` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqlStatement, MenstrualEntity entity) {
        if (entity.getMonth() == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, entity.getMonth());
        }

        if (entity.getMonthData() == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, entity.getMonthData());
        }

        if (entity.getComplete() == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindLong(3, entity.getComplete().intValue());
        }

        if (entity.getOpenId() == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, entity.getOpenId());
        }

        // Placeholder 5 is the WHERE key. A set month binds at both 1 and 5. A null month binds
        // NULL here, which matches no row, so the update changes nothing.
        if (entity.getMonth() == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindString(5, entity.getMonth());
        }
    }
}
