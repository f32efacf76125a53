package com.transsion.module.sport.base

/**
 * An event that a screen sends to its [BaseViewModel].
 */
interface SportIntent
