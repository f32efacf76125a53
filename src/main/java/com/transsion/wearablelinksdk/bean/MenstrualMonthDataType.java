/*
 * Tags a day within a menstrual-cycle month with a numeric code and a display label in Chinese,
 * from DEFAULT at 0 to OVULATION_DATE at 5.
 */
package com.transsion.wearablelinksdk.bean;

import core.KotlinMetadata;

import app.annotation3.NonNull2;

@KotlinMetadata
public enum MenstrualMonthDataType {
    DEFAULT(0, "普通"),
    MENSTRUATION_START(1, "生理期开始日"),
    MENSTRUATING(2, "经期中"),
    MENSTRUATION_END(3, "生理期结束日"),
    EASY_PREGNANCY(4, "易孕期"),
    OVULATION_DATE(5, "排卵日");

    /**
     * Codes currently equal the ordinals 0 to 5. getValue returns this stored field, though, so
     * inserting a new constant would not shift the existing codes.
     */
    private final int value;
    @NonNull2
    private final String description;

    MenstrualMonthDataType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    @NonNull2
    public final String getDescription() {
        return this.description;
    }

    public final int getValue() {
        return this.value;
    }
}
