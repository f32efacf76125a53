/*
 * Supplies the SQL and binding used to overwrite every column of an existing DataEntity row,
 * matched by its month. Values are bound the same way as in the insert adapter, with the month
 * bound again for the WHERE clause.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.transsion.common.db.entity.DataEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DataEntityUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   public DataEntityUpdateAdapter(final RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // OR ABORT makes a constraint violation undo this statement's changes and raise an error,
      // instead of replacing rows as the insert adapter does.
      return "UPDATE OR ABORT `DataEntity` SET `month` = ?,`hasWeight` = ?,`hasPhoneStep` = ?,`hasPhoneSport` = ?,`hasPhoneSportFlag` = ?,`hasWatchStep` = ?,`hasWatchHeartRate` = ?,`hasWatchSleep` = ?,`hasWatchSport` = ?,`hasExtraSport` = ?,`hasWatchBloodOxygen` = ?,`hasWatchTemperature` = ?,`hasPhoneBloodOxygen` = ?,`hasPhoneHeartRate` = ?,`hasWatchPressure` = ?,`hasWatchHRV` = ?,`openId` = ? WHERE `month` = ?";
   }

   /**
    * Indexes 1 to 17 are the SET values in createQuery()'s order, and 18 is the WHERE month. Keep the two in
    * step when columns change.
    */
   @Override
   public final void bind(final SupportSQLiteStatement statement, final Object item) {
      DataEntity value = (DataEntity) item;
      // month fills both the first SET slot and the WHERE slot, so the matched row keeps its
      // month; this adapter cannot move a row to a different month.
      if (value.getMonth() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, value.getMonth());
      }

      statement.bindLong(2, (long)(value.getHasWeight() ? 1 : 0));
      statement.bindLong(3, (long)(value.getHasPhoneStep() ? 1 : 0));
      statement.bindLong(4, (long)(value.getHasPhoneSport() ? 1 : 0));
      // Bound as its raw int, the same as in the insert adapter, so getData reads back exactly the
      // stored value.
      statement.bindLong(5, value.getHasPhoneSportFlag());
      statement.bindLong(6, (long)(value.getHasWatchStep() ? 1 : 0));
      statement.bindLong(7, (long)(value.getHasWatchHeartRate() ? 1 : 0));
      statement.bindLong(8, (long)(value.getHasWatchSleep() ? 1 : 0));
      statement.bindLong(9, (long)(value.getHasWatchSport() ? 1 : 0));
      statement.bindLong(10, (long)(value.getHasExtraSport() ? 1 : 0));
      statement.bindLong(11, (long)(value.getHasWatchBloodOxygen() ? 1 : 0));
      statement.bindLong(12, (long)(value.getHasWatchTemperature() ? 1 : 0));
      statement.bindLong(13, (long)(value.getHasPhoneBloodOxygen() ? 1 : 0));
      statement.bindLong(14, (long)(value.getHasPhoneHeartRate() ? 1 : 0));
      statement.bindLong(15, (long)(value.getHasWatchPressure() ? 1 : 0));
      statement.bindLong(16, (long)(value.getHasWatchHRV() ? 1 : 0));
      if (value.getOpenId() == null) {
         statement.bindNull(17);
      } else {
         statement.bindString(17, value.getOpenId());
      }

      // A null month binds NULL here, and month = NULL matches no row in SQL, so such an update
      // changes nothing.
      if (value.getMonth() == null) {
         statement.bindNull(18);
      } else {
         statement.bindString(18, value.getMonth());
      }

   }
}
