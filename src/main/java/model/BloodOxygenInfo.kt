package model

/** One hour of the watch's blood-oxygen readings, taken every measureInterval seconds. */
data class BloodOxygenInfo(
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val measureInterval: Int,
    val items: List<Item>?,
) {
    data class Item(val staticSpo2: Int, val dynamicSpo2: Int)
}
