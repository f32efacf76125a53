/*
 * Reads and writes WatchBloodOxygenEntity readings through a Room database, keyed by time in the
 * update and delete statements. Adapter and shared-statement objects are built once in the
 * constructor and reused. Each write runs inside its own transaction, so a failure rolls back.
 * Each read binds a pooled query, maps rows column by column into entities, and closes the cursor
 * and releases the query in a finally block. getByDay and getRecent skip readings whose
 * bloodOxygen is below 60. upsert hands the entity to EntityInserter inside a transaction of its
 * own.
 */
package app.health.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.transsion.common.db.entity.WatchBloodOxygenEntity;

import java.util.ArrayList;

import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;

public final class BloodOxygenDaoImpl extends WatchBloodOxygenDao {
    /**
     * Database that every method runs against; its transaction calls bracket each write.
     */
    public final RoomDatabase __db;

    /**
     * Runs INSERT OR REPLACE, so a reading that conflicts with an existing row on a unique key
     * replaces that row.
     */
    public final WatchBloodOxygenInsertAdapter __insertionAdapterOfWatchBloodOxygenEntity;

    /**
     * Matches the row by time, so an update can change a reading's other columns but cannot move
     * it to another time.
     */
    public final WatchBloodOxygenUpdateAdapter __updateAdapterOfWatchBloodOxygenEntity;

    /**
     * Shared statement that clears the whole table, acquired and released around each deleteAll
     * call.
     */
    public final WatchBloodOxygenDeleteAllStatement __watchBloodOxygenDeleteAllStatement;

