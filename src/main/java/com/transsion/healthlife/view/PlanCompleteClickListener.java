/*
 * On a click, loads the latest whole plan, marks every daily entry in it as complete, and saves
 * the plan back locally as an update.
 */
package com.transsion.healthlife.view;

import android.view.View;

import com.transsion.common.db.entity.DailyPlanEntity;
import com.transsion.common.db.entity.WholePlanEntity;
import com.transsion.common.health.PlanModifyState;
import com.transsion.module.health.global.WholePlanManager;

import java.util.List;


public final class PlanCompleteClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Reading the static field makes sure the activity class is initialized.
        int initialCode = DebugActivity.DEFAULT_STATE;
        // A null result means there is no plan, and the click then changes and saves nothing.
        WholePlanEntity entity = WholePlanManager.INSTANCE.queryLatestPlan();
        if (entity != null) {
            List<DailyPlanEntity> planDayList = entity.getMPlanDayList();
            // A null day list skips the loop, but the plan is still saved below.
            if (planDayList != null) {
                for (DailyPlanEntity dailyPlan : planDayList) {
                    dailyPlan.setComplete(true);
                }
            }
            // UPDATE tells saveToLocal to store the plan as a change to an existing plan.
            PlanModifyState state = PlanModifyState.UPDATE;
            WholePlanManager.INSTANCE.saveToLocal(entity, state);
        }
    }
}
