/*
 * Declares nothing itself; everything it offers for WatchDownloadDialEntity comes from
 * EntityInserter.
 */
package app.health.dao;

import com.transsion.common.db.entity.WatchDownloadDialEntity;

@androidx.room.Dao
public abstract class WatchDownloadDialDao implements EntityInserter<WatchDownloadDialEntity> {

}
