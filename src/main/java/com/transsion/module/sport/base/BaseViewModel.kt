package com.transsion.module.sport.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Screen events go in through [sendEvent] and are handled by [handleEvent]; the state is kept in
 * [stateFlow] and the effects are delivered once each through [effectFlow].
 */
abstract class BaseViewModel<I : SportIntent, S : SportViewState, C : SportChange>(application: Application) :
    AndroidViewModel(application) {

    abstract fun createInitialState(): S

    abstract fun handleEvent(event: I)

    private val _stateFlow: MutableStateFlow<S> by lazy { MutableStateFlow(createInitialState()) }
    val stateFlow: StateFlow<S> get() = _stateFlow

    val currentState: S get() = _stateFlow.value

    private val effects = Channel<C>(Channel.UNLIMITED)
    val effectFlow: Flow<C> = effects.receiveAsFlow()

    fun sendEvent(event: I) {
        viewModelScope.launch { handleEvent(event) }
    }

    protected fun setState(reduce: S.() -> S) {
        _stateFlow.value = currentState.reduce()
    }

    protected fun setEffect(builder: () -> C) {
        effects.trySend(builder())
    }
}
