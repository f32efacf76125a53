/*
 * Implements WatchHrvDao, storing HRV records keyed by date, with the hrvList column converted
 * between List<Integer> and a string by one shared IntListConvert. Writes run in their own
 * transactions through adapters built in the constructor. The insert and update adapters are inner
 * classes, so their bind methods use that same converter. getNearest and getByTime each run one
 * query, read at most the first row and rebuild a WatchHrvEntity from its six columns, returning
 * null when no row matches.
 */
package app.health.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import com.transsion.common.db.entity.IntListConvert;
import com.transsion.common.db.entity.WatchHrvEntity;

import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WatchHrvDao2 extends WatchHrvDao {
    public final RoomDatabase __db;
    public final WatchHrvInsertAdapter insertAdapter;
    public final WatchHrvUpdateAdapter updateAdapter;
    public final WatchHrvDeleteAllStatement deleteAllStatement;
    /**
     * Used by both inner adapters on write and by both queries on read, so within this class
     * hrvList text is produced by objectToString and parsed back by stringToObject of one
     * instance.
     */
    public final IntListConvert converter = new IntListConvert();
    public WatchHrvDao2(RoomDatabase __db) {
        this.__db = __db;
        // Inner adapters are created with this as their outer instance. converter is already set
        // here because field initializers run before the constructor body.
        this.insertAdapter = new WatchHrvInsertAdapter(__db);
        new WatchHrvDeleteAdapter(__db);
        this.updateAdapter = new WatchHrvUpdateAdapter(__db);
        this.deleteAllStatement = new WatchHrvDeleteAllStatement(__db);
    }

    @Override
    public final void insert(WatchHrvEntity value) {
        // Runs the interface's default save inside a single transaction
        __db.beginTransaction();
        try {
            // Android SQLite transactions nest, so writes made through this DAO during the helper
            // call join the transaction begun above. They commit together when it ends, and an
            // exception from any of them skips setTransactionSuccessful and rolls all of them
            // back.
            EntityInserter.InserterUtil.insertIfAbsent(this, value);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final long insertAndReturnId(WatchHrvEntity value) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the rowid SQLite gives the written row. Because the insert adapter uses
            // INSERT OR REPLACE, a row clashing on a unique key is replaced instead of raising an
            // error.
            long _result = insertAdapter.insertAndReturnId(value);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction() sits in finally so it runs even when insertAndReturnId() throws; setTransactionSuccessful() is skipped in that case.
            __db.endTransaction();
        }
    }

    @Override
    public final void update(WatchHrvEntity value) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Matches on date, so changing date in the entity cannot move a row. The same date
            // value is both written and used as the key.
            updateAdapter.handle(value);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The pooled statement is taken before the transaction and returned in finally after it
        // ends, so a failed delete still gives it back.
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
    public final WatchHrvEntity getNearest(long time) {
        // Picks the newest record at or before time. With dates 100, 200 and 300, time 250 returns
        // the 200 row, time 300 returns the 300 row, and time 50 returns null.
        final String _sql = "select * from WatchHrvEntity where date <= ? order by date desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, time);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Index lookups by name throw if the table lacks any of the six columns, before any
            // row is read.
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfHrvList = CursorUtil.getColumnIndexOrThrow(_cursor, "hrvList");
            final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "complete");
            final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalTime");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
            final WatchHrvEntity _result;
            if (_cursor.moveToFirst()) {
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                final String _tmp;
                // A NULL hrvList is passed to stringToObject as null, so the list that comes back
                // then depends on IntListConvert.
                if (_cursor.isNull(_cursorIndexOfHrvList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfHrvList);
                }
                final List<Integer> _tmpHrvList;
                _tmpHrvList = converter.stringToObject(_tmp);
                final boolean _tmpComplete;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfComplete);
                // Any non-zero stored value reads as complete. The adapters below write 1 or 0.
                _tmpComplete = _tmp_1 != 0;
                final int _tmpIntervalTime;
                _tmpIntervalTime = _cursor.getInt(_cursorIndexOfIntervalTime);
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
                _result = new WatchHrvEntity(_tmpDate,_tmpHrvList,_tmpComplete,_tmpIntervalTime,_tmpOpenId,_tmpDid);
            } else {
                // When no row is at or before time, callers get null rather than an exception.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final WatchHrvEntity getByTime(long time) {
        // Exact match on date. If several rows share that date, moveToFirst takes whichever SQLite
        // returns first, since no ORDER BY is given.
        final String _sql = "select * from WatchHrvEntity where date=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, time);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfHrvList = CursorUtil.getColumnIndexOrThrow(_cursor, "hrvList");
            final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "complete");
            final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalTime");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
            final WatchHrvEntity _result;
            // Maps columns exactly as getNearest does, including the converter call for hrvList.
            if (_cursor.moveToFirst()) {
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfHrvList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfHrvList);
                }
                final List<Integer> _tmpHrvList;
                _tmpHrvList = converter.stringToObject(_tmp);
                final boolean _tmpComplete;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfComplete);
                _tmpComplete = _tmp_1 != 0;
                final int _tmpIntervalTime;
                _tmpIntervalTime = _cursor.getInt(_cursorIndexOfIntervalTime);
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
                _result = new WatchHrvEntity(_tmpDate,_tmpHrvList,_tmpComplete,_tmpIntervalTime,_tmpOpenId,_tmpDid);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds the six columns in the order listed in createQuery()'s INSERT. A null converter result, openId
     * or did is stored as SQL NULL.
     */
    public final class WatchHrvInsertAdapter extends EntityInsertionAdapter<WatchHrvEntity> {

        public WatchHrvInsertAdapter(final RoomDatabase database) {
            super(database);
        }

        @Override
        public final void bind(final SupportSQLiteStatement stmt,
              final WatchHrvEntity entity) {
            stmt.bindLong(1, entity.getDate());
            // The list goes through the same converter instance the queries use to parse it back,
            // so a change to IntListConvert's format affects both directions at once.
            final String _tmp = converter.objectToString(entity.getHrvList());
            if (_tmp == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, _tmp);
            }
            final int _tmp_1 = entity.getComplete() ? 1 : 0;
            stmt.bindLong(3, _tmp_1);
            stmt.bindLong(4, entity.getIntervalTime());
            if (entity.getOpenId() == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindString(5, entity.getOpenId());
            }
            if (entity.getDid() == null) {
                stmt.bindNull(6);
            } else {
                stmt.bindString(6, entity.getDid());
            }
        }

        @Override
        public final String createQuery() {
            // Reordering these columns without reordering bind would put values into the wrong
            // columns. SQLite's flexible column typing may then accept them without an error.
            return "INSERT OR REPLACE INTO `WatchHrvEntity` (`date`,`hrvList`,`complete`,`intervalTime`,`openId`,`did`) VALUES (?,?,?,?,?,?)";
        }
    }

    /**
     * Update adapter for WatchHrvEntity keyed by date. It is an inner class so bind can reach the
     * outer converter.
     */
    public final class WatchHrvUpdateAdapter extends EntityDeletionOrUpdateAdapter<WatchHrvEntity> {

        public WatchHrvUpdateAdapter(final RoomDatabase database) {
            super(database);
        }

        @Override
        public final void bind(final SupportSQLiteStatement stmt,
              final WatchHrvEntity entity) {
            stmt.bindLong(1, entity.getDate());
            // Converted the same way as on insert, so an updated hrvList reads back through
            // stringToObject like an inserted one.
            final String _tmp = converter.objectToString(entity.getHrvList());
            if (_tmp == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, _tmp);
            }
            final int _tmp_1 = entity.getComplete() ? 1 : 0;
            stmt.bindLong(3, _tmp_1);
            stmt.bindLong(4, entity.getIntervalTime());
            if (entity.getOpenId() == null) {
                stmt.bindNull(5);
            } else {
                stmt.bindString(5, entity.getOpenId());
            }
            if (entity.getDid() == null) {
                stmt.bindNull(6);
            } else {
                stmt.bindString(6, entity.getDid());
            }
            // Placeholder 7 is the WHERE key and repeats date from placeholder 1. An entity with
            // date 1000 rewrites the row dated 1000 and keeps that date, and updates nothing if no
            // such row exists.
            stmt.bindLong(7, entity.getDate());
        }

        @Override
        public final String createQuery() {
            // OR ABORT makes a constraint conflict abort this statement and throw, undoing only
            // this statement's own changes, unlike the REPLACE used on insert.
            return "UPDATE OR ABORT `WatchHrvEntity` SET `date` = ?,`hrvList` = ?,`complete` = ?,`intervalTime` = ?,`openId` = ?,`did` = ? WHERE `date` = ?";
        }
    }
}
