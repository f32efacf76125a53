/*
 * Holds the integer codes for sport goals: 1 for building muscles, 2 for maintaining figure and 3
 * for reducing fat. The private constructor makes INSTANCE the only object.
 */
package com.transsion.common.db.entity;

import core.KotlinMetadata;

import annotations.NonNull;

@KotlinMetadata
public final class SportGoalType {
    public static final int BUILD_MUSCLES = 1;

    @NonNull
    public static final SportGoalType INSTANCE = new SportGoalType();
    public static final int MAINTAIN_FIGURE = 2;
    public static final int REDUCING_FAT = 3;

    private SportGoalType() {
    }
}
