/*
 * Holds a reusable Room statement that takes no arguments and removes motion records with zero or
 * negative duration or with negative distance.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteInvalidStatement extends SharedSQLiteStatement {
    public DeleteInvalidStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE  FROM MotionRecordEntity WHERE mDurationInSecond <=0 or mTotalDistance <0";
    }
}
