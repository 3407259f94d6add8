/*
 * Fold step that gives each ThreadContextElement, in fold order, the old value a ThreadState saved
 * for it. The state's index must start at 0 and advance in the same order the update fold used.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class RestoreStateFunction : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(state: Any?, element: CoroutineContext.Element): Any? {
        state as ThreadState // must be present
        if (element is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST")
            (element as ThreadContextElement<Any?>).restoreThreadContext(state.context, state.values[state.index++])
        }
        return state
    }

    companion object {
        val RESTORE_FN = RestoreStateFunction()
    }
}
