package app.api.marker

import app.util.math.UtilMarker

/**
 * 接口是否稳定，该模块处于第二阶段摸底，其实意味着是目前大多数的摸底标准，稳定性不错，但由于一些原因，还不能充分应用，
 * 需要等待后续核心的改变带来的新的一些稳定性条件
 *
 * @see ExperimentalApi
  */
@ExperimentalApi
@UtilMarker
interface SecondaryApi: ApiMarker
