/*
 * Enumerates peripherals, each with a byte type code; the single constant, BLOOD_GLUCOSE_METER,
 * has type 1.
 */
package com.pritezo.melritec.sdk.v2.model.special;

import core.KotlinMetadata;

@KotlinMetadata
public enum FcPeripheral {
	BLOOD_GLUCOSE_METER((byte)1);
	public final byte type;

	FcPeripheral(byte type) {
		this.type = type;
	}

	public final byte getType() {
		return type;
	}
}
