/*
 * Reads and writes rows of the DataEntity table, keyed by a month string, on the Room database
 * given to the constructor. The constructor builds an insert adapter, an update adapter and seven
 * single-column update statements plus one delete-all statement, all on that same database.
 * Whole-row writes and single-column writes run inside a transaction that commits only if the
 * statement finishes. Reads take a pooled query, map only the first matching row, and release the
 * cursor and query in a finally block. Each single-column setter writes 1 into one flag column for
 * one month, and one of the Boolean readers reads that column back.
 */
package app.health.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.transsion.common.db.entity.DataEntity;

import androidx.room.util.CursorUtil;
import dbutil.DbUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DataEntityDao2 extends DataEntityDao {
   /**
    * Database that every adapter, statement and query in this class is built against and run on;
    * the transactions below are opened and closed on it.
    */
   public final RoomDatabase __db;
   /**
    * Runs the adapter's INSERT OR REPLACE for a whole DataEntity; used only by insertAndReturnId.
    */
   public final DataEntityInsertionAdapter __insertAdapterOfDataEntity;
   /**
    * Holds the statement that sets hasWeight for one month; markCached runs it and isCached reads
    * that column back.
    */
   public final UpdateWeightQuery __preparedStmtOfClearFlag;
   /**
    * Holds the statement that deletes every DataEntity row; used by clearAll.
    */
   public final DeleteAllDataQuery __preparedStmtOfDeleteAll;
   /**
    * Holds the statement that sets hasWatchHeartRate for one month; clearFlag runs it and
    * isFlagged reads that column back.
    */
   public final UpdateWatchHeartRateQuery __preparedStmtOfMarkWeightCached;
   /**
    * Holds the statement that sets hasWatchStep for one month; markSynced runs it and isSynced
    * reads that column back.
    */
   public final UpdateWatchStepQuery __preparedStmtOfRemoveFlag;
   /**
    * Holds the statement that sets hasWatchSleep for one month; markPending runs it and isPending
    * reads that column back.
    */
   public final UpdateWatchSleepQuery __preparedStmtOfRemovePending;
   /**
    * Holds the statement that sets hasPhoneHeartRate for one month; removeEntry runs it.
    */
   public final UpdatePhoneHeartRateQuery __preparedStmtOfSetPending;
   /**
    * Holds the statement that sets hasPhoneBloodOxygen for one month; putEntry runs it.
    */
   public final UpdatePhoneBloodOxygenQuery __preparedStmtOfSetSynced;
   /**
    * Holds the statement that sets hasPhoneStep for one month; setFlag runs it and hasEntry reads
    * that column back.
    */
   public final UpdatePhoneStepQuery __preparedStmtOfSetWeightCached;
   /**
    * Runs the adapter's UPDATE OR ABORT of every column for the row matching an entity's month;
    * used only by update.
    */
   public final DataEntityUpdateAdapter __updateAdapterOfDataEntity;

   /**
    * Creates every statement holder once, so later calls reuse the same shared statements instead
    * of building a new holder per call.
    */
   public DataEntityDao2(final RoomDatabase db) {
      this.__db = db;
      this.__insertAdapterOfDataEntity = new DataEntityInsertionAdapter(db);
      new DataEntityDeletionAdapter(db);
      this.__updateAdapterOfDataEntity = new DataEntityUpdateAdapter(db);
      this.__preparedStmtOfSetWeightCached = new UpdatePhoneStepQuery(db);
      this.__preparedStmtOfDeleteAll = new DeleteAllDataQuery(db);
      this.__preparedStmtOfRemoveFlag = new UpdateWatchStepQuery(db);
      this.__preparedStmtOfMarkWeightCached = new UpdateWatchHeartRateQuery(db);
      this.__preparedStmtOfRemovePending = new UpdateWatchSleepQuery(db);
      this.__preparedStmtOfClearFlag = new UpdateWeightQuery(db);
      this.__preparedStmtOfSetSynced = new UpdatePhoneBloodOxygenQuery(db);
      this.__preparedStmtOfSetPending = new UpdatePhoneHeartRateQuery(db);
   }

   /**
    * Inserts entity in one transaction and returns the row id the insert produced; because the
    * adapter uses INSERT OR REPLACE, a conflicting row is overwritten rather than causing an
    * error.
    */
   @Override
   public final long insertAndReturnId(final DataEntity entity) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      long id;
      try {
         id = this.__insertAdapterOfDataEntity.insertAndReturnId(entity);
         // Only reached if the insert did not throw; without this call, endTransaction in the
         // finally block rolls the insert back.
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return id;
   }

   /**
    * Overwrites every column of the row whose month equals entity's month, in one transaction. The
    * adapter's count of changed rows is not used, so a month with no stored row changes nothing
    * and returns normally.
    */
   @Override
   public final void update(final DataEntity entity) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__updateAdapterOfDataEntity.handle(entity);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Deletes every row of DataEntity in one transaction.
    */
   @Override
   public final void clearAll() {
      this.__db.assertNotSuspendingTransaction();
      DeleteAllDataQuery query = this.__preparedStmtOfDeleteAll;
      // acquire() hands out the shared compiled statement; release in the finally block hands it
      // back so the next call can reuse it.
      SupportSQLiteStatement statement = query.acquire();
      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         query.release(statement);
      }

   }

   /**
    * Returns the row whose month equals the argument as a DataEntity, or null when no row matches.
    */
   @Override
   public final DataEntity getData(final String month) {
      // Takes a pooled query with one argument slot; the finally block releases it after the
      // cursor is closed, and it must not be used after that.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from DataEntity where month = ?", 1);
      query.bindString(1, month);

      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DbUtil.query(this.__db, query);

      DataEntity entity;
      try {
         // Column indexes are looked up by name once, before the cursor moves, so the mapping
         // below does not depend on the order of the columns select * returns.
         int indexOfMonth = CursorUtil.getColumnIndex(cursor, "month");
         int indexOfHasWeight = CursorUtil.getColumnIndex(cursor, "hasWeight");
         int indexOfHasPhoneStep = CursorUtil.getColumnIndex(cursor, "hasPhoneStep");
         int indexOfHasPhoneSport = CursorUtil.getColumnIndex(cursor, "hasPhoneSport");
         int indexOfHasPhoneSportFlag = CursorUtil.getColumnIndex(cursor, "hasPhoneSportFlag");
         int indexOfHasWatchStep = CursorUtil.getColumnIndex(cursor, "hasWatchStep");
         int indexOfHasWatchHeartRate = CursorUtil.getColumnIndex(cursor, "hasWatchHeartRate");
         int indexOfHasWatchSleep = CursorUtil.getColumnIndex(cursor, "hasWatchSleep");
         int indexOfHasWatchSport = CursorUtil.getColumnIndex(cursor, "hasWatchSport");
         int indexOfHasExtraSport = CursorUtil.getColumnIndex(cursor, "hasExtraSport");
         int indexOfHasWatchBloodOxygen = CursorUtil.getColumnIndex(cursor, "hasWatchBloodOxygen");
         int indexOfHasWatchTemperature = CursorUtil.getColumnIndex(cursor, "hasWatchTemperature");
         int indexOfHasPhoneBloodOxygen = CursorUtil.getColumnIndex(cursor, "hasPhoneBloodOxygen");
         int indexOfHasPhoneHeartRate = CursorUtil.getColumnIndex(cursor, "hasPhoneHeartRate");
         int indexOfHasWatchPressure = CursorUtil.getColumnIndex(cursor, "hasWatchPressure");
         int indexOfHasWatchHRV = CursorUtil.getColumnIndex(cursor, "hasWatchHRV");
         int indexOfOpenId = CursorUtil.getColumnIndex(cursor, "openId");
         // Only the first row is read; if several rows share a month, the rest are ignored.
         if (cursor.moveToFirst()) {
            String entityMonth;
            // Only month and openId are checked for NULL; every flag column below is read directly
            // with getInt.
            if (cursor.isNull(indexOfMonth)) {
               entityMonth = null;
            } else {
               entityMonth = cursor.getString(indexOfMonth);
            }

            boolean hasWeight;
            // Flags are stored as integers and any non-zero value maps to true, so a stored 1 or 2
            // reads as true and 0 reads as false.
            if (cursor.getInt(indexOfHasWeight) != 0) {
               hasWeight = true;
            } else {
               hasWeight = false;
            }

            boolean hasPhoneStep;
            if (cursor.getInt(indexOfHasPhoneStep) != 0) {
               hasPhoneStep = true;
            } else {
               hasPhoneStep = false;
            }

            boolean hasPhoneSport;
            if (cursor.getInt(indexOfHasPhoneSport) != 0) {
               hasPhoneSport = true;
            } else {
               hasPhoneSport = false;
            }

            // hasPhoneSportFlag stays the raw int rather than a boolean, matching how both
            // adapters bind it with its own numeric value.
            int hasPhoneSportFlag = cursor.getInt(indexOfHasPhoneSportFlag);
            boolean hasWatchStep;
            if (cursor.getInt(indexOfHasWatchStep) != 0) {
               hasWatchStep = true;
            } else {
               hasWatchStep = false;
            }

            boolean hasWatchHeartRate;
            if (cursor.getInt(indexOfHasWatchHeartRate) != 0) {
               hasWatchHeartRate = true;
            } else {
               hasWatchHeartRate = false;
            }

            boolean hasWatchSleep;
            if (cursor.getInt(indexOfHasWatchSleep) != 0) {
               hasWatchSleep = true;
            } else {
               hasWatchSleep = false;
            }

            boolean hasWatchSport;
            if (cursor.getInt(indexOfHasWatchSport) != 0) {
               hasWatchSport = true;
            } else {
               hasWatchSport = false;
            }

            boolean hasExtraSport;
            if (cursor.getInt(indexOfHasExtraSport) != 0) {
               hasExtraSport = true;
            } else {
               hasExtraSport = false;
            }

            boolean hasWatchBloodOxygen;
            if (cursor.getInt(indexOfHasWatchBloodOxygen) != 0) {
               hasWatchBloodOxygen = true;
            } else {
               hasWatchBloodOxygen = false;
            }

            boolean hasWatchTemperature;
            if (cursor.getInt(indexOfHasWatchTemperature) != 0) {
               hasWatchTemperature = true;
            } else {
               hasWatchTemperature = false;
            }

            boolean hasPhoneBloodOxygen;
            if (cursor.getInt(indexOfHasPhoneBloodOxygen) != 0) {
               hasPhoneBloodOxygen = true;
            } else {
               hasPhoneBloodOxygen = false;
            }

            boolean hasPhoneHeartRate;
            if (cursor.getInt(indexOfHasPhoneHeartRate) != 0) {
               hasPhoneHeartRate = true;
            } else {
               hasPhoneHeartRate = false;
            }

            boolean hasWatchPressure;
            if (cursor.getInt(indexOfHasWatchPressure) != 0) {
               hasWatchPressure = true;
            } else {
               hasWatchPressure = false;
            }

            boolean hasWatchHRV;
            if (cursor.getInt(indexOfHasWatchHRV) != 0) {
               hasWatchHRV = true;
            } else {
               hasWatchHRV = false;
            }

            String openId;
            if (cursor.isNull(indexOfOpenId)) {
               openId = null;
            } else {
               openId = cursor.getString(indexOfOpenId);
            }

            // Arguments follow the same column order the insert and update adapters bind, from
            // month through openId.
            entity = new DataEntity(entityMonth, hasWeight, hasPhoneStep, hasPhoneSport, hasPhoneSportFlag, hasWatchStep, hasWatchHeartRate, hasWatchSleep, hasWatchSport, hasExtraSport, hasWatchBloodOxygen, hasWatchTemperature, hasPhoneBloodOxygen, hasPhoneHeartRate, hasWatchPressure, hasWatchHRV, openId);
         } else {
            entity = null;
         }
      } finally {
         // The cursor is closed before the query is released, so the pooled query goes back only
         // after nothing reads from it.
         cursor.close();
         query.release();
      }

      return entity;
   }

   /**
    * Returns the hasPhoneStep flag for month: null when no row matches or the column is NULL,
    * otherwise false for 0 and true for any other value. A null month is bound as NULL, and month
    * = NULL matches no row in SQL, so the result is then null.
    */
   @Override
   public final Boolean hasEntry(final String month) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select hasPhoneStep from DataEntity where month = ?", 1);
      if (month == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, month);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DbUtil.query(this.__db, query);

      Boolean result;
      try {
         // Starts as null so both the no-row case and the NULL-column case fall through to return
         // null.
         result = null;
         if (cursor.moveToFirst()) {
            Integer value;
            // Column 0 is the only column the query selects.
            if (cursor.isNull(0)) {
               value = null;
            } else {
               value = cursor.getInt(0);
            }

            if (value != null) {
               boolean flag;
               if (value == 0) {
                  flag = false;
               } else {
                  flag = true;
               }

               result = flag;
            }
         }
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }

   /**
    * Same lookup as hasEntry, but reads hasWatchHeartRate: a row holding 1 gives true, 0 gives
    * false, and no row or a NULL value gives null.
    */
   @Override
   public final Boolean isFlagged(final String month) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select hasWatchHeartRate from DataEntity where month = ?", 1);
      if (month == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, month);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DbUtil.query(this.__db, query);

      Boolean result;
      try {
         result = null;
         if (cursor.moveToFirst()) {
            Integer value;
            if (cursor.isNull(0)) {
               value = null;
            } else {
               value = cursor.getInt(0);
            }

            if (value != null) {
               boolean flag;
               if (value == 0) {
                  flag = false;
               } else {
                  flag = true;
               }

               result = flag;
            }
         }
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }

   /**
    * Same lookup as hasEntry, but reads hasWatchSleep: a row holding 1 gives true, 0 gives false,
    * and no row or a NULL value gives null.
    */
   @Override
   public final Boolean isPending(final String month) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select hasWatchSleep from DataEntity where month = ?", 1);
      if (month == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, month);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DbUtil.query(this.__db, query);

      Boolean result;
      try {
         result = null;
         if (cursor.moveToFirst()) {
            Integer value;
            if (cursor.isNull(0)) {
               value = null;
            } else {
               value = cursor.getInt(0);
            }

            if (value != null) {
               boolean flag;
               if (value == 0) {
                  flag = false;
               } else {
                  flag = true;
               }

               result = flag;
            }
         }
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }

   /**
    * Same lookup as hasEntry, but reads hasWatchStep: a row holding 1 gives true, 0 gives false,
    * and no row or a NULL value gives null.
    */
   @Override
   public final Boolean isSynced(final String month) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select hasWatchStep from DataEntity where month = ?", 1);
      if (month == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, month);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DbUtil.query(this.__db, query);

      Boolean result;
      try {
         result = null;
         if (cursor.moveToFirst()) {
            Integer value;
            if (cursor.isNull(0)) {
               value = null;
            } else {
               value = cursor.getInt(0);
            }

            if (value != null) {
               boolean flag;
               if (value == 0) {
                  flag = false;
               } else {
                  flag = true;
               }

               result = flag;
            }
         }
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }

   /**
    * Same lookup as hasEntry, but reads hasWeight: a row holding 1 gives true, 0 gives false, and
    * no row or a NULL value gives null.
    */
   @Override
   public final Boolean isCached(final String month) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select hasWeight from DataEntity where month = ?", 1);
      if (month == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, month);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DbUtil.query(this.__db, query);

      Boolean result;
      try {
         result = null;
         if (cursor.moveToFirst()) {
            Integer value;
            if (cursor.isNull(0)) {
               value = null;
            } else {
               value = cursor.getInt(0);
            }

            if (value != null) {
               boolean flag;
               if (value == 0) {
                  flag = false;
               } else {
                  flag = true;
               }

               result = flag;
            }
         }
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }

   /**
    * Sets hasPhoneBloodOxygen to 1 on the row for month, in one transaction; a month with no row,
    * or a null month, changes nothing.
    */
   @Override
   public final void putEntry(final String month) {
      this.__db.assertNotSuspendingTransaction();
      UpdatePhoneBloodOxygenQuery query = this.__preparedStmtOfSetSynced;
      SupportSQLiteStatement statement = query.acquire();
      // Parameter 1 is the new flag value and parameter 2 the month in the WHERE clause, matching
      // the placeholder order in the statement's SQL.
      statement.bindLong(1, 1L);
      if (month == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, month);
      }

      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         // Commits only if the update finished; otherwise endTransaction rolls it back. The
         // statement is released either way so it can be reused.
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         query.release(statement);
      }

   }

   /**
    * Sets hasPhoneHeartRate to 1 on the row for month, in one transaction; a month with no row, or
    * a null month, changes nothing.
    */
   @Override
   public final void removeEntry(final String month) {
      this.__db.assertNotSuspendingTransaction();
      UpdatePhoneHeartRateQuery query = this.__preparedStmtOfSetPending;
      SupportSQLiteStatement statement = query.acquire();
      statement.bindLong(1, 1L);
      if (month == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, month);
      }

      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         query.release(statement);
      }

   }

   /**
    * Sets hasPhoneStep to 1 on the row for month, in one transaction, so a later hasEntry for that
    * month returns true; a month with no row changes nothing.
    */
   @Override
   public final void setFlag(final String month) {
      this.__db.assertNotSuspendingTransaction();
      UpdatePhoneStepQuery query = this.__preparedStmtOfSetWeightCached;
      SupportSQLiteStatement statement = query.acquire();
      statement.bindLong(1, 1L);
      if (month == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, month);
      }

      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         query.release(statement);
      }

   }

   /**
    * Sets hasWatchHeartRate to 1 on the row for month, in one transaction, so a later isFlagged
    * for that month returns true; a month with no row changes nothing.
    */
   @Override
   public final void clearFlag(final String month) {
      this.__db.assertNotSuspendingTransaction();
      UpdateWatchHeartRateQuery query = this.__preparedStmtOfMarkWeightCached;
      SupportSQLiteStatement statement = query.acquire();
      statement.bindLong(1, 1L);
      if (month == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, month);
      }

      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         query.release(statement);
      }

   }

   /**
    * Sets hasWatchSleep to 1 on the row for month, in one transaction, so a later isPending for
    * that month returns true; a month with no row changes nothing.
    */
   @Override
   public final void markPending(final String month) {
      this.__db.assertNotSuspendingTransaction();
      UpdateWatchSleepQuery query = this.__preparedStmtOfRemovePending;
      SupportSQLiteStatement statement = query.acquire();
      statement.bindLong(1, 1L);
      if (month == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, month);
      }

      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         query.release(statement);
      }

   }

   /**
    * Sets hasWatchStep to 1 on the row for month, in one transaction, so a later isSynced for that
    * month returns true; a month with no row changes nothing.
    */
   @Override
   public final void markSynced(final String month) {
      this.__db.assertNotSuspendingTransaction();
      UpdateWatchStepQuery query = this.__preparedStmtOfRemoveFlag;
      SupportSQLiteStatement statement = query.acquire();
      statement.bindLong(1, 1L);
      if (month == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, month);
      }

      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         query.release(statement);
      }

   }

   /**
    * Sets hasWeight to 1 on the row for month, in one transaction, so a later isCached for that
    * month returns true; a month with no row changes nothing.
    */
   @Override
   public final void markCached(final String month) {
      this.__db.assertNotSuspendingTransaction();
      UpdateWeightQuery query = this.__preparedStmtOfClearFlag;
      SupportSQLiteStatement statement = query.acquire();
      statement.bindLong(1, 1L);
      if (month == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, month);
      }

      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         query.release(statement);
      }

   }
}
