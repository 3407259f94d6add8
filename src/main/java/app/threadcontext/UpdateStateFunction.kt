/*
 * Fold step that sets each ThreadContextElement on the current thread and stores the old value it
 * returns in the ThreadState, at the next index.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class UpdateStateFunction : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(state: Any?, element: CoroutineContext.Element): Any? {
        // Any state that is not a ThreadState throws a ClassCastException here.
        state as ThreadState // must be present
        if (element is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST")
            val oldValue = (element as ThreadContextElement<Any?>).updateThreadContext(state.context)
            state.values[state.index++] = oldValue
        }
        return state
    }

    companion object {
        val UPDATE_FN = UpdateStateFunction()
    }
}
