package app.health.dao;

import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.MenstrualEntity;

public final class MenstrualUpdateAdapter extends androidx.room.p_2<MenstrualEntity> {
    public MenstrualUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // OR ABORT makes a constraint clash fail the statement. The fifth placeholder is the WHERE
        // key, not a column value.
        return "UPDATE OR ABORT `MenstrualEntity` SET `month` = ?,`monthData` = ?,`complete` = ?,`openId` = ? WHERE `month` = ?";
    }

    @Override
    public final void e(q3.f_2 sqlStatement, MenstrualEntity entity) {
        if (entity.getMonth() == null) {
            sqlStatement.Z0(1);
        } else {
            sqlStatement.u0(1, entity.getMonth());
        }

        if (entity.getMonthData() == null) {
            sqlStatement.Z0(2);
        } else {
            sqlStatement.u0(2, entity.getMonthData());
        }

        if (entity.getComplete() == null) {
            sqlStatement.Z0(3);
        } else {
            sqlStatement.J0(3, entity.getComplete().intValue());
        }

        if (entity.getOpenId() == null) {
            sqlStatement.Z0(4);
        } else {
            sqlStatement.u0(4, entity.getOpenId());
        }

        // Month is bound again as the key, so the row is found by the same month it is set to. An
        // update therefore never changes a row's month. A null month matches no row.
        if (entity.getMonth() == null) {
            sqlStatement.Z0(5);
        } else {
            sqlStatement.u0(5, entity.getMonth());
        }
    }
}
