package com.transsion.module.sport.base

/**
 * The state that a [BaseViewModel] holds for its screen.
 */
interface SportViewState
