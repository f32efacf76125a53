/*
 * Stores watch configuration rows as WatchConfigEntity through a Room database, keyed by mac in
 * the update and delete statements. The constructor builds the insert and update adapters as
 * anonymous classes that bind all fourteen columns. They turn booleans into 1 or 0 and the appList
 * list into a string through the shared NotificationAppConvert; getByMac reverses these
 * conversions when it rebuilds an entity. Each write runs inside its own transaction so a failure
 * rolls back. Each read closes its cursor and releases its pooled query in a finally block.
 */
package app.health.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import com.transsion.common.db.entity.NotificationAppBean;
import com.transsion.common.db.entity.NotificationAppConvert;
import com.transsion.common.db.entity.WatchConfigEntity;

import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;

public final class WatchConfigDaoImpl extends WatchConfigDao {
    /**
     * Database that all calls go through; its transactions bracket each write.
     */
    public final RoomDatabase __db;

    /**
     * Adapter running INSERT OR REPLACE, so saving a config that conflicts with an existing row on
     * a unique key replaces that row.
     */
    public final EntityInsertionAdapter __insertionAdapterOfWatchConfigEntity;

    /**
     * Rewrites every column of the row whose mac equals the entity's mac.
     */
    public final EntityDeletionOrUpdateAdapter __updateAdapterOfWatchConfigEntity;

    /**
     * Shared statement that empties the table in deleteAll.
     */
    public final WatchConfigDeleteAllStatement __watchConfigDeleteAllStatement;

    /**
     * Converter used by both adapters and by getByMac. It is set by the field initializer, which
     * runs before the constructor body creates the adapters, so it is ready when their bind
     * methods run.
     */
    public final NotificationAppConvert __notificationAppConvert = new NotificationAppConvert();

