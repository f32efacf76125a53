/*
 * Lists three navigation travel modes, bike, electric and walk, with no attached values.
 */
package com.pritezo.melritec.sdk.v2.model.navi;

import core.KotlinMetadata;

@KotlinMetadata
public enum FcNaviType {
	BIKE,
	ELECTRIC,
	WALK
}
