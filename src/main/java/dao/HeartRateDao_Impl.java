package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.melritec.data.FcHeartRateEntity;
import app.melritec.data.HeartRateDao;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleCreate;

import java.util.ArrayList;
import java.util.List;

/** FcDatabase's heart-rate table: rows replaced on (device, timestamp), read back by range. */
public final class HeartRateDao_Impl extends HeartRateDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<FcHeartRateEntity> __insertionAdapterOfFcHeartRateEntity;

    public HeartRateDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFcHeartRateEntity = new EntityInsertionAdapter<FcHeartRateEntity>(__db) {
            @NonNull
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `FcHeartRateEntity` (`device`,`timestamp`,`heartRate`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, FcHeartRateEntity entity) {
                statement.bindString(1, entity.getDevice());
                statement.bindLong(2, entity.getTimestamp());
                statement.bindLong(3, entity.getHeartRate());
            }
        };
    }

    @Override
    public CompletableFromCallable insertHeartRates(final ArrayList<FcHeartRateEntity> list) {
        return new CompletableFromCallable(() -> {
            __db.beginTransaction();
            try {
                __insertionAdapterOfFcHeartRateEntity.insert(list);
                __db.setTransactionSuccessful();
                return null;
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public SingleCreate<List<FcHeartRateEntity>> getHeartRates(final long start, final long end, final String device) {
        return new SingleCreate<>(emitter -> {
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from FcHeartRateEntity where timestamp between ? and ? and device = ? order by timestamp", 3);
            _statement.bindLong(1, start);
            _statement.bindLong(2, end);
            _statement.bindString(3, device);
            final List<FcHeartRateEntity> _result = new ArrayList<>();
            try (Cursor _cursor = DBUtil.query(__db, _statement, false, null)) {
                final int _device = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
                final int _timestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                final int _heartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
                while (_cursor.moveToNext()) {
                    _result.add(new FcHeartRateEntity(_cursor.getString(_device), _cursor.getLong(_timestamp), _cursor.getInt(_heartRate)));
                }
            } finally {
                _statement.release();
            }
            emitter.onSuccess(_result);
        });
    }
}
