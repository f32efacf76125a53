/*
 * Carries, in read-only properties, a class, an optional qualifier, parameter factory and extras,
 * a ViewModelStore, and an optional saved-state owner.
 */
package app.viewmodel

import android.os.Bundle

import androidx.lifecycle.ViewModelStore

import app.factory.FactoryOptions
import app.function.NoArgFunction
import app.key.KeyProvider
import app.scope.ScopeOwner

import kotlin.reflect.KClass

class ViewModelRequest<T>(
    val type: KClass<T>,
    val qualifier: KeyProvider?,
    val parametersFactory: NoArgFunction<FactoryOptions>?,
    val extras: Bundle?,
    val viewModelStore: ViewModelStore,
    val savedState: ScopeOwner?,
)
