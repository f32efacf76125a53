package app.health.dao;

import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.HeartBloodTagEntity;

import q3.f_2;

/**
 * Implementation of HeartBloodTagDao. Update matches rows by tagType, not by tagName.
 */
public final class HeartBloodTagDaoImpl extends HeartBloodTagDao {
    public final RoomDatabase __db;
    public final HeartBloodTagInsertAdapter insertAdapter;
    public final HeartBloodTagUpdateAdapter updateAdapter;
    public final HeartBloodTagDeleteAllStatement deleteAllStatement;
    public HeartBloodTagDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.insertAdapter = new HeartBloodTagInsertAdapter(__db);
        new HeartBloodTagDeleteAdapter(__db);
        this.updateAdapter = new HeartBloodTagUpdateAdapter(__db);
        new HeartBloodTagDeleteByTypeStatement(__db);
        this.deleteAllStatement = new HeartBloodTagDeleteAllStatement(__db);
    }

    /**
     * INSERT OR REPLACE, so a conflicting row is overwritten rather than rejected. k() runs in
     * finally even if h() throws.
     */
    @Override
    public final long insert(HeartBloodTagEntity value) {
        __db.b();
        __db.c();
        try {
            long _result = insertAdapter.h(value);
            __db.p();
            return _result;
        } finally {
            __db.k();
        }
    }

    @Override
    public final void update(HeartBloodTagEntity value) {
        __db.b();
        __db.c();
        try {
            updateAdapter.f(value);
            __db.p();
        } finally {
            __db.k();
        }
    }

    /**
     * The statement from a() goes back through d() after k(), in the finally, so it is returned
     * even when C() throws.
     */
    @Override
    public final void deleteAll() {
        __db.b();
        final f_2 _stmt = deleteAllStatement.a();
        __db.c();
        try {
            _stmt.C();
            __db.p();
        } finally {
            __db.k();
            deleteAllStatement.d(_stmt);
        }
    }
}
