package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.melritec.data.FcSleepEntity;
import app.melritec.data.SleepDao;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleCreate;

import java.util.ArrayList;
import java.util.List;

/** FcDatabase's sleep table: an id of 0 lets SQLite give the next one; read back by day. */
public final class SleepDao_Impl extends SleepDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<FcSleepEntity> __insertionAdapterOfFcSleepEntity;

    public SleepDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFcSleepEntity = new EntityInsertionAdapter<FcSleepEntity>(__db) {
            @NonNull
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `FcSleepEntity` (`id`,`device`,`date`,`start`,`end`,`status`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, FcSleepEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getDevice());
                statement.bindLong(3, entity.getDate());
                statement.bindLong(4, entity.getStart());
                statement.bindLong(5, entity.getEnd());
                statement.bindLong(6, entity.getStatus());
            }
        };
    }

    @Override
    public CompletableFromCallable insertSleeps(final ArrayList<FcSleepEntity> list) {
        return new CompletableFromCallable(() -> {
            __db.beginTransaction();
            try {
                __insertionAdapterOfFcSleepEntity.insert(list);
                __db.setTransactionSuccessful();
                return null;
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public SingleCreate<List<FcSleepEntity>> getSleeps(final long date, final String device) {
        return new SingleCreate<>(emitter -> {
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from FcSleepEntity where date = ? and device = ? order by start", 2);
            _statement.bindLong(1, date);
            _statement.bindString(2, device);
            final List<FcSleepEntity> _result = new ArrayList<>();
            try (Cursor _cursor = DBUtil.query(__db, _statement, false, null)) {
                final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _device = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
                final int _date = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                final int _start = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                final int _end = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                final int _status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                while (_cursor.moveToNext()) {
                    _result.add(new FcSleepEntity(_cursor.getLong(_id), _cursor.getString(_device), _cursor.getLong(_date),
                            _cursor.getLong(_start), _cursor.getLong(_end), _cursor.getInt(_status)));
                }
            } finally {
                _statement.release();
            }
            emitter.onSuccess(_result);
        });
    }
}
