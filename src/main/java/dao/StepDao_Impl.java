package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.melritec.data.FcStepEntity;
import app.melritec.data.StepDao;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleCreate;

import java.util.ArrayList;
import java.util.List;

/** FcDatabase's step table: rows replaced on (device, timestamp), hourly sums read back. */
public final class StepDao_Impl extends StepDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<FcStepEntity> __insertionAdapterOfFcStepEntity;

    public StepDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFcStepEntity = new EntityInsertionAdapter<FcStepEntity>(__db) {
            @NonNull
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `FcStepEntity` (`device`,`timestamp`,`steps`,`distance`,`calories`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, FcStepEntity entity) {
                statement.bindString(1, entity.getDevice());
                statement.bindLong(2, entity.getTimestamp());
                statement.bindLong(3, entity.getSteps());
                statement.bindDouble(4, entity.getDistance());
                statement.bindDouble(5, entity.getCalories());
            }
        };
    }

    @Override
    public CompletableFromCallable insertSteps(final ArrayList<FcStepEntity> list) {
        return new CompletableFromCallable(() -> {
            __db.beginTransaction();
            try {
                __insertionAdapterOfFcStepEntity.insert(list);
                __db.setTransactionSuccessful();
                return null;
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public SingleCreate<List<HourlySteps>> querySteps(final long start, final long end, final String device) {
        return new SingleCreate<>(emitter -> {
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select strftime('%H', timestamp / 1000, 'unixepoch', 'localtime') as hour, sum(steps) as steps from FcStepEntity where timestamp between ? and ? and device = ? group by hour order by hour", 3);
            _statement.bindLong(1, start);
            _statement.bindLong(2, end);
            _statement.bindString(3, device);
            final List<HourlySteps> _result = new ArrayList<>();
            try (Cursor _cursor = DBUtil.query(__db, _statement, false, null)) {
                while (_cursor.moveToNext()) {
                    _result.add(new HourlySteps(_cursor.getInt(0), _cursor.getInt(1)));
                }
            } finally {
                _statement.release();
            }
            emitter.onSuccess(_result);
        });
    }
}
