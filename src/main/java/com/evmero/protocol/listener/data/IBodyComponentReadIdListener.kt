/*
 * Single callback delivering read body component IDs; entries may be null.
 */
package com.evmero.protocol.listener.data

import java.util.ArrayList

/**
 * 身体成分ID读取监听
 */
interface IBodyComponentReadIdListener {
    fun readIdFinish(ids: ArrayList<Int?>)
}
