package app.api.marker

import app.util.math.UtilMarker

/**
 * 稳定性标记接口的根接口
 */
@ExperimentalApi
@UtilMarker
interface ApiMarker
