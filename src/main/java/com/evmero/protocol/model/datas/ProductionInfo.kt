/*
 * Holds production details, which here are only a tp version string that stays empty until it is
 * set.
 */
package com.evmero.protocol.model.datas

class ProductionInfo {
    var tpVersion:String=""
}
