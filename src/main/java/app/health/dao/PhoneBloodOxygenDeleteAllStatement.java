/*
 * Reusable Room statement without placeholders that deletes every PhoneBloodOxygenEntity row each
 * time it is executed.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PhoneBloodOxygenDeleteAllStatement extends SharedSQLiteStatement {

    public PhoneBloodOxygenDeleteAllStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM PhoneBloodOxygenEntity";
    }
}
