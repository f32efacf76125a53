package app.api.marker

import app.util.math.UtilMarker

/**
 * 接口是否稳定，该模块[BaseApi]的稳定接口，经过充分应用，命名规则、思路达成基本一致
 *
 * @see ExperimentalApi
  */
@ExperimentalApi
@UtilMarker
interface ExtendedApi: BaseApi
