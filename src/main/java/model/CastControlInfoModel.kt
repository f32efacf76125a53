package model

/** The peer's screen-cast capabilities: the colour formats and coding formats it takes. */
data class CastControlInfoModel(val castControlInfo: CastControlInfo?) {
    data class CastControlInfo(val colorFormats: List<ByteArray>, val codingFormat: List<ByteArray>)
}
