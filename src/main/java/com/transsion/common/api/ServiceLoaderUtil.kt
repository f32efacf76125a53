/*
 * Gives an Iterator over the providers of classType, found through target's class loader.
 */
package com.transsion.common.api

import java.util.ServiceLoader

object ServiceLoaderUtil {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> loadServices(target: Class<*>, classType: Class<*>, serviceName: String): Iterator<T> {
        // The cast to T is unchecked, so a wrong T fails only when an element is used.
        return (ServiceLoader.load(classType, target.classLoader) as ServiceLoader<T>).iterator()
    }
}
