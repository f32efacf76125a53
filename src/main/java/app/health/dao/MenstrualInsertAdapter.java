package app.health.dao;

import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.MenstrualEntity;

public final class MenstrualInsertAdapter extends androidx.room.q_2<MenstrualEntity> {
    public MenstrualInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // OR REPLACE means a row that clashes on a unique key is overwritten instead of failing.
        // The placeholders are in the order month, monthData, complete, openId.
        return "INSERT OR REPLACE INTO `MenstrualEntity` (`month`,`monthData`,`complete`,`openId`) VALUES (?,?,?,?)";
    }

    @Override
    public final void e(q3.f_2 sqlStatement, MenstrualEntity entity) {
        // Each null field is bound through Z0 in place of its value. complete is stored as its int
        // value.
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
    }
}
