/*
 * Declares the DataEntity operations as abstract methods of a Room DAO, so their bodies come from
 * the subclass Room generates, and takes on the EntityInserter contract for DataEntity. Every
 * keyed method takes one non-null String key. The Boolean methods return a boxed value marked
 * nullable, so callers must check for null before unboxing it.
 */
package app.health.dao;

import com.transsion.common.db.entity.DataEntity;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

@androidx.room.Dao
public abstract class DataEntityDao implements EntityInserter<DataEntity> {
    @androidx.room.k0_2
    public abstract void clearAll();

    @androidx.room.k0_2
    @Nullable2
    public abstract DataEntity getData(@NonNull2 String key);

    @androidx.room.k0_2
    @Nullable2
    public abstract Boolean hasEntry(@NonNull2 String key);

    @androidx.room.k0_2
    @Nullable2
    public abstract Boolean isCached(@NonNull2 String key);

    @androidx.room.k0_2
    @Nullable2
    public abstract Boolean isFlagged(@NonNull2 String key);

    @androidx.room.k0_2
    @Nullable2
    public abstract Boolean isPending(@NonNull2 String key);

    @androidx.room.k0_2
    @Nullable2
    public abstract Boolean isSynced(@NonNull2 String key);

    @androidx.room.k0_2
    public abstract void clearFlag(@NonNull2 String key);

    @androidx.room.k0_2
    public abstract void markCached(@NonNull2 String key);

    @androidx.room.k0_2
    public abstract void markPending(@NonNull2 String key);

    @androidx.room.k0_2
    public abstract void markSynced(@NonNull2 String key);

    @androidx.room.k0_2
    public abstract void putEntry(@NonNull2 String key);

    @androidx.room.k0_2
    public abstract void removeEntry(@NonNull2 String key);

    @androidx.room.k0_2
    public abstract void setFlag(@NonNull2 String key);
}
