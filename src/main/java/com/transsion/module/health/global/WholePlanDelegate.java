/*
 * Implements WholePlanStore by forwarding each of its five calls unchanged to the WholePlanManager
 * singleton, so every delegate instance reads and clears the same plan state.
 */
package com.transsion.module.health.global;

import com.transsion.common.db.entity.WholePlanEntity;

import app.annotation3.Nullable2;

import plan.WholePlanStore;

public final class WholePlanDelegate implements WholePlanStore {
    /**
     * Bound once, at construction, to the singleton instead of being looked up on each call.
     */
    public final WholePlanManager manager = WholePlanManager.INSTANCE;

    @Override
    public boolean isWithinPlan(long time) {
        return this.manager.isWithinPlan(time);
    }

    @Override
    public void clear() {
        this.manager.clear();
    }

    @Override
    public int count() {
        return this.manager.count();
    }

    @Override
    public boolean isPlanActive(long time) {
        return this.manager.isPlanActive(time);
    }

    @Override
    @Nullable2
    public WholePlanEntity getPlanAt(long time) {
        return this.manager.getPlanAt(time);
    }
}
