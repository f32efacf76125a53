/*
 * Marker subclass of FcException that declares no constructor, so its message and cause stay null.
 */
package com.pritezo.melritec.sdk.exception;

import core.KotlinMetadata;

@KotlinMetadata
public final class FcEcgStartFailedException extends FcException {
}
