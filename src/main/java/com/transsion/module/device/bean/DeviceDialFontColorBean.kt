/*
 * Holds one dial font colour option with its selected and stroke flags, and overrides the
 * data-class members so the colour array is compared, hashed and printed by its contents.
 */
package com.transsion.module.device.bean

data class DeviceDialFontColorBean(
    var fontColors: Array<String?>,
    var isSelected: Boolean,
    var isDrawStroke: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DeviceDialFontColorBean
        // Arrays use identity for ==, so without contentEquals two beans with the same colour
        // entries would count as unequal.
        if (!fontColors.contentEquals(other.fontColors)) return false
        if (isSelected != other.isSelected) return false
        if (isDrawStroke != other.isDrawStroke) return false
        return true
    }

    override fun hashCode(): Int {
        var result = fontColors.contentHashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isDrawStroke.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceDialFontColorBean(fontColors=${fontColors.contentToString()}, isSelected=$isSelected, isDrawStroke=$isDrawStroke)"
    }
}
