/*
 * Database migration hook given a Context and two version numbers, version and upgradeVersion.
 */
package com.transsion.spi.common

import android.content.Context

interface IDataBaseUpgradeSpi {
    fun onMigrate(context:Context,version:Int,upgradeVersion:Int)
}
