/*
 * Common unchecked base for the SDK's exceptions. Because it extends RuntimeException, methods
 * need no throws clause, and its four constructors hand the message and cause straight to the
 * parent.
 */
package com.pritezo.melritec.sdk.exception;

import core.KotlinMetadata;

import annotation.Nullable;

@KotlinMetadata
public abstract class FcException extends RuntimeException {
    public FcException(@Nullable String message) {
        super(message);
    }

    public FcException(@Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
    }

    public FcException(@Nullable Throwable cause) {
        super(cause);
    }

    public FcException() {
        super();
    }
}
