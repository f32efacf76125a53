/*
 * Builds a scope key from the class's cached JVM name, the qualifier value and the scope
 * qualifier, joined by colons.
 */
package app.scope

import app.key.KeyProvider
import core.reflect.ClassNameCache
import kotlin.reflect.KClass

fun scopeKey(clazz: KClass<*>, qualifier: KeyProvider?, scopeQualifier: KeyProvider): String{
    // A null qualifier leaves the middle part empty, e.g. "a.B::s".
    val id = qualifier?.value.orEmpty()
    return "${ClassNameCache.cachedJvmName(clazz)}:$id:$scopeQualifier"
}
