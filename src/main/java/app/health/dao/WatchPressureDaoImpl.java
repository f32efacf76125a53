/*
 * Stores pressure readings keyed by date in the WatchPressureEntity table through Room. The
 * constructor builds an insert adapter and an update adapter as anonymous classes, plus a shared
 * clear statement, all on one database. Both adapters turn the pressure list into a string with a
 * single converter, and the two queries turn it back. Each write wraps its statement in a
 * transaction that is marked successful only after the statement runs, so a thrown exception rolls
 * back. The two readers differ only in their WHERE clause and map at most one row each, returning
 * null when nothing matches; save routes a row through the shared insert-if-absent helper.
 */
package app.health.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.transsion.common.db.entity.IntListConvert;
import com.transsion.common.db.entity.WatchPressureEntity;

import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WatchPressureDaoImpl extends WatchPressureDao {
    public final RoomDatabase __db;
    /**
     * One converter instance serves both adapters and both queries, so writing and reading go
     * through the same object.
     */
    public final IntListConvert __intListConvert = new IntListConvert();
    public final EntityInsertionAdapter<WatchPressureEntity> __insertionAdapterOfWatchPressureEntity;
    public final EntityDeletionOrUpdateAdapter<WatchPressureEntity> __updateAdapterOfWatchPressureEntity;
    public final WatchPressureClearStatement clearStatement;


    public WatchPressureDaoImpl(RoomDatabase database) {
        this.__db = database;
        // Binds the six columns in the order the INSERT names them; with OR REPLACE, a conflicting
        // existing row is overwritten rather than rejected.
        this.__insertionAdapterOfWatchPressureEntity = new EntityInsertionAdapter<WatchPressureEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `WatchPressureEntity` (`date`,`pressureList`,`complete`,`intervalTime`,`openId`,`did`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WatchPressureEntity entity) {
                statement.bindLong(1, entity.getDate());
                // The converter's output may be null and is then stored as SQL NULL; the queries
                // pass such a NULL back to stringToObject.
                String _tmp = __intListConvert.objectToString(entity.getPressureList());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                // Stored as 1 or 0; the readers map any nonzero value back to true.
                final int _tmp_1 = entity.getComplete() ? 1 : 0;
                statement.bindLong(3, _tmp_1);
                statement.bindLong(4, entity.getIntervalTime());
                if (entity.getOpenId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getOpenId());
                }
                if (entity.getDid() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDid());
                }
            }
        };
        // The deletion adapter is built but never kept.
        new WatchPressureDeleteAdapter(database);
        // Updates all columns of the row whose date equals the entity's date; placeholder 7
        // repeats the date for the WHERE clause, and OR ABORT makes a constraint violation abort
        // the statement.
        this.__updateAdapterOfWatchPressureEntity = new EntityDeletionOrUpdateAdapter<WatchPressureEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `WatchPressureEntity` SET `date` = ?,`pressureList` = ?,`complete` = ?,`intervalTime` = ?,`openId` = ?,`did` = ? WHERE `date` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WatchPressureEntity entity) {
                statement.bindLong(1, entity.getDate());
                String _tmp = __intListConvert.objectToString(entity.getPressureList());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                final int _tmp_1 = entity.getComplete() ? 1 : 0;
                statement.bindLong(3, _tmp_1);
                statement.bindLong(4, entity.getIntervalTime());
                if (entity.getOpenId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getOpenId());
                }
                if (entity.getDid() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDid());
                }
                // Same value as placeholder 1, so the date column never changes, and an entity
                // with no matching date updates no row.
                statement.bindLong(7, entity.getDate());
            }
        };
        // Shared statement reused across deleteAll calls through acquire and release.
        this.clearStatement = new WatchPressureClearStatement(database);
    }

    /**
     * handle's affected-row count is discarded, so updating a date that is not stored changes
     * nothing and reports nothing.
     */
    @Override
    public void update(final WatchPressureEntity entity) {
        // Fails fast if called inside a suspending transaction, before a blocking one is begun.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfWatchPressureEntity.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the row id from the insert adapter; the transaction ends in finally, so an exception
     * skips setTransactionSuccessful and rolls back.
     */
    @Override
    public long insertAndReturnId(final WatchPressureEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final long _result = this.__insertionAdapterOfWatchPressureEntity.insertAndReturnId(entity);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired outside the transaction and released in finally after endTransaction, so the
        // shared statement is handed back even when the delete throws.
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
    public WatchPressureEntity queryByDate(long date) {
        // Exact match on date; if several rows matched, only the first one the cursor returns is
        // mapped.
        final String _sql = "select * from WatchPressureEntity where date=?";
        // 1 is the number of bind arguments the pooled query must hold.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, date);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final WatchPressureEntity _result;
            // Columns are found by name, so a renamed or missing column throws instead of reading
            // the wrong field.
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfPressureList = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureList");
            final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "complete");
            final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalTime");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
            if (_cursor.moveToFirst()) {
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                final List<Integer> _tmpPressureList;
                final String _tmp;
                // A NULL column is passed on as null, so the converter decides what an absent list
                // becomes.
                if (_cursor.isNull(_cursorIndexOfPressureList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPressureList);
                }
                _tmpPressureList = this.__intListConvert.stringToObject(_tmp);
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
                // Fields go to the constructor in the same order the adapters bind them.
                _result = new WatchPressureEntity(_tmpDate, _tmpPressureList, _tmpComplete, _tmpIntervalTime, _tmpOpenId, _tmpDid);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and the pooled query are freed even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public WatchPressureEntity queryLatestUntil(long date) {
        // Latest row on or before the given date: with rows dated 100, 200 and 300, an argument of
        // 250 yields 200, 300 yields 300, and 50 yields null.
        final String _sql = "select * from WatchPressureEntity where date <= ? order by date desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, date);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final WatchPressureEntity _result;
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfPressureList = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureList");
            final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "complete");
            final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalTime");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
            // moveToFirst fails on an empty result, which is how a date earlier than every row
            // gives null.
            if (_cursor.moveToFirst()) {
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                final List<Integer> _tmpPressureList;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfPressureList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPressureList);
                }
                _tmpPressureList = this.__intListConvert.stringToObject(_tmp);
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
                _result = new WatchPressureEntity(_tmpDate, _tmpPressureList, _tmpComplete, _tmpIntervalTime, _tmpOpenId, _tmpDid);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Opens a transaction around the insert-if-absent helper, which receives this dao, so any
     * writes it makes through this dao commit or roll back together.
     */
    @Override
    public void save(final WatchPressureEntity row) {
        this.__db.beginTransaction();
        try {
            EntityInserter.InserterUtil.insertIfAbsent(this, row);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
