package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {

    @Override
    public final String c() {
        // where 1=1 is always true, so every row is removed.
        return "delete from WatchHeartRateListEntity where 1=1";
    }
    public DeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
