package app.reflect

import android.util.Log
import java.lang.reflect.Method
import kotlin.reflect.KClass

/**
 * Runs reflection checks and logs failed checks and missing classes or methods
 * instead of throwing.
 */
object ReflectionGuard {
    /**
     * This needs an exact Class match: Int::class matches a primitive int return, not Integer, and
     * subtypes never match.
     */
    @JvmStatic
    fun hasReturnType(method: Method, returnType: KClass<*>): Boolean =
        method.returnType == returnType.java

    @JvmStatic
    fun runGuarded(error: String? = null, checkFun: () -> Boolean): Boolean = try {
        val exe = checkFun();
        if (!exe && error != null) Log.e("ReflectionGuard", error); exe
    } catch (e: ClassNotFoundException) {
        Log.e("ReflectionGuard", "ClassNotFound: ${error.orEmpty()}");false
    } catch (e: NoSuchMethodException) {
        Log.e("ReflectionGuard", "NoSuchMethod: ${error.orEmpty()}");false
    }
}
