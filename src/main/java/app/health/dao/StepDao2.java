/*
 * Implements StepDao on Room for StepEntity rows keyed by time; the constructor builds one adapter
 * or shared statement per write. Every write follows the same order: assert there is no suspending
 * transaction, acquire and bind the statement, run it inside a transaction and mark success, then
 * end the transaction and release the statement in finally. Reads bind a pooled query, turn each
 * cursor row's time, step and openId into a new StepEntity, and in finally close the cursor and
 * release the query, even on failure.
 */
package app.health.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.transsion.common.db.entity.StepEntity;

import java.util.ArrayList;

import androidx.room.util.CursorUtil;
import dbutil.DbUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StepDao2 extends StepDao {
    /**
     * Every adapter, shared statement, query and transaction in this DAO runs on this database.
     */
    public final RoomDatabase database;

    public final StepInsert insertAdapter;

    public final StepUpdate updateAdapter;

    public final StepDeleteBetween deleteBetweenStatement;

    public final StepDeleteFromTime deleteFromTimeStatement;

    public final StepDeleteAll deleteAllStatement;

    public StepDao2(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new StepInsert(database);
        // The delete adapter is built but not kept.
        new StepDelete(database);
        this.updateAdapter = new StepUpdate(database);
        this.deleteBetweenStatement = new StepDeleteBetween(database);
        this.deleteFromTimeStatement = new StepDeleteFromTime(database);
        this.deleteAllStatement = new StepDeleteAll(database);
    }

    @Override
    public final void update(final StepEntity item) {
        // Room's guard against running this blocking call while a suspending transaction is in
        // progress.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Binds the entity into StepUpdate's statement and runs it. The returned row count is
            // dropped, so an entity whose time matches no row changes nothing and raises no error.
            updateAdapter.handle(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final long insertAndReturnId(final StepEntity item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Because of INSERT OR REPLACE, a row that conflicts on a key is replaced; the result
            // is the row id SQLite reports for the written row.
            long _result = insertAdapter.insertAndReturnId(item);
            database.setTransactionSuccessful();
            // Returning inside try still runs finally, which ends the transaction as committed
            // because success was already marked.
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released only after it ends, so the
        // shared compiled statement isn't handed to another caller while in use.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public final void deleteFrom(final long time) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteFromTimeStatement.acquire();
        int _argIndex = 1;
        // The bound time is inclusive: with time 1000, rows at 1000 and every later time are
        // deleted.
        _stmt.bindLong(_argIndex, time);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteFromTimeStatement.release(_stmt);
        }
    }

    @Override
    public final void deleteBetween(final long startTime, final long endTime) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteBetweenStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, startTime);
        _argIndex = 2;
        // BETWEEN includes both ends, so start 100 and end 200 also removes rows at exactly 100
        // and 200. If start is greater than end, no row matches.
        _stmt.bindLong(_argIndex, endTime);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteBetweenStatement.release(_stmt);
        }
    }

    @Override
    public final StepEntity getByTime(final long time) {
        final String _sql = "select * from StepEntity where time = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, time);
        database.assertNotSuspendingTransaction();
        // Runs the bound query and returns a cursor, which must be closed in the finally below.
        final Cursor _cursor = DbUtil.query(database, _statement);
        try {
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final StepEntity _result;
            // Only the first row is read; with no matching row the method returns null.
            if (_cursor.moveToFirst()) {
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final int _tmpStep;
                _tmpStep = _cursor.getInt(_cursorIndexOfStep);
                final String _tmpOpenId;
                // openId is the one nullable column, so NULL is checked before a string is read.
                if (_cursor.isNull(_cursorIndexOfOpenId)) {
                    _tmpOpenId = null;
                } else {
                    _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
                }
                _result = new StepEntity(_tmpTime,_tmpStep,_tmpOpenId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Release hands the pooled query back for reuse, so it must not be used after this.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final ArrayList<StepEntity> getBetween(final long startTime, final long endTime) {
        final String _sql = "select * from StepEntity where time between ? and ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DbUtil.query(database, _statement);
        try {
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            // The list is sized from the row count; with no rows the result is an empty list,
            // never null.
            final ArrayList<StepEntity> _result = new ArrayList<StepEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StepEntity _item;
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final int _tmpStep;
                _tmpStep = _cursor.getInt(_cursorIndexOfStep);
                final String _tmpOpenId;
                if (_cursor.isNull(_cursorIndexOfOpenId)) {
                    _tmpOpenId = null;
                } else {
                    _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
                }
                _item = new StepEntity(_tmpTime,_tmpStep,_tmpOpenId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
