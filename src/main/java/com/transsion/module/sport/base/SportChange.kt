package com.transsion.module.sport.base

/**
 * A one-off effect that a [BaseViewModel] hands to its screen.
 */
interface SportChange