    public WatchConfigDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Anonymous insertion adapter. Its fourteen bind indices follow the column list in
        // createQuery, so adding a column means changing both together.
        this.__insertionAdapterOfWatchConfigEntity = new EntityInsertionAdapter(__db) {
            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `WatchConfigEntity` (`mac`,`callIn`,`reject`,`appList`,`zenMode`,`mirrorZen`,`zenImmediately`,`zenTiming`,`zenFromTimeHour`,`zenFromTimeMinute`,`zenToTimeHour`,`zenToTimeMinute`,`zenDisableTime`,`closeTimingDisableTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object o) {
                final WatchConfigEntity entity = (WatchConfigEntity) o;
                if (entity.getMac() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getMac());
                }
                // Booleans are stored as 1 for true and 0 for false; getByMac reads any nonzero
                // value back as true.
                final int _tmp = entity.getCallIn() ? 1 : 0;
                statement.bindLong(2, _tmp);
                final int _tmp_1 = entity.getReject() ? 1 : 0;
                statement.bindLong(3, _tmp_1);
                // appList is stored as a single string produced by the converter; a null result is
                // bound as SQL NULL.
                final String _tmp_2 = __notificationAppConvert.objectToString(entity.getAppList());
                if (_tmp_2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_2);
                }
                final int _tmp_3 = entity.getZenMode() ? 1 : 0;
                statement.bindLong(5, _tmp_3);
                final int _tmp_4 = entity.getMirrorZen() ? 1 : 0;
                statement.bindLong(6, _tmp_4);
                final int _tmp_5 = entity.getZenImmediately() ? 1 : 0;
                statement.bindLong(7, _tmp_5);
                final int _tmp_6 = entity.getZenTiming() ? 1 : 0;
                statement.bindLong(8, _tmp_6);
                // Hours and minutes are bound as given, with no range check here; getByMac reads
                // the two disable times back as longs.
                statement.bindLong(9, entity.getZenFromTimeHour());
                statement.bindLong(10, entity.getZenFromTimeMinute());
                statement.bindLong(11, entity.getZenToTimeHour());
                statement.bindLong(12, entity.getZenToTimeMinute());
                statement.bindLong(13, entity.getZenDisableTime());
                statement.bindLong(14, entity.getCloseTimingDisableTime());
            }
        };
        // The delete adapter is created but not kept.
        new WatchConfigDeleteAdapter(__db);
        // Anonymous update adapter: the same fourteen SET values as the insert, plus the mac again
        // as the WHERE argument.
        this.__updateAdapterOfWatchConfigEntity = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public final String createQuery() {
                return "UPDATE OR ABORT `WatchConfigEntity` SET `mac` = ?,`callIn` = ?,`reject` = ?,`appList` = ?,`zenMode` = ?,`mirrorZen` = ?,`zenImmediately` = ?,`zenTiming` = ?,`zenFromTimeHour` = ?,`zenFromTimeMinute` = ?,`zenToTimeHour` = ?,`zenToTimeMinute` = ?,`zenDisableTime` = ?,`closeTimingDisableTime` = ? WHERE `mac` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object o) {
                final WatchConfigEntity entity = (WatchConfigEntity) o;
                // Index 1 sets mac to the same value that index 15 matches on, so an entity with a
                // changed mac finds no row and updates nothing.
                if (entity.getMac() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getMac());
                }
                final int _tmp = entity.getCallIn() ? 1 : 0;
                statement.bindLong(2, _tmp);
                final int _tmp_1 = entity.getReject() ? 1 : 0;
                statement.bindLong(3, _tmp_1);
                // Uses the same appList conversion as the insert, so inserted and updated strings
                // share one format.
                final String _tmp_2 = __notificationAppConvert.objectToString(entity.getAppList());
                if (_tmp_2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_2);
                }
                final int _tmp_3 = entity.getZenMode() ? 1 : 0;
                statement.bindLong(5, _tmp_3);
                final int _tmp_4 = entity.getMirrorZen() ? 1 : 0;
                statement.bindLong(6, _tmp_4);
                final int _tmp_5 = entity.getZenImmediately() ? 1 : 0;
                statement.bindLong(7, _tmp_5);
                final int _tmp_6 = entity.getZenTiming() ? 1 : 0;
                statement.bindLong(8, _tmp_6);
                statement.bindLong(9, entity.getZenFromTimeHour());
                statement.bindLong(10, entity.getZenFromTimeMinute());
                statement.bindLong(11, entity.getZenToTimeHour());
                statement.bindLong(12, entity.getZenToTimeMinute());
                statement.bindLong(13, entity.getZenDisableTime());
                statement.bindLong(14, entity.getCloseTimingDisableTime());
                // WHERE argument; a null mac matches no row, since mac = NULL is never true in
                // SQL.
                if (entity.getMac() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getMac());
                }
            }
        };
        this.__watchConfigDeleteAllStatement = new WatchConfigDeleteAllStatement(__db);
    }

    @Override
    public long insertAndReturnId(final WatchConfigEntity param) {
        // Room's guard against blocking work while a suspending transaction is active; it runs
        // first so no transaction is opened if it throws.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the SQLite row id of the inserted or replacing row.
            long _result = this.__insertionAdapterOfWatchConfigEntity.insertAndReturnId(param);
            // Reached only if the insert succeeds; otherwise endTransaction rolls back.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(final WatchConfigEntity t) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Binds and executes the UPDATE OR ABORT. A constraint conflict throws past
            // setTransactionSuccessful, so the change is rolled back.
            this.__updateAdapterOfWatchConfigEntity.handle(t);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement goes back for reuse even if the delete throws.
        final SupportSQLiteStatement _stmt = this.__watchConfigDeleteAllStatement.acquire();
        this.__db.beginTransaction();
        try {
            // Deletes every row; on an empty table it deletes zero rows without error.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__watchConfigDeleteAllStatement.release(_stmt);
        }
    }

    @Override
    public WatchConfigEntity getByMac(final String mac) {
        // Pooled one-argument query, released in the finally block after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from WatchConfigEntity where mac=?", 1);
        int _argIndex = 1;
        // A null mac binds SQL NULL; mac = NULL never matches, so the method then returns null.
        if (mac == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mac);
        }
        this.__db.assertNotSuspendingTransaction();
        // false means the cursor is not copied; null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are found by name, so their order in the table does not matter; a missing
            // column throws IllegalArgumentException.
            final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
            final int _cursorIndexOfCallIn = CursorUtil.getColumnIndexOrThrow(_cursor, "callIn");
            final int _cursorIndexOfReject = CursorUtil.getColumnIndexOrThrow(_cursor, "reject");
            final int _cursorIndexOfAppList = CursorUtil.getColumnIndexOrThrow(_cursor, "appList");
            final int _cursorIndexOfZenMode = CursorUtil.getColumnIndexOrThrow(_cursor, "zenMode");
            final int _cursorIndexOfMirrorZen = CursorUtil.getColumnIndexOrThrow(_cursor, "mirrorZen");
            final int _cursorIndexOfZenImmediately = CursorUtil.getColumnIndexOrThrow(_cursor, "zenImmediately");
            final int _cursorIndexOfZenTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "zenTiming");
            final int _cursorIndexOfZenFromTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "zenFromTimeHour");
            final int _cursorIndexOfZenFromTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "zenFromTimeMinute");
            final int _cursorIndexOfZenToTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "zenToTimeHour");
            final int _cursorIndexOfZenToTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "zenToTimeMinute");
            final int _cursorIndexOfZenDisableTime = CursorUtil.getColumnIndexOrThrow(_cursor, "zenDisableTime");
            final int _cursorIndexOfCloseTimingDisableTime = CursorUtil.getColumnIndexOrThrow(_cursor, "closeTimingDisableTime");
            final WatchConfigEntity _result;
            // Only the first row is mapped; no row for this mac gives null.
            if (_cursor.moveToFirst()) {
                final String _tmpMac;
                if (_cursor.isNull(_cursorIndexOfMac)) {
                    _tmpMac = null;
                } else {
                    _tmpMac = _cursor.getString(_cursorIndexOfMac);
                }
                final boolean _tmpCallIn;
                final int _tmp;
                // Booleans come back as integers and any nonzero value counts as true, matching
                // the 1 or 0 the adapters write.
                _tmp = _cursor.getInt(_cursorIndexOfCallIn);
                _tmpCallIn = _tmp != 0;
                final boolean _tmpReject;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfReject);
                _tmpReject = _tmp_1 != 0;
                final String _tmpAppListTmp;
                // The stored appList string may be NULL. Whatever is read, null included, is
                // passed to stringToObject to rebuild the list.
                if (_cursor.isNull(_cursorIndexOfAppList)) {
                    _tmpAppListTmp = null;
                } else {
                    _tmpAppListTmp = _cursor.getString(_cursorIndexOfAppList);
                }
                final List<NotificationAppBean> _tmpAppList;
                _tmpAppList = __notificationAppConvert.stringToObject(_tmpAppListTmp);
                final boolean _tmpZenMode;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfZenMode);
                _tmpZenMode = _tmp_2 != 0;
                final boolean _tmpMirrorZen;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMirrorZen);
                _tmpMirrorZen = _tmp_3 != 0;
                final boolean _tmpZenImmediately;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfZenImmediately);
                _tmpZenImmediately = _tmp_4 != 0;
                final boolean _tmpZenTiming;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfZenTiming);
                _tmpZenTiming = _tmp_5 != 0;
                final int _tmpZenFromTimeHour;
                _tmpZenFromTimeHour = _cursor.getInt(_cursorIndexOfZenFromTimeHour);
                final int _tmpZenFromTimeMinute;
                _tmpZenFromTimeMinute = _cursor.getInt(_cursorIndexOfZenFromTimeMinute);
                final int _tmpZenToTimeHour;
                _tmpZenToTimeHour = _cursor.getInt(_cursorIndexOfZenToTimeHour);
                final int _tmpZenToTimeMinute;
                _tmpZenToTimeMinute = _cursor.getInt(_cursorIndexOfZenToTimeMinute);
                final long _tmpZenDisableTime;
                // The two disable times are read as longs, while the hour and minute fields above
                // are read as ints.
                _tmpZenDisableTime = _cursor.getLong(_cursorIndexOfZenDisableTime);
                final long _tmpCloseTimingDisableTime;
                _tmpCloseTimingDisableTime = _cursor.getLong(_cursorIndexOfCloseTimingDisableTime);
                // Constructor arguments follow the column order of the insert statement, from mac
                // first to closeTimingDisableTime last.
                _result = new WatchConfigEntity(_tmpMac,_tmpCallIn,_tmpReject,_tmpAppList,_tmpZenMode,_tmpMirrorZen,_tmpZenImmediately,_tmpZenTiming,_tmpZenFromTimeHour,_tmpZenFromTimeMinute,_tmpZenToTimeHour,_tmpZenToTimeMinute,_tmpZenDisableTime,_tmpCloseTimingDisableTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool, on success and on
            // exceptions alike.
            _cursor.close();
            _statement.release();
        }
    }
}
