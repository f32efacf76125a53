/*
 * Carries out DialUsedMappingEntity writes on a HealthDataBase using adapters and a shared delete
 * statement created once in the constructor. update and insertAndReturnId pass the entity to an
 * adapter inside a transaction, and deleteByMac binds a MAC string into the shared statement
 * before executing it. Each write first checks that it is not inside a suspending transaction. It
 * commits only when setTransactionSuccessful runs; an exception leaves endTransaction to roll it
 * back.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.transsion.common.db.HealthDataBase;
import com.transsion.common.db.entity.DialUsedMappingEntity;

public final class DialUsedMappingDaoImpl extends DialUsedMappingDao {
    public final RoomDatabase database;
    public final DialUsedMappingInsertAdapter insertionAdapter;
    public final DialUsedMappingUpdateAdapter updateAdapter;
    public final DialUsedMappingDeleteByMacStatement deleteByKeyStatement;

    public DialUsedMappingDaoImpl(HealthDataBase database) {
        this.database = database;
        this.insertionAdapter = new DialUsedMappingInsertAdapter(database);
        new DialUsedMappingDeleteAdapter(database);
        this.updateAdapter = new DialUsedMappingUpdateAdapter(database);
        this.deleteByKeyStatement = new DialUsedMappingDeleteByMacStatement(database);
    }

    @Override
    public final void update(DialUsedMappingEntity entity) {
        DialUsedMappingEntity dialUsedMappingEntity = (DialUsedMappingEntity) entity;
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // Any exception from handle skips setTransactionSuccessful, so the finally block ends
            // the transaction without committing.
            this.updateAdapter.handle(dialUsedMappingEntity);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final long insertAndReturnId(DialUsedMappingEntity entity) {
        DialUsedMappingEntity dialUsedMappingEntity = (DialUsedMappingEntity) entity;
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // Returns the adapter's insertAndReturnId() result as is; setTransactionSuccessful() is skipped if it throws.
            long result = this.insertionAdapter.insertAndReturnId(dialUsedMappingEntity);
            roomDatabase.setTransactionSuccessful();
            return result;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void deleteByMac(String mac) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = this.deleteByKeyStatement;
        // The compiled statement is shared across calls, so it is acquired here and released in
        // the finally block after the transaction ends, which hands it back even when the delete
        // throws.
        androidx.sqlite.db.SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        // A null mac is bound as SQL NULL rather than passed to bindString.
        if (mac == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, mac);
        }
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
