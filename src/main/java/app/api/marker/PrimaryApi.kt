package app.api.marker

import app.util.math.UtilMarker

/**
 * 接口是否稳定，该模块处于基础摸底阶段，后续可能在适当的时候进行优化，抽出更稳定的抽象模型
 *
 * @see ExperimentalApi
  */
@ExperimentalApi
@UtilMarker
interface PrimaryApi: ApiMarker
