/*
 * Bundles a count limit and a content limit with their custom cards.
 */
package app.device.settings

import com.pritezo.melritec.sdk.v2.model.settings.FcCustomCard

data class FcCustomCardsLimit(
    val countLimit: Int,
    val contentLimit: Int,
    val cards: List<FcCustomCard>,
)
