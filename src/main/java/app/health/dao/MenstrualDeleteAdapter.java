package app.health.dao;

import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.MenstrualEntity;

public final class MenstrualDeleteAdapter extends androidx.room.p_2<MenstrualEntity> {
    public MenstrualDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // Rows are matched by month only. A null month binds NULL, and `month` = NULL matches no
        // row, so nothing is deleted.
        return "DELETE FROM `MenstrualEntity` WHERE `month` = ?";
    }

    @Override
    public final void e(q3.f_2 sqlStatement, MenstrualEntity entity) {
        if (entity.getMonth() == null) {
            sqlStatement.Z0(1);
        } else {
            sqlStatement.u0(1, entity.getMonth());
        }
    }
}
