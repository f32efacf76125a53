/*
 * Parameterless annotation marked with ModelMarker, kept in class files by binary retention but
 * not readable through reflection.
 */
package app.sms

import app.melritec.model.ModelMarker

@ModelMarker
@Retention(AnnotationRetention.BINARY)
annotation class SmsUseMarker
