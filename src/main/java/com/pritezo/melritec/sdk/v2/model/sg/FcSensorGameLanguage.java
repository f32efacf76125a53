/*
 * Lists two sensor game languages, English and Chinese, as plain enum constants.
 */
package com.pritezo.melritec.sdk.v2.model.sg;

import core.KotlinMetadata;

@KotlinMetadata
public enum FcSensorGameLanguage {
	ENGLISH,
	CHINESE
}
