package app.health.dao;

import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.ExtraSportEntity;

public final class ExtraSportInsertionAdapter extends androidx.room.q_2 {
    public ExtraSportInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // With INSERT OR REPLACE, a row clashing on a unique key is deleted and this one written
        // in its place.
        return "INSERT OR REPLACE INTO `ExtraSportEntity` (`type`,`startTime`,`endTime`,`duration`,`calories`,`openId`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void e(q3.f_2 statement, Object value) {
        ExtraSportEntity sportEntity = (ExtraSportEntity) value;
        // Bind order follows the column list in c(): type, startTime, endTime, duration, calories,
        // openId.
        statement.J0(1, sportEntity.getType());
        statement.J0(2, sportEntity.getStartTime());
        statement.J0(3, sportEntity.getEndTime());
        statement.J0(4, sportEntity.getDuration());
        statement.J0(5, sportEntity.getCalories());
        if (sportEntity.getOpenId() == null) {
            statement.Z0(6);
        } else {
            statement.u0(6, sportEntity.getOpenId());
        }
    }
}
