/*
 * Combines list state and popup state into one view state snapshot.
 */
package com.transsion.module.sport.viewmodel

import com.transsion.module.sport.base.SportViewState

data class State(val listState: ListState, val popWindowState: PopWindowState) :
    SportViewState
