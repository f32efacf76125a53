package app.util

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Text written as hex, four digits for each UTF-16 unit.
 */
class HexUtilTest {

    @Test
    fun aCharacterOutsideTheBasicPlaneGivesItsTwoSurrogatesInFourDigitGroups() {
        assertEquals("0041D83DDE000042", HexUtil.toHexCodePoints("A\uD83D\uDE00B"))
    }
}
