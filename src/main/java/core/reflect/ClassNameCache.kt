package core.reflect

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Cache of the Java class names of Kotlin classes, so each name is looked up only once.
 */
object ClassNameCache {

    @JvmField
    val nameCache = ConcurrentHashMap<KClass<*>, String>()

    @JvmStatic
    fun cachedJvmName(kClass: KClass<*>): String {
        // Check-then-put is not atomic: two threads may both compute the name, and the later put
        // stores an equal string.
        var name = nameCache[kClass]
        if (name == null) {
            name = kClass.java.name
            nameCache[kClass] = name
        }
        return name
    }
}
