/*
 * Gives Room fixed SQL that deletes every row of a table: the outer class clears
 * WatchHeartRateListEntity and the nested MotionRecord clears MotionRecordEntity, each as a
 * statement that callers acquire and release.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        // The where 1=1 clause matches every row.
        return "delete from WatchHeartRateListEntity where 1=1";
    }
    public DeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    public static final class MotionRecord extends SharedSQLiteStatement {
        public MotionRecord(RoomDatabase database) {
            super(database);
        }

        @Override // androidx.room.SharedSQLiteStatement
        public final String createQuery() {
            return "DELETE FROM MotionRecordEntity WHERE 1=1";
        }
    }
}
