package et

import android.app.Application
import kotlin.reflect.KProperty

/**
 * Holds the Application: the Application sets sApplication in onCreate, everyone else reads it
 * (directly, through get(), or as a delegated property).
 */
object AppContextHolder {
    lateinit var sApplication: Application

    @JvmStatic
    fun get(): Application = sApplication

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Application = sApplication
}
