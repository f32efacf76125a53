/*
 * Supplies the SQL and the binding Room uses to delete the DataEntity row that matches an entity's
 * month.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.transsion.common.db.entity.DataEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DataEntityDeletionAdapter extends EntityDeletionOrUpdateAdapter {
   public DataEntityDeletionAdapter(final RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `DataEntity` WHERE `month` = ?";
   }

   @Override
   public final void bind(final SupportSQLiteStatement statement, final Object item) {
      DataEntity value = (DataEntity) item;
      // A null month binds NULL, and month = NULL matches no row in SQL, so nothing is deleted.
      if (value.getMonth() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, value.getMonth());
      }

   }
}
