/*
 * Field-less FcException subclass whose implicit constructor leaves the message and cause null.
 */
package com.pritezo.melritec.sdk.exception;

import core.KotlinMetadata;

@KotlinMetadata
public final class FcSyncBusyException extends FcException {
}
