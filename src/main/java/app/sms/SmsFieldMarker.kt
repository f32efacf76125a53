package app.sms

import app.annotation.ModelMarker

/**
 * Stored in compiled classes with binary retention, so runtime reflection cannot read it.
 */
@ModelMarker
@Retention(AnnotationRetention.BINARY)
annotation class SmsFieldMarker
