package dialparams

/** A dial space's id and the value to apply to it once the custom dial is on the watch. */
class DialUpdateState(val id: Int, val value: Int)
