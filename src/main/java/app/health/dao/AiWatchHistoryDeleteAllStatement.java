/*
 * Supplies the SQL for a reusable statement that removes every AiWatchHistoryEntity row; it has no
 * WHERE clause and takes no bound arguments.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AiWatchHistoryDeleteAllStatement extends SharedSQLiteStatement {
    public AiWatchHistoryDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM AiWatchHistoryEntity";
    }
}
