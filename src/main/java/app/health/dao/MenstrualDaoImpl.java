/*
 * Implements the menstrual DAO on one RoomDatabase with three operations. update and
 * insertAndReturnId each run one adapter call inside a transaction, and deleteAll runs a shared
 * statement that empties the table. The constructor builds every helper once from the same
 * database. Each method asserts that it is not in a suspending transaction, and each commits only
 * when setTransactionSuccessful is reached.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.transsion.common.db.entity.MenstrualEntity;

public final class MenstrualDaoImpl extends MenstrualDao {
    public final RoomDatabase database;

    public final MenstrualInsertAdapter insertAdapter;

    public final MenstrualUpdateAdapter updateAdapter;

    public final MenstrualDeleteAllStatement deleteAllStatement;

    public MenstrualDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MenstrualInsertAdapter(database);
        // The delete adapter is created but never kept.
        new MenstrualDeleteAdapter(database);
        this.updateAdapter = new MenstrualUpdateAdapter(database);
        this.deleteAllStatement = new MenstrualDeleteAllStatement(database);
    }

    @Override
    public final void update(MenstrualEntity menstrualEntity) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle matches the stored row by month, so an entity whose month has no row updates
            // nothing.
            this.updateAdapter.handle(menstrualEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final long insertAndReturnId(MenstrualEntity menstrualEntity) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // INSERT OR REPLACE overwrites a row that conflicts on a unique key instead of
            // failing, and the row id of the written row is what comes back.
            long rowId = this.insertAdapter.insertAndReturnId(menstrualEntity);
            database.setTransactionSuccessful();
            // The row id from insertAndReturnId() is returned only after setTransactionSuccessful() has run.
            return rowId;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement menstrualDeleteAllStatement = this.deleteAllStatement;
        // The shared statement is acquired before the transaction, and the finally block releases
        // it for reuse even when the delete throws.
        androidx.sqlite.db.SupportSQLiteStatement sqlStatement = menstrualDeleteAllStatement.acquire();
        database.beginTransaction();
        try {
            sqlStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            menstrualDeleteAllStatement.release(sqlStatement);
        }
    }
}
