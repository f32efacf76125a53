/*
 * Enumerates navigation directions, each carrying a byte code exposed through value and getValue.
 */
package com.pritezo.melritec.sdk.v2.model.navi;

import core.KotlinMetadata;

@KotlinMetadata
public enum FcNaviDirection {
	/**
	 * Codes run 1 to 12 in declaration order, so value equals ordinal plus one; TURN_LEFT has
	 * ordinal 6 and value 7.
	 */
	START((byte)1),
	GO_STRAIGHT((byte)2),
	TURN_RIGHT_AHEAD((byte)3),
	TURN_RIGHT((byte)4),
	TURN_RIGHT_REAR((byte)5),
	TURN_LEFT_REAR((byte)6),
	TURN_LEFT((byte)7),
	TURN_LEFT_AHEAD((byte)8),
	TURN_LEFT_AROUND((byte)9),
	TURN_RIGHT_AROUND((byte)10),
	ARRIVE((byte)11),
	STAIRS((byte)12);
	public final byte value;

	FcNaviDirection(byte value) {
		this.value = value;
	}

	public final byte getValue() {
		return value;
	}
}
