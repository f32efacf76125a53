package model

/** The earbuds' key set-up for a scene: the keys, the functions they can take, and each key's function. */
data class KeyConfigInfo(
    val scene: Int,
    val availableKeys: List<Int>,
    val definableFunctions: List<Int>,
    val definedKeys: Map<Int, Int>,
)
