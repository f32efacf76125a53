/*
 * Runs the heart-rate table's SQL through a Room database. The constructor builds the insert and
 * update adapters and the shared clear statement once, and each write wraps its statement in a
 * transaction. Writes check they are not inside a suspending transaction, begin one, mark it
 * successful only after the statement succeeds, and end it in finally, so a thrown exception rolls
 * back. getLatest reads at most one row and maps its columns back into an entity.
 */
package app.health.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.transsion.common.db.entity.PhoneHeartRateEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PhoneHeartRateDaoImpl extends PhoneHeartRateDao {
    /**
     * The adapters and the clear statement are all built on this database, so their statements run
     * inside the transactions it opens.
     */
    public final RoomDatabase __db;
    public final PhoneHeartRateInsertAdapter __insertionAdapterOfPhoneHeartRateEntity;
    public final PhoneHeartRateUpdateAdapter __updateAdapterOfPhoneHeartRateEntity;
    public final PhoneHeartRateClearStatement clearStatement;


    public PhoneHeartRateDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfPhoneHeartRateEntity = new PhoneHeartRateInsertAdapter(database);
        // The deletion adapter is built but never kept.
        new PhoneHeartRateDeleteAdapter(database);
        this.__updateAdapterOfPhoneHeartRateEntity = new PhoneHeartRateUpdateAdapter(database);
        this.clearStatement = new PhoneHeartRateClearStatement(database);
    }

    /**
     * handle's affected-row count is discarded, so updating a time that is not stored changes
     * nothing and reports nothing.
     */
    @Override
    public void update(final PhoneHeartRateEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfPhoneHeartRateEntity.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the row id the insert adapter reports; because its SQL is INSERT OR REPLACE, a
     * conflicting row is replaced instead of raising an error.
     */
    @Override
    public long insertAndReturnId(final PhoneHeartRateEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final long _result = this.__insertionAdapterOfPhoneHeartRateEntity.insertAndReturnId(entity);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement is handed back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = this.clearStatement.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.clearStatement.release(_stmt);
        }
    }

    @Override
    public PhoneHeartRateEntity getLatest() {
        // Newest row by time: with rows at times 100 and 300 the one at 300 comes back, and an
        // empty table gives null.
        final String _sql = "select * from PhoneHeartRateEntity order by time desc limit 1 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final PhoneHeartRateEntity _result;
            // Indexes are found by column name, so a missing column throws instead of reading the
            // wrong slot.
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "complete");
            final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
            final int _cursorIndexOfTagType = CursorUtil.getColumnIndexOrThrow(_cursor, "tagType");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            if (_cursor.moveToFirst()) {
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final int _tmpValue;
                _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                final boolean _tmpComplete;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfComplete);
                // complete is stored as an integer; any nonzero value reads as true.
                _tmpComplete = _tmp != 0;
                final String _tmpDeviceName;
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
                _result = new PhoneHeartRateEntity(_tmpTime, _tmpValue, _tmpComplete, _tmpDeviceName, _tmpTagType, _tmpOpenId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor and returns the pooled query even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
