package dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the pages start their work on. The step pages read the page list and set their
 * pager in one block, so the data dispatcher is the main thread (the database allows main-thread
 * reads); the step rows themselves are read by the view models on IO.
 */
object AppDispatchers {
    val dataDispatcher: CoroutineDispatcher
        get() = Dispatchers.Main
}
