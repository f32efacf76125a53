/*
 * Enumerates plan modification states: create, update, delete, cloud and finish.
 */
package com.transsion.common.health;

import core.m_2;

@m_2
public enum PlanModifyState {
    CREATE,
    UPDATE,
    DELETE,
    CLOUD,
    FINISH
}
