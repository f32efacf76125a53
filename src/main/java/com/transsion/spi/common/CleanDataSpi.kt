package com.transsion.spi.common

interface CleanDataSpi {
    fun clean()
}
