/*
 * Marker FcException subclass with no fields, and no message or cause.
 */
package com.pritezo.melritec.sdk.exception;

import core.KotlinMetadata;

@KotlinMetadata
public final class FcUnSupportFeatureException extends FcException {
}
