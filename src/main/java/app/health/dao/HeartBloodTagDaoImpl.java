/*
 * Implements HeartBloodTagDao over the shared RoomDatabase, running each write in its own
 * transaction. The constructor builds the statement adapters once. insertAndReturnId and update
 * pass the entity to the matching adapter, and deleteAll borrows the shared DELETE statement.
 * setTransactionSuccessful is called only after the statement returns, so a thrown exception ends
 * the transaction without committing.
 */
package app.health.dao;

import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.HeartBloodTagEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class HeartBloodTagDaoImpl extends HeartBloodTagDao {
    public final RoomDatabase __db;
    public final HeartBloodTagInsertAdapter insertAdapter;
    public final HeartBloodTagUpdateAdapter updateAdapter;
    public final HeartBloodTagDeleteAllStatement deleteAllStatement;
    public HeartBloodTagDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.insertAdapter = new HeartBloodTagInsertAdapter(__db);
        new HeartBloodTagDeleteAdapter(__db);
        this.updateAdapter = new HeartBloodTagUpdateAdapter(__db);
        new HeartBloodTagDeleteByTypeStatement(__db);
        this.deleteAllStatement = new HeartBloodTagDeleteAllStatement(__db);
    }

    /**
     * INSERT OR REPLACE, so a conflicting row is overwritten rather than rejected. k() runs in
     * finally even if insertAndReturnId() throws.
     */
    @Override
    public final long insertAndReturnId(HeartBloodTagEntity value) {
        // Fails fast if a suspending transaction is open, before any transaction is begun.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = insertAdapter.insertAndReturnId(value);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void update(HeartBloodTagEntity value) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity into the UPDATE keyed by tagType. A tag with no matching row
            // changes nothing and does not throw.
            updateAdapter.handle(value);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after endTransaction, so the
        // compiled statement goes back to deleteAllStatement for reuse even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }
}
