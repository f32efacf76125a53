/*
 * Shared statement that deletes one CloudUploadEntity row by id; CloudUploadDaoImpl.deleteById
 * binds that id to its single placeholder before each run.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CloudUploadDeleteByIdStatement extends SharedSQLiteStatement {
    public CloudUploadDeleteByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CloudUploadEntity WHERE id = ?";
    }
}
