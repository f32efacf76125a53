/*
 * Parameterless annotation carrying ModelMarker; binary retention stores it in compiled output
 * without exposing it to reflection.
 */
package app.sms

import app.melritec.model.ModelMarker

@ModelMarker
@Retention(AnnotationRetention.BINARY)
annotation class SmsTypeMarker
