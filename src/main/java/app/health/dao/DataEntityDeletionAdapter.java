package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.p_2;

import com.transsion.common.db.entity.DataEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletes one row by month, and only the item's month is read. A null month binds NULL, which
 * matches no row.
 */
public final class DataEntityDeletionAdapter extends p_2 {
   public DataEntityDeletionAdapter(final RoomDatabase database) {
      super(database);
   }

   @Override
   public final String c() {
      return "DELETE FROM `DataEntity` WHERE `month` = ?";
   }

   @Override
   public final void e(final SupportSQLiteStatement statement, final Object item) {
      DataEntity value = (DataEntity) item;
      if (value.getMonth() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, value.getMonth());
      }

   }
}
