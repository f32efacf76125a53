/*
 * Holds one bit flag per weekday, from Sunday at 1 to Saturday at 64, so a repeat mask can be
 * built by OR-ing the getters. For example, Monday | Friday gives 2 | 32 = 34. Only these getters
 * expose the values, because the fields are private.
 */
package com.transsion.wearablelinksdk.bean;

import core.KotlinMetadata;

import app.annotation3.NonNull2;

@KotlinMetadata
public final class RepeatMode {

    @NonNull2
    public static final RepeatMode INSTANCE;
    private static final int FRIDAY;
    private static final int MONDAY;
    private static final int SATURDAY;
    private static final int SUNDAY;
    private static final int THURSDAY;
    private static final int TUESDAY;
    private static final int WEDNESDAY;

    static {
        // The fields are assigned here rather than inline, so they are not compile-time constants
        // and every read goes through a getter.
        RepeatMode repeatMode = new RepeatMode();
        INSTANCE = repeatMode;
        // Each day doubles the previous value, so no two days share a bit, and a mask from 0 to
        // 127 (1+2+4+8+16+32+64) encodes any set of days.
        SUNDAY = 1;
        MONDAY = 2;
        TUESDAY = 4;
        WEDNESDAY = 8;
        THURSDAY = 16;
        FRIDAY = 32;
        SATURDAY = 64;
    }

    private RepeatMode() {
    }

    public final int getFRIDAY() {
        return FRIDAY;
    }

    public final int getMONDAY() {
        return MONDAY;
    }

    public final int getSATURDAY() {
        return SATURDAY;
    }

    public final int getSUNDAY() {
        return SUNDAY;
    }

    public final int getTHURSDAY() {
        return THURSDAY;
    }

    public final int getTUESDAY() {
        return TUESDAY;
    }

    public final int getWEDNESDAY() {
        return WEDNESDAY;
    }
}