    public BloodOxygenDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWatchBloodOxygenEntity = new WatchBloodOxygenInsertAdapter(__db);
        // The delete adapter is created but not kept.
        new WatchBloodOxygenDeleteAdapter(__db);
        this.__updateAdapterOfWatchBloodOxygenEntity = new WatchBloodOxygenUpdateAdapter(__db);
        this.__watchBloodOxygenDeleteAllStatement = new WatchBloodOxygenDeleteAllStatement(__db);
    }

    @Override
    public long insertAndReturnId(final WatchBloodOxygenEntity param) {
        // Room's guard against blocking work while a suspending transaction is active; it runs
        // first so no transaction is opened if it throws.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the SQLite row id of the inserted or replacing row.
            long _result = this.__insertionAdapterOfWatchBloodOxygenEntity.insertAndReturnId(param);
            // Without this mark endTransaction rolls back, so an exception from the insert leaves
            // the table unchanged.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(final WatchBloodOxygenEntity t) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Binds the entity into the UPDATE OR ABORT statement and executes it. A time with no
            // matching row updates nothing and raises no error. A constraint conflict throws past
            // the success mark, so the change is rolled back.
            this.__updateAdapterOfWatchBloodOxygenEntity.handle(t);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction starts and released in finally after endTransaction, so
        // the shared statement goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = this.__watchBloodOxygenDeleteAllStatement.acquire();
        this.__db.beginTransaction();
        try {
            // Deletes every row; on an empty table it deletes zero rows without error.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__watchBloodOxygenDeleteAllStatement.release(_stmt);
        }
    }

    @Override
    public WatchBloodOxygenEntity getByDate(final long time) {
        // Pooled query with one argument; it must be released, which the finally block does after
        // the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from WatchBloodOxygenEntity where time=?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, time);
        this.__db.assertNotSuspendingTransaction();
        // false means the cursor is not copied; null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up by name once. A missing column throws
            // IllegalArgumentException instead of reading the wrong field.
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfBloodOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "bloodOxygen");
            final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
            final WatchBloodOxygenEntity _result;
            // Only the first matching row is mapped; no match gives null rather than an empty
            // entity.
            if (_cursor.moveToFirst()) {
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final int _tmpBloodOxygen;
                _tmpBloodOxygen = _cursor.getInt(_cursorIndexOfBloodOxygen);
                final String _tmpMac;
                // mac, openId and did may be NULL in the table, so each is checked before
                // getString; time and bloodOxygen are read as primitives.
                if (_cursor.isNull(_cursorIndexOfMac)) {
                    _tmpMac = null;
                } else {
                    _tmpMac = _cursor.getString(_cursorIndexOfMac);
                }
                final String _tmpOpenId;
                if (_cursor.isNull(_cursorIndexOfOpenId)) {
                    _tmpOpenId = null;
                } else {
                    _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
                }
                final String _tmpDid;
                if (_cursor.isNull(_cursorIndexOfDid)) {
                    _tmpDid = null;
                } else {
                    _tmpDid = _cursor.getString(_cursorIndexOfDid);
                }
                _result = new WatchBloodOxygenEntity(_tmpTime,_tmpBloodOxygen,_tmpMac,_tmpOpenId,_tmpDid);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool, on both the return path
            // and the exception path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public WatchBloodOxygenEntity getByDay(final long time) {
        // Finds the latest reading at or before the given time whose bloodOxygen is at least 60.
        // Example: rows at time 100 (95), 200 (50) and 300 (97), queried with 250. The row at 300
        // is skipped as too late and the row at 200 as below 60, so the row at 100 is returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from WatchBloodOxygenEntity where bloodOxygen >= 60 and time <= ? order by time desc limit 1 ", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, time);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfBloodOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "bloodOxygen");
            final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
            final WatchBloodOxygenEntity _result;
            // Null when no reading passes both filters.
            if (_cursor.moveToFirst()) {
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final int _tmpBloodOxygen;
                _tmpBloodOxygen = _cursor.getInt(_cursorIndexOfBloodOxygen);
                final String _tmpMac;
                if (_cursor.isNull(_cursorIndexOfMac)) {
                    _tmpMac = null;
                } else {
                    _tmpMac = _cursor.getString(_cursorIndexOfMac);
                }
                final String _tmpOpenId;
                if (_cursor.isNull(_cursorIndexOfOpenId)) {
                    _tmpOpenId = null;
                } else {
                    _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
                }
                final String _tmpDid;
                if (_cursor.isNull(_cursorIndexOfDid)) {
                    _tmpDid = null;
                } else {
                    _tmpDid = _cursor.getString(_cursorIndexOfDid);
                }
                _result = new WatchBloodOxygenEntity(_tmpTime,_tmpBloodOxygen,_tmpMac,_tmpOpenId,_tmpDid);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList<WatchBloodOxygenEntity> getRecent(final int count) {
        // Returns at most count readings, newest first, filtered to bloodOxygen of at least 60. A
        // count of 0 yields an empty list. SQLite treats a negative LIMIT as no limit, so a
        // negative count returns every qualifying row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from WatchBloodOxygenEntity where bloodOxygen >= 60 order by time desc limit ? ", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, count);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfBloodOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "bloodOxygen");
            final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
            // Sized from the row count so the list does not regrow; it is empty, not null, when
            // nothing matches.
            final ArrayList<WatchBloodOxygenEntity> _result = new ArrayList<WatchBloodOxygenEntity>(_cursor.getCount());
            // Starting before the first row, moveToNext visits every row in query order, so the
            // list stays newest first.
            while (_cursor.moveToNext()) {
                final WatchBloodOxygenEntity _item;
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final int _tmpBloodOxygen;
                _tmpBloodOxygen = _cursor.getInt(_cursorIndexOfBloodOxygen);
                final String _tmpMac;
                if (_cursor.isNull(_cursorIndexOfMac)) {
                    _tmpMac = null;
                } else {
                    _tmpMac = _cursor.getString(_cursorIndexOfMac);
                }
                final String _tmpOpenId;
                if (_cursor.isNull(_cursorIndexOfOpenId)) {
                    _tmpOpenId = null;
                } else {
                    _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
                }
                final String _tmpDid;
                if (_cursor.isNull(_cursorIndexOfDid)) {
                    _tmpDid = null;
                } else {
                    _tmpDid = _cursor.getString(_cursorIndexOfDid);
                }
                _item = new WatchBloodOxygenEntity(_tmpTime,_tmpBloodOxygen,_tmpMac,_tmpOpenId,_tmpDid);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void upsert(final WatchBloodOxygenEntity entity) {
        // Whatever insertIfAbsent writes through this DAO commits as one unit, or is rolled back
        // if it throws before the success mark.
        this.__db.beginTransaction();
        try {
            EntityInserter.InserterUtil.insertIfAbsent(this, entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
