/*
 * Carries out AiWatchHistoryEntity writes against one RoomDatabase through statement helpers built
 * once in the constructor and kept for the object's life. update and insertAndReturnId hand the
 * entity to an adapter that binds its fields, while deleteAll runs a shared compiled DELETE. Each
 * write first checks that it is not inside a suspending transaction, then runs in its own
 * transaction. That transaction commits only when setTransactionSuccessful is reached; otherwise
 * endTransaction rolls it back.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.transsion.common.db.entity.AiWatchHistoryEntity;

public final class AiWatchHistoryDaoImpl extends AiWatchHistoryDao {
    public final RoomDatabase database;
    public final AiWatchHistoryInsertionAdapter insertionAdapter;
    public final AiWatchHistoryUpdateAdapter updateAdapter;
    public final AiWatchHistoryDeleteAllStatement deleteAllStatement;

    public AiWatchHistoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new AiWatchHistoryInsertionAdapter(database);
        new AiWatchHistoryDeletionAdapter(database);
        this.updateAdapter = new AiWatchHistoryUpdateAdapter(database);
        this.deleteAllStatement = new AiWatchHistoryDeleteAllStatement(database);
    }

    @Override
    public final void update(AiWatchHistoryEntity entity) {
        AiWatchHistoryEntity aiWatchHistoryEntity = (AiWatchHistoryEntity) entity;
        RoomDatabase roomDatabase = this.database;
        // If handle throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the change back.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.updateAdapter.handle(aiWatchHistoryEntity);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final long insertAndReturnId(AiWatchHistoryEntity entity) {
        AiWatchHistoryEntity aiWatchHistoryEntity = (AiWatchHistoryEntity) entity;
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // The insertAndReturnId() result is returned only after setTransactionSuccessful() has run.
            long result = this.insertionAdapter.insertAndReturnId(aiWatchHistoryEntity);
            roomDatabase.setTransactionSuccessful();
            return result;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // The DELETE is compiled once and shared: it is acquired before the transaction and
        // released in the finally block after endTransaction, so it is handed back for the next
        // call even when executeUpdateDelete throws.
        SharedSQLiteStatement sharedSQLiteStatement = this.deleteAllStatement;
        androidx.sqlite.db.SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(statement);
        }
    }
}
