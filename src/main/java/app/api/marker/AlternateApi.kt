package app.api.marker

import app.util.math.UtilMarker

/**
 * 接口是否稳定，该类接口在功能上，等价于‘BaseApi’中的接口，作为某些实际业务应用控制，
 * 因为什么原因，需要后续验证后，共同决策优化
 *
 * @see ExperimentalApi
  */
@ExperimentalApi
@UtilMarker
interface AlternateApi: BaseApi
