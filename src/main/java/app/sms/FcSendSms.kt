/*
 * Immutable value pairing a phone number with the text content of a message.
 */
package app.sms

data class FcSendSms(
    val phoneNumber: String,

    val content: String
)
