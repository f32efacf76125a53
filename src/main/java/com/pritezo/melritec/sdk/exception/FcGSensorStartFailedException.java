/*
 * Marker subclass with only the implicit constructor, so it carries no message and no cause.
 */
package com.pritezo.melritec.sdk.exception;

import core.KotlinMetadata;

@KotlinMetadata
public final class FcGSensorStartFailedException extends FcException {
}
