package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.BloodOxygenRecord;

public final class BloodOxygenStoreImpl implements BloodOxygenStore {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<BloodOxygenRecord> __insertionAdapterOfBloodOxygenRecord;

    public BloodOxygenStoreImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBloodOxygenRecord = new EntityInsertionAdapter<BloodOxygenRecord>(__db) {
            @NonNull
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `Bo` (`id`,`bo`,`mac`,`time`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, BloodOxygenRecord entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getBo());
                if (entity.getMac() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMac());
                }
                statement.bindLong(4, entity.getTime());
            }
        };
    }

    @Override
    public void insert(BloodOxygenRecord record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBloodOxygenRecord.insert(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public BloodOxygenRecord find(int bo, long time, String mac) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from Bo where bo = ? and time = ? and mac is ? limit 1", 3);
        _statement.bindLong(1, bo);
        _statement.bindLong(2, time);
        if (mac == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, mac);
        }
        __db.assertNotSuspendingTransaction();
        try (Cursor _cursor = DBUtil.query(__db, _statement, false, null)) {
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final int _mac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
            final BloodOxygenRecord _result = new BloodOxygenRecord(
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "bo")),
                    _cursor.isNull(_mac) ? null : _cursor.getString(_mac),
                    _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "time")));
            _result.setId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
            return _result;
        } finally {
            _statement.release();
        }
    }
}
