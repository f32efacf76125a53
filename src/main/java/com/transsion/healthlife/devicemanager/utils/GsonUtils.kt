/*
 * Yields T's full generic Type, arguments included, via an anonymous TypeToken.
 */
package com.transsion.healthlife.devicemanager.utils

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

inline fun <reified T> genericType(): Type = object : TypeToken<T>() {}.type
