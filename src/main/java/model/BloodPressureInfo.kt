package model

/** One hour of the watch's blood-pressure readings, taken every measureInterval seconds. */
data class BloodPressureInfo(
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val measureInterval: Int,
    val items: List<Item>?,
) {
    data class Item(val systolic: Int, val diastolic: Int)
}
