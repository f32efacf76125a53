package app.health.dao;

import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.ExtraSportEntity;

public final class ExtraSportUpdateAdapter extends androidx.room.p_2 {
    public ExtraSportUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // The WHERE clause uses the entity's own startTime, so a changed startTime matches no
        // stored row and updates nothing.
        return "UPDATE OR ABORT `ExtraSportEntity` SET `type` = ?,`startTime` = ?,`endTime` = ?,`duration` = ?,`calories` = ?,`openId` = ? WHERE `startTime` = ?";
    }

    @Override
    public final void e(q3.f_2 statement, Object value) {
        ExtraSportEntity sportEntity = (ExtraSportEntity) value;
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
        // Slot 7 is the WHERE key and repeats the value bound in slot 2.
        statement.J0(7, sportEntity.getStartTime());
    }
}
