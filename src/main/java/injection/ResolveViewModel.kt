package injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

/** The owner's view model of [clazz] (made once per owner); the qualifier and parameters are unused (null from every caller). */
fun <T : ViewModel> resolveViewModel(owner: ViewModelStoreOwner, qualifier: Any?, clazz: KClass<T>, parameters: Any?): T =
    ViewModelProvider(owner)[clazz.java]
