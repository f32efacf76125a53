/*
 * Executes a caller-bound Room query on dao.database and turns its first row into an
 * ExtraSportEntity, or returns null when the result is empty. The query is kept across calls to
 * call(), which never releases it, so repeated runs reuse the same bound statement until finalize
 * returns it to Room's pool.
 */
package app.health.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.transsion.common.db.entity.ExtraSportEntity;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ExtraSportQueryAlt implements Callable {

    public final RoomSQLiteQuery statement;

    public final ExtraSportDaoImpl dao;

    public ExtraSportQueryAlt(ExtraSportDaoImpl extraSportDao, RoomSQLiteQuery query) {
        dao = extraSportDao;
        statement = query;
    }


    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public final Object call() throws Exception {
        ExtraSportEntity result = null;
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);

        try {
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int caloriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
            int openIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openId");
            // Only the first row is read and any further rows are ignored; with no rows the method
            // returns the initial null.
            if(cursor.moveToFirst()) {
                ExtraSportEntity entity = new ExtraSportEntity();
                entity.setType(cursor.getInt(typeIndex));
                entity.setStartTime(cursor.getLong(startTimeIndex));
                entity.setEndTime(cursor.getLong(endTimeIndex));
                entity.setDuration(cursor.getInt(durationIndex));
                entity.setCalories(cursor.getInt(caloriesIndex));
                String openId;
                // openId is the only column checked for NULL before it is read, so it alone can be
                // set to null on the entity.
                if(cursor.isNull(openIdIndex)) {
                    openId = null;
                } else {
                    openId = cursor.getString(openIdIndex);
                }

                entity.setOpenId(openId);
                result = entity;
            }

            return result;
        } finally {
            cursor.close();
        }
    }
}
