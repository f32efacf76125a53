/*
 * Reusable Room statement with no placeholders that empties the HeartBloodTagEntity table each
 * time it is executed.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HeartBloodTagDeleteAllStatement extends SharedSQLiteStatement {

    public HeartBloodTagDeleteAllStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM HeartBloodTagEntity";
    }
}
