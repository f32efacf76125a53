/*
 * Lists two navigation app choices as plain enum constants with no attached values.
 */
package com.pritezo.melritec.sdk.v2.model.navi;

import core.KotlinMetadata;

@KotlinMetadata
public enum FcNaviApp {
	BAI_DU,
	GAO_DE
}
