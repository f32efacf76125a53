/*
 * Implements PhoneBloodOxygenDao over the shared RoomDatabase. Each write runs in its own
 * transaction through adapters built once in the constructor: insert and update go through entity
 * adapters, and deleteAll reuses a pooled DELETE statement. getLatest reads the row with the
 * largest time and maps its columns back into a PhoneBloodOxygenEntity, or returns null when the
 * table is empty.
 */
package app.health.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.transsion.common.db.entity.PhoneBloodOxygenEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PhoneBloodOxygenDao2 extends PhoneBloodOxygenDao {
    public final RoomDatabase __db;
    public final PhoneBloodOxygenInsertAdapter insertAdapter;
    public final PhoneBloodOxygenUpdateAdapter updateAdapter;
    public final PhoneBloodOxygenDeleteAllStatement deleteAllStatement;
    public PhoneBloodOxygenDao2(RoomDatabase __db) {
        this.__db = __db;
        this.insertAdapter = new PhoneBloodOxygenInsertAdapter(__db);
        new PhoneBloodOxygenDeleteAdapter(__db);
        this.updateAdapter = new PhoneBloodOxygenUpdateAdapter(__db);
        this.deleteAllStatement = new PhoneBloodOxygenDeleteAllStatement(__db);
    }

    /**
     * INSERT OR REPLACE, so a conflicting row is overwritten rather than rejected. k() runs in
     * finally even if insertAndReturnId() throws.
     */
    @Override
    public final long insertAndReturnId(PhoneBloodOxygenEntity value) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the rowid SQLite assigns to the row just written.
            long _result = insertAdapter.insertAndReturnId(value);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void update(PhoneBloodOxygenEntity value) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The update adapter matches on time, so an entity whose time has no row is left
            // unwritten without any error.
            updateAdapter.handle(value);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Borrowed before beginTransaction and given back only after endTransaction, so the shared
        // statement is never released while it is still executing.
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

    @Override
    public final PhoneBloodOxygenEntity getLatest() {
        // Sorting by time descending and keeping one row yields the newest reading. For stored
        // times 100, 250 and 180 it returns the 250 row. If two rows share a time, the query does
        // not fix which one comes first.
        final String _sql = "select * from PhoneBloodOxygenEntity order by time desc limit 1 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // No cancellation signal is passed and the cursor is not copied into memory, so the
        // finally below must close it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once. A missing column throws before any row is
            // read.
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "complete");
            final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
            final int _cursorIndexOfTagType = CursorUtil.getColumnIndexOrThrow(_cursor, "tagType");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final PhoneBloodOxygenEntity _result;
            if (_cursor.moveToFirst()) {
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final int _tmpValue;
                _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                final boolean _tmpComplete;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfComplete);
                // complete is stored as an integer, and any non-zero value, not just 1, reads as
                // true.
                _tmpComplete = _tmp != 0;
                final String _tmpDeviceName;
                // deviceName and openId may be SQL NULL and come back as Java null.
                if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                    _tmpDeviceName = null;
                } else {
                    _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                }
                final int _tmpTagType;
                _tmpTagType = _cursor.getInt(_cursorIndexOfTagType);
                final String _tmpOpenId;
                if (_cursor.isNull(_cursorIndexOfOpenId)) {
                    _tmpOpenId = null;
                } else {
                    _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
                }
                _result = new PhoneBloodOxygenEntity(_tmpTime,_tmpValue,_tmpComplete,_tmpDeviceName,_tmpTagType,_tmpOpenId);
            } else {
                // An empty table leaves moveToFirst false, so callers must handle a null result.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, so the pooled RoomSQLiteQuery
            // is returned only when nothing still reads from it.
            _cursor.close();
            _statement.release();
        }
    }
}
