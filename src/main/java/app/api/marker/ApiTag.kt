package app.api.marker

import app.util.math.UtilMarker

/**
 * 稳定性标记接口
 */
@ExperimentalApi
@UtilMarker
interface ApiTag
