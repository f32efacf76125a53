package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Prepared statement for clearing all data from the table
 *
 * @see PhoneHeartRateEntity
 */
public final class PhoneHeartRateClearStatement extends SharedSQLiteStatement {

    public PhoneHeartRateClearStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // There is no WHERE clause, so every row goes. On an empty table it changes nothing.
        return "DELETE FROM PhoneHeartRateEntity";
    }
}
