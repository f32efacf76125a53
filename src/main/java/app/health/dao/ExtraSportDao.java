/*
 * Room DAO for ExtraSportEntity: ExtraSportDaoImpl carries out the abstract queries, and insert is
 * the only method with a body here. The two observe methods return a Flow, while the rest read,
 * count or delete synchronously.
 */
package app.health.dao;

import com.transsion.common.db.entity.ExtraSportEntity;

import java.util.ArrayList;

@androidx.room.Dao
public abstract class ExtraSportDao implements EntityInserter<ExtraSportEntity> {

    @androidx.room.k0_2
    @org.jetbrains.annotations.NotNull
    public abstract kotlinx.coroutines.flow.Flow observeLatest();
    
    @androidx.room.k0_2
    @w70.r_2
    public abstract ExtraSportEntity getLatest();
    
    @androidx.room.k0_2
    @w70.r_2
    public abstract ArrayList<ExtraSportEntity> getAll();
    
    @androidx.room.k0_2
    @w70.r_2
    public abstract ArrayList<ExtraSportEntity> getByType(int sportType);
    
    @androidx.room.k0_2
    @w70.r_2
    public abstract ArrayList<ExtraSportEntity> getByTypeSince(int sportType, long startTime);
    
    @androidx.room.k0_2
    @w70.r_2
    public abstract ArrayList<ExtraSportEntity> getInRange(long startTime, long endTime);
    
    @androidx.room.k0_2
    public abstract void deleteAll();
    
    @androidx.room.k0_2
    public abstract int countInRange(long startTime, long endTime);
    
    @androidx.room.k0_2
    @org.jetbrains.annotations.NotNull
    public abstract kotlinx.coroutines.flow.Flow observeLatestByType(int sportType);

    /**
     * insert hands this DAO and the entity to EntityInserter.InserterUtil.insertIfAbsent and does
     * nothing else itself.
     */
    public void insert(ExtraSportEntity entity) {
        EntityInserter.InserterUtil.insertIfAbsent(this, entity);
    }
}
