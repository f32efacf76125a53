/*
 * Supplies the SQL for a shared statement that deletes every ExtraSportEntity row; WHERE 1=1 holds
 * for each row, and the statement takes no arguments.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ExtraSportDeleteAllStatement extends SharedSQLiteStatement {
    public ExtraSportDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE  FROM ExtraSportEntity WHERE 1=1";
    }
}
