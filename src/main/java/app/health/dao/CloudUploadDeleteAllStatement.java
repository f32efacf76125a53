/*
 * Shared statement that empties the CloudUploadEntity table; WHERE 1 = 1 matches every row, so
 * nothing survives a run.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CloudUploadDeleteAllStatement extends SharedSQLiteStatement {
    public CloudUploadDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CloudUploadEntity WHERE 1 = 1";
    }
}
