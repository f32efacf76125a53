/*
 * Supplies the SQL and the parameter binding used to write a whole DataEntity row. Each boolean
 * flag is stored as 1 or 0, hasPhoneSportFlag as its own integer, and month and openId as text or
 * NULL.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.transsion.common.db.entity.DataEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DataEntityInsertionAdapter extends EntityInsertionAdapter {
   public DataEntityInsertionAdapter(final RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // INSERT OR REPLACE removes any existing row that conflicts on a unique or primary key
      // before inserting, so a conflicting insert overwrites that row instead of failing.
      return "INSERT OR REPLACE INTO `DataEntity` (`month`,`hasWeight`,`hasPhoneStep`,`hasPhoneSport`,`hasPhoneSportFlag`,`hasWatchStep`,`hasWatchHeartRate`,`hasWatchSleep`,`hasWatchSport`,`hasExtraSport`,`hasWatchBloodOxygen`,`hasWatchTemperature`,`hasPhoneBloodOxygen`,`hasPhoneHeartRate`,`hasWatchPressure`,`hasWatchHRV`,`openId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   /**
    * Parameter indexes 1 to 17 follow the column list in createQuery(). Adding or reordering a column means
    * changing both together.
    */
   @Override
   public final void bind(final SupportSQLiteStatement statement, final Object item) {
      DataEntity value = (DataEntity) item;
      if (value.getMonth() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, value.getMonth());
      }

      // Example: hasWeight true binds 1 at index 2 and false binds 0; DataEntityDao2.getData maps
      // any non-zero value back to true.
      statement.bindLong(2, (long)(value.getHasWeight() ? 1 : 0));
      statement.bindLong(3, (long)(value.getHasPhoneStep() ? 1 : 0));
      statement.bindLong(4, (long)(value.getHasPhoneSport() ? 1 : 0));
      // Bound as-is with no 1/0 conversion, so whatever int the entity holds is stored and read
      // back unchanged by getData.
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
      // openId is the only column besides month that can be stored as NULL.
      if (value.getOpenId() == null) {
         statement.bindNull(17);
      } else {
         statement.bindString(17, value.getOpenId());
      }

   }
}
