/*
 * One dial space: type, number, bin version and flag, optional components, size.
 */
package fc.dial.push

internal data class FcDialSpace(
    val dialType: Byte,
    val dialNum: Int,
    val binVersion: Int,
    val components: List<DialComponent>?,
    val binFlag: Byte,
    val spaceSize: Int
)
