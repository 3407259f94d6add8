package app.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * A job the screens hand to launch (the tasks beside the functions they run): invoking it in the
 * launched coroutine runs [block].
 */
open class SuspendTask(private val block: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = block()
}
