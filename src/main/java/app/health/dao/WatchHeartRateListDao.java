/*
 * Room DAO for WatchHeartRateListEntity in which every insert method ends in save. insert of a
 * list calls insert for each entity, insert calls save, and save hands this DAO and the entity to
 * EntityInserter.InserterUtil.insertIfAbsent. findByTime and queryBefore forward their argument
 * unchanged to getById and getSince.
 */
package app.health.dao;

import com.transsion.common.db.entity.WatchHeartRateListEntity;

import java.util.ArrayList;

@androidx.room.Dao
public abstract class WatchHeartRateListDao implements EntityInserter<WatchHeartRateListEntity> {
    
    @androidx.room.Upsert
    public void save(@org.jetbrains.annotations.NotNull WatchHeartRateListEntity entity) {
        EntityInserter.InserterUtil.insertIfAbsent(this, entity);
    }
    
    @androidx.room.k0_2
    @w70.r_2
    public abstract Boolean exists(long time, @org.jetbrains.annotations.NotNull String text);

    @androidx.room.k0_2
    @w70.r_2
    public abstract WatchHeartRateListEntity getById(long id);

    @androidx.room.k0_2
    @w70.r_2
    public abstract WatchHeartRateListEntity getNearest(long time);
    
    @androidx.room.k0_2
    public abstract void deleteById(long id);

    @androidx.room.k0_2
    @w70.r_2
    public abstract WatchHeartRateListEntity getInRange(long startTime, long endTime);

    @androidx.room.k0_2
    public abstract void deleteAll();
    
    @androidx.room.k0_2
    @w70.r_2
    public abstract ArrayList<WatchHeartRateListEntity> getSince(long time);
    

    /**
     * Entities are saved one at a time in list order; an empty list saves nothing, and a null list
     * throws NullPointerException from the loop.
     */
    public void insert(java.util.List<WatchHeartRateListEntity> entities) {
        for (WatchHeartRateListEntity entity : entities) {
            insert(entity);
        }
    }

    public void insert(WatchHeartRateListEntity entity) {
        save(entity);
    }

    /**
     * The time value is passed as the id argument of getById.
     */
    public WatchHeartRateListEntity findByTime(long time) {
        return getById(time);
    }

    public ArrayList<WatchHeartRateListEntity> queryBefore(long time) {
        return getSince(time);
    }
}
