/*
 * Names three goal kinds: steps, calories and sport duration.
 */
package com.transsion.wearablelinksdk.bean;

import core.KotlinMetadata;

@KotlinMetadata
public enum GoalType {
    STEP,
    CALORIES,
    SPORT_DURATION
}
