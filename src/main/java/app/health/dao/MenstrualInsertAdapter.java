/*
 * Binds a MenstrualEntity into an INSERT OR REPLACE over its four columns, which
 * MenstrualDaoImpl.insertAndReturnId runs. Each nullable field binds NULL when it is absent, so a
 * missing value does not throw.
 */
package app.health.dao;

import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.MenstrualEntity;

public final class MenstrualInsertAdapter extends androidx.room.EntityInsertionAdapter<MenstrualEntity> {
    public MenstrualInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The placeholders run month, monthData, complete, openId, matching bind indexes 1 to 4
        // below.
        return "INSERT OR REPLACE INTO `MenstrualEntity` (`month`,`monthData`,`complete`,`openId`) VALUES (?,?,?,?)";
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
            // complete is boxed, so it is null-checked before intValue is called; a value of 1 is
            // widened and binds as 1L.
            sqlStatement.bindLong(3, entity.getComplete().intValue());
        }

        if (entity.getOpenId() == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, entity.getOpenId());
        }
    }
}
