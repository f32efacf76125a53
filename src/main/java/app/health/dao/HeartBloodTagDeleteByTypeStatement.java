/*
 * Reusable Room statement that deletes HeartBloodTagEntity rows whose tagType equals the one
 * placeholder, which the caller binds before executing.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HeartBloodTagDeleteByTypeStatement extends SharedSQLiteStatement {

    public HeartBloodTagDeleteByTypeStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM HeartBloodTagEntity WHERE tagType = ?";
    }
}
