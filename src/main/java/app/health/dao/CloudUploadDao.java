/*
 * Declares the reads and deletes for queued CloudUploadEntity rows, implemented by
 * CloudUploadDaoImpl, and one concrete delete built on the abstract deleteById.
 */
package app.health.dao;

import com.transsion.common.db.entity.CloudUploadEntity;

import java.util.ArrayList;

@androidx.room.Dao
public abstract class CloudUploadDao implements EntityInserter<CloudUploadEntity> {
    @androidx.room.k0_2
    public abstract void deleteAll();

    @androidx.room.k0_2
    public abstract void deleteById(int id);

    @androidx.room.k0_2
    @w70.r_2
    public abstract ArrayList<CloudUploadEntity> getAll();

    @androidx.room.k0_2
    @w70.r_2
    public abstract ArrayList<Integer> getAllIds();

    @androidx.room.k0_2
    @w70.r_2
    public abstract CloudUploadEntity getById(int id);

    /** Removes an uploaded item by its id. */
    public void delete(CloudUploadEntity item) {
        // Only the id is read from item, so its other fields play no part, and a null item throws
        // NullPointerException here.
        deleteById(item.getId());
    }
}
