/*
 * Shared statement that removes every MenstrualEntity row; it has no placeholders, so
 * MenstrualDaoImpl.deleteAll runs it without binding anything.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MenstrualDeleteAllStatement extends SharedSQLiteStatement {
    public MenstrualDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM MenstrualEntity";
    }
}
