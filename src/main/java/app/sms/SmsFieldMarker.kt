/*
 * Parameterless annotation, itself tagged ModelMarker; its binary retention keeps it in class
 * files but hides it from runtime reflection.
 */
package app.sms

import app.melritec.model.ModelMarker

@ModelMarker
@Retention(AnnotationRetention.BINARY)
annotation class SmsFieldMarker
