// Stands in for the MelriTec SDK's table of the watch's language codes (vendor SDK, not served; the codes the
// watch knows are in no file). It gives each language a code of its own, its place in Java's list of ISO 639
// languages, so locales of one language share a code and another language gets another; these are not the
// watch's own values.
package app.optional

import java.util.Locale

object LocaleCodes {

    @JvmStatic
    fun toLanguageCode(locale: Locale): Byte = Locale.getISOLanguages().indexOf(locale.language).toByte()
}
